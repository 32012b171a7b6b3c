/*
 * Signals that the booking's options do not allow a flight change.
 */
package com.ixtabex.module.myTripDetails.domain.usecase

class ChangeFlightUnavailableException : RuntimeException()
