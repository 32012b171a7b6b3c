/*
 * Holds SQL text for a SQLite database of countries, airports, coordinates, airport pairs, states,
 * boarding passes, recent searches, business fares, bag tags and messages. CreateStatements gives
 * the CREATE TABLE and CREATE UNIQUE INDEX text for the current layout, as interface constants and
 * again as constants of its nested holder class, reached through its instance field.
 * MigrationSchema.Migrations builds six statement arrays once, in its static block, and hands them
 * out through getters. Each array is meant to run in order, because later statements use tables
 * renamed or created by earlier ones. Nothing here opens a database or runs SQL; callers execute
 * the text.
 */
package com.ixtabex.search.database;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 0)
public final class SearchDatabaseSchema {
    public static final int $stable = 0;

    // SQL statements that create the current tables and their indexes.
    public interface CreateStatements {
        /**
         * Country rows are keyed by code. With ON CONFLICT REPLACE, inserting a code that already
         * exists deletes the old row and stores the new one under a fresh _id: inserting code X
         * twice leaves one X row holding the second meaning. region is the only column that may be
         * NULL.
         */
        @NonNull
        String countryTable = "CREATE TABLE Country (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    code TEXT NOT NULL,\n                    meaning TEXT NOT NULL,\n                    region TEXT,\n                    UNIQUE (code) ON CONFLICT REPLACE)";
        /**
         * The UNIQUE clause already gives SQLite its own index on code. IF NOT EXISTS lets this
         * named index statement run again, for instance from a migration, without failing once the
         * index exists.
         */
        @NonNull
        String countryCodeIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_Country_code ON Country(code)";
        /**
         * countryCode must match a Country.code, and deleting that country removes its airports.
         * SQLite only checks and acts on REFERENCES clauses when foreign keys are turned on for
         * the connection. Country.code being UNIQUE is what lets it serve as a parent key.
         * Re-inserting an existing airport code replaces the whole row, and orderType must always
         * be given.
         */
        @NonNull
        String airportTable = "CREATE TABLE Airport (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                    code TEXT NOT NULL,\n                    countryCode TEXT NOT NULL REFERENCES Country(code) ON DELETE CASCADE,\n                    meaning TEXT NOT NULL,\n                    orderType INTEGER NOT NULL,\n                    UNIQUE (code) ON CONFLICT REPLACE)";
        /**
         * Relation, State and RecentSearch all reference Airport.code, which this index and the
         * UNIQUE clause keep to one row per code.
         */
        @NonNull
        String airportCodeIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_Airport_code ON Airport(code)";
        /**
         * code may be NULL, and SQLite treats NULLs as distinct in a UNIQUE constraint. Any number
         * of rows without a code can therefore exist, while each non-NULL code keeps one row and
         * the latest insert wins. code has no REFERENCES clause, so coordinates are not removed
         * along with an airport or country.
         */
        @NonNull
        String coordinatesTable = "CREATE TABLE Coordinates (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    code TEXT,\n                    latitude REAL NOT NULL,\n                    longitude REAL NOT NULL,\n                    UNIQUE (code) ON CONFLICT REPLACE)";
        /**
         * The full schema migration also runs this index statement and leaves Coordinates
         * otherwise unchanged.
         */
        @NonNull
        String coordinatesCodeIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_Coordinates_code ON Coordinates(code)";
        /**
         * Holds directed pairs of airport codes, so A to B and B to A are separate rows. ON
         * CONFLICT IGNORE keeps the first row of a repeated pair and drops the new insert without
         * error, so an existing pair keeps its _id. Deleting either airport deletes the pair when
         * foreign keys are on.
         */
        @NonNull
        String relationTable = "CREATE TABLE Relation (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    fromCode TEXT REFERENCES Airport(code) ON DELETE CASCADE,\n                    toCode TEXT REFERENCES Airport(code) ON DELETE CASCADE,\n                    UNIQUE (fromCode, \n                    toCode) ON CONFLICT IGNORE)";
        /**
         * Column order fromCode, toCode matches the UNIQUE clause, so lookups on fromCode alone
         * can also use this index.
         */
        @NonNull
        String relationIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_Relation_fromCode_toCode ON Relation(fromCode,toCode)";
        /**
         * A state may point at one airport through airportCode, which may be NULL, and a state
         * with a NULL airportCode is untouched by airport deletions. orderType is optional here,
         * while Airport requires it.
         */
        @NonNull
        String stateTable = "CREATE TABLE State (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    code TEXT NOT NULL,\n                    meaning TEXT NOT NULL,\n                    orderType INTEGER,\n                    airportCode TEXT REFERENCES Airport(code) ON DELETE CASCADE,\n                    UNIQUE (code) ON CONFLICT REPLACE)";
        @NonNull
        String stateCodeIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_State_code ON State(code)";
        /**
         * A pass is identified by the six columns in the UNIQUE clause, so inserting the same pass
         * again replaces the stored row. seatNumber and ticketNumber are nullable, and SQLite
         * treats NULLs as distinct: two passes with equal other fields but a NULL seat or ticket
         * never conflict, and both rows stay. The 26 columns end with remark, and the migration
         * that copies with SELECT * depends on this exact order.
         */
        @NonNull
        String boardingPassTable = "CREATE TABLE BoardingPass (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    fromCode TEXT NOT NULL,\n                    toCode TEXT NOT NULL,\n                    leavingDate TEXT NOT NULL,\n                    arrivingDate TEXT NOT NULL,\n                    flightNumber TEXT NOT NULL,\n                    terminalNumber TEXT,\n                    destinationTerminalNumber TEXT,\n                    gateNumber TEXT,\n                    boardingTime TEXT NOT NULL,\n                    seatNumber TEXT,\n                    bagCount TEXT,\n                    dcssequenceNumber INTEGER,\n                    barCode TEXT NOT NULL,\n                    passengerName TEXT NOT NULL,\n                    pnr TEXT NOT NULL,\n                    frequentFlierNumber TEXT,\n                    frequentFlierProgram TEXT,\n                    frequentFlierTier TEXT,\n                    zone TEXT,\n                    fareType TEXT,\n                    ticketNumber TEXT,\n                    ukAocAirlineName TEXT,\n                    airlineCode TEXT NOT NULL,\n                    airlineName TEXT NOT NULL,\n                    remark TEXT,\n                    UNIQUE (leavingDate,\n                    pnr,\n                    flightNumber,\n                    seatNumber,\n                    passengerName,\n                    ticketNumber) ON CONFLICT REPLACE)";
        /**
         * Covers the same six columns, in the same order, as the UNIQUE clause of BoardingPass.
         */
        @NonNull
        String boardingPassUniqueIndex = "CREATE UNIQUE INDEX IF NOT EXISTS\n                index_BoardingPass_unique_fields ON BoardingPass(leavingDate,pnr,flightNumber,seatNumber,passengerName,ticketNumber)";
        /**
         * Keeps at most one row per airport code. Inserting airport X again deletes the older X
         * row and adds a new one, so X then carries whatever timestamp came with the latest
         * insert. Rows with a NULL airport are not limited.
         */
        @NonNull
        String recentSearchTable = "CREATE TABLE RecentSearch (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    airport TEXT REFERENCES Airport(code) ON DELETE CASCADE,\n                    timestamp INTEGER,\n                    UNIQUE (airport) ON CONFLICT REPLACE)";
        @NonNull
        String recentSearchIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_RecentSearch_airport ON RecentSearch(airport)";
        /**
         * route is the only data column. IGNORE leaves a route that is already present as it is,
         * and the duplicate insert is dropped without error.
         */
        @NonNull
        String businessFareTable = "CREATE TABLE BusinessFare (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    route TEXT,\n                    UNIQUE (route) ON CONFLICT IGNORE)";
        @NonNull
        String businessFareIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_BusinessFare_route ON BusinessFare(route)";
        /**
         * This table has no UNIQUE constraint and no index, so every insert adds a row and equal
         * messages build up until deleted.
         */
        @NonNull
        String boxeverTable = "CREATE TABLE Boxever (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    message TEXT,\n                    class TEXT)";
        /**
         * Every column except _id is required, and serialNumber alone identifies a tag. A second
         * insert with the same serialNumber replaces the first row completely.
         */
        @NonNull
        String dorvoTiaBagTagTable = "CREATE TABLE DorvoTiaBagTag (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    type TEXT NOT NULL,\n                    issuerCode TEXT NOT NULL,\n                    serialNumber TEXT NOT NULL,\n                    carrierCode TEXT NOT NULL,\n                    passengerSequenceNumber TEXT NOT NULL,\n                    passengerFullName TEXT NOT NULL,\n                    passengerSurname TEXT NOT NULL,\n                    passengerRph TEXT NOT NULL,\n                    flightRph TEXT NOT NULL,\n                    originAirportCode TEXT NOT NULL,\n                    destinationAirportCode TEXT NOT NULL,\n                    departureDate TEXT NOT NULL,\n                    flightIdentifier TEXT NOT NULL,\n                    bookingReference TEXT NOT NULL,\n                    UNIQUE (serialNumber) ON CONFLICT REPLACE)";
        @NonNull
        String dorvoTiaBagTagIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_DorvoTiaBagTag_serialNumber ON DorvoTiaBagTag(serialNumber)";
        /**
         * Interface fields are implicitly public static final, so every constant above is read as
         * CreateStatements.name. This field exposes the holder object, whose constants repeat the
         * same SQL text.
         */
        @NonNull
        CreateStatementsHolder instance = CreateStatementsHolder.instance;

