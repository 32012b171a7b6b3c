/*
 * Drives the payment review screen for a flight change in Mode.Change, filling in the hooks of
 * BasePaymentPresenter and leaving most callbacks empty. When fares are selected,
 * onPurchaseDataReady builds a fee breakdown from the inherited tripSummary. The breakdown is one
 * change-fee row, then one fare-difference row for each journey whose fare changed, then a total
 * row. It also tells the view whether bookFlight holds any ancillary. Payment cards are requested
 * as ApplicablePaymentMethods, after the same purchase-needed check as the ancillaries screen.
 */
package com.ixtabex.search.presenter;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixtabex.core.contract.PaymentContract;
import com.ixtabex.core.model.FlightFare;
import com.ixtabex.core.model.FlightFareInfo;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.SegmentInfo;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.model.avios.PricePoint;
import com.ixtabex.core.presenter.BasePaymentPresenter;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.ComponentMessageEvent;
import com.ixtabex.core.utils.analytics.PaymentInfoEventHandler;
import com.ixtabex.core.view.base.ChangeFeeItem;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.PaymentRequestType;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.base.usecases.ApplicablePaymentCardsUseCase;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.purchase.PaymentOptionsResponse;
import com.ixtabex.network.utils.modeutils.Mode;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter to handle Review & Purchase in-Buissness logic .
 */

public class ReviewChangePresenter extends BasePaymentPresenter {

    public ReviewChangePresenter(PaymentContract.PaymentView view) {
        super(view);
    }

    @NonNull
    @Override
    public Mode getMode() {
        return Mode.Change.INSTANCE;
    }

    @Override
    public void onCardNumberChanged(@NonNull String selectedTicketId) {/*dummy*/}

    @Override
    public void onEventLogged(@NonNull String eventName) {/*dummy*/}

    @Override
    protected void applyCustomerDetails(Customer customer, boolean isAviosPaymentSelected) { /*dummy*/ }

    @Override
    protected void proceedWithThreeDs() { /*dummy*/ }

    @Override
    public void validateCardDetails(@NonNull String ticketId, String ticketPin, @NonNull ComponentMessageEvent.ComponentType cardType) { /*dummy */ }

    @Override
    public void onPostalCodeChanged(@NonNull String eventName) {
        analyticsHelper.trackEvent(AnalyticsEvents.eventType(eventName), new PaymentInfoEventHandler(getCardName()));
    }

    @Override
    protected void fetchPaymentCards() {
        // When no purchase is needed, the card and user-info section is hidden, the payment type
        // is cleared, and no request is sent.
        if (!view.isPurchaseNeeded()) {
            view.setPayWithCardAndUserInfo(View.GONE);
            bookFlight.setPaymentType("");
            return;
        }

        if (bookFlight != null && bookFlight.getAirJourneys().size() > 0) {
            final String currencyCode = bookFlight.getAirJourneys().get(0).getAirsegments().get(0).getSourceAirportCode();

            // Requests ApplicablePaymentMethods with the trailing flag set to false; the first
            // argument is the first segment's source airport code, held in currencyCode.
            new ApplicablePaymentCardsUseCase()
                    .invoke(currencyCode, PaymentRequestType.ApplicablePaymentMethods.INSTANCE,
                            new ServiceLoadListener<PaymentOptionsResponse>() {
                                @Override
                                public void onLoadDataFinish(PaymentOptionsResponse data) {
                                    onPaymentCardsLoaded(data);
                                }

                                @Override
                                public void onErrorLoad(ServiceError errorMsg) {
                                    onPaymentCardsError(errorMsg);
                                }
                            }, false);
        }
    }

    @NonNull
    @Override
    public String getCardName() {
        return "MNG_ReviewAndPurchase";
    }

    @Override
    public void onAviosPricePointSelected(@NonNull final PricePoint pricePoint) {/*dummy*/}

    @Override
    public void onPassengerChanged(int position) { /*dummy*/ }

    @Override
    public void onPaymentStarted() { /*dummy*/ }

    @Override
    public void onPayWithCardSelected() { /*dummy*/ }

    @Override
    public void onPaymentFinished() { /*dummy*/ }

    @Override
    public void onPurchaseDataReady(@NonNull BookFlight bookFlight, @NonNull final TripSummary tripSummary, final Map<Integer, JourneyInfo> selectedFares) {
        super.onPurchaseDataReady(bookFlight, tripSummary, selectedFares);
        // The fee breakdown is shown only when a fare map is supplied; the ancillaries message,
        // the login check and the hiding happen in every case.
        if (selectedFares != null) {
            showChangeFees(selectedFares);
        }
        showTravelAncillariesMessage();
        checkObeLogin();
        view.setLoginButtonVisibility(false);
        view.hideAviosPoints();
    }

    @NonNull
    private ChangeFeeItem buildChangeFeeItem(){
        double changeFee = 0.0;
        int paxQuantity = 0;
        // The fee is not summed: changeFee keeps the last positive fee seen, while paxQuantity
        // adds the passenger counts of every fare with a positive fee. For example, a fee of 50
        // for 2 adults and 50 for 1 child gives 50 and 3; fees of 40 and then 60 give 60 with the
        // combined count.
        for (JourneyInfo journey : tripSummary.getJourneyInfos()) {
            for (FlightFare flightFare : journey.getSelectedFare().getFares()) {
                if (flightFare.changeFee > 0.0) {
                    changeFee = flightFare.changeFee;
                    paxQuantity += flightFare.passengerQuantity;
                }
            }
        }
        final String title = context.getString(R.string.review_purchase_change_fees_change_fee);
        final String value = buildChangeFeeText(changeFee, paxQuantity);
        return ChangeFeeItem.ofItem(title, value);
    }

