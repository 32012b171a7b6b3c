/*
 * Holds the constants that callers and the content provider share to address the app's SQLite
 * data: one authority, a base content URI, per-table URIs built from that base with
 * UriUtils.appendPathSegment, three MIME type strings, and column names. Each table class
 * implements its columns interface together with BaseColumns, so code can write AirportsTable.CODE
 * as well as AirportsTable._ID. Everything is static and set at class initialization, and nothing
 * here touches the database. Changing a string changes which URI or column the other classes ask
 * for, with no compile-time check that the provider or schema agrees.
 */
package com.ixtabex.search.database;

import android.net.Uri;
import android.provider.BaseColumns;

import com.ixtabex.core.utils.UriUtils;

/**
 * Defines content URIs, MIME types and column names for the database
 */
public final class DatabaseContract {

	/**
	 * Authority shared by every URI below; a content URI built with it reaches only a provider
	 * registered under this same name.
	 */
	public static final String AUTHORITY = "com.ixtabex";
	/**
	 * Path segments, one per table, each joined to CONTENT_URI by its table class; PATH_AIRPORTS
	 * and PATH_COORDINATES also end MIME type strings.
	 */
	private static final String PATH_AIRPORTS = "airports";
	private static final String PATH_COUNTRIES = "countries";
	private static final String PATH_RELATIONS = "relations";
	private static final String PATH_COORDINATES = "coordinates";
	private static final String PATH_STATES = "states";
	private static final String PATH_RECENT_SEARCHES = "recentSearches";
	private static final String PATH_BOARDING_PASSES = "boardingPasses";
	private static final String PATH_BUSINESS_FARES = "businessFares";
	private static final String PATH_BOXEVER = "boxever";
	/**
	 * MIME type prefixes follow the Android cursor convention; with a path appended this gives,
	 * for example, vnd.android.cursor.dir/vnd.ixtabex.airports.
	 */
	private static final String CURSOR_DIR_PREFIX = "vnd.android.cursor.dir/vnd.ixtabex.";
	/**
	 * Single-row counterpart of the directory prefix; only AirportsTable uses it.
	 */
	private static final String CURSOR_ITEM_PREFIX = "vnd.android.cursor.item/vnd.ixtabex.";
	/**
	 * Base for every table URI; each table class adds one path segment to it.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

	/**
	 * Throws rather than staying empty, so even a reflective construction fails; the class only
	 * holds constants.
	 */
	private DatabaseContract() {
		throw new IllegalAccessError();
	}

    /**
     * Airports is the only table here with both a directory and an item MIME type.
     */
    public static final class AirportsTable implements AirportColumns, BaseColumns {

        public static final String CONTENT_TYPE = CURSOR_DIR_PREFIX + PATH_AIRPORTS;
        public static final String CONTENT_ITEM_TYPE = CURSOR_ITEM_PREFIX + PATH_AIRPORTS;
        public static final Uri CONTENT_URI = UriUtils.appendPathSegment(DatabaseContract.CONTENT_URI,
                PATH_AIRPORTS);

        /**
         * Takes no id: the segment passed to appendPathSegment is the CONTENT_ITEM_TYPE string
         * itself.
         */
        public static Uri buildItemUri() {
            return UriUtils.appendPathSegment(CONTENT_URI, CONTENT_ITEM_TYPE);
        }

    }

    /**
     * Columns for the Airport table; DatabaseSeeder fills COUNTRY_CODE with the code of the
     * country the airport is nested under and ORDER_TYPE with the airport's order value.
     */
    public interface AirportColumns {
        String ID = "_id";
        String CODE = "code";
        String MEANING = "meaning";
        String COUNTRY_CODE = "countryCode";
        String ORDER_TYPE = "orderType";
    }

    public static final class CountriesTable implements CountryColumns, BaseColumns {

        public static final Uri CONTENT_URI = UriUtils.appendPathSegment(DatabaseContract.CONTENT_URI,
                PATH_COUNTRIES);

        /**
         * Passes countryId to UriUtils.appendPathSegment on the countries URI; each other buildUri
         * in this file follows the same pattern with its own table URI.
         */
        public static Uri buildUri(String countryId) {
            return UriUtils.appendPathSegment(CONTENT_URI, countryId);
        }

    }

    public interface CountryColumns {
        String ID = "_id";
        String CODE = "code";
        String MEANING = "meaning";
        String REGION = "region";
    }

    /**
     * Coordinates rows tie an airport code to a latitude and longitude; SearchRepository sorts on
     * these two column names to find the nearest airport.
     */
    public static final class CoordinatesTable implements CoordinatesColumns, BaseColumns {

        public static final String CONTENT_TYPE = CURSOR_DIR_PREFIX + PATH_COORDINATES;
        public static final Uri CONTENT_URI = UriUtils.appendPathSegment(DatabaseContract.CONTENT_URI,
                PATH_COORDINATES);

        public static Uri buildUri(String coordinateId) {
            return UriUtils.appendPathSegment(CONTENT_URI, coordinateId);
        }

    }

    public interface CoordinatesColumns {
        String ID = "_id";
        String CODE = "code";
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
    }

    public static final class RelationsTable implements RelationColumns, BaseColumns {

        public static final Uri CONTENT_URI = UriUtils.appendPathSegment(DatabaseContract.CONTENT_URI,
                PATH_RELATIONS);

        public static Uri buildUri(String relationUri) {
            return UriUtils.appendPathSegment(CONTENT_URI, relationUri);
        }

    }

    /**
     * Each relation row is one directed route: DatabaseSeeder stores the departure airport in
     * FROM_CODE and one reachable airport in TO_CODE.
     */
    public interface RelationColumns {
        String ID = "_id";
        String FROM_CODE = "fromCode";
        String TO_CODE = "toCode";
    }