        /**
         * Holds the same 19 statements as the interface constants above, in a different order.
         * Nothing ties the two copies together, and the migration arrays spell the statements out
         * as their own literals, so a change to any table definition must be repeated in each
         * place.
         */
        final class CreateStatementsHolder {
            @NonNull
            public static final String dorvoTiaBagTagIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_DorvoTiaBagTag_serialNumber ON DorvoTiaBagTag(serialNumber)";
            @NonNull
            public static final String dorvoTiaBagTagTable = "CREATE TABLE DorvoTiaBagTag (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    type TEXT NOT NULL,\n                    issuerCode TEXT NOT NULL,\n                    serialNumber TEXT NOT NULL,\n                    carrierCode TEXT NOT NULL,\n                    passengerSequenceNumber TEXT NOT NULL,\n                    passengerFullName TEXT NOT NULL,\n                    passengerSurname TEXT NOT NULL,\n                    passengerRph TEXT NOT NULL,\n                    flightRph TEXT NOT NULL,\n                    originAirportCode TEXT NOT NULL,\n                    destinationAirportCode TEXT NOT NULL,\n                    departureDate TEXT NOT NULL,\n                    flightIdentifier TEXT NOT NULL,\n                    bookingReference TEXT NOT NULL,\n                    UNIQUE (serialNumber) ON CONFLICT REPLACE)";
            @NonNull
            public static final String airportCodeIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_Airport_code ON Airport(code)";
            @NonNull
            public static final String airportTable = "CREATE TABLE Airport (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                    code TEXT NOT NULL,\n                    countryCode TEXT NOT NULL REFERENCES Country(code) ON DELETE CASCADE,\n                    meaning TEXT NOT NULL,\n                    orderType INTEGER NOT NULL,\n                    UNIQUE (code) ON CONFLICT REPLACE)";
            @NonNull
            public static final String boardingPassTable = "CREATE TABLE BoardingPass (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    fromCode TEXT NOT NULL,\n                    toCode TEXT NOT NULL,\n                    leavingDate TEXT NOT NULL,\n                    arrivingDate TEXT NOT NULL,\n                    flightNumber TEXT NOT NULL,\n                    terminalNumber TEXT,\n                    destinationTerminalNumber TEXT,\n                    gateNumber TEXT,\n                    boardingTime TEXT NOT NULL,\n                    seatNumber TEXT,\n                    bagCount TEXT,\n                    dcssequenceNumber INTEGER,\n                    barCode TEXT NOT NULL,\n                    passengerName TEXT NOT NULL,\n                    pnr TEXT NOT NULL,\n                    frequentFlierNumber TEXT,\n                    frequentFlierProgram TEXT,\n                    frequentFlierTier TEXT,\n                    zone TEXT,\n                    fareType TEXT,\n                    ticketNumber TEXT,\n                    ukAocAirlineName TEXT,\n                    airlineCode TEXT NOT NULL,\n                    airlineName TEXT NOT NULL,\n                    remark TEXT,\n                    UNIQUE (leavingDate,\n                    pnr,\n                    flightNumber,\n                    seatNumber,\n                    passengerName,\n                    ticketNumber) ON CONFLICT REPLACE)";
            @NonNull
            public static final String boardingPassUniqueIndex = "CREATE UNIQUE INDEX IF NOT EXISTS\n                index_BoardingPass_unique_fields ON BoardingPass(leavingDate,pnr,flightNumber,seatNumber,passengerName,ticketNumber)";
            @NonNull
            public static final String boxeverTable = "CREATE TABLE Boxever (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    message TEXT,\n                    class TEXT)";
            @NonNull
            public static final String businessFareIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_BusinessFare_route ON BusinessFare(route)";
            @NonNull
            public static final String businessFareTable = "CREATE TABLE BusinessFare (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    route TEXT,\n                    UNIQUE (route) ON CONFLICT IGNORE)";
            @NonNull
            public static final String coordinatesCodeIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_Coordinates_code ON Coordinates(code)";
            @NonNull
            public static final String coordinatesTable = "CREATE TABLE Coordinates (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    code TEXT,\n                    latitude REAL NOT NULL,\n                    longitude REAL NOT NULL,\n                    UNIQUE (code) ON CONFLICT REPLACE)";
            @NonNull
            public static final String countryCodeIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_Country_code ON Country(code)";
            @NonNull
            public static final String countryTable = "CREATE TABLE Country (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    code TEXT NOT NULL,\n                    meaning TEXT NOT NULL,\n                    region TEXT,\n                    UNIQUE (code) ON CONFLICT REPLACE)";
            @NonNull
            public static final String recentSearchIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_RecentSearch_airport ON RecentSearch(airport)";
            @NonNull
            public static final String recentSearchTable = "CREATE TABLE RecentSearch (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    airport TEXT REFERENCES Airport(code) ON DELETE CASCADE,\n                    timestamp INTEGER,\n                    UNIQUE (airport) ON CONFLICT REPLACE)";
            @NonNull
            public static final String relationIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_Relation_fromCode_toCode ON Relation(fromCode,toCode)";
            @NonNull
            public static final String relationTable = "CREATE TABLE Relation (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    fromCode TEXT REFERENCES Airport(code) ON DELETE CASCADE,\n                    toCode TEXT REFERENCES Airport(code) ON DELETE CASCADE,\n                    UNIQUE (fromCode, \n                    toCode) ON CONFLICT IGNORE)";
            @NonNull
            public static final String stateCodeIndex = "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_State_code ON State(code)";
            @NonNull
            public static final String stateTable = "CREATE TABLE State (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    code TEXT NOT NULL,\n                    meaning TEXT NOT NULL,\n                    orderType INTEGER,\n                    airportCode TEXT REFERENCES Airport(code) ON DELETE CASCADE,\n                    UNIQUE (code) ON CONFLICT REPLACE)";
            /**
             * The constants are static, so this object carries no state and exists only to be
             * referenced through the interface.
             */
            static final CreateStatementsHolder instance = new CreateStatementsHolder();

