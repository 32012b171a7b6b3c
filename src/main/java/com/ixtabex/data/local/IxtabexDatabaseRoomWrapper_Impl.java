/*
 * Defines the concrete SQLite schema behind the abstract database class and hands out one DAO per
 * table. createOpenHelper wires a RoomOpenHelper delegate that does four things: it creates the
 * ten tables and their unique indexes, checks that an existing file still matches that schema
 * column by column, turns on foreign keys for each connection, and forwards lifecycle events to
 * registered callbacks. Country is the root of a cascade chain: Airport rows reference a country
 * code, and RecentSearch, Relation and State rows reference an airport code. The invalidation
 * tracker watches all ten tables, and clearAllTables empties them in one transaction. Each DAO
 * getter creates its instance at most once under the database lock.
 */
package com.ixtabex.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixtabex.data.local.dao.DorvoTiaBagTagDao;
import com.ixtabex.data.local.dao.DorvoTiaBagTagDao_Impl;
import com.ixtabex.data.local.dao.AirportDao;
import com.ixtabex.data.local.dao.AirportDao_Impl;
import com.ixtabex.data.local.dao.BoardingPassDao;
import com.ixtabex.data.local.dao.BoardingPassDao_Impl;
import com.ixtabex.data.local.dao.BoxeverDao;
import com.ixtabex.data.local.dao.BoxeverDao_Impl;
import com.ixtabex.data.local.dao.BusinessFareDao;
import com.ixtabex.data.local.dao.BusinessFareDao_Impl;
import com.ixtabex.data.local.dao.CoordinatesDao;
import com.ixtabex.data.local.dao.CoordinatesDao_Impl;
import com.ixtabex.data.local.dao.CountryDao;
import com.ixtabex.data.local.dao.CountryDao_Impl;
import com.ixtabex.data.local.dao.RecentSearchDao;
import com.ixtabex.data.local.dao.RecentSearchDao_Impl;
import com.ixtabex.data.local.dao.RelationDao;
import com.ixtabex.data.local.dao.RelationDao_Impl;
import com.ixtabex.data.local.dao.StateDao;
import com.ixtabex.data.local.dao.StateDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for the abstract IxtabexDatabaseRoomWrapper. Besides the open helper and
 * tracker the library asks for, it keeps one lazily built DAO per table. Every DAO is constructed
 * with this instance, so all of them share its open helper and transactions.
 */
@SuppressWarnings("unchecked")
public final class IxtabexDatabaseRoomWrapper_Impl extends IxtabexDatabaseRoomWrapper {
  /**
   * Each DAO field is volatile because its getter reads it outside the lock. Without volatile, a
   * thread could see a non-null reference before the DAO constructor's writes are visible. The
   * field stays null until the matching getter first runs.
   */
  private volatile AirportDao _airportDao;

  private volatile DorvoTiaBagTagDao _dorvoTiaBagTagDao;

  private volatile BoardingPassDao _boardingPassDao;

  private volatile BoxeverDao _boxeverDao;

  private volatile BusinessFareDao _businessFareDao;

  private volatile CoordinatesDao _coordinatesDao;

  private volatile CountryDao _countryDao;

  private volatile RecentSearchDao _recentSearchDao;

  private volatile RelationDao _relationDao;

  private volatile StateDao _stateDao;

