/*
 * Shows today's six prayer times from the local database, or an error message when nothing is
 * stored for today. onCreate formats the current date and passes it to PrayerManager.ReadAll. It
 * copies columns 1 to 6 of the first row into the Fajr, Shurooq, Dhuhr, Asr, Maghrib and Isha
 * views. The static active flag and the menu handlers follow the same pattern as the other main
 * screens: a target opens only when its flag is down, and this screen then finishes.
 */
package com.quatezo.iMusalmaan;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.quatezo.iMusalmaan.bll.PrayerManager;
import com.milarel.iMusalmaan.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Prayertimes extends ActionBarActivity {

    @Override
    public void onStart(){
        super.onStart();
        active = true;

    }
    @Override
    public void onStop(){
        super.onStop();
        active = false;

    }

    /**
     * Static so other screens can check it without an instance; it is true only between onStart
     * and onStop.
     */
    static boolean active = false;

    /*****Showing the prayer values in text views*****/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_times);


        /*****Declaring the textviews for future use*****/
        TextView tvFajrTime = (TextView) findViewById(R.id.tvFajrTime);
        TextView tvShurooqTime = (TextView) findViewById(R.id.tvShurooqTime);
        TextView tvDhuhrTime = (TextView) findViewById(R.id.tvDhuhrTime);
        TextView tvAsrTime = (TextView) findViewById(R.id.tvAsrTime);
        TextView tvMaghribTime = (TextView) findViewById(R.id.tvMaghribTime);
        TextView tvIshaTime = (TextView) findViewById(R.id.tvIshaTime);
        TextView tvError = (TextView) findViewById(R.id.Error);
        /*****END HERE*****/



        /*****Reading today's prayer times from the database and showing them*****/

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-d");
        Calendar cal = Calendar.getInstance();
        PrayerManager PM = new PrayerManager();
        Cursor cursor;
        // The pattern yyyy-MM-d pads the month but not the day, so day five is written as a single
        // 5; the lookup finds a row only if stored dates use the same form, and Splash queries
        // with this same pattern.
        cursor = PM.ReadAll(this, dateFormat.format(cal.getTime()));
        cursor.moveToFirst();
        // Only the first matching row is used; column 0 is not shown, and columns 1 to 6 are read
        // in prayer order.
        if (cursor.getCount() != 0) {
            tvFajrTime.setText(cursor.getString(1));
            tvShurooqTime.setText(cursor.getString(2));
            tvDhuhrTime.setText(cursor.getString(3));
            tvAsrTime.setText(cursor.getString(4));
            tvMaghribTime.setText(cursor.getString(5));
            tvIshaTime.setText(cursor.getString(6));
        }
        else{

            // This path is taken when no row exists for today's date string, for example before
            // Splash has stored the yearly times.
            tvError.setText("Not Avilable at the moment connect to internet and restart your app");
            // The error view is made visible only here; when data is found its visibility is left
            // as the layout sets it.
            tvError.setVisibility(View.VISIBLE);
        }
        // Closed on both paths, after the views have taken their strings.
        cursor.close();

    }
/*****END HERE*****/







    /*****Menu item seekar options*****/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Each known item runs its navigation method and returns true; any other id is passed to
        // the superclass.
        if (id == R.id.actionbar_tasbeeh) {
            tasbeeh();
        } else if (id == R.id.actionbar_Calender) {
            Calender();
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

        return true;
    }
    /*****END HERE ****/

/*****Starting other activities intent from here*****/
    public void About(){

        // About and Settings open without a flag check and without finishing, so Back returns to
        // the prayer times.
        Intent intent = new Intent(this, About.class);
        startActivity(intent);

    }

    public void settings(){

        Intent intent = new Intent(this, Settings.class);
        startActivity(intent);

    }

    public void tasbeeh(){
        if (!Tasbeeh.active){
            Intent intent = new Intent(this, Tasbeeh.class);
            startActivity(intent);
            this.finish();
        }

    }

    public void PrayerTimes(){
        // Checks this class's own flag, which is true while the screen is visible, so choosing
        // prayer times from here does nothing.
        if (!active){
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

    public void Calender(){
        // The Calender screen opens only when its flag is down, and this screen then finishes so
        // it does not stay underneath.
        if (!Calender.active){
            Intent intent = new Intent(this, Calender.class);
            startActivity(intent);
            this.finish();
        }
    }
}
/*****END HERE *****/
