/*
 * Wraps one shared writable SQLite database of per-user records, keyed by user plus record id,
 * with a state column for unrecorded, uploading and uploaded. Each write runs in its own
 * transaction under the instance lock, and reads use raw count or select queries whose cursors are
 * closed before returning. Batch insert and batch revert loop over contain plus the single-row
 * methods, and getAllItemByUser turns rows into a list sorted by id through cursor2List.
 */
package com.velvalia.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velvalia.bean.LocalRecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DataBaseOperateHelper {

	private final static String TAG = DatabaseHelper.class.getSimpleName();

	private static DataBaseOperateHelper instance = null;

	private DatabaseHelper mDBHelper;
	
	private SQLiteDatabase mWritableDatabase;

	/**
	 * Opens the writable database once at construction; every method reuses this handle.
	 */
	private DataBaseOperateHelper(Context context) {
		mDBHelper = DatabaseHelper.getInstance(context);
		mWritableDatabase = mDBHelper.getWritableDatabase();
	}

	/**
	 * Lazily creates the single instance; the Context passed on later calls is ignored.
	 */
	public static DataBaseOperateHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DataBaseOperateHelper(context);
		}
		return instance;
	}

	/**
	 * 单条插入
	 * 
	 * @param data
	 * @return
	 */
	public synchronized long insert(LocalRecordInfo data) {
		// SQLiteDatabase.insert returns the new row id, or -1 when the row is rejected, for
		// example by the table-wide UNIQUE record_id or the CHECK on record_type.
		long flag = -1;
		mWritableDatabase.beginTransaction();
		ContentValues values = new ContentValues();
		values.put(DatabaseHelper.RECORD_ID, data.getId());
		values.put(DatabaseHelper.RECORD_USER, data.getRecordUser());
		values.put(DatabaseHelper.RECORD_STATE, data.getRecordState());
		values.put(DatabaseHelper.RECORD_TYPE, data.getCorpus_type());
		values.put(DatabaseHelper.RECORD_TEXT, data.getContent());
		
		flag = mWritableDatabase.insert(DatabaseHelper.TABLE_NAME, null, values);
		mWritableDatabase.setTransactionSuccessful();
		mWritableDatabase.endTransaction();
		return flag;
	}

	/**
	 * 批量数据插入
	 * 
	 * @param items
	 * @param user
	 */
	public synchronized void insert(List<LocalRecordInfo> items, String user) {
		for (LocalRecordInfo data : items) {
			// Duplicates are judged by id and user together, so an id already stored under this
			// user is skipped without a write.
			if (contain(data.getId(), user)) {
				Log.d(TAG, user + ":" + data.getId() + "已存在");
				continue;
			}
			// Stamps the user onto the caller's object before inserting it.
			data.setRecordUser(user);
			long flag = insert(data);
			if (flag == -1) {
				Log.e(TAG, "Insert error [" + user + "][" + data.getId() + "]");
			}
		}
		Log.d(TAG, items.size() + "条数据已插入");
	}

	/**
	 * 数据回滚(将正在上传的数据恢复为未上传状态)
	 * @param user 
	 * @param id
	 */
	public synchronized void revert(String user, int id) {
		// Only existing rows are reset to STATE_UNRECORD; a missing id is logged and left alone.
		if (contain(id, user)) {
			int ret = updateItemState(user, id, LocalRecordInfo.STATE_UNRECORD);
			if (ret < 0) {
				Log.e(TAG, "Revert " +id + "return "+ ret);
			}
		} else {
			Log.e(TAG, user + " no contain item with id = " + id);
		}

	}
	
	/**
	 * 数据回滚(将正在上传的数据恢复为未上传状态)
	 * @param user 
	 * @param ids
	 */
	public synchronized void revert(String user, List<Integer> ids) {
		// A null or empty list logs and returns without touching the database.
		if (ids == null || ids.size() == 0) {
			Log.e(TAG, "待回滚记录为空");
			return;
		}
		for (Integer id : ids) {
			revert(user, id);
		}
	}

	public synchronized int updateItemState(String user, int id, int state) {
		int flag = -1;
		mWritableDatabase.beginTransaction();
		ContentValues values = new ContentValues();
		values.put(DatabaseHelper.RECORD_STATE, state);
		// Returns the number of matched rows, 0 when the user has no row with this id.
		flag = mWritableDatabase.update(DatabaseHelper.TABLE_NAME, values,
				DatabaseHelper.RECORD_USER + " = ?  AND " + DatabaseHelper.RECORD_ID + " = ?", new String[] {user, id + ""});
		mWritableDatabase.setTransactionSuccessful();
		mWritableDatabase.endTransaction();	
		return flag;
	}
		
	public synchronized int updateVoice(String user, int id, String path) {
		int flag = -1;
		mWritableDatabase.beginTransaction();
		ContentValues values = new ContentValues();
		// Storing a voice path also moves the row to STATE_UNUPLOAD in the same update.
		values.put(DatabaseHelper.RECORD_STATE, LocalRecordInfo.STATE_UNUPLOAD);
		values.put(DatabaseHelper.RECORD_VOICE,path);
		flag = mWritableDatabase.update(DatabaseHelper.TABLE_NAME, values,
				DatabaseHelper.RECORD_USER + " = ? AND " + DatabaseHelper.RECORD_ID + " = ? ", new String[] {user, id+""});
		mWritableDatabase.setTransactionSuccessful();
		mWritableDatabase.endTransaction();	
		return flag;
	}
	
	
	/**
	 * 批量更新某用户数据库条目的状态
	 * 
	 * @param state
	 *            0,1,2
	 * @return
	 */
	public synchronized int updateAll(String user, int state) {
		int flag = -1;
		mWritableDatabase.beginTransaction();
		ContentValues values = new ContentValues();
		values.put(DatabaseHelper.RECORD_STATE, state);
		// Matches every row of this user whatever its id, and returns how many rows changed.
		flag = mWritableDatabase.update(DatabaseHelper.TABLE_NAME, values,
				DatabaseHelper.RECORD_USER + " = ?  ", new String[] {user});
		mWritableDatabase.setTransactionSuccessful();
		mWritableDatabase.endTransaction();	
		return flag;

	}

	/**
	 * 某用户数据库表中条目总数
	 * 
	 * @return
	 */
	public int queryTotal(String user) {
		int total = 0;
		Cursor cursor = mWritableDatabase.rawQuery("select count(*) from "
				+ DatabaseHelper.TABLE_NAME + " WHERE " + DatabaseHelper.RECORD_USER + " = ?", new String[] {user});
		// count(*) yields one row even when nothing matches, so an absent user reads as 0.
		if (cursor.moveToFirst()) {
			total = cursor.getInt(0);
		}
		cursor.close();
		return total;
	}

	/**
	 * 查询某用户表中某状态(0,1,2)条数
	 * 
	 * @return
	 */
	public int queryCount(String user, int state) {
		int count = 0;
		Cursor cursor = mWritableDatabase.rawQuery("select count(*) from "
				+ DatabaseHelper.TABLE_NAME + " WHERE " + DatabaseHelper.RECORD_USER + " = ? AND " + DatabaseHelper.RECORD_STATE + " = ?",
				new String[] {user, state + ""}); 
		if (cursor.moveToFirst()) {
			count = cursor.getInt(0);
		}
		cursor.close();
		return count;
	}

	/**
	 * 通过用户与语料id 查询
	 * @param user
	 * @param id
	 * @return
	 */
	public int queryStateById(String user ,int id) {
		// STATE_NO_ITEM is returned when no row matches; otherwise the first row's state.
		int state = LocalRecordInfo.STATE_NO_ITEM;
		Cursor cursor = mWritableDatabase.rawQuery("select "+DatabaseHelper.RECORD_STATE +" from "+DatabaseHelper.TABLE_NAME + " WHERE " 
				+ DatabaseHelper.RECORD_USER + " = ? AND " + DatabaseHelper.RECORD_ID + " = ?", new String[] {user , id + ""});
		if (cursor.moveToNext()) {
			state = cursor.getInt(0);
		}
		cursor.close();
		
		return state;
	}
	
	/**
	 * 查询是否包含该条记录
	 * @param id
	 * @param user
	 * @return
	 */
	public boolean contain(int id,String user){
		boolean flag = false;
		Cursor cursor = mWritableDatabase.rawQuery("select * from "
				+ DatabaseHelper.TABLE_NAME + " WHERE " + DatabaseHelper.RECORD_ID + " = ? AND " + DatabaseHelper.RECORD_USER + " = ?", new String[] {id + "",user});
		// True as soon as one row matches; the cursor is closed on both branches.
		if(cursor.moveToNext()){
			flag = true;
			cursor.close();
		}else{
			cursor.close();
		}
		
		return flag;
	}
	
	/**
	 * 通过用户获取记录集合
	 * @param user
	 * @return
	 */
	public synchronized List<LocalRecordInfo> getAllItemByUser(String user) {
		Cursor cursor = mWritableDatabase.rawQuery("select * from "
				+ DatabaseHelper.TABLE_NAME + " WHERE " + DatabaseHelper.RECORD_USER + " = ? ", new String[] {user}); 
		
		return cursor2List(cursor);

	}
	
	/**
	 * Reads each column by name so column order does not matter, closes the cursor, then sorts
	 * ascending by id.
	 */
	private List<LocalRecordInfo> cursor2List(Cursor cursor) {
		List<LocalRecordInfo> items = new ArrayList<LocalRecordInfo>();
		
		if (cursor.moveToFirst()) {
			do {
				LocalRecordInfo item = new LocalRecordInfo();
				String userString =  cursor.getString(cursor.getColumnIndex(DatabaseHelper.RECORD_USER));
				item.setRecordUser(userString);
				int record_id =  cursor.getInt(cursor.getColumnIndex(DatabaseHelper.RECORD_ID));
				item.setId(record_id);
				int record_state =  cursor.getInt(cursor.getColumnIndex(DatabaseHelper.RECORD_STATE));
				item.setRecordState(record_state);
				String record_text =  cursor.getString(cursor.getColumnIndex(DatabaseHelper.RECORD_TEXT));
				item.setContent(record_text);
				int record_type =  cursor.getInt(cursor.getColumnIndex(DatabaseHelper.RECORD_TYPE));
				item.setCorpus_type(record_type);
				String record_voice =  cursor.getString(cursor.getColumnIndex(DatabaseHelper.RECORD_VOICE));
				item.setRecordVoicePath(record_voice);
				items.add(item);
			} while (cursor.moveToNext());
		} else {
			// An empty result still returns an empty list after this log.
			Log.d(TAG, "未查询到相关数据");
		}
		cursor.close();
		Collections.sort(items, new Comparator<LocalRecordInfo>() {

			@Override
			public int compare(LocalRecordInfo arg0, LocalRecordInfo arg1) {
				// Subtracting ids orders ascending: ids 7, 3, 5 come out as 3, 5, 7.
				return (arg0.getId() - arg1.getId());
			}
		});
		return items;

	}

}
