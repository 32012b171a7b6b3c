/*
 * Shows the booking's flights as a selectable list so the user can pick which ones to change, then
 * sends them to the next change-flight screen. The fragment implements MyTripSelectFlightView, and
 * MyTripSelectFlightPresenter drives it. onCreate builds the presenter, onCreateView gives it the
 * arguments bundle, and the overridden view methods (initFromBundle, fillFlightList, updateButton,
 * continueAction) fill fields that later steps read. The Continue button stays disabled until the
 * list adapter reports a selection. continueAction turns that selection into a numeric change
 * type, and the type picks the destination screen.
 */
package com.ixtabex.trips.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.architecture.screen.calendar.view.ManageFlowCalendarFragment;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.ContinueButtonGuard;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.TripType;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ChangeFlightEvent;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.AirportLists;
import com.ixtabex.network.model.trips.BookerBarResponse;
import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.noservicedates.NoServiceDatesViewModel;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.adapter.AirJourneyAdapter;
import com.ixtabex.trips.model.CoreJourneyData;
import com.ixtabex.trips.preparator.AirportListPreparers;
import com.ixtabex.trips.presenter.MyTripSelectFlightPresenter;

import java.util.ArrayList;
import java.util.List;

import callback.FlightsBundleCallback;
import app.trips.contract.ReturnFlightContract;
import selectflight.MyTripSelectFlightView;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static constants.TermsConstants.CHANGE_FLIGHT_TERMS;
import static analytics.AnalyticsTracker.trackScreen;

