/*
 * Groups trip, payment type, booking and flow mode for the payment step.
 */
package com.ixtabex.module.purchase.presentation

import com.ixtabex.core.model.TripSummary
import com.ixtabex.search.model.book.BookFlight

data class PaymentData(
    val tripSummary: TripSummary,
    val paymentType: PaymentTyeSelected,
    val bookFlight: BookFlight,
    val bookingFlowMode: BookingFlowMode
){
    /**
     * True only if a purchase is needed and the booking has no third-party ancillaries.
     */
    fun isRevolutAvailable() = tripSummary.isPurchaseNeeded && !bookFlight.hasThirdPartyAncillaries()

}
