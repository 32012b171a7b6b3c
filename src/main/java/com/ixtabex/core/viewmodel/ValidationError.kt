/*
 * Holds a flight rph and a passenger rph as one value.
 */
package com.ixtabex.core.viewmodel

data class ValidationError(
        val flightRph: String,
        val paxRph: String
)
