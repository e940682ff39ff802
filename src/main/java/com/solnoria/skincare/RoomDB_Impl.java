/*
 * Creates the SQLite side of RoomDB. The open helper's delegate creates or drops the tracker and
 * user tables, and the invalidation tracker watches those same two tables. clearAllTables empties
 * both, and mainDao lazily builds one MainDao_Impl per database. onOpen has to run before the
 * tracker can follow changes on the opened connection.
 */
package com.solnoria.skincare;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room's implementation of RoomDB, written out in the generated style since no annotation
 * processor runs: it creates the tables that MainDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  private volatile MainDao _mainDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The date text is the primary key, so there is at most one tracker row per date; the
        // other nine columns are NOT NULL integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker` (`daterecord` TEXT NOT NULL, `waterTaken` INTEGER NOT NULL, `facewash` INTEGER NOT NULL, `moisturizing` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `sleep` INTEGER NOT NULL, `removemakeup` INTEGER NOT NULL, `sunscreen` INTEGER NOT NULL, `facescrub` INTEGER NOT NULL, `points` INTEGER NOT NULL, PRIMARY KEY(`daterecord`))");
        // Only uid is NOT NULL, since a new User leaves bio, skin type, picture and email as null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `firstName` TEXT, `dob` TEXT, `goal` TEXT, `bio` TEXT, `skintype` TEXT, `reminder` TEXT, `profileImage` TEXT, `email` TEXT, PRIMARY KEY(`uid`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tracker`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Keeps the opened connection and sets up change tracking on it before any query runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports every existing schema as valid, so an opened file's tables are never compared
        // with the CREATE statements above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "20d5e7defc7e0c545c20e0d57db16b3f", "20d5e7defc7e0c545c20e0d57db16b3f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "tracker", "user");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tracker`");
      _db.execSQL("DELETE FROM `user`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // VACUUM is skipped while an outer transaction is still open, because SQLite refuses to
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MainDao mainDao() {
    // The volatile field lets later calls skip the lock, and the second null check stops two
    // threads from each building a MainDao_Impl.
    if (_mainDao != null) {
      return _mainDao;
    } else {
      synchronized(this) {
        if(_mainDao == null) {
          _mainDao = new MainDao_Impl(this);
        }
        return _mainDao;
      }
    }
  }
}
