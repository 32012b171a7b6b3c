/*
 * Gives suspend-style access to the Airport table and its joins with Country, Relation,
 * Coordinates and RecentSearch over one RoomDatabase. Writes go through adapters and a shared
 * DELETE statement built once in the constructor; each write runs inside CoroutinesRoom.execute
 * and its own begin/commit/end transaction, so a thrown exception rolls the change back. Reads
 * build a SQL string, take a pooled RoomSQLiteQuery, bind arguments by position, run it off the
 * caller with a cancellation signal, and map each cursor row into AirportWithCountryData. The
 * cursor is closed and the query released in finally. Most reads share a "selection" filter: an
 * empty string keeps every airport, otherwise only airports whose code occurs inside the selection
 * string.
 */
package com.ixtabex.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.ixtabex.data.local.dao.model.Airport;
import com.ixtabex.module.airportSelection.domain.AirportWithCountry.AirportWithCountryData;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class AirportDao_Impl implements AirportDao {
  /**
   * The one database that every adapter, shared statement and query in this class runs against.
   * Transactions opened here nest inside the one CoroutinesRoom.execute starts for writes.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR IGNORE text and binds the five Airport columns. The three insert overloads
   * use it.
   */
  private final EntityInsertionAdapter<Airport> __insertionAdapterOfAirport;

  /**
   * Deletes by _id alone, so only the entity's id matters when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<Airport> __deletionAdapterOfAirport;

  /**
   * Rewrites every column of the row whose _id equals the entity's id. The three update overloads
   * use it.
   */
  private final EntityDeletionOrUpdateAdapter<Airport> __updateAdapterOfAirport;

  /**
   * One reusable compiled "DELETE FROM Airport". It must be acquired and released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter and the shared statement up front. Later calls only bind values and
   * execute, so the SQL text here must stay in step with the bind methods' parameter positions.
   */
  public AirportDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAirport = new EntityInsertionAdapter<Airport>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes a conflicting row a silent no-op instead of an error. nullif turns an id
        // of 0 into NULL, so a fresh Airport with id 0 is inserted without an explicit key instead
        // of with key 0.
        return "INSERT OR IGNORE INTO `Airport` (`_id`,`code`,`countryCode`,`meaning`,`orderType`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Airport entity) {
        // Binding positions run from 1 and follow the column list in createQuery: _id, code,
        // countryCode, meaning, orderType.
        statement.bindLong(1, entity.getId());
        // Each nullable string is checked, because bindString rejects null and a missing value
        // must become SQL NULL through bindNull.
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCountryCode());
        }
        if (entity.getMeaning() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMeaning());
        }
        // orderType is an int and is widened to long for binding. Being primitive, it needs no
        // null check.
        statement.bindLong(5, entity.getOrderType());
      }
    };
    this.__deletionAdapterOfAirport = new EntityDeletionOrUpdateAdapter<Airport>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the primary key identifies the row. An entity whose id matches nothing deletes 0
        // rows.
        return "DELETE FROM `Airport` WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Airport entity) {
        // The id is the only parameter, so the other fields of the entity never affect the delete.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAirport = new EntityDeletionOrUpdateAdapter<Airport>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate key, abort the statement with
        // an exception, and the surrounding transaction then rolls back. _id is in the SET list
        // too, so it is rewritten with its own value.
        return "UPDATE OR ABORT `Airport` SET `_id` = ?,`code` = ?,`countryCode` = ?,`meaning` = ?,`orderType` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Airport entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getCountryCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCountryCode());
        }
        if (entity.getMeaning() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMeaning());
        }
        statement.bindLong(5, entity.getOrderType());
        // The WHERE key is the same id bound at position 1, so the update only touches an existing
        // row with that id and never moves a row to a new key.
        statement.bindLong(6, entity.getId());
      }
    };
    // Shared so that repeated deleteAll calls reuse one compiled statement rather than compiling
    // it each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Airport";
        return _query;
      }
    };
  }

  /**
   * No type converters are involved, because every bound and read column is a plain string, long
   * or double.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Empties the whole Airport table and resumes the caller with Unit once it commits. The true
   * flag asks CoroutinesRoom to run the work as a transaction.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The acquired statement is only for this call until it is released. The outer try
        // guarantees the release even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // The transaction is opened after acquiring, so that the inner finally ends the
          // transaction before the outer finally releases the statement.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits. If executeUpdateDelete
            // throws, this line is skipped and endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing returns the statement to its holder so the next deleteAll can reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Lists every airport that has a matching Country row, optionally limited by selection, sorted
   * by airport meaning. The inner join drops airports whose countryCode matches no Country.code.
   */
  @Override
  public Object getAll(final String selection,
      final Continuation<? super List<AirportWithCountryData>> $completion) {
    // instr(selection, airportCode) > 0 tests whether the code occurs anywhere in the selection
    // string. For example, selection "MAD,BCN" keeps MAD and BCN and drops LHR. A null selection
    // makes both CASE tests NULL, so no row passes.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            Airport.code as airportCode, \n"
            + "            Airport.meaning as airportMeaning, \n"
            + "            Country.code as countryCode, \n"
            + "            Country.meaning as countryMeaning\n"
            + "        FROM Airport \n"
            + "        INNER JOIN Country ON Airport.countryCode = Country.code\n"
            + "        WHERE CASE WHEN ? = ''\n"
            + "            THEN 1\n"
            + "            ELSE instr(?, airportCode) > 0\n"
            + "            END\n"
            + "        ORDER BY Airport.meaning\n"
            + "    ";
    // The count of 2 matches the two "?" placeholders, both of which take the same selection
    // value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Positions 1 and 2 are bound separately because SQLite numbers each "?" on its own, even
    // though both hold the same value.
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 2;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    // The signal is created per call and handed to CoroutinesRoom.execute together with the query
    // work.
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    // The false flag runs the read without wrapping it in a transaction. The caller suspends until
    // the Callable returns the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AirportWithCountryData>>() {
      @Override
      @NonNull
      public List<AirportWithCountryData> call() throws Exception {
        // The null argument means no cancellation signal reaches the cursor query itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount gives the exact row count, so the list never has to grow while rows are
          // added.
          final List<AirportWithCountryData> _result = new ArrayList<AirportWithCountryData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirportWithCountryData _item;
            final String _tmpAirportCode;
            // Columns are read by fixed index 0 to 3, which must follow the SELECT order:
            // airportCode, airportMeaning, countryCode, countryMeaning. Each NULL becomes a Java
            // null instead of calling getString on it.
            if (_cursor.isNull(0)) {
              _tmpAirportCode = null;
            } else {
              _tmpAirportCode = _cursor.getString(0);
            }
            final String _tmpAirportMeaning;
            if (_cursor.isNull(1)) {
              _tmpAirportMeaning = null;
            } else {
              _tmpAirportMeaning = _cursor.getString(1);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(2)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(2);
            }
            final String _tmpCountryMeaning;
            if (_cursor.isNull(3)) {
              _tmpCountryMeaning = null;
            } else {
              _tmpCountryMeaning = _cursor.getString(3);
            }
            // Constructor arguments are in the order code, meaning, country code, country meaning.
            _item = new AirportWithCountryData(_tmpAirportCode,_tmpAirportMeaning,_tmpCountryCode,_tmpCountryMeaning);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even if reading a row throws.
          // The query must not be touched after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Lists the airports reachable from originCode through a Relation row whose fromCode equals
   * originCode, with their country and the selection filter, sorted by airport meaning.
   */
  @Override
  public Object getByDestination(final String originCode, final String selection,
      final Continuation<? super List<AirportWithCountryData>> $completion) {
    // Both CASE filters test the selection against the same code, because the join makes
    // Relation.toCode equal to Airport.code. Each filter keeps a row when selection is empty or
    // contains that code.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            Airport.code as airportCode, \n"
            + "            Airport.meaning as airportMeaning, \n"
            + "            Country.code as countryCode, \n"
            + "            Country.meaning as countryMeaning    \n"
            + "        FROM Airport\n"
            + "        INNER JOIN Relation ON Airport.code = Relation.toCode\n"
            + "        INNER JOIN Country ON Airport.countryCode = Country.code\n"
            + "        WHERE fromCode = ?\n"
            + "            AND CASE WHEN ? = ''\n"
            + "                THEN 1\n"
            + "                ELSE instr(?, toCode) > 0\n"
            + "                END\n"
            + "            AND CASE WHEN ? = ''\n"
            + "                THEN 1\n"
            + "                ELSE instr(?, airportCode) > 0\n"
            + "                END\n"
            + "        ORDER BY airportMeaning ASC    \n"
            + "    ";
    // Five placeholders: position 1 takes originCode, and positions 2 to 5 all take selection,
    // because each CASE uses it twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (originCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, originCode);
    }
    // A null originCode binds NULL, and "fromCode = NULL" is never true, so such a call returns an
    // empty list.
    _argIndex = 2;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 3;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 4;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 5;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AirportWithCountryData>>() {
      @Override
      @NonNull
      public List<AirportWithCountryData> call() throws Exception {
        // Reading and cleanup follow the same fixed column order and finally block as getAll.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AirportWithCountryData> _result = new ArrayList<AirportWithCountryData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirportWithCountryData _item;
            final String _tmpAirportCode;
            if (_cursor.isNull(0)) {
              _tmpAirportCode = null;
            } else {
              _tmpAirportCode = _cursor.getString(0);
            }
            final String _tmpAirportMeaning;
            if (_cursor.isNull(1)) {
              _tmpAirportMeaning = null;
            } else {
              _tmpAirportMeaning = _cursor.getString(1);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(2)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(2);
            }
            final String _tmpCountryMeaning;
            if (_cursor.isNull(3)) {
              _tmpCountryMeaning = null;
            } else {
              _tmpCountryMeaning = _cursor.getString(3);
            }
            _item = new AirportWithCountryData(_tmpAirportCode,_tmpAirportMeaning,_tmpCountryCode,_tmpCountryMeaning);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the recently searched destinations from originCode, newest first. The limit caps how
   * many rows the inner query picks, not how many rows come back.
   */
  @Override
  public Object getByDestinationRecent(final String originCode, final String selection,
      final int limit,
      final Continuation<? super List<AirportWithCountryData>> $completion) {
    // The subquery picks up to LIMIT destination codes that are reachable from originCode, appear
    // in RecentSearch and pass the selection filter, newest timestamp first. Duplicates count
    // toward the limit: with limit 3 and searches for MAD at t3 and t2 and BCN at t1, the IN set
    // holds only MAD and BCN. The outer query then returns one row per distinct timestamp of each
    // code, so MAD appears twice.
    final String _sql = "\n"
            + "        SELECT DISTINCT \n"
            + "            Airport.code as airportCode, \n"
            + "            Airport.meaning as airportMeaning, \n"
            + "            Country.code as countryCode, \n"
            + "            Country.meaning as countryMeaning,\n"
            + "            timestamp\n"
            + "        FROM Airport\n"
            + "        INNER JOIN Relation ON Airport.code = Relation.toCode\n"
            + "        INNER JOIN Country ON Airport.countryCode = Country.code\n"
            + "        INNER JOIN RecentSearch ON Airport.code = RecentSearch.airport\n"
            + "        WHERE Airport.code IN (\n"
            + "            SELECT a2.code\n"
            + "            FROM Airport AS a1\n"
            + "            INNER JOIN Relation ON a1.code = Relation.fromCode\n"
            + "            INNER JOIN Airport AS a2 ON a2.code = Relation.toCode\n"
            + "            INNER JOIN RecentSearch ON toCode = RecentSearch.airport\n"
            + "            INNER JOIN Country ON a2.countryCode = Country.code\n"
            + "            WHERE fromCode = ?\n"
            + "                AND CASE WHEN ? = ''\n"
            + "                    THEN 1\n"
            + "                    ELSE instr(?, toCode) > 0\n"
            + "                    END\n"
            + "                AND CASE WHEN ? = ''\n"
            + "                    THEN 1\n"
            + "                    ELSE instr(?, airportCode) > 0\n"
            + "                    END\n"
            + "            ORDER BY timestamp DESC\n"
            + "            LIMIT ?\n"
            + "        )\n"
            + "        ORDER BY timestamp DESC\n"
            + "    ";
    // Six placeholders: originCode, then selection four times, then the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (originCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, originCode);
    }
    _argIndex = 2;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 3;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 4;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 5;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 6;
    // The limit is bound as a long. A negative value means no limit in SQLite.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AirportWithCountryData>>() {
      @Override
      @NonNull
      public List<AirportWithCountryData> call() throws Exception {
        // Only indexes 0 to 3 are read. The timestamp column at index 4 only serves DISTINCT and
        // ORDER BY.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AirportWithCountryData> _result = new ArrayList<AirportWithCountryData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirportWithCountryData _item;
            final String _tmpAirportCode;
            if (_cursor.isNull(0)) {
              _tmpAirportCode = null;
            } else {
              _tmpAirportCode = _cursor.getString(0);
            }
            final String _tmpAirportMeaning;
            if (_cursor.isNull(1)) {
              _tmpAirportMeaning = null;
            } else {
              _tmpAirportMeaning = _cursor.getString(1);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(2)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(2);
            }
            final String _tmpCountryMeaning;
            if (_cursor.isNull(3)) {
              _tmpCountryMeaning = null;
            } else {
              _tmpCountryMeaning = _cursor.getString(3);
            }
            _item = new AirportWithCountryData(_tmpAirportCode,_tmpAirportMeaning,_tmpCountryCode,_tmpCountryMeaning);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns up to limit airports that have coordinates, nearest first by a weighted squared
   * distance from latitude and longitude, optionally limited by selection.
   */
  @Override
  public Object getByLocation(final double latitude, final double longitude, final double correction,
      final String selection, final int limit,
      final Continuation<? super List<AirportWithCountryData>> $completion) {
    // The sort key is (lat - latitude)² + (lon - longitude)² × correction. For example, an airport
    // at 41, 2 seen from 40, 0 with correction 0.5 scores 1 + 4 × 0.5 = 3. The inner join with
    // Coordinates drops airports that have no coordinates.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            Airport.code as airportCode, \n"
            + "            Airport.meaning as airportMeaning, \n"
            + "            Country.code as countryCode, \n"
            + "            Country.meaning as countryMeaning\n"
            + "        FROM Airport \n"
            + "        INNER JOIN Coordinates ON Airport.code = Coordinates.code \n"
            + "        INNER JOIN Country ON Airport.countryCode = Country.code\n"
            + "        WHERE CASE WHEN ? = ''\n"
            + "            THEN 1\n"
            + "            ELSE instr(?, airportCode) > 0\n"
            + "            END\n"
            + "        ORDER BY ((latitude - ?) * (latitude - ?) + \n"
            + "                 (longitude - ?) * (longitude - ?) * \n"
            + "                 ?) \n"
            + "        LIMIT ?\n"
            + "    ";
    // Eight placeholders: selection twice, latitude twice, longitude twice, correction, then
    // limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 2;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 3;
    // Latitude is bound at positions 3 and 4 because each (latitude - ?) factor of the square has
    // its own placeholder.
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 7;
    // Correction only scales the longitude term. A value of 1 gives plain squared Euclidean
    // distance in degrees.
    _statement.bindDouble(_argIndex, correction);
    _argIndex = 8;
    // A negative limit removes the cap, and a limit of 0 returns an empty list.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AirportWithCountryData>>() {
      @Override
      @NonNull
      public List<AirportWithCountryData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AirportWithCountryData> _result = new ArrayList<AirportWithCountryData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirportWithCountryData _item;
            final String _tmpAirportCode;
            if (_cursor.isNull(0)) {
              _tmpAirportCode = null;
            } else {
              _tmpAirportCode = _cursor.getString(0);
            }
            final String _tmpAirportMeaning;
            if (_cursor.isNull(1)) {
              _tmpAirportMeaning = null;
            } else {
              _tmpAirportMeaning = _cursor.getString(1);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(2)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(2);
            }
            final String _tmpCountryMeaning;
            if (_cursor.isNull(3)) {
              _tmpCountryMeaning = null;
            } else {
              _tmpCountryMeaning = _cursor.getString(3);
            }
            _item = new AirportWithCountryData(_tmpAirportCode,_tmpAirportMeaning,_tmpCountryCode,_tmpCountryMeaning);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Searches destinations reachable from any origin whose code matches the fromAirportCode LIKE
   * pattern. The two UNION ALL branches exclude each other through the queryExact checks: if
   * queryExact names a country case-insensitively, only the second branch returns rows, listing
   * that country's airports; otherwise the first branch matches queryRegex against airport code,
   * airport meaning or country meaning.
   */
  @Override
  public Object search(final String fromAirportCode, final String queryRegex, final String queryExact,
      final String selection,
      final Continuation<? super List<AirportWithCountryData>> $completion) {
    // queryRegex and fromAirportCode are LIKE patterns, so "%" and "_" act as wildcards; for
    // example "%mad%" matches any code or meaning containing "mad". ORDER BY 3 sorts the combined
    // result by country meaning, because that is the third selected column here. DISTINCT works
    // within each branch, which is enough because at most one branch yields rows.
    final String _sql = "\n"
            + "        SELECT DISTINCT \n"
            + "            Airport.code AS airportCode,\n"
            + "            Airport.meaning AS airportMeaning,\n"
            + "            Country.meaning AS countryMeaning,\n"
            + "            Country.code AS countryCode\n"
            + "        FROM Airport\n"
            + "        INNER JOIN Relation ON Airport.code = Relation.toCode\n"
            + "        INNER JOIN Country ON Airport.countryCode = Country.code\n"
            + "        WHERE \n"
            + "            CASE WHEN ? = ''\n"
            + "                 THEN 1\n"
            + "                 ELSE instr(?, airportCode) > 0\n"
            + "                 END\n"
            + "            AND fromCode LIKE ?\n"
            + "            AND (Airport.code LIKE ? \n"
            + "            OR Airport.meaning LIKE ? \n"
            + "            OR Country.meaning LIKE ? \n"
            + "        )\n"
            + "        AND NOT EXISTS (\n"
            + "            SELECT *\n"
            + "            FROM Country\n"
            + "            WHERE meaning = ?  COLLATE NOCASE\n"
            + "        ) \n"
            + "        \n"
            + "        UNION ALL\n"
            + "        \n"
            + "        SELECT DISTINCT \n"
            + "            Airport.code AS airportCode,\n"
            + "            Airport.meaning AS airportMeaning,\n"
            + "            Country.meaning AS countryMeaning,\n"
            + "            Country.code AS countryCode\n"
            + "        FROM Airport\n"
            + "        INNER JOIN Relation ON Airport.code = Relation.toCode\n"
            + "        INNER JOIN Country ON Airport.countryCode = Country.code\n"
            + "        WHERE \n"
            + "            CASE WHEN ? = ''\n"
            + "                 THEN 1\n"
            + "                 ELSE instr(?, airportCode) > 0\n"
            + "                 END\n"
            + "            AND fromCode LIKE ? \n"
            + "            AND Country.meaning = ? COLLATE NOCASE\n"
            + "            AND EXISTS (  \n"
            + "                SELECT *\n"
            + "                FROM Country\n"
            + "                WHERE meaning = ? COLLATE NOCASE\n"
            + "            ) \n"
            + "        ORDER BY 3\n"
            + "    ";
    // Twelve placeholders, bound in the order they appear in the SQL across both branches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 2;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    // Position 3 is the first branch's fromCode LIKE pattern, and position 10 repeats it for the
    // second branch.
    _argIndex = 3;
    if (fromAirportCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromAirportCode);
    }
    // Positions 4 to 6 all take queryRegex, one for each column it is matched against.
    _argIndex = 4;
    if (queryRegex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryRegex);
    }
    _argIndex = 5;
    if (queryRegex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryRegex);
    }
    _argIndex = 6;
    if (queryRegex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryRegex);
    }
    // Position 7 feeds the NOT EXISTS test. A null queryExact matches no Country row, so NOT
    // EXISTS holds and the first branch is used.
    _argIndex = 7;
    if (queryExact == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryExact);
    }
    _argIndex = 8;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    _argIndex = 9;
    if (selection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, selection);
    }
    // The second branch starts its parameters again with selection at positions 8 and 9, just as
    // the first branch does at 1 and 2.
    _argIndex = 10;
    if (fromAirportCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromAirportCode);
    }
    // Positions 11 and 12 both take queryExact. Rows must be in the named country, and the EXISTS
    // check must see that country.
    _argIndex = 11;
    if (queryExact == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryExact);
    }
    _argIndex = 12;
    if (queryExact == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryExact);
    }
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AirportWithCountryData>>() {
      @Override
      @NonNull
      public List<AirportWithCountryData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AirportWithCountryData> _result = new ArrayList<AirportWithCountryData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirportWithCountryData _item;
            final String _tmpAirportCode;
            if (_cursor.isNull(0)) {
              _tmpAirportCode = null;
            } else {
              _tmpAirportCode = _cursor.getString(0);
            }
            final String _tmpAirportMeaning;
            if (_cursor.isNull(1)) {
              _tmpAirportMeaning = null;
            } else {
              _tmpAirportMeaning = _cursor.getString(1);
            }
            // Here index 2 is countryMeaning and index 3 is countryCode, because this SELECT lists
            // them in the reverse order of the other queries. The reads must stay swapped to
            // match.
            final String _tmpCountryMeaning;
            if (_cursor.isNull(2)) {
              _tmpCountryMeaning = null;
            } else {
              _tmpCountryMeaning = _cursor.getString(2);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(3)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(3);
            }
            // Arguments are reordered back to the constructor's order, code, meaning, country
            // code, country meaning, despite the swapped cursor indexes.
            _item = new AirportWithCountryData(_tmpAirportCode,_tmpAirportMeaning,_tmpCountryCode,_tmpCountryMeaning);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Deletes one airport by id and returns how many rows were removed: 1 if the id existed, 0
   * otherwise.
   */
  @Override
  public Object delete(final Airport entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the affected row count for this single entity. The commit below happens
          // only if it does not throw.
          _total += __deletionAdapterOfAirport.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts one airport and returns its row id. Because of OR IGNORE, a conflicting insert changes
   * nothing, and Android then reports -1 as the id.
   */
  @Override
  public Object insert(final Airport entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The id is taken inside the transaction, before the commit, so it reflects this insert.
          final Long _result = __insertionAdapterOfAirport.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates the row whose _id matches the entity and returns the number of rows changed, 0 when no
   * row has that id.
   */
  @Override
  public Object update(final Airport entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // A constraint violation under OR ABORT throws from handle, skipping
          // setTransactionSuccessful so that endTransaction rolls back.
          _total += __updateAdapterOfAirport.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every listed airport by id inside one transaction, so either all deletes commit or
   * none do. It returns the summed row count, and an empty list yields 0.
   */
  @Override
  public Object delete(final List<? extends Airport> entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per entity and adds up the affected
          // rows.
          _total += __deletionAdapterOfAirport.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Inserts every listed airport in one transaction and returns one id per entity, in list order.
   * Ignored conflicts show up as -1 entries.
   */
  @Override
  public Object insert(final List<? extends Airport> entity,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure partway through throws before the commit, so rows inserted earlier in the
          // list are rolled back too.
          final List<Long> _result = __insertionAdapterOfAirport.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Applies the update adapter to each entity inside one transaction and returns the total number
   * of rows changed.
   */
  @Override
  public Object update(final List<? extends Airport> entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfAirport.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same as the list delete but takes an array. It is all-or-nothing within one transaction and
   * returns the summed count.
   */
  @Override
  public Object delete(final Airport[] entities, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deletionAdapterOfAirport.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Array form of the batch insert: one id per element, in array order, all committed together or
   * not at all.
   */
  @Override
  public Object insert(final Airport[] entities, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfAirport.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Array form of the batch update, returning the total number of rows changed across all
   * elements.
   */
  @Override
  public Object update(final Airport[] entities, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Entities whose id matches no row add 0 to the total and raise no error.
          _total += __updateAdapterOfAirport.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
