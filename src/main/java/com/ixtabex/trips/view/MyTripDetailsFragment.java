/*
 * Shows one reservation: a header with the first journey's destination and a seasonal image, a
 * tabbed pager of detail pages, and a bottom button whose role follows the booking's check-in
 * state. When the fragment is on top at resume, it reads the reservation from its arguments and
 * asks the check-in service for status, and the response lands in onSuccessLoad. onSuccessLoad
 * folds segment statuses into the per-journey map statuses and hides the button unless every
 * journey is open. It then either shows check-in, or starts a cursor loader whose callback
 * compares stored boarding passes with passengers times open journeys to decide on an
 * issue-boarding-pass button.
 */
package com.ixtabex.trips.view;

import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager2.widget.ViewPager2;

import app.checkin.PrepareAirCheckInRequestUseCase;

import com.ixtabex.MainActivity;
import com.ixtabex.boardpass.view.BoardingPassAddNewFragment;
import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.checkin.model.CheckInStep;
import com.ixtabex.checkin.view.CheckInSelectFlightFragment;
import com.ixtabex.core.model.FeatureTogglesHolder;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.ImageUrls;
import com.ixtabex.core.utils.SeasonalDestinations;
import com.ixtabex.core.utils.ViewTarget;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.FlightInfo;
import com.ixtabex.network.model.MessageFunction;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.Reservation;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.CheckInService;
import com.ixtabex.search.database.SearchRepository;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.trips.adapter.TripDetailsPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Contains single reservation details fragment.
 */
public class MyTripDetailsFragment extends BaseBookFragment implements ServiceLoadListener<AirCheckInResponse> {

    /**
     * Key of the boarding-pass cursor loader in this fragment's LoaderManager; onSuccessLoad
     * starts it with this key and onDestroyView destroys it with the same key.
     */
    private static final int BOARDING_PASS_LOADER_ID = 5832;

    /**
     * Check-in status per journey, cleared and rebuilt on every usable response; the loader
     * callback later counts its OPEN entries.
     */
    private final Map<AirJourney, CheckInStatus> statuses = new HashMap<>();
    private String bookingRef;
    private View topLayout;
    private ContinueComponent checkInButton;
    private TextView destinationTextView;
    private String title;
    private Target target;
    private BookFlight reservationBookFlight;
    private AirCheckInResponse airCheckInResponse;
    private AirCheckInRequest airCheckInRequest;
    private String surname;
    /**
     * String resource id reported by getScreenName; the pager callback switches it with the
     * selected tab.
     */
    private int screenName = R.string.MNG_TripDetails;

    private final PrepareAirCheckInRequestUseCase prepareAirCheckInRequestUseCase = new PrepareAirCheckInRequestUseCase();

    private LoaderManager loaderManager;
    private final LoaderManager.LoaderCallbacks<Cursor> boardingPassCallback = new BoardingPassLoaderCallback();

    /**
     * Hands the check-in flow a new BookFlight built from reservationBookFlight, plus the last
     * stored response, so both must already be set by a status check.
     */
    private void checkInAction() {
        Bundle bundle = new Bundle();
        BundleValueCache.putBundleValue(bundle, "bookFlight", new BookFlight(reservationBookFlight));
        bundle.putParcelable("airCheckInInfoResponse", airCheckInResponse);
        Fragment newFragment = new CheckInSelectFlightFragment();
        newFragment.setArguments(bundle);
        startFragment(newFragment);
    }

    /**
     * Counts map values equal to OPEN, for example {J1: OPEN, J2: CLOSED, J3: OPEN} gives 2; an
     * empty map gives 0.
     */
    private int countOpenJourneys(final Map<AirJourney, CheckInStatus> journeys) {
        int result = 0;
        for (CheckInStatus status : journeys.values()) {
            if (status == CheckInStatus.OPEN) {
                result++;
            }
        }
        return result;
    }

    /**
     * Linear search of the response's flight infos by rph; null means the segment is absent, which
     * onSuccessLoad treats as CLOSED.
     */
    private static FlightInfo getFlightInfo(final AirCheckInResponse response, final String rph) {
        for (final FlightInfo flightInfo : response.getAirCheckInInfo().getFlightInfos()) {
            if (flightInfo.getRph().equals(rph)) {
                return flightInfo;
            }
        }
        return null;
    }

