/*
 * A seat's row and column with its selection state and message.
 */
package app.booking.viewmodel

import com.ixtabex.core.viewmodel.LocalizedMessage

class SeatLocation (
    val row: Int = 0,
    val column: Int = 0,
    val state: SeatSelectionState,
    val message: LocalizedMessage? = null
)
