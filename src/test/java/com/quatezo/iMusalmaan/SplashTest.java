/*
 * Drives Splash's launch against a local HTTP server that answers the yearly download, reached
 * through the JVM's proxy setting. When today is missing and a network is up, a full year of times
 * is stored. Nothing is stored when today is already present, when there is no active network, or
 * when the server refuses the connection. Every launch waits 1.5 s and expects Calender to have
 * been started and Splash to be finishing.
 */
package com.quatezo.iMusalmaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.milarel.iMusalmaan.R;
import com.quatezo.iMusalmaan.bll.PrayerManager;
import com.quatezo.iMusalmaan.dal.DBHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import prayerservice.PrayerTimeService;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer service;

    @Before
    public void startService() throws Exception {
        // The download runs at once, so that each branch is settled when Splash is created.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The server computes times for the given position and time zone and listens on a free
        // port, read back from its bound address.
        service = PrayerTimeService.start(21.4225, 39.8262, TimeZone.getTimeZone("Asia/Riyadh"));
        pointAt(service.getAddress().getPort());
    }

    @After
    public void stopService() {
        // The proxy properties are cleared so that a later test does not send requests to this
        // port, which is now closed.
        service.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void pointAt(int port) {
        // With these properties, HttpURLConnection sends the request for the service's URL to this
        // host and port, where the server's /yearly.json context answers.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private long storedDays() {
        // One row per stored day.
        return DatabaseUtils.queryNumEntries(new DBHelper(context).getReadableDatabase(), "prayerTimes");
    }

    /** Launches Splash, lets 1.5 s pass and checks that it opened Calender and finished. */
    private Splash launchAndWait() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advances the paused main looper by 1.5 s so that delayed posts due by then run,
        // including the one that starts Calender.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Calender.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void launchDownloadsTheYearThenOpensCalender() {
        Splash splash = launchAndWait();
        assertEquals("Please wait while your prayer details are downloading",
                ((TextView) splash.findViewById(R.id.UpdationText1)).getText().toString());
        // The server sends one item per day of the year, so this is 365, or 366 in a leap year.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR), storedDays());
        // Columns 1 to 6 of today's row hold the six times.
        Cursor stored = new PrayerManager().ReadAll(context, ScreensTest.TODAY);
        assertTrue(stored.moveToFirst());
        for (int column = 1; column <= 6; column++) {
            // The server lowercases "h:mm a", so "4:51 am" matches: one or two hour digits, two
            // minute digits, then am or pm.
            assertTrue(stored.getString(column), stored.getString(column).matches("\\d{1,2}:\\d\\d [ap]m"));
        }
    }

    @Test
    public void launchFetchesNothingWhenTodayIsStoredOrOffline() throws Exception {
        // With today already stored, the count stays at 1, so no download happened.
        ScreensTest.storeToday();
        launchAndWait();
        assertEquals(1, storedDays());

        // Empties the table and removes the active network, so the only difference from a fresh
        // launch is being offline; the count staying at 0 shows nothing was fetched.
        new DBHelper(context).getWritableDatabase().delete("prayerTimes", null, null);
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launchAndWait();
        assertEquals(0, storedDays());
    }

    @Test
    public void launchStoresNothingWhenTheServiceCannotBeReached() throws Exception {
        // Binding a free port and closing it leaves nothing listening there. The connection is
        // refused, JSONParser returns an empty object, and no rows are stored.
        try (ServerSocket closed = new ServerSocket(0)) {
            pointAt(closed.getLocalPort());
        }
        launchAndWait();
        assertEquals(0, storedDays());
    }
}
