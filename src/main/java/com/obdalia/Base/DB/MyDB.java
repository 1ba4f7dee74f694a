/*
 * Wraps one table whose rows hold an autoincrement _id, an id text, a json text and any extra text
 * columns named through addField. The constructor gets a fresh DBHelper for the given user.
 * addField must run before onCreateTable, which also records the table name that delete uses
 * later. Queries return an open cursor ordered by _id. Deletes run on the RxJava io scheduler and
 * close the database when done.
 */
package com.obdalia.Base.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDB implements DBcolumns {
    String[] fields;
    public String table_name = "";
    public DBHelper helper;
    Context context;

    public MyDB(Context context, String uid) {
        this.context = context;
        helper = DBHelper.getInstance(context, uid);
    }

    /**
     * Replaces, and does not append to, the extra column list.
     */
    public void addField(String... field) {
        fields = field;
    }

    public void onCreateTable(String table_name) {
        this.table_name = table_name;
        SQLiteDatabase SQLdb = onOpenRead();
        if (!helper.tabbleIsExist(table_name, SQLdb)) {
            // For table "user" with fields "name","age" this builds: CREATE TABLE if not exists
            // user (_id INTEGER primary key autoincrement, id text,json text,name text,age text).
            // The names are inserted as given.
            String sql = "CREATE TABLE if not exists  " + table_name
                    + " (_id INTEGER primary key autoincrement,  id text,json text";
            if (fields != null && fields.length > 0) {
                for (String s : fields) {
                    sql += "," + s + " text";

                }
            }

            sql += ")";
            SQLdb.execSQL(sql);
        }

    }


    public String getTableName() {
        return table_name;
    }

    //读写打开数据库
    public SQLiteDatabase onOpenRead() {
        if (helper == null) {
            helper = DBHelper.getInstance(context, null);
        }
        SQLiteDatabase SQLdb;
        try {
            SQLdb = helper.getReadableDatabase();
        } catch (Exception e) {
            helper = DBHelper.getInstance(context, null);
            SQLdb = helper.getReadableDatabase();
        }
        return SQLdb;

    }

    /**
     * Uses the same null and failure fallback as onOpenRead, also through getReadableDatabase.
     */
    public SQLiteDatabase onOpenWrite() {
        if (helper == null) {
            helper = DBHelper.getInstance(context, null);
        }
        SQLiteDatabase SQLdb;
        try {
            SQLdb = helper.getReadableDatabase();
        } catch (Exception e) {
            helper = DBHelper.getInstance(context, null);
            SQLdb = helper.getReadableDatabase();
        }
        return SQLdb;

    }

    public void onDelete() {

        // Returns at once; every row of table_name is removed later on an io thread, and the
        // result is ignored.
        Observable.fromCallable(() -> delete(null, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();

    }
    public void onDelete(String id) {

        // Removes the rows whose id column equals the argument, also without waiting.
        Observable.fromCallable(() -> delete("id=?", new String[]{id})).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();

    }

    /**
     * Acts on the table recorded by onCreateTable and closes the database after each delete; the
     * true result is constant.
     */
    private boolean delete(String whereClause, String[] whereArgs) {
        SQLiteDatabase SQLdb = onOpenWrite();
        SQLdb.delete(table_name, whereClause, whereArgs);
        SQLdb.close();
        return true;

    }


    public Cursor onQuery(String table_name) {
        return onQuery(table_name, "asc");
    }

    /**
     * orderBy is appended after "_id " as raw text, so it is expected to be "asc" or "desc". A
     * failed query returns null, and the caller must close a returned cursor.
     */
    public Cursor onQuery(String table_name, String orderBy) {
        SQLiteDatabase SQLdb = onOpenRead();
        Cursor cursor = null;
        try {
            cursor = SQLdb.query(table_name, null, null, null, null, null, "_id " + orderBy);
        } catch (Exception e) {

        }

        return cursor;
    }
}
