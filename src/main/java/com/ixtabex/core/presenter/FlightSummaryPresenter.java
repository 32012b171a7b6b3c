/*
 * Drives the booking summary screen: it builds a shareable text with a search link for the
 * selected flights, sends analytics, and runs a chain of service calls before opening passenger
 * details. When the user returns to the summary, the loyalty programs are loaded first and stored
 * in frequentFlyerPrograms. Then the retry policy is handed to InternetActionManager, which calls
 * resolveCall with a step id and the previous call's response. Each step returns the next
 * ServiceCall, in this order: search, fare selection, passenger info, loyalty session. A step that
 * returns null opens passenger details with the stored programs. The Context used to build strings
 * exists only between onAttach and onStop.
 */
package com.ixtabex.core.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.contract.BookingSummaryContract;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.LoyaltyProgram;
import com.ixtabex.core.model.ProvideFlightSummaryExecutorUseCase;
import com.ixtabex.core.model.Search;
import com.ixtabex.core.network.base.BaseServiceCall;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.rest.BaseLoaderRequest;
import com.ixtabex.core.utils.CabinClass2;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.FareTypeUtils;
import com.ixtabex.core.utils.TripType;
import com.ixtabex.core.utils.TripType2;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.JourneyDataAnalyticsEvent;
import com.ixtabex.core.utils.converters.FrequentFlyerProgramConverter;
import com.ixtabex.mobile.R;
import com.ixtabex.module.common.AnalyticsUtils;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.ApiResponse;
import com.ixtabex.network.model.PassengerInfoResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.refactor.service.PassengerService;
import com.ixtabex.network.refactor.service.TripsService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.shopping.model.fixed.Data;
import com.ixtabex.shopping.model.fixed.Leg;
import com.ixtabex.shopping.model.selected.SetSelectedRequest;
import com.ixtabex.trips.model.CoreJourneyData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.state.SdkConfig;
import app.flight.mapping.AirJourneyFromJourneyInfoConverter;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class FlightSummaryPresenter implements BookingSummaryContract.BookingSummaryPresenter {
    /**
     * Holds the Activity resolved in onAttach and is cleared in onStop; buildShareMessage reads
     * resources from it, so it needs an attached presenter.
     */
    private Context context;
    private final BookingSummaryContract.BookingSummaryView view;
    private final LoyaltyService loyaltyService;
    private InternetActionManager internetActionManager;
    private AnalyticsTracker analyticsTracker;
    private final AirJourneyFromJourneyInfoConverter journeyMapper = new AirJourneyFromJourneyInfoConverter();
    /**
     * Written by both callbacks in onBackToSummary and passed to every goToPassengerDetails call;
     * it stays null when loading the loyalty programs fails.
     */
    private FrequentFlyerProgram[] frequentFlyerPrograms;
    /**
     * Step ids as seen after resolveCall's shift, so raw step 1 selects REQUEST_PASSENGER_INFO,
     * raw 2 selects CREATE_OBE_SESSION and raw 3 selects OPEN_PASSENGER_DETAILS.
     */
    private static final int REQUEST_PASSENGER_INFO = 0;
    private static final int CREATE_OBE_SESSION = 1;
    private static final int OPEN_PASSENGER_DETAILS = 2;

    protected InternetActionManager.RetryPolicy retryPolicy = new InternetActionManager.RetryPolicy() {
        // Each response is passed straight to resolveCall, whose return value is the next call to
        // run, or null.
        @Override
        public ServiceCall<?> onSuccess(int iterator, Object response) {
            return resolveCall(iterator, response);
        }

        // Maps raw step -1 to the search call, 0 to fare selection, 1 to passenger info, 2 to the
        // loyalty session and 3 to passenger details. Any other value, Integer.MAX_VALUE included,
        // falls to default and opens passenger details.
        @Nullable
        private ServiceCall<?> resolveCall(int iterator, Object response) {

            // Call ids are shifted down by one; Integer.MAX_VALUE is passed through unchanged.
            switch (iterator == Integer.MAX_VALUE ? iterator : iterator - 1) {
                // The first step takes no response and builds its search only from the values the
                // view currently shows.
                case -2:
                    Search search = buildSearch();
                    return new ProvideFlightSummaryExecutorUseCase(search).invoke();
                case -1:
                    // The search result can arrive either bare or wrapped in an ApiResponse, so
                    // both shapes are unwrapped here; any other type would fail the cast.
                    Data fixedResponse = response instanceof Data ?
                            (Data) response : (Data) ((ApiResponse) response).getData();
                    final SetSelectedRequest selectRequest = buildSetSelectedRequest(fixedResponse);
                    // A null request means a selected fare could not be matched and the user has
                    // already been shown the flight-flown message, so the chain stops without
                    // opening passenger details.
                    if (selectRequest != null) {
                        return new BaseServiceCall<ResponseBody>() {
                            @Override
                            public void performRequest(@NotNull IxtaBexResponseListener<ResponseBody> listener) {
                                new TripsService().selectTrips(selectRequest, listener);
                            }
                        };
                    }
                    return null;
                case REQUEST_PASSENGER_INFO:
                    return new BaseServiceCall<PassengerInfoResponse>() {
                        @Override
                        public void performRequest(@NonNull IxtaBexResponseListener<PassengerInfoResponse> listener) {
                            new PassengerService().getPassengerInfo(listener);
                        }
                    };
                // The response is cast to PassengerInfoResponse, the type the previous step
                // fetches; its route flags are pushed to the view before branching.
                case CREATE_OBE_SESSION:
                    PassengerInfoResponse passengerInfoResponse = (PassengerInfoResponse) response;
                    view.setTransatlantic(passengerInfoResponse.isTransatlantic());
                    view.setUKRoute(passengerInfoResponse.isUkRoute());
                    // Only authorized users get the extra session call. Guests skip it and go
                    // straight to passenger details here.
                    if (AccountStorageUtils.isAuthorized()) {

                        return new BaseServiceCall<ResponseBody>() {
                            @Override
                            public void performRequest(@NonNull IxtaBexResponseListener<ResponseBody> listener) {

                                loyaltyService.createOBESession(listener);
                            }
                        };
                    }
                    view.goToPassengerDetails(frequentFlyerPrograms);
                    return null;
                case OPEN_PASSENGER_DETAILS:
                // Reached after the session call completes, and for any unknown step id.
                default:
                    view.goToPassengerDetails(frequentFlyerPrograms);
                    return null;
            }
        }

        // Builds the search from the view's dates and passengers; a return date is present only
        // for round trips.
        @NonNull
        private Search buildSearch() {
            final String environmentname = SdkConfig.getEnvironmentName();
            final String appId = SdkConfig.getOverrideName();
            Date departDate;
            // The formatted date string is tried first. If it does not parse, the view's
            // millisecond timestamp is used, so a date is always produced.
            try {
                departDate = DateUtils.getFormats().getDateFormat().parse(view.getDepartDateString());
            } catch (ParseException e) {
                departDate = new Date(view.getDepartDateTime());
            }
            Date returnDate;
            if (view.isRoundTrip()) {
                try {
                    returnDate = DateUtils.getFormats().getDateFormat().parse(view.getReturnDateString());
                } catch (ParseException e) {
                    returnDate = new Date(view.getReturnDateTime());
                }
            } else {
                returnDate = null;
            }
            PassengerNumbers passengerNumbers = view.getPassengerNumbers();
            // Every fare category other than 0 counts as business, so both 1 and 2 give true.
            final boolean isBusinessClass = view.getFareCategory() != 0;
            return new Search(
                    appId,
                    environmentname,
                    returnDate,
                    departDate,
                    passengerNumbers.getNumAdults(),
                    passengerNumbers.getNumInfants(),
                    isBusinessClass,
                    passengerNumbers.getNumChildren(),
                    passengerNumbers.getNumYoungAdults()
            );
        }

        // Returns the fare ids to select, outbound first and then inbound, or null after showing
        // the flight-flown message. When the response has an inbound leg, the view's selected
        // flights must hold at least two entries, because index 1 is read.
        private SetSelectedRequest buildSetSelectedRequest(Data fixedResponse) {

            ArrayList<String> selectListData = new ArrayList<>();

            Leg inbound = fixedResponse.getJourney().getInbound();

            // Matches the outbound leg against the first selected journey; a null result means
            // that fare is no longer offered.
            String outboundFare = FareTypeUtils.findFareIdForJourney(
                    fixedResponse.getJourney().getOutbound(),
                    view.getSelectedFlights().get(0));

            if (outboundFare != null)
                selectListData.add(outboundFare);

            String inboundFare = null;
            if (inbound != null) {
                inboundFare = FareTypeUtils.findFareIdForJourney(
                        inbound, view.getSelectedFlights().get(1));

                if (inboundFare != null)
                    selectListData.add(inboundFare);
            }

            // For a return trip both fares must match. If one misses, the list may already hold
            // the other id, but it is thrown away.
            if (outboundFare == null || (inbound != null && inboundFare == null)) {
                view.showFlightFlownMessage();
                return null;
            }

            SetSelectedRequest setSelectedRequest = new SetSelectedRequest();
            setSelectedRequest.setFareIds(selectListData);

            return setSelectedRequest;
        }

        // Errors never continue the chain, since null is always returned. Only raw id 3 is
        // compared unshifted here, and it still opens passenger details.
        @Override
        public BaseLoaderRequest onError(int i, ServiceError serviceError) {
            if (i == 3) {
                view.goToPassengerDetails(frequentFlyerPrograms);
            }
            return null;
        }
    };

    /**
     * Context and analytics tracker are left unset until onAttach runs.
     */
    public FlightSummaryPresenter(BookingSummaryContract.BookingSummaryView view, LoyaltyService loyaltyService, InternetActionManager mInternetActionManager) {
        this.view = view;
        this.loyaltyService = loyaltyService;
        this.internetActionManager = mInternetActionManager;
    }

    /**
     * Returns null when the journey data cannot fill the message, and the caller then skips
     * sharing. Otherwise it fills the message template with the article and flight words, the
     * route, a same-day label, the trip type, the dates, the passenger summary and the search
     * link.
     */
    private String buildShareMessage() {
        final List<AirJourney> airJourneyList = view.getAirJourneyList();
        final boolean isRoundTrip = view.isRoundTrip();

        if (isEmptyJourneySelection(airJourneyList, isRoundTrip)) {
            return null;
        }

        // After the emptiness check, a round trip is sure to have two entries; a one-way trip with
        // extra entries still uses index 1 for the link only if it is a round trip.
        final AirJourney leftJourney = airJourneyList.get(0);
        final AirJourney rightJourney = airJourneyList.size() > 1 ? airJourneyList.get(1) : null;

        if (hasInvalidJourney(leftJourney, rightJourney, isRoundTrip)) {
            return null;
        }

        // Round trips pick the plural wording from resources and one-way trips the singular
        // wording.
        final String theseString = isRoundTrip ? context.getResources().getString(R.string.deep_link_these_return) :
                context.getResources().getString(R.string.deep_link_this_oneway);
        final String flightsString = isRoundTrip ? context.getResources().getString(R.string.deep_link_flights_return) :
                context.getResources().getString(R.string.deep_link_flight_oneway);
        final String departureName = view.getDepartureName();
        final String destinationName = view.getDestinationName();
        final String departDate = isRoundTrip ? DateUtils.formatDateRange(view.getDepartDateTime(), view.getReturnDateTime()) :
                DateUtils.formatDate(view.getDepartDateTime());
        // The label carries its own leading space, so the template can place it straight after a
        // name with no gap when it is empty.
        final String sameDayLabel = isRoundTrip && DateUtils.isSameDay(view.getDepartDateTime(), view.getReturnDateTime()) ?
                " " + context.getResources().getString(R.string.search_flight_same_day) : "";
        // For a return trip the enum name is lowercased, giving "return"; a one-way trip uses the
        // localized resource, lowercased.
        final String roundTripLabel = isRoundTrip ?
                TripType2.RETURN.name().toLowerCase() :
                context.getResources().getString(R.string.search_flight_one_way).toLowerCase();
        final String passengerNumbers = buildPassengerSummary(view.getPassengerNumbers());
        final String searchUrl = buildSearchUrl(isRoundTrip, leftJourney, rightJourney);
        return context.getResources().getString(R.string.flight_summary_deep_link_message,
                theseString, flightsString,
                departureName, destinationName, sameDayLabel, roundTripLabel,
                departDate, passengerNumbers, searchUrl);
    }

    /**
     * True when no journeys exist, or when a round trip has fewer than two.
     */
    private boolean isEmptyJourneySelection(List<AirJourney> airJourneyList, boolean isRoundTrip) {
        return airJourneyList == null || airJourneyList.isEmpty() ||
                isRoundTrip && airJourneyList.size() < 2;
    }

    /**
     * Checks that the outbound journey, and the return journey for round trips, have a non-null
     * first segment, which buildSearchUrl reads for flight numbers.
     */
    private boolean hasInvalidJourney(AirJourney leftJourney, AirJourney rightJourney, boolean isRoundTrip) {
        return leftJourney == null || (isRoundTrip && rightJourney == null) ||
                leftJourney.getAirsegments() == null || leftJourney.getAirsegments().isEmpty() ||
                leftJourney.getAirsegments().get(0) == null ||
                (isRoundTrip && (rightJourney.getAirsegments() == null || rightJourney.getAirsegments().isEmpty()
                        || rightJourney.getAirsegments().get(0) == null));
    }

    /**
     * Joins the non-zero passenger groups in a fixed order: adults, young adults, children,
     * infants. Each phrase is followed by a separator chosen from how many later groups are
     * non-zero.
     */
    private String buildPassengerSummary(PassengerNumbers passengerNumbers) {
        final StringBuilder pax = new StringBuilder();
        final int numAdults = passengerNumbers.getNumAdults();
        final int numYoungAdults = passengerNumbers.getNumYoungAdults();
        final int numChildren = passengerNumbers.getNumChildren();
        final int numInfants = passengerNumbers.getNumInfants();
        // Example with 2 adults, 0 young adults, 1 child and 1 infant: the adults phrase gets ", "
        // because two groups follow, the child phrase gets " and ", and the infant phrase ends the
        // text.
        appendAdults(pax, numAdults, numYoungAdults, numChildren, numInfants);
        appendYoungAdults(pax, numYoungAdults, numChildren, numInfants);
        appendChildren(pax, numChildren, numInfants);
        appendInfants(pax, numInfants);
        return pax.toString();
    }

    private void appendInfants(StringBuilder pax, int numInfants) {
        if (numInfants > 0) {
            pax.append(context.getResources().getQuantityString(R.plurals.number_infants,
                            numInfants, numInfants)
                    .toLowerCase());
        }
    }

    private void appendChildren(StringBuilder pax, int numChildren, int numInfants) {
        if (numChildren > 0) {
            pax.append(context.getResources().getQuantityString(R.plurals.number_children,
                            numChildren, numChildren)
                    .toLowerCase());
            pax.append(getCountSeparator(numInfants > 0 ? 1 : 0));
        }
    }

    private void appendYoungAdults(StringBuilder pax, int numYoungAdults, int numChildren, int numInfants) {
        if (numYoungAdults > 0) {
            pax.append(context.getResources().getQuantityString(R.plurals.number_young_adults,
                            numYoungAdults, numYoungAdults)
                    .toLowerCase());
            pax.append(getCountSeparator((numChildren > 0 ? 1 : 0) + (numInfants > 0 ? 1 : 0)));
        }
    }

    private void appendAdults(StringBuilder pax, int numAdults, int numYoungAdults, int numChildren, int numInfants) {
        if (numAdults > 0) {
            pax.append(context.getResources().getQuantityString(R.plurals.number_adults,
                            numAdults, numAdults)
                    .toLowerCase());
            // Counts the later non-zero groups; for adults that means young adults, children and
            // infants, each adding one.
            pax.append(getCountSeparator((numYoungAdults > 0 ? 1 : 0) + (numChildren > 0 ? 1 : 0) + (numInfants > 0 ? 1 : 0)));
        }
    }

    /**
     * 0 later groups gives no separator, 1 gives " and ", and 2 or more give ", ".
     */
    private String getCountSeparator(int elements) {
        String separator;
        switch (elements) {
            case 0: separator = ""; break;
            case 1: separator = " and "; break;
            default: separator = ", ";
        }
        return separator;
    }

    /**
     * Builds a fragment-style query string: slot 0 is the outbound leg and, for round trips, slot
     * 1 is the return leg with the airport codes swapped. Every parameter ends in "&" except the
     * final flightCode_0.
     */
    private String buildSearchUrl(boolean isRoundTrip, AirJourney leftJourney, AirJourney rightJourney) {
        final StringBuilder searchUrl = new StringBuilder();
        searchUrl.append("https://www.airline.example/html/flightSearchResult.html#/");
            searchUrl.append("sourceAirportCode_").append("0").append("=")
                    .append(view.getDepartureCode())
                    .append("&");
        searchUrl.append("destinationAirportCode_").append("0").append("=")
                .append(view.getDestinationCode())
                .append("&");
            searchUrl.append("departureDate_").append("0").append("=")
                    .append(view.getDepartDateString())
                    .append("&");
        searchUrl.append("fareType=")
                .append(isRoundTrip ? TripType2.RETURN.name() : TripType2.ONEWAY.name())
                .append("&");
        // Mirrors buildSearch: fare category 0 maps to ECONOMY and any other value to BUSINESS.
        searchUrl.append("fareCategory=")
                .append((view.getFareCategory() == 0) ? CabinClass2.Economy.name().toUpperCase(Locale.getDefault()) :
                        CabinClass2.Business.name().toUpperCase(Locale.getDefault()))
                .append("&");
        searchUrl.append("numAdults=")
                .append(view.getPassengerNumbers().getNumAdults())
                .append("&");
        searchUrl.append("numYoungAdults=")
                .append(view.getPassengerNumbers().getNumYoungAdults())
                .append("&");
        searchUrl.append("numChildren=")
                .append(view.getPassengerNumbers().getNumChildren())
                .append("&");
        searchUrl.append("numInfants=")
                .append(view.getPassengerNumbers().getNumInfants())
                .append("&");
        // The promo code is always sent empty and groupBooking always false.
        searchUrl.append("promoCode=")
                .append("&");
            searchUrl.append("groupBooking=").append("false").append("&");
            if (isRoundTrip) {
            searchUrl.append("sourceAirportCode_").append("1").append("=")
                    .append(view.getDestinationCode())
                    .append("&");
            searchUrl.append("destinationAirportCode_").append("1").append("=")
                    .append(view.getDepartureCode())
                    .append("&");
            searchUrl.append("departureDate_").append("1").append("=")
                    .append(view.getReturnDateString())
                    .append("&");
                // A return made of two or more segments is written as the first two flight numbers
                // joined by "-". Any segments after the second are left out.
                searchUrl.append("flightCode_").append("1").append("=")
                        .append(rightJourney.getAirsegments().size() > 1 ? rightJourney.getAirsegments().get(0).getFlightNumber() + "-" + rightJourney.getAirsegments().get(1).getFlightNumber() : rightJourney.getAirsegments().get(0).getFlightNumber())
                        .append("&");
        }
        // The outbound flight code uses the same rule, so one segment gives just its flight
        // number.
        searchUrl.append("flightCode_").append("0").append("=")
                .append(leftJourney.getAirsegments().size() > 1 ? leftJourney.getAirsegments().get(0).getFlightNumber() + "-" + leftJourney.getAirsegments().get(1).getFlightNumber() : leftJourney.getAirsegments().get(0).getFlightNumber());
        return searchUrl.toString();
    }

    /**
     * Stores the Activity found from the given context rather than the context itself. The tracker
     * is built from the context as given.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        this.context = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context);
        this.analyticsTracker = AnalyticsTracker.from(context);
    }

    /**
     * After this, buildShareMessage must not run, because it reads resources through the cleared
     * context.
     */
    @Override
    public void onStop() {
        this.context = null;
    }

    /**
     * Sharing and its click tracking happen only when a message could be built.
     */
    @Override
    public void onBookFlightSelected(@NonNull BookFlight bookFlight) {
        final String shareMessage = buildShareMessage();
        if (shareMessage != null) {
            view.shareAction(shareMessage);
            trackShareClick(bookFlight);
        }
    }

    private void trackShareClick(BookFlight bookFlight) {

        Bundle params = new Bundle();
        AnalyticsUtils.INSTANCE.addClickElement(params, "flight_summary_share_btn");
        AnalyticsUtils.INSTANCE.addScreenName(params, "BKNG_TripSummary");
        // Passes true as the trip type flag when the booking has at most one journey.
        AnalyticsUtils.INSTANCE.addTripType(params, bookFlight.getAirJourneys().size() <= 1);
        AnalyticsUtils.INSTANCE.addHaulType(params, bookFlight.isLonghaul());
        analyticsTracker.logEvent("click_tracker", params);
    }

    /**
     * Converts the view's current selection on every call; nothing is cached.
     */
    @Override
    public List<AirJourney> loadAirJourneys() {

        List<JourneyInfo> flights = view.getSelectedFlights();
        return journeyMapper.convert(flights);
    }

    /**
     * Sends the flight-selected analytics event. Nothing happens when detached or when the first
     * selected flight is missing.
     */
    @Override
    public void onBookingConfirmed() {

        Date returnDate = null;
        String fareTypeIn = null;

        if (context == null)
            return;

        if (view.getSelectedFlights() != null && !view.getSelectedFlights().isEmpty()
                && view.getSelectedFlights().get(0) != null) {
            List<JourneyInfo> journeyInfos = view.getSelectedFlights();
            Date departureDate = journeyInfos.get(0).getDepartDate();
            // The return date and inbound fare type come from index 1 only when that entry exists
            // and is non-null; otherwise they stay null.
            if (journeyInfos.size() > 1 && journeyInfos.get(1) != null)
                returnDate = journeyInfos.get(1).getDepartDate();
            String fareTypeOut = null;
            if (journeyInfos.get(0).getSelectedFare() != null
                    && journeyInfos.get(0).getSelectedFare().getFareType() != null)
                fareTypeOut = journeyInfos.get(0).getSelectedFare().getFareType().getCode();
            if (journeyInfos.size() > 1 && journeyInfos.get(1) != null
                    && journeyInfos.get(1).getSelectedFare() != null
                    && journeyInfos.get(1).getSelectedFare().getFareType() != null)
                fareTypeIn = journeyInfos.get(1).getSelectedFare().getFareType().getCode();
            // The trip type depends only on the list size, so a two-entry list with a null second
            // entry still counts as a return.
            String tripType = journeyInfos.size() > 1 ? TripType.RETURN.getCode() : TripType.ONEWAY.getCode();
            CoreJourneyData journeyData = new CoreJourneyData.Builder(view.getDepartureCode(),
                    view.getDestinationCode(),
                    departureDate,
                    returnDate, view.getPassengerNumbers())
                    .outboundFareType(fareTypeOut)
                    .inboundFareType(fareTypeIn)
                    .tripType(tripType)
                    .build();
            analyticsTracker.trackEvent(AnalyticsEvents.FLIGHT_SELECTED, new JourneyDataAnalyticsEvent(journeyData));
        }
    }

    /**
     * Starts the flow that ends in passenger details: it clears booked flights, then loads loyalty
     * programs before running the call chain.
     */
    @Override
    public void onBackToSummary() {

        view.cleanBookFlights();

        // The progress dialog is hidden before the loyalty request, so none shows while that
        // request runs.
        internetActionManager.hideProgressDialog();
        // Success and failure both start the chain with the retry policy. They differ only in
        // whether frequentFlyerPrograms is filled.
        loyaltyService.getLoyaltyPrograms(new IxtaBexResponseListener<List<LoyaltyProgram>>() {
            @Override
            public void onFailure(@Nullable List<LoyaltyProgram> data, @NotNull ServiceError error) {
                frequentFlyerPrograms = null;
                internetActionManager.execute(null, retryPolicy);
            }

            @Override
            public void onSuccess(@Nullable List<LoyaltyProgram> data) {

                frequentFlyerPrograms = new FrequentFlyerProgramConverter().convert(data);
                internetActionManager.execute(null, retryPolicy);
            }
        });
    }
}
