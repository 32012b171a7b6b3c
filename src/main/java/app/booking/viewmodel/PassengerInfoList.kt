package app.booking.viewmodel

/**
 * Holds a list of [PassengerInfo] together with a related seat index.
 */
class PassengerInfoList(
    val passengerInfos: List<PassengerInfo>,
    val seatIndex: Int
)
