/*
 * Drives the check-in confirmation screen. onAttach reads the check-in response and the booked
 * flight from the view's arguments, works out the paid total, sends analytics, and lists
 * passengers and journeys in a one-way or round-trip layout. It then builds a boarding-pass
 * request and shows any cabin-bag sold-out warning. onPrepareView sends that request through
 * CheckInService; a success reaches handleLoadedResponse, which keeps the barcode and restarts a
 * CheckInLoader, and onLoadFinished then opens the boarding-pass screen with that barcode.
 * onAttach must therefore run before onPrepareView, and the service and loader callbacks return
 * early once the view is inactive.
 */
package com.ixtabex.checkin.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.ixtabex.boardpass.utils.BoardingPassMapper;
import com.ixtabex.checkin.model.PassengerCheckInStatusMap;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.core.contract.ConfirmationBaseContract;
import com.ixtabex.core.model.avios.PricePoint;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.FlightSegmentHelper;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.PassengerMapper;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.SeasonalDestinations;
import com.ixtabex.core.utils.LorroviaManager;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.CheckInAnalyticsEvent;
import com.ixtabex.core.utils.analytics.model.VoucherApplied;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.TpaExtensions;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.Warning;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.CheckInService;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.utils.SortUtils;

import org.jetbrains.annotations.NotNull;
import loader.CheckInLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Acts as the screen presenter, as the listener for the check-in service result, and as the owner
 * of the loader callbacks that follow it.
 */
public class CheckInConfirmationPresenter implements ConfirmationBaseContract.ConfirmationPresenter, ServiceLoadListener<AirCheckInResponse>, LoaderManager.LoaderCallbacks {
    /**
     * Identifier for the check-in loader
     */
    private static final int LOADER_ID = 616567256;

    /**
     * A warning with either of these codes in the response triggers the cabin-bag sold-out alert;
     * the codes are compared ignoring case.
     */
    private static final String WARNING_CODE_701 = "701.CHK";
    private static final String WARNING_CODE_702 = "702.CHK";

    /**
     * Set first from the "response" argument in onAttach, then replaced by each service response
     * in handleLoadedResponse.
     */
    private AirCheckInResponse checkInResponse;
    private final ConfirmationBaseContract.ConfirmationView view;
    /**
     * The paid amount; a value of 0 or less hides both the description title and the total price
     * row.
     */
    private float totalPrice;
    /**
     * Built in updateBoardingPassButton and sent by onPrepareView; when the mapper returns null,
     * the boarding-pass button is hidden.
     */
    private AirCheckInRequest checkInRequest;
    /**
     * Barcode of the first boarding pass in the latest response; it keeps its previous value if
     * extraction fails.
     */
    private String barCode;
    /**
     * Restored from the arguments in onAttach; onAttach and the layout helpers dereference it
     * without null checks.
     */
    private BookFlight bookFlight;

