/*
 * Drives the flight-change search screen for an existing booking: it loads fixed-date fares and
 * flex-calendar prices for the bound the view shows, checks whether the user's pick differs from
 * the booked fare, and submits a change through a staged network chain that ends on the
 * review-and-purchase screen. The view supplies every search input and selected flight, and
 * receives results, messages and errors back. The mode from setMode and the booking from
 * setBookFlight should be set before searching, submitting or tracking, because they decide which
 * legs go into the request and the analytics payloads. onSearchStarted stores
 * selectedJourneyInfos, which the last stage of submitFlightChange hands to the review screen.
 */
package com.ixtabex.trips.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtabex.core.model.ApiGatewayFeatureToggles;
import com.ixtabex.core.model.FeatureTogglesHolder;
import com.ixtabex.core.model.FlightFareInfo;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.SegmentInfo;
import com.ixtabex.core.model.TripInfo;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.presenter.FlexCalendarPresenter;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.FareTypeUtils;
import com.ixtabex.core.utils.FlightSegmentHelper;
import com.ixtabex.core.utils.TripType;
import com.ixtabex.core.utils.TripType2;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ChangeFlightDetailsEvent;
import com.ixtabex.core.utils.analytics.ChangeFlowEvent;
import com.ixtabex.core.utils.analytics.FlightSearchInboundMngEvent;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.ApiResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.FlightService;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.refactor.service.TripsService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.shopping.model.fixed.Data;
import com.ixtabex.shopping.model.fixed.LegMessage;
import com.ixtabex.shopping.model.flex.FlexBody;
import com.ixtabex.shopping.model.flex.FlexData;
import com.ixtabex.shopping.model.selected.SetSelectedRequest;
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse;
import com.ixtabex.trips.model.CoreJourneyData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import contract.FlightSearchContract;

/**
 * Change flight presenter:
 * - Handles Fix and Flex screen UI logic
 */
public class FlightChangePresenter extends FlexCalendarPresenter implements FlightSearchContract.Presenter {

    private final FlightSearchContract.View view;
    private final AnalyticsTracker analyticsTracker;

    /**
     * Leg messages from the most recent fixed-fare response, kept so they can be passed to the
     * view with the trip list; the inbound one is null for one-way results.
     */
    protected LegMessage outboundMessage;
    protected LegMessage inboundMessage;

    /**
     * Stays 0 until setMode is called; in onSearchStarted a value outside 1 to 4 hits the default
     * case, so nothing is submitted.
     */
    private int mode; // edit flight options
    /**
     * Booking being changed; buildCoreJourneyData, trackTripSummaryDetails and the review screen
     * all read it, and only the analytics guard checks it for null.
     */
    private BookFlight bookFlight;
    /**
     * Selected journeys keyed by bound index (0 outbound, 1 inbound), built by onSearchStarted and
     * passed unchanged to the review screen.
     */
    private Map<Integer, JourneyInfo> selectedJourneyInfos;
    private final ApiGatewayFeatureToggles featureToggles;
    /**
     * Substring matched against stage error messages to tell a host-resolution failure (no
     * connectivity) apart from other service errors.
     */
    private final String unableToResolveHostMessage = "Unable to resolve host";
    private final ServiceLoadListener<Data> fixDataListener;

    public FlightChangePresenter(FlightSearchContract.View view, Context context) {
        super(view);
        // The toggles are read once here, so later toggle changes do not reach an existing
        // presenter.
        this.featureToggles = FeatureTogglesHolder.getApiGatewayFeatureToggles();
        this.view = view;
        // Listener for fixed-fare data: success goes through applyFixData like onLoadRequested,
        // and errors have their message cleared before the view sees them.
        this.fixDataListener = new ServiceLoadListener<Data>() {
            @Override
            public void onLoadDataFinish(Data data) {
                applyFixData(data);
            }

            @Override
            public void onErrorLoad(ServiceError errorMsg) {
                // A null error is dropped, so the view gets no failure callback in that case.
                if (errorMsg != null) {
                    // The message is cleared so the view shows its own failure text rather than
                    // the raw service message.
                    errorMsg.setErrorMsg(null);
                    FlightChangePresenter.this.view.onFixResultFailure(errorMsg);
                }
            }
        };
        this.analyticsTracker = AnalyticsTracker.from(context);
    }

