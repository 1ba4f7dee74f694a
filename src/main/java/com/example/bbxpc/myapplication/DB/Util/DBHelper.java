/*
 * Opens the app's SQLite database at version 16, with a file name that can be tied to an id.
 * getInstance builds a new helper on every call. onCreate and onUpgrade only call execSQL, whose
 * body here is empty, so tables come from callers that check tabbleIsExist first.
 */
package com.example.bbxpc.myapplication.DB.Util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper implements DBcolumns
{
    /**
     * 数据库名
     */
    private static final String DB_NAME = "FashionWorld";
    /**
     * 数据库版本
     */
    private static final int DB_VERSION = 16;
    /**
     * 当前类的实例
     */
    public static DBHelper mInstance;

    /**
     * 带id的构造方法
     *
     */
    public DBHelper( Context context, String id)
    {
        // Puts the id last in the file name, e.g. id "42" gives FashionWorld_42.
        super(context, DB_NAME +"_"+id, null, DB_VERSION);
    }

    /**
     *  不带id的构造方法
     *
     */
    public DBHelper( Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 带版本号和id的构造方法
     *
     */
    public DBHelper( Context context, int version, String id)
    {
        // Here the id comes first, e.g. "42" gives 42_FashionWorld, which is a different file from
        // the one the two-argument constructor opens.
        super(context, id+"_"+DB_NAME, null, version);
    }



    /**
     * 获取一个DBHelper实例，每次都会重新创建
     *
     * @param context
     * @return
     */
    public static synchronized DBHelper getInstance( Context context, String id)
    {
        // Clearing the field first makes the null check always pass, so each call returns a new
        // helper and overwrites the shared field.
        mInstance = null;
        if(mInstance == null)
        {
            // A null or empty id selects the plain FashionWorld file; any other id goes through
            // the versioned constructor.
            if(id==null||id.equals("")){
                mInstance = new DBHelper(context);
            }else{
                mInstance = new DBHelper(context, DB_VERSION, id);
            }

        }
        return mInstance;
    }




    /**
     * 创建表
     */
    @Override
    public void onCreate( SQLiteDatabase sqInstance)
    {
        // TODO 创建表SQL语句写在此

        execSQL(sqInstance);
    }

    /**
     *  更新表结构
     */
    @Override
    public void onUpgrade( SQLiteDatabase sqInstance, int oldVersion, int newVersion)
    {
        // Any old version up to DB_VERSION runs execSQL again.
        if(oldVersion <= DB_VERSION)
        {
            execSQL(sqInstance);
        }
    }

    /**
     * 表的操作定义接口
     * @param sqlInstance
     */
    public void execSQL(SQLiteDatabase sqlInstance) {

    }


    /**
     * 用于删除表
     *
     * 拼接Drop Sql
     */
    private static final String DROP_TABLE = "drop table if exists %s";


    /**
     * 判断表是否存在
     *
     *
     * @param tableName
     * @param sdb
     * @return
     */
    public boolean tabbleIsExist(String tableName,SQLiteDatabase sdb) {
        boolean result = false;
        if (tableName == null) {
            return false;
        }

        Cursor cursor = null;
        try {
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            // The trimmed name is bound as a parameter, and the count is above zero only when
            // sqlite_master lists a table by that name.
            cursor = sdb.rawQuery(sql, new String[]{tableName.trim()});
            if(cursor.moveToNext()){
                int count = cursor.getInt(0);
                if(count>0){
                    result = true;
                }
            }

        } catch (Exception e) {

        } finally {
            // The cursor is closed on every path, and any exception leaves result false.
            if (cursor != null) cursor.close();
        }
        return result;
    }


}
