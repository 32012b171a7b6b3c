/*
 * Returns the newest cached device location, or the caller's default when no location permission
 * is held or no provider has a fix. getLatestLocation gathers candidates from the best enabled
 * fine-accuracy provider, then from the GPS, network and passive providers. It passes each pair
 * through getLatest, which keeps the candidate with the later timestamp. Only last-known fixes are
 * read; no location updates are requested.
 */
package com.ixtabex.module.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager

import androidx.core.content.ContextCompat

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationService @Inject constructor(
    @ApplicationContext private val context: Context
) {

    @Suppress("ReturnCount")
    fun getLatestLocation(defaultLocation: Location? = null): Location? {
        // The method returns early only when both fine and coarse permissions are denied; holding
        // either one is enough to continue.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return defaultLocation
        }

        val locationManager = context.getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager

        val criteria = Criteria().apply { accuracy = Criteria.ACCURACY_FINE }
        // Passing true restricts the result to enabled providers; the result may be null, in which
        // case this candidate is skipped.
        val provider = locationManager.getBestProvider(criteria, true)

        // I get the location if enabled and permission is granted
        val labeledLoc = provider?.let {
            locationManager.getLastKnownLocation(it)
        }
        var latest: Location? = labeledLoc
        latest = getLatest(
            latest,
            lastKnownOrNull(locationManager, LocationManager.GPS_PROVIDER)
        )
        latest = getLatest(
            latest,
            lastKnownOrNull(
                locationManager, LocationManager.NETWORK_PROVIDER
            )
        )
        latest = getLatest(
            latest,
            lastKnownOrNull(locationManager, LocationManager.PASSIVE_PROVIDER)
        )
        if (latest != null) return latest
        return defaultLocation
    }

    private fun lastKnownOrNull(locationManager: LocationManager, provider: String): Location? {
        return try {
            locationManager.getLastKnownLocation(provider)
        } catch (e: SecurityException) {
            null
        }
    }

    private fun getLatest(bestLocation: Location?, lastKnownLocation: Location?): Location? {
        // A candidate wins when it is not null and its time is equal to or later than the current
        // best. For example, a best at 1000 ms and a candidate at 1000 ms picks the candidate; a
        // null candidate never replaces the current best.
        if (lastKnownLocation != null && (bestLocation == null || bestLocation.time - lastKnownLocation.time <= 0)) return lastKnownLocation
        return bestLocation
    }
}
