/*
 * Stores objects as Gson JSON in a table made in the constructor, with subclasses supplying each
 * row's id. Reads parse every row back into the given type, in the order onQuery returns them.
 * Writes go through the database from onOpenWrite. The table name, the column names and the query
 * all come from MyDB.
 */
package com.example.bbxpc.myapplication.DB.Util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A cached list: one table per key, a row per item (its id and its JSON). The table name is the
 * kind's prefix and the key, so keys that start with a digit stay valid names.
 */
public abstract class JsonDB<T> extends MyDB {
    private final Type type;
    private final Gson gson = new Gson();

    protected JsonDB(String prefix, String key, Type type) {
        this.type = type;
        // For example, prefix video and key 12 give table video_12.
        onCreateTable(prefix + "_" + key);
    }

    protected abstract String getId(T item);

    public List<T> onReadAll() {
        // Passes "asc" as the order to onQuery.
        return onReadAll("asc");
    }

    public List<T> onReadAll(String orderBy) {
        List<T> list = new ArrayList<>();
        Cursor c = onQuery(getTableName(), orderBy);
        // A null cursor gives an empty list rather than an error.
        if (c != null) {
            while (c.moveToNext())
                list.add(gson.<T>fromJson(c.getString(c.getColumnIndex(json)), type));
            c.close();
        }
        return list;
    }

    /**
     * isRefresh first empties the table.
     */
    public void onWrite(List<T> list, boolean isRefresh) {
        SQLiteDatabase db = onOpenWrite();
        // An empty list with isRefresh leaves the table empty.
        if (isRefresh)
            db.delete(getTableName(), null, null);
        for (T item : list)
            insert(db, item);
    }

    /**
     * Stores the item as the newest row, in place of an older row with its id.
     */
    public void onWrite(T item) {
        SQLiteDatabase db = onOpenWrite();
        // The id is deleted by the same getId value that insert stores, so at most the older rows
        // with this id go.
        db.delete(getTableName(), ID + "=?", new String[]{String.valueOf(getId(item))});
        insert(db, item);
    }

    private void insert(SQLiteDatabase db, T item) {
        ContentValues values = new ContentValues();
        values.put(ID, getId(item));
        values.put(json, gson.toJson(item));
        db.insert(getTableName(), null, values);
    }
}
