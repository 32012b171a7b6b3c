/*
 * Builds the confirmation screen shown after seats are bought for a managed trip, by filling in
 * the hooks of BaseConfirmationPresenter. It relies on the inherited view, context, bookFlight and
 * analyticsTracker. The route and trip type are read from the first two legs of the
 * ConfirmationData for the analytics and error events. The per-passenger seat list is built from
 * bookFlight instead, walking passengers, then journeys, then segments. Both removeVoucher and
 * onDataLoaded run the trip sequence, which ends by returning to MyTripDetailsFragment.
 */
package com.ixtabex.search.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtabex.core.contract.ConfirmationExtendedContract;
import com.ixtabex.core.contract.FlightCheckInContract;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.Pair2;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.TripType;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.utils.analytics.PurchaseEvent;
import com.ixtabex.core.view.base.ei.BaseEISeatsFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.ConfirmationData;
import com.ixtabex.network.model.ConfirmationFlightSegment;
import com.ixtabex.network.model.bags.Seat;
import com.ixtabex.search.model.DisruptedInfo;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.trips.model.CoreJourneyData;
import com.ixtabex.trips.view.MyTripDetailsFragment;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class PurchaseConfirmationPresenter extends BaseConfirmationPresenter<FlightCheckInContract.FlightCheckInView> implements ConfirmationExtendedContract.ConfirmationExtendedPresenter {

    public PurchaseConfirmationPresenter(FlightCheckInContract.FlightCheckInView view) {
        super(view);
    }

    @Override
    public boolean isVoucherApplied() {
        return false;
    }

    @Override
    public void removeVoucher() {
        // Logs the manage-trip button click, then runs the trip sequence, whose callback returns
        // to the trip details screen; no voucher state is touched here.
        analyticsTracker.trackClick(ClickEvent.MY_TRIP_MNG_BTN);
        runTripSequence(this::showHomeIfActive);
    }

    /**
     * The bundle from the trip sequence is ignored; the callback only pops back to
     * MyTripDetailsFragment.
     */
    private void showHomeIfActive(Bundle bundle) {
        view.goBackToParentFragment(MyTripDetailsFragment.class, true);
    }

    @Override
    public void onDataLoaded() {
        // Takes the same navigation path as removeVoucher, but without the click tracking.
        runTripSequence(this::goBackToMyTripsFromHome);
    }

    private void goBackToMyTripsFromHome(Bundle bundle) {
        view.goBackToParentFragment(MyTripDetailsFragment.class, true);
    }

    @Override
    protected void showSuccessTitle() {
        view.setTitle(context.getText(R.string.choose_seats_purchase_confirmation_success_title));
        view.hideErrorIcon();
    }

    @Override
    protected void populatePassengersAndFlights(Context context) {
        // No passengers or flights are added here; this only adjusts labels and visibility, and
        // the per-passenger seat rows are added in onConfirmationDisplayed.
        view.setChangeFlightMessageVisibility(false);
        view.showBaseConfirmationImportantInfoSeparatorTop();
        view.setTripSummaryLabel(context.getText(R.string.purchase_confirmation_trip_itinerary));
        view.setHomeButtonText(context.getText(R.string.home_my_trip_title));
    }

    @Override
    protected void trackErrorEvent(@Nullable ConfirmationData confirmationData) {
        // Nothing is tracked when the view is gone or the confirmation has no legs, which keeps
        // LegDetailsHelper from being asked for leg 0 of an empty list.
        if (isViewGone() || confirmationData == null || confirmationData.getFlightDetails() == null || confirmationData.getFlightDetails().getLegDetails() == null
                || confirmationData.getFlightDetails().getLegDetails().isEmpty()) {
            return;
        }

        // The trip stays one-way unless a second, non-null leg is found below.
        boolean isOneway = true;
        if (LegDetailsHelper.getLegDetail(confirmationData, 0) != null
                && LegDetailsHelper.getLegDetail(confirmationData, 0).getSegmentDetails() != null
                && !LegDetailsHelper.getLegDetail(confirmationData, 0).getSegmentDetails().isEmpty()) {
            List<ConfirmationFlightSegment> segmentsFrom = LegDetailsHelper.getLegDetail(confirmationData, 0).getSegmentDetails();

            final String from = segmentsFrom.get(0).getSourceAirportCode();
            // Only the first two segments are used: LHR→A then A→B gives "LHR-B", and a third
            // segment B→C would still give "LHR-B"; a single segment LHR→A gives "LHR-A".
            final String to = segmentsFrom.size() > 1 && segmentsFrom.get(1) != null
                    ? segmentsFrom.get(1).getDestinationAirportCode() : segmentsFrom.get(0).getDestinationAirportCode();

            if (confirmationData.getFlightDetails().getLegDetails().size() > 1
                    && LegDetailsHelper.getLegDetail(confirmationData, 1) != null) {
                isOneway = false;
            }

            final String route = from + "-" + to;

            // The error event is sent only when the first leg has segments; an empty first leg
            // sends nothing.
            view.trySendAnalyticsErrorEvent(R.string.purchase_confirmation_fail_title, route, isOneway, confirmationData.getPnr());
        }
    }

    @Override
    public void onContinue() {
        // Check-in opens with the same bookFlight that this confirmation was built from.
        view.onOpenCheckInScreen(bookFlight);
    }

    @Override
    protected void setPriceRow(int amountLabel, String currency, float totals, boolean isTotal) {
        // The amountLabel and isTotal arguments are ignored, so every price row is drawn as the
        // total row, with the given currency and amount passed through.
        super.setPriceRow(R.string.purchase_confirmation_label_total, currency, totals, true);
    }

    @Override
    public int getScreenName() {
        return R.string.MNG_Confirmation_SelectSeats;
    }

    @Override
    protected Single<Boolean> loadPaymentStatus(String pnr) {
        // Payment status is answered by whether the CacheHelper singleton holds segments for this
        // PNR.
        return CacheHelper.Companion.getInstance().hasCacheSegments(pnr);
    }

    @Override
    protected void trackAnalytics(final ConfirmationData confirmationData) {
        // Same guard as trackErrorEvent, except that it does not check whether the view is gone.
        if(confirmationData == null || confirmationData.getFlightDetails() == null ||
                confirmationData.getFlightDetails().getLegDetails() == null || confirmationData.getFlightDetails().getLegDetails().isEmpty()) {
            return;
        }

        if (LegDetailsHelper.getLegDetail(confirmationData, 0) != null
                && LegDetailsHelper.getLegDetail(confirmationData, 0).getSegmentDetails() != null
                && !LegDetailsHelper.getLegDetail(confirmationData, 0).getSegmentDetails().isEmpty()) {
            final List<ConfirmationFlightSegment> segments = LegDetailsHelper.getLegDetail(confirmationData, 0).getSegmentDetails();

            // Flight codes are collected in order: outbound segments first, then inbound segments.
            final List<String> allFlightCodes = new LinkedList<>();
            String from = segments.get(0).getSourceAirportCode();
            final String to = segments.size() > 1 && segments.get(1) != null
                    ? segments.get(1).getDestinationAirportCode() : segments.get(0).getDestinationAirportCode();
            final Date outDate = DateUtils.parseIsoDateTime(segments.get(0).getDepartDateTime());
            Date returnDate = null;

            // Defaults to one-way with no inbound fare or return date; these change only when a
            // second leg exists.
            String tripType = TripType.ONEWAY.getCode();
            String outboundFareType = segments.get(0).getFareGroupID();
            String inboundFareType = null;

            for (final ConfirmationFlightSegment segment : segments) {
                allFlightCodes.add(segment.getFlightCode());
            }

            if (confirmationData.getFlightDetails().getLegDetails().size() > 1
                    && LegDetailsHelper.getLegDetail(confirmationData, 1) != null) {
                // These are the segments of the second leg; its first segment supplies the return
                // date and the inbound fare group.
                final List<ConfirmationFlightSegment> legs = LegDetailsHelper.getLegDetail(confirmationData, 1).getSegmentDetails();

                tripType = TripType.RETURN.getCode();
                returnDate = DateUtils.parseIsoDateTime(legs.get(0).getDepartDateTime());
                inboundFareType = legs.get(0).getFareGroupID();
                for (final ConfirmationFlightSegment segment : legs) {
                    allFlightCodes.add(segment.getFlightCode());
                }
            }

            final List<DisruptedInfo> disruptedInfos = bookFlight.getDisruptedInfos();
            // A booking counts as disrupted when bookFlight carries at least one DisruptedInfo.
            final boolean isDisruptedFlights = disruptedInfos != null && !disruptedInfos.isEmpty();

            final CoreJourneyData.Builder builder = new CoreJourneyData.Builder(from, to, outDate, returnDate, bookFlight.getPassengerNumbers());
            final CoreJourneyData journeyData = builder.isFlightDisrupted(isDisruptedFlights)
                    .tripType(tripType)
                    .outboundFareType(outboundFareType)
                    .inboundFareType(inboundFareType)
                    .changedFlightNumbers(allFlightCodes)
                    .build();
            final String ammount = confirmationData.getTotalPrice();
            final float parsedAmmount = PriceUtils.parseFloatOrZero(ammount);

            // The click event is sent before the purchase event, and both are sent only when the
            // first leg has segments.
            analyticsTracker.trackClick(ClickEvent.SEATS_PAY_MNG_BTN);
            analyticsTracker.trackEvent(AnalyticsEvents.ECOMMERCE_PURCHASE_DETAILS, new PurchaseEvent(bookFlight, journeyData, parsedAmmount, confirmationData.getPnr()));
        }
    }

    @Override
    protected void onConfirmationDisplayed(ConfirmationData confirmationData) {
        // The check-in button is shown through the callback once the trip has been loaded.
        loadTripThen(confirmationData, view::showCheckInButton);

        // Each seat adds one entry to each of the four lists, so index k in every list refers to
        // the same segment.
        for (int i = 0; i < bookFlight.getPassengers().size(); i++) {

            ArrayList<Pair2<String, String>> sourseLabels = new ArrayList<>();
            ArrayList<Pair2<String, String>> destinationLabels = new ArrayList<>();
            ArrayList<Pair2<String, String>> seats = new ArrayList<>();
            ArrayList<String> date = new ArrayList<>();

            Passenger passenger = bookFlight.getPassengers().get(i);
            // A missing name part becomes empty; for example, a null family name gives "Ann " with
            // a trailing space.
            String passengerName = (passenger.getFirstName() != null ? passenger.getFirstName() : "") + " " + (passenger.getFamilyName() != null ? passenger.getFamilyName() : "");

            for (AirJourney journey : bookFlight.getAirJourneys()) {
                for (Airsegment segment : journey.getAirsegments()) {
                    // Segments where this passenger has no seat, or a seat with no number, add
                    // nothing to the lists.
                    if (passenger.getSeat(segment) == null ||
                            TextUtils.isEmpty(passenger.getSeat(segment).getSeatNumber())) {
                        continue;
                    }

                    final com.ixtabex.search.model.details.Seat passengerSeat = passenger.getSeat(segment);
                    final Seat seat = BaseEISeatsFragment.getSeat(bookFlight, passenger.getSeat(segment).getSeatNumber(), segment.getNumberInParty());
                    // The seat is skipped when it is not found for this number and party position,
                    // or when its link title contains "unavailable" in any letter case.
                    if (seat == null || seat.getSeatLinkTitle().toLowerCase().contains("unavailable")) {
                        continue;
                    }

                    final String departure = segment.getSourceAirportCode();
                    final String departureName = segment.getSourceAirportName();
                    final String arrival = segment.getDestinationAirportCode();
                    final String arrivalName = segment.getDestinationAirportName();
                    String departDate = segment.getDepartDateTime();
                    final String formattedDate = DateUtils.formatConfirmationDateString(departDate);
                    // The currency symbol is prefixed to the cost, which is formatted to two
                    // decimals in the English locale; for example, "£" and 12.5 give "£12.50".
                    final String price = String.format(Locale.ENGLISH, PriceUtils.resolveCurrencySymbol(passenger.getSeat(segment).getCost().getCurrency()) + "%.2f", passenger.getSeat(segment).getCost().getCost());
                    // two-character seat numbers are padded with a leading zero
                    final String seatNumber = passengerSeat.getSeatNumber().length() == 2
                            ? "0" + passengerSeat.getSeatNumber() : passengerSeat.getSeatNumber();

                    sourseLabels.add(new Pair2<>(departure, departureName));
                    destinationLabels.add(new Pair2<>(arrival, arrivalName));
                    date.add(formattedDate);
                    seats.add(new Pair2<>(seatNumber, price));
                }
            }
            // This is called for every passenger, so a passenger with no valid seats is passed
            // empty lists.
            view.addSeats(passengerName, i, sourseLabels, destinationLabels, date, seats);
        }
    }
}
