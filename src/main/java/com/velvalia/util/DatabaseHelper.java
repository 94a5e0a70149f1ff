/*
 * Creates and opens the single SQLite database that holds local_table, the per-user record table
 * read and written by DataBaseOperateHelper. The table is created in onCreate at schema version 1;
 * onUpgrade only logs, so a version change leaves the table as it is.
 */
package com.velvalia.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static DatabaseHelper instance = null;

	private final String TAG = DatabaseHelper.class.getSimpleName();

	private static final String DATABASE_NAME = "fanyijuzangyu";

	public static final String TABLE_NAME = "local_table";
	
	public static final String RECORD_ID = "record_id";
	
	/** 录音类型 */
	public static final String RECORD_TYPE = "record_type";
	
	public static final String RECORD_TEXT = "record_word";
	
	/** 已录音音频路径*/
	public static final String RECORD_VOICE = "record_voice";
	
	/** 录音状态 未录音、正在上传、已上传 */
	public static final String RECORD_STATE = "record_state";
	
	/** 用户名 */
	public static final String RECORD_USER = "record_user";
	
	/**
	 * Column rules: record_id is unique across all users, record_type must be 1 or 2, and
	 * record_state defaults to 0 and must be 0, 1 or 2.
	 */
	private static final String LOCAL_RECORDER_ARGS = "(" 
			+ "_id INTEGER PRIMARY KEY AUTOINCREMENT," 
			+ "record_id INTEGER NOT NULL UNIQUE," 
			+ "record_type INTEGER NOT NULL CHECK (record_type = 1 or record_type = 2),"
			+ "record_word TEXT NOT　NULL,"  // 语料内容
			+ "record_voice TEXT, "
			+ "record_state INTEGER NOT　NULL " 
			+ " DEFAULT 0 CHECK (record_state = 0 or record_state "  // record_state 0 未录音; 1: 正在上传; 2: 已上传;
			+ " = 1 or record_state = 2)," 
			 +"record_user TEXT NOT　NULL" 		//用户名
			+ " )";

	private static final String SQL_DROP = "DROP TABLE IF EXISTS ";

	private static final String SQL_CREATE = "CREATE TABLE IF NOT EXISTS ";


	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
		Log.d(TAG, "onConstructed");
	}

	/**
	 * Lazy singleton; only the first Context passed is used.
	 */
	public static DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE + TABLE_NAME + LOCAL_RECORDER_ARGS);
		Log.d(TAG, "onCreated");
	}

	/**
	 * Removes the table outright; this call does not rerun onCreate.
	 */
	public void drop(SQLiteDatabase db) {
		db.execSQL(SQL_DROP + TABLE_NAME);
		Log.d(TAG, "onDrop");
	}


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(TAG, "onUpgraded");
	}

}
