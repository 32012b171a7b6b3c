package app.booking.viewmodel

/**
 * Outcome of checking the seat choices of all passengers: every passenger seated, a passenger
 * who must have a seat still without one, only some seated, or none seated.
 */
enum class SeatSelectionState {
    ALL_SELECTED,
    PAX_MISSED,
    SOME_SELECTED,
    NONE_SELECTED
}
