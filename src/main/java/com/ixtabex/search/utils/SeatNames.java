/*
 * Turns a seat PlaceType into its display label from the application's string resources, so
 * callers need no Context of their own.
 */
package com.ixtabex.search.utils;

import android.content.res.Resources;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.PlaceType;

public final class SeatNames {

    private SeatNames() {
    }

    public static String getSeatName(PlaceType type, boolean isLongHaul) {
        Resources res = IxtaBexApplication.getAppContext().getResources();
        // A null type falls back to the standard label, the same as STANDARD, STANDARD_PAID and
        // any constant not listed.
        if (type == null) {
            return res.getString(R.string.seat_name_standard);
        }
        switch (type) {
            case STANDARD:
            case STANDARD_PAID:
                return res.getString(R.string.seat_name_standard);
            case STANDARD_PLUS:
                return res.getString(R.string.seat_name_standard_plus);
            case EXIT:
                return isLongHaul ? res.getString(R.string.seat_name_extra_legroom) : res.getString(R.string.seat_name_extra_legroom);
            case FRONT:
                return res.getString(R.string.seat_name_front);
            case STRETCH:
                return res.getString(R.string.seat_name_stretch);
            case CHOICE:
                return res.getString(R.string.seat_name_preferred);
            case PREMIUM:
                return res.getString(R.string.seat_name_premium);
            case AER_SPACE:
                return res.getString(R.string.seat_name_aerspace);
            case BUSINESS:
                return res.getString(R.string.seat_name_business);
            // Auto-assigned seats get an empty label rather than a resource string.
            case AUTO_ASSIGN:
                return "";
            default:
                return res.getString(R.string.seat_name_standard);
        }
    }
}
