/*
 * Defines the string names one SQLite database schema is built and queried from: the database file
 * name, its schema version numbers, table names, table-qualified column names, result-column
 * aliases and ready-made join expressions. Every member is a compile-time constant in a companion
 * object, so callers read them without creating an instance and nothing holds state. The join
 * strings refer to tables and columns by the same literal names listed in TableNames and
 * ColumnNames, so renaming a table or column means changing the matching join text as well.
 */
package com.ixtabex.search.database

class DatabaseContract2 {
    /**
     * Column names qualified with their table name.
     */
    interface ColumnNames {
        /**
         * The "Table.column" form keeps a column unambiguous once tables are joined, since
         * Airport, Country, State and Coordinates each have both a code and an _id column.
         */
        companion object {
            const val BOARDING_PASS_FLIGHT_NUMBER = "BoardingPass.flightNumber"
            const val BOARDING_PASS_TERMINAL_NUMBER = "BoardingPass.terminalNumber"
            const val BOARDING_PASS_DESTINATION_TERMINAL_NUMBER =
                "BoardingPass.destinationTerminalNumber"
            const val BOARDING_PASS_TICKET_NUMBER = "BoardingPass.ticketNumber"
            const val BOARDING_PASS_GATE_NUMBER = "BoardingPass.gateNumber"
            const val BOARDING_PASS_BOARDING_TIME = "BoardingPass.boardingTime"
            const val BOARDING_PASS_SEAT_NUMBER = "BoardingPass.seatNumber"
            const val BOARDING_PASS_BAG_COUNT = "BoardingPass.bagCount"
            const val BOARDING_PASS_DCS_SEQUENCE_NUMBER =
                "BoardingPass.dcssequenceNumber"
            const val BOARDING_PASS_BAR_CODE = "BoardingPass.barCode"
            const val BOARDING_PASS_PASSENGER_NAME =
                "BoardingPass.passengerName"
            const val BOARDING_PASS_PNR = "BoardingPass.pnr"
            const val BOARDING_PASS_ZONE = "BoardingPass.zone"
            const val BOARDING_PASS_FARE_TYPE = "BoardingPass.fareType"
            const val BOARDING_PASS_FREQUENT_FLIER_PROGRAM =
                "BoardingPass.frequentFlierProgram"
            const val BOARDING_PASS_FREQUENT_FLIER_NUMBER =
                "BoardingPass.frequentFlierNumber"
            const val BOARDING_PASS_FREQUENT_FLIER_TIER =
                "BoardingPass.frequentFlierTier"
            const val BOARDING_PASS_UK_AOC_AIRLINE_NAME =
                "BoardingPass.ukAocAirlineName"
            const val BOARDING_PASS_AIRLINE_CODE = "BoardingPass.airlineCode"
            const val BOARDING_PASS_AIRLINE_NAME = "BoardingPass.airlineName"
            const val BOARDING_PASS_REMARK = "BoardingPass.remark"
            const val BOARDING_PASS_TSA_PRE_CHECK = "BoardingPass.tsaPreCheck"
            /**
             * Unlike its neighbours this name has no table prefix, so SQL resolves it against
             * whatever single table or alias in the query has a column called flown.
             */
            const val FLOWN = "flown"
            const val AIRPORT_ID = "Airport._id"
            const val AIRPORT_CODE = "Airport.code"
            const val AIRPORT_MEANING = "Airport.meaning"
            const val AIRPORT_COUNTRY_CODE = "Airport.countryCode"
            const val AIRPORT_ORDER_TYPE = "Airport.orderType"
            const val COUNTRY_ID = "Country._id"
            const val COUNTRY_CODE = "Country.code"
            const val COUNTRY_MEANING = "Country.meaning"
            const val COUNTRY_REGION = "Country.region"
            const val RELATION_ID = "Relation._id"
            const val RELATION_FROM_CODE =
                "Relation.fromCode"
            const val RELATION_TO_CODE = "Relation.toCode"
            const val COORDINATES_ID = "Coordinates._id"
            const val COORDINATES_CODE =
                "Coordinates.code"
            const val COORDINATES_LATITUDE =
                "Coordinates.latitude"
            const val COORDINATES_LONGITUDE =
                "Coordinates.longitude"
            const val STATE_ID = "State._id"
            const val STATE_CODE = "State.code"
            const val STATE_MEANING = "State.meaning"
            const val STATE_ORDER_TYPE = "State.orderType"
            const val BOARDING_PASS_ID = "BoardingPass._id"
            const val BOARDING_PASS_FROM_CODE = "BoardingPass.fromCode"
            const val BOARDING_PASS_TO_CODE = "BoardingPass.toCode"
            const val BOARDING_PASS_LEAVING_DATE =
                "BoardingPass.leavingDate"
            const val BOARDING_PASS_ARRIVING_DATE =
                "BoardingPass.arrivingDate"
        }
    }

