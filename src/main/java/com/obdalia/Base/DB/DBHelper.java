/*
 * Opens an SQLite database named after the app's label, with an optional user id suffix, and can
 * check whether a table exists. getInstance sets the static DB_NAME from the label before it calls
 * a constructor, so that name must be set before the other constructors are used. onCreate and
 * onUpgrade both hand schema work to execSQL.
 */
package com.obdalia.Base.DB;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public  class DBHelper  extends SQLiteOpenHelper implements DBcolumns {
	public static DBHelper mInstance;
	private final static int DB_VERSION = 1;
	/**
	 * Filled by getInstance from the application label; a helper built before that gets the empty
	 * default.
	 */
	public static String DB_NAME = "";
	private static final String DROP_TABLE = "drop table if exists %s";

	/**
	 * With label "Notes" and uid "42" the database file is named "Notes_42".
	 */
	public DBHelper(Context context,String uid) {
		super(context, DB_NAME+"_" + uid, null, DB_VERSION);

	}
	public DBHelper(Context context) {
		super(context,  DB_NAME, null, DB_VERSION);

	}

	public DBHelper(Context context, int version,String uid) {
		super(context, DB_NAME+"_" + uid, null, version);
	}

	/**
	 * The field is cleared first, so every call builds a new helper. A null or empty uid selects
	 * the plain app-named database; any other uid selects the suffixed one.
	 */
	public static synchronized DBHelper getInstance(Context context,String uid) {
		mInstance=null;
		if (mInstance == null) {
			PackageManager pm = context.getPackageManager();
			String appName = context.getApplicationInfo().loadLabel(pm)
					.toString();
			DB_NAME = appName;
			if (uid == null || uid.equals("")) {
				mInstance = new DBHelper(context);
			} else {
				mInstance = new DBHelper(context, DB_VERSION, uid);
			}

		}
		return mInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		execSQL(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// With DB_VERSION 1, only an upgrade starting from version 1 reruns the creation step.
		if (oldVersion <= DBHelper.DB_VERSION){
			execSQL(db);
		}

	}
	public void execSQL(SQLiteDatabase db){

	}
/**
 * 判断某张表是否存在
 *
 * @param tableName
 *            表名
 * @param db
 * @return
 */
public boolean tabbleIsExist(String tableName,SQLiteDatabase db) {
	boolean result = false;
	if (tableName == null) {
		return false;
	}
	Cursor cursor = null;
	try {
		// Counts sqlite_master rows of type table with the trimmed name, and any count above zero
		// means the table exists. A query error is swallowed and leaves false. The cursor is
		// closed in every case.
		String sql = "select count(*) as c from sqlite_master where type ='table' and name = ?";
		cursor = db.rawQuery(sql, new String[]{tableName.trim()});
		if (cursor.moveToNext()) {
			int count = cursor.getInt(0);
			if (count > 0) {
				result = true;
			}
		}

	} catch (Exception e) {

	} finally {
		if (cursor != null) cursor.close();
	}
	return result;
}

}
