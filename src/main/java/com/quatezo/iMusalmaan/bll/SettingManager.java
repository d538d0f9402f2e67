/*
 * Reads and overwrites the single settings row with _id 1 that DBHelper.onCreate inserts as
 * operation "plus" and digit 0. getSetting returns that row's operation and digit columns as a
 * Cursor, and saveSetting replaces both values.
 */
package com.quatezo.iMusalmaan.bll;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quatezo.iMusalmaan.dal.DBHelper;

public class SettingManager 
{
	private static String tableName = "setting";

	public Cursor getSetting(Context context)
	{
		DBHelper db = new DBHelper(context);
		SQLiteDatabase myReadableDb = db.getReadableDatabase();
		Cursor cursor = myReadableDb.query(tableName, 
                new String[] {"operation", "digit"}, 
                "_id"+"=?",
                new String[] { String.valueOf(1) }, 
                null, 
                null, 
                null,
                null); 
    	return cursor;	
	}
	
	public int saveSetting(Context context,String operation,int Digit)
	{
		DBHelper db = new DBHelper(context);
		SQLiteDatabase myWritableDb = db.getWritableDatabase();
		ContentValues cv=new ContentValues();
		cv.put("operation", operation);
		cv.put("digit", Digit);
		// update only changes an existing row: rows is 1 while the seeded row exists and 0
		// otherwise, and no new row is inserted.
		int rows = myWritableDb.update(tableName, cv,"_id=1", null);
		db.close();
		return rows;
	}
}