    /**
     * List result column names of the database
     */
    interface ResultColumns {
        /**
         * Plain names without a dot, so a query can give its columns these aliases and a cursor
         * can look them up by name. The 1 and 2 names match the airports1 and airports2 aliases in
         * the join strings below, where Airport appears twice.
         */
        companion object {
            const val AIRPORT_ID = "Airport_id"
            const val AIRPORT_CODE = "AirportCode"
            const val AIRPORT_MEANING = "AirportMeaning"
            const val AIRPORT_COUNTRY_CODE =
                "AirportCountryCode"
            const val AIRPORT_ORDER = "AirportOrder"
            const val AIRPORT1_MEANING = "Airport1Meaning"
            const val AIRPORT2_MEANING = "Airport2Meaning"
            const val COUNTRY_ID = "Country_id"
            const val COUNTRY_CODE = "CountryCode"
            const val COUNTRY_MEANING = "CountryMeaning"
            const val COUNTRY_REGION = "CountryRegion"
            const val IS_NEAREST = "isNearest"
            const val TIMESTAMP = "timestamp"
        }
    }

    /**
     * List table names of the database
     */
    interface TableNames {
        /**
         * These literals must match the schema's table names. savedSearches is written in lower
         * camel case, unlike the others.
         */
        companion object {
            const val AIRPORT_TABLE = "Airport"

            const val AIR_WARE_BAG_TAG_TABLE = "DorvoTiaBagTag"

            const val BOARDING_PASS_TABLE = "BoardingPass"

            const val BOXEVER_TABLE = "Boxever"

            const val BUSINESS_FARE_TABLE = "BusinessFare"

            const val COORDINATES_TABLE = "Coordinates"

            const val COUNTRY_TABLE = "Country"

            const val RECENT_SEARCH_TABLE = "RecentSearch"

            const val RELATION_TABLE = "Relation"

            const val SAVED_SEARCHES_TABLE = "savedSearches"

            const val STATE_TABLE = "State"

            /**
             * Parenthesised so the whole join can follow FROM as one source. Airport is joined
             * twice under two aliases, so each Relation row yields one row holding both its
             * from-airport and its to-airport. Being inner joins, relations whose codes have no
             * Airport row are dropped. The embedded newlines and spaces are only whitespace to
             * SQL.
             */
            const val AIRPORT_RELATION_JOIN =
                "(Airport as airports1 inner join Relation ON \n                airports1.code = Relation.fromCode \n                inner join Airport as airports2 ON airports2.code \n                = Relation.toCode)"

            /**
             * Same as the join above, plus Country joined on airports2, so the country columns
             * describe the destination (toCode) airport, not the origin.
             */
            const val AIRPORT_RELATION_COUNTRY_JOIN =
                "(Airport as airports1 inner join \n                Relation ON airports1.code = Relation.fromCode \n                inner join Airport as airports2 ON airports2.code \n                = Relation.toCode inner join Country ON airports2.countryCode = Country.code)"

            /**
             * Inner join: an airport whose countryCode has no Country row is left out of the
             * result.
             */
            const val AIRPORT_COUNTRY_JOIN =
                "(Airport inner join Country ON \n                Airport.countryCode = Country.code)"

            /**
             * Matches on airport code; an airport with no Coordinates row is left out, and one
             * with several rows appears once per row.
             */
            const val AIRPORT_COORDINATES_JOIN =
                "(Airport inner join Coordinates ON \n                Airport.code = Coordinates.code)"

            /**
             * fromCode and toCode are unqualified; they still resolve to BoardingPass because the
             * Airport columns listed in ColumnNames include neither name.
             */
            const val BOARDING_PASS_AIRPORT_JOIN =
                "(BoardingPass inner join Airport as airports1 ON \n                fromCode = airports1.code \n                inner join Airport as airports2 ON toCode = \n                airports2.code)"
        }
    }

    /**
     * The file name and version numbers here are plain constants; nothing in this class opens a
     * database or acts on them.
     */
    companion object {
        /**
         * The database that the contract defines
         */
        const val DATABASE_NAME = "ixtabex.db"

        // Database schema versions
        const val VERSION_20 = 20

        const val VERSION_24 = 24

        const val VERSION_25 = 25

        const val VERSION_26 = 26

        const val VERSION_27 = 27

        const val VERSION_28 = 28

        /**
         * Each value equals the number in its name; 21 to 23 have no constant here, and 29 is the
         * highest defined.
         */
        const val VERSION_29 = 29
    }
}
