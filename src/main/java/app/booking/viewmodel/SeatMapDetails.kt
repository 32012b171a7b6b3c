package app.booking.viewmodel

import com.ixtabex.network.model.airplane.SeatMapDetail

/**
 * Information about a single seat map
 */
class SeatMapDetails(
    /**
     * Seat map entries
     */
    val seatMap: List<SeatMapDetail>,
    val flagB: Boolean,
    val flagC: Boolean,
    /**
     * Seat map name
     */
    val seatMapName: String?,
    val flagE: Boolean
)
