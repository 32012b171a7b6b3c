/*
 * Drives the signed-in home screen. On attach it guesses the nearest airport and picks the next
 * upcoming trip from TripListManager. If there is one, it shows that trip's flights and starts a
 * cursor loader for stored boarding passes under its PNR; otherwise it shows the loyalty club
 * view. When the loader finds boarding passes for the active segments, the boarding pass button
 * replaces My Trips and check-in; when it finds none, the dashboard is requested and the check-in
 * status is loaded, and that result decides between check-in and My Trips. The fields trip,
 * cacheLegs, boardingPassCodes and checkInData carry state between these asynchronous steps.
 */
package com.ixtabex.home.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.boardpass.utils.BoardingPassMapper;
import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.model.CacheSegment;
import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.rest.DashboardRestService;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.ExceptionLogger;
import com.ixtabex.core.utils.FlightSegmentHelper;
import com.ixtabex.core.utils.LocationHelper;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.FlightInfo;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.trips.DashboardRequest;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.utils.ProfileUtils;
import com.ixtabex.search.database.SearchRepository;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.utils.CheckInHelper;
import com.ixtabex.trips.utils.TripListManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.cache.convert.ReservationTripMapper;
import contract.HomeContract.HomeView;

/**
 * Presenter for logged in state.
 * Holds some complex logic (when to show flights, AER club,etc).
 */
