/*
 * Emits, once, the code of the airport nearest the device's last known location as a title.
 * observeTitle wraps a loader request in a Single. The companion registers loader 10 on the
 * activity's loader manager and forces a load. The callbacks build the nearest-airport cursor
 * loader from the last known latitude and longitude. When the cursor arrives, the first row's
 * "code" column becomes the Single's value and the cursor is closed.
 */
package com.ixtabex.airport

import android.database.Cursor
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.ixtabex.core.utils.LocationHelper
import com.ixtabex.search.database.SearchRepository
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class AirportTitleSource : FragmentTitleSource {
    override fun observeTitle(activity: FragmentActivity): Flowable<String> {
        return Single.create<String> { emitter ->
            loadAirportCode(activity, emitter)
        }.toFlowable()
    }

    companion object {
        const val LOADER_ID = 10

        private fun loadAirportCode(activity: FragmentActivity, emitter: SingleEmitter<String>) {
            val callback = AirportCodeLoaderCallbacks(activity, emitter)
            // initLoader returns any loader already registered under LOADER_ID instead of creating
            // one, so forceLoad is needed to start a fresh query.
            val loader = activity.supportLoaderManager.initLoader(LOADER_ID, null, callback)
            loader.forceLoad()
        }

        private class AirportCodeLoaderCallbacks(
                private val activity: FragmentActivity,
                private val emitter: SingleEmitter<String>
        ) : LoaderManager.LoaderCallbacks<Cursor> {

            override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
                val lastKnownLocation = LocationHelper.getLastKnownLocation(activity)

                return SearchRepository.getInstance(activity).createNearestAirportLoader(
                        lastKnownLocation.latitude, lastKnownLocation.longitude
                )
            }

            override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
                if (data != null) {
                    // A closed or empty cursor emits nothing, so the Single stays pending.
                    if (!data.isClosed && data.moveToFirst()) {
                        emitter.onSuccess(
                                data.getString(data.getColumnIndex("code"))
                        )
                    }
                    // The cursor is closed here whether or not a row was emitted.
                    data.close()
                }
            }

            override fun onLoaderReset(loader: Loader<Cursor>) {}
        }
    }
}
