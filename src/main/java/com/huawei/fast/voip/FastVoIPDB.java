/*
 * Creates the app database with one Calllog table. getCalllog opens a writable handle on first use
 * and wraps it in one FastCalllog, then reuses both on later calls.
 */
package com.huawei.fast.voip;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.fast.voip.table.FastCalllog;

public class FastVoIPDB extends SQLiteOpenHelper{
	
	private static final String DATABASE_NAME = "FastVoIp.db";
	private static final int DB_VERSION = 1;
    

	public FastVoIPDB(Context context) {
		super(context, DATABASE_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column except callLong is declared not null, so inserts that omit any of the
		// others fail.
		db.execSQL("create table if not exists Calllog(id integer primary key autoincrement, name text not null, account text not null, callDate text not null, callLong text, callType text not null, loginAccount text not null)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	private SQLiteDatabase sqlDB = null;
	private FastCalllog tableCalllog = null;
	
	public FastCalllog getCalllog(){
		if(sqlDB == null){
			sqlDB = getWritableDatabase();
		}
		if(tableCalllog == null){
			tableCalllog = new FastCalllog(sqlDB);
		}
		return tableCalllog;
	}
}
