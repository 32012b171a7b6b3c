/*
 * Fetches the airport list, stores it through a loader, then runs a second loader for airport
 * coordinates before reporting success. loadAirportList saves the listener in callback, and both
 * the service listener and loaderCallbacks report to it. On a non-empty reply, only the first
 * element is kept in countryJsonArray for AirportDataLoader. When that loader finishes, country
 * data is reloaded from the database and the coordinates loader starts. When the coordinates
 * loader finishes, onSuccess is called with null instead of the list.
 */
package com.ixtabex.network.refactor.usecase

import android.content.Context
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.AirportService
import com.ixtabex.search.model.AirportsResponse
import com.ixtabex.search.services.AirportCoordinatesLoader
import com.ixtabex.search.services.AirportDataLoader

class AirportUseCase(val context: Context, val loaderManager: LoaderManager) {

    private var callback: IxtaBexResponseListener<Array<AirportsResponse>>? = null
    private var countryJsonArray: AirportsResponse? = null
    /**
     * Loader id 0 builds the coordinates loader, and any other id builds the data loader from
     * countryJsonArray.
     */
    private var LOCATION_MAP_ID = 0
    private val AIRPORTS_INSERT = 1

    private val loaderCallbacks = object : LoaderManager.LoaderCallbacks<Boolean> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<Boolean> {
            if (id == LOCATION_MAP_ID) {
                return AirportCoordinatesLoader(context)
            } else {
                return AirportDataLoader(context, countryJsonArray)
            }
        }

        override fun onLoadFinished(loader: Loader<Boolean>, data: Boolean?) {
            if (loader.id == LOCATION_MAP_ID) {
                callback?.onSuccess(null)
            } else if (loader.id == AIRPORTS_INSERT) {
                CountryUtils.loadInstance()
                    .loadFromDatabase(CountryUtils.loadInstance())
                loaderManager
                    .initLoader(LOCATION_MAP_ID, null, this)
                    .forceLoad()
            }
        }

        override fun onLoaderReset(loader: Loader<Boolean>) {
        }
    }

    fun loadAirportList(listener: IxtaBexResponseListener<Array<AirportsResponse>>) {
        callback = listener
        val service = AirportService()
        service.getAirportList(object : IxtaBexResponseListener<Array<AirportsResponse>> {
            override fun onFailure(response: Array<AirportsResponse>?, error: ServiceError) {
                callback?.onFailure(response, error)
            }

            override fun onSuccess(response: Array<AirportsResponse>?) {
                // An empty or null list is reported to the callback as success without inserting.
                if (response?.isNotEmpty() == true) {
                    countryJsonArray = response[0]
                    // restartLoader is used rather than initLoader, so a repeat call builds a new
                    // loader with the latest countryJsonArray instead of reusing the existing one.
                    loaderManager
                        .restartLoader(AIRPORTS_INSERT, null, loaderCallbacks)
                        .forceLoad()
                } else {
                    callback?.onSuccess(response)
                }
            }
        })
    }
}
