/*
 * Wraps one SQLite table whose rows hold an autoincrement _id, a text id and json text. Each
 * instance gets a new DBHelper for the default database. onCreateTable must run first, because it
 * sets the table name, which starts empty, and creates the table if it is absent. Deletes close
 * the database afterwards, and queries return a cursor sorted by _id.
 */
package com.example.bbxpc.myapplication.DB.Util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.bbxpc.myapplication.MyApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * SQLite的封装
 */

public class MyDB implements DBcolumns
{

    private String table_name = "";
    private DBHelper helper;

    MyApplication myApplication = MyApplication.getInstance();

    {
        helper = DBHelper.getInstance(myApplication.getApplicationContext(), null);
    }

    public void onCreateTable(String table_name) {
        this.table_name = table_name;

        SQLiteDatabase SQLdb = onOpenRead();


        // The existence check and IF NOT EXISTS both guard creation, so a second call with the
        // same name keeps the existing table and its rows.
        if (!helper.tabbleIsExist(table_name, SQLdb))
            SQLdb.execSQL("CREATE TABLE if not exists  " + table_name + " (" + _ID
                    + " INTEGER primary key autoincrement, "
                    + ID + " text,"
                    + json + " text)");
    }

    public String getTableName(){
        return table_name;
    }

    public SQLiteDatabase onOpenRead()
    {
        if(helper == null)
        {
            helper = DBHelper.getInstance(MyApplication
                    .getInstance().getApplicationContext(), null);
        }
        SQLiteDatabase SQLdb;
        try
        {
            SQLdb = helper.getReadableDatabase();
        } catch (Exception e)
        {
            // On any exception while opening, a new helper is fetched and opened once more; a
            // second failure propagates to the caller.
            helper = DBHelper.getInstance(MyApplication.getInstance()
                    .getApplicationContext(), null);
            SQLdb = helper.getReadableDatabase();
        }
        return SQLdb;
    }

    public SQLiteDatabase onOpenWrite()
    {
        if(helper == null)
        {
            helper = DBHelper.getInstance(MyApplication
                    .getInstance().getApplicationContext(), null);
        }
        SQLiteDatabase SQLdb;
        try
        {
            // Opens through getReadableDatabase, with the same single retry as onOpenRead.
            SQLdb = helper.getReadableDatabase();
        } catch (Exception e)
        {
            helper = DBHelper.getInstance(MyApplication.getInstance()
                    .getApplicationContext(), null);
            SQLdb = helper.getReadableDatabase();
        }
        return SQLdb;
    }

    public void onDelete()
    {
        // Observable.just receives a value that is already computed, so delete runs right here on
        // the calling thread; the schedulers only govern the empty subscription.
        Observable.just(delete(null, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }


    public void onDelete(String id)
    {
        // Deletes rows whose id column equals the argument; String.valueOf turns a null id into
        // the text "null".
        Observable.just(delete(ID + "=?", new String[]{String.valueOf(id)}))
                .subscribeOn(Schedulers.io())//生产事件在io
                .observeOn(AndroidSchedulers.mainThread())//消费事件在UI线程
                .subscribe();
    }

    private boolean delete( String whereClause, String[] whereArgs)
    {

        SQLiteDatabase SQLdb = onOpenWrite();
        SQLdb.delete(table_name, whereClause, whereArgs);
        SQLdb.close();
        return true;
    }

    public  Cursor onQuery(String table_name)
    {
        return onQuery(table_name,"asc");
    }
    public  Cursor onQuery(String table_name, String orderBy)
    {

        SQLiteDatabase SQLdb = onOpenRead();
        Cursor c = null;
        try
        {
            // orderBy is appended to the SQL as it is; any query exception leaves c null, and the
            // caller must close a returned cursor.
            c = SQLdb.query(table_name, null, null, null, null, null, _ID + " " + orderBy);

        } catch (Exception e)
        {
        }
        return c;
    }

}
