/*
 * Shows one booked trip's itinerary and a list of action buttons (seats, bags, change flight,
 * cancel, change name, fare summary) in a RecyclerView. The list is built from the BookFlight and
 * DashboardResponse read in initFromBundle, and built again when a change-fee text fetched in the
 * background arrives. Each button's view id goes through onButtonClicked to an action that opens a
 * fragment, shows a dialog, or starts a numbered chain of service calls through
 * InternetActionManager whose RetryPolicy steps carry state between calls. TripDetailsPresenter
 * calls back into startChangeFlightFragment and startSelectFlightFragment. Several actions change
 * the shared bookFlight (prices, trip contact, passenger numbers) before handing it to the next
 * screen.
 */
package com.ixtabex.trips.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.FeatureToggles;
import com.ixtabex.architecture.screen.bags.view.ManageBagFragment;
import com.ixtabex.architecture.screen.bags.view.ManageLHBagFragment;
import com.ixtabex.architecture.screen.seats.view.ManageSeatsFragment;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.rest.DashboardRestService;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.TripType;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ChangeFlightEvent;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.utils.analytics.ManageJourneyEvent;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.module.rn.ReactRouter;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.AirportLists;
import com.ixtabex.network.model.ApiResponse;
import com.ixtabex.network.model.FareTypeEnum;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.network.model.bags.Row;
import com.ixtabex.network.model.bags.SeatMapDisplay;
import com.ixtabex.network.model.make.JourneySummary;
import com.ixtabex.network.model.summary.FareSummary;
import com.ixtabex.network.model.trips.BookerBarResponse;
import com.ixtabex.network.model.trips.DashboardRequest;
import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.network.model.trips.FlightsLink;
import com.ixtabex.network.model.trips.TravelExtrasLink;
import com.ixtabex.network.refactor.service.MMBTravelEssentialsService;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.DisruptedInfo;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.TripContact;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.search.services.BagItemsLoader;
import com.ixtabex.search.view.SeatSelectionNotAvailableDialogFragment;
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse;
import com.ixtabex.trips.model.CoreJourneyData;
import com.ixtabex.trips.preparator.AirportListPreparers;
import com.ixtabex.trips.preparator.BookerBarPreparator;
import com.ixtabex.trips.presenter.TripDetailsPresenter;
import com.ixtabex.trips.utils.TripListManager;
import com.ixtabex.trips.view.flightsdetails.ButtonItem;
import com.ixtabex.trips.view.flightsdetails.DisruptionItem;
import com.ixtabex.trips.view.flightsdetails.FlightItem;
import com.ixtabex.trips.view.flightsdetails.FlightsDetailsAdapter;
import com.ixtabex.trips.view.flightsdetails.FlightsDetailsItem;
import com.ixtabex.trips.view.flightsdetails.HeaderItem;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import callback.FlightsBundleCallback;
import app.trips.contract.TripDetailsContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import constants.TermsConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class MyTripDetailsFlightFragment extends BaseIxtaBexFragment implements
        TripDetailsContract.FlightDetailsCallbacks {

    /**
     * Used as fragment-manager tags for the dialogs this screen shows. CANCEL_BOOKING_UNAVAILABLE
     * also tags the cancel-booking dialog, and CHANGE_SEATS_UNAVAILABLE tags the multi-city seats
     * error dialog.
     */
    public static final String CHANGE_FLIGHT_UNAVAILABLE = "change_flight_unavailable";
    public static final String CHANGE_NAME_UNAVAILABLE = "change_name_unavailable";
    public static final String CANCEL_BOOKING_UNAVAILABLE = "cancel_booking_unavailable";
    public static final String CHANGE_SEATS_UNAVAILABLE = "change_seats_unavailable";
    /**
     * Argument key set to true for the change-flight screen only when the loaded airport list has
     * exactly one origin.
     */
    public static final String DISABLED_ORIGIN = "disableOrigin";
    /**
     * Extra key that carries the booking PNR to the React entry activity in changeFlightAction.
     */
    public static final String PNR_ID_KEY = "pnr";
    /**
     * Only the presence of this key in the arguments is checked, never its value. When it is
     * present, changeFlightAction skips the change-link check and starts the select-flight
     * sequence at offset -1.
     */
    public static String SESSION_TIMED_OUT_ARG = "timedOut";

    private AnalyticsTracker analytics;

    private TripDetailsPresenter presenter;
    private BookFlight bookFlight;
    /**
     * Assigned only in sendFirebaseAnalytics, and only when the dashboard has a non-null first
     * journey summary; otherwise it stays null. The seat and bag flows read its passenger numbers.
     */
    private CoreJourneyData coreJourneyData;
    /**
     * Optional second booking whose trip contact, when complete, replaces the contact on
     * bookFlight in updateTripContacts. It may be null, and then contacts are left as they are.
     */
    private BookFlight reservationBookFlight;
    private DashboardResponse dashboardResponse;
    private FlightsDetailsAdapter adapter;
    /**
     * Price text fetched in onCreateView. It is null until that fetch delivers a value that passes
     * the filter. While blank, the change-flight subtext shows no fee phrase.
     */
    private String changeFee;
    /**
     * Disposed in onDestroyView so that a late fetch result cannot rebuild the adapter of a
     * destroyed view.
     */
    private io.reactivex.disposables.Disposable changeFeeDisposable;
    /**
     * Read once when the fragment is constructed, so toggle changes made later are not seen by
     * this instance.
     */
    private final FeatureToggles featureToggles = ConfigsProvider.getConfigs().getFeatureToggles();

    @Override
    public void initFromBundle(Bundle args) {
        // These keys match the ones this fragment writes when it opens other screens
        // ("bookFlight", "dashboardResponse"). prepareItems reads bookFlight and dashboardResponse
        // without null checks, so both must be set here before the view is built.
        bookFlight = BundleValueCache.getFromBundle(args, "bookFlight", BookFlight.class);
        reservationBookFlight = BundleValueCache.getFromBundle(args, "reservation", BookFlight.class);
        dashboardResponse = args.getParcelable("dashboardResponse");
    }

    @Override
    public Boolean isActive() {
        // True only while the fragment has a context, is added, and its parent manager has not
        // saved state. The select-flight error callback checks it, because committing a dialog
        // after state is saved throws IllegalStateException.
        return getContext() != null && isAdded() && !getParentFragmentManager().isStateSaved();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its FlightDetailsCallbacks. It is created here so it
        // exists before onCreateView calls restoreState.
        presenter = new TripDetailsPresenter(this);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Bundle args = getArguments();
        // Falls back to an empty bundle so restoreState always gets a non-null argument.
        if (args == null) {
            args = new Bundle();
        }
        presenter.restoreState(args);
        // Must be assigned before sendFirebaseAnalytics and before any button can be clicked,
        // since both use it.
        analytics = AnalyticsTracker.from(requireContext());
        View view = inflater.inflate(R.layout.my_trip_details_flight, container, false);
        // Besides tracking, this fills coreJourneyData, which the seat and bag flows read later.
        sendFirebaseAnalytics();
        // The first list is built before the change fee is known, so a change-flight subtext built
        // now has no fee phrase.
        initViews(view);

        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing for these requests.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Loads the change fee page, keeps it only when its text after the first character is a price
        changeFeeDisposable = Single
                .just(bookFlight.isLonghaul())
                .map(isLongHaul -> isLongHaul ? Constants.CHANGE_FEE_NUMBER_LH : Constants.CHANGE_FEE_NUMBER_SH)
                .map(url -> {
                    // A new client is built for each emission, with one-minute read, write and
                    // connect timeouts. The call runs on the io scheduler because of subscribeOn
                    // below.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .readTimeout(1, TimeUnit.MINUTES)
                            .writeTimeout(1, TimeUnit.MINUTES)
                            .connectTimeout(1, TimeUnit.MINUTES)
                            .addInterceptor(loggingInterceptor)
                            .build();
                    // The URL is the long-haul or short-haul change-fee constant chosen by the map
                    // above from bookFlight.isLonghaul().
                    Request request = new Request.Builder().get().url(url).build();
                    // The response body is read fully as a string. The next map strips HTML markup
                    // to plain text. The filter keeps text longer than one character whose
                    // remainder after the first character PriceUtils accepts as currency; for
                    // example "$40" is checked as "40". A rejected value ends the chain without
                    // calling the subscriber, and any error reaches the empty error handler, so
                    // the list keeps its first version.
                    return FirebasePerfOkHttpClient.execute(client.newCall(request)).body().string();
                })
                .map(content -> Html.fromHtml(content).toString())
                .filter(content -> !StringUtils.isBlank(content) && content.length() > 1
                        && PriceUtils.isCurrency(content.substring(1)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(changeFee -> {
                    // Runs on the main thread because of observeOn. The field is set before
                    // prepareItems runs, since prepareChangeFlightSubtext reads changeFee while
                    // rebuilding the change-flight button.
                    this.changeFee = changeFee;
                    adapter.setItems(prepareItems());
                    // The whole list is rebuilt and redrawn, not only the change-flight row.
                    adapter.notifyDataSetChanged();
                }, e1 -> {
                });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending fetch so its subscriber cannot touch the adapter after the view is gone.
        changeFeeDisposable.dispose();
    }

    @NonNull
    private FlightsDetailsAdapter createAdapter() {
        // The adapter reports the clicked button's view id, and onButtonClicked maps that id to an
        // action.
        return new FlightsDetailsAdapter(this::onButtonClicked);
    }

    private void initViews(final View view) {
        RecyclerView flightsList = view.findViewById(R.id.my_trip_details_flight_summary_list);
        flightsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The field is assigned inside the call so that prepareItems and the fee subscriber use
        // the same adapter the RecyclerView shows.
        flightsList.setAdapter(this.adapter = createAdapter());
        flightsList.addItemDecoration(new TripButtonDividerDecoration(getContext()));
        adapter.setItems(prepareItems());
    }

    @NonNull
    private List<FlightsDetailsItem> prepareItems() {
        List<FlightsDetailsItem> items = new ArrayList<>();
        items.addAll(prepareFlightItems());
        if (featureToggles.isRedemptionPnrEnabled() && dashboardResponse.isRedemptionPnr()) {
            if (featureToggles.isSeatsRedemptionPnrEnabled()) {
                items.addAll(prepareSeatsButtons());
            }
        } else {
            items.addAll(prepareSeatsButtons());
            items.addAll(prepareExtraButtons());
        }
        return items;
    }

    @NonNull
    private List<FlightsDetailsItem> prepareFlightItems() {
        List<FlightsDetailsItem> items = new ArrayList<>();
        items.add(new HeaderItem(R.string.my_trips_header_itinerary));
        boolean saverFare = false;
        // Any single SAVER journey suppresses the disruption notice for the whole booking.
        for (AirJourney airJourney : bookFlight.getAirJourneys()) {
            if (airJourney.getFareType() == FareTypeEnum.SAVER) {
                saverFare = true;
                break;
            }
        }
        if (bookFlight.getDisruptedInfos() != null
                && !bookFlight.getDisruptedInfos().isEmpty()
                && !saverFare) {
            for (DisruptedInfo disruptedInfo : bookFlight.getDisruptedInfos()) {
                // Only the first disrupted entry with a free change still before its expiry adds
                // the notice; the break stops at one notice even if several qualify.
                if (disruptedInfo.isFreeCharge()
                        && new Date().before(new Date(disruptedInfo.getFreeChangeExpireDate()))) {
                    items.add(new DisruptionItem());
                    break;
                }
            }
        }
        List<AirJourney> journeys = bookFlight.getAirJourneys();
        // An empty journey list yields only the header and a possible disruption notice.
        if (!journeys.isEmpty()) {
            items.add(new FlightItem(journeys.get(0)));
            if (journeys.size() > 1) {
                items.add(new FlightItem(journeys.get(1)));
            }
        }
        return items;
    }

    private List<FlightsDetailsItem> prepareSeatsButtons() {
        // Nothing is added unless the booking has an unflown journey, is not GDS, and the
        // dashboard carries a travel-extras link list. All three null checks must pass before the
        // links are iterated.
        boolean isUnflownJourney = TripListManager.hasUnflownJourney(bookFlight);
        List<FlightsDetailsItem> items = new ArrayList<>();
        if (isUnflownJourney
                && dashboardResponse.getLikeToDoInfo() != null
                && dashboardResponse.getLikeToDoInfo().getTravelExtras() != null
                && dashboardResponse.getLikeToDoInfo().getTravelExtras().getTravelExtrasLink() != null
                && !bookFlight.isGDS()) {
            // With bags disabled in the manage flow, only a "choose_seats" link matters; its
            // header and button are added once, at the first match.
            if (!featureToggles.getEnableBagsInManageFlow()) {
                for (TravelExtrasLink travelExtrasLink : dashboardResponse.getLikeToDoInfo().getTravelExtras().getTravelExtrasLink()) {
                    if (travelExtrasLink.getLinkCode() != null && travelExtrasLink.getLinkCode().equalsIgnoreCase("choose_seats")) {
                        items.add(new HeaderItem(R.string.my_trips_header_manage_sets));
                        items.add(new ButtonItem
                                (R.drawable.ic_rebranding_seat,
                                        R.string.my_trip_details_choose_seats,
                                        R.id.flight_details_button_choose_seats));
                        break;
                    }
                }
            } else {
                boolean chooseSeatsIsOn = false;
                boolean chooseBagsIsOn = false;
                // Each link is checked for both codes, case-insensitively, so one list can turn on
                // seats, bags, or both.
                for (TravelExtrasLink travelExtrasLink : dashboardResponse.getLikeToDoInfo().getTravelExtras().getTravelExtrasLink()) {
                    if (travelExtrasLink.getLinkCode() != null && travelExtrasLink.getLinkCode().equalsIgnoreCase("choose_seats")) {
                        chooseSeatsIsOn = true;
                    }
                    if (travelExtrasLink.getLinkCode() != null && travelExtrasLink.getLinkCode().equalsIgnoreCase("add_bags")) {
                        chooseBagsIsOn = true;
                    }
                }

                // The header wording follows the combination of flags. For example, a list with
                // only "add_bags" gives the bags header and then a single bags button. With
                // neither flag set, no header or button is added.
                if (chooseSeatsIsOn && chooseBagsIsOn) {
                    items.add(new HeaderItem(R.string.my_trips_header_manage_seats_and_bags));
                } else if (chooseSeatsIsOn) {
                    items.add(new HeaderItem(R.string.my_trips_header_manage_sets));
                } else if (chooseBagsIsOn) {
                    items.add(new HeaderItem(R.string.my_trips_header_manage_bags));
                }
                if (chooseSeatsIsOn) {
                    items.add(new ButtonItem
                                    (R.drawable.ic_seat,
                                            R.string.my_trip_details_choose_seats,
                                            R.id.flight_details_button_choose_seats));
                }
                if (chooseBagsIsOn) {
                    items.add(new ButtonItem(R.drawable.ic_bag_1,
                                            R.string.my_trip_details_choose_bags,
                                            R.id.flight_details_button_choose_bags));
                }
            }
        }
        return items;
    }

    /**
     * Returns bottom 'Change flight', 'Cancel Booking', etc buttons
     */
    @NonNull
    private List<FlightsDetailsItem> prepareExtraButtons() {
        // The manage header is always added, and so is the fare summary button at the end. Change
        // flight, cancel booking and change name appear only while a journey is unflown.
        boolean isUnflownJourney = TripListManager.hasUnflownJourney(bookFlight);
        List<FlightsDetailsItem> items = new ArrayList<>();

        items.add(new HeaderItem(R.string.my_trips_header_manage));

        if (isUnflownJourney) {

            // With the text-change toggle on, the change-flight button has no subtext; otherwise
            // it carries the fee and booking links built by prepareChangeFlightSubtext.
            if (featureToggles.isChangeFeesTextChangeEnabled()) {
                items.add(
                        new ButtonItem(
                                R.drawable.ic_rebranding_calendar,
                                R.string.my_trip_details_change_flight,
                                R.id.flight_details_button_change_flight
                        )
                );
            } else {
                items.add(
                        new ButtonItem(
                                R.drawable.ic_rebranding_calendar,
                                R.string.my_trip_details_change_flight,
                                R.id.flight_details_button_change_flight,
                                prepareChangeFlightSubtext()
                        )
                );
            }

            items.add(
                    new ButtonItem(
                            R.drawable.ic_rebranding_plane_none_teal,
                            R.string.my_trip_details_cancel_booking,
                            R.id.flight_details_button_cancel_booking
                    )
            );
            items.add(
                    new ButtonItem(R.drawable.ic_rebranding_passengers,
                            R.string.my_trip_details_change_name,
                            R.id.flight_details_button_change_name
                    )
            );
        }
        // Fare summary stays available even when every journey is flown.
        items.add(new ButtonItem(R.drawable.ic_rebranding_fare_summary,
                        R.string.my_trip_details_fare_summary,
                        R.id.flight_details_button_fare_receipt));
        return items;
    }

    /**
     * Builds the change-flight subtext from a string array with at least four entries. Entries 0
     * and 2 are plain text, and entries 1 and 3 become teal clickable links. Entry 2 is a format
     * string that receives the fee phrase.
     */
    private CharSequence prepareChangeFlightSubtext() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        String[] texts = getResources().getStringArray(R.array.my_trip_change_flight_subtext);

        // Indices are fixed, so the array resource must keep this four-part order.
        ssb.append(texts[0]);

        // Change fee link
        ClickableSpan changeFeeSpan = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                // The click is tracked before the change-fee page opens in a terms fragment.
                analytics.trackClickEvent(ClickEvent.CHANGE_FEE_LINK);
                startFragment(
                        TermsAndConditionsFragment.create(Constants.CHANGE_FEE_LINK,
                                R.string.my_trip_details_change_flight_modal_title, 0)
                );
            }
        };
        StringUtils.appendColoredSpan(
                ssb,
                texts[1],
                changeFeeSpan,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                getResources().getColor(R.color.palette_teal)
        );

        String changeFeeText;
        // No fee phrase is added until the background fetch has stored a fee. For example,
        // changeFee "$40" is placed into the from-pattern string, and that result fills entry 2's
        // placeholder.
        if (StringUtils.isBlank(changeFee)) {
            changeFeeText = "";
        } else {
            changeFeeText = getResources().getString(R.string.my_trip_details_change_fee_from_pattern,
                    changeFee);
        }
        // A blank fee still goes through String.format, so entry 2's placeholder is filled with an
        // empty string rather than left in the text.
        ssb.append(String.format(texts[2], changeFeeText));

        // Change booking link
        ClickableSpan changeBookingSpan = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                analytics.trackClickEvent(ClickEvent.CHANGE_FLIGHT_DETAILS_LINK);
                startFragment(
                        TermsAndConditionsFragment.create(
                                Constants.CHANGE_BOOKING_LINK, R.string.my_trip_details_change_booking_modal_title, 0)
                );
            }
        };
        // The second link opens the change-booking terms page with its own tracking event.
        StringUtils.appendColoredSpan(
                ssb,
                texts[3],
                changeBookingSpan,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                getResources().getColor(R.color.palette_teal)
        );

        return ssb;
    }

    @Override
    public int getScreenName() {
        // Returns 0 for the screen name instead of a string resource id.
        return 0;
    }

    private void sendFirebaseAnalytics() {
        // Requires a non-null first journey summary. getFareInfo is read below without its own
        // null check, so the fare info must be present whenever this guard passes.
        if (dashboardResponse != null && dashboardResponse.getFlightsSummary() != null &&
                dashboardResponse.getFlightsSummary().getJourneySummary() != null &&
                !dashboardResponse.getFlightsSummary().getJourneySummary().isEmpty() &&
                dashboardResponse.getFlightsSummary().getJourneySummary().get(0) != null) {
            final String originDropDownCode;
            final String destinationDropDownCode;
            final Date dateDeparture;
            final Date dateReturn;
            final PassengerNumbers passengersSearch;
            final List<JourneySummary> journeySummaries = dashboardResponse.getFlightsSummary().getJourneySummary();

            // Origin, destination and departure come only from the first journey summary.
            originDropDownCode = journeySummaries.get(0).getOriginCode();
            destinationDropDownCode = journeySummaries.get(0).getDestinationCode();
            dateDeparture = DateUtils.parseIsoDateTime(journeySummaries.get(0).getDepartureDate());
            passengersSearch = new PassengerNumbers(dashboardResponse.getFareInfo().getNoOfAdults(),
                    dashboardResponse.getFareInfo().getNoOfYoungAdults(),
                    dashboardResponse.getFareInfo().getNoOfChildren(),
                    dashboardResponse.getFareInfo().getNoOfInfants());
            String outboundFareType = journeySummaries.get(0).getFareType();
            String inboundFareType = null;
            // Defaults to one-way. A non-null second summary switches the trip to return and
            // supplies the return date and inbound fare type; a third summary is ignored.
            String tripType = TripType.ONEWAY.getCode();

            if (journeySummaries.size() > 1 && journeySummaries.get(1) != null) {
                inboundFareType = journeySummaries.get(1).getFareType();
                dateReturn = DateUtils.parseIsoDateTime(journeySummaries.get(1).getDepartureDate());
                tripType = TripType.RETURN.getCode();
            } else {
                dateReturn = null;
            }

            // This builder result is kept in the field as well as sent, because the seat and bag
            // flows reuse its passenger numbers.
            coreJourneyData = new CoreJourneyData.Builder(originDropDownCode, destinationDropDownCode,
                    dateDeparture, dateReturn, passengersSearch)
                    .pnr(dashboardResponse.getPnr())
                    .outboundFareType(outboundFareType)
                    .inboundFareType(inboundFareType)
                    .tripType(tripType)
                    .build();

            // The literal 2 is passed unchanged into the analytics event.
            analytics.trackEvent(AnalyticsEvents.TRIP_DETAILS_MNG, new ManageJourneyEvent(
                    coreJourneyData, bookFlight, 2));
        }
    }

    private void onButtonClicked(@IdRes final int viewId) {
        // Ids not listed here are ignored. Each case maps one button id from the item lists to its
        // action method.
        switch (viewId) {
            case R.id.flight_details_button_fare_receipt:
                fareReceiptAction();
                break;
            case R.id.flight_details_button_choose_seats:
                chooseSeatsAction();
                break;
            case R.id.flight_details_button_choose_bags:
                chooseBagsAction();
                break;
            case R.id.flight_details_button_change_flight:
                changeFlightAction();
                break;
            case R.id.flight_details_button_change_flight_on_web:
                changeFlightOnWebAction();
                break;
            case R.id.flight_details_button_cancel_booking:
                cancelBookingAction();
                break;
            case R.id.flight_details_button_change_name:
                changeNameAction();
                break;
        }
    }

    /**
     * Copies fare strings from the dashboard into bookFlight's numeric fields, and any string
     * PriceUtils cannot parse becomes 0. A category whose summary is null is skipped, so its
     * fields keep whatever bookFlight already held. The BookFlight passed in is changed in place.
     */
    private static void setPricesFromDashboard(DashboardResponse responseDashboard, BookFlight bookFlight) {
        if (responseDashboard != null
                && responseDashboard.getFareInfo() != null
                && responseDashboard.getFareInfo().getFare() != null
                && bookFlight != null) {
            final FareSummary fare = responseDashboard.getFareInfo().getFare();
            bookFlight.setAdminFee(PriceUtils.parseFloatOrZero(fare.getAdminFee()));
            if (fare.getAdultsFareSummary() != null) {
                bookFlight.setAdultFare(
                        PriceUtils.parseFloatOrZero(fare.getAdultsFareSummary().getDisplayFare()));
                bookFlight.setAdultTax(
                        PriceUtils.parseFloatOrZero(fare.getAdultsFareSummary().getDisplayTax()));
            }
            if (fare.getChildrenFareSummary() != null) {
                bookFlight.setChildFare(
                        PriceUtils.parseFloatOrZero(fare.getChildrenFareSummary().getDisplayFare()));
                bookFlight.setChildTax(
                        PriceUtils.parseFloatOrZero(fare.getChildrenFareSummary().getDisplayTax()));
            }
            if (fare.getInfantsFareSummary() != null) {
                bookFlight.setInfantFare(
                        PriceUtils.parseFloatOrZero(fare.getInfantsFareSummary().getDisplayFare()));
                bookFlight.setInfantTax(
                        PriceUtils.parseFloatOrZero(fare.getInfantsFareSummary().getDisplayTax()));
            }
        }
    }

    @Override
    public void startChangeFlightFragment(final CoreJourneyData _coreJourneyData, final BookerBarResponse data) {
        FlightsBundleCallback flightsBundleCallback = b -> {
            Bundle args = new Bundle();
            AirportLists airports = b.getParcelable("airports_list");
            // A single origin means the user cannot choose another, so the change screen is told
            // to disable that field.
            if (airports != null && airports.getOrigins().size() == 1) {
                args.putBoolean(DISABLED_ORIGIN, true);
            }
            args.putParcelable("airports_list", airports);
            args.putParcelable("bookerBarResponse", data);
            updateTripContacts(bookFlight, reservationBookFlight);
            bookFlight.setPassengerNumbers(_coreJourneyData.getPassengerNumbers());
            BundleValueCache.putBundleValue(args, "bookFlight", bookFlight);
            startFragment(new MyTripChangeFlightFragment(), args);
            analytics.trackEvent(AnalyticsEvents.FLIGHT_TO_CHANGE_MNG, new ChangeFlightEvent(
                    _coreJourneyData, bookFlight, 2));
        };

        // Starts loading the airport list; the callback above runs when that load succeeds.
        initChangeFlightPreparer(getActivity(), flightsBundleCallback);
    }

    @Override
    public void startSelectFlightFragment(Bundle args) {
        // Called by the presenter with the arguments it prepared for selecting a new flight.
        startFragment(new MyTripSelectFlightFragment(), args);
    }

    private void fareReceiptAction() {
        analytics.trackClickEvent(ClickEvent.FARE_SUMMARY_RECEIPT_BUTTON);
        // Prices are copied from the dashboard before the summary opens, so the summary receives a
        // bookFlight that holds the dashboard fares.
        setPricesFromDashboard(dashboardResponse, bookFlight);
        openDefaultTripSummaryScreen();
    }

    private void changeFlightAction() {
        analytics.trackClickEvent(ClickEvent.CHANGE_FLIGHT_BUTTON);
        // Counts as an e-ticket only when the dashboard and its flights summary are present and
        // report it.
        final boolean isETicket = dashboardResponse != null
                && dashboardResponse.getFlightsSummary() != null
                && dashboardResponse.getFlightsSummary().isEticket();
        // Multi-city bookings with both restriction toggles on always get the error dialog.
        // Otherwise the React flow is used when both React switches are on, a "change" link
        // exists, and the booking is an e-ticket. Every remaining case uses the native
        // select-flight sequence.
        if (bookFlight.isMultiCity() && Boolean.TRUE.equals(ConfigsProvider.getConfigs().getFeatureToggles().getEnableRestrictTripExtrasForMultiCity())
                && Boolean.TRUE.equals(ConfigsProvider.getConfigs().getFeatureToggles().getEnableMultiCityCheckin())) {
            showContactUsDialog(R.string.my_trips_change_flight_message_error, CHANGE_FLIGHT_UNAVAILABLE);

        } else if (ConfigsProvider.getConfigs().getFeatureToggles().isRNManageFlowEnabled() && FirebaseRemoteConfigWrapper.INSTANCE.isReactManageEnabled()
                && isChangeFlightAvailable(dashboardResponse) && isETicket) {
            final Intent reactIntent = new ReactRouter().getProperReactEntryFlowActivity(getContext());
            // If the router returns no intent, nothing happens and no fallback flow starts.
            if (reactIntent != null) {
                Bundle b = new Bundle();
                b.putString(PNR_ID_KEY, dashboardResponse.getPnr());
                reactIntent.putExtras(b);
                startActivity(reactIntent);
            }
        } else {
            // Without a timeout the sequence starts at offset 1 only when a "change" link exists,
            // and otherwise shows the unavailable dialog. After a timeout it always starts at
            // offset -1, whatever the links say.
            if (!isSessionTimedOut()) {
                if (isChangeFlightAvailable(dashboardResponse)) {
                    initSelectFlightPreparer(getActivity(), provideSequenceDoneListener(), 1);
                } else {
                    showContactUsDialog(R.string.my_trips_change_flight_message_text, CHANGE_FLIGHT_UNAVAILABLE);
                }
            } else {
                initSelectFlightPreparer(getActivity(), provideSequenceDoneListener(), -1);
            }
        }
    }

    private boolean isSessionTimedOut() {
        // Checks this fragment's own arguments, not the bundle read in onCreateView.
        return getArguments() != null && getArguments().containsKey(SESSION_TIMED_OUT_ARG);
    }

    private void cancelBookingAction() {
        analytics.trackClickEvent(ClickEvent.CANCEL_BOOKING_BUTTON);
        CancelBookingDialogFragment cancelBookingDialogFragment = new CancelBookingDialogFragment();
        // The cancel dialog is shown directly with no availability check.
        cancelBookingDialogFragment.show(getParentFragmentManager(), CANCEL_BOOKING_UNAVAILABLE);
    }

    private void changeNameAction() {
        analytics.trackClickEvent(ClickEvent.CHANGE_NAME_BUTTON);
        ContactUsDialogFragment contactUsDialogFragment = new ContactUsDialogFragment();
        // Changing a name is never done in-app; the dialog shows the change-name contact message.
        contactUsDialogFragment.setMessageId(R.string.my_trips_change_name_message_text)
                .show(getParentFragmentManager(), CHANGE_NAME_UNAVAILABLE);
    }

    private void openDefaultTripSummaryScreen() {
        Bundle b = new Bundle();

        BundleValueCache.putBundleValue(b, "bookFlight", bookFlight);
        // Passes along the dashboard parcel from the original arguments, not the field.
        // requireArguments throws if the fragment has no arguments.
        b.putParcelable("dashboardResponse",
                requireArguments().getParcelable("dashboardResponse"));
        this.startFragment(new MyTripsFareSummaryFragment(), b);
    }

    /**
     * Returns true at the first flights link whose code is exactly "change". This match is
     * case-sensitive, unlike the case-insensitive seat and bag link checks. Missing dashboard
     * parts give false.
     */
    private static boolean isChangeFlightAvailable(DashboardResponse dashboardResponse) {
        if (dashboardResponse != null && dashboardResponse.getLikeToDoInfo() != null
                && dashboardResponse.getLikeToDoInfo().getFlights() != null &&
                dashboardResponse.getLikeToDoInfo().getFlights().getFlightsLink() != null) {
            for (FlightsLink flightsLink : dashboardResponse
                    .getLikeToDoInfo().getFlights().getFlightsLink()) {
                if (flightsLink.getLinkCode().equals("change")) {
                    return true;
                }
            }
        }
        return false;
    }

    private FlightsBundleCallback provideSequenceDoneListener() {
        // Runs when the select-flight sequence finishes. With one journey summary, a flown
        // outbound shows an error and otherwise the presenter shows the dashboard. With two or
        // more summaries, only both legs flown shows the error; otherwise the presenter saves the
        // prepared arguments. The args bundle is used only in that last branch.
        return bundle -> {
            Bundle args = new Bundle();
            BookerBarResponse data = bundle.getParcelable("bookerBarResponse");
            args.putParcelable("bookerBarResponse", data);
            args.putParcelable("dashboardResponse", dashboardResponse);
            boolean outboundFlown = bundle.getBoolean("outboundFlown");
            args.putBoolean("outboundFlown", outboundFlown);
            boolean inboundFlown = bundle.getBoolean("inboundFlown");
            args.putBoolean("inboundFlown", inboundFlown);
            // Updating contacts here changes the shared bookFlight before it is cached in args.
            updateTripContacts(bookFlight, reservationBookFlight);
            BundleValueCache.putBundleValue(args, "bookFlight", bookFlight);
            // The journey summary list is read without null checks, so the dashboard must carry a
            // flights summary whenever this callback runs.
            if (dashboardResponse.getFlightsSummary().getJourneySummary().size() < 2) {
                if (outboundFlown) {
                    showMessage(R.string.flight_flown_error, -1);
                } else {
                    presenter.showDashboard(dashboardResponse, data);
                }
            } else {
                if (outboundFlown && inboundFlown) {
                    showMessage(R.string.flight_flown_error, -1);
                } else {
                    presenter.saveState(args);
                }
            }
        };
    }

    /**
     * Does nothing when there is no reservation booking. A reservation contact with country,
     * prefix and mobile number all non-blank is copied onto bfFromArgs as a new TripContact. A
     * missing or incomplete one instead makes bfFromArgs try to split its own mobile number.
     */
    private void updateTripContacts(@NonNull BookFlight bfFromArgs, @org.jetbrains.annotations.Nullable BookFlight bfFromReservation) {
        if (bfFromReservation != null) {
            TripContact contactFromReservation = bfFromReservation.getTripContact();
            if (contactFromReservation != null) {
                if (StringUtils.areNoneBlankOrNull(contactFromReservation.getCountry(),
                        contactFromReservation.getPrefix(), contactFromReservation.getMobileNumber())) {
                    bfFromArgs.setTripContact(new TripContact(contactFromReservation));
                } else {
                    updateTripContactFromPhoneNumber(bfFromArgs);
                }
            } else {
                updateTripContactFromPhoneNumber(bfFromArgs);
            }
        }
    }

    // Splits a "country prefix number" mobile number into the contact fields when country and prefix are missing
    private void updateTripContactFromPhoneNumber(@NonNull BookFlight bfFromArgs) {
        // Only when country and prefix are both blank and the number splits into exactly three
        // parts is the contact replaced, with a new TripContact holding only those three values.
        // For example, "X 12 345" becomes country X, prefix 12, number 345. Every other case sets
        // the local to null, and the existing contact is left unchanged.
        TripContact contactTripFlightResponse = bfFromArgs.getTripContact();
        if (contactTripFlightResponse != null) {
            String country = contactTripFlightResponse.getCountry();
            String countryCode = contactTripFlightResponse.getPrefix();
            String phoneNumber = contactTripFlightResponse.getMobileNumber();
            if (phoneNumber != null) {
                // Splits on runs of whitespace. A leading space yields an empty first element,
                // which changes the count of parts and so skips the split.
                String[] numberArrays = phoneNumber.split("\\s+");
                if (StringUtils.areAllBlank(country, countryCode) && numberArrays.length == 3) {
                    country = numberArrays[0];
                    countryCode = numberArrays[1];
                    phoneNumber = numberArrays[2];
                    if (StringUtils.areNoneBlankOrNull(country, countryCode, phoneNumber)) {
                        contactTripFlightResponse = new TripContact();
                        contactTripFlightResponse.setCountry(country);
                        contactTripFlightResponse.setPrefix(countryCode);
                        contactTripFlightResponse.setMobileNumber(phoneNumber);
                    } else {
                        contactTripFlightResponse = null;
                    }
                } else {
                    contactTripFlightResponse = null;
                }
            } else {
                contactTripFlightResponse = null;
            }
        }
        // Null here means "keep the current contact", not "clear it".
        if (contactTripFlightResponse != null) {
            bfFromArgs.setTripContact(contactTripFlightResponse);
        }
    }

    /**
     * The first call comes from onSuccess(mainOffset, null). The offset is then moved one step on
     * so that later callbacks continue from the next step. changeFlightAction passes 1 normally,
     * or -1 after a session timeout. Errors show the unavailable dialog only while isActive holds.
     */
    private void initSelectFlightPreparer(
            final FragmentActivity context,
            final FlightsBundleCallback callback,
            final int mainOffset
    ) {
        final BookerBarPreparator selectFlightPreparer = new BookerBarPreparator(context, dashboardResponse, callback);
        ServiceCall selectFlightsExecutor = selectFlightPreparer.onSuccess(mainOffset, null);
        selectFlightPreparer.setOffset(mainOffset + 1);
        InternetActionManager.getExisting()
                .executeWithPreparation(
                        selectFlightsExecutor,
                        selectFlightPreparer,
                        true,
                        error -> {
                            if (isActive()) {
                                showContactUsDialog(R.string.my_trips_change_flight_message_error, CHANGE_FLIGHT_UNAVAILABLE);
                            }
                        }
                );
    }

    private void initChangeFlightPreparer(final Context context, final FlightsBundleCallback callback) {
        // The airport-list preparer is built from the booking's origin and destination and the
        // first journey summary's departure date. The literal 3 is passed to the builder
        // unchanged.
        InternetActionManager.RetryPolicy changeFlightPreparer =
                new AirportListPreparers.AirportListPreparerBuilder
                        (context, 3,
                                dashboardResponse.getBookingReferenceInfo().getOrigin(),
                                dashboardResponse.getBookingReferenceInfo().getDestinationCode(),
                                callback
                        ).setDepartureDate(dashboardResponse
                                .getFlightsSummary()
                                .getJourneySummary()
                                .get(0)
                                .getDepartureDate())
                        .build();
        // onSuccess(-1, null) supplies the first service call, which execute then runs with the
        // same preparer handling later steps.
        ServiceCall changeFlightsExecutor = changeFlightPreparer
                .onSuccess(-1, null);
        InternetActionManager.getExisting().execute(changeFlightsExecutor, changeFlightPreparer);
    }

    private void showContactUsDialog(int messageId, String tag) {
        // Shared helper that shows the contact-us dialog with the given message and fragment tag.
        new ContactUsDialogFragment().setMessageId(messageId).show(getParentFragmentManager(), tag);
    }

    /**
     * Static accessors that the anonymous RetryPolicy classes in the seat and bag flows use to
     * reach this fragment's private state.
     */
    static AnalyticsTracker getAnalytics(MyTripDetailsFlightFragment myTripDetailsFlightFragment) {
        return myTripDetailsFlightFragment.analytics;
    }

    static BookFlight getReservationBookFlight(MyTripDetailsFlightFragment myTripDetailsFlightFragment) {
        return myTripDetailsFlightFragment.reservationBookFlight;
    }

    static CoreJourneyData getCoreJourneyData(MyTripDetailsFlightFragment myTripDetailsFlightFragment) {
        return myTripDetailsFlightFragment.coreJourneyData;
    }

    static BookFlight getBookFlight(MyTripDetailsFlightFragment myTripDetailsFlightFragment) {
        return myTripDetailsFlightFragment.bookFlight;
    }

    static DashboardResponse getDashboardResponse(MyTripDetailsFlightFragment myTripDetailsFlightFragment) {
        return myTripDetailsFlightFragment.dashboardResponse;
    }

    static boolean checkBagsAvailable(MyTripDetailsFlightFragment myTripDetailsFlightFragment, Datum bookingInfo) {
        return myTripDetailsFlightFragment.bagsSelectionAvailable(bookingInfo);
    }

    /**
     * Walks every row list and returns true at the first row whose type is exactly "bags". A null
     * booking info or null row list gives false. Each row's type is compared without a null check.
     */
    private boolean bagsSelectionAvailable(Datum bookingInfo) {
        if (bookingInfo != null
                && bookingInfo.getRows() != null) {
            Iterator<List<Row>> it = bookingInfo.getRows().iterator();
            while (it.hasNext()) {
                Iterator<Row> it2 = it.next().iterator();
                while (it2.hasNext()) {
                    if (it2.next().getType().equals("bags")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static boolean checkSeatsAvailable(MyTripDetailsFlightFragment myTripDetailsFlightFragment, Datum bookingInfo) {
        return myTripDetailsFlightFragment.seatSelectionAvailable(bookingInfo);
    }

    /**
     * True if any seat map display has air details reporting a seat available in its segment.
     * Missing or empty seat data gives false.
     */
    private boolean seatSelectionAvailable(Datum bookingInfo) {
        if (bookingInfo != null && bookingInfo.getSeatsData() != null
                && bookingInfo.getSeatsData().getSeatMapDisplay() != null
                && bookingInfo.getSeatsData().getSeatMapDisplay().size() > 0) {
            for (SeatMapDisplay smd : bookingInfo.getSeatsData().getSeatMapDisplay()) {
                if (smd.getAirDetails() != null
                        && smd.getAirDetails().getSeatAvailableInSegment()) {
                    return true;
                }
            }
        }
        return false;
    }

    static void updateContacts(MyTripDetailsFlightFragment myTripDetailsFlightFragment, BookFlight bookFlight, BookFlight bookFlight2) {
        myTripDetailsFlightFragment.updateTripContacts(bookFlight, bookFlight2);
    }


    /**
     * With no connection, the manager shows its no-internet message. Otherwise the terms fragment
     * opens the online change link with the modify title, both passed through the arguments.
     */
    private void changeFlightOnWebAction() {
        if (!InternetActionManager.getExisting().isInternetAvailable()) {
            InternetActionManager.getExisting().showNoInternetMessage(null);
        } else {
            Bundle args = new Bundle();
            args.putString("webLink", Constants.CHANGE_FLIGHT_LINK_ONLINE);
            args.putInt("title", R.string.my_trip_details_modify);
            this.startFragment(new TermsAndConditionsFragment(), args);
        }
    }

    /**
     * Multi-city bookings with both restriction toggles on get an error dialog. Otherwise a
     * RetryPolicy runs a step chain keyed by the action number: -1 dashboard, 0 dashboard data, 1
     * travel essentials, 2 store the essentials and fetch the trip summary, 3 decide. The request
     * is built from the dashboard's surname and PNR.
     */
    private void chooseSeatsAction() {
        analytics.trackClickEvent(ClickEvent.SELECT_SEATS_MNG_BUTTON);
        if (bookFlight.isMultiCity() && Boolean.TRUE.equals(ConfigsProvider.getConfigs().getFeatureToggles().getEnableRestrictTripExtrasForMultiCity())
                && Boolean.TRUE.equals(ConfigsProvider.getConfigs().getFeatureToggles().getEnableMultiCityCheckin())) {
            showContactUsDialog(R.string.my_trips_change_flight_message_error, CHANGE_SEATS_UNAVAILABLE);
        } else {
            final DashboardRequest dashboardRequest =
                    new DashboardRequest(dashboardResponse.getSurName(), dashboardResponse.getPnr());
            InternetActionManager.getExisting().execute(null, new InternetActionManager.RetryPolicy() {

                // Kept on the policy instance so the essentials received at step 2 are still there
                // at step 3.
                private Datum travelEssentials;

                @Override
                @org.jetbrains.annotations.Nullable
                public ServiceCall<?> onSuccess(final int action, @org.jetbrains.annotations.Nullable final Object response) {

                    DashboardRestService dashboardRestService = new DashboardRestService();
                    switch (action) {
                        case -1:
                            return dashboardRestService.getDashboard(dashboardRequest);
                        case 0:
                            return dashboardRestService.getDashboardData(dashboardRequest);
                        case 1:
                            return new MMBTravelEssentialsService().getMMBTravelEssentialsExecutor();
                        case 2:
                            // The step-1 response is cast to Datum, so that service must deliver a
                            // Datum here.
                            this.travelEssentials = (Datum) response;
                            return dashboardRestService.getTripSummary();
                        case 3:
                            // Seat selection opens only when some segment reports an available
                            // seat; otherwise a dialog offers the contact-us page.
                            if (checkSeatsAvailable(MyTripDetailsFlightFragment.this, this.travelEssentials)) {
                                Bundle args = new Bundle();
                                TripSummaryResponse model = null;
                                // The trip summary arrives either as the model itself or wrapped
                                // in an ApiResponse, which is unwrapped through getData.
                                if (response instanceof TripSummaryResponse) {
                                    model = (TripSummaryResponse) response;
                                } else {
                                    ApiResponse<TripSummaryResponse> r = (ApiResponse<TripSummaryResponse>) response;
                                    model = r.getData();
                                }
                                args.putParcelable("dashboardResponse", getDashboardResponse(MyTripDetailsFlightFragment.this));
                                args.putParcelable("tripSummary", ConverterUtilsKt.toTripSummary(model));
                                args.putInt("changeMode", 2);
                                // The seat screen gets a new BookFlight built from the fragment's
                                // one, with a new Passenger built from each passenger, not the
                                // field itself. Passenger numbers come from coreJourneyData, so
                                // sendFirebaseAnalytics must have assigned it.
                                BookFlight flightToLoad = new BookFlight(getBookFlight(MyTripDetailsFlightFragment.this));
                                List<Passenger> passengers = new ArrayList<>();
                                for (Passenger passenger : getBookFlight(MyTripDetailsFlightFragment.this).getPassengers()) {
                                    passengers.add(new Passenger(passenger));
                                }
                                flightToLoad.setPassengers(passengers);
                                flightToLoad.setPassengerNumbers(getCoreJourneyData(MyTripDetailsFlightFragment.this).getPassengerNumbers());
                                // The contact update is applied to the new BookFlight, not to the
                                // fragment's field.
                                updateContacts(MyTripDetailsFlightFragment.this, flightToLoad, getReservationBookFlight(MyTripDetailsFlightFragment.this));
                                BundleValueCache.putBundleValue(args, "bookFlight", flightToLoad);
                                BundleValueCache.putBundleValue(args, "coreJourneyData", getCoreJourneyData(MyTripDetailsFlightFragment.this));
                                flightToLoad.setTravelEssentials(this.travelEssentials);
                                startFragment(new ManageSeatsFragment(), args);
                            } else {
                                SeatSelectionNotAvailableDialogFragment dialogFragment = SeatSelectionNotAvailableDialogFragment.create
                                        (R.string.my_trip_details_unable_change_seats_title,
                                                R.string.my_trip_details_unable_change_seats_message);
                                // Choosing the dialog's button opens the contact-us terms page.
                                dialogFragment.setOnClickListener((dialog, pos) -> openContactUs(dialog, pos));
                                dialogFragment.showIfPossible(getChildFragmentManager());
                            }
                        // Step 3 has no break, so after either branch it falls through and returns
                        // null, like any step number not listed.
                        default:
                            return null;
                    }
                }

                private void openContactUs(DialogInterface dialog, int pos) {
                    TermsAndConditionsFragment ucFragment = TermsAndConditionsFragment.create(TermsConstants.CONTACT_US_URL,
                            R.string.setting_contact_aer_lingus, R.string.ContactUs);
                    startFragment(ucFragment);
                }

                @Override
                @org.jetbrains.annotations.Nullable
                public ServiceCall<?> onError(final int action, @org.jetbrains.annotations.Nullable final ServiceError response) {
                    // Errors on any step return null and show nothing to the user.
                    return null;
                }
            });
        }
    }


    /**
     * Same step chain as chooseSeatsAction, but with an internet check first and no multi-city
     * restriction. Step 3 checks for a "bags" row, builds bag holders from the essentials, and
     * opens the short-haul or long-haul bag screen. Errors on any step show the same dismissible
     * dialog.
     */
    private void chooseBagsAction() {
        final DashboardRequest dashboardRequest =
                new DashboardRequest(dashboardResponse.getSurName(), dashboardResponse.getPnr());
        // Without a connection, a plain dialog is shown and no service call starts.
        if (!InternetActionManager.getExisting().isInternetAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.no_internet_connection);
            builder.setPositiveButton(R.string.ok, (di, i) -> di.cancel());
            builder.create();
            builder.show();
        } else {
            InternetActionManager.getExisting().execute(null, new InternetActionManager.RetryPolicy() {

                private Datum travelEssentials;

                @Override
                @org.jetbrains.annotations.Nullable
                public ServiceCall<?> onSuccess(final int action, @org.jetbrains.annotations.Nullable final Object response) {

                    DashboardRestService dashboardRestService = new DashboardRestService();
                    switch (action) {
                        case -1:
                            return dashboardRestService.getDashboard(dashboardRequest);
                        case 0:
                            return dashboardRestService.getDashboardData(dashboardRequest);
                        case 1:
                            return new MMBTravelEssentialsService().getMMBTravelEssentialsExecutor();
                        case 2:
                            this.travelEssentials = (Datum) response;
                            return dashboardRestService.getTripSummary();
                        case 3:
                            if (checkBagsAvailable(MyTripDetailsFlightFragment.this, this.travelEssentials)) {
                                Bundle args = new Bundle();
                                TripSummaryResponse model = null;
                                if (response instanceof TripSummaryResponse) {
                                    model = (TripSummaryResponse) response;
                                } else {
                                    ApiResponse<TripSummaryResponse> r = (ApiResponse<TripSummaryResponse>) response;
                                    model = r.getData();
                                }
                                args.putParcelable("dashboardResponse", getDashboardResponse(MyTripDetailsFlightFragment.this));
                                args.putParcelable("tripSummary", ConverterUtilsKt.toTripSummary(model));
                                args.putInt("changeMode", 2);
                                BookFlight flightToLoad = new BookFlight(getBookFlight(MyTripDetailsFlightFragment.this));
                                List<Passenger> passengers = new ArrayList<>();
                                for (Passenger passenger : MyTripDetailsFlightFragment.getBookFlight(MyTripDetailsFlightFragment.this).getPassengers()) {
                                    passengers.add(new Passenger(passenger));
                                }
                                flightToLoad.setPassengers(passengers);
                                flightToLoad.setPassengerNumbers(getCoreJourneyData(MyTripDetailsFlightFragment.this).getPassengerNumbers());
                                updateContacts(MyTripDetailsFlightFragment.this, flightToLoad, getReservationBookFlight(MyTripDetailsFlightFragment.this));
                                // Bag holders are built from the travel essentials'
                                // bags-on-segments list, which step 2 stored.
                                flightToLoad.setBagItemHolders(new BagItemsLoader.BagItemsBuilder().buildHolders(this.travelEssentials.getBagsOnSegmentsList(), null));
                                BundleValueCache.putBundleValue(args, "bookFlight", flightToLoad);
                                BundleValueCache.putBundleValue(args, "coreJourneyData", getCoreJourneyData(MyTripDetailsFlightFragment.this));
                                flightToLoad.setTravelEssentials(this.travelEssentials);
                                // Long-haul bookings get their own bag screen; all others use the
                                // standard one.
                                if (!getBookFlight(MyTripDetailsFlightFragment.this).isLonghaul()) {
                                    startFragment(new ManageBagFragment(), args);
                                } else {
                                    startFragment(new ManageLHBagFragment(), args);
                                }
                            } else {
                                // Shown when the essentials contain no bag rows. Step 3 then falls
                                // through to return null.
                                AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                                builder.setMessage(R.string.my_trip_details_bags_unable_to_complete_request);
                                builder.setPositiveButton(R.string.dialog_dismiss, (dialog, pos) -> dialog.dismiss());
                                builder.create();
                                builder.show();
                            }
                        default:
                            return null;
                    }
                }

                @Override
                @org.jetbrains.annotations.Nullable
                public ServiceCall<?> onError(final int action, @org.jetbrains.annotations.Nullable final ServiceError response) {
                    // Every failed step gets the same message, and returning null adds no retry
                    // call.
                    AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                    builder.setMessage(R.string.my_trip_details_bags_unable_to_complete_request);
                    builder.setPositiveButton(R.string.dialog_dismiss, (dialog, pos) -> dialog.dismiss());
                    builder.create();
                    builder.show();
                    return null;
                }
            });
        }
    }
}
