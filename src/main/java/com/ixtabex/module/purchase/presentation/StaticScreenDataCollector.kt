package com.ixtabex.module.purchase.presentation

import com.ixtabex.databinding.RefactoredReviewPurchaseBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills the parts of the screen that do not change while it is open: flights, passengers, change
 * fees or discounts, and the terms text for the booking.
 */
internal class StaticScreenDataCollector(
    private val fragment: PurchaseFragment,
    private val binding: RefactoredReviewPurchaseBinding,
) : FlowCollector<StaticScreenData> {
    override suspend fun emit(value: StaticScreenData) {
        fragment.populateFlightData(
            binding,
            value.bookFlight,
            value.journeyInfos,
            value.selectedInMakeJourneyInfoMap,
            value.flowMode == BookingFlowMode.MAKE,
        )
        fragment.populatePassengers(binding, value.passengers, value.bookFlight, emptyList(), value.flowMode)
        fragment.populateExtraInfo(binding, value.flowMode, value.bookFlight, value.changeFeeItems)
        fragment.termsAndConditionsPresenter = TermsAndConditionsPresenter(
            value.bookFlight,
            value.selectedInMakeJourneyInfoMap,
            value.flowMode,
            fragment.resources,
            binding.baseCheckoutTermsAndConditions,
            fragment,
        )
    }
}
