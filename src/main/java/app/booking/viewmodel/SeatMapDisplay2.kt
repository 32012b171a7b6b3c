package app.booking.viewmodel

import com.ixtabex.network.model.PlaceType
import com.ixtabex.search.model.PlaceTypeItem

/**
 * Only currency is a var. It can change after construction while the other fields stay fixed.
 */
class SeatMapDisplay2(
    /**
     * Fares for each cabin bucket
     */
    val placeTypeFloatMap: Map<PlaceType, PlaceTypeItem>,
    /**
     * Controls display of the fare box
     */
    val fareFlag: Boolean,
    /**
     * Controls which fare currency to display
     */
    val currencyFlag: Boolean,
    /**
     * Fare currency
     */
    var currency: String
)