            /**
             * Private, so the instance field above is the only object of this class.
             */
            private CreateStatementsHolder() {
            }
        }
    }

    // SQL statements run when upgrading a database created by an older schema.
    public interface MigrationSchema {
        /**
         * Reading this field loads Migrations, whose static block fills every array before any
         * getter can be called.
         */
        @NonNull
        public static final Migrations instance = Migrations.instance;

        /**
         * Each array is one upgrade step whose statements depend on the ones before them in the
         * same array. For example, a CREATE TABLE reuses a name freed by the preceding RENAME.
         */
        public static final class Migrations {
            /**
             * All six arrays are private and are assigned once, in the static block, then reached
             * only through the getters below.
             */
            @NonNull
            private static final String[] airportsMigration;
            @NonNull
            private static final String[] boardingPassFieldsMigration;
            @NonNull
            private static final String[] boardingPassMigration;
            @NonNull
            private static final String[] fullSchemaMigration;
            /**
             * Declared before the static block, so this object exists before the arrays are
             * filled. The getters read the static fields when they are called, so they still see
             * the filled arrays.
             */
            static final Migrations instance = new Migrations();
            @NonNull
            private static final String[] remarkMigration;
            @NonNull
            private static final String[] tsaPreCheckMigration;

            private Migrations() {
            }

