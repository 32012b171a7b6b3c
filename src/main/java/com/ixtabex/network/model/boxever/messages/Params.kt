/*
 * Holds the nearest airport string sent as message parameters.
 */
package com.ixtabex.network.model.boxever.messages

data class Params(
    val nearestAirport: String
)
