/*
 * Implements the data-usage DAO against the Room table data_usage_tbl, with one row per time_stamp
 * holding mobile, wifi and total byte counts plus an optional interval title. The constructor
 * builds one insert adapter and two reusable UPDATE statements, all bound to the same
 * RoomDatabase. Each DAO method hands its work to CoroutinesRoom.execute, which runs it off the
 * caller's thread and resumes the given Continuation with the result. Writes run inside a database
 * transaction, and reads get a cancellation signal. Every read builds DataUsageModel objects from
 * the cursor the same way: the four numeric columns go to the constructor, and intervalTitle is
 * set afterwards.
 */
package com.gartaria.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gartaria.data.model.DataUsageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataUsageDao_Impl implements DataUsageDao {
  private final RoomDatabase __db;

  // Prepared once and reused for every insert through interData, so the INSERT text is compiled
  // only once per adapter.
  private final EntityInsertionAdapter<DataUsageModel> __insertionAdapterOfDataUsageModel;

  // Shared statements are pooled by Room. Each use must pair acquire with release, or later
  // callers cannot reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfAddMobileDataUsage;

  private final SharedSQLiteStatement __preparedStmtOfAddWifiDataUsage;

  public DataUsageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder order in createQuery must match the bind indexes 1 to 5 below. INSERT OR
    // IGNORE means a row whose key already exists is left untouched rather than replaced.
    this.__insertionAdapterOfDataUsageModel = new EntityInsertionAdapter<DataUsageModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `data_usage_tbl` (`time_stamp`,`mobile_data_usage`,`wifi_data_usage`,`total_data_usage`,`intervalTitle`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataUsageModel value) {
        stmt.bindLong(1, value.getTimeStamp());
        stmt.bindLong(2, value.getMobileDataUsage());
        stmt.bindLong(3, value.getWifiDataUsage());
        stmt.bindLong(4, value.getTotalDataUsage());
        // A null title is bound as SQL NULL because bindString does not take null. The reads map
        // NULL back to null.
        if (value.getIntervalTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntervalTitle());
        }
      }
    };
    // Adds the same amount to both mobile_data_usage and total_data_usage in one statement, so the
    // total stays in step with the parts. For example, a row with mobile 100 and total 150, given
    // 20, becomes mobile 120 and total 170.
    this.__preparedStmtOfAddMobileDataUsage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE data_usage_tbl SET mobile_data_usage = mobile_data_usage + ? , total_data_usage = total_data_usage + ? WHERE time_stamp = ?";
        return _query;
      }
    };
    // Same pattern as the mobile update, but it increases wifi_data_usage together with
    // total_data_usage.
    this.__preparedStmtOfAddWifiDataUsage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE data_usage_tbl SET wifi_data_usage = wifi_data_usage + ? , total_data_usage = total_data_usage + ? WHERE time_stamp = ?";
        return _query;
      }
    };
  }

  // Inserts one row and resumes with the new row id. When OR IGNORE skips a conflicting row, Room
  // reports -1 instead of an id, so callers can tell that no new row was written.
  @Override
  public Object interData(final DataUsageModel dataUsageModel,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is committed only if setTransactionSuccessful runs. If the insert
        // throws, endTransaction in finally rolls it back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDataUsageModel.insertAndReturnId(dataUsageModel);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The update matches rows only by exact time_stamp. If no row has that timestamp, nothing
  // changes and no error is raised, so the row must already exist, for example through interData.
  @Override
  public Object addMobileDataUsage(final long mobileDataUse, final long timeStamp,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddMobileDataUsage.acquire();
        // The same value is bound twice: placeholder 1 increases the mobile column and placeholder
        // 2 increases the total column. Placeholder 3 is the timestamp in the WHERE clause.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, mobileDataUse);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, mobileDataUse);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, timeStamp);
        // The statement is bound before the transaction starts. The finally block always ends the
        // transaction and then returns the statement to the pool, even when the update throws.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfAddMobileDataUsage.release(_stmt);
        }
      }
    }, continuation);
  }

  // Mirrors addMobileDataUsage for the wifi column. The amount is added to wifi_data_usage and to
  // total_data_usage for the row whose time_stamp equals timeStamp, and missing rows are left as
  // they are.
  @Override
  public Object addWifiDataUsage(final long wifiDataUsage, final long timeStamp,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddWifiDataUsage.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, wifiDataUsage);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, wifiDataUsage);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, timeStamp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfAddWifiDataUsage.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns at most 30 rows, newest time_stamp first. A smaller table gives fewer rows, and an
  // empty table gives an empty list rather than null.
  @Override
  public Object getLast30DaysDataUsage(
      final Continuation<? super List<DataUsageModel>> continuation) {
    final String _sql = "SELECT * FROM data_usage_tbl ORDER BY time_stamp DESC LIMIT 30";
    // The query object comes from Room's pool. It is released in the finally block only after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs this read without a write transaction. The cancellation signal lets Room
    // stop the query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataUsageModel>>() {
      @Override
      public List<DataUsageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop. getColumnIndexOrThrow fails fast
          // if the table lacks a column rather than reading the wrong one.
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final int _cursorIndexOfMobileDataUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_data_usage");
          final int _cursorIndexOfWifiDataUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_data_usage");
          final int _cursorIndexOfTotalDataUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_data_usage");
          final int _cursorIndexOfIntervalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTitle");
          // The list is sized from the cursor's row count, so it does not have to grow while rows
          // are copied.
          final List<DataUsageModel> _result = new ArrayList<DataUsageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataUsageModel _item;
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final long _tmpMobileDataUsage;
            _tmpMobileDataUsage = _cursor.getLong(_cursorIndexOfMobileDataUsage);
            final long _tmpWifiDataUsage;
            _tmpWifiDataUsage = _cursor.getLong(_cursorIndexOfWifiDataUsage);
            final long _tmpTotalDataUsage;
            _tmpTotalDataUsage = _cursor.getLong(_cursorIndexOfTotalDataUsage);
            // The constructor takes only the four numeric columns. The title is applied with a
            // setter right after, and that order must be kept if the model changes.
            _item = new DataUsageModel(_tmpTimeStamp,_tmpMobileDataUsage,_tmpWifiDataUsage,_tmpTotalDataUsage);
            final String _tmpIntervalTitle;
            if (_cursor.isNull(_cursorIndexOfIntervalTitle)) {
              _tmpIntervalTitle = null;
            } else {
              _tmpIntervalTitle = _cursor.getString(_cursorIndexOfIntervalTitle);
            }
            _item.setIntervalTitle(_tmpIntervalTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Resumes with the row whose time_stamp equals timeStamp, or with null when there is none. If
  // several rows matched, only the first one the cursor returns is used.
  @Override
  public Object getDataUsage(final long timeStamp,
      final Continuation<? super DataUsageModel> continuation) {
    final String _sql = "SELECT * FROM data_usage_tbl WHERE time_stamp = ?";
    // The second argument of acquire is the number of bind arguments. It must match the single
    // placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStamp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DataUsageModel>() {
      @Override
      public DataUsageModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final int _cursorIndexOfMobileDataUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_data_usage");
          final int _cursorIndexOfWifiDataUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_data_usage");
          final int _cursorIndexOfTotalDataUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_data_usage");
          final int _cursorIndexOfIntervalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTitle");
          final DataUsageModel _result;
          // moveToFirst returning false means no match, which leads to the null result below
          // instead of an exception.
          if(_cursor.moveToFirst()) {
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final long _tmpMobileDataUsage;
            _tmpMobileDataUsage = _cursor.getLong(_cursorIndexOfMobileDataUsage);
            final long _tmpWifiDataUsage;
            _tmpWifiDataUsage = _cursor.getLong(_cursorIndexOfWifiDataUsage);
            final long _tmpTotalDataUsage;
            _tmpTotalDataUsage = _cursor.getLong(_cursorIndexOfTotalDataUsage);
            _result = new DataUsageModel(_tmpTimeStamp,_tmpMobileDataUsage,_tmpWifiDataUsage,_tmpTotalDataUsage);
            final String _tmpIntervalTitle;
            if (_cursor.isNull(_cursorIndexOfIntervalTitle)) {
              _tmpIntervalTitle = null;
            } else {
              _tmpIntervalTitle = _cursor.getString(_cursorIndexOfIntervalTitle);
            }
            _result.setIntervalTitle(_tmpIntervalTitle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Selects every row whose time_stamp is greater than or equal to timeStamp, sorted newest first.
  // For example, with rows at 10, 20 and 30 and an argument of 20, the result is the rows at 30
  // and then 20.
  @Override
  public Object getDataUsageBeforeGiveTimeStamp(final long timeStamp,
      final Continuation<? super List<DataUsageModel>> continuation) {
    final String _sql = "SELECT * FROM data_usage_tbl WHERE time_stamp >= ? ORDER BY time_stamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound here, on the calling thread, before the query runs in the callable.
    _statement.bindLong(_argIndex, timeStamp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataUsageModel>>() {
      @Override
      public List<DataUsageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final int _cursorIndexOfMobileDataUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_data_usage");
          final int _cursorIndexOfWifiDataUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_data_usage");
          final int _cursorIndexOfTotalDataUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_data_usage");
          final int _cursorIndexOfIntervalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTitle");
          final List<DataUsageModel> _result = new ArrayList<DataUsageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataUsageModel _item;
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final long _tmpMobileDataUsage;
            _tmpMobileDataUsage = _cursor.getLong(_cursorIndexOfMobileDataUsage);
            final long _tmpWifiDataUsage;
            _tmpWifiDataUsage = _cursor.getLong(_cursorIndexOfWifiDataUsage);
            final long _tmpTotalDataUsage;
            _tmpTotalDataUsage = _cursor.getLong(_cursorIndexOfTotalDataUsage);
            _item = new DataUsageModel(_tmpTimeStamp,_tmpMobileDataUsage,_tmpWifiDataUsage,_tmpTotalDataUsage);
            final String _tmpIntervalTitle;
            if (_cursor.isNull(_cursorIndexOfIntervalTitle)) {
              _tmpIntervalTitle = null;
            } else {
              _tmpIntervalTitle = _cursor.getString(_cursorIndexOfIntervalTitle);
            }
            _item.setIntervalTitle(_tmpIntervalTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The first argument fills the "time_stamp <= ?" placeholder and the second fills "time_stamp >=
  // ?", and both ends are included. With rows at 50, 75 and 100, calling it with (100, 50) returns
  // 100, 75 and 50 in that order. Swapping the arguments to (50, 100) matches no row.
  @Override
  public Object getDataUsageBetweenDuration(final long startTimeStamp, final long endTimeStamp,
      final Continuation<? super List<DataUsageModel>> continuation) {
    final String _sql = "SELECT * FROM data_usage_tbl  WHERE time_stamp <= ? AND time_stamp >= ? ORDER BY time_stamp DESC";
    // Two bind arguments match the two placeholders in the SQL, which are filled in order at
    // positions 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTimeStamp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTimeStamp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataUsageModel>>() {
      @Override
      public List<DataUsageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final int _cursorIndexOfMobileDataUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_data_usage");
          final int _cursorIndexOfWifiDataUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_data_usage");
          final int _cursorIndexOfTotalDataUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_data_usage");
          final int _cursorIndexOfIntervalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "intervalTitle");
          final List<DataUsageModel> _result = new ArrayList<DataUsageModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataUsageModel _item;
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            final long _tmpMobileDataUsage;
            _tmpMobileDataUsage = _cursor.getLong(_cursorIndexOfMobileDataUsage);
            final long _tmpWifiDataUsage;
            _tmpWifiDataUsage = _cursor.getLong(_cursorIndexOfWifiDataUsage);
            final long _tmpTotalDataUsage;
            _tmpTotalDataUsage = _cursor.getLong(_cursorIndexOfTotalDataUsage);
            _item = new DataUsageModel(_tmpTimeStamp,_tmpMobileDataUsage,_tmpWifiDataUsage,_tmpTotalDataUsage);
            final String _tmpIntervalTitle;
            if (_cursor.isNull(_cursorIndexOfIntervalTitle)) {
              _tmpIntervalTitle = null;
            } else {
              _tmpIntervalTitle = _cursor.getString(_cursorIndexOfIntervalTitle);
            }
            _item.setIntervalTitle(_tmpIntervalTitle);
            _result.add(_item);
          }
          // Zero matching rows give an empty list, never null, so callers can iterate the result
          // without checking.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Every column is read and written as a long or a String, so this DAO needs no Room type
  // converters and reports an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