    private String buildChangeFeeText(double changeFee, int paxQuantity){
        final String price = PriceUtils.formatPrice(changeFee, tripSummary.getTripSummaryAttributes().getCurrency());
        // With no positive fees, paxQuantity is 0 and only the formatted price is shown, which is
        // the 0.0 start value; otherwise the count and price go into the multiplier pattern.
        return paxQuantity == 0
                ? price
                : context.getString(R.string.review_purchase_change_fees_multiplier_pattern, paxQuantity, price);
    }

    private boolean isJourneyFareChanged(int index, Map<Integer, JourneyInfo> selectedFares){
        // A journey counts as changed when its index is in the map and either it has no previous
        // fare, or its selected fare is non-null and differs from the previous one. A null
        // selected fare with a non-null previous fare counts as unchanged.
        return selectedFares.containsKey(index)
                && (selectedFares.get(index).getPreviouslySelectedFare() == null
                || (selectedFares.get(index).getSelectedFare() != null
                && !selectedFares.get(index).getPreviouslySelectedFare().equals(selectedFares.get(index).getSelectedFare())));
    }

    @NonNull
    private List<ChangeFeeItem> buildFareDifferenceItems(@NonNull Map<Integer, JourneyInfo> selectedFares){
        final List<ChangeFeeItem> fareChangedItems = new ArrayList<>();
        // Map keys are matched against positions in tripSummary's journey list, but the amounts
        // come from tripSummary's selected fare, not from the map.
        for(int i = 0; i < tripSummary.getJourneyInfos().size(); i++){
            final JourneyInfo fareInfo = tripSummary.getJourneyInfos().get(i);
            if(!isJourneyFareChanged(i, selectedFares)){
                continue;
            }
            double fareChange = 0.0;
            final FlightFareInfo flightFareInfo = fareInfo.getSelectedFare();
            for(FlightFare flightFare : flightFareInfo.getFares()){
                // Adds price times passenger count for each fare; for example, 30 for 2 passengers
                // plus 20 for 1 passenger gives 80.
                fareChange += flightFare.price * flightFare.passengerQuantity;
            }
            final String title = buildFareDifferenceTitle(fareInfo);
            final String value = PriceUtils.formatPrice(fareChange, flightFareInfo.getCurrency());
            fareChangedItems.add(ChangeFeeItem.ofItem(title, value));
        }
        return fareChangedItems;
    }

    @NonNull
    private String buildFareDifferenceTitle(@NonNull JourneyInfo fareInfo){
        final List<SegmentInfo> segments = fareInfo.getSegments();
        // The title runs from the first segment's origin to the last segment's destination, so
        // LHR→A→B is titled with LHR and B.
        final String dep = segments.get(0).getFromCode();
        final String dest = segments.get(segments.size() - 1).getToCode();
        return context.getString(R.string.review_purchase_change_fees_fare_difference, dep, dest);
    }

    @NonNull
    private ChangeFeeItem buildTotalFareItem(){
        double totalFare = 0.0;
        // The total stays 0.0 when there are no totals, no total fare, or a string that
        // Double.parseDouble rejects, such as "abc".
        try {
            if (tripSummary.getTotals() != null && tripSummary.getTotals().getTotalFare() != null) {
                totalFare = Double.parseDouble(tripSummary.getTotals().getTotalFare());
            }
        } catch (NumberFormatException ignore) {
        }
        final String price = PriceUtils.formatPrice(totalFare, tripSummary.getTripSummaryAttributes().getCurrency() );
        return ChangeFeeItem.ofTotal(price);
    }

    private void showTravelAncillariesMessage() {
        // The message is enabled by any passenger holding seats or meals, or by any of the
        // booking-level extras checked below.
        boolean isEnabled = false;

        if (bookFlight.getPassengers() != null) {

            for (Passenger p : bookFlight.getPassengers()) {
                if (p.getSeats() != null && !p.getSeats().isEmpty()) {
                    isEnabled = true;
                    break;
                }
                if (p.getMeals() != null && !p.getMeals().isEmpty()) {
                    isEnabled = true;
                    break;
                }

            }
        }

        isEnabled = isEnabled || bookFlight.getHeathrowExpress() != null;
        if(bookFlight.getLoungeAccessExtras() != null && !bookFlight.getLoungeAccessExtras().isEmpty()){
            isEnabled = true;
        }
        isEnabled = isEnabled || bookFlight.getCarHire() != null;
        isEnabled = isEnabled || bookFlight.getCarParking() != null;
        isEnabled = isEnabled || bookFlight.getTravelInsurance() != null;

        view.showTravelAncillariesMessage(isEnabled);
    }

    private void showChangeFees(Map<Integer, JourneyInfo> selectedFares){
        // Row order is fixed: the change fee first, then the fare differences in journey order,
        // then the total last.
        final List<ChangeFeeItem> changeFeeItems = new ArrayList<>();
        changeFeeItems.add(buildChangeFeeItem());
        changeFeeItems.addAll(buildFareDifferenceItems(selectedFares));
        changeFeeItems.add(buildTotalFareItem());
        view.showChangeFees(changeFeeItems);
    }
}
