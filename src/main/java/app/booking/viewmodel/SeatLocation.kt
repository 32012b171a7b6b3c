package app.booking.viewmodel

import com.ixtabex.core.viewmodel.LocalizedMessage

/**
 * This is a plain class, so instances compare by identity. Both indices default to 0.
 */
class SeatLocation (
    val rowIndex: Int = 0,
    val columnIndex: Int = 0,
    val seatState: SeatSelectionState,
    val passenger: LocalizedMessage? = null
)