public class MyTripSelectFlightFragment extends BaseIxtaBexFragment implements ReturnFlightContract.FlightSelectionListener,
        MyTripSelectFlightView {

    /**
     * Bundle keys read by initFromBundle. When true, they mark the first (outbound) or second
     * (inbound) journey as flown.
     */
    public static final String EXTRA_OUTBOUND_FLOWN = "outboundFlown";
    public static final String EXTRA_INBOUND_FLOWN = "inboundFlown";
    /**
     * Extra key set for MyTripChangeFlightFragment when the loaded airport list has exactly one
     * origin.
     */
    private static final String DISABLED_ORIGIN = "disableOrigin";

    private LinearLayout contentLayout;
    private DashboardResponse dashboardResponse;
    private boolean outboundFlown;
    private List<AirJourney> airJourneyList;
    protected ContinueComponent continueBtn;

    /**
     * Wraps continueBtn. It is created in initViews, and after that only updateButton enables it,
     * once at least one journey is selected.
     */
    protected ContinueButtonGuard enableContinueHandler;

    private MyTripSelectFlightPresenter presenter;
    private AirJourneyAdapter myTripSelectTripsAdapter;
    private LayoutInflater layoutInflater;
    private BookerBarResponse bookerBarResponse;
    private Button infoButton;
    private TextView changeFlightText;
    private View footer;
    private ConstraintLayout myTripsSelectFlightFeesLayout;
    private AnalyticsTracker analytics;
    private BookFlight bookFlight;

    @Override
    public int getScreenName() {
        return R.string.MNG_SelectFlightsToChange;
    }

    /**
     * Asks the activity-scoped NoServiceDatesViewModel to fetch the dates. Because the provider is
     * built on the activity, any fragment of that activity that asks for this ViewModel gets the
     * same instance.
     */
    @Override
    public void onNoServiceDatesCall(String origin, String destination) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        NoServiceDatesViewModel viewModel = viewModelProvider.get(NoServiceDatesViewModel.class);
        viewModel.getNoServicesDates(origin, destination);
    }

    private void addContent( View view ) {
        contentLayout.addView(view);
    }

    /**
     * Receives the footer view. It dereferences bookFlight and passes airJourneyList to the
     * presenter, so it must run after initFromBundle has set them. The fees layout always starts
     * hidden, and only showChangeFeeAlert reveals it.
     */
    private void initChangeFeesLayout(final View view ) {
        infoButton = view.findViewById(R.id.info_button_select_flight);
        infoButton.setVisibility(GONE);
        myTripsSelectFlightFeesLayout = view.findViewById(R.id.myTripsSelectFlightFeesLayout);
        myTripsSelectFlightFeesLayout.setVisibility(GONE);
        changeFlightText = view.findViewById(R.id.my_trip_change_fees_text);
        // LinkMovementMethod is what lets the ClickableSpan added in prepareChangeFlightSubtext
        // respond to taps.
        changeFlightText.setMovementMethod(LinkMovementMethod.getInstance());

        // With the fee-text feature on, the info button is hidden for return and one-way trips,
        // and only return trips ask the presenter for the change fee. With the feature off, the
        // button is shown for any trip type.
        if(ConfigsProvider.getInstance().getConfig().isChangeFeesTextChangeEnabled() &&
                bookFlight.getTripType().equals(TripType.RETURN)) {
            infoButton.setVisibility(GONE);
            presenter.loadChangeFee(bookFlight, airJourneyList);
        } else if(ConfigsProvider.getInstance().getConfig().isChangeFeesTextChangeEnabled() &&
                bookFlight.getTripType().equals(TripType.ONEWAY)){
            infoButton.setVisibility(GONE);
        } else {
            infoButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView because onCreateView calls presenter.restoreFromBundle,
        // which needs it to exist.
        presenter = new MyTripSelectFlightPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        getActionBarController().disableDrawer();
        getActionBarController().setTitle(getString(R.string.my_trips_select_flights));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackScreen(115, "Manage - Change Flight - Select Flight to Change");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Kept in a field because initViews inflates the footer with it.
        layoutInflater = inflater;
        final View view = inflater.inflate(R.layout.continue_button_with_content_layout, container, false);
        setHasOptionsMenu(true);
        analytics = AnalyticsTracker.from(getContext());
        initViews(view);
        Bundle extras;
        // Missing arguments become an empty bundle, so the presenter always receives a non-null
        // Bundle.
        if (getArguments() == null) {
            extras = new Bundle();
        } else {
            extras = getArguments();
        }
        presenter.restoreFromBundle(extras);
        // Starts disabled whatever the bundle held. Only updateButton turns it on.
        enableContinueHandler.setEnabled(false);
        initChangeFeesLayout(footer);
        return view;
    }

    /**
     * Builds an airport-list loader for the booking's origin and destination, dated from the first
     * journey summary's departure date. It runs the loader through the shared
     * InternetActionManager, and the supplied callback gets the result bundle.
     */
    private void initPreparer(Context context, FlightsBundleCallback callback) {
        AirportListPreparers.AirportListPreparerBuilder preparerBuilder = new AirportListPreparers.AirportListPreparerBuilder(context, 3,
                dashboardResponse.getBookingReferenceInfo().getOrigin(),
                dashboardResponse.getBookingReferenceInfo().getDestinationCode(), callback);
        preparerBuilder.setDepartureDate(dashboardResponse.getFlightsSummary().getJourneySummary().get(0)
                .getDepartureDate());
        InternetActionManager.RetryPolicy preparer = preparerBuilder.build();
        InternetActionManager manager = InternetActionManager.getExisting();

        manager.execute(preparer.onSuccess(-1, null), preparer);
    }

    private void initViews( View view ) {
        // Inflated without a parent, so its LayoutParams must be set explicitly below before the
        // adapter shows it as the list footer.
        footer = layoutInflater.inflate(R.layout.my_trip_select_flights_footer, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        // setMargins takes pixels, so the top gap is 48px with the fee-text feature on and 150px
        // otherwise.
        if(ConfigsProvider.getInstance().getConfig().isChangeFeesTextChangeEnabled()) {
            layoutParams.setMargins(0, 48, 0, 0);
        } else{
            layoutParams.setMargins(0, 150, 0, 0);
        }
        footer.setLayoutParams(layoutParams);
        contentLayout = (LinearLayout) view.findViewById(R.id.content);
        continueBtn = view.findViewById(R.id.base_titled_continue_button);
        continueBtn.setTotalVisibility(false);
        continueBtn.applyPositions(true, false, false);
        // The guard runs the submit only while enabled, so presenter.prepareJourneyData never runs
        // with nothing selected.
        enableContinueHandler = new ContinueButtonGuard(continueBtn, v -> presenter.prepareJourneyData(dashboardResponse, bookerBarResponse, outboundFlown));
        continueBtn.setContinueButtonText(getContinueTextResourceId());

        infoButton = footer.findViewById(R.id.info_button_select_flight);
        // Opens the change-flight terms screen and records the click first.
        infoButton.setOnClickListener(v -> {
            analytics.trackClickEvent(ClickEvent.CHANGE_FLIGHT_INFO_BUTTON);
            startFragment(TermsAndConditionsFragment.create(CHANGE_FLIGHT_TERMS, R.string.my_trip_details_change_flight_info,
                    R.string.MMB_ChangeFlights));
        });
    }

    /**
     * Reads the booking data from the bundle. The journey list and the RecyclerView are built only
     * when a booker-bar response is present; otherwise myTripSelectTripsAdapter stays null, which
     * updateButton and continueAction check for.
     */
    @Override
    public void initFromBundle(Bundle extras) {
        dashboardResponse = extras.getParcelable("dashboardResponse");
        bookerBarResponse = extras.getParcelable("bookerBarResponse");
        outboundFlown = extras.getBoolean(EXTRA_OUTBOUND_FLOWN, false);
        boolean inboundFlown = extras.getBoolean(EXTRA_INBOUND_FLOWN, false);

        if (bookerBarResponse != null) {
            airJourneyList = ConverterUtilsKt.toAirJourneys(bookerBarResponse.reservationFlightsSummary);
            // The size checks keep a short journey list safe. With a one-journey list, the inbound
            // flag is ignored.
            if (outboundFlown && !airJourneyList.isEmpty()) {
                airJourneyList.get(0).setFlown(true);
            }
            if (inboundFlown && airJourneyList.size() > 1) {
                airJourneyList.get(1).setFlown(true);
            }
            fillFlightList(getActivity());
        }

        // Set after fillFlightList, which does not use it. initChangeFeesLayout reads it later.
        bookFlight= BundleValueCache.getFromBundle(extras, "bookFlight", BookFlight.class);
    }

    @Override
    public void fillFlightList(Context context) {
        // Built in code and appended to the content layout by addContent, so each call adds
        // another list.
        RecyclerView recycler = new RecyclerView(context, null);
        recycler.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Bottom padding equal to the continue-button area, with clipToPadding off, lets the last
        // row and footer scroll clear of the button.
        recycler.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.green_btn_layout_height_with_margin));
        recycler.setClipToPadding(false);

        recycler.setItemAnimator(new DefaultItemAnimator() {

            private void endAnimation(RecyclerView list, RecyclerView.ViewHolder holder) {
                ((DefaultItemAnimator) list.getItemAnimator()).dispatchRemoveFinished(holder);
            }

            // A new row starts transparent and gets a move from y=0 to its own height. The fade
            // back to opaque comes from animateMove.
            @Override
            public boolean animateAdd(final RecyclerView.ViewHolder holder) {
                holder.itemView.setAlpha(0f);
                animateMove(holder, 0, 0, 0, holder.itemView.getHeight());
                return true;
            }

            // Passes zero offsets to the default change animation. It then sets alpha directly,
            // old view hidden and new view shown, so the swap is immediate.
            @Override
            public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft,
                                         int fromTop, int toLeft, int toTop) {
                super.animateChange(oldHolder, newHolder, 0, 0, 0, 0);
                if (oldHolder != null) {
                    ViewCompat.setAlpha(oldHolder.itemView, 0F);
                    oldHolder.itemView.setAlpha(0f);
                }
                newHolder.itemView.setAlpha(1f);
                ViewCompat.setAlpha(newHolder.itemView, 1F);
                return true;
            }

            // Runs the default move, then fades the row to full opacity with an overshoot
            // interpolator.
            @Override
            public boolean animateMove(final RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
                super.animateMove(holder, fromX, fromY, toX, toY);
                ViewCompat.animate(holder.itemView)
                        .setInterpolator(new OvershootInterpolator())
                        .alpha(1f);
                return true;
            }

            // Fades the row out. After the animator's remove duration, endAnimation dispatches
            // remove-finished, so RecyclerView learns the removal is done and can recycle the
            // holder.
            @Override
            public boolean animateRemove(final RecyclerView.ViewHolder holder) {
                ViewCompat.animate(holder.itemView).alpha(0f);
                holder.itemView.postDelayed(() -> endAnimation(recycler, holder), recycler.getItemAnimator().getRemoveDuration());
                return true;
            }
        });
        // The fragment listens for selection changes, and the shared footer goes below the journey
        // rows.
        myTripSelectTripsAdapter = new AirJourneyAdapter(context, airJourneyList);
        myTripSelectTripsAdapter.setSelectionListener(this);
        recycler.setAdapter(myTripSelectTripsAdapter);
        myTripSelectTripsAdapter.setFooterView(footer);
        addContent(recycler);
    }

    /**
     * Works out a change code. A null arrival date gives 2. With the adapter present, two
     * selections give 1, and one selection gives 3 for position 0 or 4 for another position.
     * Example: selected positions [1] give 4. A null adapter leaves 0.
     */
    @Override
    public void continueAction(CoreJourneyData coreJourneyData, ArrayList<String> noServiceDates) {
        final AnalyticsTracker analytics = AnalyticsTracker.from(getContext());

        int flightChange = 0;
        if (coreJourneyData.getArrivalDate() == null) {
            flightChange = 2;
        } else {
            if (myTripSelectTripsAdapter != null) {
                List<Integer> selectedPositions = myTripSelectTripsAdapter.getSelectedPositions();
                if (selectedPositions.size() == 2) {
                    flightChange = 1;
                } else {
                    flightChange = 0;
                    // Reads index 0, which needs at least one selection; the guard only lets
                    // Continue run once updateButton saw a non-empty list.
                    if (selectedPositions.get(flightChange) == 0) {
                        flightChange = 3;
                    } else {
                        flightChange = 4;
                    }
                }
            }
        }

        // A copy is made because the lambda below can capture only effectively final locals.
        final int finalFlightChange = flightChange;
        // Codes 1 and 2 need the airport list before MyTripChangeFlightFragment can open, so
        // navigation and the analytics event wait for the loader's callback. Other codes open the
        // calendar screen at once, with the no-service dates.
        if (flightChange == 1 || flightChange == 2) {
            FlightsBundleCallback callback = bundle -> {
                Bundle extras = new Bundle();
                AirportLists allAirports = bundle.getParcelable("airports_list");

                // With exactly one origin available, the next screen is told to disable origin
                // selection.
                if (allAirports != null && allAirports.getOrigins().size() == 1) {
                    extras.putBoolean(DISABLED_ORIGIN, true);
                }

                extras.putParcelable("airports_list", allAirports);
                extras.putParcelable("bookerBarResponse", bookerBarResponse);
                BundleValueCache.putBundleValue(extras, "bookFlight", bookFlight);
                startFragment(new MyTripChangeFlightFragment(), extras);

                analytics.trackEvent(AnalyticsEvents.FLIGHT_TO_CHANGE_MNG, new ChangeFlightEvent(coreJourneyData, this.bookFlight, finalFlightChange));
            };
            initPreparer(getActivity(), callback);
        } else {
            startFragment(ManageFlowCalendarFragment.Companion.newInstance(coreJourneyData, flightChange, bookFlight, noServiceDates));


            analytics.trackEvent(AnalyticsEvents.FLIGHT_TO_CHANGE_MNG, new ChangeFlightEvent(coreJourneyData, this.bookFlight, finalFlightChange));
        }
    }

    private int getContinueTextResourceId() {
        return R.string.continue_btn;
    }

    /**
     * Empty selection disables Continue and any selection enables it. It does nothing while no
     * adapter exists.
     */
    @Override
    public void updateButton() {
        if (myTripSelectTripsAdapter != null) {
            final boolean anySelected = !myTripSelectTripsAdapter.getSelectedPositions().isEmpty();
            enableContinueHandler.setEnabled(anySelected);
        }
    }

    /**
     * Builds the fee message from a four-entry string array. Entry 0 is used when the flight is
     * free of change fees or the fee is null or "0". Otherwise the text is entry 1 followed by
     * entry 2 formatted with the fee phrase. Entry 3 is always appended as a teal link to the
     * change-booking terms.
     */
    public void prepareChangeFlightSubtext(Boolean isChangeFreeFlight, String changeFee){
        SpannableStringBuilder changeFlightSubtext = new SpannableStringBuilder();
        String[] changeFlightStrings = getResources().getStringArray(R.array.my_trip_change_flight_subtext_refactor);
        if(Boolean.TRUE.equals(isChangeFreeFlight) ||(changeFee == null || changeFee.equals("0"))){
            changeFlightSubtext.append(changeFlightStrings[0]);
        }else{
            changeFlightSubtext.append(changeFlightStrings[1]);
            // A blank fee yields an empty phrase, so nothing is inserted and the bold span below
            // is empty.
            String changeFeeAmount = StringUtils.isBlank(changeFee) ? "" : getResources().getString(R.string.my_trip_details_change_fee_from_pattern_Refactored, changeFee);
            changeFlightSubtext.append(String.format(changeFlightStrings[2], changeFeeAmount));
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            // Bold covers the fee phrase's length starting right after entry 1. Example: entry 1
            // of 12 chars and a 9-char phrase give a span of 12 to 21. That marks the phrase only
            // when entry 2 begins with its placeholder.
            changeFlightSubtext.setSpan(span, changeFlightStrings[1].length(), changeFlightStrings[1].length()+changeFeeAmount.length(), 0);
        }
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                analytics.trackClickEvent(ClickEvent.CHANGE_FEE_LINK);
                startFragment(TermsAndConditionsFragment.create(Constants.CHANGE_BOOKING_LINK, R.string.my_trip_details_change_flight_modal_title, 0));
            }
        };
        StringUtils.appendColoredSpan(changeFlightSubtext, changeFlightStrings[3], clickableSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, getResources().getColor(R.color.palette_teal));
        showChangeFeeAlert(changeFlightSubtext);
    }

    /**
     * Needs initChangeFeesLayout to have looked up both views first.
     */
    public void showChangeFeeAlert(CharSequence changeFeeText){
        changeFlightText.setText(changeFeeText);
        myTripsSelectFlightFeesLayout.setVisibility(VISIBLE);
    }
}
