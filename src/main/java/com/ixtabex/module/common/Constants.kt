/*
 * Collects fixed fare, document path, airport code and phone length values in one place.
 */
package com.ixtabex.module.common

object Constants {
    const val FARE_AERSPACE: String = "Aerspace"
    const val IN_FLIGHT_DINING_PATH: String = "EI_BiaBou_MOBILE_SS24_REV4_LowRes.pdf"
    const val LONDON_HEATHROW_AIRPORT_CODE = "lhr"
    const val PHONE_NUMBER_MAX_LENGTH: Int = 15
}
