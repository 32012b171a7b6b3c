/*
 * Maps a passenger type to its upper-cased label string; null input gives an empty string.
 */
package com.ixtabex.core.utils;

import android.content.res.Resources;

import com.ixtabex.mobile.R;
import com.ixtabex.network.model.TypePassenger;

import java.util.Locale;

public final class PassengerTypeLabels {

    private PassengerTypeLabels() {
    }

    public static String getPassengerTypeLabel(Resources resources, TypePassenger type) {
        if (type == null || resources == null) {
            return "";
        }

        switch (type) {
            case INFANT:
                // Locale.US keeps the upper-casing independent of the device locale.
                return resources.getString(R.string.infant).toUpperCase(Locale.US);
            case YOUNG_ADULT:
                return resources.getString(R.string.young_adult).toUpperCase(Locale.US);
            case CHILD:
                return resources.getString(R.string.child).toUpperCase(Locale.US);
            // Every type not listed above, not just adults, gets the adult label.
            default:
                return resources.getString(R.string.adult).toUpperCase(Locale.US);
        }
    }

}
