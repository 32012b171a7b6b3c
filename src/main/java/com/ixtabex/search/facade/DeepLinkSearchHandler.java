/*
 * Turns a deep link into a Bundle of flight-search parameters, runs a flex-date search and a
 * fixed-date search, and hands the enriched bundle to a callback once both have answered. Both
 * responses write into the same bundle and share responseCount; whichever answers second triggers
 * the callback. The fixed results are matched against the flight codes from the link to pick
 * journeys, set sold-out flags, and send a search analytics event. The constructor parses the link
 * and start() issues the requests.
 */
package com.ixtabex.search.facade;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixtabex.core.model.FlexResponse;
import com.ixtabex.core.model.FlightFareInfo;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripInfo;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.CabinClass2;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.DeepLinkParser;
import com.ixtabex.core.utils.TripType;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.MakeJourneyEvent;
import com.ixtabex.core.utils.analytics.PackageHelpers;
import com.ixtabex.network.RequestFactory;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.FlightService;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.requests.shopping.ShoppingMakeFlexRequest;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.shopping.model.fixed.Data;
import com.ixtabex.shopping.model.flex.FlexBody;
import com.ixtabex.shopping.model.flex.FlexData;
import com.ixtabex.trips.model.CoreJourneyData;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.flight.mapping.FlexDataMapper;
import app.flight.mapping.BookingTripMapper;

import androidx.annotation.Nullable;

/**
 * Handles flight search requests from deep links and notifies the caller
 * once flex and fixed search results are resolved.
 */
public class DeepLinkSearchHandler {

    /**
     * Receives the search result bundle, or {@code null} when the deep link could not be parsed.
     */
    public interface SearchResultCallback {
        /**
         * Receives null only when the link did not parse; otherwise it gets the parsed parameters
         * plus whatever result keys the two searches added.
         */
        void onResult(Bundle bundle);
    }

    private final Context context;
    private final Bundle bundle;
    private final SearchResultCallback callback;
    /**
     * Counts the searches that have answered, whether they succeeded or failed. start() issues two
     * requests, so each handler reports only when this reaches 2.
     */
    private int responseCount = 0;
    private ServiceLoadListener<FlexData> flexSearchListener;
    private ServiceLoadListener<Data> fixedSearchListener;
    /**
     * Holds one flight number, or two joined by "-" for a two-segment journey, as matchFlights
     * compares them; it stays null when the link has no such key or did not parse.
     */
    private String flightCodeFrom = null;
    private String flightCodeReturn = null;

    /**
     * Creates a new handler for the given deep link URL.
     *
     * @param link     the raw deep link URI to parse
     * @param context  the Android context used for analytics tracking
     * @param callback the callback to notify when the search completes
     */
    public DeepLinkSearchHandler(Uri link, Context context, SearchResultCallback callback) {
        this.context = context;
        this.callback = callback;
        // parseDeepLink may return null, in which case the flight codes stay null and start()
        // reports null without making any request.
        bundle = DeepLinkParser.parseDeepLink(link);
        if (bundle != null) {
            flightCodeFrom = bundle.getString("flightCodeFrom");
            flightCodeReturn = bundle.getString("flightCodeReturn");
        }
        initListeners();
    }

