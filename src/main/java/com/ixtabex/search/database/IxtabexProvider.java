/*
 * A ContentProvider that serves the app's SQLite data (airports, countries, coordinates, routes
 * between airports, states, boarding passes, business fares, a Boxever table and recent searches)
 * through URIs under the authority "com.ixtabex". onCreate takes the open helper from the Room
 * wrapper supplied by Hilt, and every later call works on that helper's writable database, so
 * onCreate has to run first. Each incoming URI is turned into an int code by the static
 * URI_MATCHER. query sends a few codes to hand-written SQL in SqlQueries, filled by String.format
 * and bound with positional arguments, and all other codes to buildQuery's SelectionBuilder.
 * insert, delete and bulkInsert turn codes into table names, either through tableName or through
 * their own switch.
 */
package com.ixtabex.search.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixtabex.data.local.IxtabexDatabaseRoomWrapper;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

public class IxtabexProvider extends ContentProvider {

    /**
     * Codes returned by URI_MATCHER, grouped by hundreds per data family. Every switch in this
     * class keys on these values, so each one must stay unique.
     */
    private static final int AIRPORTS = 100;
    private static final int AIRPORT_COORDINATES_FOR_CODE = 101;
    private static final int AIRPORT_COORDINATES = 103;
    private static final int NEAREST_AIRPORTS = 104;
    private static final int AIRPORT_SEARCH = 106;
    private static final int RECENT_AIRPORTS = 107;
    private static final int COUNTRIES = 200;
    private static final int COUNTRY = 201;
    private static final int COUNTRY_AIRPORTS = 202;
    private static final int COUNTRY_AIRPORTS_BY_CODE = 203;
    private static final int NEAREST_COUNTRY_AIRPORTS = 204;
    private static final int ALPHABETICAL_COUNTRY_AIRPORTS = 205;
    private static final int COORDINATES = 300;
    private static final int COORDINATE = 301;
    private static final int RELATIONS = 400;
    private static final int RELATION = 401;
    private static final int STATES = 500;
    private static final int STATE = 501;
    private static final int BOARDING_PASSES = 700;
    private static final int BOARDING_PASS = 701;
    private static final int BOARDING_PASS_PNR = 702;
    private static final int BOARDING_PASS_BARCODE = 703;
    private static final int BOXEVER = 800;
    private static final int BOXEVER_GET = 801;
    private static final int BOXEVER_REMOVE_ID = 802;
    private static final int BUSINESS_FARES = 900;
    private static final int BUSINESS_FARES_ROUTE = 901;
    private static final int RECENT_SEARCHES = 1000;
    /**
     * Built once, when the class loads, and shared by every instance and every call.
     */
    private static final UriMatcher URI_MATCHER = createUriMatcher();

    /**
     * Assigned in onCreate and read by every data method after that.
     */
    private SupportSQLiteOpenHelper database;

    // Utility
    private SelectionBuilder buildQuery(int code, String selection, String... selectionArgs) {
        final SelectionBuilder queryBuilder = new SelectionBuilder();
        switch (code) {
            case AIRPORTS:
                queryBuilder
                        .table("Airport")
                        .where(selection, selectionArgs);
                break;
            case AIRPORT_COORDINATES_FOR_CODE:
            case AIRPORT_COORDINATES:
            case NEAREST_AIRPORTS:
                // The three coordinate codes share one join, so a selection can test columns of
                // both tables. A column found in both tables, such as code, must be qualified, for
                // example "Airport.code = ?".
                queryBuilder
                        .table("(Airport inner join Coordinates ON \n                Airport.code = Coordinates.code)")
                        .where(selection, selectionArgs);
                break;
            case COUNTRIES:
                queryBuilder
                        .table("Country")
                        .where(selection, selectionArgs);
                break;
            case COUNTRY_AIRPORTS:
            case COUNTRY_AIRPORTS_BY_CODE:
                queryBuilder
                        .table("(Airport inner join Country ON \n                Airport.countryCode = Country.code)")
                        .where(selection, selectionArgs);
                break;
            case RELATIONS:
                queryBuilder
                        .table("(Airport as airports1 inner join Relation ON \n                airports1.code = Relation.fromCode \n                inner join Airport as airports2 ON airports2.code \n                = Relation.toCode)")
                        .where(selection, selectionArgs);
                break;
            case STATES:
                queryBuilder
                        .table("State")
                        .where(selection, selectionArgs);
                break;
            case BOARDING_PASSES:
                queryBuilder
                        .table("BoardingPass")
                        .where(selection, selectionArgs);
                break;
            case BUSINESS_FARES:
            case BUSINESS_FARES_ROUTE:
                queryBuilder
                        .table("BusinessFare")
                        .where(selection, selectionArgs);
                break;
            case BOXEVER_GET:
                queryBuilder
                        .table("Boxever")
                        .where(selection, selectionArgs);
                break;
        }
        return queryBuilder;
    }

