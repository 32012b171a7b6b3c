/*
 * Returns the newest last-known location among several providers, or a default when none is
 * usable. getLastKnownLocationOrDefault checks permissions first. It then reads the cached fixes
 * of the best enabled fine-accuracy provider and of the GPS, network and passive providers, and
 * folds them pairwise through pickNewerLocation. No updates are requested, so the result is only
 * as fresh as the providers' cached fixes.
 */
package com.ixtabex.core.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Helper class to get currently active location data.
 */

public class LocationHelper {

    /**
     * Fixed coordinates set in the static block below; returned by getLastKnownLocation when
     * neither permission is granted or no provider has a fix.
     */
    public static final Location DEFAULT_LOCATION = new Location("dublin");
    private static final String PROVIDER_NAME = "dublin";

    static {
        DEFAULT_LOCATION.setLongitude(-6.270075);
        DEFAULT_LOCATION.setLatitude(53.421333);
    }

    /**
     * @return location that is newer or NULL if both are NULL
     */
    private static Location pickNewerLocation(Location currentLocation, Location lastKnownLocation) {
        if (lastKnownLocation == null) {
            return currentLocation;
        }
        if (currentLocation == null) {
            return lastKnownLocation;
        }
        // When the fix times are equal, lastKnownLocation, the second argument, wins.
        return currentLocation.getTime() - lastKnownLocation.getTime() > 0 ? currentLocation : lastKnownLocation;

    }

    public static Location getLastKnownLocation(final Context context) {
        return getLastKnownLocationOrDefault(context, DEFAULT_LOCATION);
    }

    public static Location getLastKnownLocationOrDefault(final Context context, Location defaultLocation) {

        // no permission to access location
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returns here only when both fine and coarse access are denied; with coarse access
            // alone the method goes on, but skips the GPS and passive providers.
            return defaultLocation;
        }

        LocationManager locationProvider = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        Location locationBest = null;
        // Passing true limits the choice to enabled providers; null means none fits, and
        // locationBest stays null.
        String providerName = locationProvider.getBestProvider(criteria, true);
        if (providerName != null) {
            locationBest = locationProvider.getLastKnownLocation(providerName);
        }

        boolean hasFinePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        Location locationByGps = hasFinePermission ? locationProvider.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
        // The network provider is read under either permission, so with coarse access only it and
        // the best provider can contribute a fix.
        Location locationByNetwork = locationProvider.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location locationPassive = hasFinePermission
            ? locationProvider.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER) : null;

        // get most recent location from available ones
        Location newestLocation = LocationHelper.pickNewerLocation(
            LocationHelper.pickNewerLocation(
                LocationHelper.pickNewerLocation(
                    locationBest, locationByGps),
                locationByNetwork),
            locationPassive);

        return newestLocation == null ? defaultLocation : newestLocation;
    }
}
