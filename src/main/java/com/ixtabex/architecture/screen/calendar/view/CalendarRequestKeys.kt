/*
 * Private string keys that name the calendar request values: date selection mode, passenger count,
 * promo code, fare category and the two route codes.
 */
package com.ixtabex.architecture.screen.calendar.view

private const val SELECT_DATE_MODE = "selectDateMode"

private const val PASSENGER_NUMBER = "passengerNumber"

private const val PROMO_CODE = "promoCode"

private const val FARE_CATEGORY = "fareCategory"

private const val DESTINATION_CODE = "destinationCode"

private const val DEPARTURE_CODE = "departureCode"
