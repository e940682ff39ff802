/*
 * Reads and writes two SQLite tables, `tracker` and `user`, through Room. The constructor builds
 * one statement adapter per write operation, and each adapter binds an object's fields to fixed
 * placeholder positions. Each write method runs its adapter inside its own transaction on the
 * shared `__db`. The read methods use pooled statements, map cursor rows back into `TrackerData`
 * or `User` objects or a single integer, and close the cursor and release the statement in
 * `finally`. Tracker rows are matched by `daterecord` and user rows by `uid`.
 */
package com.solnoria.skincare;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnoria.skincare.models.TrackerData;
import com.solnoria.skincare.models.User;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDao_Impl implements MainDao {
  // Database that every adapter and query in this class runs against; each write method opens and
  // ends its transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackerData> __insertionAdapterOfTrackerData;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<TrackerData> __deletionAdapterOfTrackerData;

  private final EntityDeletionOrUpdateAdapter<TrackerData> __updateAdapterOfTrackerData;

  private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  public MainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Upsert for tracker rows: INSERT OR REPLACE deletes any existing row that conflicts on a
    // unique key and stores the new one, so calling `insert` again for the same day overwrites
    // that day's counters. The column order in VALUES must stay aligned with bind positions 1 to
    // 10 below.
    this.__insertionAdapterOfTrackerData = new EntityInsertionAdapter<TrackerData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tracker` (`daterecord`,`waterTaken`,`facewash`,`moisturizing`,`steps`,`sleep`,`removemakeup`,`sunscreen`,`facescrub`,`points`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerData value) {
        // `daterecord` is the only nullable tracker field, so a null is bound as SQL NULL; the
        // nine counters are primitive ints and are bound with `bindLong`.
        if (value.getDaterecord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDaterecord());
        }
        stmt.bindLong(2, value.getWaterTaken());
        stmt.bindLong(3, value.getFacewash());
        stmt.bindLong(4, value.getMoisturizing());
        stmt.bindLong(5, value.getSteps());
        stmt.bindLong(6, value.getSleep());
        stmt.bindLong(7, value.getRemovemakeup());
        stmt.bindLong(8, value.getSunscreen());
        stmt.bindLong(9, value.getFacescrub());
        stmt.bindLong(10, value.getPoints());
      }
    };
    // Same replace-on-conflict rule for users, with the nine columns bound in the order listed in
    // the statement.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`uid`,`firstName`,`dob`,`goal`,`bio`,`skintype`,`reminder`,`profileImage`,`email`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // `uid` is read from a public field and bound with no null check because it is a
        // primitive; all other user columns are strings that may be NULL.
        stmt.bindLong(1, value.uid);
        if (value.firstName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.firstName);
        }
        if (value.getDob() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDob());
        }
        if (value.getGoal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoal());
        }
        if (value.getBio() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBio());
        }
        if (value.getSkintype() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSkintype());
        }
        if (value.getReminder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReminder());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfileImage());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
      }
    };
    // Delete matches only on `daterecord`, and the other fields of the passed object are ignored.
    // A null date binds NULL, and `= NULL` is never true in SQL, so no row is removed in that
    // case.
    this.__deletionAdapterOfTrackerData = new EntityDeletionOrUpdateAdapter<TrackerData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tracker` WHERE `daterecord` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerData value) {
        if (value.getDaterecord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDaterecord());
        }
      }
    };
    // UPDATE OR ABORT stops the statement and throws on a constraint violation instead of
    // replacing rows; if no row has the key, nothing changes.
    this.__updateAdapterOfTrackerData = new EntityDeletionOrUpdateAdapter<TrackerData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tracker` SET `daterecord` = ?,`waterTaken` = ?,`facewash` = ?,`moisturizing` = ?,`steps` = ?,`sleep` = ?,`removemakeup` = ?,`sunscreen` = ?,`facescrub` = ?,`points` = ? WHERE `daterecord` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackerData value) {
        if (value.getDaterecord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDaterecord());
        }
        stmt.bindLong(2, value.getWaterTaken());
        stmt.bindLong(3, value.getFacewash());
        stmt.bindLong(4, value.getMoisturizing());
        stmt.bindLong(5, value.getSteps());
        stmt.bindLong(6, value.getSleep());
        stmt.bindLong(7, value.getRemovemakeup());
        stmt.bindLong(8, value.getSunscreen());
        stmt.bindLong(9, value.getFacescrub());
        stmt.bindLong(10, value.getPoints());
        // Slot 11 is the WHERE key. It is bound from the same getter as slot 1, so the matched row
        // keeps its date and only the counters and `points` are rewritten.
        if (value.getDaterecord() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDaterecord());
        }
      }
    };
    // User update follows the same pattern: all nine columns are set, and the row is found by
    // `uid`.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user` SET `uid` = ?,`firstName` = ?,`dob` = ?,`goal` = ?,`bio` = ?,`skintype` = ?,`reminder` = ?,`profileImage` = ?,`email` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.uid);
        if (value.firstName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.firstName);
        }
        if (value.getDob() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDob());
        }
        if (value.getGoal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoal());
        }
        if (value.getBio() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBio());
        }
        if (value.getSkintype() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSkintype());
        }
        if (value.getReminder() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReminder());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfileImage());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        // The WHERE value comes from the same field as slot 1, so the row's `uid` stays unchanged.
        stmt.bindLong(10, value.uid);
      }
    };
  }

  @Override
  public void insert(final TrackerData trackerData) {
    // Fails fast if called inside a suspending Room transaction, where this blocking call must not
    // run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackerData.insert(trackerData);
      // Marked successful only after the adapter returns. If the insert throws, this line is
      // skipped and `endTransaction` rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in `finally` so the transaction is always closed: it commits if it was marked
      // successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final User userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void reset(final TrackerData trackerData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows deleted, which is discarded here; it is 0 when no row
      // has this date.
      __deletionAdapterOfTrackerData.handle(trackerData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TrackerData trackerData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the affected row count, which is discarded. An update for a date with no stored
      // row quietly writes nothing.
      __updateAdapterOfTrackerData.handle(trackerData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the tracker update: the row count is ignored, and an unknown `uid` changes
      // nothing.
      __updateAdapterOfUser.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TrackerData> getTrackerData(final String selectedDate) {
    // Both placeholders receive `selectedDate`. A null makes `? IS NULL` true for every row, so
    // the whole table is returned. A string such as a yyyy-MM-dd value returns only the rows whose
    // `daterecord` equals it.
    final String _sql = "SELECT * FROM tracker WHERE ? IS NULL OR daterecord = ?";
    // Takes a statement from Room's pool sized for two arguments; it is handed back by `release()`
    // in `finally`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (selectedDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedDate);
    }
    _argIndex = 2;
    if (selectedDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selectedDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. The lookup throws if the
      // table lacks any of the ten columns that SELECT * is expected to return.
      final int _cursorIndexOfDaterecord = CursorUtil.getColumnIndexOrThrow(_cursor, "daterecord");
      final int _cursorIndexOfWaterTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTaken");
      final int _cursorIndexOfFacewash = CursorUtil.getColumnIndexOrThrow(_cursor, "facewash");
      final int _cursorIndexOfMoisturizing = CursorUtil.getColumnIndexOrThrow(_cursor, "moisturizing");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "sleep");
      final int _cursorIndexOfRemoveMakeup = CursorUtil.getColumnIndexOrThrow(_cursor, "removemakeup");
      final int _cursorIndexOfSunscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "sunscreen");
      final int _cursorIndexOfFacescrub = CursorUtil.getColumnIndexOrThrow(_cursor, "facescrub");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      // The list is pre-sized to the row count, so an empty result yields an empty list, never
      // null.
      final List<TrackerData> _result = new ArrayList<TrackerData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackerData _item;
        final String _tmpDaterecord;
        if (_cursor.isNull(_cursorIndexOfDaterecord)) {
          _tmpDaterecord = null;
        } else {
          _tmpDaterecord = _cursor.getString(_cursorIndexOfDaterecord);
        }
        final int _tmpWaterTaken;
        _tmpWaterTaken = _cursor.getInt(_cursorIndexOfWaterTaken);
        final int _tmpFacewash;
        _tmpFacewash = _cursor.getInt(_cursorIndexOfFacewash);
        final int _tmpMoisturizing;
        _tmpMoisturizing = _cursor.getInt(_cursorIndexOfMoisturizing);
        final int _tmpSteps;
        _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
        final int _tmpSleep;
        _tmpSleep = _cursor.getInt(_cursorIndexOfSleep);
        final int _tmpRemovemakeup;
        _tmpRemovemakeup = _cursor.getInt(_cursorIndexOfRemoveMakeup);
        final int _tmpSunscreen;
        _tmpSunscreen = _cursor.getInt(_cursorIndexOfSunscreen);
        final int _tmpFacescrub;
        _tmpFacescrub = _cursor.getInt(_cursorIndexOfFacescrub);
        // The constructor takes nine values and not `points`, so points is read separately and
        // applied through the setter. Without that step each loaded row would lose its stored
        // score.
        _item = new TrackerData(_tmpDaterecord,_tmpWaterTaken,_tmpFacewash,_tmpMoisturizing,_tmpSteps,_tmpSleep,_tmpRemovemakeup,_tmpSunscreen,_tmpFacescrub);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        _item.setPoints(_tmpPoints);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getPointsSum() {
    // Sums `points` over every tracker row, whatever the date. On an empty table the aggregate
    // still returns one row, holding NULL.
    final String _sql = "SELECT SUM(points) FROM tracker ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Falls back to 0 if the cursor has no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int gettrace() {
    // COUNT(points) counts the rows whose `points` is not NULL. The adapters in this class always
    // bind `points` as a number, so every row written through them is counted.
    final String _sql = "SELECT Count(points) FROM tracker ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<User> getUserData(final int uid) {
    // The int `uid` is bound to both slots. A bound number is never NULL, so `? IS NULL` is false
    // and only the rows with `uid` equal to the argument come back.
    final String _sql = "SELECT * FROM user WHERE ? IS NULL OR uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
      final int _cursorIndexOfSkintype = CursorUtil.getColumnIndexOrThrow(_cursor, "skintype");
      final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        final int _tmpUid;
        // `uid` is read with `getInt` with no NULL check, matching the primitive field it is bound
        // from.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpDob;
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmpDob = null;
        } else {
          _tmpDob = _cursor.getString(_cursorIndexOfDob);
        }
        final String _tmpGoal;
        if (_cursor.isNull(_cursorIndexOfGoal)) {
          _tmpGoal = null;
        } else {
          _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        }
        // `User` is constructed from `uid`, `firstName`, `dob` and `goal`. The other five columns
        // are applied with setters afterwards, so every stored column is restored.
        _item = new User(_tmpUid,_tmpFirstName,_tmpDob,_tmpGoal);
        final String _tmpBio;
        if (_cursor.isNull(_cursorIndexOfBio)) {
          _tmpBio = null;
        } else {
          _tmpBio = _cursor.getString(_cursorIndexOfBio);
        }
        _item.setBio(_tmpBio);
        final String _tmpSkintype;
        if (_cursor.isNull(_cursorIndexOfSkintype)) {
          _tmpSkintype = null;
        } else {
          _tmpSkintype = _cursor.getString(_cursorIndexOfSkintype);
        }
        _item.setSkintype(_tmpSkintype);
        final String _tmpReminder;
        if (_cursor.isNull(_cursorIndexOfReminder)) {
          _tmpReminder = null;
        } else {
          _tmpReminder = _cursor.getString(_cursorIndexOfReminder);
        }
        _item.setReminder(_tmpReminder);
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        _item.setProfileImage(_tmpProfileImage);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are freed here even when the column lookup or a setter throws.
      _cursor.close();
      _statement.release();
    }
  }
}