    /**
     * UriMatcher checks the children of each node in the order they were added and keeps the first
     * one that fits, without backtracking. That is why each literal path is registered before its
     * "*" sibling, so "boardingPasses/pnr" resolves to BOARDING_PASS_PNR rather than
     * BOARDING_PASS.
     */
    private static UriMatcher createUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI("com.ixtabex", "airports", AIRPORTS);
        matcher.addURI("com.ixtabex", "airports/recent", RECENT_AIRPORTS);
        matcher.addURI("com.ixtabex", "airports/search", AIRPORT_SEARCH);
        matcher.addURI("com.ixtabex", "airports/coordinates", AIRPORT_COORDINATES);
        matcher.addURI("com.ixtabex", "airports/coordinates/nearest", NEAREST_AIRPORTS);
        matcher.addURI("com.ixtabex", "airports/*/coordinates", AIRPORT_COORDINATES_FOR_CODE);
        matcher.addURI("com.ixtabex", "countries", COUNTRIES);
        matcher.addURI("com.ixtabex", "countries/airports", COUNTRY_AIRPORTS);
        matcher.addURI("com.ixtabex", "countries/*", COUNTRY);
        matcher.addURI("com.ixtabex", "countries/*/airports", COUNTRY_AIRPORTS_BY_CODE);
        matcher.addURI("com.ixtabex", "countries/airports/nearest", NEAREST_COUNTRY_AIRPORTS);
        matcher.addURI("com.ixtabex", "countries/airports/alphabetical", ALPHABETICAL_COUNTRY_AIRPORTS);
        matcher.addURI("com.ixtabex", "relations", RELATIONS);
        matcher.addURI("com.ixtabex", "relations/*", RELATION);
        matcher.addURI("com.ixtabex", "coordinates", COORDINATES);
        matcher.addURI("com.ixtabex", "coordinates/*", COORDINATE);
        matcher.addURI("com.ixtabex", "states", STATES);
        matcher.addURI("com.ixtabex", "states/*", STATE);
        matcher.addURI("com.ixtabex", "boardingPasses", BOARDING_PASSES);
        matcher.addURI("com.ixtabex", "boardingPasses/pnr", BOARDING_PASS_PNR);
        matcher.addURI("com.ixtabex", "boardingPasses/barCode", BOARDING_PASS_BARCODE);
        matcher.addURI("com.ixtabex", "boardingPasses/*", BOARDING_PASS);
        matcher.addURI("com.ixtabex", "recentSearches", RECENT_SEARCHES);
        matcher.addURI("com.ixtabex", "businessFares", BUSINESS_FARES);
        matcher.addURI("com.ixtabex", "businessFares/route", BUSINESS_FARES_ROUTE);
        matcher.addURI("com.ixtabex", "boxever", BOXEVER);
        matcher.addURI("com.ixtabex", "boxever/get", BOXEVER_GET);
        matcher.addURI("com.ixtabex", "boxever/remove/id", BOXEVER_REMOVE_ID);
        return matcher;
    }

    /**
     * Maps only the codes that stand for one plain table. Joined or custom codes, such as
     * AIRPORT_SEARCH or COUNTRY, throw IllegalArgumentException, and delete and bulkInsert pass
     * that exception on to the caller.
     */
    private String tableName(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case AIRPORTS:
                return "Airport";
            case COUNTRIES:
                return "Country";
            case COORDINATES:
                return "Coordinates";
            case RELATIONS:
                return "Relation";
            case STATES:
                return "State";
            case BOARDING_PASSES:
                return "BoardingPass";
            case BOXEVER:
            // BOXEVER_REMOVE_ID shares the Boxever table, so a delete on "boxever/remove/id"
            // removes whatever rows the caller's selection picks in that table.
            case BOXEVER_REMOVE_ID:
                return "Boxever";
            case BUSINESS_FARES:
                return "BusinessFare";
            default:
                throw new IllegalArgumentException("Uri didn't defined: " + uri);
        }
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        // BOARDING_PASS_BARCODE has no entry in tableName, so it is handled here and deletes from
        // BoardingPass. The selection is expected to target the barCode column.
        if (URI_MATCHER.match(uri) != BOARDING_PASS_BARCODE) {
            final String tableName = this.tableName(uri);
            database.getWritableDatabase().delete(tableName, selection, selectionArgs);
        } else {
            database.getWritableDatabase().delete("BoardingPass", selection, selectionArgs);
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final SupportSQLiteDatabase db = database.getWritableDatabase();
        switch (URI_MATCHER.match(uri)) {
            case AIRPORTS:
                db.insert("Airport", SQLiteDatabase.CONFLICT_REPLACE, values);
                return DatabaseContract.AirportsTable.buildItemUri();
            case COUNTRIES:
                db.insert("Country", SQLiteDatabase.CONFLICT_REPLACE, values);
                return DatabaseContract.CountriesTable.buildUri(values.getAsString(BaseColumns._ID));
            case COORDINATES:
                db.insert("Coordinates", SQLiteDatabase.CONFLICT_REPLACE, values);
                return DatabaseContract.CoordinatesTable.buildUri(values.getAsString(BaseColumns._ID));
            case RELATIONS:
                // Relations use IGNORE, so inserting the same route again keeps the first row
                // unchanged.
                db.insert("Relation", SQLiteDatabase.CONFLICT_IGNORE, values);
                return DatabaseContract.RelationsTable.buildUri(values.getAsString(BaseColumns._ID));
            case STATES:
                db.insert("State", SQLiteDatabase.CONFLICT_REPLACE, values);
                return DatabaseContract.StatesTable.buildUri(values.getAsString(BaseColumns._ID));
            case BOARDING_PASSES:
                db.insert("BoardingPass", SQLiteDatabase.CONFLICT_REPLACE, values);
                return DatabaseContract.BoardingPassesTable.buildUri(values.getAsString(BaseColumns._ID));
            case BOXEVER:
                // The URI carries the row id from the database, so after an ignored duplicate it
                // carries -1.
                final long id = db.insert("Boxever", SQLiteDatabase.CONFLICT_IGNORE, values);
                return DatabaseContract.BoxeverTable.buildUri(String.valueOf(id));
            case BUSINESS_FARES:
                db.insert("BusinessFare", SQLiteDatabase.CONFLICT_IGNORE, values);
                return DatabaseContract.RelationsTable.buildUri(values.getAsString(BaseColumns._ID));
            case RECENT_SEARCHES:
                final long rowId = db.insert("RecentSearch", SQLiteDatabase.CONFLICT_REPLACE, values);
                // A negative row id means SQLite wrote nothing. The caller then gets null instead
                // of a URI.
                if (rowId < 0) {
                    return null;
                }
                return DatabaseContract.RecentSearchesTable.buildUri(String.valueOf(rowId));
            default:
                throw new IllegalArgumentException("Uri didn't defined: " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        final DatabaseEntryPoint databaseEntryPoint =
                EntryPointAccessors.fromApplication(getContext().getApplicationContext(), DatabaseEntryPoint.class);
        database = databaseEntryPoint.getDatabase().getOpenHelper();
        // Returning true tells the framework the provider loaded.
        return true;
    }

    @Override
    public int bulkInsert(Uri uri, @NonNull ContentValues[] values) {
        final SupportSQLiteDatabase db = database.getWritableDatabase();
        synchronized (this.getClass()) {
            db.beginTransaction();
            try {
                for (ContentValues value : values) {
                    // tableName throws for any URI without a plain table mapping. That exception
                    // happens inside the open transaction, before setTransactionSuccessful runs,
                    // so the transaction is rolled back when it ends.
                    db.insert(tableName(uri), SQLiteDatabase.CONFLICT_REPLACE, value);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return values.length;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final int match = URI_MATCHER.match(uri);
        // Reads go through the writable database too, so they share the handle that writes use.
        final SupportSQLiteDatabase db = database.getWritableDatabase();

        String whereClause = "";
        switch (match) {
            case AIRPORT_SEARCH:
                // When present, the caller's selection plus " AND " is put in front of both halves
                // of the UNION. For example, "Airport.orderType = 1" becomes "WHERE
                // Airport.orderType = 1 AND fromCode LIKE ?". The bind array is rebuilt here, so
                // selectionArgs must be exactly [origin, term], and the selection cannot hold
                // placeholders of its own.
                final String additionalSelection = selection == null ? "" : selection + " AND ";
                // The eight arguments bind in order to: fromCode, code, airport name, country
                // name, the exact NOT EXISTS country check, the second fromCode, the exact
                // country, and the EXISTS check. With ["DUB", "lon%"], the LIKE tests get "%lon%"
                // and the exact checks get "lon". If the term names a whole country, only the
                // second half returns rows, listing every airport in that country reachable from
                // the origin.
                return db.query(String.format(SqlQueries.AIRPORT_SEARCH_SQL, additionalSelection, additionalSelection), new String[]{
                        "%" + selectionArgs[0] + "%",
                        "%" + selectionArgs[1],
                        "%" + selectionArgs[1],
                        "%" + selectionArgs[1],
                        selectionArgs[1].replaceAll("%", ""),
                        "%" + selectionArgs[0] + "%",
                        selectionArgs[1].replaceAll("%", ""),
                        selectionArgs[1].replaceAll("%", "")
                });
            case RECENT_AIRPORTS:
                // The selection is a parenthesized list, such as "(?,?)", placed after IN in both
                // halves. The arguments then bind as origin, list values, origin, list values. For
                // example, "(?,?)" needs ["DUB", "LHR", "CDG", "DUB", "LHR", "CDG"]. An empty
                // selection drops both IN filters.
                final String toCodeClause = TextUtils.isEmpty(selection) ? "" : " AND toCode IN " + selection;
                final String airportCodeClause = TextUtils.isEmpty(selection) ? "" : "AND AirportCode IN " + selection;

                return db.query(String.format(SqlQueries.RECENT_AIRPORTS_SQL, toCodeClause, airportCodeClause), selectionArgs);
            case NEAREST_COUNTRY_AIRPORTS:
                // The same IN clause goes into both halves. With "(?,?)", the arguments run as:
                // the two codes, then latitude, latitude, longitude, longitude and the longitude
                // weight for the distance ordering, then the two codes again.
                if (!TextUtils.isEmpty(selection)) {
                    whereClause = "WHERE Airport.code IN " + selection;
                }
                return db.query(String.format(SqlQueries.NEAREST_AIRPORTS_UNION_SQL, whereClause, whereClause), selectionArgs);
            case ALPHABETICAL_COUNTRY_AIRPORTS:
                final String airportsClause = TextUtils.isEmpty(selection) ? "" : "WHERE Airport.code IN " + selection;
                // No arguments are bound here, so any selection has to carry its values inline,
                // for example "('DUB','LHR')".
                return db.query(String.format(SqlQueries.ALPHABETICAL_AIRPORTS_SQL, airportsClause));
            case BOARDING_PASSES:
                // formatting turns the escaped %%s into the %s that strftime expects
                return db.query(String.format(SqlQueries.BOARDING_PASSES_SQL, selectionArgs));
            case BOARDING_PASS_PNR:
                // This SQL is used without String.format, so its single-percent '%s' reaches
                // strftime unchanged. selectionArgs[0] binds to pnr.
                return db.query(SqlQueries.BOARDING_PASS_BY_PNR_SQL, selectionArgs);
            default:
                // All other codes, including an unmatched URI, go through buildQuery with the
                // caller's projection and sort order.
                return buildQuery(match, selection, selectionArgs)
                        .query(
                                db,
                                projection,
                                sortOrder
                        );
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Gives onCreate access to the Room wrapper held by the application-wide singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface DatabaseEntryPoint {
        IxtabexDatabaseRoomWrapper getDatabase();
    }


    /**
     * Raw SQL templates. Their %s slots are filled by String.format in query, and their ? slots
     * are bound from arguments. Any template passed through String.format must therefore write a
     * literal percent sign as %%.
     */
    interface SqlQueries {
        /**
         * The constant _id 0 and the isNearest flag '0' give this query the same six columns, in
         * the same order, as the nearest-airports query. UNION ALL needs that to join the two. The
         * %s slot takes an optional WHERE clause.
         */
        String ALPHABETICAL_AIRPORTS_SQL = "SELECT 0 _id,Airport.code AirportCode,Airport.meaning AirportMeaning,\n" +
                "Country.code CountryCode, Country.meaning CountryMeaning,    '0' isNearest\n" +
                " FROM Airport\n" +
                " INNER JOIN Country\n" +
                " ON Airport.countryCode = Country.code\n" +
                " %s  ORDER BY AirportMeaning \n";

        /**
         * Sorts by squared planar distance, weighting only the longitude term by the fifth
         * argument. For an airport at (53, -6), a user at (51, 0) and a weight of 0.4, that gives
         * 2² + 6²·0.4 = 18.4. The five closest rows are flagged isNearest '1'.
         */
        String NEAREST_AIRPORTS_WITH_COORDINATES_SQL = "SELECT 0 _id, \n" +
                "Airport.code AirportCode, Airport.meaning AirportMeaning, Country.code CountryCode,\n" +
                "Country.meaning CountryMeaning,    '1' isNearest\n" +
                "FROM Airport INNER JOIN Coordinates ON Airport.code = Coordinates.code INNER JOIN Country\n" +
                "ON Airport.countryCode = Country.code\n" +
                " %s ORDER BY ( ( latitude - ? ) *( latitude - ? ) +( longitude - ? ) *( longitude - ? ) * ? )\n"
                + "LIMIT 5 \n";

        /**
         * Each half is wrapped in a subquery because SQLite allows ORDER BY and LIMIT only at the
         * end of a compound SELECT. Wrapping lets the nearest half keep its own ordering and its
         * limit of five.
         */
        String NEAREST_AIRPORTS_UNION_SQL = "SELECT * FROM ( " + NEAREST_AIRPORTS_WITH_COORDINATES_SQL + " ) " +
                " UNION ALL\n SELECT * FROM ( " + ALPHABETICAL_AIRPORTS_SQL + " ) ";

        /**
         * Lists passes whose departure is no more than two days in the past, earliest departure
         * first. Both strftime calls turn the dates into epoch seconds. flown becomes 1 once the
         * current time passes leavingDate, so a pass for a flight that left yesterday still shows,
         * with flown = 1.
         */
        String BOARDING_PASSES_SQL = "SELECT BoardingPass._id,\n" +
                "BoardingPass.fromCode,\n" +
                "airports1.meaning as Airport1Meaning,\n" +
                "BoardingPass.toCode,\n" +
                "airports2.meaning as Airport2Meaning,\n" +
                "BoardingPass.leavingDate,\n" +
                "BoardingPass.arrivingDate,\n" +
                "BoardingPass.flightNumber,\n" +
                "BoardingPass.terminalNumber,\n" +
                "BoardingPass.destinationTerminalNumber,\n" +
                "BoardingPass.ticketNumber,\n" +
                "BoardingPass.gateNumber,\n" +
                "BoardingPass.boardingTime,\n" +
                "BoardingPass.seatNumber,\n" +
                "BoardingPass.bagCount,\n" +
                "BoardingPass.dcssequenceNumber,\n" +
                "BoardingPass.barCode,\n" +
                "BoardingPass.passengerName,\n" +
                "BoardingPass.pnr,\n" +
                "BoardingPass.zone,\n" +
                "BoardingPass.fareType,\n" +
                "BoardingPass.frequentFlierNumber,\n" +
                "BoardingPass.frequentFlierProgram,\n" +
                "BoardingPass.frequentFlierTier,\n" +
                "BoardingPass.ukAocAirlineName, \n" +
                "BoardingPass.airlineCode, \n" +
                "BoardingPass.airlineName, \n" +
                "strftime('%%s','now') > strftime('%%s', BoardingPass.leavingDate) as flown, \n" +
                "BoardingPass.remark, \n" +
                "BoardingPass.tsaPreCheck\n" +
                " FROM (BoardingPass inner join Airport as airports1 ON \n" +
                "                fromCode = airports1.code \n" +
                "                inner join Airport as airports2 ON toCode = \n                " +
                "airports2.code)\n"
                + "  WHERE strftime('%%s','now') < strftime('%%s', BoardingPass.leavingDate, '+2 days')\n"
                + " ORDER BY leavingDate";

        /**
         * Same columns and two-day window as BOARDING_PASSES_SQL, narrowed to one booking
         * reference.
         */
        String BOARDING_PASS_BY_PNR_SQL = "SELECT BoardingPass._id,\n" +
                "BoardingPass.fromCode,\n" +
                "airports1.meaning as Airport1Meaning,\n" +
                "BoardingPass.toCode,\n" +
                "airports2.meaning as Airport2Meaning,\n" +
                "BoardingPass.leavingDate,\n" +
                "BoardingPass.arrivingDate,\n" +
                "BoardingPass.flightNumber,\n" +
                "BoardingPass.terminalNumber,\n" +
                "BoardingPass.destinationTerminalNumber,\n" +
                "BoardingPass.ticketNumber,\n" +
                "BoardingPass.gateNumber,\n" +
                "BoardingPass.boardingTime,\n" +
                "BoardingPass.seatNumber,\n" +
                "BoardingPass.bagCount,\n" +
                "BoardingPass.dcssequenceNumber,\n" +
                "BoardingPass.barCode,\n" +
                "BoardingPass.passengerName,\n" +
                "BoardingPass.pnr,\n" +
                "BoardingPass.zone,\n" +
                "BoardingPass.fareType,\n" +
                "BoardingPass.frequentFlierNumber,\n" +
                "BoardingPass.frequentFlierProgram,\n" +
                "BoardingPass.frequentFlierTier,\n" +
                "BoardingPass.ukAocAirlineName, \n" +
                "BoardingPass.airlineCode, \n" +
                "BoardingPass.airlineName, \n" +
                "strftime('%s','now') > strftime('%s', BoardingPass.leavingDate) as flown, \n" +
                "BoardingPass.remark, \n" +
                "BoardingPass.tsaPreCheck\n" +
                " FROM (BoardingPass inner join Airport as airports1 ON \n" +
                "                fromCode = airports1.code \n" +
                "                inner join Airport as airports2 ON toCode = \n                " +
                "airports2.code) WHERE pnr= ? "
                + "\n AND strftime('%s','now') < strftime('%s', BoardingPass.leavingDate, '+2 days')"
                + "\nORDER BY leavingDate";

        /**
         * DISTINCT is needed because fromCode LIKE can match several origins that fly to the same
         * airport, which would repeat that airport. The result columns take their names from the
         * first SELECT, so the second half's Airport_id alias still comes out as _id. ORDER BY 3
         * sorts both halves together by AirportMeaning.
         */
        String AIRPORT_SEARCH_SQL = "SELECT DISTINCT Airport._id AS _id,\n" +
                "Airport.code AS AirportCode,\n" +
                "Airport.meaning AS AirportMeaning,\n" +
                "Airport.orderType AS AirportOrder,\n" +
                "Country.meaning AS CountryMeaning,\n" +
                "Country.code AS CountryCode\n" +
                "           FROM Airport\n" +
                "                INNER JOIN Relation\n" +
                "                        ON Airport.code = Relation.toCode\n" +
                "                INNER JOIN Country\n" +
                "                        ON Airport.countryCode = Country.code\n" +
                "          WHERE %s fromCode LIKE ?\n" +
                "                         AND\n" +
                "                         ( Airport.code LIKE ? \n" +
                "                                           OR\n" +
                "                                       Airport.meaning LIKE ? \n" +
                "                                           OR\n" +
                "                                       Country.meaning LIKE ? ) \n" +
                "                         AND\n" +
                "                         NOT EXISTS ( \n" +
                "                             SELECT *\n" +
                "                               FROM Country\n" +
                "                              WHERE meaning = ?  COLLATE NOCASE\n" +
                "                         ) \n" +
                "                         \n" +
                "UNION ALL\n" +
                "SELECT DISTINCT Airport._id AS Airport_id,\n" +
                "                Airport.code AS AirportCode,\n" +
                "                Airport.meaning AS AirportMeaning,\n" +
                "                Airport.orderType AS AirportOrder,\n" +
                "                Country.meaning AS CountryMeaning,\n" +
                "                Country.code AS CountryCode\n" +
                "           FROM Airport\n" +
                "                INNER JOIN Relation\n" +
                "                        ON Airport.code = Relation.toCode\n" +
                "                INNER JOIN Country\n" +
                "                        ON Airport.countryCode = Country.code\n" +
                "          WHERE %s fromCode LIKE ? \n" +
                "                         AND Country.meaning = ? COLLATE NOCASE\n" +
                "                         AND EXISTS ( \n" +
                "                             SELECT *\n" +
                "                               FROM Country\n" +
                "                              WHERE meaning = ?  COLLATE NOCASE\n" +
                "                         ) \n" +
                "                         \n" +
                "          ORDER BY 3;\n";

        /**
         * The inner query picks up to three destination codes that can be reached from the origin
         * and appear in RecentSearch, newest first. The outer query then returns those airports
         * with their search timestamp. The %s slot narrows the destinations with the toCode IN
         * clause.
         */
        String RECENT_AIRPORT_SUBQUERY_SQL =
                " SELECT DISTINCT Airport._id AS Airport_id,\n" +
                        "                Airport.code AS AirportCode,\n" +
                        "                Airport.meaning AS AirportMeaning,\n" +
                        "                Country.meaning AS CountryMeaning,\n" +
                        "                Country.code AS countryCode,\n" +
                        "                timestamp\n" +
                        " FROM Airport\n" +
                        "       INNER JOIN\n" +
                        "       Relation ON Airport.code = Relation.toCode\n" +
                        "       INNER JOIN\n" +
                        "       Country ON Airport.countryCode = Country.code\n" +
                        "       INNER JOIN\n" +
                        "       RecentSearch ON Airport.code = RecentSearch.airport\n" +
                        " WHERE Airport.code IN (\n" +
                        "           SELECT a2.code\n" +
                        "             FROM Airport AS a1\n" +
                        "                  INNER JOIN\n" +
                        "                  Relation ON a1.code = Relation.fromCode\n" +
                        "                  INNER JOIN\n" +
                        "                  Airport a2 ON a2.code = Relation.toCode\n" +
                        "                  INNER JOIN\n" +
                        "                  RecentSearch ON toCode = RecentSearch.airport\n" +
                        "                  INNER JOIN\n" +
                        "                  Country ON a2.countryCode = Country.code\n" +
                        "            WHERE fromCode = ?\n" +
                        " %s" +
                        "            ORDER BY timestamp DESC\n" +
                        "            LIMIT 3\n" +
                        "       ) ";

        String SUBQUERY_RECENT_TO_CODE =
                "(SELECT toCode from Airport inner join Relation on code=fromCode where code =?)";
        /**
         * Returns every destination from the origin, with a fixed timestamp of -1. In the combined
         * ordering these rows sort after any recent-search row whose timestamp is above -1. The %s
         * slot takes the AirportCode IN clause.
         */
        String RELATED_AIRPORTS_SQL =
                "SELECT\n" +
                        "        Airport._id AS Airport_id,\n" +
                        "        Airport.code AS AirportCode,\n" +
                        "        Airport.meaning AS AirportMeaning,\n" +
                        "        Country.meaning AS CountryMeaning,\n" +
                        "        Country.code AS CountryCode,        -1 AS timestamp\n" +
                        "FROM Airport\n" +
                        "        INNER JOIN Relation ON Airport.code = Relation.toCode\n" +
                        "        INNER JOIN Country ON Airport.countryCode = Country.code\n" +
                        "WHERE fromCode = ? %s";

        /**
         * Both halves return the same six columns in the same order, as UNION ALL requires. The
         * final ordering puts recent destinations first, newest first, and then lists the rest
         * alphabetically by AirportMeaning.
         */
        String RECENT_AIRPORTS_SQL =
                "SELECT * FROM ( " +
                        RECENT_AIRPORT_SUBQUERY_SQL +
                        " )  UNION ALL SELECT * FROM ( " +
                        RELATED_AIRPORTS_SQL +
                        " ) \n" +
                        "ORDER BY timestamp DESC, AirportMeaning ASC";
    }
}
