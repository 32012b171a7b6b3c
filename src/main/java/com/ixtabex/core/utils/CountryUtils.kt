package com.ixtabex.core.utils

import com.ixtabex.IxtaBexApplication
import com.ixtabex.search.database.DatabaseContract
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

class CountryUtils {
    private val airportMeaningsMap = mutableMapOf<String, String>()
    private val countryMeaningsMap = mutableMapOf<String, String>()

    // Airport code to country code
    private val airportCountryCodesMap = mutableMapOf<String, String>()

    /** Airport code to airport name; Kotlin callers read it as a property. */
    val airportMeanings: MutableMap<String, String>
        @JvmName("airportMeaningsProperty") get() = airportMeaningsMap

    val countryMeanings: MutableMap<String, String>
        @JvmName("countryMeaningsProperty") get() = countryMeaningsMap

    val airportCountryCodes: MutableMap<String, String>
        @JvmName("airportCountryCodesProperty") get() = airportCountryCodesMap

    // Country code to region
    private val countryRegions = mutableMapOf<String, String>()
    private val businessRoutes = mutableListOf<String>()

    /**
     * @return airport meanings
     */
    fun getAirportMeanings() = airportMeanings

    fun getBusinessRoutes() = businessRoutes

    /**
     * @return country meanings
     */
    fun getCountryMeanings() = countryMeanings

    fun getAirportCountryCodes() = airportCountryCodes

    //Map<Country, Region Country>
    fun getCountryRegions() = countryRegions

    /**
     * Both maps and the route list are filled only by loadFromDatabase; either one empty counts as
     * not loaded.
     */
    fun isDataLoaded() =
        (airportMeanings.values.isNotEmpty() && businessRoutes.isNotEmpty())

    /**
     * Used to tell whether a route is a "business" route.
     *
     * @param origin      Originating city for the route.
     * @param destination Destination city for the route.
     * @return true if the route is a "business" route.
     */
    fun isBusinessRoute(origin: String?, destination: String?): Boolean {
        // Routes are stored as origin and destination codes joined with no separator, for example
        // "DUB" and "LHR" give "DUBLHR". A null origin or destination becomes the text "NULL".
        val routeString = "$origin$destination".uppercase(Locale.getDefault())
        return routeString in businessRoutes
    }

    companion object {
        /**
         * Column positions in the airports cursor; they must match the query's column order.
         */
        private const val airportCodeIndex = 1
        private const val countryCodeIndex = 2
        private const val airportMeaningIndex = 3
        private const val countryMeaningIndex = 7
        private const val regionIndex = 8
        private var instance = CountryUtils()

        fun setInstance(countryUtils: CountryUtils) {
            instance = countryUtils
        }

        /** The global instance as it stands, without loading it from the database. */
        @JvmStatic
        fun getInstance(): CountryUtils = instance

        fun instance(): CountryUtils = instance

        /** Name of an airport by its code; null when the code is unknown. */
        @JvmStatic
        fun meaningOf(airportCode: String?): String? = loadInstance().getAirportMeanings()[airportCode]

        /** Airport (city) name to the name of its country, for every airport known. */
        @JvmStatic
        val cityCountryMap: Map<String, String>
            get() {
                val utils = loadInstance()
                val result = mutableMapOf<String, String>()
                utils.getAirportMeanings().forEach { (code, city) ->
                    utils.getCountryMeanings()[utils.getAirportCountryCodes()[code]]?.let { result[city] = it }
                }
                return result
            }

        /**
         * This is used to ensure proper loading of global CountryUtils
         * instance from the database. It protects against the possibility
         * of airportMeanings/businessRoutes not being loaded yet.
         *
         * @return Global CountryUtils instance.
         */
        fun loadInstance(): CountryUtils {
            // If the data is not loaded yet but the location database has been
            // created, we can load the global resources from the database.
            synchronized(CountryUtils::class.java) {
                // Loads only when data is missing and the location database exists. Otherwise the
                // current, possibly empty, instance is returned and the load is tried again on a
                // later call.
                if ((instance.getAirportMeanings().values.isEmpty() ||
                            instance.getBusinessRoutes().isEmpty()) &&
                    AppPreferences(IxtaBexApplication.getAppContext()).isLocationDbCreated()
                ) {
                    // Loading adds into the existing maps and list without clearing them first, so
                    // a partial earlier load is topped up, not replaced.
                    instance.loadFromDatabase(instance)
                }
            }
            return instance
        }
    }

    /**
     * Load global countryutils from the database.
     */
    fun loadFromDatabase(countryUtils: CountryUtils) {
        val airportCursor = IxtaBexApplication.getAppContentResolver().query(
            UriUtils.appendPathSegment(DatabaseContract.CountriesTable.CONTENT_URI, "airports"),
            null, null, null,
            "meaning"
        )
        val businessCursor = IxtaBexApplication.getAppContentResolver().query(
            DatabaseContract.BusinessFaresTable.CONTENT_URI.buildUpon()
                .build(),
            null, null, null, null
        )
        // Rows are sorted by "meaning". When a code appears more than once, the last row written
        // wins in each map.
        if (airportCursor?.moveToFirst() == true) {
            do {
                countryUtils.airportMeanings[airportCursor.getString(airportCodeIndex)] =
                    airportCursor.getString(airportMeaningIndex)
                countryUtils.countryMeanings[airportCursor.getString(countryCodeIndex)] =
                    airportCursor.getString(countryMeaningIndex)
                countryUtils.airportCountryCodes[airportCursor.getString(airportCodeIndex)] =
                    airportCursor.getString(countryCodeIndex)
                // A null region leaves the previous region for that country in place and only logs
                // the country code.
                if (airportCursor.getString(regionIndex) != null) {
                    countryUtils.countryRegions[airportCursor.getString(countryCodeIndex)] =
                        airportCursor.getString(regionIndex)
                } else {
                    FirebaseCrashlytics.getInstance()
                        .log(airportCursor.getString(countryCodeIndex) + " has region 'null'. This was causing crash MAPP-8290. This message is purely for investigation purposes")
                }
            } while (airportCursor.moveToNext())
        }
        if (businessCursor?.moveToFirst() == true) {
            do {
                countryUtils.businessRoutes.add(
                    businessCursor.getString(
                        businessCursor.getColumnIndex(
                            "route"
                        )
                    )
                )
            } while (businessCursor.moveToNext())
        }
        // Cursors are closed only after both are read; an exception while reading leaves them
        // open.
        if (airportCursor != null && !airportCursor.isClosed) {
            airportCursor.close()
        }
        if (businessCursor != null && !businessCursor.isClosed) {
            businessCursor.close()
        }
    }
}