    public CheckInConfirmationPresenter(ConfirmationBaseContract.ConfirmationView view) {
        this.view = view;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public int getScreenName() {
        return R.string.CHIN_confirmation;
    }

    @Override
    public boolean isVoucherApplied() {
        return false;
    }

    @Override
    public void onVoucherApplied(@NotNull VoucherApplied voucherApplied) {

    }

    /**
     * Removing a voucher here only navigates home, and only while the view is active.
     */
    @Override
    public void removeVoucher() {
        if (view.isActive()) {
            view.showHomeScreen();
        }
    }

    @Override
    public void showAviosPoints(@NotNull List<PricePoint> pricePoints) {
        // Nothing to do here
    }

    @Override
    public void onDataLoaded() {
        if (view.isActive()) {
            view.showHomeScreen();
        }
    }

    /**
     * Enum of possible passenger journey statuses
     */
    public enum JourneyCheckInStatus {
        CHECKED_IN,
        NOT_CHECKED_IN,
        NONE,
    }

    /**
     * The context, the view and the view's active flag must all hold; callers pass
     * view.getActivityContext(), so a view with no context fails the check.
     */
    boolean isViewReady(Context context, ConfirmationBaseContract.ConfirmationView view) {
        return context != null && view != null && view.isActive();
    }

    /**
     * @param service Response data object.
     */
    @Override
    public void onLoadDataFinish(AirCheckInResponse service) {
        handleLoadedResponse(service);
    }

    @Override
    public void onRetry() {

    }

    /**
     * Adds journey items according to the passenger's check-in state
     *
     * @param airJourneys     journeys to show
     * @param journeysChecked state to show
     */
    private void addJourneyStatuses(List<AirJourney> airJourneys, CheckInUtils.JourneyCheckState journeysChecked) {
        // FIRST and SECOND put a divider between a checked and an unchecked journey. NONE and BOTH
        // give the first journey a label and the second, if present, an empty status.
        switch (journeysChecked) {
            case NONE:
                addJourneySegments(airJourneys, false, JourneyCheckInStatus.NOT_CHECKED_IN, JourneyCheckInStatus.NONE);
                break;
            case FIRST:
                addJourneySegments(airJourneys, true, JourneyCheckInStatus.CHECKED_IN, JourneyCheckInStatus.NOT_CHECKED_IN);
                break;
            case SECOND:
                addJourneySegments(airJourneys, true, JourneyCheckInStatus.NOT_CHECKED_IN, JourneyCheckInStatus.CHECKED_IN);
                break;
            case BOTH:
                addJourneySegments(airJourneys, false, JourneyCheckInStatus.CHECKED_IN, JourneyCheckInStatus.NONE);
                break;
            default:
                break;
        }
    }

    /**
     * Adds checkin status for journey
     *
     * @param airJourney journey to parse
     * @param status     status to show
     */
    private void addJourneyFlightItem(AirJourney airJourney, JourneyCheckInStatus status) {
        // The departure airport and time come from the first segment and the arrival airport from
        // the last, so a multi-leg journey appears as one row; at least one segment is required.
        String depAirportName = airJourney.getAirsegments().get(0).getSourceAirportName();
        String arrAirportName = airJourney.getAirsegments().get(airJourney.getAirsegments().size() - 1).getDestinationAirportName();
        String depAirportCode = airJourney.getAirsegments().get(0).getSourceAirportCode();
        String arrAirportCode = airJourney.getAirsegments().get(airJourney.getAirsegments().size() - 1).getDestinationAirportCode();
        String departDateTime = FlightSegmentHelper.formatConfirmationDateString(airJourney.getAirsegments().get(0).getDepartDateTime());
        // NONE leaves the status text empty.
        String journeyStatusStr = "";
        switch (status) {
            case CHECKED_IN:
                journeyStatusStr = Objects.requireNonNull(view.getActivityContext()).getString(R.string.check_in_confirmation_checked);
                break;
            case NOT_CHECKED_IN:
                journeyStatusStr = Objects.requireNonNull(view.getActivityContext()).getString(R.string.check_in_confirmation_not_checked);
                break;
            default:
                break;
        }
        view.addFlightItem(depAirportName, depAirportCode, arrAirportName, arrAirportCode, departDateTime, journeyStatusStr);
    }

    /**
     * Format journeys
     *
     * @param airJourneys journeys to parse
     */
    private void addJourneySegments(List<AirJourney> airJourneys, boolean showDivider, JourneyCheckInStatus... status) {
        // status[0] labels the first journey and status[1] the second. Only the first two journeys
        // are shown, and every caller passes two statuses.
        addJourneyFlightItem(airJourneys.get(0), status[0]);
        if (showDivider) {
            view.addDivider();
        }
        if (airJourneys.size() > 1) {
            addJourneyFlightItem(airJourneys.get(1), status[1]);
        }
    }

    /**
     * Shows an alert when check-in cabin bags are sold out
     */
    private void showCabinBagSoldOutWarning() {
        // Without a context the alert text cannot be resolved, so nothing is shown.
        if (view.getActivityContext() == null) return;
        if (checkInResponse != null && checkInResponse.getWarnings() != null &&
                checkInResponse.getWarnings().getWarnings() != null) {
            // The break limits this to one alert, even when several matching warnings are present.
            for (Warning warning : checkInResponse.getWarnings().getWarnings()) {
                if (WARNING_CODE_701.equalsIgnoreCase(warning.getCode()) ||
                        WARNING_CODE_702.equalsIgnoreCase(warning.getCode())) {
                    view.showAlertMessage(view.getActivityContext().getString(R.string.sh_cabin_bag_check_in_sold_out));
                    break;
                }
            }
        }
    }

    private void updateBoardingPassButton() {
        if (checkInResponse == null) return;
        // Copies the additional check-in info from bookFlight into new TpaExtensions on the
        // response before the mapper builds the boarding-pass request from it.
        final TpaExtensions tpaExtensions = new TpaExtensions();
        tpaExtensions.setAdditionalCheckInInfos(bookFlight.getAdditionalCheckInInfos());
        checkInResponse.setTpaExtensions(tpaExtensions);
        checkInRequest = BoardingPassMapper.createCheckInRequest(this.checkInResponse, true);
        // This overrides the unconditional visibility set earlier in onAttach: the button stays
        // only if a request could be built.
        view.setBoardingPassButtonVisibility(checkInRequest != null);
    }

    private void addOneWayConfirmation() {
        // Sorts bookFlight's list in place, by journey and then by passenger, so entries are
        // grouped per journey.
        Collections.sort(bookFlight.getCheckInStatuses(), (m1, m2) -> compareByJourneyAndPassenger(m1, m2));
        final int[] passengerIconResIds = SeasonalDestinations.getImageResourceIds(Objects.requireNonNull(view.getActivityContext()), R.array.confirmation_passenger_ids);
        int i = 0;
        final Set<String> includedPassengers = new TreeSet<>();
        for (final PassengerCheckInStatusMap passenger : bookFlight.getCheckInStatuses()) {
            final StringBuilder passengerInfo = new StringBuilder();
            final Passenger passengerModel = passenger.getPassenger();
            // Joins the passenger RPH and the journey RPH, e.g. "1" and "2" give "12", so repeated
            // entries for the same pair are listed once.
            final String key = passengerModel.getRph() + passenger.getJourney().getRph();
            if (includedPassengers.contains(key)) continue;
            includedPassengers.add(key);
            // Infants still get an addPassenger call and use up an icon, but with empty text.
            if (!TypePassenger.INFANT.equals(passengerModel.getType())) {
                final PassengerFlightInfo.SpecialPurposeCodes specialPurposeCode = passenger.getSpecialPurposeCodes();
                passengerInfo.append(PassengerMapper.formatPassengerName(passengerModel));
                // DCI and RCI passengers get only a line break. Other passengers get a "not
                // checked" suffix, with a trailing line break, when they are not selected for the
                // journey.
                if (specialPurposeCode != PassengerFlightInfo.SpecialPurposeCodes.DCI && specialPurposeCode != PassengerFlightInfo.SpecialPurposeCodes.RCI) {
                    final boolean isSelectedForCheckIn = CheckInUtils.isPassengerSelectedForJourney(passengerModel, null, bookFlight);
                    passengerInfo.append(isSelectedForCheckIn ? "" : " (" + view.getActivityContext().getString(R.string.check_in_confirmation_not_checked) + ")\n");
                } else {
                    passengerInfo.append("\n");
                }
            }
            // The icon array needs at least as many entries as there are unique passenger and
            // journey pairs, or the index overruns it.
            view.addPassenger(passengerInfo.toString(), passengerIconResIds[i++]);
        }
        view.addDivider();
        // The one-way layout shows only the first journey, with no status text.
        addJourneyFlightItem(bookFlight.getAirJourneys().get(0), JourneyCheckInStatus.NONE);
    }

    private void addRoundTripConfirmation() {
        final List<AirJourney> journeys = new ArrayList<>();
        // The TreeMap orders passengers with PassengerComparator; passengers it treats as equal
        // share one entry.
        final Map<Passenger, CheckInUtils.JourneyCheckState> passengerCheckInState = new TreeMap<>(new SortUtils.PassengerComparator());
        // The empty journeys list and state map are populated here from bookFlight before the loop
        // reads them.
        CheckInUtils.fillPassengerCheckInMap(journeys, passengerCheckInState, bookFlight);
        final int[] passengerIconResIds = SeasonalDestinations.getImageResourceIds(Objects.requireNonNull(view.getActivityContext()), R.array.confirmation_passenger_ids);
        int i = 0;
        for (Map.Entry<Passenger, CheckInUtils.JourneyCheckState> entry : passengerCheckInState.entrySet()) {
            final Passenger passenger = entry.getKey();
            // Infants are skipped entirely here and, unlike in the one-way layout, use no icon.
            if (!TypePassenger.INFANT.equals(passenger.getType())) {
                CheckInUtils.JourneyCheckState journeysChecked = entry.getValue();
                view.addPassenger(PassengerMapper.formatPassengerName(passenger), passengerIconResIds[i++]);
                addJourneyStatuses(journeys, journeysChecked);
                view.addDivider();
            }
        }
    }

    /**
     * Compares journey RPHs first and falls back to passenger RPHs only on a tie.
     */
    private static int compareByJourneyAndPassenger(final PassengerCheckInStatusMap o1, final PassengerCheckInStatusMap o2) {
        int creationResult = o1.getJourney().getRph().compareTo(o2.getJourney().getRph());
        if (creationResult == 0) {
            creationResult = o1.getPassenger().getRph().compareTo(o2.getPassenger().getRph());
        }
        return creationResult;
    }


    private void openBoardingPassScreen() {
        view.onOpenBoardingPassScreen(barCode);
    }

    /**
     * Callback method from {@link #onLoadDataFinish(AirCheckInResponse)}
     */
    private void handleLoadedResponse(AirCheckInResponse service) {
        // The response is stored before the readiness check, so it is kept even when the view is
        // gone.
        this.checkInResponse = service;
        if (!isViewReady(view.getActivityContext(), view)) return;

        try {
            // A failure anywhere in this chain, such as missing extensions or an empty pass list,
            // is only logged, and barCode keeps its previous value.
            barCode = this.checkInResponse.getTpaExtensions().getBoardingPasses().get(0).getBarCode();
        } catch (Exception e) {
            LogUtils2.logException(e);
        }

        // Passes the response and bookFlight to the loader. restartLoader replaces any earlier
        // loader with this id, and forceLoad starts it at once. The context must be a
        // FragmentActivity for the cast below.
        Bundle args = new Bundle();
        args.putParcelable("airCheckInInfoResponse", checkInResponse);
        BundleValueCache.putBundleValue(args, "bookFlight", bookFlight);
        ((FragmentActivity) view.getActivityContext()).getSupportLoaderManager().restartLoader(LOADER_ID, args, this).forceLoad();
    }

    @Override
    public void onAttach(Context activityContext) {
        // bookFlight is read only inside this branch, yet the code after it dereferences
        // bookFlight.
        if (view.getArguments() != null) {
            checkInResponse = view.getArguments().getParcelable("response");
            // The total comes from the first payment amount of the first payment detail when that
            // chain is complete. Otherwise it comes from the "total" argument, which defaults to
            // 0.
            if (checkInResponse == null || checkInResponse.getAirCheckInInfo() == null ||
                    checkInResponse.getAirCheckInInfo().getPaymentInfo() == null ||
                    checkInResponse.getAirCheckInInfo().getPaymentInfo().getPaymentDetails() == null ||
                    checkInResponse.getAirCheckInInfo().getPaymentInfo().getPaymentDetails().isEmpty() ||
                    checkInResponse.getAirCheckInInfo().getPaymentInfo().getPaymentDetails().get(0).getPaymentAmounts() == null ||
                    checkInResponse.getAirCheckInInfo().getPaymentInfo().getPaymentDetails().get(0).getPaymentAmounts().isEmpty()) {
                totalPrice = view.getArguments().getFloat("total", 0);
            } else {
                totalPrice = PriceUtils.parseFloatOrZero(checkInResponse.getAirCheckInInfo().getPaymentInfo().getPaymentDetails().get(0).getPaymentAmounts().get(0).getAmount());
            }
            bookFlight = BundleValueCache.getFromBundle(view.getArguments(), "bookFlight", BookFlight.class);
        }
        LorroviaManager.sendLorroviaEvent(activityContext, activityContext.getString(R.string.lorrovia_checkin_confirmation_page));
        AnalyticsTracker.from(activityContext).trackEvent(AnalyticsEvents.ECOMMERCE_PURCHASE_CHECKIN, new CheckInAnalyticsEvent(view.getEmail(), bookFlight, activityContext.getString(getScreenName()), totalPrice));
        // Shown here in advance; updateBoardingPassButton at the end decides the final visibility.
        view.setBoardingPassButtonVisibility(true);
        if (bookFlight.isNonAstral()) {
            view.setDescriptionTitle(activityContext.getString(R.string.purchase_confirmation_information_astral));
        }
        view.setDescriptionTitleVisible(totalPrice > 0);
        view.setTitle(activityContext.getText(R.string.check_in_confirmation_success_title));
        view.hideErrorIcon();
        view.hideConfirmationInfo();
        view.setBookingReference(bookFlight.getPNR());

        if (bookFlight.isRoundTrip()) {
            addRoundTripConfirmation();
        } else {
            addOneWayConfirmation();
        }

        // totalPrice is formatted to two decimals twice: once combined with the currency symbol
        // and once on its own.
        view.setTotalPrice(R.string.purchase_confirmation_label_total_price,
                activityContext.getString(R.string.purchase_confirmation_total_value, PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode()),
                        PriceUtils.formatFloatTwoDecimals(totalPrice)), PriceUtils.formatFloatTwoDecimals(totalPrice), false);
        view.setTotalPriceVisibility(totalPrice > 0);
        // The checkInRequest built here is the one that onPrepareView later sends.
        updateBoardingPassButton();
        showCabinBagSoldOutWarning();
    }

