/*
 * Stores CacheSegment objects as rows of a CacheSegment SQLite table through Room and reads them
 * back as arrays. Inserts go through one insertion adapter whose bind method and INSERT statement
 * share the same 22-column order. Deletes either reuse a shared compiled statement (delete by
 * pnrREF pattern, delete all) or compile a fresh one sized to a list of references. Reads come in
 * two forms: Flowables that re-run their query whenever the CacheSegment table changes, and a
 * blocking query that runs once on the caller's thread. Every read maps each cursor row field by
 * field back into a new CacheSegment, using RoomConverters for fare type, update time and stopover
 * duration.
 */
package com.ixtabex.core.model;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CacheDAO over one RoomDatabase, and all its statements and queries run against that
 * database. Each write method opens and closes its own transaction, so a single call is atomic,
 * but two separate calls are not grouped together.
 */
@SuppressWarnings("unchecked")
public final class CacheDAO_Impl implements CacheDAO {
  /**
   * Database every statement is compiled against and every transaction is opened on; the query
   * callables also reach it through CacheDAO_Impl.this.
   */
  private final RoomDatabase __db;

  /**
   * Adapter that binds a CacheSegment to the INSERT OR REPLACE statement below; it is built once
   * and reused for every insert call.
   */
  private final EntityInsertionAdapter<CacheSegment> __insertionAdapterOfCacheSegment;