    public static final class StatesTable implements StateColumns, BaseColumns {

        public static final Uri CONTENT_URI = UriUtils.appendPathSegment(DatabaseContract.CONTENT_URI,
                PATH_STATES);

        public static Uri buildUri(String StateUri) {
            return UriUtils.appendPathSegment(CONTENT_URI, StateUri);
        }

    }

    /**
     * AIRPORT_CODE makes each state row belong to one airport, so the same state code is stored
     * once for every airport in that state.
     */
    public interface StateColumns {
        String ID = "_id";
        String CODE = "code";
        String MEANING = "meaning";
        String ORDER_TYPE = "orderType";
        String AIRPORT_CODE = "airportCode";
    }

    public static final class RecentSearchesTable implements RecentSearchesColumns, BaseColumns {

        public static final Uri CONTENT_URI = UriUtils.appendPathSegment(DatabaseContract.CONTENT_URI,
                PATH_RECENT_SEARCHES);

        public static Uri buildUri(String searchUri) {
            return UriUtils.appendPathSegment(CONTENT_URI, searchUri);
        }

    }

    /**
     * SearchRepository.insertRecentSearch writes TIMESTAMP as milliseconds since the epoch.
     */
    public interface RecentSearchesColumns {
        String ID = "_id";
        String AIRPORT = "airport";
        String TIMESTAMP = "timestamp";
    }

    public static final class BusinessFaresTable implements BusinessFaresColumns, BaseColumns {

        public static final Uri CONTENT_URI = UriUtils.appendPathSegment(DatabaseContract.CONTENT_URI,
                PATH_BUSINESS_FARES);

        public static Uri buildUri(String uri) {
            return UriUtils.appendPathSegment(CONTENT_URI, uri);
        }

    }

    /**
     * Each row holds one route string copied as-is from the airports response.
     */
    public interface BusinessFaresColumns {
        String ID = "_id";
        String ROUTE = "route";
    }

    public static final class BoardingPassesTable implements BoardingPassColumns, BaseColumns {

        public static final Uri CONTENT_URI = UriUtils.appendPathSegment(DatabaseContract.CONTENT_URI,
                PATH_BOARDING_PASSES);

        public static Uri buildUri(String searchUri) {
            return UriUtils.appendPathSegment(CONTENT_URI, searchUri);
        }

    }

    /**
     * Columns for stored boarding passes; SearchRepository also uses the PNR and BAR_CODE strings
     * as path segments, and BAR_CODE as the column in its delete selection.
     */
    public interface BoardingPassColumns {
        String ID = "_id";
        String PASSENGER_NAME = "passengerName";
        String PNR = "pnr";
        String AIRLINE_CODE = "airlineCode";
        String AIRLINE_NAME = "airlineName";
        String UK_AOC_AIRLINE_NAME = "ukAocAirlineName";
        String FROM_CODE = "fromCode";
        String TO_CODE = "toCode";
        String LEAVING_DATE = "leavingDate";
        String ARRIVING_DATE = "arrivingDate";
        String FLIGHT_NUMBER = "flightNumber";
        String BOARDING_TIME = "boardingTime";
        String TERMINAL_NUMBER = "terminalNumber";
        String DESTINATION_TERMINAL_NUMBER = "destinationTerminalNumber";
        String GATE_NUMBER = "gateNumber";
        String ZONE = "zone";
        String SEAT_NUMBER = "seatNumber";
        String BAR_CODE = "barCode";
        String BAG_COUNT = "bagCount";
        String DCS_SEQUENCE_NUMBER = "dcssequenceNumber";
        String FARE_TYPE = "fareType";
        String FREQUENT_FLIER_PROGRAM = "frequentFlierProgram";
        String FREQUENT_FLIER_NUMBER = "frequentFlierNumber";
        String FREQUENT_FLIER_TIER = "frequentFlierTier";
        String REMARK = "remark";
        String TICKET_NUMBER = "ticketNumber";
        String TSA_PRE_CHECK = "tsaPreCheck";
    }

    public static final class BoxeverTable implements BoxeverColumns, BaseColumns {

        public static final Uri CONTENT_URI = UriUtils.appendPathSegment(DatabaseContract.CONTENT_URI,
                PATH_BOXEVER);

        public static Uri buildUri(String boxeverUri) {
            return UriUtils.appendPathSegment(CONTENT_URI, boxeverUri);
        }

    }

    /**
     * Rows written by SearchRepository.insertBoxeverMessage; CLASS holds the caller's class string
     * and ID selects a single row to delete.
     */
    public interface BoxeverColumns {
        String ID = "_id";
        String MESSAGE = "message";
        String CLASS = "class";
    }

    /**
     * Column names only: no table class, path or URI in this file is paired with them.
     */
    public interface TravelDocumentColumns {
        String ID = "_id";
        String TYPE = "type";
        String ISSUER_CODE = "issuerCode";
        String SERIAL_NUMBER = "serialNumber";
        String CARRIER_CODE = "carrierCode";
        String PASSENGER_SEQUENCE_NUMBER = "passengerSequenceNumber";
        String PASSENGER_FULL_NAME = "passengerFullName";
        String PASSENGER_SURNAME = "passengerSurname";
        String PASSENGER_RPH = "passengerRph";
        String FLIGHT_RPH = "flightRph";
        String ORIGIN_AIRPORT_CODE = "originAirportCode";
        String DESTINATION_AIRPORT_CODE = "destinationAirportCode";
        String DEPARTURE_DATE = "departureDate";
        String FLIGHT_IDENTIFIER = "flightIdentifier";
        String BOOKING_REFERENCE = "bookingReference";
    }

}