    /**
     * Builds listener objects that repeat the flex and fixed response handling and increment the
     * same responseCount as the request callbacks.
     */
    private void initListeners() {
        flexSearchListener = new ServiceLoadListener<FlexData>() {
            @Override
            public void onLoadDataFinish(FlexData data) {
                FlexResponse fResponse = new FlexDataMapper().convert(data);
                // The flex response is stored only when it has results, so an absent
                // "flexResponse" key means there was nothing to show.
                if (fResponse != null && !fResponse.getResults().isEmpty()
                        && bundle != null) {
                    bundle.putParcelable("flexResponse", fResponse);
                }
                responseCount++;
                if (responseCount == 2 && callback != null) {
                    callback.onResult(bundle);
                }
            }

            @Override
            public void onErrorLoad(ServiceError errorMsg) {
                onFixedError(errorMsg);
            }
        };

        fixedSearchListener = new ServiceLoadListener<Data>() {
            @Override
            public void onLoadDataFinish(Data data) {
                processFixedData(data);
            }

            @Override
            public void onErrorLoad(ServiceError errorMsg) {
                responseCount++;
                // Because -1 is never greater than 0, a failed fixed search always flags the
                // outbound leg as sold out.
                markSoldOut(-1, 0);
                // Status code 1 is the one case that sets deepLinkStatus to false; any other code
                // passes the bundle on unchanged.
                if (responseCount == 2 && callback != null && errorMsg.getStatusCode() != 1) {
                    callback.onResult(bundle);
                } else if (responseCount == 2 && callback != null && bundle != null) {
                    bundle.putBoolean("deepLinkStatus", false);
                    callback.onResult(bundle);
                }
            }
        };
    }

    /**
     * Starts the flight search process. Initiates both flex and fixed-date
     * search requests. If no deep link data was parsed,
     * immediately passes {@code null} to the callback.
     */
    public void start() {
        if (bundle == null) {
            if (callback != null) {
                callback.onResult(null);
            }
        } else {
            // The flag is set before either request goes out, so it is already present in the
            // bundle that the second response delivers.
            bundle.putBoolean("fromDeepLink", true);
            requestFlexSearch();
            requestFixedSearch();
        }
    }

    /**
     * isBusiness is true only when fareCategory equals the Business name ignoring case; a missing
     * category gives false. A missing returnSelect leaves the return date null, which makes it a
     * one-way query.
     */
    private BaseRequest<Data> buildFixedRequest() {
        boolean isBusiness = CabinClass2.Business.name().equalsIgnoreCase(bundle.getString("fareCategory"));
        final String from = DateUtils.convertIsoDateToSlashNullable(bundle.getString("dateFrom"));
        String to = null;
        if (bundle.getString("returnSelect") != null) {
            to = DateUtils.convertIsoDateToSlashNullable(bundle.getString("returnSelect"));
        }
        return RequestFactory.getShoppingFixedSearchRequest(bundle.getString("departureCode"),
                bundle.getString("destinationCode"),
                isBusiness,
                bundle.getInt("countAdults"), bundle.getInt("countYoungAdults"), bundle.getInt("countInfants"), bundle.getInt("countChildren"),
                from, to, bundle.getString("promo_code"));
    }

    /**
     * Builds the same query as buildFixedRequest, but passes null where the fixed request passes
     * the promo code.
     */
    private ShoppingMakeFlexRequest buildFlexRequest() {
        boolean isBusiness = CabinClass2.Business.name().equalsIgnoreCase(bundle.getString("fareCategory"));
        final String from = DateUtils.convertIsoDateToSlashNullable(bundle.getString("dateFrom"));
        String to = null;
        if (bundle.getString("returnSelect") != null) {
            to = DateUtils.convertIsoDateToSlashNullable(bundle.getString("returnSelect"));
        }
        return RequestFactory.getShoppingFlexSearchRequest(bundle.getString("departureCode"),
                bundle.getString("destinationCode"),
                isBusiness,
                bundle.getInt("countAdults"),
                bundle.getInt("countYoungAdults"),
                bundle.getInt("countInfants"),
                bundle.getInt("countChildren"), from, to, null);
    }

