/*
 * Stores and reads boarding passes in a local SQLite table through Room, turning each BoardingPass
 * into a 27-value row and back. Writes go through three entity adapters and two shared statements
 * built once in the constructor. Each write method opens its own transaction inside a suspending
 * CoroutinesRoom call and commits only when its statements finish without throwing. The one-shot
 * reads copy cursor columns by name into BoardingPass objects. loadAvailableBoardingPasses joins
 * Airport twice and returns a Flow that reruns its query whenever either table changes. Every
 * method works on the one RoomDatabase passed to the constructor.
 */
package com.ixtabex.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixtabex.data.local.dao.model.BoardingPass;
import com.ixtabex.data.local.dao.model.BoardingPassWithAirport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements BoardingPassDao by mapping each method to fixed SQL. Each suspending method takes the
 * caller's Continuation and returns whatever CoroutinesRoom.execute returns, so the typed result
 * reaches the caller through the coroutine rather than as a direct return value.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BoardingPassDao_Impl implements BoardingPassDao {
  // The database that every adapter, shared statement and query below is bound to. A transaction
  // begun on it covers all statements run within the same method call.
  private final RoomDatabase __db;

  // Builds INSERT OR IGNORE rows. A row that would break a uniqueness, primary-key or NOT NULL
  // constraint is skipped without an error, and the id reported for it is -1 instead of a new row
  // id.
  private final EntityInsertionAdapter<BoardingPass> __insertionAdapterOfBoardingPass;

  // Deletes by _id alone. Every other field of the passed entity is ignored, so a BoardingPass
  // with a matching id but stale data still removes the stored row.
  private final EntityDeletionOrUpdateAdapter<BoardingPass> __deletionAdapterOfBoardingPass;

  // Rewrites all 27 columns of the row whose _id matches the entity's id. It uses OR ABORT, so a
  // constraint failure throws and undoes that statement.
  private final EntityDeletionOrUpdateAdapter<BoardingPass> __updateAdapterOfBoardingPass;

  // Reusable statement that empties the table. It is acquired and released around each deleteAll
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement with a single placeholder for the bar code. deleteWithBarCode binds that
  // placeholder again each time it acquires the statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithBarCode;

  // Only supplies SQL text and binding code. Nothing here runs a statement or opens a transaction;
  // that happens when one of the methods below is called.
  public BoardingPassDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // bind fills a compiled statement from one entity, and createQuery supplies the SQL that
    // statement is compiled from. The two must agree on placeholder positions.
    this.__insertionAdapterOfBoardingPass = new EntityInsertionAdapter<BoardingPass>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BoardingPass entity) {
        // Placeholder numbers follow the column list in createQuery, from 1 for _id through 27 for
        // tsaPreCheck. Moving a column in one place without the other stores values under the
        // wrong column. Each nullable field binds SQL NULL when it is absent.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTerminalNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTerminalNumber());
        }
        if (entity.getTicketNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTicketNumber());
        }
        if (entity.getPassengerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPassengerName());
        }
        if (entity.getFrequentFlierProgram() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFrequentFlierProgram());
        }
        if (entity.getArrivingDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getArrivingDate());
        }
        if (entity.getBoardingTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBoardingTime());
        }
        if (entity.getFrequentFlierNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFrequentFlierNumber());
        }
        if (entity.getSeatNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSeatNumber());
        }
        if (entity.getZone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getZone());
        }
        if (entity.getUkAocAirlineName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUkAocAirlineName());
        }
        if (entity.getAirlineCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAirlineCode());
        }
        if (entity.getLeavingDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLeavingDate());
        }
        if (entity.getDcsSequenceNumber() == null) {
          statement.bindNull(14);
        } else {
          // The entity's dcsSequenceNumber is written to the column spelled dcssequenceNumber, as
          // a long rather than as text. The readers below use the same spelling.
          statement.bindLong(14, entity.getDcsSequenceNumber());
        }
        if (entity.getGateNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getGateNumber());
        }
        if (entity.getToCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getToCode());
        }
        if (entity.getFrequentFlierTier() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFrequentFlierTier());
        }
        if (entity.getFlightNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFlightNumber());
        }
        if (entity.getBarCode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getBarCode());
        }
        if (entity.getBagCount() == null) {
          statement.bindNull(20);
        } else {
          // bagCount is held and stored as text, not as a number.
          statement.bindString(20, entity.getBagCount());
        }
        if (entity.getPnr() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPnr());
        }
        if (entity.getDestinationTerminalNumber() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getDestinationTerminalNumber());
        }
        if (entity.getFareType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getFareType());
        }
        if (entity.getAirlineName() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getAirlineName());
        }
        if (entity.getFromCode() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getFromCode());
        }
        if (entity.getRemark() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getRemark());
        }
        final int _tmp;
        // tsaPreCheck is a non-null boolean on this path. It is stored as 1 for true and 0 for
        // false because SQLite has no boolean column type.
        _tmp = entity.getTsaPreCheck() ? 1 : 0;
        statement.bindLong(27, _tmp);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE means a conflicting row leaves the table unchanged rather than failing the
        // call. The insert methods below show how that reaches callers, as a -1 id.
        return "INSERT OR IGNORE INTO `BoardingPass` (`_id`,`terminalNumber`,`ticketNumber`,`passengerName`,`frequentFlierProgram`,`arrivingDate`,`boardingTime`,`frequentFlierNumber`,`seatNumber`,`zone`,`ukAocAirlineName`,`airlineCode`,`leavingDate`,`dcssequenceNumber`,`gateNumber`,`toCode`,`frequentFlierTier`,`flightNumber`,`barCode`,`bagCount`,`pnr`,`destinationTerminalNumber`,`fareType`,`airlineName`,`fromCode`,`remark`,`tsaPreCheck`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfBoardingPass = new EntityDeletionOrUpdateAdapter<BoardingPass>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BoardingPass entity) {
        // A null id binds NULL. Since _id = NULL is never true in SQL, deleting a pass that has no
        // id removes nothing and reports 0 rows.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `BoardingPass` WHERE `_id` = ?";
      }
    };
    // The update adapter binds 28 values: the 27 SET columns, then the id again for the WHERE
    // clause.
    this.__updateAdapterOfBoardingPass = new EntityDeletionOrUpdateAdapter<BoardingPass>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BoardingPass entity) {
        // Positions 1 to 27 mirror the insertion binding for the SET list. Both blocks must stay
        // in step with their SQL when a column is added or reordered.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTerminalNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTerminalNumber());
        }
        if (entity.getTicketNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTicketNumber());
        }
        if (entity.getPassengerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPassengerName());
        }
        if (entity.getFrequentFlierProgram() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFrequentFlierProgram());
        }
        if (entity.getArrivingDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getArrivingDate());
        }
        if (entity.getBoardingTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getBoardingTime());
        }
        if (entity.getFrequentFlierNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFrequentFlierNumber());
        }
        if (entity.getSeatNumber() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSeatNumber());
        }
        if (entity.getZone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getZone());
        }
        if (entity.getUkAocAirlineName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUkAocAirlineName());
        }
        if (entity.getAirlineCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAirlineCode());
        }
        if (entity.getLeavingDate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLeavingDate());
        }
        if (entity.getDcsSequenceNumber() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getDcsSequenceNumber());
        }
        if (entity.getGateNumber() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getGateNumber());
        }
        if (entity.getToCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getToCode());
        }
        if (entity.getFrequentFlierTier() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getFrequentFlierTier());
        }
        if (entity.getFlightNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getFlightNumber());
        }
        if (entity.getBarCode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getBarCode());
        }
        if (entity.getBagCount() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getBagCount());
        }
        if (entity.getPnr() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPnr());
        }
        if (entity.getDestinationTerminalNumber() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getDestinationTerminalNumber());
        }
        if (entity.getFareType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getFareType());
        }
        if (entity.getAirlineName() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getAirlineName());
        }
        if (entity.getFromCode() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getFromCode());
        }
        if (entity.getRemark() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getRemark());
        }
        final int _tmp;
        _tmp = entity.getTsaPreCheck() ? 1 : 0;
        statement.bindLong(27, _tmp);
        // Placeholder 28 is the WHERE key, the same id as position 1. With a null id the WHERE
        // matches nothing and the update counts 0 rows. Setting _id to its own value leaves the
        // key unchanged.
        if (entity.getId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw from the statement. The calling transaction
        // then skips setTransactionSuccessful, so endTransaction also rolls back any earlier rows
        // written by the same batch call.
        return "UPDATE OR ABORT `BoardingPass` SET `_id` = ?,`terminalNumber` = ?,`ticketNumber` = ?,`passengerName` = ?,`frequentFlierProgram` = ?,`arrivingDate` = ?,`boardingTime` = ?,`frequentFlierNumber` = ?,`seatNumber` = ?,`zone` = ?,`ukAocAirlineName` = ?,`airlineCode` = ?,`leavingDate` = ?,`dcssequenceNumber` = ?,`gateNumber` = ?,`toCode` = ?,`frequentFlierTier` = ?,`flightNumber` = ?,`barCode` = ?,`bagCount` = ?,`pnr` = ?,`destinationTerminalNumber` = ?,`fareType` = ?,`airlineName` = ?,`fromCode` = ?,`remark` = ?,`tsaPreCheck` = ? WHERE `_id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every pass is removed. Airport rows are untouched.
        final String _query = "DELETE FROM BoardingPass";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithBarCode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The surrounding whitespace in this text does not affect SQLite. Every row whose barCode
        // equals the bound value is removed, which can be more than one row.
        final String _query = "\n"
                + "        DELETE FROM BoardingPass\n"
                + "        WHERE barCode = ? \n"
                + "        ";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BoardingPass entity, final Continuation<? super Long> $completion) {
    // The true flag marks this as a transactional write for CoroutinesRoom. The begin/end pair
    // inside the callable then scopes the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new row id, or -1 when OR IGNORE skipped the row, for example a row that
          // would break a unique constraint.
          final Long _result = __insertionAdapterOfBoardingPass.insertAndReturnId(entity);
          // Marking success before endTransaction is what commits the insert. If insertAndReturnId
          // throws, this line is skipped and the finally block rolls the transaction back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends BoardingPass> entity,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // One transaction covers the whole list. Either all inserted rows are committed, or none
        // are if an exception occurs part-way through.
        __db.beginTransaction();
        try {
          // Ids come back in the list's iteration order, one per entity, with -1 at each position
          // that OR IGNORE skipped. An empty list yields an empty result.
          final List<Long> _result = __insertionAdapterOfBoardingPass.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final BoardingPass[] entities, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Works the same way as the List overload, but the ids follow array order.
          final List<Long> _result = __insertionAdapterOfBoardingPass.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BoardingPass entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // _total starts at 0 and receives the number of rows the DELETE removed, which is 0 when
        // no row has this id.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfBoardingPass.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends BoardingPass> entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per entity and adds up the removed-row counts.
          // Passing the same pass twice removes it once, and the second run adds 0 to the total.
          _total +=__deletionAdapterOfBoardingPass.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final BoardingPass[] entities, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Array form of the batch delete. Counts add up the same way, and an empty array returns
          // 0.
          _total +=__deletionAdapterOfBoardingPass.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BoardingPass entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The result is how many rows the UPDATE changed, 0 if the id is null or not stored.
          // Nothing is inserted for an unknown id.
          _total +=__updateAdapterOfBoardingPass.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends BoardingPass> entity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Each entity is updated in turn inside one transaction. If one hits an OR ABORT
          // failure, the exception escapes and every earlier update in this call is rolled back.
          _total +=__updateAdapterOfBoardingPass.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BoardingPass[] entities, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Array version of the batch update; counts sum across entities. For example, three
          // updates where one id is missing return 2.
          _total +=__updateAdapterOfBoardingPass.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally. That way it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports how many rows were removed, but this method discards
            // that count and completes with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteWithBarCode(final String barCode,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithBarCode.acquire();
        int _argIndex = 1;
        // A null bar code binds NULL. The WHERE clause matches NULL against no row, so the call
        // completes with nothing deleted.
        if (barCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex,barCode);
        }
        try {
          __db.beginTransaction();
          try {
            // The number of rows removed is not returned. A bar code that matches nothing still
            // completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteWithBarCode.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads every stored pass in one pass over the cursor, outside any transaction, and returns them
  // as a fresh list.
  @Override
  public Object getAll(final Continuation<? super List<BoardingPass>> $completion) {
    // Rows are sorted by the stored leavingDate text, not by a parsed time, so the order is
    // chronological only if that text sorts chronologically.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM BoardingPass AS pass\n"
            + "        ORDER BY pass.leavingDate\n"
            + "        ";
    // The query takes zero bind arguments. It comes from Room's pool and must be released, which
    // the finally block below does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal ties the running query to the calling coroutine, so cancelling the
    // caller can interrupt the read.
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    // The false flag marks this as a plain read that runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BoardingPass>>() {
      @Override
      @Nullable
      public List<BoardingPass> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop. getColumnIndexOrThrow throws if
          // the result lacks any of them, so a renamed column fails here instead of producing
          // nulls.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTerminalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalNumber");
          final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNumber");
          final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerName");
          final int _cursorIndexOfFrequentFlierProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "frequentFlierProgram");
          final int _cursorIndexOfArrivingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingDate");
          final int _cursorIndexOfBoardingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingTime");
          final int _cursorIndexOfFrequentFlierNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "frequentFlierNumber");
          final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final int _cursorIndexOfUkAocAirlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "ukAocAirlineName");
          final int _cursorIndexOfAirlineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineCode");
          final int _cursorIndexOfLeavingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "leavingDate");
          final int _cursorIndexOfDcsSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dcssequenceNumber");
          final int _cursorIndexOfGateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gateNumber");
          final int _cursorIndexOfToCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toCode");
          final int _cursorIndexOfFrequentFlierTier = CursorUtil.getColumnIndexOrThrow(_cursor, "frequentFlierTier");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
          final int _cursorIndexOfBagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bagCount");
          final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
          final int _cursorIndexOfDestinationTerminalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTerminalNumber");
          final int _cursorIndexOfFareType = CursorUtil.getColumnIndexOrThrow(_cursor, "fareType");
          final int _cursorIndexOfAirlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineName");
          final int _cursorIndexOfFromCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCode");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfTsaPreCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "tsaPreCheck");
          // getCount sizes the list to the row count up front. An empty table returns an empty
          // list, not null.
          final List<BoardingPass> _result = new ArrayList<BoardingPass>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BoardingPass _item;
            final Integer _tmpId;
            // Each nullable column is checked with isNull before it is read, because getInt on a
            // NULL field yields 0 rather than null. An absent _id therefore stays null in the
            // entity.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // The _id is bound with bindLong but read back with getInt, so stored ids must fit
              // in an Integer to round-trip.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTerminalNumber;
            if (_cursor.isNull(_cursorIndexOfTerminalNumber)) {
              _tmpTerminalNumber = null;
            } else {
              _tmpTerminalNumber = _cursor.getString(_cursorIndexOfTerminalNumber);
            }
            final String _tmpTicketNumber;
            if (_cursor.isNull(_cursorIndexOfTicketNumber)) {
              _tmpTicketNumber = null;
            } else {
              _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
            }
            final String _tmpPassengerName;
            if (_cursor.isNull(_cursorIndexOfPassengerName)) {
              _tmpPassengerName = null;
            } else {
              _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
            }
            final String _tmpFrequentFlierProgram;
            if (_cursor.isNull(_cursorIndexOfFrequentFlierProgram)) {
              _tmpFrequentFlierProgram = null;
            } else {
              _tmpFrequentFlierProgram = _cursor.getString(_cursorIndexOfFrequentFlierProgram);
            }
            final String _tmpArrivingDate;
            if (_cursor.isNull(_cursorIndexOfArrivingDate)) {
              _tmpArrivingDate = null;
            } else {
              _tmpArrivingDate = _cursor.getString(_cursorIndexOfArrivingDate);
            }
            final String _tmpBoardingTime;
            if (_cursor.isNull(_cursorIndexOfBoardingTime)) {
              _tmpBoardingTime = null;
            } else {
              _tmpBoardingTime = _cursor.getString(_cursorIndexOfBoardingTime);
            }
            final String _tmpFrequentFlierNumber;
            if (_cursor.isNull(_cursorIndexOfFrequentFlierNumber)) {
              _tmpFrequentFlierNumber = null;
            } else {
              _tmpFrequentFlierNumber = _cursor.getString(_cursorIndexOfFrequentFlierNumber);
            }
            final String _tmpSeatNumber;
            if (_cursor.isNull(_cursorIndexOfSeatNumber)) {
              _tmpSeatNumber = null;
            } else {
              _tmpSeatNumber = _cursor.getString(_cursorIndexOfSeatNumber);
            }
            final String _tmpZone;
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmpZone = null;
            } else {
              _tmpZone = _cursor.getString(_cursorIndexOfZone);
            }
            final String _tmpUkAocAirlineName;
            if (_cursor.isNull(_cursorIndexOfUkAocAirlineName)) {
              _tmpUkAocAirlineName = null;
            } else {
              _tmpUkAocAirlineName = _cursor.getString(_cursorIndexOfUkAocAirlineName);
            }
            final String _tmpAirlineCode;
            if (_cursor.isNull(_cursorIndexOfAirlineCode)) {
              _tmpAirlineCode = null;
            } else {
              _tmpAirlineCode = _cursor.getString(_cursorIndexOfAirlineCode);
            }
            final String _tmpLeavingDate;
            if (_cursor.isNull(_cursorIndexOfLeavingDate)) {
              _tmpLeavingDate = null;
            } else {
              _tmpLeavingDate = _cursor.getString(_cursorIndexOfLeavingDate);
            }
            final Integer _tmpDcsSequenceNumber;
            if (_cursor.isNull(_cursorIndexOfDcsSequenceNumber)) {
              _tmpDcsSequenceNumber = null;
            } else {
              _tmpDcsSequenceNumber = _cursor.getInt(_cursorIndexOfDcsSequenceNumber);
            }
            final String _tmpGateNumber;
            if (_cursor.isNull(_cursorIndexOfGateNumber)) {
              _tmpGateNumber = null;
            } else {
              _tmpGateNumber = _cursor.getString(_cursorIndexOfGateNumber);
            }
            final String _tmpToCode;
            if (_cursor.isNull(_cursorIndexOfToCode)) {
              _tmpToCode = null;
            } else {
              _tmpToCode = _cursor.getString(_cursorIndexOfToCode);
            }
            final String _tmpFrequentFlierTier;
            if (_cursor.isNull(_cursorIndexOfFrequentFlierTier)) {
              _tmpFrequentFlierTier = null;
            } else {
              _tmpFrequentFlierTier = _cursor.getString(_cursorIndexOfFrequentFlierTier);
            }
            final String _tmpFlightNumber;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlightNumber = null;
            } else {
              _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            final String _tmpBarCode;
            if (_cursor.isNull(_cursorIndexOfBarCode)) {
              _tmpBarCode = null;
            } else {
              _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
            }
            final String _tmpBagCount;
            if (_cursor.isNull(_cursorIndexOfBagCount)) {
              _tmpBagCount = null;
            } else {
              _tmpBagCount = _cursor.getString(_cursorIndexOfBagCount);
            }
            final String _tmpPnr;
            if (_cursor.isNull(_cursorIndexOfPnr)) {
              _tmpPnr = null;
            } else {
              _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
            }
            final String _tmpDestinationTerminalNumber;
            if (_cursor.isNull(_cursorIndexOfDestinationTerminalNumber)) {
              _tmpDestinationTerminalNumber = null;
            } else {
              _tmpDestinationTerminalNumber = _cursor.getString(_cursorIndexOfDestinationTerminalNumber);
            }
            final String _tmpFareType;
            if (_cursor.isNull(_cursorIndexOfFareType)) {
              _tmpFareType = null;
            } else {
              _tmpFareType = _cursor.getString(_cursorIndexOfFareType);
            }
            final String _tmpAirlineName;
            if (_cursor.isNull(_cursorIndexOfAirlineName)) {
              _tmpAirlineName = null;
            } else {
              _tmpAirlineName = _cursor.getString(_cursorIndexOfAirlineName);
            }
            final String _tmpFromCode;
            if (_cursor.isNull(_cursorIndexOfFromCode)) {
              _tmpFromCode = null;
            } else {
              _tmpFromCode = _cursor.getString(_cursorIndexOfFromCode);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpTsaPreCheck;
            final int _tmp;
            // tsaPreCheck is read without an isNull check. A NULL there reads as 0 and becomes
            // false, and any nonzero value becomes true.
            _tmp = _cursor.getInt(_cursorIndexOfTsaPreCheck);
            _tmpTsaPreCheck = _tmp != 0;
            // Arguments follow BoardingPass's constructor, which takes the fields in the table's
            // column order from _id through tsaPreCheck.
            _item = new BoardingPass(_tmpId,_tmpTerminalNumber,_tmpTicketNumber,_tmpPassengerName,_tmpFrequentFlierProgram,_tmpArrivingDate,_tmpBoardingTime,_tmpFrequentFlierNumber,_tmpSeatNumber,_tmpZone,_tmpUkAocAirlineName,_tmpAirlineCode,_tmpLeavingDate,_tmpDcsSequenceNumber,_tmpGateNumber,_tmpToCode,_tmpFrequentFlierTier,_tmpFlightNumber,_tmpBarCode,_tmpBagCount,_tmpPnr,_tmpDestinationTerminalNumber,_tmpFareType,_tmpAirlineName,_tmpFromCode,_tmpRemark,_tmpTsaPreCheck);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor first and then releasing the query back to the pool runs even when
          // a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the earliest pass whose leavingDate is now or later. For example, with passes leaving
  // in 3 hours and in 2 days, the 3-hour one is returned, and a pass that left 1 minute ago is
  // skipped. strftime reads 'now' in UTC, so leavingDate text without an offset is treated as UTC
  // too. A leavingDate that strftime cannot parse gives NULL, and that row is never chosen.
  @Override
  public Object getClosestNotFlown(final Continuation<? super BoardingPass> $completion) {
    // leavingDate and now are compared in seconds, as hasFlown does, so a pass whose leavingDate
    // has already passed today counts as flown.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM BoardingPass AS pass\n"
            + "        WHERE strftime('%s', pass.leavingDate) >= strftime('%s', 'now')\n"
            + "        ORDER BY pass.leavingDate\n"
            + "        LIMIT 1\n"
            + "        ";
    // Like getAll, this query binds no arguments and is released in the finally block after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BoardingPass>() {
      @Override
      @Nullable
      public BoardingPass call() throws Exception {
        // Uses the same name-based column lookup as getAll. Because of LIMIT 1, at most one row
        // reaches the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTerminalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalNumber");
          final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNumber");
          final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerName");
          final int _cursorIndexOfFrequentFlierProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "frequentFlierProgram");
          final int _cursorIndexOfArrivingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingDate");
          final int _cursorIndexOfBoardingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingTime");
          final int _cursorIndexOfFrequentFlierNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "frequentFlierNumber");
          final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final int _cursorIndexOfUkAocAirlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "ukAocAirlineName");
          final int _cursorIndexOfAirlineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineCode");
          final int _cursorIndexOfLeavingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "leavingDate");
          final int _cursorIndexOfDcsSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dcssequenceNumber");
          final int _cursorIndexOfGateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gateNumber");
          final int _cursorIndexOfToCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toCode");
          final int _cursorIndexOfFrequentFlierTier = CursorUtil.getColumnIndexOrThrow(_cursor, "frequentFlierTier");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
          final int _cursorIndexOfBagCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bagCount");
          final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
          final int _cursorIndexOfDestinationTerminalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTerminalNumber");
          final int _cursorIndexOfFareType = CursorUtil.getColumnIndexOrThrow(_cursor, "fareType");
          final int _cursorIndexOfAirlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineName");
          final int _cursorIndexOfFromCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCode");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfTsaPreCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "tsaPreCheck");
          final BoardingPass _result;
          // moveToFirst returns false when no pass is upcoming, including when the table is empty,
          // and the method then completes with null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTerminalNumber;
            if (_cursor.isNull(_cursorIndexOfTerminalNumber)) {
              _tmpTerminalNumber = null;
            } else {
              _tmpTerminalNumber = _cursor.getString(_cursorIndexOfTerminalNumber);
            }
            final String _tmpTicketNumber;
            if (_cursor.isNull(_cursorIndexOfTicketNumber)) {
              _tmpTicketNumber = null;
            } else {
              _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
            }
            final String _tmpPassengerName;
            if (_cursor.isNull(_cursorIndexOfPassengerName)) {
              _tmpPassengerName = null;
            } else {
              _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
            }
            final String _tmpFrequentFlierProgram;
            if (_cursor.isNull(_cursorIndexOfFrequentFlierProgram)) {
              _tmpFrequentFlierProgram = null;
            } else {
              _tmpFrequentFlierProgram = _cursor.getString(_cursorIndexOfFrequentFlierProgram);
            }
            final String _tmpArrivingDate;
            if (_cursor.isNull(_cursorIndexOfArrivingDate)) {
              _tmpArrivingDate = null;
            } else {
              _tmpArrivingDate = _cursor.getString(_cursorIndexOfArrivingDate);
            }
            final String _tmpBoardingTime;
            if (_cursor.isNull(_cursorIndexOfBoardingTime)) {
              _tmpBoardingTime = null;
            } else {
              _tmpBoardingTime = _cursor.getString(_cursorIndexOfBoardingTime);
            }
            final String _tmpFrequentFlierNumber;
            if (_cursor.isNull(_cursorIndexOfFrequentFlierNumber)) {
              _tmpFrequentFlierNumber = null;
            } else {
              _tmpFrequentFlierNumber = _cursor.getString(_cursorIndexOfFrequentFlierNumber);
            }
            final String _tmpSeatNumber;
            if (_cursor.isNull(_cursorIndexOfSeatNumber)) {
              _tmpSeatNumber = null;
            } else {
              _tmpSeatNumber = _cursor.getString(_cursorIndexOfSeatNumber);
            }
            final String _tmpZone;
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmpZone = null;
            } else {
              _tmpZone = _cursor.getString(_cursorIndexOfZone);
            }
            final String _tmpUkAocAirlineName;
            if (_cursor.isNull(_cursorIndexOfUkAocAirlineName)) {
              _tmpUkAocAirlineName = null;
            } else {
              _tmpUkAocAirlineName = _cursor.getString(_cursorIndexOfUkAocAirlineName);
            }
            final String _tmpAirlineCode;
            if (_cursor.isNull(_cursorIndexOfAirlineCode)) {
              _tmpAirlineCode = null;
            } else {
              _tmpAirlineCode = _cursor.getString(_cursorIndexOfAirlineCode);
            }
            final String _tmpLeavingDate;
            if (_cursor.isNull(_cursorIndexOfLeavingDate)) {
              _tmpLeavingDate = null;
            } else {
              _tmpLeavingDate = _cursor.getString(_cursorIndexOfLeavingDate);
            }
            final Integer _tmpDcsSequenceNumber;
            if (_cursor.isNull(_cursorIndexOfDcsSequenceNumber)) {
              _tmpDcsSequenceNumber = null;
            } else {
              _tmpDcsSequenceNumber = _cursor.getInt(_cursorIndexOfDcsSequenceNumber);
            }
            final String _tmpGateNumber;
            if (_cursor.isNull(_cursorIndexOfGateNumber)) {
              _tmpGateNumber = null;
            } else {
              _tmpGateNumber = _cursor.getString(_cursorIndexOfGateNumber);
            }
            final String _tmpToCode;
            if (_cursor.isNull(_cursorIndexOfToCode)) {
              _tmpToCode = null;
            } else {
              _tmpToCode = _cursor.getString(_cursorIndexOfToCode);
            }
            final String _tmpFrequentFlierTier;
            if (_cursor.isNull(_cursorIndexOfFrequentFlierTier)) {
              _tmpFrequentFlierTier = null;
            } else {
              _tmpFrequentFlierTier = _cursor.getString(_cursorIndexOfFrequentFlierTier);
            }
            final String _tmpFlightNumber;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlightNumber = null;
            } else {
              _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            final String _tmpBarCode;
            if (_cursor.isNull(_cursorIndexOfBarCode)) {
              _tmpBarCode = null;
            } else {
              _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
            }
            final String _tmpBagCount;
            if (_cursor.isNull(_cursorIndexOfBagCount)) {
              _tmpBagCount = null;
            } else {
              _tmpBagCount = _cursor.getString(_cursorIndexOfBagCount);
            }
            final String _tmpPnr;
            if (_cursor.isNull(_cursorIndexOfPnr)) {
              _tmpPnr = null;
            } else {
              _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
            }
            final String _tmpDestinationTerminalNumber;
            if (_cursor.isNull(_cursorIndexOfDestinationTerminalNumber)) {
              _tmpDestinationTerminalNumber = null;
            } else {
              _tmpDestinationTerminalNumber = _cursor.getString(_cursorIndexOfDestinationTerminalNumber);
            }
            final String _tmpFareType;
            if (_cursor.isNull(_cursorIndexOfFareType)) {
              _tmpFareType = null;
            } else {
              _tmpFareType = _cursor.getString(_cursorIndexOfFareType);
            }
            final String _tmpAirlineName;
            if (_cursor.isNull(_cursorIndexOfAirlineName)) {
              _tmpAirlineName = null;
            } else {
              _tmpAirlineName = _cursor.getString(_cursorIndexOfAirlineName);
            }
            final String _tmpFromCode;
            if (_cursor.isNull(_cursorIndexOfFromCode)) {
              _tmpFromCode = null;
            } else {
              _tmpFromCode = _cursor.getString(_cursorIndexOfFromCode);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpTsaPreCheck;
            final int _tmp;
            // Read the same way as in getAll, so a NULL flag yields false and any nonzero value
            // yields true.
            _tmp = _cursor.getInt(_cursorIndexOfTsaPreCheck);
            _tmpTsaPreCheck = _tmp != 0;
            // The single result is built from the first row only.
            _result = new BoardingPass(_tmpId,_tmpTerminalNumber,_tmpTicketNumber,_tmpPassengerName,_tmpFrequentFlierProgram,_tmpArrivingDate,_tmpBoardingTime,_tmpFrequentFlierNumber,_tmpSeatNumber,_tmpZone,_tmpUkAocAirlineName,_tmpAirlineCode,_tmpLeavingDate,_tmpDcsSequenceNumber,_tmpGateNumber,_tmpToCode,_tmpFrequentFlierTier,_tmpFlightNumber,_tmpBarCode,_tmpBagCount,_tmpPnr,_tmpDestinationTerminalNumber,_tmpFareType,_tmpAirlineName,_tmpFromCode,_tmpRemark,_tmpTsaPreCheck);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits lists of passes joined with the city names of both airports. A pass stays listed until
  // two days after its leavingDate. Because of SELECT *, the Airport columns come back too. The
  // aliased dcsSequenceNumber, fromCity, toCity and hasFlown columns are the names the reader
  // below looks up.
  @Override
  public Flow<List<BoardingPassWithAirport>> loadAvailableBoardingPasses() {
    // INNER JOIN drops any pass whose fromCode or toCode has no Airport row with that code, and a
    // code stored twice in Airport repeats the pass. For the time window: a pass that left 47
    // hours ago is kept with hasFlown 1, one that left 49 hours ago is filtered out, and one
    // leaving in an hour has hasFlown 0.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            *,\n"
            + "            dcssequenceNumber AS dcsSequenceNumber,\n"
            + "            airports1.meaning AS fromCity,\n"
            + "            airports2.meaning AS toCity,\n"
            + "            strftime('%s', 'now') > strftime('%s', pass.leavingDate) AS hasFlown\n"
            + "        FROM BoardingPass AS pass\n"
            + "        INNER JOIN Airport AS airports1 \n"
            + "            ON fromCode = airports1.code\n"
            + "        INNER JOIN Airport AS airports2 \n"
            + "            ON toCode = airports2.code\n"
            + "        WHERE strftime('%s', 'now') < \n"
            + "            strftime('%s', pass.leavingDate, \"+2 days\")\n"
            + "        ORDER BY pass.leavingDate\n"
            + "        ";
    // The query is acquired outside the callable, so each rerun of the flow reads with the same
    // query object rather than building a new one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow watches the BoardingPass and Airport tables. Each committed change to either
    // table reruns the callable and emits a fresh list. Nothing is queried until the flow is
    // collected, and the first collection emits the current rows.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BoardingPass","Airport"}, new Callable<List<BoardingPassWithAirport>>() {
      @Override
      @NonNull
      public List<BoardingPassWithAirport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This reader never looks up _id, gateNumber or bagCount. BoardingPassWithAirport is
          // built without them even though SELECT * returns those columns.
          final int _cursorIndexOfTerminalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalNumber");
          final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNumber");
          final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerName");
          final int _cursorIndexOfFrequentFlierProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "frequentFlierProgram");
          final int _cursorIndexOfArrivingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivingDate");
          final int _cursorIndexOfBoardingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingTime");
          final int _cursorIndexOfFrequentFlierNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "frequentFlierNumber");
          final int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seatNumber");
          final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
          final int _cursorIndexOfUkAocAirlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "ukAocAirlineName");
          final int _cursorIndexOfAirlineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineCode");
          final int _cursorIndexOfLeavingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "leavingDate");
          final int _cursorIndexOfToCode = CursorUtil.getColumnIndexOrThrow(_cursor, "toCode");
          final int _cursorIndexOfFrequentFlierTier = CursorUtil.getColumnIndexOrThrow(_cursor, "frequentFlierTier");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
          final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
          final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
          final int _cursorIndexOfDestinationTerminalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTerminalNumber");
          final int _cursorIndexOfFareType = CursorUtil.getColumnIndexOrThrow(_cursor, "fareType");
          final int _cursorIndexOfAirlineName = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineName");
          final int _cursorIndexOfFromCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCode");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfTsaPreCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "tsaPreCheck");
          // dcsSequenceNumber here is the alias from the SELECT, not the stored column name
          // dcssequenceNumber.
          final int _cursorIndexOfDcsSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dcsSequenceNumber");
          final int _cursorIndexOfFromCity = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCity");
          final int _cursorIndexOfToCity = CursorUtil.getColumnIndexOrThrow(_cursor, "toCity");
          // hasFlown is computed by SQL for each row, 1 when now is past leavingDate and 0
          // otherwise, and is read back as a nullable Boolean.
          final int _cursorIndexOfHasFlown = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFlown");
          final List<BoardingPassWithAirport> _result = new ArrayList<BoardingPassWithAirport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BoardingPassWithAirport _item;
            final String _tmpTerminalNumber;
            if (_cursor.isNull(_cursorIndexOfTerminalNumber)) {
              _tmpTerminalNumber = null;
            } else {
              _tmpTerminalNumber = _cursor.getString(_cursorIndexOfTerminalNumber);
            }
            final String _tmpTicketNumber;
            if (_cursor.isNull(_cursorIndexOfTicketNumber)) {
              _tmpTicketNumber = null;
            } else {
              _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
            }
            final String _tmpPassengerName;
            if (_cursor.isNull(_cursorIndexOfPassengerName)) {
              _tmpPassengerName = null;
            } else {
              _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
            }
            final String _tmpFrequentFlierProgram;
            if (_cursor.isNull(_cursorIndexOfFrequentFlierProgram)) {
              _tmpFrequentFlierProgram = null;
            } else {
              _tmpFrequentFlierProgram = _cursor.getString(_cursorIndexOfFrequentFlierProgram);
            }
            final String _tmpArrivingDate;
            if (_cursor.isNull(_cursorIndexOfArrivingDate)) {
              _tmpArrivingDate = null;
            } else {
              _tmpArrivingDate = _cursor.getString(_cursorIndexOfArrivingDate);
            }
            final String _tmpBoardingTime;
            if (_cursor.isNull(_cursorIndexOfBoardingTime)) {
              _tmpBoardingTime = null;
            } else {
              _tmpBoardingTime = _cursor.getString(_cursorIndexOfBoardingTime);
            }
            final String _tmpFrequentFlierNumber;
            if (_cursor.isNull(_cursorIndexOfFrequentFlierNumber)) {
              _tmpFrequentFlierNumber = null;
            } else {
              _tmpFrequentFlierNumber = _cursor.getString(_cursorIndexOfFrequentFlierNumber);
            }
            final String _tmpSeatNumber;
            if (_cursor.isNull(_cursorIndexOfSeatNumber)) {
              _tmpSeatNumber = null;
            } else {
              _tmpSeatNumber = _cursor.getString(_cursorIndexOfSeatNumber);
            }
            final String _tmpZone;
            if (_cursor.isNull(_cursorIndexOfZone)) {
              _tmpZone = null;
            } else {
              _tmpZone = _cursor.getString(_cursorIndexOfZone);
            }
            final String _tmpUkAocAirlineName;
            if (_cursor.isNull(_cursorIndexOfUkAocAirlineName)) {
              _tmpUkAocAirlineName = null;
            } else {
              _tmpUkAocAirlineName = _cursor.getString(_cursorIndexOfUkAocAirlineName);
            }
            final String _tmpAirlineCode;
            if (_cursor.isNull(_cursorIndexOfAirlineCode)) {
              _tmpAirlineCode = null;
            } else {
              _tmpAirlineCode = _cursor.getString(_cursorIndexOfAirlineCode);
            }
            final String _tmpLeavingDate;
            if (_cursor.isNull(_cursorIndexOfLeavingDate)) {
              _tmpLeavingDate = null;
            } else {
              _tmpLeavingDate = _cursor.getString(_cursorIndexOfLeavingDate);
            }
            final String _tmpToCode;
            if (_cursor.isNull(_cursorIndexOfToCode)) {
              _tmpToCode = null;
            } else {
              _tmpToCode = _cursor.getString(_cursorIndexOfToCode);
            }
            final String _tmpFrequentFlierTier;
            if (_cursor.isNull(_cursorIndexOfFrequentFlierTier)) {
              _tmpFrequentFlierTier = null;
            } else {
              _tmpFrequentFlierTier = _cursor.getString(_cursorIndexOfFrequentFlierTier);
            }
            final String _tmpFlightNumber;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlightNumber = null;
            } else {
              _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            final String _tmpBarCode;
            if (_cursor.isNull(_cursorIndexOfBarCode)) {
              _tmpBarCode = null;
            } else {
              _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
            }
            final String _tmpPnr;
            if (_cursor.isNull(_cursorIndexOfPnr)) {
              _tmpPnr = null;
            } else {
              _tmpPnr = _cursor.getString(_cursorIndexOfPnr);
            }
            final String _tmpDestinationTerminalNumber;
            if (_cursor.isNull(_cursorIndexOfDestinationTerminalNumber)) {
              _tmpDestinationTerminalNumber = null;
            } else {
              _tmpDestinationTerminalNumber = _cursor.getString(_cursorIndexOfDestinationTerminalNumber);
            }
            final String _tmpFareType;
            if (_cursor.isNull(_cursorIndexOfFareType)) {
              _tmpFareType = null;
            } else {
              _tmpFareType = _cursor.getString(_cursorIndexOfFareType);
            }
            final String _tmpAirlineName;
            if (_cursor.isNull(_cursorIndexOfAirlineName)) {
              _tmpAirlineName = null;
            } else {
              _tmpAirlineName = _cursor.getString(_cursorIndexOfAirlineName);
            }
            final String _tmpFromCode;
            if (_cursor.isNull(_cursorIndexOfFromCode)) {
              _tmpFromCode = null;
            } else {
              _tmpFromCode = _cursor.getString(_cursorIndexOfFromCode);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final Boolean _tmpTsaPreCheck;
            final Integer _tmp;
            // Unlike the BoardingPass readers, tsaPreCheck is nullable here, so a NULL stays null
            // instead of becoming false.
            if (_cursor.isNull(_cursorIndexOfTsaPreCheck)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfTsaPreCheck);
            }
            _tmpTsaPreCheck = _tmp == null ? null : _tmp != 0;
            final Integer _tmpDcsSequenceNumber;
            if (_cursor.isNull(_cursorIndexOfDcsSequenceNumber)) {
              _tmpDcsSequenceNumber = null;
            } else {
              _tmpDcsSequenceNumber = _cursor.getInt(_cursorIndexOfDcsSequenceNumber);
            }
            final String _tmpFromCity;
            if (_cursor.isNull(_cursorIndexOfFromCity)) {
              _tmpFromCity = null;
            } else {
              _tmpFromCity = _cursor.getString(_cursorIndexOfFromCity);
            }
            final String _tmpToCity;
            if (_cursor.isNull(_cursorIndexOfToCity)) {
              _tmpToCity = null;
            } else {
              _tmpToCity = _cursor.getString(_cursorIndexOfToCity);
            }
            final Boolean _tmpHasFlown;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHasFlown)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasFlown);
            }
            _tmpHasFlown = _tmp_1 == null ? null : _tmp_1 != 0;
            // The constructor order differs from the table: toCity follows toCode, fromCity
            // follows fromCode, and hasFlown comes before tsaPreCheck. Swapping two String
            // arguments here would still compile but would mislabel fields.
            _item = new BoardingPassWithAirport(_tmpTerminalNumber,_tmpTicketNumber,_tmpPassengerName,_tmpFrequentFlierProgram,_tmpArrivingDate,_tmpBoardingTime,_tmpFrequentFlierNumber,_tmpSeatNumber,_tmpZone,_tmpUkAocAirlineName,_tmpAirlineCode,_tmpLeavingDate,_tmpDcsSequenceNumber,_tmpToCode,_tmpToCity,_tmpFrequentFlierTier,_tmpFlightNumber,_tmpBarCode,_tmpPnr,_tmpDestinationTerminalNumber,_tmpFareType,_tmpAirlineName,_tmpFromCode,_tmpFromCity,_tmpRemark,_tmpHasFlown,_tmpTsaPreCheck);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the shared query outlives it.
          _cursor.close();
        }
      }

      // The query is shared by every emission of the flow, so it is released only with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns no converters. The boolean tsaPreCheck is mapped to 0 and 1 inline above, and every
  // other field is text or a number that SQLite stores directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
