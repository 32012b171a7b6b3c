/*
 * Pairs an airport code with a text called meaning, compared by value.
 */
package com.ixtabex.module.bookAFlight.domain.model

data class NearestAirport(
    val meaning: String,
    val code: String
)