    private void requestFixedSearch() {
        // The fixed search sends dates converted from ISO to slash form, and it passes the raw
        // fareCategory string instead of a Business flag.
        final String from = DateUtils.convertIsoDateToSlashNullable(bundle.getString("dateFrom"));
        String to = null;
        if (bundle.getString("returnSelect") != null) {
            to = DateUtils.convertIsoDateToSlashNullable(bundle.getString("returnSelect"));
        }
        FlightService service = new FlightService();
        // Missing passenger counts come through as 0, since Bundle.getInt defaults to 0.
        service.getFlightsFixedSearch(new FlexBody(from, to, bundle.getString("departureCode"),
                bundle.getString("destinationCode"),
                bundle.getInt("countAdults"),
                bundle.getInt("countYoungAdults"),
                bundle.getInt("countInfants"),
                bundle.getInt("countChildren"),
                bundle.getString("fareCategory"),
                null,
                bundle.getString("promo_code")),
                new IxtaBexResponseListener<Data>() {
                    @Override
                    public void onSuccess(@Nullable Data response) {
                        processFixedData(response);
                    }

                    @Override
                    public void onFailure(@Nullable Data errorResponse, @NonNull ServiceError error) {
                        onFixedError(error);
                    }
                });

    }

    private void requestFlexSearch() {
        // Unlike the fixed search, the flex search sends the ISO dates exactly as they appear in
        // the link.
        final String from = bundle.getString("dateFrom");
        String to = null;
        if (bundle.getString("returnSelect") != null) {
            to = bundle.getString("returnSelect");
        }

        FlightService service = new FlightService();
        service.getFlightsFlexSearch(new FlexBody(from, to, bundle.getString("departureCode"),
                        bundle.getString("destinationCode"),
                        bundle.getInt("countAdults"),
                        bundle.getInt("countYoungAdults"),
                        bundle.getInt("countInfants"),
                        bundle.getInt("countChildren"),
                        bundle.getString("fareCategory"),
                        null,
                        bundle.getString("promo_code")),
                new IxtaBexResponseListener<FlexData>() {
                    @Override
                    public void onSuccess(@Nullable FlexData response) {
                        // Without a bundle null check, this relies on start() calling it only
                        // after confirming the bundle exists.
                        FlexResponse fResponse = new FlexDataMapper().convert(response);
                        if (fResponse != null && !fResponse.getResults().isEmpty()) {
                            bundle.putParcelable("flexResponse", fResponse);
                        }
                        responseCount++;
                        if (responseCount == 2 && callback != null) {
                            callback.onResult(bundle);
                        }
                    }

                    @Override
                    public void onFailure(@Nullable FlexData errorResponse, @androidx.annotation.NonNull ServiceError error) {
                        responseCount++;
                        // A failed flex search uses the same status-code rule as a failed fixed
                        // search, but it sets no sold-out flag.
                        if (responseCount == 2 && callback != null && error.getStatusCode() != 1) {
                            callback.onResult(bundle);
                        } else if (responseCount == 2 && callback != null) {
                            bundle.putBoolean("deepLinkStatus", false);
                            callback.onResult(bundle);
                        }
                    }
                });
    }

    /**
     * Prefers the return leg over the outbound leg. For example, a two-journey list whose second
     * journey has no segments gives 0, and a list with no segmented journey gives null, so no
     * analytics are sent.
     */
    private Integer findAvailableLeg(List<JourneyInfo> selectedFlights) {
        if (hasSegments(selectedFlights, 1)) return Integer.valueOf(1);
        if (hasSegments(selectedFlights, 0)) return Integer.valueOf(0);
        return null;
    }

    /**
     * Checks the size first, so an index past the end returns false instead of throwing.
     */
    private boolean hasSegments(List<JourneyInfo> selectedFlights, int index) {
        return selectedFlights.size() > index && selectedFlights.get(index) != null
                && selectedFlights.get(index).getSegments() != null
                && !selectedFlights.get(index).getSegments().isEmpty();
    }

    /**
     * Expects the leg to exist and to have a non-null segment list; sendAnalytics calls it only
     * for a leg that findAvailableLeg has already vetted.
     */
    private boolean hasSegmentAt(List<JourneyInfo> selectedFlights, int legIndex, int segIndex) {
        return selectedFlights.get(legIndex).getSegments().size() > segIndex
                && selectedFlights.get(legIndex).getSegments().get(segIndex) != null;
    }

