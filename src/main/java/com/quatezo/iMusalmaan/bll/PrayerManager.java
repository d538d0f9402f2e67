/*
 * Stores and looks up daily prayer times in the prayerTimes table. addPrayerTimes writes a list of
 * PrayerTime objects one row each, and ReadAll fetches the row for a single date_for key as a
 * Cursor. Each call opens its own DBHelper, so the column keys here must match the schema in
 * DBHelper.onCreate.
 */
package com.quatezo.iMusalmaan.bll;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quatezo.iMusalmaan.common.PrayerTime;
import com.quatezo.iMusalmaan.dal.DBHelper;

import java.util.ArrayList;

public class PrayerManager {
	private static String tableName = "prayerTimes";
	private static final String KEY_DATE_FOR = "date_for";
	private static final String KEY_FAJR = "fajr";
	private static final String KEY_SHUROOQ = "shurooq";
	private static final String KEY_DHUHR = "dhuhr";
	private static final String KEY_ASR = "asr";
	private static final String KEY_MAGHRIB = "maghrib";
	private static final String KEY_ISHA = "isha";
	public int addPrayerTimes(Context context,
			ArrayList<PrayerTime> PrayerTimes) {
		DBHelper db = new DBHelper(context);

		SQLiteDatabase myWritableDb = db.getWritableDatabase();

		// One ContentValues is reused for every item; each pass overwrites all seven keys, so no
		// value carries over from the previous row.
		ContentValues cvPrayer = new ContentValues();

		for (PrayerTime prayerTime : PrayerTimes) {
			cvPrayer.put(KEY_DATE_FOR, prayerTime.getDate_For());
			cvPrayer.put(KEY_FAJR, prayerTime.getFajr());
			cvPrayer.put(KEY_SHUROOQ, prayerTime.getShurooq());
			cvPrayer.put(KEY_DHUHR, prayerTime.getDhuhr());
			cvPrayer.put(KEY_ASR, prayerTime.getAsr());
			cvPrayer.put(KEY_MAGHRIB, prayerTime.getMaghrib());
			cvPrayer.put(KEY_ISHA, prayerTime.getIsha());
			
			// insert returns -1 rather than throwing when a row breaks a constraint, such as a
			// repeated date_for primary key, and the loop goes on to the next item.
			myWritableDb.insert(tableName, null, cvPrayer);
			Log.d("Database Insetred",prayerTime.getDate_For());
			Log.d("Database Insetred","Database Inserted");
		}
		db.close();
		// Returns 1 whatever number of rows was stored, including for an empty list.
		return 1;
	}

	/**
	 * datefor must equal the stored date_for text exactly, and because date_for is the primary key
	 * the Cursor holds at most one row.
	 */
	public Cursor ReadAll(Context context,String datefor)
	{
		DBHelper db = new DBHelper(context);
		SQLiteDatabase myReadableDb = db.getReadableDatabase();
		Log.d("Cursor loaded","Curosr");
    	Cursor cursor = myReadableDb.query(tableName, 
                new String[] {KEY_DATE_FOR, KEY_FAJR, KEY_SHUROOQ, KEY_DHUHR, KEY_ASR,KEY_MAGHRIB,KEY_ISHA}, 
                KEY_DATE_FOR+"=?",
                new String[] { String.valueOf(datefor) }, 
                null, 
                null, 
                null,
                null); 
    	return cursor;
		
	}
}
