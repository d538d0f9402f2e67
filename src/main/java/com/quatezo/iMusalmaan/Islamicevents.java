/*
 * Lists Islamic events in a table built at runtime. onCreate asks EventManager for the current
 * year's events and adds one row per cursor record, with columns 0 and 1 shown as two bold cells.
 * A static active flag is raised in onStart and cleared in onStop. The other main screens read it
 * in their navigation methods, and this class reads theirs the same way, so a menu choice opens a
 * screen only when its flag is down and then finishes this one.
 */
package com.quatezo.iMusalmaan;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.quatezo.iMusalmaan.bll.EventManager;
import com.milarel.iMusalmaan.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Islamicevents extends ActionBarActivity {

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
     * Static so other activities can read it without an instance; it is true only between this
     * activity's onStart and onStop.
     */
    static boolean active = false;
    @Override

    /***** HERE in this activity we are  dynamically showing events in table layout*****/
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_islamic_events);
        EventManager EV = new EventManager();
        TableLayout tl = (TableLayout) findViewById(R.id.activity_islamic_eventss);
        tl.setPadding(10, 60, 0, 0);

        /***** Generating layout of table and row and  making their layoutparameters and IDS to attain
         and show Events*****/
        DateFormat dateFormat = new SimpleDateFormat("yyyy");
        Calendar cal = Calendar.getInstance();
        int i = 1;
        Cursor cursor1;
        // The pattern yyyy yields only the four-digit year, so ReadAll gets the year as text and
        // the table shows whatever records it returns for that year.
        cursor1 = EV.ReadAll(this, dateFormat.format(cal.getTime()));

        // On an empty cursor moveToFirst leaves isAfterLast true, so the loop adds no rows and the
        // table stays empty.
        cursor1.moveToFirst();
        while (!cursor1.isAfterLast()) {
            TableRow tr = new TableRow(this);
            // Ids are offset by the row counter, so the first record gets a row id of 1001, a left
            // cell id of 101 and a right cell id of 201.
            tr.setId(i + 1000);
            TextView tv1 = new TextView(this);
            tv1.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            tv1.setId(i + 100);
            // Column 0 fills the left cell, which has a fixed width of 230 pixels.
            tv1.setText(cursor1.getString(0));
            tv1.setTextSize(15);
            tv1.setWidth(230);
            tv1.setTypeface(Typeface.DEFAULT_BOLD);
            tr.addView(tv1);

            TextView tv2 = new TextView(this);
            tv2.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            tv2.setId(i + 200);
            tv2.setText(cursor1.getString(1));
            tv2.setTextSize(15);
            // Bottom padding of 10 on the right cell puts space between rows.
            tv2.setPadding(0, 0, 0, 10);
            tv2.setTypeface(Typeface.DEFAULT_BOLD);
            tr.addView(tv2);

            tl.addView(tr);

            i++;
            cursor1.moveToNext();
        }
        // The cursor is closed only after every record has been turned into a row.
        cursor1.close();
    }

    /*****END HERE*****/



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Each known item runs its navigation method and returns true to mark the click handled;
        // any other id goes to the superclass.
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

    /***** Starting Intends to parse to other activities *****/
    public void About() {

        Intent intent = new Intent(this, About.class);
        startActivity(intent);

    }

    public void settings() {

        Intent intent = new Intent(this, Settings.class);
        startActivity(intent);

    }

    public void tasbeeh() {
        if (!Tasbeeh.active) {
            Intent intent = new Intent(this, Tasbeeh.class);
            startActivity(intent);
            this.finish();
        }

    }

    public void PrayerTimes() {
        if (!Prayertimes.active) {
            Intent intent = new Intent(this, Prayertimes.class);
            startActivity(intent);
            this.finish();
        }
    }

    public void IslamicEvents() {
        // Reads this class's own flag, which is true while this screen is shown, so choosing
        // Islamic Events from here starts nothing.
        if (!active) {
            Intent intent = new Intent(this, Islamicevents.class);
            startActivity(intent);
            this.finish();
        }
    }

    public void Calender() {
        // Finishing after startActivity keeps this screen from staying under the screen that was
        // opened.
        if (!Calender.active) {
            Intent intent = new Intent(this, Calender.class);
            startActivity(intent);
            this.finish();
        }
    }
}
    /*****ENDS HERE *****/
