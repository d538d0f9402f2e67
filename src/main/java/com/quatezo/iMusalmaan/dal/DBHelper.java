/*
 * Opens the iMusalmaan SQLite database at version 1. When the database is first created, it builds
 * the prayerTimes, islamicEvent and setting tables that the managers query and seeds two of them.
 * SQLiteOpenHelper calls onCreate only when no database exists yet, so schema or seed changes
 * reach existing installs only through a higher dbVersion and onUpgrade.
 */
package com.quatezo.iMusalmaan.dal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {
	private static String dbName = "iMusalmaan";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases instead of
	 * onCreate.
	 */
	private static int dbVersion = 1;

	public DBHelper(Context context) {
		super(context, dbName, null, dbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// date_for is the primary key, so each date holds at most one row; isha is the only column
		// that may be null.
		db.execSQL("CREATE TABLE prayerTimes ( date_for text primary key, "
				+ "fajr text not null, " + "shurooq text not null, "
				+ "dhuhr text not null, " + "asr text not null, "
				+ "maghrib text not null, " 
				+ "isha text null);");

		Log.d("adding to database", "Table1");

		db.execSQL("CREATE TABLE islamicEvent ( date text not null, "
				+ "eventname text not null, " + "day text not null, "
				+ "year text not null);");
		// _id is not declared as a key, so SettingManager finds its settings only through the one
		// row inserted below.
		db.execSQL("CREATE TABLE setting ( _id INT not null, "
				+ "operation text not null, " + "digit INT not null);");

		Log.d("adding to database", "Table2");
		
		db.execSQL("INSERT INTO setting (_id,operation,digit) VALUES (1,'plus', 0);");
		
		// The year column repeats the year from date as text, so EventManager can filter a year
		// with a plain equality match.
		db.execSQL("INSERT INTO islamicEvent (date, eventname, day, year) VALUES "
				+ "('Jan 13, 2014', 'Milad un Nabi', 'Mon', '2014'),"
				+"('May 27, 2014', 'Lailat al Miraj', 'Tue', '2014'),"
				+"('Jun 14, 2014', 'Lailat al Baraah', 'Sat', '2014'),"
				+"('Jun 28, 2014', 'Ramadan (start)', 'Sat', '2014'),"
				+"('Jul 23, 2014', 'Laylat al Kadr', 'Wed', '2014'),"
				+"('Jul 28, 2014', 'Eid-al-Fitr (End of Ramadan)', 'Mon', '2014'),"
				+"('Oct 03, 2014', 'Waqf al Arafa - Hajj', 'Fri', '2014'),"
				+"('Oct 04, 2014', 'Eid-al-Adha (Festival of Sacrifice)', 'Sat', '2014'),"
				+"('Oct 25, 2014', 'Hijra - Islamic New Year', 'Sat', '2014'),"
				+"('Nov 03, 2014', 'Day of Ashura', 'Mon', '2014');");
		Log.d("adding to database", "inserted data");
	}

	/**
	 * The body is empty, so raising the version leaves the existing tables and data as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
