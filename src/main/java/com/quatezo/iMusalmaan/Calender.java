package com.quatezo.iMusalmaan;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.quatezo.iMusalmaan.bll.SettingManager;
import com.milarel.iMusalmaan.R;

import org.joda.time.DateTime;
import org.joda.time.chrono.IslamicChronology;

/**
 * Shows today's Hijri date with weekday and today's Gregorian date. The static active flag lets
 * other screens skip starting this one while it is visible.
 */
public class Calender extends ActionBarActivity {

    /**** We Manage the Current activity that is active or not to blocker recreation of the same
     ****  activity***/
    @Override
    public void onStart(){
        super.onStart();
        // True only between onStart and onStop, so the menu handlers in other activities can tell
        // this screen is showing.
        active = true;

    }
    @Override
    public void onStop(){
        super.onStop();
        active = false;

    }
    /******************************************************************************/


    static boolean active = false;

/**** Calender Activity Started for Showing Islamic calender and day of week*****/

    protected void onCreate(Bundle savedInstanceState) {


/*****Initlizition and declaration of Arrays to show the Local Month for
 Islamic Calender and for english Calender also only day of week are
  present here*****/
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);


        // Index 0 is empty padding so Joda's month numbers 1..12 index directly; month 9 gives
        // "Ramadan".
        String IslamicMonths[] = {"", "Muharram", "Safar", "Rabi al-Awwal", "Rabi al-Thani", "Jumada al-Awwal", "Jumada al-Thani", "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhul-Qa'dah", "Dhul-Hijjah"};
        String GreMonths[] = {"", "January", "Febuary", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        // Joda numbers days Monday=1 to Sunday=7, so index 0 is padding and the order must stay
        // Monday first.
        String Days[] = {"", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

/*****END HERE*****/


/*****Attaining the local Date for showing Day of Month*****/
        StringBuilder DateView =  new StringBuilder();
        // The time is read once, in the default zone, so the Hijri and Gregorian lines come from
        // the same instant.
        DateTime dtISO = DateTime.now();
//       We Got the DateTime!

        DateTime dtIslamic = dtISO.withChronology(IslamicChronology.getInstance());
        TextView tvDayToday = (TextView) findViewById(R.id.tvDisplayDayValue);
//        We got day of Week
        tvDayToday.setText(" " + Days[dtIslamic.getDayOfWeek()]);
        SettingManager SM = new SettingManager();
        Cursor c;
        c = SM.getSetting(this);
//  Intializing and Declearing cursur so we can get the setting for date correction
        c.moveToFirst();
        // Column 0 holds the direction ("plus" or "minus") and column 1 the day count. An empty
        // cursor or any other direction leaves the date as is. "minus", 1 turns 10 Ramadan into 9
        // Ramadan.
        if (c.getCount()!=0){
            if (c.getString(0).equals("plus") )
            {
                dtIslamic = dtIslamic.plusDays(c.getInt(1));
            }
            if (c.getString(0).equals("minus"))
            {
                dtIslamic = dtIslamic.minusDays(c.getInt(1));
            }
        }
        c.close();
        // Day, month and year are read after the shift, so a shift past a month end changes the
        // month shown too.
        int Date = dtIslamic.getDayOfMonth();
/*****END HERE*****/



/*****Attaining the local month*****/
        int Month = dtIslamic.getMonthOfYear();
/*****END HERE*****/


/*****Attaining the local Year*****/
        int Year = dtIslamic.getYear();
/*****END HERE*****/


/*****Display of Islamic Date*****/
        TextView tvHijriDateToday = (TextView) findViewById(R.id.lblHijriDate);
//        We got the month and Year
        DateView.append(" " + Date + " " + IslamicMonths[Month] + " " + Year);
        tvHijriDateToday.setText(DateView.toString());
/*****END HERE*****/




/*****Attaining the local Date for showing Day of Month*****/
        Date = dtISO.getDayOfMonth();
/*****END HERE*****/


/*****Attaining the local month*****/
        Month = dtISO.getMonthOfYear();
/*****END HERE*****/


/*****Attaining the local Year*****/
        Year = dtISO.getYear();
/*****END HERE*****/

/*****Display of English Date*****/
        StringBuilder DateView1 =  new StringBuilder();
        // dtISO is never shifted, so the Gregorian line ignores the correction setting.
        DateView1.append(" " + Date + " " + GreMonths[Month] + " " + Year);
        TextView tvGreDateToday = (TextView) findViewById(R.id.lblGreDateValue);
        tvGreDateToday.setText(DateView1);
    }

/*****END HERE*****/




/*****Menu Item Select to get different activity call*****/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

// Handle action bar item clicks here.

        int id = item.getItemId();

        if (id == R.id.actionbar_tasbeeh) {
            tasbeeh();
        } else if (id == R.id.actionbar_Calender) {
            Calenderr();
        } else if (id == R.id.actionbar_masjid) {
            PrayerTimes();
        } else if (id == R.id.actionbar_islamicEvents) {
            IslamicEvents();
        } else if (id == R.id.action_about) {
            About();
        } else if (id == R.id.action_settings) {
            settings();
        } else {
            return super.onOptionsItemSelected(item);
        }

        // True marks the item as handled; unknown ids go to the superclass.
        return true;
    }
/*****END HERE*****/

    public Intent intentTasbeeh;

/*****Starting intents of the chosen activity so we can navigate to that particular activity*****/
    public void About(){

        // About and Settings open on top without finish(), so Back returns here.
        Intent intent = new Intent(this, About.class);
        startActivity(intent);

    }

    public void settings(){

        Intent intent = new Intent(this, Settings.class);
        startActivity(intent);

    }

    public void tasbeeh(){
        // The target starts only if its flag says it is not showing. This screen then finishes so
        // screens do not pile up on the back stack.
        if (!Tasbeeh.active){
            Intent intent = new Intent(this, Tasbeeh.class);
            startActivity(intent);
            this.finish();
        }

    }

    public void PrayerTimes(){
        if (!Prayertimes.active){
            Intent intent = new Intent(this, Prayertimes.class);
            startActivity(intent);
            this.finish();
        }
    }
    public void IslamicEvents(){
        if (!Islamicevents.active){
            Intent intent = new Intent(this, Islamicevents.class);
            startActivity(intent);
            this.finish();
        }
    }

    public void Calenderr(){
        // active is true while this screen is shown, so choosing Calender from its own menu does
        // nothing.
        if (!active){
            Intent intent = new Intent(this, Calender.class);
            startActivity(intent);
            this.finish();
        }
    }
}
/*****END HERE For Calender Activity*****/