    @Override
    protected void onLoadRequested() {
        // Runs a fixed-date search for the current route, dates and passengers; dates are
        // converted from ISO to slash form and may be null, such as the return date on a one-way
        // trip.
        final PassengerNumbers numbers = view.getPassengerNumbers();
        final String departDate = FlightSegmentHelper.convertIsoDateToSlashNullable(view.getDepartDate());
        final String returnDate = FlightSegmentHelper.convertIsoDateToSlashNullable(view.getReturnDate());
        new FlightService().getManagedFixedFlight(new FlexBody(departDate,
                returnDate,
                view.getFromCode(),
                view.getToCode(),
                numbers.getNumAdults(),
                numbers.getNumYoungAdults(),
                numbers.getNumInfants(),
                numbers.getNumChildren(),
                view.getFareCategory(),
                "change",
                null), new IxtaBexResponseListener<Data>() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable Data response) {
                applyFixData(response);
            }

            @Override
            public void onFailure(Data errorResponse, @NotNull ServiceError error) {
                // The message is cleared for the same reason as in fixDataListener, so the view
                // falls back to its own text.
                error.setErrorMsg(null);
                view.onFixResultFailure(error);
            }
        });
    }

    @Override
    public void setTripInfos(List<TripInfo> tripInfoList) {
        // The list must hold a non-null entry at the view's bound index with a non-empty flight
        // list; a short list, for example one entry while the inbound bound (index 1) is shown,
        // goes to the generic failure.
        if (tripInfoList != null && tripInfoList.size() > view.getBoundIndex() && tripInfoList.get(view.getBoundIndex()) != null
                && tripInfoList.get(view.getBoundIndex()).getFlightList() != null && !tripInfoList.get(view.getBoundIndex()).getFlightList().isEmpty()) {
            final TripInfo tripInfo = tripInfoList.get(view.getBoundIndex());
            final List<JourneyInfo> journeyInfos = tripInfo.getFlightList();
            if (journeyInfos != null) {
                // Minimum price and currency come only from the bound on screen, while the view is
                // updated with the whole trip list.
                this.minimumPrice = getMinFare(journeyInfos);
                this.currency = getFirstCurrency(journeyInfos);
                view.updateAllFixedInfo(tripInfoList);
            } else if (!TextUtils.isEmpty(tripInfo.getErrorMessage())) {
                this.minimumPrice = 0f;
                final ServiceError serviceError = new ServiceError(-1, null);
                view.onFixResultFailure(serviceError);
            } else {
                view.onFixResultFailure(new ServiceError());
            }
        } else {
            view.onFixResultFailure(new ServiceError());
        }
    }

    @Override
    public void onFlexDatesChanged() {
        // The parent does its work first, then the core journey data is copied and the date for
        // the bound on screen is replaced with the calendar's current date.
        super.onFlexDatesChanged();
        final CoreJourneyData.Builder builder = new CoreJourneyData.Builder(view.getCoreData());
        if (view.getBoundIndex() == 0) {
            // Bound 0 moves the departure date; any other bound moves the arrival date, which this
            // flow uses as the return-leg date.
            builder.departureDate(view.getCurrentSearchDate());
        } else {
            builder.arrivalDate(view.getCurrentSearchDate());
        }
        view.updateCoreData(builder.build());
    }

    @Override
    public void setMode(final int mode) {
        this.mode = mode;
    }

    @Override
    public void onShowFlexSummary() {
    }

    @Override
    public void setBookFlight(final BookFlight bookFlight) {
        this.bookFlight = bookFlight;
    }

    @Override
    public void onSearchStarted() {
        // mode 1 changes both legs, 2 and 3 the outbound leg, 4 the inbound leg
        if (view.getBoundIndex() == 0 && TripType2.RETURN.toString().equals(view.getFareType()) &&
                mode != 3 && mode != 4) {
            // On a return fare the outbound screen only moves on to the inbound selection;
            // submitting waits for the inbound screen, unless mode 3 or 4 limits the change to one
            // leg.
            view.onOpenNextBoundFlightFragment();
        } else if (view.checkArrivalInboundTime()) {
            // Key for the first selected flight: 0 for modes 1, 2 and 3, and 1 for mode 4 or any
            // other value, because in mode 4 the only selected flight is the inbound one.
            final int boundIndex = mode != 3 && mode != 1 && mode != 2 ? 1 : 0;
            final Map<Integer, JourneyInfo> jurneyInfoSelectedMap = singleJourneyMap(boundIndex, view.getSelectedFlights().get(0));

            Map<Integer, JourneyInfo> inboundJourneyInfoMap = null;
            // A second map entry is built only when the trip list has both bounds; mode 1 keys the
            // second selected flight under 1, and mode 4 keys the single selected flight under 1
            // again.
            if (view.getTripInfoList().size() > 1) {
                if (mode == 1) {
                    inboundJourneyInfoMap = singleJourneyMap(1, view.getSelectedFlights().get(1));
                } else if (mode == 4) {
                    inboundJourneyInfoMap = singleJourneyMap(1, view.getSelectedFlights().get(0));
                }
            }

            // The TreeMap orders the legs by bound index, and putAll lets the inbound entry
            // replace one with the same key, so mode 4 ends with a single entry at key 1.
            final Map<Integer, JourneyInfo> jurneyInfoMap = new TreeMap<>(jurneyInfoSelectedMap);
            if (inboundJourneyInfoMap != null) {
                jurneyInfoMap.putAll(inboundJourneyInfoMap);
            }

            selectedJourneyInfos = jurneyInfoMap;
            switch (mode) {
                case 1:
                    // Mode 1 compares both legs, so a change is submitted if either leg's fare
                    // type differs from the booked one.
                    checkChangesAndProceed(jurneyInfoSelectedMap, inboundJourneyInfoMap, view.getSelectedFlights().get(0), view.getSelectedFlights().get(1));
                    break;
                case 2:
                case 3:
                    checkChangesAndProceed(jurneyInfoSelectedMap, null, view.getSelectedFlights().get(0), null);
                    break;
                case 4:
                    // Mode 4 compares against the inbound map, which is the one keyed under 1.
                    checkChangesAndProceed(inboundJourneyInfoMap, null, view.getSelectedFlights().get(0), null);
                    break;
                default:
                    break;
            }
        } else {
            // Shown when the view rejects the inbound timing against the outbound arrival.
            view.onShowSelectionError();
        }
    }

    /**
     * A mutable one-entry map; a null journey is allowed as a HashMap value.
     */
    private Map<Integer, JourneyInfo> singleJourneyMap(final int boundIndex, final JourneyInfo jurneyInfoSelected) {
        final Map<Integer, JourneyInfo> jurneyInfoSelectedMap = new HashMap<>();
        jurneyInfoSelectedMap.put(boundIndex, jurneyInfoSelected);
        return jurneyInfoSelectedMap;
    }

    /**
     * With both inbound arguments present, the "no changes" message needs both legs unchanged;
     * otherwise only the outbound pair is checked, and any difference submits the change.
     */
    private void checkChangesAndProceed(final Map<Integer, JourneyInfo> outBoundJourneyInfoMap, final Map<Integer, JourneyInfo> inBoundJourneyInfoMap,
                                        final JourneyInfo outBoundJourneyInfo, final JourneyInfo inboundJourneyInfo) {
        if (inBoundJourneyInfoMap != null && inboundJourneyInfo != null) {
            if (isFareUnchanged(outBoundJourneyInfoMap, outBoundJourneyInfo) && isFareUnchanged(inBoundJourneyInfoMap, inboundJourneyInfo)) {
                view.showNoChangesMadeMessage();
            } else {
                submitFlightChange();
            }
        } else {
            if (isFareUnchanged(outBoundJourneyInfoMap, outBoundJourneyInfo)) {
                view.showNoChangesMadeMessage();
            } else {
                submitFlightChange();
            }
        }
    }

    /**
     * The maps come from the same selected journeys, so the equals check normally matches its own
     * entry; the answer then depends on whether that entry has a previously selected fare whose
     * fare type is the same (compared with ==) as the one now selected. An entry without a
     * previous fare counts as changed.
     */
    private boolean isFareUnchanged(Map<Integer, JourneyInfo> journeyInfoMap, JourneyInfo journeyInfoSelected) {
        for (Map.Entry<Integer, JourneyInfo> entry : journeyInfoMap.entrySet()) {
            if (journeyInfoSelected.equals(entry.getValue()) && entry.getValue().getPreviouslySelectedFare() != null &&
                    (journeyInfoSelected.getSelectedFare().getFareType() == entry.getValue().getPreviouslySelectedFare().getFareType())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void submitFlightChange() {
        // Each case returns the next call, and the following case reads that call's result from
        // stageResult, so the cases must keep this order; returning null ends the chain.
        InternetActionManager.getExisting().execute(null, new InternetActionManager.RetryPolicy() {
            @Override
            public ServiceCall onSuccess(int stage, Object stageResult) {
                switch (stage) {
                    case -1:
                        // Stage -1 is the first step: it re-runs the fixed-fare search with the
                        // current inputs to get fresh fare ids.
                        final FlexBody build = buildFlexBody();
                        return new FlightService().getManageFixedFlight(build);
                    case 0:
                        // The fresh search response is unwrapped here and mapped to the fare ids
                        // the user picked, which are then sent as the selection.
                        final Data dataManager = (Data) ((ApiResponse) stageResult).getData();
                        final SetSelectedRequest request = buildSetSelectedRequest(dataManager);
                        return new TripsService().selectTrips(request);
                    case 1:
                        // The trip summary is requested with a fresh random number on every call.
                        return new TripsService().getTripSummary(null, new Random().nextDouble());
                    case 2:
                        // The summary may come back bare or inside an ApiResponse, so both forms
                        // are accepted.
                        TripSummaryResponse tripSummaryResponse = stageResult instanceof TripSummaryResponse ?
                                (TripSummaryResponse) stageResult :
                                (TripSummaryResponse) ((ApiResponse) stageResult).getData();
                        TripSummary tripSummary = ConverterUtilsKt.toTripSummary(tripSummaryResponse);
                        // The review screen is opened before tracking, and the progress dialog is
                        // hidden only after both.
                        createSessionAndOpenReview(tripSummary);
                        trackTripSummaryDetails(tripSummary);
                        InternetActionManager.getExisting().hideProgressDialog();
                        return null;
                    default:
                }
                return null;
            }

            @Override
            public ServiceCall onError(int stage, ServiceError errorResult) {
                // for Change Flight InternetActionManager
                if (errorResult.getErrorMsg().contains(unableToResolveHostMessage)) {
                    view.onShowNoInternetConnectionError();
                } else if (stage == -1) {
                    // A failure of the first search stage means the chosen dates and route could
                    // not be searched, so it is shown as a selection error.
                    view.onShowSelectionError();
                } else {
                    view.onShowResponseError(errorResult.getErrorMsg());
                }
                return null;
            }
        });
    }

    /**
     * Rebuilds the same body as onLoadRequested from the view's current state, so any change made
     * on the view since loading is used in the submission.
     */
    private FlexBody buildFlexBody() {
        final PassengerNumbers numbers = view.getPassengerNumbers();
        String departDate = FlightSegmentHelper.convertIsoDateToSlashNullable(view.getDepartDate());
        String returnDate = FlightSegmentHelper.convertIsoDateToSlashNullable(view.getReturnDate());
        return new FlexBody(departDate,
                returnDate,
                view.getFromCode(),
                view.getToCode(),
                numbers.getNumAdults(),
                numbers.getNumYoungAdults(),
                numbers.getNumInfants(),
                numbers.getNumChildren(),
                view.getFareCategory(),
                "change",
                null);
    }

    /**
     * Each selected journey is matched against the fresh search data to find the fare id the
     * server now knows it by; the result list keeps the order of the selected flights.
     */
    private SetSelectedRequest buildSetSelectedRequest(final Data dataManager) {
        final List<JourneyInfo> selectedFlight = view.getSelectedFlights();
        final ArrayList<String> fareIds = new ArrayList<>();

        if (mode == 4) {
            // Mode 4 has only the inbound flight selected, at position 0, so it is looked up in
            // the inbound journey.
            final String fareId = FareTypeUtils.findFareIdForJourney(dataManager.getJourney().getInbound(), selectedFlight.get(0));
            fareIds.add(fareId);
        } else if (mode == 3) {
            final String fareId = FareTypeUtils.findFareIdForJourney(dataManager.getJourney().getOutbound(), selectedFlight.get(0));
            fareIds.add(fareId);
        } else {
            // Modes 1 and 2: position 0 is looked up in the outbound journey and every later
            // position in the inbound journey.
            int index = 0;
            for (JourneyInfo journeyInfo : selectedFlight) {
                final FlightFareInfo flightFareInfo = journeyInfo.getSelectedFare();
                // Flights without a selected fare or fare id, or a response without a journey, add
                // no id, but the index still advances so the next flight is matched to the right
                // leg; for example, if the first flight has no fare, the second is still looked up
                // in the inbound journey.
                if (flightFareInfo != null && flightFareInfo.getId() != null) {
                    if (dataManager.getJourney() != null) {
                        final String fareId = FareTypeUtils.findFareIdForJourney(index == 0 ? dataManager.getJourney().getOutbound() : dataManager.getJourney().getInbound(), journeyInfo);
                        fareIds.add(fareId);
                    }
                }
                index++;
            }
        }
        final SetSelectedRequest setSelectedRequest = new SetSelectedRequest();
        setSelectedRequest.setFareIds(fareIds);
        return setSelectedRequest;
    }

    private void applyFixData(final Data response) {
        // A partner-market response only shows the partner message; prices, messages and the trip
        // list stay as they were.
        if (isPartnerMarket(response)) {
            view.showPartnerAirlineInfoMessage();
        } else {
            // The prefix must be set before getTripInfos so the built trip infos carry it.
            tripInfoHelper.setPricePrefix(view.getPricePrefix());
            final List<TripInfo> tripInfoList = tripInfoHelper.getTripInfos(response);
            // Without an entry for the bound on screen, the minimum price falls back to 0 and the
            // currency to an empty string.
            if (tripInfoList != null && tripInfoList.size() > view.getBoundIndex()) {
                this.minimumPrice = getMinFare(tripInfoList.get(view.getBoundIndex()).getFlightList());
                this.currency = getFirstCurrency(tripInfoList.get(view.getBoundIndex()).getFlightList());
            } else {
                this.minimumPrice = 0f;
                this.currency = "";
            }
            // The outbound journey and its message are read without a null check; only the inbound
            // leg may be missing.
            outboundMessage = response.getJourney().getOutbound().getMessage();
            inboundMessage = response.getJourney().getInbound() != null ? response.getJourney().getInbound().getMessage() : null;
            // A null trip list sends no callback to the view, so it gets neither success nor
            // failure.
            if (tripInfoList != null) {
                view.onFixResultSuccess(tripInfoList, outboundMessage, inboundMessage);
            }
        }
    }

    /**
     * Returns true when either leg's message code is the partner-market code.
     */
    private boolean isPartnerMarket(final Data response) {
        String inboundCode;
        String outboundCode;
        // Each chain of getters is wrapped separately, so an exception anywhere in one leg's chain
        // (such as a missing inbound leg) only makes that leg's code null and the other leg is
        // still checked.
        try {
            inboundCode = response.getJourney().getInbound().getMessage().getCode();
        } catch (Exception e) {
            inboundCode = null;
        }
        try {
            outboundCode = response.getJourney().getOutbound().getMessage().getCode();
        } catch (Exception e) {
            outboundCode = null;
        }
        return "PARTNER_MARKET".equals(inboundCode) || "PARTNER_MARKET".equals(outboundCode);
    }

    @Override
    public void onDateChangeRequested() {
        // The Saturday-night dialog is shown only when the new dates change whether a Saturday
        // night is included, the trip is long-haul, the outbound leg is not yet flown and the view
        // allows the dialog; otherwise the date moves at once.
        if (view.isSaturdayNightIncluded() != view.containsSaturday() && view.isLonghaul() && !view.isOutBoundFlown() && view.isShowDialog()) {
            view.showSaturdayNightStateDialog();
        } else {
            view.moveToNewDate();
        }
    }

    @Override
    protected void loadDates(String from, String to, final FlexCalendarPresenter.Direction2 direction2, boolean byPrice) {
        final PassengerNumbers numbers = view.getPassengerNumbers();
        new FlightService().getManagedFlexSearch(new FlexBody(from,
                to,
                view.getFromCode(),
                view.getToCode(),
                numbers.getNumAdults(),
                numbers.getNumYoungAdults(),
                numbers.getNumInfants(),
                numbers.getNumChildren(),
                view.getFareCategory(),
                "change",
                null), new IxtaBexResponseListener<FlexData>() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable FlexData response) {
                // Responses are mapped through the inherited fareMapper and handed back with the
                // direction, so the parent can place them on the correct side of the calendar.
                handleResult(fareMapper.map(response), direction2);
            }

            @Override
            public void onFailure(@org.jetbrains.annotations.Nullable FlexData errorResponse, @NotNull ServiceError error) {
                // The direction is passed along with the error so the parent can handle it for
                // that side of the calendar.
                applyErrorDirection(error, direction2);
            }
        });
    }

    /**
     * Pack data to analytics DTO
     */
    private CoreJourneyData buildCoreJourneyData(List<TripInfo> tripInfoList, int selectedPosition, final boolean isInbound) {
        // For a connection A to B and B to C, the first segment gives A and the second segment
        // gives C; a single segment A to B gives A and B.
        String departAirportCode = tripInfoList.get(selectedPosition).getFlightList().get(0).getSegments().get(0).getFromCode();
        String arriveAirportCode = tripInfoList.get(selectedPosition).getFlightList().get(0).getSegments().
                size() > 1 && tripInfoList.get(selectedPosition).getFlightList().get(0).getSegments().get(1) != null ? tripInfoList.get(selectedPosition).getFlightList().get(0).getSegments().get(1).getToCode()
                : tripInfoList.get(selectedPosition).getFlightList().get(0).getSegments().get(0).getToCode();
        Date departDate = FlightSegmentHelper.truncateToDay(tripInfoList.get(selectedPosition).getFlightList().get(0).getDepartDate());
        // Set only when both bounds are present, and taken from the same journey's departure date
        // as departDate.
        Date arriveDate = tripInfoList.size() > 1 ? FlightSegmentHelper.truncateToDay(tripInfoList.get(selectedPosition).getFlightList().get(0).getDepartDate()) : null;
        String tripType = TripType.ONEWAY.getCode();
        // The booked outbound fare type and flight numbers are the defaults, used when no flight
        // is selected yet.
        String checkInCodeOutbound = bookFlight.getAirJourneys().get(0).getFareType().getCheckInCode();
        String checkInCodeInbound = null;
        final List<String> changedFlightNumbers = bookFlight.getLegFlightNumbers(0);

        // Only the outbound bound is scanned; when several flights have a selected fare, the last
        // one sets the date, fare type and flight numbers.
        for (JourneyInfo journeyInfo : tripInfoList.get(0).getFlightList()) {
            if (journeyInfo.getSelectedFare() != null) {
                departDate = journeyInfo.getDepartDate();
                checkInCodeOutbound = journeyInfo.getSelectedFare().getFareType().getCheckInCode();
                changedFlightNumbers.clear();
                // Flight numbers here are the operating airline code joined with the flight number
                // for each segment.
                collectFlightNumbers(changedFlightNumbers, journeyInfo);
            }
        }
        final List<String> newFlightNumberList = new LinkedList<>(changedFlightNumbers);

        // With two bounds, the booked inbound fare type and flight numbers are added and the trip
        // type becomes return.
        if (tripInfoList.size() > 1) {
            checkInCodeInbound = bookFlight.getAirJourneys().get(1).getFareType().getCheckInCode();
            newFlightNumberList.addAll(bookFlight.getLegFlightNumbers(1));
            tripType = TripType.RETURN.getCode();
        }

        // The codes are swapped for the outbound case, and the builder below takes them in swapped
        // order, so with A to C the outbound case passes A then C while the inbound case passes C
        // then A.
        if (!isInbound) {
            final String originCode = arriveAirportCode;
            arriveAirportCode = departAirportCode;
            departAirportCode = originCode;
        }

        // The builder is given the booking's passengers and PNR, not the passenger counts from the
        // search.
        return new CoreJourneyData.Builder(arriveAirportCode, departAirportCode, departDate, arriveDate, bookFlight.getPassengerNumbers())
                .pnr(bookFlight.getPNR())
                .outboundFareType(checkInCodeOutbound)
                .inboundFareType(checkInCodeInbound)
                .tripType(tripType)
                .changedFlightNumbers(newFlightNumberList)
                .build();
    }

    /**
     * Adds each segment's flight code of one leg to the list, in segment order.
     */
    private void addChangedFlightNumbers(final List<String> changedFlightNumbers, final List<JourneyInfo> journeyInfos, final int legIndex) {
        for (SegmentInfo segmentInfo : journeyInfos.get(legIndex).getSegments()) {
            changedFlightNumbers.add(segmentInfo.getFlightCode());
        }
    }

    /**
     * Appends to the list passed in and returns that same list.
     */
    private static List<String> collectFlightNumbers(final List<String> out, final JourneyInfo journeyInfo) {
        for (SegmentInfo segmentInfo : journeyInfo.getSegments()) {
            out.add(segmentInfo.getOperatingAirlineCode() + segmentInfo.getFlightNumber());
        }
        return out;
    }

    private void createSessionAndOpenReview(final TripSummary tripSummary) {
        // The session request is sent only for signed-in users and its result is ignored; the
        // review screen opens straight after without waiting for it.
        if (AccountStorageUtils.isAuthorized()) {
            final IxtaBexResponseListener<ResponseBody> responseListener = new IxtaBexResponseListener<ResponseBody>() {
                @Override
                public void onSuccess(@Nullable ResponseBody response) {
                }

                @Override
                public void onFailure(@Nullable ResponseBody errorResponse, @NotNull ServiceError error) {
                }
            };
            new LoyaltyService().createOBESession(responseListener);
        }
        openReviewAndPurchase(tripSummary);
    }

    private void openReviewAndPurchase(TripSummary tripSummary) {
        // Uses the selection stored by the most recent onSearchStarted.
        view.onOpenReviewAndPurchaseFragment(bookFlight, tripSummary, selectedJourneyInfos);
    }

    @Override
    public void trackLegSelection(final List<TripInfo> tripInfoList, final int index) {
        // Index 0 sends the outbound search event and index 1 the inbound one, each only when the
        // trip list and the booking both have segments at that index; other indexes send nothing.
        if (tripInfoList != null && !tripInfoList.isEmpty()) {
            if (index == 0 && hasTripFlightSegments(tripInfoList, index) && hasAirJourneySegment(bookFlight, index)) {
                final CoreJourneyData coreJourneyData = buildCoreJourneyData(tripInfoList, index, false);
                analyticsTracker.trackEvent(AnalyticsEvents.FLIGHT_SEARCH_OUTBOUND_MNG, new ChangeFlowEvent(coreJourneyData, bookFlight, mode));
            } else if (index == 1 && hasTripFlightSegments(tripInfoList, index) && hasAirJourneySegment(bookFlight, index)) {
                final CoreJourneyData coreJourneyData = buildCoreJourneyData(tripInfoList, index, true);
                analyticsTracker.trackEvent(AnalyticsEvents.FLIGHT_SEARCH_INBOUND_MNG, new FlightSearchInboundMngEvent(coreJourneyData, bookFlight, mode));
            }
        }
    }

    private void trackTripSummaryDetails(final TripSummary tripSummary) {
        // Runs when the summary's first journey has at least one segment; otherwise no event is
        // sent.
        if (tripSummary != null && tripSummary.getJourneyInfos() != null && !tripSummary.getJourneyInfos().isEmpty() &&
                hasJourneySegments(tripSummary.getJourneyInfos(), 0)) {
            final List<JourneyInfo> journeyInfos = tripSummary.getJourneyInfos();

            final SegmentInfo segmentsOutbound = journeyInfos.get(0).getSegments().get(0);
            final List<SegmentInfo> segments = journeyInfos.get(0).getSegments();
            final LinkedList<String> changedFlightNumbers = new LinkedList<>();
            final String departAirportCode = segmentsOutbound.getFromCode();
            // A second segment with a destination names the final airport of a one-stop trip;
            // otherwise the first segment's destination is used.
            final String arriveAirportCode = segments.size() > 1 && segments.get(1) != null ? segments.get(1).getToCode() : segmentsOutbound.getToCode();
            addChangedFlightNumbers(changedFlightNumbers, journeyInfos, 0);
            Date departDate = FlightSegmentHelper.parseIsoDateTime(segmentsOutbound.getDepartDate());
            // The fare type is taken from the first outbound segment, not from a selected fare.
            String checkInCodeOutbound = segmentsOutbound.getFareType();
            String tripType = TripType.ONEWAY.getCode();

            Date arriveDate = null;
            String checkInCodeInbound = null;

            // An inbound journey with segments makes this a return trip, with its first departure
            // used as the arrival date, its fare type as the inbound type and its flight codes
            // appended after the outbound ones.
            if (journeyInfos.size() > 1 && journeyInfos.get(1) != null && hasJourneySegments(journeyInfos, 1)) {
                SegmentInfo segmentsInbound = journeyInfos.get(1).getSegments().get(0);
                arriveDate = FlightSegmentHelper.parseIsoDateTime(segmentsInbound.getDepartDate());
                checkInCodeInbound = segmentsInbound.getFareType();
                tripType = TripType.RETURN.getCode();
                addChangedFlightNumbers(changedFlightNumbers, journeyInfos, 1);
            }

            // Unlike buildCoreJourneyData, this payload is built from the post-change summary,
            // takes the codes in departure-then-arrival order and sets no PNR.
            CoreJourneyData coreJourneyData = new CoreJourneyData.Builder(departAirportCode, arriveAirportCode, departDate, arriveDate, bookFlight.getPassengerNumbers())
                    .outboundFareType(checkInCodeOutbound)
                    .inboundFareType(checkInCodeInbound)
                    .tripType(tripType)
                    .changedFlightNumbers(changedFlightNumbers)
                    .build();

            analyticsTracker.trackEvent(AnalyticsEvents.FLIGHT_SELECTED_MNG, new ChangeFlightDetailsEvent(coreJourneyData, bookFlight, mode));
        }
    }

    private static boolean hasTripFlightSegments(final List<TripInfo> tripInfoList, final int index) {
        // The flight list null check and the other checks all read the given index.
        return tripInfoList.get(index) != null && tripInfoList.get(index).getFlightList() != null && !tripInfoList.get(index).getFlightList().isEmpty() &&
                tripInfoList.get(index).getFlightList().get(0) != null && tripInfoList.get(index).getFlightList().get(0).getSegments() != null &&
                !tripInfoList.get(index).getFlightList().get(0).getSegments().isEmpty() && tripInfoList.get(index).getFlightList().get(0).getSegments().get(0) != null;
    }

    /**
     * True when the journey at the index exists and its first segment is present; the index must
     * be within the list.
     */
    private boolean hasJourneySegments(final List<JourneyInfo> journeyInfo, final int index) {
        return journeyInfo.get(index) != null && journeyInfo.get(index).getSegments() != null && !journeyInfo.get(index).getSegments().isEmpty() &&
                journeyInfo.get(index).getSegments().get(0) != null;
    }

    /**
     * Checks that the booking has a journey at the index whose first air segment is present; the
     * index must be within the journey list.
     */
    private static boolean hasAirJourneySegment(final BookFlight bookFlight, final int index) {
        return bookFlight != null && bookFlight.getAirJourneys() != null && !bookFlight.getAirJourneys().isEmpty() &&
                bookFlight.getAirJourneys().get(index) != null && bookFlight.getAirJourneys().get(index).getAirsegments() != null &&
                !bookFlight.getAirJourneys().get(index).getAirsegments().isEmpty() && bookFlight.getAirJourneys().get(index).getAirsegments().get(0) != null;
    }
}
