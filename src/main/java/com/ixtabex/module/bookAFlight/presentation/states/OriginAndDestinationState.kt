/*
 * Codes and names of origin and destination, each null by default.
 */
package com.ixtabex.module.bookAFlight.presentation.states

data class OriginAndDestinationState(
    val originCode: String? = null,
    val originName: String? = null,
    val destinationCode: String? = null,
    val destinationName: String? = null
)
