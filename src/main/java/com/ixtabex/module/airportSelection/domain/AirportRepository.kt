/*
 * Reads airport lists from the AirportDao by running each query inside withContext on the injected
 * CoroutineDispatcher, so callers can suspend without blocking their own thread. Every method
 * passes the optional allowed-code list through joinQuoted before handing it to the DAO. A null
 * DAO result is turned into an empty list. The class keeps no state beyond the DAO and the
 * dispatcher, so the methods can be called in any order.
 */
package com.ixtabex.module.airportSelection.domain

import com.ixtabex.core.extension.joinQuoted
import com.ixtabex.data.local.dao.AirportDao
import com.ixtabex.module.airportSelection.domain.AirportWithCountry.AirportWithCountryData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The exponent used in getLongitudeCorrective, so the cosine of the latitude is squared.
 */
private const val CORRECTIVE_SCOPE = 2.0

class AirportRepository @Inject constructor(private val airportDao: AirportDao,
                                            private val coroutineDispatcher: CoroutineDispatcher) {

  //Airports alphabetically
  suspend fun getAirportsAlphabetically(availableList: List<String>?): List<AirportWithCountryData> =
    withContext(coroutineDispatcher) {
      airportDao.getAll(availableList.joinQuoted()).orEmpty()
    }

  //Airports by destination
  suspend fun getAirportsByDestination(originCode: String,
                                       availableList: List<String>?): List<AirportWithCountryData> =
    withContext(coroutineDispatcher) {
      airportDao.getByDestination(originCode, availableList.joinQuoted()).orEmpty()
    }

  //Airports recent by destination
  suspend fun getAirportsRecentByDestination(originCode: String,
                                             availableList: List<String>?,
                                             limit: Int): List<AirportWithCountryData> =
    withContext(coroutineDispatcher) {
      airportDao.getByDestinationRecent(originCode, availableList.joinQuoted(), limit).orEmpty()
    }

  //Airports near location
  suspend fun getAirportsByLocation(latitude: Double,
                                    longitude: Double,
                                    availableList: List<String>?,
                                    limit: Int): List<AirportWithCountryData> =
    withContext(coroutineDispatcher) {
      // The extra argument is cos² of the same latitude. In squared degree distances, longitude
      // gaps shrink by exactly this factor away from the equator.
      airportDao.getByLocation(latitude, longitude,
        getLongitudeCorrective(latitude), availableList.joinQuoted(), limit).orEmpty()
    }

  //Search and possible destination
  suspend fun search(originCode: String,
                     searchTerm: String,
                     availableList: List<String>?): List<AirportWithCountryData> =
    withContext(coroutineDispatcher) {
      // Origin code and term are wrapped in SQL LIKE wildcards, so "MAD" becomes "%MAD%". The raw
      // term is passed as well.
      airportDao.search("%$originCode%", "%$searchTerm%", searchTerm, availableList.joinQuoted()).orEmpty()
    }

  /**
   * At 0° this gives 1.0. At 60° the cosine is 0.5, so the result is 0.25.
   */
  private fun getLongitudeCorrective(currentLatitude: Double): Double =
    Math.pow(
      kotlin.math.cos(Math.toRadians(currentLatitude)), CORRECTIVE_SCOPE)

}
