package com.quatezo.iMusalmaan;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.milarel.iMusalmaan.R;

/**
 * Says what the app does. It opens on top of the screen that started it, so Back returns there.
 */
public class About extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
