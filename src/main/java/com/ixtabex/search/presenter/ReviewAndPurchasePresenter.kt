/*
 * Drives a review-and-purchase payment screen on top of BasePaymentPresenter, which supplies the
 * view, bookFlight, analyticsHelper and the card-loading callbacks. Once purchase data is ready it
 * hides the login and Avios UI and checks login. Card lookup is skipped when no purchase is
 * needed; otherwise it uses the trip's first departure airport and hands results back to the base
 * class. Most other callbacks are empty.
 */
package com.ixtabex.search.presenter

import android.view.View
import com.ixtabex.core.contract.PaymentContract
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.core.presenter.BasePaymentPresenter
import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.ComponentMessageEvent
import com.ixtabex.core.utils.analytics.PaymentInfoEventHandler
import com.ixtabex.network.base.PaymentRequestType
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.usecases.ApplicablePaymentCardsUseCase
import com.ixtabex.network.model.Customer
import com.ixtabex.network.model.purchase.PaymentOptionsResponse
import com.ixtabex.network.utils.modeutils.Mode
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger

class ReviewAndPurchasePresenter(view: PaymentContract.PaymentView) : BasePaymentPresenter(
    view
) {
    override fun onPurchaseDataReady(
        bookFlight: BookFlight,
        tripSummary: TripSummary,
        aviosGoldDerivativeNumbers: Map<Int, JourneyInfo>?
    ) {
        super.onPurchaseDataReady(bookFlight, tripSummary, aviosGoldDerivativeNumbers)
        view.setLoginButtonVisibility(false)
        view.hideAviosPoints()
        checkObeLogin()
    }

    override fun fetchPaymentCards() {
        // With no purchase needed, card and user info are hidden, the payment type is cleared, and
        // no lookup runs.
        if (!view.isPurchaseNeeded) {
            view.setPayWithCardAndUserInfo(View.GONE)
            bookFlight.setPaymentType("")
        } else {
            if (bookFlight != null) {
                if (bookFlight.getAirJourneys().isNotEmpty()) {
                    // The isNotEmpty check covers journeys only, so a first journey without
                    // segments throws IndexOutOfBoundsException here.
                    val airportCode =
                        bookFlight.getAirJourneys()[0].getAirsegments()[0].getSourceAirportCode()
                    val paymentCardsUseCase = ApplicablePaymentCardsUseCase()
                    // Results go to the base class's onPaymentCardsLoaded or onPaymentCardsError,
                    // which handle the cards.
                    paymentCardsUseCase.invoke(
                        airportCode, PaymentRequestType.PaymentMethods,
                        object : ServiceLoadListener<PaymentOptionsResponse> {
                            override fun onLoadDataFinish(avios: PaymentOptionsResponse?) {
                                onPaymentCardsLoaded(avios)
                            }

                            override fun onErrorLoad(serviceError: ServiceError?) {
                                onPaymentCardsError(serviceError)
                            }

                        }, true
                    )
                }
            }
        }
    }

    override fun getMode(): Mode {
        return Mode.Ancillaries
    }

    override fun applyCustomerDetails(customer: Customer?, attachCard: Boolean) {}

    override fun setUpPassengers(validate: Boolean) {
        // Keeps each passenger's first occurrence in order, compared by equals; [A, B, A] becomes
        // [A, B].
        val passengers = bookFlight.getPassengers()
        val unique = ArrayList<Passenger>()
        for (passenger in passengers) {
            if (!unique.contains(passenger)) {
                unique.add(passenger)
            }
        }
        view.setUpPassengerLayout(unique, validate, false, true)
    }

    override fun updateLoginButton() {}

    /**
     * This and the callbacks through onEventLogged have empty bodies, so those events do nothing
     * on this screen.
     */
    override fun onPassengerChanged(adultNo: Int) {

    }

    override fun onAviosPricePointSelected(point: PricePoint) {

    }

    override fun onPaymentStarted() {

    }

    override fun onPaymentFinished() {

    }

    override fun onContinueClicked() {

    }

    override fun onPayWithCardSelected() {

    }

    override fun proceedWithThreeDs() {

    }

    override fun validateCardDetails(
        text: String,
        cvv: String?,
        component: ComponentMessageEvent.ComponentType,
    ) {
    }

    override fun onCardNumberChanged(selectedTicketId: String) {

    }

    override fun onEventLogged(eventName: String) {

    }

    override fun onPostalCodeChanged(eventName: String) {
        // The argument is tracked as an analytics event name, labelled like getCardName.
        analyticsHelper.trackEvent(
            AnalyticsEvents.eventType(eventName), PaymentInfoEventHandler(
                "MNG_ReviewAndPurchase"
            )
        )
    }

    override fun getCardName(): String =
        "MNG_ReviewAndPurchase"
}