    /**
     * Runs only when the host activity is MainActivity.
     */
    private void handleForceUpdate() {
        if (requireActivity() instanceof MainActivity)
            ((MainActivity) requireActivity()).observeConsent(true);
    }

    /**
     * Uses the same three false flags that initViews applies at setup, returning the button to its
     * starting state.
     */
    private void hideCheckInButton() {
        checkInButton.animatePositions(
                false,
                false,
                false
        );
    }

    private void initReservationBookFlight() {
        // A missing "reservation" value skips the status request, so the button keeps whatever
        // state it had.
        reservationBookFlight = BundleValueCache.getFromBundle(getArguments(), "reservation", BookFlight.class);
        if (reservationBookFlight != null) {
            checkCheckInStatus(reservationBookFlight);
        }
    }

    private void initViews(final View mainView) {
        final String[] pagerTitles = getActivity().getResources().getStringArray(R.array.my_trip_details_tabnames);
        final ViewPager2 pager = (ViewPager2) mainView.findViewById(R.id.my_trips_details_pager);
        final TabLayout tabLayout = (TabLayout) mainView.findViewById(R.id.my_trips_details_tabs);

        checkInButton = (ContinueComponent) mainView.findViewById(R.id.my_trip_details_checkin_button);
        checkInButton.setOnClickListener(checkInClickListener);
        // Starts in the hidden state until a check-in response says otherwise.
        checkInButton.applyPositions(false, false, false);

        FrameLayout contentLayout = (FrameLayout) mainView.findViewById(R.id.mytrip_details_content_layout);
        // Pads the content by the button's height so the bottom of the content stays visible above
        // the button.
        checkInButton.setOnButtonHeightChangeListener(heightInPixels -> contentLayout.setPadding(0, 0, 0, heightInPixels));

        destinationTextView = (TextView) mainView.findViewById(R.id.my_trip_details_from_text);

        TextView bookindRefTextView = (TextView) mainView.findViewById(R.id.my_trip_details_booking_reference);
        // Local copy that shadows the field; uppercasing with Locale.ENGLISH keeps letters such as
        // 'i' from changing under a device locale.
        String bookingRef = getArguments().getString("myTripsBookingReference");
        if (!TextUtils.isEmpty(bookingRef))
            bookingRef = bookingRef.toUpperCase(Locale.ENGLISH);

        String text = getString(R.string.my_trip_details_booking_reference) + " " + "<b>" + bookingRef + "</b>";
        bookindRefTextView.setText(Html.fromHtml(text));
        topLayout = mainView.findViewById(R.id.my_trip_details_top_layout);
        // Built from the raw argument values, not the uppercased local.
        Reservation reservation = new Reservation(
                getArguments().getString("myTripsBookingReference"),
                getArguments().getString("myTripsSurname")
        );
        // Must run after destinationTextView and topLayout are assigned, since update writes to
        // both.
        update();

        TripDetailsPagerAdapter pagerAdapter = new TripDetailsPagerAdapter(
                this,
                pagerTitles,
                getArguments(),
                reservation
        );

        pager.setAdapter(pagerAdapter);
        // Tab labels come from the same string array the adapter receives, indexed by page
        // position.
        new TabLayoutMediator(tabLayout, pager, true, (tab, position) -> tab.setText(pagerTitles[position])).attach();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                AnalyticsTracker tracker = AnalyticsTracker.from(requireContext());

                // Position 0 sends no click event; any position above 1 is tracked as travel
                // extras.
                if (position == 0) {
                    screenName = R.string.MNG_TripDetails;
                } else if (position == 1) {
                    screenName = R.string.MyTrips_PassengerDetails;
                    tracker.trackClickEvent(ClickEvent.PASSENGERS_TAB);
                } else {
                    screenName = R.string.MyTrips_TravelExtras;
                    tracker.trackClickEvent(ClickEvent.TRAVEL_EXTRAS_TAB);
                }

                sendScreenName();
            }
        });
    }

    private void onSuccessLoad(final AirCheckInResponse response) {
        // The response may arrive after the fragment has left its activity, so stop before
        // touching views or state.
        if (!isAdded() || isDetached())
            return;
        // Stored even when null or empty, so checkInAction always passes the latest response.
        this.airCheckInResponse = response;
        if (response == null || response.getAirCheckInInfo() == null) {
            return;
        }
        statuses.clear();
        final List<String> closedJourneyRphList = new ArrayList<>();
        // Iterates the inherited bookFlight's journeys, keeping each journey's segment rphs for
        // the closed-journey list.
        for (final AirJourney flightInfo : bookFlight.getAirJourneys()) {
            final List<String> journeyRah = new ArrayList<>();
            for (final Airsegment airsegment : flightInfo.getAirsegments()) {
                journeyRah.add(airsegment.getRph());
                final FlightInfo info = getFlightInfo(response, airsegment.getRph());
                CheckInStatus status;
                if (info == null) {
                    status = CheckInStatus.CLOSED;
                } else {
                    status = CheckInStatus.find(info.getDepartureInformation()
                            .getOtherCheckInInformation());
                }
                // The journey status is folded segment by segment through maxStatus, starting from
                // null for the first segment.
                statuses.put(flightInfo, com.ixtabex.checkin.utils.CheckInUtils.maxStatus(status, statuses.get(flightInfo)));
            }
            // Every segment rph of a journey whose folded status is not OPEN is collected, so
            // passengers on those flights are skipped below.
            if (statuses.get(flightInfo) != null && statuses.get(flightInfo) != CheckInStatus.OPEN) {
                closedJourneyRphList.addAll(journeyRah);
            }
        }

        // Folds all journey statuses through minStatus from null; an empty map leaves null.
        CheckInStatus minStatus = null;
        for (final CheckInStatus status : statuses.values()) {
            minStatus = com.ixtabex.checkin.utils.CheckInUtils.minStatus(minStatus, status);
        }

        // Any result but OPEN, including null, hides the button and stops here.
        if (!CheckInStatus.OPEN.equals(minStatus)) {
            hideCheckInButton();
            return;
        }

        // A passenger with a special purpose code other than RCI/DCI on an open journey shows the check-in button
        for (PassengerFlightInfo flightInfo : response.getAirCheckInInfo().getPassengerFlightInfos()) {
            PassengerFlightInfo.SpecialPurposeCodes specialPurposeCode = flightInfo.getSpecialPurposeCode();

            if (specialPurposeCode != null) {
                if (!closedJourneyRphList.contains(flightInfo.getFlightRPH())) {
                    if (specialPurposeCode != PassengerFlightInfo.SpecialPurposeCodes.RCI &&
                            specialPurposeCode != PassengerFlightInfo.SpecialPurposeCodes.DCI) {
                        showCheckInButton();
                        return;
                    }
                }
            }
        }

        // Only reached when every journey is open and no passenger qualified for the check-in
        // button.
        BoardingPassAddNewFragment.BoardingPassAvailability availability =
                BoardingPassAddNewFragment.getBoardingPassAvailability(airCheckInResponse, bookFlight);

        if (availability == BoardingPassAddNewFragment.BoardingPassAvailability.BOARDING_PASS_ALLOWED) {
            // Builds on the request prepared in checkCheckInStatus, then replaces its message
            // functions with the single add-boarding-pass step.
            airCheckInRequest = prepareAirCheckInRequestUseCase.applyCheckIn(airCheckInRequest, airCheckInResponse);
            airCheckInRequest.setMessageFunctions(
                    Collections.singletonList(new MessageFunction(CheckInStep.ADD_BOARDING_PASS.getMessage())));
            // initLoader reuses an existing loader with this id, so forceLoad is needed to query
            // the stored passes again on each response.
            loaderManager.initLoader(BOARDING_PASS_LOADER_ID, null, boardingPassCallback).forceLoad();
        } else {
            hideCheckInButton();
        }
    }

    private void showCheckInButton() {
        checkInButton.animatePositions(
                true,
                false,
                false
        );
    }

    private void showIssueBoardingPassButton() {
        // Swaps both label and click action; nothing in this class sets checkInClickListener back,
        // so showCheckInButton later keeps this label and action until initViews runs again.
        checkInButton.setContinueButtonText(R.string.check_in_boarding_pass);
        checkInButton.setOnClickListener(boardingPassClickListener);
        checkInButton.animatePositions(
                true,
                false,
                false
        );
    }

    private void update() {
        // Uses the last segment of the first journey, e.g. segments X→Y and Y→Z make the title
        // "<my_trip_to> Z-name (Z)".
        if (!bookFlight.getAirJourneys().isEmpty()) {

            final Integer firstJourneyIndex = 0;

            final List<AirJourney> airJourneys = bookFlight.getAirJourneys();

            final String destinationAirportCode = airJourneys.get(firstJourneyIndex).getAirsegments().
                    get(airJourneys.get(firstJourneyIndex).getAirsegments().size() - 1).getDestinationAirportCode();

            final String destinationAirportName = airJourneys.get(firstJourneyIndex).getAirsegments().
                    get(airJourneys.get(firstJourneyIndex).getAirsegments().size() - 1).getDestinationAirportName();

            title = getString(R.string.my_trip_to) + " " + destinationAirportName + " " +
                    "(" + destinationAirportCode + ")";
            destinationTextView.setText(destinationAirportName);

            target = new ViewTarget(topLayout);
            // Posted to the view so the width and height used for the image URL are read on a
            // later main-thread pass, after layout has had a chance to size topLayout.
            topLayout.post(() -> {
                final SeasonalDestinations destinations = SeasonalDestinations.getInstance(getActivity());
                final String seasonalImageResourceId = destinations.getDestinationImage(destinationAirportCode);
                final String seasonalImageUrl = ImageUrls.buildImageUrlWithOptions(seasonalImageResourceId,
                        topLayout.getWidth(), topLayout.getHeight(), false);

                ImageUrls.loadInto(target, seasonalImageUrl);
            });
        } else {
            // With no journeys the generic title is used and the destination text is cleared.
            title = getString(R.string.home_my_trip_title);
            destinationTextView.setText(null);
        }
        // The same title is reapplied in onResume when it is not empty.
        getActionBarController().setTitle(title);
    }


    private final View.OnClickListener checkInClickListener = v -> checkInAction();


    /**
     * Opens the boarding-pass screen with the booking reference and surname fields set in
     * onCreateView, asking it to force a data reload.
     */
    private final View.OnClickListener boardingPassClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Bundle bundle = new Bundle();
            bundle.putString("myTripsSurname", surname);
            bundle.putBoolean("extraForceDateReload", true);
            bundle.putString("myTripsBookingReference", bookingRef);
            bundle.putInt("screenName", R.string.MyTrips_FindMyBooking);
            startFragment(new BoardingPassAddNewFragment(), bundle);
        }
    };

    public void checkCheckInStatus(final BookFlight bookFlight) {

        // These three checks read the inherited bookFlight, while the steps below use the
        // argument.
        if (this.bookFlight == null || this.bookFlight.isGroup() || this.bookFlight.isCancelled()) {
            return;
        }

        // A passenger whose first ticket number in iteration order is empty stops the request;
        // passengers with no ticket numbers do not.
        for (final Passenger passenger : bookFlight.getPassengers()) {
            if (passenger.getTicketDocumentNbrs().size() > 0
                    && TextUtils.isEmpty(passenger.getTicketDocumentNbrs().values().iterator().next())) {
                return;
            }
        }


        // Request for the status-retrieval step, kept in a field because onSuccessLoad extends it
        // for boarding passes.
        airCheckInRequest = ConverterUtilsKt.toCheckInRequestWithCard(bookFlight, CheckInStep.RETRIEVE_CHECK_IN_STATUS, null, null);

        // Any empty flight, passenger-flight or passenger list means there is nothing to ask
        // about.
        if (airCheckInRequest.getFlightInfos().isEmpty() || airCheckInRequest.getPassengerFlightInfos().isEmpty()
                || airCheckInRequest.getPassengerInfos().isEmpty()) {
            return;
        }
        // Both branches end in onSuccessLoad on success and ignore failures; the toggle only
        // selects which service call and listener routing is used.
        if (FeatureTogglesHolder.getApiGatewayFeatureToggles().isCheckInAvailable()) {
            final CheckInService service = new CheckInService();

            service.checkIn(airCheckInRequest, new IxtaBexResponseListener<AirCheckInResponse>() {
                @Override
                public void onSuccess(@Nullable AirCheckInResponse responseBody) {
                    onSuccessLoad(responseBody);
                }

                @Override
                public void onFailure(@Nullable AirCheckInResponse responseBody, @NonNull ServiceError error) {
                    //no-op
                }
            });

        } else {
            IxtaBexResponseListener<AirCheckInResponse> mResponseListener = new IxtaBexResponseListener<AirCheckInResponse>() {
                @Override
                public void onSuccess(@Nullable AirCheckInResponse airCheckInResponse) {
                    // Routed through the ServiceLoadListener methods, which forward to
                    // onSuccessLoad or do nothing.
                    MyTripDetailsFragment.this.onLoadDataFinish(airCheckInResponse);
                }

                @Override
                public void onFailure(@Nullable AirCheckInResponse airCheckInResponse, @NonNull ServiceError error) {
                    MyTripDetailsFragment.this.onErrorLoad(error);
                }
            };

            CheckInService checkInService = new CheckInService();
            checkInService.checkInResponseParsed(airCheckInRequest, mResponseListener);
        }
    }

    public BookFlight getBookFlight() {
        // Returns the inherited bookFlight, not reservationBookFlight.
        return bookFlight;
    }

    @Override
    public int getScreenName() {
        return screenName;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        final View mainView = inflater.inflate(R.layout.my_trip_details, container, false);
        // Fields read here feed boardingPassClickListener and the loader's booking reference.
        bookingRef = getArguments().getString("myTripsBookingReference");
        surname = getArguments().getString("myTripsSurname");
        initViews(mainView);

        // Created after initViews; onSuccessLoad uses it only after a service response.
        loaderManager = LoaderManager.getInstance(this);
        return mainView;
    }

    @Override
    public void onDestroyView() {
        if (loaderManager == null)
            return;
        // Destroying the loader stops its callback from receiving cursors after the view is gone.
        loaderManager.destroyLoader(BOARDING_PASS_LOADER_ID);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Header changes run on every resume, even when the fragment is not on top.
        requireActivity().findViewById(R.id.activity_logo).setVisibility(View.GONE);
        getActionBarController().disableDrawer();
        if (!TextUtils.isEmpty(title))
            getActionBarController().setTitle(title);

        if (!isFragmentOnTop()) {
            super.onResume();
            return;
        }
        super.onResume();

        // Each resume on top rereads the reservation and requests status again.
        initReservationBookFlight();
        handleForceUpdate();
    }

    @Override
    public void onLoadDataFinish(AirCheckInResponse data) {
        onSuccessLoad(data);
    }

    @Override
    public void onErrorLoad(ServiceError errorMsg) {
        //no-op
    }

    /**
     * Decides between the issue-boarding-pass button and hiding, once every journey is open and
     * passes are allowed.
     */
    private class BoardingPassLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {

        @Override
        public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
            if (loader == null || cursor == null) {
                return;
            }

            final int cursorCount = cursor.getCount();
            final int openJourneysCount = countOpenJourneys(statuses);

            // Expects one stored pass per passenger per open journey, e.g. 2 passengers and 2 open
            // journeys need 4 rows; 3 rows shows the button, 4 or more hides it.
            if (cursorCount < bookFlight.getPassengers().size() * openJourneysCount) {
                showIssueBoardingPassButton();
            } else {
                hideCheckInButton();
            }
        }

        @NonNull
        @Override
        public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
            // Ignores the id and bundle and always queries passes for the bookingRef field.
            return SearchRepository.getInstance(MyTripDetailsFragment.this.getActivity())
                    .createBoardingPassesByPnrLoader(bookingRef);
        }

        @Override
        public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        }
    }
}