            static {
                // Moves rows from the older Airports table into the current Airport definition.
                // The old table is renamed out of the way, the new one is created, rows are copied
                // with SELECT *, and the old table is dropped. The copy matches columns by
                // position, so Airports must have the same six columns in the same order. This
                // array does not create the named index on Airport.code.
                String[] airportsStatements = {"ALTER TABLE Airports RENAME TO OldAirports", "CREATE TABLE Airport (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                    code TEXT NOT NULL,\n                    countryCode TEXT NOT NULL REFERENCES Country(code) ON DELETE CASCADE,\n                    meaning TEXT NOT NULL,\n                    orderType INTEGER NOT NULL,\n                    UNIQUE (code) ON CONFLICT REPLACE)", "INSERT INTO Airport SELECT * FROM OldAirports", "DROP TABLE IF EXISTS OldAirports"};
                airportsMigration = airportsStatements;
                // Adds remark as the last column of the older boardingPasses table, and existing
                // rows read NULL for it. remark is also the last column of the BoardingPass
                // definition, which keeps a later positional copy lined up.
                remarkMigration = new String[]{"ALTER TABLE boardingPasses ADD remark TEXT"};
                // Rebuilds boardingPasses as BoardingPass with a positional SELECT * copy. The
                // source must already have all 26 columns in the new order, including remark,
                // which the remark step above adds as the final column. A NULL in any column that
                // BoardingPass declares NOT NULL makes the INSERT fail.
                boardingPassMigration = new String[]{"ALTER TABLE boardingPasses RENAME TO temp_boarding_passes", "CREATE TABLE BoardingPass (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    fromCode TEXT NOT NULL,\n                    toCode TEXT NOT NULL,\n                    leavingDate TEXT NOT NULL,\n                    arrivingDate TEXT NOT NULL,\n                    flightNumber TEXT NOT NULL,\n                    terminalNumber TEXT,\n                    destinationTerminalNumber TEXT,\n                    gateNumber TEXT,\n                    boardingTime TEXT NOT NULL,\n                    seatNumber TEXT,\n                    bagCount TEXT,\n                    dcssequenceNumber INTEGER,\n                    barCode TEXT NOT NULL,\n                    passengerName TEXT NOT NULL,\n                    pnr TEXT NOT NULL,\n                    frequentFlierNumber TEXT,\n                    frequentFlierProgram TEXT,\n                    frequentFlierTier TEXT,\n                    zone TEXT,\n                    fareType TEXT,\n                    ticketNumber TEXT,\n                    ukAocAirlineName TEXT,\n                    airlineCode TEXT NOT NULL,\n                    airlineName TEXT NOT NULL,\n                    remark TEXT,\n                    UNIQUE (leavingDate,\n                    pnr,\n                    flightNumber,\n                    seatNumber,\n                    passengerName,\n                    ticketNumber) ON CONFLICT REPLACE)", "INSERT INTO BoardingPass SELECT * FROM temp_boarding_passes", "DROP TABLE IF EXISTS temp_boarding_passes"};
                // Each plural table is first renamed to its singular name, then renamed again to a
                // temp name and rebuilt. This is how existing rows are moved into the new
                // definition and index. Every rename needs its source table to exist, and each
                // copy uses SELECT *, so the old column layouts must match the new ones position
                // by position. Boarding passes, business fares and countries are only renamed,
                // with indexes added where needed. DorvoTiaBagTag is created fresh because no
                // earlier version of it exists.
                fullSchemaMigration = new String[]{"ALTER TABLE Airports RENAME TO Airport", "ALTER TABLE Airport RENAME TO temp_Airport", "CREATE TABLE Airport (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                    code TEXT NOT NULL,\n                    countryCode TEXT NOT NULL REFERENCES Country(code) ON DELETE CASCADE,\n                    meaning TEXT NOT NULL,\n                    orderType INTEGER NOT NULL,\n                    UNIQUE (code) ON CONFLICT REPLACE)", "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_Airport_code ON Airport(code)", "INSERT INTO Airport SELECT * FROM temp_Airport", "DROP TABLE IF EXISTS temp_Airport", "ALTER TABLE boardingPasses RENAME TO BoardingPass", "ALTER TABLE businessFares RENAME TO BusinessFare", "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_BusinessFare_route ON BusinessFare(route)", "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_Coordinates_code ON Coordinates(code)", "ALTER TABLE Countries RENAME TO Country", "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_Country_code ON Country(code)", "ALTER TABLE recentSearches RENAME TO RecentSearch", "ALTER TABLE RecentSearch RENAME TO temp_RecentSearch", "CREATE TABLE RecentSearch (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    airport TEXT REFERENCES Airport(code) ON DELETE CASCADE,\n                    timestamp INTEGER,\n                    UNIQUE (airport) ON CONFLICT REPLACE)", "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_RecentSearch_airport ON RecentSearch(airport)", "INSERT INTO RecentSearch SELECT * FROM temp_RecentSearch", "DROP TABLE IF EXISTS temp_RecentSearch", "ALTER TABLE Relations RENAME TO Relation", "ALTER TABLE Relation RENAME TO temp_Relation", "CREATE TABLE Relation (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    fromCode TEXT REFERENCES Airport(code) ON DELETE CASCADE,\n                    toCode TEXT REFERENCES Airport(code) ON DELETE CASCADE,\n                    UNIQUE (fromCode, \n                    toCode) ON CONFLICT IGNORE)", "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_Relation_fromCode_toCode ON Relation(fromCode,toCode)", "INSERT INTO Relation SELECT * FROM temp_Relation", "DROP TABLE IF EXISTS temp_Relation", "ALTER TABLE States RENAME TO State", "ALTER TABLE State RENAME TO temp_State", "CREATE TABLE State (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    code TEXT NOT NULL,\n                    meaning TEXT NOT NULL,\n                    orderType INTEGER,\n                    airportCode TEXT REFERENCES Airport(code) ON DELETE CASCADE,\n                    UNIQUE (code) ON CONFLICT REPLACE)", "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_State_code ON State(code)", "INSERT INTO State SELECT * FROM temp_State", "DROP TABLE IF EXISTS temp_State", "CREATE TABLE DorvoTiaBagTag (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    type TEXT NOT NULL,\n                    issuerCode TEXT NOT NULL,\n                    serialNumber TEXT NOT NULL,\n                    carrierCode TEXT NOT NULL,\n                    passengerSequenceNumber TEXT NOT NULL,\n                    passengerFullName TEXT NOT NULL,\n                    passengerSurname TEXT NOT NULL,\n                    passengerRph TEXT NOT NULL,\n                    flightRph TEXT NOT NULL,\n                    originAirportCode TEXT NOT NULL,\n                    destinationAirportCode TEXT NOT NULL,\n                    departureDate TEXT NOT NULL,\n                    flightIdentifier TEXT NOT NULL,\n                    bookingReference TEXT NOT NULL,\n                    UNIQUE (serialNumber) ON CONFLICT REPLACE)", "CREATE UNIQUE INDEX IF NOT EXISTS \n                index_DorvoTiaBagTag_serialNumber ON DorvoTiaBagTag(serialNumber)"};
                // Unlike the other rebuilds, the copy names all 26 columns on both sides. The old
                // table may therefore hold them in any order and may carry extra columns, but any
                // column left out of the list is lost when temp_BoardingPass is dropped. Every
                // named column must exist in temp_BoardingPass, or the INSERT fails.
                boardingPassFieldsMigration = new String[]{"ALTER TABLE BoardingPass RENAME TO temp_BoardingPass", "CREATE TABLE BoardingPass (\n                    _id INTEGER PRIMARY KEY AUTOINCREMENT,\n                    fromCode TEXT NOT NULL,\n                    toCode TEXT NOT NULL,\n                    leavingDate TEXT NOT NULL,\n                    arrivingDate TEXT NOT NULL,\n                    flightNumber TEXT NOT NULL,\n                    terminalNumber TEXT,\n                    destinationTerminalNumber TEXT,\n                    gateNumber TEXT,\n                    boardingTime TEXT NOT NULL,\n                    seatNumber TEXT,\n                    bagCount TEXT,\n                    dcssequenceNumber INTEGER,\n                    barCode TEXT NOT NULL,\n                    passengerName TEXT NOT NULL,\n                    pnr TEXT NOT NULL,\n                    frequentFlierNumber TEXT,\n                    frequentFlierProgram TEXT,\n                    frequentFlierTier TEXT,\n                    zone TEXT,\n                    fareType TEXT,\n                    ticketNumber TEXT,\n                    ukAocAirlineName TEXT,\n                    airlineCode TEXT NOT NULL,\n                    airlineName TEXT NOT NULL,\n                    remark TEXT,\n                    UNIQUE (leavingDate,\n                    pnr,\n                    flightNumber,\n                    seatNumber,\n                    passengerName,\n                    ticketNumber) ON CONFLICT REPLACE)", "CREATE UNIQUE INDEX IF NOT EXISTS\n                index_BoardingPass_unique_fields ON BoardingPass(leavingDate,pnr,flightNumber,seatNumber,passengerName,ticketNumber)", "INSERT INTO BoardingPass (_id,fromCode,toCode,leavingDate,arrivingDate,flightNumber,terminalNumber,destinationTerminalNumber,gateNumber,boardingTime,seatNumber,bagCount,dcssequenceNumber,barCode,passengerName,pnr,frequentFlierNumber,frequentFlierProgram,frequentFlierTier,zone,fareType,ticketNumber,ukAocAirlineName,airlineCode,airlineName,remark) SELECT _id,fromCode,toCode,leavingDate,arrivingDate,flightNumber,terminalNumber,destinationTerminalNumber,gateNumber,boardingTime,seatNumber,bagCount,dcssequenceNumber,barCode,passengerName,pnr,frequentFlierNumber,frequentFlierProgram,frequentFlierTier,zone,fareType,ticketNumber,ukAocAirlineName,airlineCode,airlineName,remark FROM temp_BoardingPass", "DROP TABLE IF EXISTS temp_BoardingPass"};
                // SQLite accepts a NOT NULL column added by ALTER TABLE only when it has a
                // non-NULL default. Every existing row therefore reads 0 in tsaPreCheck.
                tsaPreCheckMigration = new String[]{"ALTER TABLE BoardingPass ADD COLUMN tsaPreCheck INTEGER NOT NULL DEFAULT 0"};
            }

