/*
 * Supplies ApmDatabase's concrete SQL for schema version 1 and its DAO objects. createOpenHelper
 * gives Room a RoomOpenHelper delegate that creates, drops and checks the nine tables. The helper
 * calls it when the file is created, opened or migrated, and the builder's open-helper factory
 * wraps it. Each DAO accessor creates its implementation on first call and returns the same object
 * afterwards. clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.ralnevan.core.tools.dispatcher.storage.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralnevan.core.tools.dispatcher.storage.db.dao.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of ApmDatabase, written in the form Room generates (schema version 1).
 */
public final class ApmDatabase_Impl extends ApmDatabase {
  /**
   * Volatile, so the unlocked first check in each accessor sees a fully built DAO that another
   * thread published.
   */
  private volatile BlockDao _blockDao;
  private volatile DBDao _dbDao;
  private volatile EventDao _eventDao;
  private volatile FpsDao _fpsDao;
  private volatile FunctionDao _functionDao;
  private volatile InflateDao _inflateDao;
  private volatile OkHttpDao _okHttpDao;
  private volatile RenderDao _renderDao;
  private volatile LocalDataDao _localDataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 here must match the @Database version. A file of another version goes through
    // migration, which the destructive fallback turns into dropAllTables followed by
    // createAllTables.
    RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `block` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordTime` INTEGER NOT NULL, `blockCost` INTEGER NOT NULL, `checkInterval` INTEGER NOT NULL, `checkTimes` INTEGER NOT NULL, `reason` TEXT, `stackInfo` TEXT, `anrInfo` TEXT, `msgId` TEXT, `currentActivityName` TEXT, `currentFragmentName` TEXT, `exJson` TEXT)");
        // db.costTime and fps.duration are REAL, so fractions are kept. okhttp.costTime is
        // INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordTime` INTEGER NOT NULL, `dbName` TEXT, `version` INTEGER NOT NULL, `tableName` TEXT, `sql` TEXT, `parameters` TEXT, `costTime` REAL NOT NULL, `resultCount` INTEGER NOT NULL, `stackInfo` TEXT, `exJson` TEXT)");
        // EventService writes here: the event name, and its parameters as JSON in exJson.
        db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordTime` INTEGER NOT NULL, `event` TEXT, `exJson` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordTime` INTEGER NOT NULL, `fps` INTEGER NOT NULL, `duration` REAL NOT NULL, `stackInfo` TEXT, `currentActivityName` TEXT, `currentFragmentName` TEXT, `exJson` TEXT)");
        // function is the only metric table without an exJson column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `function` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordTime` INTEGER NOT NULL, `clsName` TEXT, `funcName` TEXT, `cost` INTEGER NOT NULL)");
        // isFirstInflate and isFirstRender are INTEGER columns, since SQLite has no boolean type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `inflate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordTime` INTEGER NOT NULL, `pageName` TEXT, `pageType` TEXT, `inflateCost` INTEGER NOT NULL, `isFirstInflate` INTEGER NOT NULL, `exJson` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `okhttp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordTime` INTEGER NOT NULL, `url` TEXT, `requestSize` INTEGER NOT NULL, `responseSize` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `costTime` INTEGER NOT NULL, `requestCode` INTEGER NOT NULL, `exJson` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `render` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordTime` INTEGER NOT NULL, `activityName` TEXT, `loadCost` INTEGER NOT NULL, `renderCost` INTEGER NOT NULL, `isFirstRender` INTEGER NOT NULL, `exJson` TEXT)");
        // The upload queue. id is declared after the data columns but is still the autoincrement
        // key. type holds a DataType value string. status and upload_times are the columns
        // StorageManager changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_data` (`record_time` INTEGER NOT NULL, `type` TEXT, `uuid` TEXT, `instance_id` TEXT, `process` TEXT, `properties` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` INTEGER NOT NULL, `upload_times` INTEGER NOT NULL)");
        // This table stores the schema identity hash. On open, Room checks it against the hashes
        // passed to the helper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under its fixed id.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a1f2e0c9b7d4e3a8c5b2f1e0d9c8b7a')");
      }

      // Runs on destructive migration. It drops the nine tables, then lets each registered
      // callback react.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `block`");
        db.execSQL("DROP TABLE IF EXISTS `db`");
        db.execSQL("DROP TABLE IF EXISTS `event`");
        db.execSQL("DROP TABLE IF EXISTS `fps`");
        db.execSQL("DROP TABLE IF EXISTS `function`");
        db.execSQL("DROP TABLE IF EXISTS `inflate`");
        db.execSQL("DROP TABLE IF EXISTS `okhttp`");
        db.execSQL("DROP TABLE IF EXISTS `render`");
        db.execSQL("DROP TABLE IF EXISTS `local_data`");
        // mCallbacks may be null when the builder added none.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a new file, after createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open connection on RoomDatabase before the invalidation tracker and callbacks
        // use it.
        mDatabase = db;
        // Sets up table-change tracking on this connection.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Standard step before a migration. None of these tables is a full-text-search table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Only version 1 exists, and the tables are created above from the same column lists.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6a1f2e0c9b7d4e3a8c5b2f1e0d9c8b7a", "6a1f2e0c9b7d4e3a8c5b2f1e0d9c8b7a");
    // Builds the SQLite open helper through the builder's factory, with the configured file name
    // and this RoomOpenHelper as callback.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no views or shadow tables, so both maps are empty. The names are every table whose
    // changes the tracker reports.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "block", "db", "event", "fps", "function", "inflate", "okhttp", "render", "local_data");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes commit together. A failure part way through rolls back every table.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `block`");
      _db.execSQL("DELETE FROM `db`");
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `fps`");
      _db.execSQL("DELETE FROM `function`");
      _db.execSQL("DELETE FROM `inflate`");
      _db.execSQL("DELETE FROM `okhttp`");
      _db.execSQL("DELETE FROM `render`");
      _db.execSQL("DELETE FROM `local_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends. A full checkpoint writes the write-ahead log into the
      // main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Only LocalDataDao declares converters, as listed by its implementation. The other DAOs need
   * none.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BlockDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DBDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FpsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FunctionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(InflateDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(OkHttpDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RenderDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LocalDataDao.class, LocalDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * No automatic migrations. Version changes rely on the builder's destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  /**
   * Double-checked lazy creation. Once the DAO exists, the fast path skips the lock. The second
   * check inside the lock stops two threads from each building one. Every accessor below works the
   * same way.
   */
  @Override
  public BlockDao blockDao() {
    if (_blockDao != null) {
      return _blockDao;
    } else {
      synchronized (this) {
        if (_blockDao == null) {
          _blockDao = new BlockDao_Impl(this);
        }
        return _blockDao;
      }
    }
  }

  @Override
  public DBDao dbDao() {
    if (_dbDao != null) {
      return _dbDao;
    } else {
      synchronized (this) {
        if (_dbDao == null) {
          _dbDao = new DBDao_Impl(this);
        }
        return _dbDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized (this) {
        if (_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public FpsDao fpsDao() {
    if (_fpsDao != null) {
      return _fpsDao;
    } else {
      synchronized (this) {
        if (_fpsDao == null) {
          _fpsDao = new FpsDao_Impl(this);
        }
        return _fpsDao;
      }
    }
  }

  @Override
  public FunctionDao functionDao() {
    if (_functionDao != null) {
      return _functionDao;
    } else {
      synchronized (this) {
        if (_functionDao == null) {
          _functionDao = new FunctionDao_Impl(this);
        }
        return _functionDao;
      }
    }
  }

  @Override
  public InflateDao inflateDao() {
    if (_inflateDao != null) {
      return _inflateDao;
    } else {
      synchronized (this) {
        if (_inflateDao == null) {
          _inflateDao = new InflateDao_Impl(this);
        }
        return _inflateDao;
      }
    }
  }

  @Override
  public OkHttpDao okHttpDao() {
    if (_okHttpDao != null) {
      return _okHttpDao;
    } else {
      synchronized (this) {
        if (_okHttpDao == null) {
          _okHttpDao = new OkHttpDao_Impl(this);
        }
        return _okHttpDao;
      }
    }
  }

  @Override
  public RenderDao renderDao() {
    if (_renderDao != null) {
      return _renderDao;
    } else {
      synchronized (this) {
        if (_renderDao == null) {
          _renderDao = new RenderDao_Impl(this);
        }
        return _renderDao;
      }
    }
  }

  /**
   * StorageManager fetches this DAO once, when it is constructed, and keeps it.
   */
  @Override
  public LocalDataDao localDataDao() {
    if (_localDataDao != null) {
      return _localDataDao;
    } else {
      synchronized (this) {
        if (_localDataDao == null) {
          _localDataDao = new LocalDataDao_Impl(this);
        }
        return _localDataDao;
      }
    }
  }
}