  /**
   * Called by the library when the database is initialized. The returned helper does not open the
   * file itself; the delegate below creates, migrates or validates the schema only when a
   * connection is first opened.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The delegate is built with schema version 29, which RoomOpenHelper compares with the version
    // stored in the file to choose between creation, a migration path or plain validation. The
    // first hash string passed after the delegate is checked against the row written into
    // room_master_table. It must stay equal to the literal inserted by createAllTables, or opening
    // a freshly created file would fail the identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(29) {
      // Runs only for a brand-new file, inside the helper's creation transaction. Every statement
      // uses IF NOT EXISTS, so running it over tables that already exist leaves them and their
      // rows untouched.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Airport is created before Country even though countryCode references Country.code;
        // SQLite accepts a foreign key to a parent table that does not exist yet and resolves it
        // only when rows change. The key is DEFERRABLE INITIALLY DEFERRED, so within one
        // transaction an airport may be inserted before its country, and the check happens at
        // commit. Deleting a Country row cascades to its airports.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Airport` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `meaning` TEXT NOT NULL, `orderType` INTEGER NOT NULL, FOREIGN KEY(`countryCode`) REFERENCES `Country`(`code`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Enforces one airport per code and also gives RecentSearch, Relation and State the unique
        // parent key their foreign keys point at. Without a unique index on the parent column,
        // SQLite reports a foreign key mismatch when those child tables are written.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Airport_code` ON `Airport` (`code`)");
        // Here `_id` is INTEGER PRIMARY KEY without NOT NULL, unlike Airport. It is still SQLite's
        // rowid alias, so inserting null assigns the next id, and AUTOINCREMENT stops ids of
        // deleted rows from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DorvoTiaBagTag` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `issuerCode` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `carrierCode` TEXT NOT NULL, `passengerSequenceNumber` TEXT NOT NULL, `passengerFullName` TEXT NOT NULL, `passengerSurname` TEXT NOT NULL, `passengerRph` TEXT NOT NULL, `flightRph` TEXT NOT NULL, `originAirportCode` TEXT NOT NULL, `destinationAirportCode` TEXT NOT NULL, `departureDate` TEXT NOT NULL, `flightIdentifier` TEXT NOT NULL, `bookingReference` TEXT NOT NULL)");
        // serialNumber is unique, so a second tag row with an equal serialNumber is rejected as a
        // constraint violation, or handled by whatever conflict clause the inserting statement
        // names.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DorvoTiaBagTag_serialNumber` ON `DorvoTiaBagTag` (`serialNumber`)");
        // Of the 27 columns, the optional ones such as seatNumber, gateNumber or remark carry no
        // NOT NULL. tsaPreCheck is an INTEGER that must always be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BoardingPass` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `terminalNumber` TEXT, `ticketNumber` TEXT, `passengerName` TEXT NOT NULL, `frequentFlierProgram` TEXT, `arrivingDate` TEXT NOT NULL, `boardingTime` TEXT NOT NULL, `frequentFlierNumber` TEXT, `seatNumber` TEXT, `zone` TEXT, `ukAocAirlineName` TEXT, `airlineCode` TEXT NOT NULL, `leavingDate` TEXT NOT NULL, `dcssequenceNumber` INTEGER, `gateNumber` TEXT, `toCode` TEXT NOT NULL, `frequentFlierTier` TEXT, `flightNumber` TEXT NOT NULL, `barCode` TEXT NOT NULL, `bagCount` TEXT, `pnr` TEXT NOT NULL, `destinationTerminalNumber` TEXT, `fareType` TEXT, `airlineName` TEXT NOT NULL, `fromCode` TEXT NOT NULL, `remark` TEXT, `tsaPreCheck` INTEGER NOT NULL)");
        // A pass is identified by six columns: leavingDate, pnr, flightNumber, seatNumber,
        // passengerName and ticketNumber. seatNumber and ticketNumber may be null, and SQLite
        // treats NULLs as distinct in unique indexes. So two rows equal in every column but both
        // with a null seatNumber are not duplicates: for example, two seatless passes for the same
        // flight and passenger can coexist.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BoardingPass_leavingDate_pnr_flightNumber_seatNumber_passengerName_ticketNumber` ON `BoardingPass` (`leavingDate`, `pnr`, `flightNumber`, `seatNumber`, `passengerName`, `ticketNumber`)");
        // Only the rowid is guaranteed here. message and class may both be null, and with no index
        // nothing stops duplicate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Boxever` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `message` TEXT, `class` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BusinessFare` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `route` TEXT)");
        // route is unique but nullable, so there is at most one row per non-null route, while rows
        // with a null route never count as duplicates of each other.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BusinessFare_route` ON `BusinessFare` (`route`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Coordinates` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        // code is nullable and unique, with the same NULL rule as route. latitude and longitude
        // are REAL NOT NULL, so a row must carry both values.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Coordinates_code` ON `Coordinates` (`code`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT NOT NULL, `meaning` TEXT NOT NULL, `region` TEXT)");
        // Country.code is the parent key of Airport.countryCode, and this unique index is what
        // lets SQLite accept that foreign key.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Country_code` ON `Country` (`code`)");
        // Each recent search points at an airport code and disappears when that airport is
        // deleted. The unique index below allows at most one entry per airport, so recording the
        // same airport again conflicts with the existing row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearch` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `airport` TEXT, `timestamp` INTEGER, FOREIGN KEY(`airport`) REFERENCES `Airport`(`code`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RecentSearch_airport` ON `RecentSearch` (`airport`)");
        // Relation pairs two airport codes, each with its own cascading key, so deleting an
        // airport removes every relation where it is either end. The unique index on (fromCode,
        // toCode) is ordered: a row for A to B does not block one for B to A.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Relation` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `fromCode` TEXT, `toCode` TEXT, FOREIGN KEY(`fromCode`) REFERENCES `Airport`(`code`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`toCode`) REFERENCES `Airport`(`code`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Relation_fromCode_toCode` ON `Relation` (`fromCode`, `toCode`)");
        // State rows reference an airport through airportCode and cascade when it is deleted.
        // orderType is nullable here, unlike Airport.orderType. State.code is unique across the
        // whole table, not per airport.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `State` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT NOT NULL, `meaning` TEXT NOT NULL, `orderType` INTEGER, `airportCode` TEXT, FOREIGN KEY(`airportCode`) REFERENCES `Airport`(`code`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_State_code` ON `State` (`code`)");
        // room_master_table holds a single row with id 42 carrying the identity hash that
        // RoomOpenHelper reads back on open. INSERT OR REPLACE overwrites that row instead of
        // adding another if createAllTables runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13206c2f8caeacd3e9e5858516c37fc3')");
      }

      // Used on the destructive path, when no migration covers a version change and destruction is
      // allowed. It drops all ten tables and then notifies callbacks, after which the helper runs
      // createAllTables again.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Airport`");
        _db.execSQL("DROP TABLE IF EXISTS `DorvoTiaBagTag`");
        _db.execSQL("DROP TABLE IF EXISTS `BoardingPass`");
        _db.execSQL("DROP TABLE IF EXISTS `Boxever`");
        _db.execSQL("DROP TABLE IF EXISTS `BusinessFare`");
        _db.execSQL("DROP TABLE IF EXISTS `Coordinates`");
        _db.execSQL("DROP TABLE IF EXISTS `Country`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentSearch`");
        _db.execSQL("DROP TABLE IF EXISTS `Relation`");
        _db.execSQL("DROP TABLE IF EXISTS `State`");
        // mCallbacks is null when none were configured, so every loop over it is guarded. The
        // index loop reads the size only once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Called only after all ten drops, so a callback sees the database without any of
            // these tables.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only notifies callbacks. The tables are created just before this by createAllTables, so a
      // callback's onCreate already sees the full schema.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration. mDatabase is set first, so the
      // tracker setup and callbacks below work on this connection.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection so that writes to the tables listed in
        // createInvalidationTracker reach observers. Callbacks run only after this, so writes they
        // make are tracked too.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run last, once foreign keys and change tracking are active on the
            // connection.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes FTS content-sync triggers so a migration can
      // alter tables without them firing; none of the tables created here are FTS tables.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected shape with what TableInfo.read finds in the file, in the
      // order Airport, DorvoTiaBagTag, BoardingPass and onward. It returns at the first mismatch,
      // so later tables are not examined. RoomOpenHelper treats a false result as a failed open,
      // using the message to show the expected and found descriptions.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // The HashMap capacity equals the column count: five for Airport. Each Column gives, in
        // order: name, SQL type, whether NOT NULL is required, primary key position (1 for `_id`,
        // 0 otherwise), default value (none declared, so null) and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsAirport = new HashMap<String, TableInfo.Column>(5);
        // Airport is the only table whose `_id` is expected to be NOT NULL, matching its CREATE
        // statement. A file lacking that constraint would fail the comparison on this column
        // alone.
        _columnsAirport.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirport.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirport.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirport.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirport.put("orderType", new TableInfo.Column("orderType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirport = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are, in order: parent table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns. They must mirror the REFERENCES clause in createAllTables.
        _foreignKeysAirport.add(new TableInfo.ForeignKey("Country", "CASCADE", "NO ACTION",Arrays.asList("countryCode"), Arrays.asList("code")));
        final HashSet<TableInfo.Index> _indicesAirport = new HashSet<TableInfo.Index>(1);
        // Mirrors the unique index created in createAllTables: its name, uniqueness, the single
        // column code and its ASC order.
        _indicesAirport.add(new TableInfo.Index("index_Airport_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoAirport = new TableInfo("Airport", _columnsAirport, _foreignKeysAirport, _indicesAirport);
        final TableInfo _existingAirport = TableInfo.read(_db, "Airport");
        if (! _infoAirport.equals(_existingAirport)) {
          // The message names the table and its entity class path, then prints both descriptions,
          // so Expected can be compared with Found to spot the differing column, key or index.
          return new RoomOpenHelper.ValidationResult(false, "Airport(com.ixtabex.data.local.dao.model.Airport).\n"
                  + " Expected:\n" + _infoAirport + "\n"
                  + " Found:\n" + _existingAirport);
        }
        // Fifteen columns. Every one except `_id` is TEXT NOT NULL, which the notNull true flags
        // below mirror.
        final HashMap<String, TableInfo.Column> _columnsDorvoTiaBagTag = new HashMap<String, TableInfo.Column>(15);
        // `_id` is expected to be nullable because it was declared without NOT NULL, even though
        // it is the primary key at position 1.
        _columnsDorvoTiaBagTag.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("issuerCode", new TableInfo.Column("issuerCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("carrierCode", new TableInfo.Column("carrierCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("passengerSequenceNumber", new TableInfo.Column("passengerSequenceNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("passengerFullName", new TableInfo.Column("passengerFullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("passengerSurname", new TableInfo.Column("passengerSurname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("passengerRph", new TableInfo.Column("passengerRph", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("flightRph", new TableInfo.Column("flightRph", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("originAirportCode", new TableInfo.Column("originAirportCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("destinationAirportCode", new TableInfo.Column("destinationAirportCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("departureDate", new TableInfo.Column("departureDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("flightIdentifier", new TableInfo.Column("flightIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDorvoTiaBagTag.put("bookingReference", new TableInfo.Column("bookingReference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty foreign key set still takes part in the comparison: a key present in the file
        // but absent here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDorvoTiaBagTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDorvoTiaBagTag = new HashSet<TableInfo.Index>(1);
        _indicesDorvoTiaBagTag.add(new TableInfo.Index("index_DorvoTiaBagTag_serialNumber", true, Arrays.asList("serialNumber"), Arrays.asList("ASC")));
        final TableInfo _infoDorvoTiaBagTag = new TableInfo("DorvoTiaBagTag", _columnsDorvoTiaBagTag, _foreignKeysDorvoTiaBagTag, _indicesDorvoTiaBagTag);
        final TableInfo _existingDorvoTiaBagTag = TableInfo.read(_db, "DorvoTiaBagTag");
        if (! _infoDorvoTiaBagTag.equals(_existingDorvoTiaBagTag)) {
          return new RoomOpenHelper.ValidationResult(false, "DorvoTiaBagTag(com.ixtabex.data.local.dao.model.DorvoTiaBagTag).\n"
                  + " Expected:\n" + _infoDorvoTiaBagTag + "\n"
                  + " Found:\n" + _existingDorvoTiaBagTag);
        }
        // Capacity 27 matches BoardingPass's column count. The notNull flags below must agree one
        // by one with the NOT NULL markers in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBoardingPass = new HashMap<String, TableInfo.Column>(27);
        _columnsBoardingPass.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("terminalNumber", new TableInfo.Column("terminalNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("ticketNumber", new TableInfo.Column("ticketNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("passengerName", new TableInfo.Column("passengerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("frequentFlierProgram", new TableInfo.Column("frequentFlierProgram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("arrivingDate", new TableInfo.Column("arrivingDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("boardingTime", new TableInfo.Column("boardingTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("frequentFlierNumber", new TableInfo.Column("frequentFlierNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("seatNumber", new TableInfo.Column("seatNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("zone", new TableInfo.Column("zone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("ukAocAirlineName", new TableInfo.Column("ukAocAirlineName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("airlineCode", new TableInfo.Column("airlineCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("leavingDate", new TableInfo.Column("leavingDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dcssequenceNumber is the only nullable INTEGER in this table, while tsaPreCheck is the
        // INTEGER that must be non-null.
        _columnsBoardingPass.put("dcssequenceNumber", new TableInfo.Column("dcssequenceNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("gateNumber", new TableInfo.Column("gateNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("toCode", new TableInfo.Column("toCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("frequentFlierTier", new TableInfo.Column("frequentFlierTier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("flightNumber", new TableInfo.Column("flightNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("barCode", new TableInfo.Column("barCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("bagCount", new TableInfo.Column("bagCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("destinationTerminalNumber", new TableInfo.Column("destinationTerminalNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("fareType", new TableInfo.Column("fareType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("airlineName", new TableInfo.Column("airlineName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("fromCode", new TableInfo.Column("fromCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoardingPass.put("tsaPreCheck", new TableInfo.Column("tsaPreCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoardingPass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoardingPass = new HashSet<TableInfo.Index>(1);
        // The six column names and six ASC orders are positional pairs, and the lists are compared
        // in order. Reordering the columns here without changing the index in createAllTables
        // would make every open of an existing file fail validation.
        _indicesBoardingPass.add(new TableInfo.Index("index_BoardingPass_leavingDate_pnr_flightNumber_seatNumber_passengerName_ticketNumber", true, Arrays.asList("leavingDate","pnr","flightNumber","seatNumber","passengerName","ticketNumber"), Arrays.asList("ASC","ASC","ASC","ASC","ASC","ASC")));
        final TableInfo _infoBoardingPass = new TableInfo("BoardingPass", _columnsBoardingPass, _foreignKeysBoardingPass, _indicesBoardingPass);
        final TableInfo _existingBoardingPass = TableInfo.read(_db, "BoardingPass");
        if (! _infoBoardingPass.equals(_existingBoardingPass)) {
          return new RoomOpenHelper.ValidationResult(false, "BoardingPass(com.ixtabex.data.local.dao.model.BoardingPass).\n"
                  + " Expected:\n" + _infoBoardingPass + "\n"
                  + " Found:\n" + _existingBoardingPass);
        }
        // Three columns, with no keys and no indexes, so only column names, types and nullability
        // can cause a mismatch here.
        final HashMap<String, TableInfo.Column> _columnsBoxever = new HashMap<String, TableInfo.Column>(3);
        _columnsBoxever.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxever.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBoxever.put("class", new TableInfo.Column("class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBoxever = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBoxever = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBoxever = new TableInfo("Boxever", _columnsBoxever, _foreignKeysBoxever, _indicesBoxever);
        final TableInfo _existingBoxever = TableInfo.read(_db, "Boxever");
        if (! _infoBoxever.equals(_existingBoxever)) {
          return new RoomOpenHelper.ValidationResult(false, "Boxever(com.ixtabex.data.local.dao.model.Boxever).\n"
                  + " Expected:\n" + _infoBoxever + "\n"
                  + " Found:\n" + _existingBoxever);
        }
        // Two columns. route is nullable yet carries the unique index, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsBusinessFare = new HashMap<String, TableInfo.Column>(2);
        _columnsBusinessFare.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusinessFare.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusinessFare = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusinessFare = new HashSet<TableInfo.Index>(1);
        _indicesBusinessFare.add(new TableInfo.Index("index_BusinessFare_route", true, Arrays.asList("route"), Arrays.asList("ASC")));
        final TableInfo _infoBusinessFare = new TableInfo("BusinessFare", _columnsBusinessFare, _foreignKeysBusinessFare, _indicesBusinessFare);
        final TableInfo _existingBusinessFare = TableInfo.read(_db, "BusinessFare");
        if (! _infoBusinessFare.equals(_existingBusinessFare)) {
          return new RoomOpenHelper.ValidationResult(false, "BusinessFare(com.ixtabex.data.local.dao.model.BusinessFare).\n"
                  + " Expected:\n" + _infoBusinessFare + "\n"
                  + " Found:\n" + _existingBusinessFare);
        }
        final HashMap<String, TableInfo.Column> _columnsCoordinates = new HashMap<String, TableInfo.Column>(4);
        _columnsCoordinates.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinates.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both coordinates are REAL with notNull true. A column whose declared type has a
        // different affinity, such as TEXT, would not match.
        _columnsCoordinates.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinates.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoordinates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoordinates = new HashSet<TableInfo.Index>(1);
        _indicesCoordinates.add(new TableInfo.Index("index_Coordinates_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoCoordinates = new TableInfo("Coordinates", _columnsCoordinates, _foreignKeysCoordinates, _indicesCoordinates);
        final TableInfo _existingCoordinates = TableInfo.read(_db, "Coordinates");
        if (! _infoCoordinates.equals(_existingCoordinates)) {
          return new RoomOpenHelper.ValidationResult(false, "Coordinates(com.ixtabex.data.local.dao.model.Coordinates).\n"
                  + " Expected:\n" + _infoCoordinates + "\n"
                  + " Found:\n" + _existingCoordinates);
        }
        // Country has no foreign keys of its own; it is only referenced, by Airport.countryCode.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(4);
        _columnsCountry.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(1);
        _indicesCountry.add(new TableInfo.Index("index_Country_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "Country");
        if (! _infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "Country(com.ixtabex.data.local.dao.model.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentSearch = new HashMap<String, TableInfo.Column>(3);
        _columnsRecentSearch.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("airport", new TableInfo.Column("airport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearch.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearch = new HashSet<TableInfo.ForeignKey>(1);
        // RecentSearch.airport refers to Airport.code with CASCADE on delete and NO ACTION on
        // update, as in the CREATE statement.
        _foreignKeysRecentSearch.add(new TableInfo.ForeignKey("Airport", "CASCADE", "NO ACTION",Arrays.asList("airport"), Arrays.asList("code")));
        final HashSet<TableInfo.Index> _indicesRecentSearch = new HashSet<TableInfo.Index>(1);
        _indicesRecentSearch.add(new TableInfo.Index("index_RecentSearch_airport", true, Arrays.asList("airport"), Arrays.asList("ASC")));
        final TableInfo _infoRecentSearch = new TableInfo("RecentSearch", _columnsRecentSearch, _foreignKeysRecentSearch, _indicesRecentSearch);
        final TableInfo _existingRecentSearch = TableInfo.read(_db, "RecentSearch");
        if (! _infoRecentSearch.equals(_existingRecentSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentSearch(com.ixtabex.data.local.dao.model.RecentSearch).\n"
                  + " Expected:\n" + _infoRecentSearch + "\n"
                  + " Found:\n" + _existingRecentSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsRelation = new HashMap<String, TableInfo.Column>(3);
        _columnsRelation.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("fromCode", new TableInfo.Column("fromCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelation.put("toCode", new TableInfo.Column("toCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys point at the same parent table, and the set holds both because they
        // differ in child column: fromCode versus toCode.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelation = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRelation.add(new TableInfo.ForeignKey("Airport", "CASCADE", "NO ACTION",Arrays.asList("fromCode"), Arrays.asList("code")));
        _foreignKeysRelation.add(new TableInfo.ForeignKey("Airport", "CASCADE", "NO ACTION",Arrays.asList("toCode"), Arrays.asList("code")));
        final HashSet<TableInfo.Index> _indicesRelation = new HashSet<TableInfo.Index>(1);
        // The column order, fromCode then toCode, matters for the comparison, just as for the
        // BoardingPass index.
        _indicesRelation.add(new TableInfo.Index("index_Relation_fromCode_toCode", true, Arrays.asList("fromCode","toCode"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoRelation = new TableInfo("Relation", _columnsRelation, _foreignKeysRelation, _indicesRelation);
        final TableInfo _existingRelation = TableInfo.read(_db, "Relation");
        if (! _infoRelation.equals(_existingRelation)) {
          return new RoomOpenHelper.ValidationResult(false, "Relation(com.ixtabex.data.local.dao.model.Relation).\n"
                  + " Expected:\n" + _infoRelation + "\n"
                  + " Found:\n" + _existingRelation);
        }
        final HashMap<String, TableInfo.Column> _columnsState = new HashMap<String, TableInfo.Column>(5);
        _columnsState.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("meaning", new TableInfo.Column("meaning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // orderType is expected to be nullable here, whereas Airport.orderType is NOT NULL.
        // Changing either one means editing both its CREATE statement and this expectation.
        _columnsState.put("orderType", new TableInfo.Column("orderType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsState.put("airportCode", new TableInfo.Column("airportCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysState = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysState.add(new TableInfo.ForeignKey("Airport", "CASCADE", "NO ACTION",Arrays.asList("airportCode"), Arrays.asList("code")));
        final HashSet<TableInfo.Index> _indicesState = new HashSet<TableInfo.Index>(1);
        _indicesState.add(new TableInfo.Index("index_State_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoState = new TableInfo("State", _columnsState, _foreignKeysState, _indicesState);
        final TableInfo _existingState = TableInfo.read(_db, "State");
        if (! _infoState.equals(_existingState)) {
          return new RoomOpenHelper.ValidationResult(false, "State(com.ixtabex.data.local.dao.model.State).\n"
                  + " Expected:\n" + _infoState + "\n"
                  + " Found:\n" + _existingState);
        }
        // Reached only when all ten tables matched, so the null message is never shown.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "13206c2f8caeacd3e9e5858516c37fc3", "f00905919707d9024f3437192fa547d8");
    // config.name is the file name, and a null name gives an in-memory database. Attaching the
    // callback here is how the helper's create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the SQLite implementation. Nothing is opened yet;
    // the file opens on the first getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the ten tables the tracker watches. A table left out would change without notifying
   * observers of queries that read it.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has an FTS shadow table and the schema declares no
    // views, so no name needs mapping onto another.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Airport","DorvoTiaBagTag","BoardingPass","Boxever","BusinessFare","Coordinates","Country","RecentSearch","Relation","State");
  }

  /**
   * Empties every table but keeps the schema. All deletes share one transaction: if any DELETE
   * throws, setTransactionSuccessful is skipped and endTransaction rolls everything back, leaving
   * all ten tables as they were.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries, since
    // the deletes and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting Airport rows cascades at once into RecentSearch, Relation and State rows that
      // reference an airport, so the later DELETE statements only remove rows whose codes are
      // null.
      _db.execSQL("DELETE FROM `Airport`");
      _db.execSQL("DELETE FROM `DorvoTiaBagTag`");
      _db.execSQL("DELETE FROM `BoardingPass`");
      _db.execSQL("DELETE FROM `Boxever`");
      _db.execSQL("DELETE FROM `BusinessFare`");
      _db.execSQL("DELETE FROM `Coordinates`");
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `RecentSearch`");
      _db.execSQL("DELETE FROM `Relation`");
      _db.execSQL("DELETE FROM `State`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the checkpoint and VACUUM below also run
      // after a rollback.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables is called while an outer
      // transaction is open, endTransaction above ends only the inner level, inTransaction stays
      // true and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. The
   * library checks these against the converters supplied when the database was built, so a new DAO
   * needs an entry here too.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AirportDao.class, AirportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DorvoTiaBagTagDao.class, DorvoTiaBagTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoardingPassDao.class, BoardingPassDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoxeverDao.class, BoxeverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BusinessFareDao.class, BusinessFareDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoordinatesDao.class, CoordinatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchDao.class, RecentSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationDao.class, RelationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StateDao.class, StateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration spec classes are required, so the returned set is always empty.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations are declared. Moving between schema versions relies on migrations
   * given in the configuration or on the destructive path through dropAllTables.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation. The unsynchronized read returns an existing DAO without locking,
   * and only early callers enter the lock on this, where the second null check ensures racing
   * threads build one AirportDao_Impl and all receive it.
   */
  @Override
  public AirportDao getAirportDao() {
    if (_airportDao != null) {
      return _airportDao;
    } else {
      synchronized(this) {
        // Another thread may have created the DAO while this one waited for the lock, so the field
        // is checked again before constructing.
        if(_airportDao == null) {
          _airportDao = new AirportDao_Impl(this);
        }
        return _airportDao;
      }
    }
  }

