/*
 * Drives the Settings screen. Saving minus 2 must show a toast, store the setting, close the
 * screen, shift Calender's Hijri line and be shown again on reopening. Saving with no days must
 * store nothing and keep the screen open. Calender's menu must open About, which shows the about
 * text.
 */
package com.quatezo.iMusalmaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.milarel.iMusalmaan.R;
import com.quatezo.iMusalmaan.bll.SettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * setup runs onCreate, so the returned screen already shows the stored setting.
     */
    private static Settings open() {
        return Robolectric.buildActivity(Settings.class).setup().get();
    }

    /** Chooses minus, types days and taps Save. */
    private static void saveMinus(Settings settings, String days) {
        ((RadioButton) settings.findViewById(R.id.rbMinus)).setChecked(true);
        ((EditText) settings.findViewById(R.id.etDays)).setText(days);
        ((ViewGroup) settings.findViewById(R.id.etDays).getParent()).getChildAt(2).performClick();
    }

    /**
     * Reads the first stored row as direction and day count, so minus with 2 days reads "minus 2".
     * A row must already exist, because getString on an empty cursor throws.
     */
    private static String storedSetting() {
        Cursor c = new SettingManager().getSetting(RuntimeEnvironment.getApplication());
        c.moveToFirst();
        return c.getString(0) + " " + c.getInt(1);
    }

    @Test
    public void savedCorrectionShiftsTheNextCalender() {
        Settings settings = open();
        saveMinus(settings, "2");
        assertEquals("Setting Saved", ShadowToast.getTextOfLatestToast());
        // Save finishes the screen only after the setting is stored.
        assertTrue(settings.isFinishing());
        assertEquals("minus 2", storedSetting());
        // Minus 2 moves the Hijri line two days back from the unshifted first of Shawwal that
        // ScreensTest expects. The expected 29 Ramadan means the day before the first is the 30th,
        // and the day before that is the 29th.
        assertEquals(" 29 Ramadan 1447", ScreensTest.calenderOn20March2026()[1]);

        // Reopening reads the setting back through onCreate: minus becomes checked, plus
        // unchecked, and the days field shows "2".
        Settings reopened = open();
        assertTrue(((RadioButton) reopened.findViewById(R.id.rbMinus)).isChecked());
        assertFalse(((RadioButton) reopened.findViewById(R.id.rbPlus)).isChecked());
        assertEquals("2", ScreensTest.text(reopened, R.id.etDays));
    }

    @Test
    public void saveWithoutDaysStoresNothing() {
        Settings settings = open();
        // With nothing saved yet, plus is checked.
        assertTrue(((RadioButton) settings.findViewById(R.id.rbPlus)).isChecked());
        saveMinus(settings, "");
        assertEquals("Enter the number of days", ShadowToast.getTextOfLatestToast());
        // Save returned at the empty-days check, so finish was never called.
        assertFalse(settings.isFinishing());
        // "plus 0" is a row that exists before any save; the minus choice made above was never
        // stored.
        assertEquals("plus 0", storedSetting());
    }

    @Test
    public void menuOpensAboutWhichSaysWhatTheAppDoes() {
        try (ActivityController<Calender> calender = Robolectric.buildActivity(Calender.class).setup()) {
            shadowOf(calender.get()).clickMenuItem(R.id.action_about);
            Intent next = shadowOf(calender.get()).getNextStartedActivity();
            // Builds About from the intent the menu click started, the same way the system would
            // open it.
            About about = Robolectric.buildActivity(About.class, next).setup().get();
            // The about text is expected as the first child of the window's content.
            TextView shown = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(about.getString(R.string.about_text), shown.getText().toString());
        }
    }
}
