/*
 * Unchecked exception whose message carries the text that failed a reservation.
 */
package com.ixtabex.data.repository

data class ReservationException(override val message: String) : RuntimeException()
