package com.ixtabex.module.purchase.presentation

import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.view.base.ChangeFeeItem
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger

/**
 * Describes the booking-flow state that stays the same while the screen is shown.
 *
 * @property bookFlight Current booking.
 * @property journeyInfos Journeys of the booking.
 * @property passengers Passengers of the booking.
 * @property selectedInMakeJourneyInfoMap Selected journey infos, keyed by index.
 * @property changeFeeItems Change fee items of the booking.
 * @property flowMode Active booking flow mode.
 */
data class StaticScreenData(
    val bookFlight: BookFlight,
    val journeyInfos: List<JourneyInfo>,
    val passengers: List<Passenger>,
    val selectedInMakeJourneyInfoMap: Map<Int, JourneyInfo>,
    val changeFeeItems: List<ChangeFeeItem>,
    val flowMode: BookingFlowMode,
)
