package com.quatezo.iMusalmaan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milarel.iMusalmaan.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.TimeZone;

import prayerservice.PrayerTimeService;

/**
 * Starts the app with Robolectric as its host (README: mvn -q test -Dtest=Start). The prayer-time
 * service's stand-in runs for Mecca and the JVM's proxy setting points the app at it. The launcher
 * activity opens through the launcher intent; once Splash has started the next screen, that screen
 * opens and its text is printed, then Prayer Times from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        HttpServer service = PrayerTimeService.start(21.4225, 39.8262, TimeZone.getTimeZone("Asia/Riyadh"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(service.getAddress().getPort()));
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        for (int i = 0; i < 300 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Activity screen = open(shadowOf(splash).getNextStartedActivity());
        print(screen);
        shadowOf(screen).clickMenuItem(R.id.actionbar_masjid);
        print(open(shadowOf(screen).getNextStartedActivity()));
        service.stop(0);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + ":");
        print(screen.getWindow().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