    /**
     * Maps the fixed results into trips, one per direction, and picks the journey for each trip
     * that matches the linked flight code. It stores each trip as "flights"+i and then the
     * selected journeys. A null or empty mapping writes no result keys but still counts as a
     * response.
     */
    private void processFixedData(Data data) {
        List<TripInfo> flights = new BookingTripMapper().convert(data);
        List<JourneyInfo> selectedFlights = new ArrayList<>();

        if (flights != null && flights.size() > 0) {
            for (int i = 0; i < flights.size(); i++) {
                int selectedBefore = selectedFlights.size();
                if (flights.get(i).getFlightList() != null) {
                    matchFlights(flights.get(i).getFlightList(), selectedFlights, i);
                }

                // The trip is stored whether or not it matched, so the caller can still list its
                // flights when the linked one is missing.
                bundle.putParcelable("flights" + i, flights.get(i));
                // This check depends on selectedFlights growing by at most one per trip. For
                // example, with trip i unmatched, the growth is 0 and i <= i, so that leg is
                // flagged sold out.
                markSoldOut(selectedFlights.size() - selectedBefore + i, i);
            }

            // flightsCount tells readers how many "flights"+i keys to read back.
            bundle.putInt("flightsCount", flights.size());
            putJourneyList(bundle, selectedFlights);
        }

        responseCount++;
        // Analytics are sent only when the fixed search is the second to answer; if the flex
        // search answers second, the flex path fires the callback without them.
        if (responseCount == 2 && callback != null) {
            sendAnalytics(selectedFlights);
            callback.onResult(bundle);
        }
    }

    /**
     * Handles a failed fixed search the same way the fixed error listener does.
     */
    private void onFixedError(ServiceError error) {
        responseCount++;
        markSoldOut(-1, 0);
        if (responseCount == 2 && callback != null
                && error.getStatusCode() != 1) {
            callback.onResult(bundle);
        } else if (responseCount == 2 && callback != null) {
            bundle.putBoolean("deepLinkStatus", false);
            callback.onResult(bundle);
        }
    }

    /**
     * Returns 1 when the leg has more than one segment and 0 otherwise. sendAnalytics uses this
     * value as the index of the segment whose arrival code becomes the destination, so a
     * two-segment leg ends at its second segment.
     */
    private int countSegmentsOfLeg(List<JourneyInfo> selectedFlights, int legIndex) {
        int count = 0;
        if (hasSegments(selectedFlights, legIndex) && selectedFlights.get(legIndex).getSegments().size() > 1) {
            count++;
        }
        return count;
    }

    private void sendAnalytics(final List<JourneyInfo> selectedFlights) {
        if (selectedFlights == null || selectedFlights.isEmpty()) return;

        AnalyticsTracker analyticsTracker = AnalyticsTracker.from(context);
        String fareCategory = bundle.getString("fareCategory");
        // The trip is a return trip when both directions produced a matched journey.
        String tripType = selectedFlights.size() > 1
                ? TripType.RETURN.getCode()
                : TripType.ONEWAY.getCode();
        Integer flightIndex = findAvailableLeg(selectedFlights);
        if (flightIndex == null) return;
        int segmentsCount = countSegmentsOfLeg(selectedFlights, flightIndex);

        // Only the departure date of the chosen leg is truncated to the day. The return date
        // always comes from index 1 and is left as it is.
        Date oneWayDate = DateUtils.truncateToDay(selectedFlights.get(flightIndex).getDepartDate());
        Date returnDate = selectedFlights.size() > 1 ? selectedFlights.get(1).getDepartDate() : null;

        // Origin and destination fall back to null when the needed segment is missing.
        String origin = hasSegmentAt(selectedFlights, flightIndex, 0) ? selectedFlights.get(flightIndex).getSegments().get(0).getFromCode() : null;
        String destination = hasSegmentAt(selectedFlights, flightIndex, segmentsCount) ? selectedFlights.get(flightIndex).getSegments().get(segmentsCount).getToCode() : null;

        PassengerNumbers passengerNumbers = new PassengerNumbers(bundle.getInt("countAdults"),
                bundle.getInt("countYoungAdults"),
                bundle.getInt("countChildren"),
                bundle.getInt("countInfants"));

        CoreJourneyData model = new CoreJourneyData.Builder(origin, destination, oneWayDate, returnDate, passengerNumbers)
                .tripType(tripType)
                .fareCategory(fareCategory)
                .build();
        // The event depends on the chosen leg: index 0 sends the outbound event built with
        // MakeJourneyEvent, and index 1 sends the inbound event built with PackageHelpers.
        if (flightIndex == 0) {
            analyticsTracker.trackEvent(AnalyticsEvents.FLIGHT_SEARCH_OUTBOUND, new MakeJourneyEvent(model));
        } else if (flightIndex == 1) {
            analyticsTracker.trackEvent(AnalyticsEvents.FLIGHT_SEARCH_INBOUND, new PackageHelpers(model));
        }
    }


