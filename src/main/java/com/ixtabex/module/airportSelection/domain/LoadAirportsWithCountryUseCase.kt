/*
 * Builds the sectioned airport lists for selection by taking repository results and inserting
 * header items between them. Each invoke overload picks a different source: location, text search,
 * destinations from an origin, or all airports alphabetically. Nearest and recent sections are
 * placed ahead of the letter-grouped list. A section header is added only when its section has at
 * least one airport.
 */
package com.ixtabex.module.airportSelection.domain

import javax.inject.Inject

class LoadAirportsWithCountryUseCase @Inject constructor(private val airportsRepository: AirportRepository) {

    /*
    nearest airports followed by all airports with letter headers
     */
    suspend operator fun invoke(latitude: Double,
                                longitude: Double,
                                strippedDownList: List<String>?): List<AirportWithCountry> =

            airportsRepository.getAirportsByLocation(latitude, longitude, strippedDownList, AIRPORTS_NEAREST_LIMIT)
                    .addNearestHeader()
                    .plus(invoke(strippedDownList))

    /**
     * the single nearest airport
     */
    suspend operator fun invoke(latitude: Double, longitude: Double): List<AirportWithCountry.AirportWithCountryData> =
            airportsRepository.getAirportsByLocation(latitude, longitude, null, 1)

    /**
     * Search results get letter headers only, with no nearest or recent section in front.
     */
    suspend operator fun invoke(origin: String,
                                query: String,
                                strippedDownList: List<String>?): List<AirportWithCountry> =
            airportsRepository.search(origin, query, strippedDownList)
                    .addLetterHeaders()

    /**
     * The recent section holds at most AIRPORTS_RECENT_LIMIT (3) airports. It is concatenated with
     * the full destination list rather than merged, so an airport can appear in both parts.
     */
    suspend operator fun invoke(origin: String, strippedDownList: List<String>?): List<AirportWithCountry> =
            airportsRepository.getAirportsRecentByDestination(origin, strippedDownList, AIRPORTS_RECENT_LIMIT)
                    .addRecentHeader()
                    .plus(airportsRepository.getAirportsByDestination(origin, strippedDownList)
                            .addLetterHeaders())


    suspend operator fun invoke(strippedDownList: List<String>?): List<AirportWithCountry> =
            airportsRepository.getAirportsAlphabetically(strippedDownList)
                    .addLetterHeaders()

}

/**
 * Adds one header per distinct first character of airportMeaning, then sorts headers and airports
 * together. A one-character header sorts before longer strings that start with it, for example "B"
 * before "Berlin", so each header lands above its group. An empty airportMeaning throws at index
 * 0.
 */
fun List<AirportWithCountry.AirportWithCountryData>.addLetterHeaders(): List<AirportWithCountry> {
    return this
            .map { AirportWithCountry.AirportWithCountryHeader(it.airportMeaning[0].toString()) }
            .let {  this + it.distinct() }
            .sortedBy {
                when (it) {
                    is AirportWithCountry.AirportWithCountryData -> it.airportMeaning
                    is AirportWithCountry.AirportWithCountryHeader -> it.header
                    else -> throw IllegalStateException("only AirportWithCountryData & AirportWithCountryHeader types are allowed")
                }
            }
}


const val AIRPORTS_NEAREST_LIMIT = 5
/**
 * An empty list is returned unchanged, so no orphan header is shown.
 */
fun List<AirportWithCountry.AirportWithCountryData>.addNearestHeader(): List<AirportWithCountry> =
    if (isNotEmpty()) listOf(AirportWithCountry.AirportWithCountryHeaderNearest) + this else this


const val AIRPORTS_RECENT_LIMIT = 3
fun List<AirportWithCountry.AirportWithCountryData>.addRecentHeader(): List<AirportWithCountry> =
    if (isNotEmpty()) listOf(AirportWithCountry.AirportWithCountryHeaderRecent) + this else this