  /**
   * Same lock-guarded lazy creation as getAirportDao. The one DorvoTiaBagTagDao_Impl it builds
   * serves every caller for the life of this database object.
   */
  @Override
  public DorvoTiaBagTagDao getDorvoTiaBagTagDao() {
    if (_dorvoTiaBagTagDao != null) {
      return _dorvoTiaBagTagDao;
    } else {
      synchronized(this) {
        if(_dorvoTiaBagTagDao == null) {
          _dorvoTiaBagTagDao = new DorvoTiaBagTagDao_Impl(this);
        }
        return _dorvoTiaBagTagDao;
      }
    }
  }

  /**
   * Builds the BoardingPassDao once. Because every getter locks on this, creation of different
   * DAOs is serialized too, but only until each DAO exists.
   */
  @Override
  public BoardingPassDao getBoardingPassDao() {
    if (_boardingPassDao != null) {
      return _boardingPassDao;
    } else {
      synchronized(this) {
        if(_boardingPassDao == null) {
          _boardingPassDao = new BoardingPassDao_Impl(this);
        }
        return _boardingPassDao;
      }
    }
  }

  /**
   * Builds the single DAO for the message and class table once, using the same volatile field and
   * second null check.
   */
  @Override
  public BoxeverDao getBoxeverDao() {
    if (_boxeverDao != null) {
      return _boxeverDao;
    } else {
      synchronized(this) {
        if(_boxeverDao == null) {
          _boxeverDao = new BoxeverDao_Impl(this);
        }
        return _boxeverDao;
      }
    }
  }

