/*
 * Models the entries of an airport list, which are either header items or airport data rows.
 * Because the class is sealed, a when over it can be made exhaustive.
 */
package com.ixtabex.module.airportSelection.domain

sealed class AirportWithCountry {
  data class AirportWithCountryHeader(val header: String): AirportWithCountry()
  object AirportWithCountryHeaderNearest: AirportWithCountry()
  object AirportWithCountryHeaderRecent: AirportWithCountry()
  /**
   * Every repository query returns this variant. The header variants carry no airport fields.
   */
  data class AirportWithCountryData(val airportCode: String,
                                    val airportMeaning: String,
                                    val countryCode: String,
                                    val countryMeaning: String): AirportWithCountry()
}
