package app.booking.viewmodel

/**
 * A place on the seat selection screen: the flight (segment) shown and the passenger chosen on it,
 * both as list positions.
 */
data class SeatPoint(val flightIndex: Int, val passengerIndex: Int)
