package com.ixtabex.boardpass.view

import com.ixtabex.core.utils.CountryUtils

/**
 * Display names of airports for labels (boarding passes, flight cards, deep links): the name the
 * airport table holds for an airport code, or null for a code it does not know.
 */
object AirportLabels {

    @JvmStatic
    fun getAirportName(countryUtils: CountryUtils.Companion, airportCode: String?): String? =
        countryUtils.meaningOf(airportCode)

    @JvmStatic
    fun getAirportLabel(countryUtils: CountryUtils.Companion, airportCode: String?): String? =
        getAirportName(countryUtils, airportCode)

    @JvmStatic
    fun getLabel(countryUtils: CountryUtils.Companion, airportCode: String?): String? =
        getAirportName(countryUtils, airportCode)

    @JvmStatic
    fun get(countryUtils: CountryUtils.Companion, airportCode: String?): String? =
        getAirportName(countryUtils, airportCode)

    @JvmStatic
    fun lookupName(countryUtils: CountryUtils.Companion, airportCode: String?): String? =
        getAirportName(countryUtils, airportCode)

    /**
     * Country of a city, from a map of city names to country names.
     */
    @JvmStatic
    fun resolveCountry(cityCountryMap: Map<String, String>, city: String?): String? = cityCountryMap[city]
}