  /**
   * Shared compiled statement for deleting by a pnrREF pattern; callers must acquire it and
   * release it again after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Shared compiled statement that empties the whole CacheSegment table, with the same acquire and
   * release rule as the pattern delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the insertion adapter and both shared delete statements up front; none of them touches
   * the database until a DAO method runs.
   */
  public CacheDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheSegment = new EntityInsertionAdapter<CacheSegment>(__db) {
      // Binds one segment's fields to placeholders 1 to 22, in the same order as the column list
      // in createQuery. Adding or reordering a column means changing both in step, or values land
      // in the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final CacheSegment value) {
        // The id is always bound, but nullif in the query turns an id of 0 into NULL, so an
        // unsaved segment with id 0 is inserted with a NULL id rather than the literal value 0.
        stmt.bindLong(1, value.id);
        // A null string field is written as SQL NULL through bindNull and never passed to
        // bindString; the same pattern repeats for every nullable text column below.
        if (value.pnrREF == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pnrREF);
        }
        if (value.surname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.surname);
        }
        // The fare type is stored as text produced by RoomConverters; if the converter returns
        // null, the column is set to NULL.
        final String _tmp = RoomConverters.fareTypeToString(value.fareType);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The last update time is also stored as text from a converter, so reads must turn it back
        // with stringToDate, the matching converter.
        final String _tmp_1 = RoomConverters.dateToString(value.lastUpdateTime);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // legId and segmentId are bound with no null check, so they are read back with getInt, and
        // these columns never hold NULL from this path.
        stmt.bindLong(6, value.legId);
        stmt.bindLong(7, value.segmentId);
        if (value.originCode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.originCode);
        }
        if (value.originName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.originName);
        }
        if (value.destinationCode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.destinationCode);
        }
        if (value.destinationName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.destinationName);
        }
        if (value.departureTime == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.departureTime);
        }
        if (value.departureTimeZone == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.departureTimeZone);
        }
        if (value.arrivalTime == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.arrivalTime);
        }
        if (value.arrivalTimeZone == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.arrivalTimeZone);
        }
        if (value.airlineCode == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.airlineCode);
        }
        if (value.marketingCode == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.marketingCode);
        }
        if (value.airlineFlightNumber == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.airlineFlightNumber);
        }
        if (value.tripDuration == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.tripDuration);
        }
        // The stopover duration is turned into a long by dateToLong and bound with no null branch,
        // so this column is always written as a number and never as NULL here.
        stmt.bindLong(20, RoomConverters.dateToLong(value.stopoverDuration));
        // The boolean is stored as the integer 1 for true and 0 for false; reads treat any nonzero
        // value as true.
        final int _tmp_2 = value.isIxtabexUk ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        if (value.operatingAirLineName == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.operatingAirLineName);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a key or unique constraint
        // replaces it instead of failing the insert. The 22 placeholders match bind indices 1 to
        // 22, and the first is wrapped in nullif so an id of 0 becomes NULL.
        return "INSERT OR REPLACE INTO `CacheSegment` (`id`,`pnrREF`,`surname`,`fareType`,`lastUpdateTime`,`legId`,`segmentId`,`originCode`,`originName`,`destinationCode`,`destinationName`,`departureTime`,`departureTimeZone`,`arrivalTime`,`arrivalTimeZone`,`airlineCode`,`marketingCode`,`airlineFlightNumber`,`tripDuration`,`stopoverDuration`,`isIxtabexUk`,`operatingAirLineName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Matches with LIKE, not equality, so % and _ in the argument act as wildcards, and SQLite's
    // LIKE ignores ASCII case by default. For example, the argument AB% removes every row whose
    // pnrREF starts with ab in any case.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM CacheSegment WHERE pnrREF like ?";
        return _query;
      }
    };
    // Removes every row with no condition; there is no parameter to bind.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM CacheSegment";
        return _query;
      }
    };
  }

  /**
   * Reports that this DAO needs no converter instances passed in; RoomConverters is only reached
   * through its static methods.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the whole array in one transaction and returns one row id per element, in the same
   * order as the input array. If any insert throws, setTransactionSuccessful is skipped, so
   * endTransaction rolls back every row inserted by this call.
   */
  @Override
  public long[] insertCacheFlights(final CacheSegment[] segment) {
    // Checks that this blocking call is not made inside a suspending transaction, before it starts
    // a transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfCacheSegment.insertAndReturnIdsArray(segment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows whose pnrREF matches the given LIKE pattern. A null argument is bound as NULL,
   * and because LIKE NULL never evaluates to true, no rows are deleted.
   */
  @Override
  public void delete(final String pnrref) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the outer finally hands it back even when the delete or
    // the transaction fails, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (pnrref == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pnrref);
    }
    try {
      // The transaction is opened inside the try that releases the statement, so a failure while
      // opening the transaction still returns the statement to the shared pool.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Empties the table inside its own transaction, using the same acquire, execute and release
   * order as the pattern delete.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a Flowable that runs the query when first subscribed and again each time Room marks
   * the CacheSegment table as changed, emitting a fresh array of every segment sorted by pnrREF.
   * An empty table gives an empty array, not null.
   */
  @Override
  public Flowable<CacheSegment[]> getAllCacheSegments() {
    final String _sql = "SELECT * FROM CacheSegment ORDER BY pnrREF";
    // The query is built once for the life of the Flowable and reused on every re-run; it is
    // released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The second argument is false, so each query runs outside a transaction, and the table name
    // array is what ties re-runs to writes on CacheSegment.
    return RxRoom.createFlowable(__db, false, new String[]{"CacheSegment"}, new Callable<CacheSegment[]>() {
      @Override
      @SuppressWarnings("unchecked")
      public CacheSegment[] call() throws Exception {
        // Runs the query again on each emission; the cursor belongs to that single run and is
        // closed in the finally block below.
        final Cursor _cursor = DBUtil.query(CacheDAO_Impl.this.__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so SELECT * keeps working if the table's
          // column order changes; a missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPnrREF = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrREF");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfFareType = CursorUtil.getColumnIndexOrThrow(_cursor, "fareType");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfLegId = CursorUtil.getColumnIndexOrThrow(_cursor, "legId");
          final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentId");
          final int _cursorIndexOfOriginCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originCode");
          final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "originName");
          final int _cursorIndexOfDestinationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCode");
          final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
          final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
          final int _cursorIndexOfDepartureTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeZone");
          final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTime");
          final int _cursorIndexOfArrivalTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeZone");
          final int _cursorIndexOfAirlineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineCode");
          final int _cursorIndexOfMarketingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingCode");
          final int _cursorIndexOfAirlineFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineFlightNumber");
          final int _cursorIndexOfTripDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tripDuration");
          final int _cursorIndexOfStopoverDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "stopoverDuration");
          final int _cursorIndexOfIsIxtabexUk = CursorUtil.getColumnIndexOrThrow(_cursor, "isIxtabexUk");
          final int _cursorIndexOfOperatingAirLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingAirLineName");
          // The array is sized to the row count before the loop, and _index fills it in cursor
          // order, so with three rows it holds elements 0, 1 and 2 in pnrREF order.
          final CacheSegment[] _result = new CacheSegment[_cursor.getCount()];
          int _index = 0;
          while(_cursor.moveToNext()) {
            final CacheSegment _item;
            _item = new CacheSegment();
            // Each row builds a new CacheSegment, copying nullable text columns as null when the
            // cell is NULL and converting typed columns back with the inverse of the converters
            // used when binding.
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfPnrREF)) {
              _item.pnrREF = null;
            } else {
              _item.pnrREF = _cursor.getString(_cursorIndexOfPnrREF);
            }
            if (_cursor.isNull(_cursorIndexOfSurname)) {
              _item.surname = null;
            } else {
              _item.surname = _cursor.getString(_cursorIndexOfSurname);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFareType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFareType);
            }
            // The stored text goes back through stringToFareType, and a NULL cell reaches the
            // converter as null.
            _item.fareType = RoomConverters.stringToFareType(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastUpdateTime);
            }
            // The update time text becomes a date again through stringToDate, the inverse of the
            // dateToString used when binding.
            _item.lastUpdateTime = RoomConverters.stringToDate(_tmp_1);
            _item.legId = _cursor.getInt(_cursorIndexOfLegId);
            _item.segmentId = _cursor.getInt(_cursorIndexOfSegmentId);
            if (_cursor.isNull(_cursorIndexOfOriginCode)) {
              _item.originCode = null;
            } else {
              _item.originCode = _cursor.getString(_cursorIndexOfOriginCode);
            }
            if (_cursor.isNull(_cursorIndexOfOriginName)) {
              _item.originName = null;
            } else {
              _item.originName = _cursor.getString(_cursorIndexOfOriginName);
            }
            if (_cursor.isNull(_cursorIndexOfDestinationCode)) {
              _item.destinationCode = null;
            } else {
              _item.destinationCode = _cursor.getString(_cursorIndexOfDestinationCode);
            }
            if (_cursor.isNull(_cursorIndexOfDestinationName)) {
              _item.destinationName = null;
            } else {
              _item.destinationName = _cursor.getString(_cursorIndexOfDestinationName);
            }
            if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
              _item.departureTime = null;
            } else {
              _item.departureTime = _cursor.getString(_cursorIndexOfDepartureTime);
            }
            if (_cursor.isNull(_cursorIndexOfDepartureTimeZone)) {
              _item.departureTimeZone = null;
            } else {
              _item.departureTimeZone = _cursor.getString(_cursorIndexOfDepartureTimeZone);
            }
            if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
              _item.arrivalTime = null;
            } else {
              _item.arrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
            }
            if (_cursor.isNull(_cursorIndexOfArrivalTimeZone)) {
              _item.arrivalTimeZone = null;
            } else {
              _item.arrivalTimeZone = _cursor.getString(_cursorIndexOfArrivalTimeZone);
            }
            if (_cursor.isNull(_cursorIndexOfAirlineCode)) {
              _item.airlineCode = null;
            } else {
              _item.airlineCode = _cursor.getString(_cursorIndexOfAirlineCode);
            }
            if (_cursor.isNull(_cursorIndexOfMarketingCode)) {
              _item.marketingCode = null;
            } else {
              _item.marketingCode = _cursor.getString(_cursorIndexOfMarketingCode);
            }
            if (_cursor.isNull(_cursorIndexOfAirlineFlightNumber)) {
              _item.airlineFlightNumber = null;
            } else {
              _item.airlineFlightNumber = _cursor.getString(_cursorIndexOfAirlineFlightNumber);
            }
            if (_cursor.isNull(_cursorIndexOfTripDuration)) {
              _item.tripDuration = null;
            } else {
              _item.tripDuration = _cursor.getString(_cursorIndexOfTripDuration);
            }
            // The stopover column is read with getLong and passed to longToDate, matching the
            // dateToLong used when binding.
            _item.stopoverDuration = RoomConverters.longToDate(_cursor.getLong(_cursorIndexOfStopoverDuration));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsIxtabexUk);
            // Any nonzero stored value counts as true, so 1 reads back as true and 0 reads back as
            // false.
            _item.isIxtabexUk = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfOperatingAirLineName)) {
              _item.operatingAirLineName = null;
            } else {
              _item.operatingAirLineName = _cursor.getString(_cursorIndexOfOperatingAirLineName);
            }
            _result[_index] = _item;
            _index++;
          }
          return _result;
        } finally {
          // Closing here in a finally block frees the cursor after each emission, whether the row
          // mapping succeeds or throws.
          _cursor.close();
        }
      }

      // Releases the shared query only when the callable is finalized, because every re-run of the
      // Flowable needs the query to stay alive until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the segments whose pnrREF exactly equals pnr, and emits again on each change to the
   * table. Unlike delete, this uses == and not LIKE, so wildcard characters match only themselves.
   */
  @Override
  public Flowable<CacheSegment[]> getCacheSegments(final String pnr) {
    // The argument is bound once here, before the Flowable exists, so every re-run looks up the
    // same pnr; a null pnr is bound as NULL, which == never matches, so each emission is an empty
    // array.
    final String _sql = "SELECT * FROM CacheSegment WHERE pnrREF == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pnr);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"CacheSegment"}, new Callable<CacheSegment[]>() {
      @Override
      @SuppressWarnings("unchecked")
      public CacheSegment[] call() throws Exception {
        // The mapping below follows the same column-by-column steps as getAllCacheSegments, but
        // the rows come back in no ORDER BY order.
        final Cursor _cursor = DBUtil.query(CacheDAO_Impl.this.__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPnrREF = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrREF");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfFareType = CursorUtil.getColumnIndexOrThrow(_cursor, "fareType");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
          final int _cursorIndexOfLegId = CursorUtil.getColumnIndexOrThrow(_cursor, "legId");
          final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentId");
          final int _cursorIndexOfOriginCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originCode");
          final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "originName");
          final int _cursorIndexOfDestinationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCode");
          final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
          final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
          final int _cursorIndexOfDepartureTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeZone");
          final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTime");
          final int _cursorIndexOfArrivalTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeZone");
          final int _cursorIndexOfAirlineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineCode");
          final int _cursorIndexOfMarketingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingCode");
          final int _cursorIndexOfAirlineFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineFlightNumber");
          final int _cursorIndexOfTripDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tripDuration");
          final int _cursorIndexOfStopoverDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "stopoverDuration");
          final int _cursorIndexOfIsIxtabexUk = CursorUtil.getColumnIndexOrThrow(_cursor, "isIxtabexUk");
          final int _cursorIndexOfOperatingAirLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingAirLineName");
          final CacheSegment[] _result = new CacheSegment[_cursor.getCount()];
          int _index = 0;
          while(_cursor.moveToNext()) {
            final CacheSegment _item;
            _item = new CacheSegment();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfPnrREF)) {
              _item.pnrREF = null;
            } else {
              _item.pnrREF = _cursor.getString(_cursorIndexOfPnrREF);
            }
            if (_cursor.isNull(_cursorIndexOfSurname)) {
              _item.surname = null;
            } else {
              _item.surname = _cursor.getString(_cursorIndexOfSurname);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFareType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFareType);
            }
            _item.fareType = RoomConverters.stringToFareType(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLastUpdateTime);
            }
            _item.lastUpdateTime = RoomConverters.stringToDate(_tmp_1);
            _item.legId = _cursor.getInt(_cursorIndexOfLegId);
            _item.segmentId = _cursor.getInt(_cursorIndexOfSegmentId);
            if (_cursor.isNull(_cursorIndexOfOriginCode)) {
              _item.originCode = null;
            } else {
              _item.originCode = _cursor.getString(_cursorIndexOfOriginCode);
            }
            if (_cursor.isNull(_cursorIndexOfOriginName)) {
              _item.originName = null;
            } else {
              _item.originName = _cursor.getString(_cursorIndexOfOriginName);
            }
            if (_cursor.isNull(_cursorIndexOfDestinationCode)) {
              _item.destinationCode = null;
            } else {
              _item.destinationCode = _cursor.getString(_cursorIndexOfDestinationCode);
            }
            if (_cursor.isNull(_cursorIndexOfDestinationName)) {
              _item.destinationName = null;
            } else {
              _item.destinationName = _cursor.getString(_cursorIndexOfDestinationName);
            }
            if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
              _item.departureTime = null;
            } else {
              _item.departureTime = _cursor.getString(_cursorIndexOfDepartureTime);
            }
            if (_cursor.isNull(_cursorIndexOfDepartureTimeZone)) {
              _item.departureTimeZone = null;
            } else {
              _item.departureTimeZone = _cursor.getString(_cursorIndexOfDepartureTimeZone);
            }
            if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
              _item.arrivalTime = null;
            } else {
              _item.arrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
            }
            if (_cursor.isNull(_cursorIndexOfArrivalTimeZone)) {
              _item.arrivalTimeZone = null;
            } else {
              _item.arrivalTimeZone = _cursor.getString(_cursorIndexOfArrivalTimeZone);
            }
            if (_cursor.isNull(_cursorIndexOfAirlineCode)) {
              _item.airlineCode = null;
            } else {
              _item.airlineCode = _cursor.getString(_cursorIndexOfAirlineCode);
            }
            if (_cursor.isNull(_cursorIndexOfMarketingCode)) {
              _item.marketingCode = null;
            } else {
              _item.marketingCode = _cursor.getString(_cursorIndexOfMarketingCode);
            }
            if (_cursor.isNull(_cursorIndexOfAirlineFlightNumber)) {
              _item.airlineFlightNumber = null;
            } else {
              _item.airlineFlightNumber = _cursor.getString(_cursorIndexOfAirlineFlightNumber);
            }
            if (_cursor.isNull(_cursorIndexOfTripDuration)) {
              _item.tripDuration = null;
            } else {
              _item.tripDuration = _cursor.getString(_cursorIndexOfTripDuration);
            }
            _item.stopoverDuration = RoomConverters.longToDate(_cursor.getLong(_cursorIndexOfStopoverDuration));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsIxtabexUk);
            _item.isIxtabexUk = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfOperatingAirLineName)) {
              _item.operatingAirLineName = null;
            } else {
              _item.operatingAirLineName = _cursor.getString(_cursorIndexOfOperatingAirLineName);
            }
            _result[_index] = _item;
            _index++;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the bound query lives on for the next table
          // change.
          _cursor.close();
        }
      }

      // The query is released only here, once the Flowable's callable is finalized, so re-runs can
      // keep using it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same exact-match query once, blocking on the caller's thread, and returns the array
   * directly with no updates afterwards. With no match, or with a null pnr, it returns an empty
   * array.
   */
  @Override
  public CacheSegment[] getCacheSegmentsSync(final String pnr) {
    final String _sql = "SELECT * FROM CacheSegment WHERE pnrREF == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pnr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pnr);
    }
    // The check comes after binding but before the query runs, so a call made from a suspending
    // transaction fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPnrREF = CursorUtil.getColumnIndexOrThrow(_cursor, "pnrREF");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfFareType = CursorUtil.getColumnIndexOrThrow(_cursor, "fareType");
      final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
      final int _cursorIndexOfLegId = CursorUtil.getColumnIndexOrThrow(_cursor, "legId");
      final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentId");
      final int _cursorIndexOfOriginCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originCode");
      final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "originName");
      final int _cursorIndexOfDestinationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationCode");
      final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationName");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTime");
      final int _cursorIndexOfDepartureTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "departureTimeZone");
      final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTime");
      final int _cursorIndexOfArrivalTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalTimeZone");
      final int _cursorIndexOfAirlineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineCode");
      final int _cursorIndexOfMarketingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingCode");
      final int _cursorIndexOfAirlineFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineFlightNumber");
      final int _cursorIndexOfTripDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tripDuration");
      final int _cursorIndexOfStopoverDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "stopoverDuration");
      final int _cursorIndexOfIsIxtabexUk = CursorUtil.getColumnIndexOrThrow(_cursor, "isIxtabexUk");
      final int _cursorIndexOfOperatingAirLineName = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingAirLineName");
      // The array length comes from the row count, and the loop fills each slot in turn, using the
      // same column conversions as the Flowable versions.
      final CacheSegment[] _result = new CacheSegment[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final CacheSegment _item;
        _item = new CacheSegment();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPnrREF)) {
          _item.pnrREF = null;
        } else {
          _item.pnrREF = _cursor.getString(_cursorIndexOfPnrREF);
        }
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _item.surname = null;
        } else {
          _item.surname = _cursor.getString(_cursorIndexOfSurname);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFareType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFareType);
        }
        _item.fareType = RoomConverters.stringToFareType(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLastUpdateTime);
        }
        _item.lastUpdateTime = RoomConverters.stringToDate(_tmp_1);
        _item.legId = _cursor.getInt(_cursorIndexOfLegId);
        _item.segmentId = _cursor.getInt(_cursorIndexOfSegmentId);
        if (_cursor.isNull(_cursorIndexOfOriginCode)) {
          _item.originCode = null;
        } else {
          _item.originCode = _cursor.getString(_cursorIndexOfOriginCode);
        }
        if (_cursor.isNull(_cursorIndexOfOriginName)) {
          _item.originName = null;
        } else {
          _item.originName = _cursor.getString(_cursorIndexOfOriginName);
        }
        if (_cursor.isNull(_cursorIndexOfDestinationCode)) {
          _item.destinationCode = null;
        } else {
          _item.destinationCode = _cursor.getString(_cursorIndexOfDestinationCode);
        }
        if (_cursor.isNull(_cursorIndexOfDestinationName)) {
          _item.destinationName = null;
        } else {
          _item.destinationName = _cursor.getString(_cursorIndexOfDestinationName);
        }
        if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
          _item.departureTime = null;
        } else {
          _item.departureTime = _cursor.getString(_cursorIndexOfDepartureTime);
        }
        if (_cursor.isNull(_cursorIndexOfDepartureTimeZone)) {
          _item.departureTimeZone = null;
        } else {
          _item.departureTimeZone = _cursor.getString(_cursorIndexOfDepartureTimeZone);
        }
        if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
          _item.arrivalTime = null;
        } else {
          _item.arrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
        }
        if (_cursor.isNull(_cursorIndexOfArrivalTimeZone)) {
          _item.arrivalTimeZone = null;
        } else {
          _item.arrivalTimeZone = _cursor.getString(_cursorIndexOfArrivalTimeZone);
        }
        if (_cursor.isNull(_cursorIndexOfAirlineCode)) {
          _item.airlineCode = null;
        } else {
          _item.airlineCode = _cursor.getString(_cursorIndexOfAirlineCode);
        }
        if (_cursor.isNull(_cursorIndexOfMarketingCode)) {
          _item.marketingCode = null;
        } else {
          _item.marketingCode = _cursor.getString(_cursorIndexOfMarketingCode);
        }
        if (_cursor.isNull(_cursorIndexOfAirlineFlightNumber)) {
          _item.airlineFlightNumber = null;
        } else {
          _item.airlineFlightNumber = _cursor.getString(_cursorIndexOfAirlineFlightNumber);
        }
        if (_cursor.isNull(_cursorIndexOfTripDuration)) {
          _item.tripDuration = null;
        } else {
          _item.tripDuration = _cursor.getString(_cursorIndexOfTripDuration);
        }
        _item.stopoverDuration = RoomConverters.longToDate(_cursor.getLong(_cursorIndexOfStopoverDuration));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsIxtabexUk);
        _item.isIxtabexUk = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfOperatingAirLineName)) {
          _item.operatingAirLineName = null;
        } else {
          _item.operatingAirLineName = _cursor.getString(_cursorIndexOfOperatingAirLineName);
        }
        _result[_index] = _item;
        _index++;
      }
      return _result;
    } finally {
      // Nothing outlives this call, so the cursor and the query are both released here, in the
      // finally block, whatever the outcome.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the rows whose pnrREF equals any entry in the list, using exact IN matching and not
   * LIKE. The statement is compiled fresh on each call, because the number of placeholders depends
   * on the list size.
   */
  @Override
  public void delete(final List<String> pnrsList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM CacheSegment WHERE pnrREF in (");
    // A null list still gets one placeholder, which is bound to NULL below, so the delete matches
    // no rows instead of producing invalid SQL.
    final int _inputSize = pnrsList == null ? 1 : pnrsList.size();
    // Adds one placeholder per entry; a list of three references gives DELETE FROM CacheSegment
    // WHERE pnrREF in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (pnrsList == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binds the entries to placeholders 1 upward in list order; a null entry is bound as NULL
      // and so matches no row.
      for (String _item : pnrsList) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The delete runs inside its own transaction, which commits only if executeUpdateDelete
    // returns normally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
