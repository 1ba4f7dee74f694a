/*
 * Column names kept as string constants, so that each query spells them the same way.
 */
package com.obdalia.Base.DB;

/**
 * The columns every table has: the row key, the item's id and its JSON.
 */
public interface DBcolumns {
    String _ID = "_id";
    String ID = "id";
    String json = "json";
}