public class LoggedInHomePresenter extends BaseHomePresenter implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Identifies the boarding-pass loader; onCreateLoader and onLoadFinished act only on this id.
     */
    private static final int LOADER_ID = 422692;

    /**
     * Starts as an empty trip so getPnrRef and getSurname have a trip before any is loaded.
     * loadTripsFromSession compares against it to decide whether the flights view must be rebuilt.
     */
    private CacheTrip trip = new CacheTrip();
    private ProfilesJson profilesJson;
    //Here goes parsed barcodes.
    private Map<Integer, String> boardingPassCodes;
    /**
     * Reset to zero whenever the loader starts; applyCheckInData skips its check-in button
     * decision while this is positive.
     */
    private int loadCount;
    /**
     * Holds the outbound leg, then the inbound leg if present, of the current trip. It is rebuilt
     * on each loadTripsFromSession and left empty when there is no next trip.
     */
    private List<CacheLeg> cacheLegs;
    /**
     * Latest check-in status result; onCheckInClicked uses it to open check-in directly.
     */
    private CheckInHelper.CheckInInfo checkInData;

    public LoggedInHomePresenter(HomeView view, boolean checkForIncidents) {
        super(view, checkForIncidents);
    }

    @Override
    public List<CacheLeg> getCacheLegs() {
        return cacheLegs;
    }

    @Override
    public ProfilesJson getProfiles() {
        return profilesJson;
    }

    @Override
    public void onDrawerStateChanged(boolean openned) {
        //NOP
    }


    @Override
    public void onMyTripsClicked() {
        // With no upcoming trips this opens the trips list; otherwise it goes straight to the
        // first upcoming trip's PNR, using its surname and reference.
        if (TripListManager.getInstance().getUpcomingTrips().isEmpty()) {
            view.onOpenMyTrips();
        } else {
            view.onOpenPnr(TripListManager.getInstance().getUpcomingTrips().get(0).surname, TripListManager.getInstance().getUpcomingTrips().get(0).pnrREF);
        }
    }

    @Override
    public void onBoardingPassSelected(int index) {
        Bundle extras = new Bundle();
        // The index is a key of boardingPassCodes, which is a position in the active segment list.
        // An unknown index opens the boarding pass screen with no preselected code.
        if (boardingPassCodes != null) {
            if (boardingPassCodes.containsKey(index)) {
                extras.putString("boardingSelectedCode", boardingPassCodes.get(index));
            }
        }
        view.onOpenBoardingPass(extras);
    }


    @Override
    public void onBoardingPassOpened() {
        Bundle extras = new Bundle();
        if (boardingPassCodes != null && !boardingPassCodes.isEmpty()) {
            // boardingPassCodes is a TreeMap, so the first value belongs to the lowest segment
            // index.
            extras.putString("boardingSelectedCode", boardingPassCodes.values().iterator().next());
        }
        view.onOpenBoardingPass(extras);
    }


    @Override
    public void onCheckInClicked() {
        // There are three outcomes. No connection shows the offline message; an OPEN status
        // already loaded opens check-in with its response and flight; anything else, including no
        // status loaded yet, opens the check-in list.
        if (!InternetActionManager.getExisting().isInternetAvailable()) {
            InternetActionManager.getExisting().showNoInternetMessage(null);
        } else if (checkInData != null && checkInData.status == CheckInStatus.OPEN) {
            //loaded enough data to pass.
            Bundle extras = new Bundle();
            extras.putParcelable("airCheckInInfoResponse", checkInData.checkInResponse);
            BundleValueCache.putBundleValue(extras, "bookFlight", checkInData.flight);
            view.onOpenCheckIn(extras);
        } else {
            view.onOpenCheckInList();
        }
    }

    private void showTierInfoIfAllowed() {
        if (ProfileUtils.isAerClubRegistered()) {
            view.setTierInfoVisibility(true);
        }
    }

    //Parses trips to flights and forces loader. cacheLegs becomes filled
    public boolean loadTripsFromSession() {
        // Cleared first so that a false return leaves an empty leg list rather than stale legs.
        cacheLegs = new ArrayList<>();
        CacheTrip next = ProfileUtils.findNextTrip(TripListManager.getInstance().getUpcomingTrips());
        if (next == null) {
            return false;
        }
        // When the next trip equals the current one, only the legs are rebuilt and the view and
        // loader are left alone. A different trip also re-initialises the flights view and
        // restarts the boarding pass loader through initTripFlights.
        if (trip.equals(next)) {
            trip = next;
            cacheLegs.add(trip.outBound);
            if (trip.inBound != null) {
                cacheLegs.add(trip.inBound);
            }
            return true;
        } else {
            trip = next;
            cacheLegs.add(trip.outBound);
            if (trip.inBound != null) {
                cacheLegs.add(trip.inBound);
            }
            initTripFlights(cacheLegs);
            return true;
        }
    }

    @Override
    public String getBookingReference() {
        // Returns the airport code guessed in onAttached, resolving it through the base class only
        // while it is still empty.
        if (airportCode == null || airportCode.isEmpty()) {
            resolveAirportCode();
        }
        return airportCode;
    }

    /**
     * Runs only when the context is a BaseIxtaBexActivity; otherwise no loader starts and
     * onLoadFinished never fires.
     */
    private void startTripLoader() {
        loadCount = 0;
        // The loader manager is reached through the activity. forceLoad makes the loader query
        // again even when initLoader hands back an existing loader for this id.
        if (context instanceof BaseIxtaBexActivity) {
            ((BaseIxtaBexActivity) context).getSupportLoaderManager().initLoader(LOADER_ID, null, this).forceLoad();
        }
    }

    /**
     * Narrows the journeys to the one still ahead. With two or more, the first is kept unless its
     * arrival has passed and a second exists, in which case the second is taken. For example, an
     * outbound that landed yesterday and a return next week yields just the return. Lists of zero
     * or one come back unchanged, and null becomes an empty list.
     */
    private List<AirJourney> filterJourneysToNext(List<AirJourney> journeys) {
        if (journeys == null) {
            return new ArrayList<>();
        }
        if (journeys.size() > 1) {
            AirJourney nextJourney = journeys.get(0);
            if (journeys.get(1) != null) {
                if (nextJourney.getAirsegments() != null && !nextJourney.getAirsegments().isEmpty()) {
                    if (TripListManager.getJourneyArrivalDate(nextJourney).getTime() < System.currentTimeMillis()) {
                        nextJourney = journeys.get(1);
                    }
                }
            }
            journeys = new ArrayList<>();
            journeys.add(nextJourney);
        }
        return journeys;
    }

    /**
     * Applies the same rule as filterJourneysToNext to legs, using the leg arrival date. A null
     * second entry keeps the first leg.
     */
    private List<CacheLeg> filterLegsToNext(List<CacheLeg> legs) {
        if (legs == null) {
            return new ArrayList<>();
        }
        if (legs.size() > 1) {
            CacheLeg nextLeg = legs.get(0);
            if (legs.get(1) != null) {
                if (nextLeg.cacheSegments != null && !nextLeg.cacheSegments.isEmpty()) {
                    if (TripListManager.getLegArrivalDate(nextLeg).getTime() < System.currentTimeMillis()) {
                        nextLeg = legs.get(1);
                    }
                }
            }
            legs = new ArrayList<>();
            legs.add(nextLeg);
        }
        return legs;
    }


    /**
     * Walks every cursor row and returns the bar code of the last row whose fromCode matches,
     * ignoring case, the origin of the first or second segment. It returns null when no row
     * matches. The cursor is rewound afterwards so the next reader starts at row 0.
     */
    @SuppressLint("Range")
    private static String findBarCode(Cursor data, List<CacheSegment> segments) {
        String barcode = null;
        if (data != null && data.moveToFirst()) {
            int from = data.getColumnIndex("fromCode");
            String segFrom = null;
            String segFrom1 = null;
            segFrom = segments.get(0).originCode;
            if (segments.size() > 1) {
                segFrom1 = segments.get(1).originCode;
            }
            do {
                if (data.getString(from).equalsIgnoreCase(segFrom)) {
                    barcode = data.getString(data.getColumnIndex("barCode"));
                } else if (segFrom1 != null && data.getString(from).equalsIgnoreCase(segFrom1)) {
                    barcode = data.getString(data.getColumnIndex("barCode"));
                }
            } while (data.moveToNext());
            data.moveToFirst();
        }
        return barcode;
    }

    /**
     * Counts cursor rows whose origin matches the first or second segment. The do-while reads the
     * current row first, so the caller must leave the cursor on its first row. The cursor is
     * rewound at the end, and null or empty segments give zero.
     */
    private static int countBoardingPasses(Cursor data, List<CacheSegment> segments) {
        int from = data.getColumnIndex("fromCode");
        int count = 0;
        if (segments != null) {
            String segFrom = null;
            String segFrom1 = null;
            if (segments.size() > 0) {
                segFrom = segments.get(0).originCode;
                if (segments.size() > 1) {
                    segFrom1 = segments.get(1).originCode;
                }
                do {
                    if (data.getString(from).equalsIgnoreCase(segFrom)) {
                        ++count;
                    } else if (segFrom1 != null && data.getString(from).equalsIgnoreCase(segFrom1)) {
                        ++count;
                    }
                } while (data.moveToNext());
                data.moveToFirst();
            }
        }
        return count;
    }

    /**
     * For each flight in the check-in response, derives a status, demoting OPEN to CHECKED_IN when
     * the segment has only special-purpose passenger codes. It merges that status into the
     * segment's journey with CheckInUtils.maxStatus. It returns, in booking order, the journeys
     * whose merged status is OPEN; missing booking or response data gives an empty list.
     */
    private static List<AirJourney> findOpenCheckInJourneys(BookFlight bookFlight, AirCheckInResponse response) {
        Map<AirJourney, CheckInStatus> journeyData = new HashMap<>();
        List<AirJourney> result = new ArrayList<>();
        if (bookFlight == null || bookFlight.getAirJourneys() == null || response == null
                || response.getAirCheckInInfo() == null
                || response.getAirCheckInInfo().getFlightInfos() == null) {
            return result;
        }
        for (FlightInfo info : response.getAirCheckInInfo().getFlightInfos()) {
            CheckInStatus status = CheckInStatus.find(info.getDepartureInformation().getOtherCheckInInformation());
            if (status == CheckInStatus.OPEN && CheckInUtils.hasOnlySpecialPurposeCodes(response.getAirCheckInInfo().getPassengerFlightInfos(), info.getRph())) {
                status = CheckInStatus.CHECKED_IN;
            }
            AirJourney segJourney = BoardingPassMapper.findJourneyForSegment(bookFlight, info.getRph());
            CheckInStatus currentStatus = journeyData.get(segJourney);
            CheckInStatus resultStatus = CheckInUtils.maxStatus(status, currentStatus);
            journeyData.put(segJourney, resultStatus);
        }
        for (AirJourney journey : bookFlight.getAirJourneys()) {
            if (journeyData.get(journey) == CheckInStatus.OPEN) {
                result.add(journey);
            }
        }
        return result;
    }


    /**
     * Returns null when the cursor is empty or there are no segments, and onLoadFinished treats
     * that as no boarding passes. Keys are segment indexes in ascending order.
     */
    private static Map<Integer, String> buildBoardingPassMap(Cursor data, List<CacheSegment> segments) {
        if (data == null || !data.moveToFirst() || segments == null || segments.size() == 0) {
            return null;
        }
        Map<Integer, String> boardingPassCodes = new TreeMap<>();
        for (int i = 0; i < segments.size(); i++) {
            try {
                Date segmentArrivalDate = FlightSegmentHelper.parseIsoDateTime(segments.get(i).arrivalTime);
                if (segmentArrivalDate.getTime() > System.currentTimeMillis()) {
                    // Only segments that have not arrived yet get a bar code.
                    String barPart = findBarCode(data, segments);
                    if (barPart != null) {
                        boardingPassCodes.put(i, barPart);
                    }
                }
            } catch (Exception e) {
                // Any exception while handling one segment is logged and only that index is
                // skipped.
                ExceptionLogger.logException(e);
            }
        }
        return boardingPassCodes;
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_ID: {
                // Queries stored boarding passes for the current trip's PNR; any other id yields
                // no loader.
                return SearchRepository.getInstance(context).createBoardingPassesByPnrLoader(getPnrRef());
            }
        }
        return null;
    }

    @Nullable
    private String getPnrRef() {
        if (trip != null) {
            return trip.pnrREF;
        } else {
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        //Guarding
        if (!isViewAttached()) {
            return;
        }
        switch (loader.getId()) {
            case LOADER_ID: {
                int count = 0;
                List<CacheSegment> segments = selectActiveSegments(cacheLegs);
                // This branch runs only when there is an active segment list and the cursor has
                // rows. It then replaces My Trips and check-in with the boarding pass button and
                // its count.
                if (segments != null && data.moveToFirst()) {
                    //Trying to adjust displayed info to a cursor's info
                    boardingPassCodes = buildBoardingPassMap(data, segments);
                    count = countBoardingPasses(data, segments);
                    view.setBoardingPassesButtonVisibility(count > 0);
                    view.setBoardingPassesButtonNumber(count);
                    view.setMyTripsButtonVisibility(false);
                    view.setCheckInButtonVisibility(false, null);
                }
                // With no codes or no matching passes, the presenter falls back to server data,
                // and only if the view requires the dashboard. The dashboard is requested only
                // when the screen is visible; the check-in status is loaded either way.
                if (boardingPassCodes == null || count <= 0) {
                    if (view.isDashboardRequired()) {
                        if (view.isVisibleToUser()) {
                            requestDashboard();
                        }
                        loadTripDetails();
                    }
                }
                break;
            }
        }
    }


    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        //NOP HERE
    }

    private void loadProfiles() {
        IxtaBexResponseListener<ProfilesJson> listener = new IxtaBexResponseListener<ProfilesJson>() {
            @Override
            public void onSuccess(@Nullable ProfilesJson response) {
                // Success is ignored once the view is detached; otherwise profiles are applied
                // after the analytics call.
                if (!isViewAttached()) {
                    return;
                }
                view.sendAerClubAnalytics(false);
                applyProfile(response);
            }

            @Override
            public void onFailure(@Nullable ProfilesJson response, @NonNull ServiceError error) {
                handleProfileError(error);
            }
        };
        new LoyaltyService().getAllProfiles(view.getActivity(), listener);
    }

    @Nullable
    private String getSurname() {
        if (trip != null) {
            return trip.surname;
        }
        // Falls back to the profile surname only when trip is null.
        return ProfileUtils.getSurname(ProfileUtils.getCustomerFromProfiles(profilesJson));
    }


    /**
     * Chooses which segments the boarding passes are matched against. It takes the last leg when
     * the first leg's first segment has already arrived and the last leg's first segment has not;
     * otherwise it takes the first leg. For example, an outbound that landed last week and a
     * return arriving tomorrow gives the return's segments. Null or empty legs give null.
     */
    private static List<CacheSegment> selectActiveSegments(List<CacheLeg> legs) {
        if (legs != null && legs.size() > 0) {
            List<CacheSegment> segmentsFirstLeg = legs.get(0).cacheSegments;
            List<CacheSegment> segmentsLastLeg = legs.get(legs.size() - 1).cacheSegments;
            Date arrivalDate = FlightSegmentHelper.parseIsoDateTime(segmentsFirstLeg.get(0).arrivalTime);
            Date arrivalDateLast = FlightSegmentHelper.parseIsoDateTime(segmentsLastLeg.get(0).arrivalTime);
            if (arrivalDateLast != null && arrivalDate != null) {
                if (arrivalDateLast.getTime() > System.currentTimeMillis() && arrivalDate.getTime() < System.currentTimeMillis()) {
                    return segmentsLastLeg;
                }
            }
            return segmentsFirstLeg;
        }
        return null;
    }


    private void requestDashboard() {
        DashboardRequest request = new DashboardRequest(getSurname(), getPnrRef());
        DashboardRestService dashboardService = new DashboardRestService();
        // The policy is asked for a call by step number. Step -1 returns the dashboard call and
        // step 0 the dashboard data call. Any other step, an error or a detached view returns
        // null.
        InternetActionManager.getExisting().executeWithDialog(null, new InternetActionManager.RetryPolicy() {
            @Override
            public ServiceCall onSuccess(int i, Object o) {
                if (!isViewAttached()) {
                    return null;
                }
                switch (i) {
                    case -1:
                        return dashboardService.getDashboard(request);
                    case 0:
                        return dashboardService.getDashboardData(request);
                    default:
                        return null;
                }
            }

            @Override
            public ServiceCall onError(int i, ServiceError serviceError) {
                return null;
            }
        }, false);
    }

    private void loadTripDetails() {
        if (trip != null) {
            // The result is delivered to applyCheckInData, which checks again that the view is
            // attached.
            CheckInHelper.loadCheckInStatus(getPnrRef(), getSurname(), false, context, info -> applyCheckInData(info));
        }
    }

    private void applyCheckInData(CheckInHelper.CheckInInfo inf) {
        if (!isViewAttached()) {
            return;
        }
        checkInData = inf;
        // Check-in is hidden first and shown again only if the checks below pass.
        view.setCheckInButtonVisibility(false, null);
        // When a reservation came back, fare types are shown for the leg still ahead. The local
        // trip here is the converted reservation, not the field.
        if (inf.reservation != null) {
            List<CacheLeg> legs = new ArrayList<>();
            CacheTrip trip = new ReservationTripMapper().convert(inf.reservation);
            if (trip != null && trip.outBound != null && trip.outBound.cacheSegments != null) {
                legs.add(trip.outBound);
                // inBound may be null, in which case filterLegsToNext keeps the outbound.
                legs.add(trip.inBound);
                legs = filterLegsToNext(legs);
                view.setFareTypes(legs);
            }

        }
        // A positive loadCount skips the button decision and leaves check-in hidden.
        if (loadCount > 0) {
            return;
        }
        if (inf.status == CheckInStatus.OPEN) {
            List<AirJourney> journeys = findOpenCheckInJourneys(inf.flight, inf.checkInResponse);
            if (journeys != null) {
                List<AirJourney> nextJourneys = filterJourneysToNext(journeys);
                List<AirJourney> tripJourneys = filterJourneysToNext(inf.flight.getAirJourneys());
                // Check-in is offered, with every open journey, only when the next open journey is
                // the booking's next journey. For example, if only the return is open while the
                // outbound is still ahead, the lists are [return] and [outbound], so My Trips is
                // shown instead.
                if (nextJourneys.equals(tripJourneys)) {
                    view.setCheckInButtonVisibility(true, journeys);
                    view.setMyTripsButtonVisibility(false);
                } else {
                    view.setMyTripsButtonVisibility(true);
                }
            } else {
                view.setMyTripsButtonVisibility(true);
            }
        } else {
            view.setMyTripsButtonVisibility(true);
        }
    }


    private void handleProfileError(ServiceError error) {
        // A 401 makes the view reload its data. Other failures show My Trips when a trip is set,
        // and otherwise the club view with the customer's given name.
        if (error.getStatusCode() == 401) {
            view.onReloadData();
        } else {
            if (trip != null) {
                view.setMyTripsButtonVisibility(true);
            } else {
                showAerClubView(getName());
            }
        }
    }

    private void applyProfile(ProfilesJson response) {
        // Stores the profiles for getProfiles and getSurname. The name is set and trips are
        // reloaded only when the first profile has a customer, and trips reload only when some are
        // upcoming.
        profilesJson = response;
        if (ProfileUtils.hasCustomerInFirstProfile(response)) {
            view.setUserName(StringUtils.toTitleCase(ProfileUtils.getGivenNameFromProfiles(response)));
            if (!TripListManager.getInstance().getUpcomingTrips().isEmpty()) {
                loadTripsFromSession();
            }
        }
    }

    private String getName() {
        // Returns the first given name of the first person name, or an empty string when there is
        // no customer or no names.
        if (ProfileUtils.getCurrentCustomer() != null && ProfileUtils.getCurrentCustomer().getPersonNames() != null
                && !ProfileUtils.getCurrentCustomer().getPersonNames().isEmpty()) {
            return ProfileUtils.getCurrentCustomer().getPersonNames().get(0).getGivenNames().get(0);
        } else {
            return "";
        }
    }

    private void initTripFlights(List<CacheLeg> legs) {
        // Runs for a newly chosen trip. When offline, My Trips is shown and check-in hidden before
        // the common setup. The loader is started before the flights view is filled with the leg
        // still ahead.
        if (!isViewAttached()) {
            return;
        }
        if (!InternetActionManager.getExisting().isInternetAvailable()) {
            view.setMyTripsButtonVisibility(true);
            view.setCheckInButtonVisibility(false, null);
        }
        view.setMyTripsButtonText(R.string.home_my_trip_title);
        view.setBoardingPassesButtonVisibility(false);
        view.setFlightInfoButtonVisibility(true);
        showTierInfoIfAllowed();
        startTripLoader();
        view.initFlightsView(filterLegsToNext(legs));
    }

    private void showAerClubView(String name) {
        // Shows the layout used when there is no trip: check-in and My Trips on, boarding passes
        // hidden with a zero count. Adults who are not club members get the promo; others get the
        // club view, or its empty form when no airport code was guessed.
        if (!isViewAttached()) {
            return;
        }
        view.setCheckInButtonVisibility(true, null);
        view.setMyTripsButtonText(R.string.my_trips_title);
        view.setMyTripsButtonVisibility(true);
        view.setFlightInfoButtonVisibility(true);
        view.setBoardingPassesButtonVisibility(false);
        view.setBoardingPassesButtonNumber(0);
        if (!ProfileUtils.isAerClubRegistered() && ProfileUtils.isCurrentCustomerAdult()) {
            view.initAerClubPromoView(airportCode, name);
        } else {
            if (airportCode != null) {
                view.initAerClubView(airportCode, name);
            } else {
                view.initAerClubEmptyView(name);
            }
        }
    }

    @Override
    @SuppressLint("Range")
    public void onAttached(Context context) {
        super.onAttached(context);
        // The parameter is replaced by its host activity for the location lookup below;
        // super.onAttached was already called with the original context.
        context = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context);
        updateLoginButtons();
        showTierInfoIfAllowed();
        //try guess airport code.
        Location location = LocationHelper.getLastKnownLocationOrDefault(context, null);
        if (location != null) {
            SearchRepository repository = SearchRepository.getInstance(IxtaBexApplication.getAppContext());
            CursorLoader loader = repository.createNearestAirportLoader(
                    location.getLatitude(),
                    location.getLongitude()
            );
            // The nearest-airport query runs synchronously on the calling thread through
            // loadInBackground, and its first row's code becomes airportCode.
            Cursor cursor = loader.loadInBackground();
            if (cursor.moveToFirst()) {
                String iataCode = cursor.getString(cursor.getColumnIndex("code"));
                airportCode = iataCode;
            }
        }
        InternetActionManager.getExisting().refreshConnectionStateForcibly();
        // Trips are tried first; the club view is shown only when there is no next trip.
        if (!loadTripsFromSession()) {
            showAerClubView(getName());
        }
        // Profiles are requested only while none are held and the account is authorised.
        if (profilesJson == null && AccountStorageUtils.isAuthorized()) {

            loadProfiles();
        }
    }

    @Override
    public void updateLoginButtons() {
        // The login and profile buttons are always set to opposite states, following the stored
        // authorisation.
        if (AccountStorageUtils.isAuthorized()) {
            view.setLogInButtonVisibility(false);
            view.setProfileButtonVisibility(true);
        } else {
            view.setLogInButtonVisibility(true);
            view.setProfileButtonVisibility(false);
        }
    }

}
