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

import com.ixtabex.data.local.dao.model.DorvoTiaBagTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DorvoTiaBagTagDao_Impl implements DorvoTiaBagTagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DorvoTiaBagTag> __insertionAdapterOfDorvoTiaBagTag;

  private final EntityDeletionOrUpdateAdapter<DorvoTiaBagTag> __deletionAdapterOfDorvoTiaBagTag;

  private final EntityDeletionOrUpdateAdapter<DorvoTiaBagTag> __updateAdapterOfDorvoTiaBagTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DorvoTiaBagTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDorvoTiaBagTag = new EntityInsertionAdapter<DorvoTiaBagTag>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DorvoTiaBagTag` (`_id`,`type`,`issuerCode`,`serialNumber`,`carrierCode`,`passengerSequenceNumber`,`passengerFullName`,`passengerSurname`,`passengerRph`,`flightRph`,`originAirportCode`,`destinationAirportCode`,`departureDate`,`flightIdentifier`,`bookingReference`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DorvoTiaBagTag entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getType());
        statement.bindString(3, entity.getIssuerCode());
        statement.bindString(4, entity.getSerialNumber());
        statement.bindString(5, entity.getCarrierCode());
        statement.bindString(6, entity.getPassengerSequenceNumber());
        statement.bindString(7, entity.getPassengerFullName());
        statement.bindString(8, entity.getPassengerSurname());
        statement.bindString(9, entity.getPassengerRph());
        statement.bindString(10, entity.getFlightRph());
        statement.bindString(11, entity.getOriginAirportCode());
        statement.bindString(12, entity.getDestinationAirportCode());
        statement.bindString(13, entity.getDepartureDate());
        statement.bindString(14, entity.getFlightIdentifier());
        statement.bindString(15, entity.getBookingReference());
      }
    };
    this.__deletionAdapterOfDorvoTiaBagTag = new EntityDeletionOrUpdateAdapter<DorvoTiaBagTag>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DorvoTiaBagTag` WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DorvoTiaBagTag entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfDorvoTiaBagTag = new EntityDeletionOrUpdateAdapter<DorvoTiaBagTag>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `DorvoTiaBagTag` SET `_id` = ?,`type` = ?,`issuerCode` = ?,`serialNumber` = ?,`carrierCode` = ?,`passengerSequenceNumber` = ?,`passengerFullName` = ?,`passengerSurname` = ?,`passengerRph` = ?,`flightRph` = ?,`originAirportCode` = ?,`destinationAirportCode` = ?,`departureDate` = ?,`flightIdentifier` = ?,`bookingReference` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DorvoTiaBagTag entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getType());
        statement.bindString(3, entity.getIssuerCode());
        statement.bindString(4, entity.getSerialNumber());
        statement.bindString(5, entity.getCarrierCode());
        statement.bindString(6, entity.getPassengerSequenceNumber());
        statement.bindString(7, entity.getPassengerFullName());
        statement.bindString(8, entity.getPassengerSurname());
        statement.bindString(9, entity.getPassengerRph());
        statement.bindString(10, entity.getFlightRph());
        statement.bindString(11, entity.getOriginAirportCode());
        statement.bindString(12, entity.getDestinationAirportCode());
        statement.bindString(13, entity.getDepartureDate());
        statement.bindString(14, entity.getFlightIdentifier());
        statement.bindString(15, entity.getBookingReference());
        if (entity.getId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DorvoTiaBagTag";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DorvoTiaBagTag entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDorvoTiaBagTag.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DorvoTiaBagTag> entity, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfDorvoTiaBagTag.insertAndReturnIdsList(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final DorvoTiaBagTag[] entities, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfDorvoTiaBagTag.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DorvoTiaBagTag entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDorvoTiaBagTag.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends DorvoTiaBagTag> entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDorvoTiaBagTag.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DorvoTiaBagTag[] entities, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfDorvoTiaBagTag.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DorvoTiaBagTag entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfDorvoTiaBagTag.handle(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends DorvoTiaBagTag> entity, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfDorvoTiaBagTag.handleMultiple(entity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DorvoTiaBagTag[] entities, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfDorvoTiaBagTag.handleMultiple(entities);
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
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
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
  public Object getAll(final Continuation<? super List<DorvoTiaBagTag>> $completion) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM DorvoTiaBagTag AS bagTag\n"
            + "        ORDER BY bagTag.departureDate\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DorvoTiaBagTag>>() {
      @Override
      @Nullable
      public List<DorvoTiaBagTag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIssuerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "issuerCode");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
          final int _cursorIndexOfPassengerSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerSequenceNumber");
          final int _cursorIndexOfPassengerFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerFullName");
          final int _cursorIndexOfPassengerSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerSurname");
          final int _cursorIndexOfPassengerRph = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerRph");
          final int _cursorIndexOfFlightRph = CursorUtil.getColumnIndexOrThrow(_cursor, "flightRph");
          final int _cursorIndexOfOriginAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originAirportCode");
          final int _cursorIndexOfDestinationAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationAirportCode");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfFlightIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "flightIdentifier");
          final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReference");
          final List<DorvoTiaBagTag> _result = new ArrayList<DorvoTiaBagTag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DorvoTiaBagTag _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpIssuerCode;
            _tmpIssuerCode = _cursor.getString(_cursorIndexOfIssuerCode);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpCarrierCode;
            _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
            final String _tmpPassengerSequenceNumber;
            _tmpPassengerSequenceNumber = _cursor.getString(_cursorIndexOfPassengerSequenceNumber);
            final String _tmpPassengerFullName;
            _tmpPassengerFullName = _cursor.getString(_cursorIndexOfPassengerFullName);
            final String _tmpPassengerSurname;
            _tmpPassengerSurname = _cursor.getString(_cursorIndexOfPassengerSurname);
            final String _tmpPassengerRph;
            _tmpPassengerRph = _cursor.getString(_cursorIndexOfPassengerRph);
            final String _tmpFlightRph;
            _tmpFlightRph = _cursor.getString(_cursorIndexOfFlightRph);
            final String _tmpOriginAirportCode;
            _tmpOriginAirportCode = _cursor.getString(_cursorIndexOfOriginAirportCode);
            final String _tmpDestinationAirportCode;
            _tmpDestinationAirportCode = _cursor.getString(_cursorIndexOfDestinationAirportCode);
            final String _tmpDepartureDate;
            _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
            final String _tmpFlightIdentifier;
            _tmpFlightIdentifier = _cursor.getString(_cursorIndexOfFlightIdentifier);
            final String _tmpBookingReference;
            _tmpBookingReference = _cursor.getString(_cursorIndexOfBookingReference);
            _item = new DorvoTiaBagTag(_tmpId,_tmpType,_tmpIssuerCode,_tmpSerialNumber,_tmpCarrierCode,_tmpPassengerSequenceNumber,_tmpPassengerFullName,_tmpPassengerSurname,_tmpPassengerRph,_tmpFlightRph,_tmpOriginAirportCode,_tmpDestinationAirportCode,_tmpDepartureDate,_tmpFlightIdentifier,_tmpBookingReference);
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

  @Override
  public Object getByBagSerialNumber(final String serialNumber,
      final Continuation<? super DorvoTiaBagTag> $completion) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM DorvoTiaBagTag AS bagTag\n"
            + "        WHERE bagTag.serialNumber = ?\n"
            + "        LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serialNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serialNumber);
    }
    final CancellationSignal _cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DorvoTiaBagTag>() {
      @Override
      @Nullable
      public DorvoTiaBagTag call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIssuerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "issuerCode");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
          final int _cursorIndexOfPassengerSequenceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerSequenceNumber");
          final int _cursorIndexOfPassengerFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerFullName");
          final int _cursorIndexOfPassengerSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerSurname");
          final int _cursorIndexOfPassengerRph = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerRph");
          final int _cursorIndexOfFlightRph = CursorUtil.getColumnIndexOrThrow(_cursor, "flightRph");
          final int _cursorIndexOfOriginAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originAirportCode");
          final int _cursorIndexOfDestinationAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationAirportCode");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfFlightIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "flightIdentifier");
          final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReference");
          final DorvoTiaBagTag _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpIssuerCode;
            _tmpIssuerCode = _cursor.getString(_cursorIndexOfIssuerCode);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpCarrierCode;
            _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
            final String _tmpPassengerSequenceNumber;
            _tmpPassengerSequenceNumber = _cursor.getString(_cursorIndexOfPassengerSequenceNumber);
            final String _tmpPassengerFullName;
            _tmpPassengerFullName = _cursor.getString(_cursorIndexOfPassengerFullName);
            final String _tmpPassengerSurname;
            _tmpPassengerSurname = _cursor.getString(_cursorIndexOfPassengerSurname);
            final String _tmpPassengerRph;
            _tmpPassengerRph = _cursor.getString(_cursorIndexOfPassengerRph);
            final String _tmpFlightRph;
            _tmpFlightRph = _cursor.getString(_cursorIndexOfFlightRph);
            final String _tmpOriginAirportCode;
            _tmpOriginAirportCode = _cursor.getString(_cursorIndexOfOriginAirportCode);
            final String _tmpDestinationAirportCode;
            _tmpDestinationAirportCode = _cursor.getString(_cursorIndexOfDestinationAirportCode);
            final String _tmpDepartureDate;
            _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
            final String _tmpFlightIdentifier;
            _tmpFlightIdentifier = _cursor.getString(_cursorIndexOfFlightIdentifier);
            final String _tmpBookingReference;
            _tmpBookingReference = _cursor.getString(_cursorIndexOfBookingReference);
            _result = new DorvoTiaBagTag(_tmpId,_tmpType,_tmpIssuerCode,_tmpSerialNumber,_tmpCarrierCode,_tmpPassengerSequenceNumber,_tmpPassengerFullName,_tmpPassengerSurname,_tmpPassengerRph,_tmpFlightRph,_tmpOriginAirportCode,_tmpDestinationAirportCode,_tmpDepartureDate,_tmpFlightIdentifier,_tmpBookingReference);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
