package com.quatezo.iMusalmaan;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.quatezo.iMusalmaan.bll.SettingManager;
import com.milarel.iMusalmaan.R;

/**
 * Hijri date correction: plus or minus a number of days, which Calender applies when it next
 * opens. It opens on top of the screen that started it and closes after saving.
 */
public class Settings extends ActionBarActivity {
    SettingManager SM = new SettingManager();
    RadioButton rbPlus;
    RadioButton rbMinus;
    EditText etDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        rbPlus = (RadioButton) findViewById(R.id.rbPlus);
        rbMinus = (RadioButton) findViewById(R.id.rbMinus);
        etDays = (EditText) findViewById(R.id.etDays);

        // Shows the stored setting: column 0 the direction, column 1 the day count.
        Cursor c = SM.getSetting(this);
        c.moveToFirst();
        if (c.getCount() != 0) {
            (c.getString(0).equals("minus") ? rbMinus : rbPlus).setChecked(true);
            etDays.setText(c.getString(1));
        }
        c.close();
    }

    public void Save(View v) {
        String Days = etDays.getText().toString();
        if (Days.isEmpty()) {
            Toast.makeText(getApplicationContext(), R.string.days_missing, Toast.LENGTH_SHORT).show();
            return;
        }
        SM.saveSetting(this, rbMinus.isChecked() ? "minus" : "plus", Integer.parseInt(Days));
        Toast.makeText(getApplicationContext(), R.string.setting_saved, Toast.LENGTH_SHORT).show();
        finish();
    }
}
