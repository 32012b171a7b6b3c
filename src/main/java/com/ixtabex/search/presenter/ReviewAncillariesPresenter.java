/*
 * Drives the review-and-purchase payment screen in Mode.Ancillaries, filling in the hooks of
 * BasePaymentPresenter. Most callbacks are left empty. The real work is in onPurchaseDataReady,
 * which hides the login and Avios parts. fetchPaymentCards either skips payment or requests
 * payment methods and hands the result back to the base class. setUpPassengers lists only the
 * passengers who hold a usable seat. All of it reads the bookFlight inherited from the base
 * presenter.
 */
package com.ixtabex.search.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixtabex.core.contract.PaymentContract;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.model.avios.PricePoint;
import com.ixtabex.core.presenter.BasePaymentPresenter;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.ComponentMessageEvent;
import com.ixtabex.core.utils.analytics.PaymentInfoEventHandler;
import com.ixtabex.core.view.base.ei.BaseEISeatsFragment;
import com.ixtabex.network.base.PaymentRequestType;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.base.usecases.ApplicablePaymentCardsUseCase;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.bags.Seat;
import com.ixtabex.network.model.purchase.PaymentOptionsResponse;
import com.ixtabex.network.utils.modeutils.Mode;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.Map;

/**
 * Presenter to handle Review & Purchase in-Buissness logic .
 */

public class ReviewAncillariesPresenter extends BasePaymentPresenter {

    public ReviewAncillariesPresenter(PaymentContract.PaymentView view) {
        super(view);
    }

    @NonNull
    @Override
    public Mode getMode() {
        return Mode.Ancillaries.INSTANCE;
    }

    /**
     * Empty: picking an Avios price point has no effect here, and onPurchaseDataReady hides the
     * Avios section.
     */
    @Override
    public void onAviosPricePointSelected(@NonNull PricePoint point) { /* dummy */ }

    @Override
    public void onCardNumberChanged(@NonNull String selectedTicketId) { /* dummy */ }

    @Override
    public void onPassengerChanged(int position) { /* dummy */ }

    @Override
    protected void applyCustomerDetails(Customer customer, boolean isAviosPaymentSelected) { /*dummy*/ }

    @Override
    protected void updateLoginButton() { /*dummy*/ }

    @Override
    protected void proceedWithThreeDs() { /*dummy*/ }

    @Override
    public void onPurchaseDataReady(@NonNull BookFlight bookFlight, @NonNull TripSummary tripSummary, Map<Integer, JourneyInfo> selectedJourneyInfoMap) {
        // The login button and Avios points are hidden after the base setup, so they stay hidden
        // whatever the base call showed.
        super.onPurchaseDataReady(bookFlight, tripSummary, selectedJourneyInfoMap);
        view.setLoginButtonVisibility(false);
        view.hideAviosPoints();
        checkObeLogin();
    }

    @Override
    public void validateCardDetails(@NonNull String ticketId, String ticketPin, @NonNull ComponentMessageEvent.ComponentType cardType) {
        /*dummy */
    }

    @Override
    public void onEventLogged(@NonNull String eventName) { /*dummy*/ }

    @Override
    public void onPostalCodeChanged(@NonNull String eventName) {
        // Logs an event named by the argument, tagged with this screen's card name.
        analyticsHelper.trackEvent(AnalyticsEvents.eventType(eventName), new PaymentInfoEventHandler(getCardName()));
    }

    @NonNull
    @Override
    public String getCardName() {
        // ReviewChangePresenter returns the same card name, so events from both screens carry the
        // same tag.
        return "MNG_ReviewAndPurchase";
    }

    @Override
    public void onPaymentStarted() { /*dummy*/ }

    @Override
    public void onPayWithCardSelected() { /*dummy*/ }

    @Override
    public void onPaymentFinished() { /*dummy*/ }

    @Override
    protected void fetchPaymentCards() {
        // When no purchase is needed, the card and user-info section is hidden, the payment type
        // is cleared to an empty string, and no request is made.
        if (!view.isPurchaseNeeded()) {
            view.setPayWithCardAndUserInfo(View.GONE);
            bookFlight.setPaymentType("");
            return;
        }
        if (bookFlight != null && bookFlight.getAirJourneys().size() > 0) {
            // The value passed as the first argument is the source airport code of the first
            // segment of the first journey.
            final String currencyCode = bookFlight.getAirJourneys().get(0).getAirsegments().get(0).getSourceAirportCode();

            // Asks for PaymentMethods with the trailing flag set to true, whereas
            // ReviewChangePresenter asks for ApplicablePaymentMethods with false; success and
            // failure go to the base class's onPaymentCardsLoaded and onPaymentCardsError.
            new ApplicablePaymentCardsUseCase()
                    .invoke(currencyCode, PaymentRequestType.PaymentMethods.INSTANCE,
                            new ServiceLoadListener<PaymentOptionsResponse>() {
                                @Override
                                public void onLoadDataFinish(PaymentOptionsResponse data) {
                                    onPaymentCardsLoaded(data);
                                }

                                @Override
                                public void onErrorLoad(ServiceError errorMsg) {
                                    onPaymentCardsError(errorMsg);
                                }
                            }, true);
        }
    }

    @Override
    protected void setUpPassengers(boolean expandedPaxByDefault) {
        // Applies the same seat filter as the purchase confirmation screen, and keeps the order of
        // bookFlight's passengers.
        final ArrayList<Passenger> seatedPassengers = new ArrayList<>();

        for (Passenger passenger : bookFlight.getPassengers()) {
            for (AirJourney journey : bookFlight.getAirJourneys()) {
                for (Airsegment seg : journey.getAirsegments()) {
                    if (passenger.getSeat(seg) == null ||
                            TextUtils.isEmpty(passenger.getSeat(seg).getSeatNumber())) {
                        continue;
                    }

                    final Seat seat = BaseEISeatsFragment.getSeat(bookFlight,
                            passenger.getSeat(seg).getSeatNumber(), seg.getNumberInParty());
                    if (seat == null || seat.getSeatLinkTitle().toLowerCase().contains("unavailable")) {
                        continue;
                    }

                    // A passenger with valid seats on several segments is added only once.
                    if (!seatedPassengers.contains(passenger)) {
                        seatedPassengers.add(passenger);
                    }
                }
            }
        }
        // The expandedPaxByDefault value is passed on, while the other two layout flags are fixed
        // at true and false.
        view.setUpPassengerLayout(seatedPassengers, expandedPaxByDefault, true, false);
    }
}
