/*
 * Reads and writes airport data for the flight-booking flow through the injected SearchRepository.
 * Recent-search rows for an origin become a list of airport codes. The nearest-airport row for a
 * location becomes a NearestAirport, and saveRecentSearch inserts a row. getNearestAirport can
 * also write the found code into the shared SdkConfig.environmentName, so code that reads that
 * value depends on this call having run with the flag set.
 */
package com.ixtabex.data.local.datasource

import android.location.Location
import app.state.SdkConfig
import com.ixtabex.module.bookAFlight.domain.model.NearestAirport
import com.ixtabex.search.database.SearchRepository
import javax.inject.Inject
import android.annotation.SuppressLint

class BookAFlightDataSource @Inject constructor(private val ixtabexDataHelper: SearchRepository) {

    @SuppressLint("Range")
    fun getDestinationAirportsCodes(originCode: String): List<String> {
        val airportsCode = ArrayList<String>()
        // use closes the cursor even if reading throws; when moveToFirst is false the result is
        // empty, so an empty list is returned.
        ixtabexDataHelper.queryRecentSearches(originCode, null).use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // getColumnIndex returns -1 when the column is missing, so a result without
                    // "AirportCode" fails here rather than being skipped.
                    val airportCode = cursor.getString(cursor.getColumnIndex("AirportCode"))
                    airportsCode.add(airportCode)
                } while (cursor.moveToNext())
            }
        }
        return airportsCode
    }

    @SuppressLint("Range")
    fun getNearestAirport(location: Location, setDepartureAirportCode: Boolean): NearestAirport? {
        var nearestAirport: NearestAirport? = null
        // A null cursor from the repository skips the block, so the method returns null, as it
        // does when the query has no rows.
        ixtabexDataHelper.queryNearestAirport(location.latitude, location.longitude)?.let { cursor ->
            if (cursor.moveToFirst() && !cursor.isClosed) {
                nearestAirport = NearestAirport(
                    cursor.getString(cursor.getColumnIndex("meaning")),
                    cursor.getString(cursor.getColumnIndex("code"))
                )
                if (setDepartureAirportCode) {
                    // Only runs when the flag is true and a row was found; it overwrites the
                    // global value with the airport code.
                    SdkConfig.environmentName = cursor.getString(cursor.getColumnIndex("code"))
                }
            }
            // The cursor is closed by hand here because this block does not use use, so an
            // exception while reading would leave it open.
            cursor.close()
        }
        return nearestAirport
    }

    fun saveRecentSearch(airportCode: String) {
        ixtabexDataHelper.insertRecentSearch(airportCode)
    }
}
