/*
 * Keeps a tasbeeh tap count in a static Integer and shows it in one text view. IncrementCounter
 * adds one and Reset returns the count to zero, and each refreshes the view. Because the count is
 * static, it outlasts this activity being finished and recreated through the menu, and onCreate
 * redraws it from that stored value. The static active flag and the menu navigation match the
 * other main screens.
 */
package com.quatezo.iMusalmaan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.milarel.iMusalmaan.R;

public class Tasbeeh extends ActionBarActivity {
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
     * Static, so every instance shares one count and the value persists while the process is
     * alive.
     */
    static Integer counter = 0;
    /**
     * String form of counter, rebuilt before each update of the text view.
     */
    String Counter;
    static boolean active = false;
    TextView tvDisplayTasbeehCounter;
    /*****MEANS that we are displaying the counter value in the text views so we can increment it*****/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbeeh);
        Counter = counter.toString();
        tvDisplayTasbeehCounter = (TextView) findViewById(R.id.tvtasbheehResult);
        // Shows the stored count right away, so returning to this screen resumes from the last
        // value instead of zero.
        tvDisplayTasbeehCounter.setText(Counter);

    }
/*****ENDS HERE*****/



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    //to getting Tilte tab items

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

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



    /*****BLOCK HERE for calling other activities*****/
    public void About(){

        Intent intent = new Intent(this, About.class);
        startActivity(intent);

    }

    public void settings(){

        Intent intent = new Intent(this, Settings.class);
        startActivity(intent);

    }

    public void tasbeeh(){
        // Reads this class's own flag, which is true while the counter is on screen, so choosing
        // Tasbeeh here starts nothing.
        if (!active){
            Intent intent = new Intent(this, Tasbeeh.class);
            startActivity(intent);
            this.finish();
        }

    }

    public void PrayerTimes(){
        // Other targets open only when their flag is down, and this screen then finishes; the
        // static count is not lost by finishing.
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

    public void Calender(){
        if (!Calender.active){
            Intent intent = new Intent(this, Calender.class);
            startActivity(intent);
            this.finish();
        }
    }
    /*****BLOCK HERE*****/



    //BUtton counter
    public void IncrementCounter(View v) {
        // The increment unboxes the count, adds one and stores a new Integer, then the string and
        // view are refreshed; the View argument is not read.
        counter++;
        Counter = counter.toString();
        tvDisplayTasbeehCounter.setText(Counter);

    }

    public void Reset(View v) {
        // Sets the shared count to zero before refreshing the text, then shows a short toast to
        // confirm the reset.
        counter = 0;
        Counter = counter.toString();
        Toast.makeText(getApplicationContext(),"Counter Reseted", Toast.LENGTH_SHORT).show();
        tvDisplayTasbeehCounter.setText(Counter);
    }
}
