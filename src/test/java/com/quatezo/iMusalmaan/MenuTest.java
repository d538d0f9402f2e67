/*
 * Checks the options menu of each of the four main screens: the items must appear in ITEMS order,
 * and clicking each one must start the matching activity in OPENS, or start nothing when that
 * activity is the current screen. The test also checks whether the clicked screen finished. ITEMS,
 * OPENS and SCREENS are matched by index, so all three must change together.
 */
package com.quatezo.iMusalmaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.PopupMenu;

import com.milarel.iMusalmaan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Kept in menu order, because entry i is compared with the menu's item at position i.
     */
    private static final int[] ITEMS = {R.id.actionbar_tasbeeh, R.id.actionbar_Calender,
            R.id.actionbar_masjid, R.id.actionbar_islamicEvents, R.id.action_about, R.id.action_settings};
    /**
     * OPENS[i] is the activity that ITEMS[i] is expected to start; its first four entries are also
     * the main screens that replace each other.
     */
    private static final Class<?>[] OPENS = {Tasbeeh.class, Calender.class, Prayertimes.class,
            Islamicevents.class, About.class, Settings.class};
    private static final Class<? extends Activity>[] SCREENS = new Class[] {Tasbeeh.class,
            Calender.class, Prayertimes.class, Islamicevents.class};

    @Test
    public void everyScreensMenuOpensTheChosenScreen() {
        for (Class<? extends Activity> screen : SCREENS) {
            for (int i = 0; i < ITEMS.length; i++) {
                // Each item gets a freshly built screen, because a click can finish the screen and
                // its state must not carry into the next check.
                try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup()) {
                    Activity activity = controller.get();
                    // The PopupMenu supplies an empty Menu for the activity to fill, so item order
                    // can be read without a real action bar.
                    Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
                    activity.onCreateOptionsMenu(menu);
                    assertEquals(ITEMS[i], menu.getItem(i).getItemId());

                    shadowOf(activity).clickMenuItem(ITEMS[i]);
                    Intent next = shadowOf(activity).getNextStartedActivity();
                    String chosen = screen.getSimpleName() + " -> " + OPENS[i].getSimpleName();
                    // Choosing the current screen's own item starts nothing, so there is no intent
                    // to read.
                    if (OPENS[i] == screen) {
                        assertNull(chosen, next);
                    } else {
                        assertEquals(chosen, OPENS[i].getName(), next.getComponent().getClassName());
                    }
                    // The four main screens replace each other; About and Settings open on top.
                    assertEquals(chosen, next != null && i < 4, activity.isFinishing());
                }
            }
        }
    }
}
