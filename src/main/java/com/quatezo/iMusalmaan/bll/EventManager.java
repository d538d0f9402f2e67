/*
 * Reads the Islamic event rows for one year from the islamicEvent table that DBHelper creates and
 * seeds, and hands them to the caller as a Cursor for the caller to read and close.
 */
package com.quatezo.iMusalmaan.bll;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.quatezo.iMusalmaan.dal.DBHelper;

public class EventManager 
{
	private static String tableName = "islamicEvent";
	private static final String KEY_DATE = "date";
	private static final String KEY_EVENTNAME = "eventname";
	private static final String KEY_DAY = "day";
	private static final String KEY_YEAR = "year";
	/**
	 * Year is matched as text against the year column, so "2014" returns the ten rows seeded in
	 * DBHelper.onCreate, and a year with no rows gives an empty Cursor.
	 */
	public Cursor ReadAll(Context context,String Year)
	{
		DBHelper db = new DBHelper(context);
		SQLiteDatabase myReadableDb = db.getReadableDatabase();
		Log.d("Cursor loaded","Islamic Event Curosr loaded");
    	Cursor cursor = myReadableDb.query(tableName, 
                new String[] {KEY_DATE, KEY_EVENTNAME, KEY_DAY, KEY_YEAR}, 
                KEY_YEAR+"=?",
                new String[] { String.valueOf(Year) }, 
                null, 
                null, 
                null,
                null); 
    	return cursor;		
	}
}
