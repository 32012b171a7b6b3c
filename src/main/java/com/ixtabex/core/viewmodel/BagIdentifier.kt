package com.ixtabex.core.viewmodel

/**
 * Identifier of a bag. Provides information to extract
 *
 *  * flight in which context a bag is allowed.
 *  * passenger whom the bag is applied.
 *
 */
data class BagIdentifier(val flightRph: String, val passengerRph: String)