    @Override
    public void onPrepareView() {
        // Routes a failure to onErrorLoad and a success to onLoadDataFinish, so both results pass
        // through the readiness checks.
        final IxtaBexResponseListener<AirCheckInResponse> ixtaBexResponseListener = new IxtaBexResponseListener<AirCheckInResponse>() {
            @Override
            public void onFailure(@Nullable AirCheckInResponse extendedPassengerConfirmationResponse,
                                  @NonNull ServiceError serviceError) {
                CheckInConfirmationPresenter.this.onErrorLoad(serviceError);
            }

            @Override
            public void onSuccess(@Nullable AirCheckInResponse loadAirSeatMapResponse) {
                CheckInConfirmationPresenter.this.onLoadDataFinish(loadAirSeatMapResponse);
            }
        };
        new CheckInService().checkInResponseParsed(checkInRequest, ixtaBexResponseListener);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Only LOADER_ID creates a loader, and any other id returns null. The loader gets the
        // application context rather than the activity.
        if (id == LOADER_ID) {
            Context context = Objects.requireNonNull(view.getActivityContext()).getApplicationContext();
            return new CheckInLoader(context, args);
        }
        return null;
    }

    @Override
    public void onErrorLoad(ServiceError error) {
        if (!isViewReady(view.getActivityContext(), view)) return;

        view.showError(error);
    }

    @Override
    public void onLoadFinished(Loader loader, Object book) {
        if (view.getActivityContext() == null || !isViewReady(view.getActivityContext(), view))
            return;

        // The loaded result is not read; navigation uses the barCode set in handleLoadedResponse.
        // It is posted to the main looper instead of running inside the loader callback.
        new Handler(Objects.requireNonNull(view.getActivityContext()).getMainLooper()).post(this::openBoardingPassScreen);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }
}
