/*
 * Saved-state keys from which the fare selection view model reads its arguments; callers must
 * store each value under exactly these keys.
 */
@file:JvmName("FareInfoSelectionViewModelKt")

package com.ixtabex.module.flightSearchResult.presentation.viewmodels

const val ARG_FLIGHT_FARES_INFO = "flightFaresInfo"

const val ARG_FLIGHT_SEGMENTS = "flightSegments"

const val ARG_FLIGHT_ORIGIN = "flightOrigin"

const val ARG_FLIGHT_DESTINATION = "flightDestination"

const val ARG_SCREEN_NAME = "screenName"
