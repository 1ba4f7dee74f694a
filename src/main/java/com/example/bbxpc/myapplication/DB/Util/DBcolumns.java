/*
 * Names the three columns of the table that MyDB creates: autoincrement _id, text id and json.
 */
package com.example.bbxpc.myapplication.DB.Util;

/**
 *数据库的字段
 * 
 *
 */
public interface DBcolumns {

	/**
	 * 收藏的数据库列
	 */
	public static final String _ID = "_id";
	public static final String ID = "id";
	public static final String json = "json";
}
