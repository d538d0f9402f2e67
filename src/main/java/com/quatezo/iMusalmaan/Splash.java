package com.quatezo.iMusalmaan;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quatezo.iMusalmaan.bll.PrayerManager;
import com.quatezo.iMusalmaan.common.JSONParser;
import com.quatezo.iMusalmaan.common.PrayerTime;
import com.milarel.iMusalmaan.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launch screen. It downloads prayer times only when none are stored for today, then opens
 * Calender after 1.5 s and finishes.
 */
public class Splash extends ActionBarActivity {
    static boolean active = false;
    JSONParser jsonparser = new JSONParser();
    ArrayList<PrayerTime> prayerTimes;
    PrayerManager PM = new PrayerManager();
    String Updated = "Updated";
    /**
     * Holds this activity so the background task can pass it to the database layer.
     */
    Context contx = this;
    TextView tv;

    @Override
    public void onStart(){
        super.onStart();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

// Removing title bar and status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before setContentView; Android throws if the order is
        // reversed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

//        This is just to update the content from the splash we need to check the network in the remaning functions
        setContentView(R.layout.activity_splash);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-d");
        Calendar cal = Calendar.getInstance();
/*****Geting Data of current date for checking if the data already loaded*****/
        Cursor cursor;
        // Uses the same "yyyy-MM-d" key as Prayertimes. Any row for today counts as already
        // loaded, and no refresh is tried.
        cursor = PM.ReadAll(this, dateFormat.format(cal.getTime()));
        cursor.moveToFirst();
/*****END HERE*****/

/*****if the cursor value is 0 it means we need to check the network as data is yet not loaded*****/
        if (cursor.getCount() == 0) {
            Log.d("Cursor", "0");
/***** SECTION FOR CHECKING NETWORK *****/
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo is null with no network. isConnectedOrConnecting also accepts a
            // link still coming up, so the fetch can start before traffic flows.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            Log.d("Connection", "Checking");

/***** END HERE*****/

/*****checking if True then we move for retrieving data into database*****/
            if (isConnected) {
                Log.d("Connection", "Connected");

/*****Hear we run retrive function on the basis if cursur retrived zero (0) and we connect to
 the URL donload the file and store it to database and move to clender*****/
                new retrievedata().execute();
/*****END HERE*****/
            }
/*****ELSE we move to clender after 1.5 seconds*****/
            else {
                // Offline with no data: nothing is fetched, and Prayertimes will show its error
                // text until a later launch succeeds.
                new Handler().postDelayed(new Runnable() {

                    /*
                     * Showing splash screen with a timer.
                     */

                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        // Start your app main activity
/*****Hear we are declaring intent to call Calender*****/
                        Intent mainIntent = new Intent(Splash.this, Calender.class);
                        startActivity(mainIntent);
/*****Finishing and closing the perticular activity*****/
                        finish();
                    }
/*****END HERE*****/

                }, 1500L);
/*****END HERE*****/
            }
        }
/*****else we move to clender after 1.5 seconds*****/
        else {
            // Today's data is already stored, so the network is not touched.
            new Handler().postDelayed(new Runnable() {

                /*
                 * Showing splash screen with a timer.
                 */

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    // Start your app main activity
                    Intent mainIntent = new Intent(Splash.this, Calender.class);
                    startActivity(mainIntent);

                    // close this activity
                    finish();
                }

            }, 1500L);
        }
        cursor.close();
    }
/*****END HERE*****/

    @Override
    protected void onResume() {
        super.onResume();

    }

    /***** FROM HERE START RETRIEVE CLASS FOR GETTING THE ONLINE FILES *****/
    class retrievedata extends AsyncTask<String, Void, String> {

        /******************************************************************************/

        @Override
        protected String doInBackground(String... params) {
            //pass url
            /********************************
             *
             * CALL MUSLIM SALAT HERE
             *
             * GET PRAYER TIMING AS A LIST
             */
            JSONObject json = jsonparser.makeHttpRequest("http://muslimsalat.com/yearly.json?key=YOUR_API_KEY");

            // Expects an object with an "items" array, each entry having date_for and six time
            // strings. A missing key throws JSONException and nothing is stored.
            try {
                JSONArray items = new JSONArray(json.getString("items"));
                //Shifting the data items of the PrayerTimes array list
                prayerTimes = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject c = items.getJSONObject(i);
                    PrayerTime prayerTime = new PrayerTime();
                    prayerTime.setDate_For(c.getString("date_for"));
                    prayerTime.setFajr(c.getString("fajr"));
                    prayerTime.setShurooq(c.getString("shurooq"));
                    prayerTime.setDhuhr(c.getString("dhuhr"));
                    prayerTime.setAsr(c.getString("asr"));
                    prayerTime.setMaghrib(c.getString("maghrib"));
                    prayerTime.setIsha(c.getString("isha"));
                    prayerTimes.add(prayerTime);
                }
                // Stores the whole list in one call on the background thread, only after every
                // item has parsed.
                PM.addPrayerTimes(contx, prayerTimes);
                return "Success";
            } catch (JSONException e) {
                e.printStackTrace();

            }
            // The result string is not read by onPostExecute, so both paths behave the same.
            return "Success";
        }


        @Override
        protected void onPostExecute(String Result) {
            // Runs on the UI thread after the download. Navigation waits another 1.5 s, and the
            // text set below shows during that wait.
            new Handler().postDelayed(new Runnable() {

                /*
                 * Showing splash screen with a timer.
                 */

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    // Start your app main activity
                    Intent mainIntent = new Intent(Splash.this, Calender.class);
                    startActivity(mainIntent);

                    // close this activity
                    finish();
                }
//Delay time of Splash to Clender activity
            }, 1500L);
            ((TextView) findViewById(R.id.UpdationText1))
                    .setText("Please wait while your prayer details are downloading");
        }
    }
/*****END HERE RETRIEVE CLASS FOR GETTING THE ONLINE FILES *****/
}
