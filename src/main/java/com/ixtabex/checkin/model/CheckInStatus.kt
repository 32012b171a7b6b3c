/*
 * Maps check-in status texts to enum constants that carry a color resource and a status string
 * resource for display. Callers turn a raw status text into a constant through find, which falls
 * back to UNKNOWN when nothing matches, and then read both resource ids from that constant.
 */
package com.ixtabex.checkin.model

import com.ixtabex.mobile.R

/**
 * Each constant pairs the text it is matched by with the color and string resources shown for it.
 * Several constants share the same resources, so those ids alone do not identify a constant.
 */
enum class CheckInStatus(
    val message: String,
    val colorResId: Int,
    val statusResId: Int,
) {
    OPEN(
        message = "CheckInOpen",
        colorResId = R.color.palette_dark_city_green,
        statusResId = R.string.check_in_status_available,
    ),
    CHECKED_IN(
        message = "CheckedIn",
        colorResId = R.color.palette_dark_grey,
        statusResId = R.string.checked_in,
    ),
    AVAILABLE_LATER(
        message = "CheckInAvailableLater",
        colorResId = R.color.palette_highlight_orange,
        statusResId = R.string.checked_in_available_later,
    ),
    NOT_MOBILE_CHECKIN(
        message = "CheckInNotMobile",
        colorResId = R.color.palette_dark_grey,
        statusResId = R.string.checked_in_unavailable_mobile,
    ),
    AIRPORT_ONLY(
        message = "CheckInAirportOnly",
        colorResId = R.color.palette_dark_grey,
        statusResId = R.string.check_in_status_unavailable,
    ),
    CLOSED(
        message = "CheckInClosed",
        colorResId = R.color.palette_dark_grey,
        statusResId = R.string.checked_in_closed,
    ),
    UNKNOWN(
        message = "Unknown",
        colorResId = R.color.palette_dark_grey,
        statusResId = R.string.check_in_status_unavailable,
    ),
    GROUP_BOOKING_FLIGHT(
        message = "GroupBooking",
        colorResId = R.color.palette_dark_grey,
        statusResId= R.string.checked_in_unavailable_group_booking_list,
    ),
    MULTI_CITY_BOOKING_FLIGHT(
        message = "MultiCityBooking",
        colorResId = R.color.palette_dark_grey,
        statusResId= R.string.checked_in_unavailable_multi_city_booking_list,
    ),
    /**
     * This is the only constant that uses palette_cool_grey_8 as its color.
     */
    RES_WITH_INFANT(
        message = "ResWithInfant",
        colorResId = R.color.palette_cool_grey_8,
        statusResId= R.string.checked_in_currently_unavailable,
    ),
    MULTI_CITY_CHECKIN_NOT_AVAILABLE (
        message = "MultiCityCheckinNotAvailable",
        colorResId = R.color.palette_dark_grey,
        statusResId = R.string.check_in_status_unavailable
    ), CANCELLED(
        message = "FlightCancelled",
        colorResId = R.color.palette_dark_grey,
        statusResId = R.string.checked_in_reservation_cancelled
    );

    companion object {
        /**
         * Scans all entries in declaration order and compares ignoring case. For example,
         * "checkedin" returns CHECKED_IN, while null or a text with no match, such as "Open",
         * returns UNKNOWN.
         */
        @JvmStatic
        fun find(message: String?): CheckInStatus {
            CheckInStatus.entries.forEach {
                if (it.message.equals(message, true)) return it
            }
            return UNKNOWN
        }
    }
}
