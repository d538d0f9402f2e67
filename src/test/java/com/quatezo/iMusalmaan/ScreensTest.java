/*
 * Builds each main screen against the app's database and checks what it shows. For Calender, that
 * is the weekday, Hijri and Gregorian lines at a fixed clock. For Prayertimes, it is today's six
 * times or the error text; for Islamicevents, the current year's events only; and for Tasbeeh, a
 * counter that survives a relaunch. SettingsTest and SplashTest reuse the Calender helper and
 * storeToday.
 */
package com.quatezo.iMusalmaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.milarel.iMusalmaan.R;
import com.quatezo.iMusalmaan.bll.EventManager;
import com.quatezo.iMusalmaan.bll.PrayerManager;
import com.quatezo.iMusalmaan.common.PrayerTime;
import com.quatezo.iMusalmaan.dal.DBHelper;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Throws if the id is missing from the layout or names a view that is not a TextView, so a
     * layout change fails loudly.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Shows Calender on 20 March 2026, 1 Shawwal 1447, with the stored setting applied. */
    static String[] calenderOn20March2026() {
        // Only the Joda-Time clock is fixed. The finally block restores the system clock even when
        // building the screen throws, so later tests run at the real time.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 3, 20, 12, 0).getMillis());
        try (ActivityController<Calender> controller = Robolectric.buildActivity(Calender.class).setup()) {
            Calender activity = controller.get();
            // The three texts come back in weekday, Hijri, Gregorian order, and each keeps the
            // leading space the screen puts before its value.
            return new String[] {text(activity, R.id.tvDisplayDayValue),
                    text(activity, R.id.lblHijriDate), text(activity, R.id.lblGreDateValue)};
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void calenderShowsWeekdayHijriAndGregorianDate() {
        String[] shown = calenderOn20March2026();
        assertEquals(" Friday", shown[0]);
        assertEquals(" 1 Shawwal 1447", shown[1]);
        assertEquals(" 20 March 2026", shown[2]);
    }

    /**
     * Formatted once, when the class loads, from the device clock and default time zone. The day
     * has no leading zero, so day 9 is written "9", not "09", while the month keeps two digits;
     * this must match the key the app looks up for today.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-d").format(Calendar.getInstance().getTime());

    /**
     * Stores a single row keyed TODAY through PrayerManager. Prayertimes then finds today, and
     * SplashTest uses it to show that a launch skips the download.
     */
    static void storeToday() {
        PrayerTime today = new PrayerTime();
        today.setDate_For(TODAY);
        today.setFajr("4:51 am");
        today.setShurooq("6:10 am");
        today.setDhuhr("12:15 pm");
        today.setAsr("3:40 pm");
        today.setMaghrib("6:20 pm");
        today.setIsha("7:35 pm");
        ArrayList<PrayerTime> stored = new ArrayList<>();
        stored.add(today);
        new PrayerManager().addPrayerTimes(RuntimeEnvironment.getApplication(), stored);
    }

    @Test
    public void prayertimesShowsTodaysStoredTimes() {
        storeToday();

        try (ActivityController<Prayertimes> controller = Robolectric.buildActivity(Prayertimes.class).setup()) {
            Prayertimes activity = controller.get();
            assertEquals("4:51 am", text(activity, R.id.tvFajrTime));
            assertEquals("6:10 am", text(activity, R.id.tvShurooqTime));
            assertEquals("12:15 pm", text(activity, R.id.tvDhuhrTime));
            assertEquals("3:40 pm", text(activity, R.id.tvAsrTime));
            assertEquals("6:20 pm", text(activity, R.id.tvMaghribTime));
            assertEquals("7:35 pm", text(activity, R.id.tvIshaTime));
            // When today's row is found, the error view is hidden entirely.
            assertEquals(View.GONE, activity.findViewById(R.id.Error).getVisibility());
        }
    }

    /**
     * Stores nothing first, so this relies on the test's database holding no row for today.
     */
    @Test
    public void prayertimesShowsErrorWhenTodayIsNotStored() {
        try (ActivityController<Prayertimes> controller = Robolectric.buildActivity(Prayertimes.class).setup()) {
            Prayertimes activity = controller.get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.Error).getVisibility());
            // Only the start of the message is compared, because the shown text continues after
            // it.
            assertTrue(text(activity, R.id.Error).startsWith("Not Avilable at the moment"));
            // The time fields stay empty when the error is shown.
            assertEquals("", text(activity, R.id.tvFajrTime));
        }
    }

    @Test
    public void islamiceventsListsOnlyThisYearsEvents() {
        // The row is written straight into the islamicEvent table. Its date uses the same "Mon dd,
        // yyyy" form as the seeded rows, and its year column is set to the current year.
        ContentValues event = new ContentValues();
        event.put("date", "Mar 20, " + Calendar.getInstance().get(Calendar.YEAR));
        event.put("eventname", "Eid-al-Fitr");
        event.put("day", "Fri");
        event.put("year", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert("islamicEvent", null, event);

        try (ActivityController<Islamicevents> controller = Robolectric.buildActivity(Islamicevents.class).setup()) {
            TableLayout table = (TableLayout) controller.get().findViewById(R.id.activity_islamic_eventss);
            // The ten seeded 2014 events are not listed.
            assertEquals(1, table.getChildCount());
            TableRow row = (TableRow) table.getChildAt(0);
            // Column 0 of a row shows the date and column 1 the event name.
            assertEquals(event.getAsString("date"), ((TextView) row.getChildAt(0)).getText().toString());
            assertEquals("Eid-al-Fitr", ((TextView) row.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void theSeeded2014EventsNameOctoberFourthEidAlAdha() {
        // Reading with the year "2014" returns the ten seeded rows, with the date in column 0 and
        // the name in column 1.
        Cursor events = new EventManager().ReadAll(RuntimeEnvironment.getApplication(), "2014");
        assertEquals(10, events.getCount());
        // Scans forward to the matching date. If no row matches, the cursor ends past the last row
        // and the next getString throws, which fails the test.
        while (events.moveToNext() && !events.getString(0).equals("Oct 04, 2014")) { }
        assertEquals("Eid-al-Adha (Festival of Sacrifice)", events.getString(1));
        events.close();
    }

    @Test
    public void tasbeehCountsTapsKeepsTheCountAndResets() {
        try (ActivityController<Tasbeeh> first = Robolectric.buildActivity(Tasbeeh.class).setup()) {
            // The buttons are reached by their position beside the result: child 1 counts a tap
            // and child 2 resets. Reordering the layout breaks these lookups.
            ViewGroup screen = (ViewGroup) first.get().findViewById(R.id.tvtasbheehResult).getParent();
            // Resetting first makes the count start at 0, whatever an earlier run stored.
            screen.getChildAt(2).performClick();
            assertEquals("Counter Reseted", ShadowToast.getTextOfLatestToast());
            for (int i = 0; i < 3; i++) {
                screen.getChildAt(1).performClick();
            }
            assertEquals("3", text(first.get(), R.id.tvtasbheehResult));
        }
        // A second launch must show the 3 left by the first, so the count is stored outside the
        // activity; the reset then brings it back to 0.
        try (ActivityController<Tasbeeh> second = Robolectric.buildActivity(Tasbeeh.class).setup()) {
            assertEquals("3", text(second.get(), R.id.tvtasbheehResult));
            ((ViewGroup) second.get().findViewById(R.id.tvtasbheehResult).getParent()).getChildAt(2).performClick();
            assertEquals("0", text(second.get(), R.id.tvtasbheehResult));
        }
    }
}