    /**
     * Picks the first fare in list order that has seats left. If none has seats, the previously
     * selected fare is left untouched.
     */
    private void selectFirstAvailableFare(JourneyInfo flight) {
        if (flight.getFareInfoList() != null) {
            for (FlightFareInfo fareInfo : flight.getFareInfoList()) {
                if (fareInfo != null && fareInfo.getSeatCount() > 0) {
                    flight.setSelectedFare(fareInfo);
                    return;
                }
            }
        }
    }

    /**
     * Sets the sold-out flag when selectedSize is not greater than index. Index 0 maps to the
     * outbound key and any other index maps to the return key.
     */
    private void markSoldOut(int selectedSize, int index) {
        if (selectedSize <= index) {
            bundle.putBoolean(index == 0 ? "flightSoldOutFrom" : "flightSoldOutReturn", true);
        }
    }

    /**
     * A one-segment journey matches when its flight number equals the code. A two-segment journey
     * matches on both numbers joined with "-", for example "X1" and "X2" give "X1-X2". Journeys
     * with any other number of segments never match.
     */
    private void matchFlights(List<JourneyInfo> flightInfos, List<JourneyInfo> selectedFlights, int flightsIndex) {
        for (JourneyInfo flightInfo : flightInfos) {
            if (flightInfo.getSegments() == null) {
                continue;
            }
            if ((flightInfo.getSegments().size() == 1
                    && flightInfo.getSegments().get(0).getFlightNumber().equals(flightsIndex == 0 ? flightCodeFrom : flightCodeReturn))
                    || (flightInfo.getSegments().size() == 2
                    && (flightInfo.getSegments().get(0).getFlightNumber() + "-" + flightInfo.getSegments().get(1).getFlightNumber()).equals(flightsIndex == 0 ? flightCodeFrom : flightCodeReturn))) {
                selectFirstAvailableFare(flightInfo);
                selectedFlights.add(flightInfo);
                // A matched journey still counts as sold out when no fare with seats was found to
                // select.
                bundle.putBoolean(flightsIndex == 0 ? "flightSoldOutFrom" : "flightSoldOutReturn",
                        flightInfo.getSelectedFare() == null);
                // Stopping at the first match adds at most one journey per trip, which is the
                // growth that processFixedData's sold-out check relies on.
                break;
            }
        }
    }

    /**
     * Writes the size first and then the indexed items, so readers can rebuild the list from the
     * size. A null list is stored as size 0 with no items.
     */
    private void putJourneyList(Bundle bundle, List<JourneyInfo> journeyInfos) {
        bundle.putInt("airJourneysListSize", (journeyInfos == null) ? 0 : journeyInfos.size());
        if (journeyInfos != null) {
            for (int i = 0; i < journeyInfos.size(); i++) {
                bundle.putParcelable("airJourneysListItem" + i, journeyInfos.get(i));
            }
        }
    }
}