  /**
   * BusinessFareDao is created on first use; later callers take the lock-free return path.
   */
  @Override
  public BusinessFareDao getBusinessFareDao() {
    if (_businessFareDao != null) {
      return _businessFareDao;
    } else {
      synchronized(this) {
        if(_businessFareDao == null) {
          _businessFareDao = new BusinessFareDao_Impl(this);
        }
        return _businessFareDao;
      }
    }
  }

  /**
   * CoordinatesDao follows the same pattern: one instance, created under the lock only if the
   * field is still null.
   */
  @Override
  public CoordinatesDao getCoordinatesDao() {
    if (_coordinatesDao != null) {
      return _coordinatesDao;
    } else {
      synchronized(this) {
        if(_coordinatesDao == null) {
          _coordinatesDao = new CoordinatesDao_Impl(this);
        }
        return _coordinatesDao;
      }
    }
  }

  /**
   * Creates the one CountryDao, whose deletes start the Country to Airport cascade enabled in
   * onOpen.
   */
  @Override
  public CountryDao getCountryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  /**
   * RecentSearchDao is lazily created like the others. Its rows can vanish through Airport
   * cascades without any call to this DAO.
   */
  @Override
  public RecentSearchDao getRecentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDao_Impl(this);
        }
        return _recentSearchDao;
      }
    }
  }

  /**
   * Creates RelationDao once. Relation rows also disappear when either referenced airport is
   * deleted.
   */
  @Override
  public RelationDao getRelationDao() {
    if (_relationDao != null) {
      return _relationDao;
    } else {
      synchronized(this) {
        if(_relationDao == null) {
          _relationDao = new RelationDao_Impl(this);
        }
        return _relationDao;
      }
    }
  }

  /**
   * The last lazily created DAO. As with the others, passing this to the constructor ties the
   * StateDao to this database's open helper and transactions.
   */
  @Override
  public StateDao getStateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDao_Impl(this);
        }
        return _stateDao;
      }
    }
  }
}
