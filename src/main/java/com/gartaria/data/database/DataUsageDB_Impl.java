package com.gartaria.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.gartaria.data.dao.DataUsageDao;
import com.gartaria.data.dao.DataUsageDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class DataUsageDB_Impl extends DataUsageDB {
  private volatile DataUsageDao _dataUsageDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `data_usage_tbl` (`time_stamp` INTEGER NOT NULL, `mobile_data_usage` INTEGER NOT NULL, `wifi_data_usage` INTEGER NOT NULL, `total_data_usage` INTEGER NOT NULL, `intervalTitle` TEXT, PRIMARY KEY(`time_stamp`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd9e7925919dbd9587b408ca2034ee8b1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `data_usage_tbl`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsDataUsageTbl = new HashMap<String, TableInfo.Column>(5);
        _columnsDataUsageTbl.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataUsageTbl.put("mobile_data_usage", new TableInfo.Column("mobile_data_usage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataUsageTbl.put("wifi_data_usage", new TableInfo.Column("wifi_data_usage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataUsageTbl.put("total_data_usage", new TableInfo.Column("total_data_usage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataUsageTbl.put("intervalTitle", new TableInfo.Column("intervalTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataUsageTbl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataUsageTbl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataUsageTbl = new TableInfo("data_usage_tbl", _columnsDataUsageTbl, _foreignKeysDataUsageTbl, _indicesDataUsageTbl);
        final TableInfo _existingDataUsageTbl = TableInfo.read(db, "data_usage_tbl");
        if (!_infoDataUsageTbl.equals(_existingDataUsageTbl)) {
          return new RoomOpenHelper.ValidationResult(false, "data_usage_tbl(com.gartaria.data.model.DataUsageModel).\n"
                  + " Expected:\n" + _infoDataUsageTbl + "\n"
                  + " Found:\n" + _existingDataUsageTbl);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d9e7925919dbd9587b408ca2034ee8b1", "5d4c2b1321c59eaa3dc914a2e2ce0c52");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "data_usage_tbl");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `data_usage_tbl`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DataUsageDao.class, DataUsageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DataUsageDao getUsageDao() {
    if (_dataUsageDao != null) {
      return _dataUsageDao;
    } else {
      synchronized(this) {
        if(_dataUsageDao == null) {
          _dataUsageDao = new DataUsageDao_Impl(this);
        }
        return _dataUsageDao;
      }
    }
  }
}