            /**
             * Returns the shared array itself, the same object on every call; its element order is
             * the order the statements must run in.
             */
            @NonNull
            public final String[] getAirportsMigration() {
                return airportsMigration;
            }

            /**
             * One statement, for a table still named boardingPasses; it fails once that table has
             * been renamed to BoardingPass.
             */
            @NonNull
            public final String[] getRemarkMigration() {
                return remarkMigration;
            }

            /**
             * Expects boardingPasses to exist and BoardingPass not to exist yet, because the array
             * creates BoardingPass without IF NOT EXISTS.
             */
            @NonNull
            public final String[] getBoardingPassMigration() {
                return boardingPassMigration;
            }

            /**
             * Every RENAME in this array needs its source table to exist and its target name to be
             * free, so it fits only a database that still has all the plural table names.
             */
            @NonNull
            public final String[] getFullSchemaMigration() {
                return fullSchemaMigration;
            }

            /**
             * Runs against the singular BoardingPass table and recreates it together with its
             * unique index.
             */
            @NonNull
            public final String[] getBoardingPassFieldsMigration() {
                return boardingPassFieldsMigration;
            }

            /**
             * Expects BoardingPass to exist without a tsaPreCheck column; running it a second time
             * fails on the duplicate column.
             */
            @NonNull
            public final String[] getTsaPreCheckMigration() {
                return tsaPreCheckMigration;
            }
        }
    }
}
