/*
 * Drives the screen for choosing the flight of one bound of a search: a horizontal bar of flex
 * days on top, and below it a list of journeys whose fares can be selected, with a presenter of
 * type P doing the loading. The fragment holds the shared search state, which is the start date
 * per bound, the trip info per bound and the flights picked so far, and exposes it through the
 * contract's getters. Tapping a day rewrites the start dates, clears the fare chosen for this
 * bound and asks the presenter to search again. Results come back through the flex and fixed
 * result callbacks, which refill the adapters or show the empty and error views. Subclasses supply
 * the presenter, read their arguments in initParams, pick default fares and handle moving to the
 * next bound.
 */
package com.ixtabex.core.view.base.ei;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.contract.FlexSearchContract;
import com.ixtabex.core.listener.DebouncedClickListener;
import com.ixtabex.core.model.FlexDayItem;
import com.ixtabex.core.model.FlexResponse;
import com.ixtabex.core.model.FlightFareInfo;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripInfo;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.DividerSpacingDecoration;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.TripType2;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.view.FareBenefitsCMSFragment;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.CenterLinearLayoutManager;
import com.ixtabex.core.view.custom.view.SearchFlightSmarterNoFlightView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.RequestFactory;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.FlightInvisibilityEvent;
import com.ixtabex.network.model.ViewInvisibilityEvent;
import com.ixtabex.search.adapter.FlexDayAdapter;
import com.ixtabex.search.adapter.JourneyInfoAdapter;
import com.ixtabex.search.callback.FragmentResultCallback;
import com.ixtabex.search.helper.InfoToggleListener;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.shopping.model.fixed.LegMessage;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseEIFlightFragment<P extends FlexSearchContract.FlexSearchPresenter> extends BaseIxtaBexFragment
        implements FlexSearchContract.FlexSearchView, FlexDayAdapter.FlexDayPagingState, SearchFlightSmarterNoFlightView.Listener {

    protected AnalyticsTracker analytics;

    /**
     * Holds the views of the single-date panel: the date label and the previous and next day
     * arrows that step the search date through the presenter.
     */
    public static class EmptyFlexSearchViewHolder {
        public View rootView, leftArrow, rightArrow;
        public TextView dateView;

        private EmptyFlexSearchViewHolder(View view) {
            rootView = view;
            dateView = (TextView) view.findViewById(R.id.flexi_search_empty_date);
            leftArrow = view.findViewById(R.id.flexi_search_empty_left);
            rightArrow = view.findViewById(R.id.flexi_search_empty_right);
        }
    }

    /**
     * Key prefix for writing selected flights into a Bundle; each item is stored under this prefix
     * plus "Item" plus its index.
     */
    protected static final String AIR_JOURNEYS_LIST = "airJourneysList";
    protected FlexDayAdapter flexBarRecyclerAdapter;
    protected RecyclerView flexBarRecyclerView;
    protected FlexResponse flexResponse;

    protected P presenter;

    /**
     * Fixed params
     */
    protected PassengerNumbers passengerNumbers;
    protected String from;
    protected String to;
    protected String fromCode;
    protected String toCode;
    protected String lastValidDate;
    protected FragmentResultCallback callback;
    protected List<FlexDayItem> flexDayItems;
    protected FlexDayItem flexDayItem;
    protected View compareFareTypes;
    protected SearchFlightSmarterNoFlightView emptySmarterView;
    protected EmptyFlexSearchViewHolder emptyFlexSearchViewHolder;
    protected RecyclerView recyclerView;

    protected JourneyInfoAdapter journeyInfoAdapter;
    /**
     * Set while a selection or a date change is being processed so fare taps are refused; cleared
     * again by onResume, the result callbacks and checkArrivalInboundTime.
     */
    protected boolean fareSelectionBlocked;
    /**
     * Time in milliseconds of the last flight selection, used with a 500 ms window to refuse rapid
     * repeat taps.
     */
    protected long lastFareTypeSelectionTimestamp;
    protected boolean dateChanged;
    protected String fareType;
    protected String fareCategory;
    /**
     * Start date per bound as ISO date strings: index 0 is the departure date and index 1, when
     * present, the return date.
     */
    protected List<String> startDates;

    /**
     * Flights picked per bound, where index i holds the choice for bound i; entries at or after
     * the current bound are replaced on each new selection.
     */
    protected List<JourneyInfo> selectedFlights = new ArrayList<>();
    /**
     * Bound this fragment shows and the index into startDates, tripInfoList and selectedFlights; 0
     * is the first bound, and any value above 0 makes back navigation intercepted.
     */
    protected int boundIndex = 0;
    protected List<TripInfo> tripInfoList;

    /**
     * Subscribed to the EventBus between onResume and onDestroyView; it hides the view it was
     * given when a FlightInvisibilityEvent is posted.
     */
    protected FlightInvisibilityListener invisibilityListener = new FlightInvisibilityListener();

    /**
     * Static nested class, so it holds no reference to the fragment, only the view set through
     * setView.
     */
    private static class FlightInvisibilityListener {

        private View view;

        static void setView(FlightInvisibilityListener listener, View view) {
            listener.view = view;
        }

        @Subscribe
        public void onEvent(final FlightInvisibilityEvent flightInvisibilityEvent) {
            if (view != null) view.setVisibility(View.GONE);
        }
    }

    protected final BookFlight bookFlight = new BookFlight();

    /**
     * Returns the currency of the first fare of the first journey that has a non-empty fare list;
     * null when the list is null or no journey has fares.
     */
    public static String getCurrencyCode(List<JourneyInfo> selectedFlights) {
        if (selectedFlights != null) {
            for (JourneyInfo journeyInfo : selectedFlights) {
                if (journeyInfo.getFareInfoList() != null
                        && !journeyInfo.getFareInfoList().isEmpty()) {
                    return journeyInfo.getFareInfoList().get(0).getCurrency();
                }
            }
        }
        return null;
    }

    @Override
    public boolean isBackIntercepted() {
        // Only the first bound lets back navigation pass through; later bounds report it as
        // intercepted.
        return boundIndex > 0;
    }

    @NonNull
    private FlexDayItem getDefaultFlexDayItem() {
        FlexDayItem flexDayItem;
        try {
            flexDayItem = flexBarRecyclerAdapter
                    .getItem(flexBarRecyclerAdapter
                            .getListPosition(flexBarRecyclerAdapter.getSelectedPosition()));
        } catch (Exception e) {
            flexDayItem = new FlexDayItem();
            flexDayItem.setNoFlights(true);
        }
        return flexDayItem;
    }

    /**
     * Converts an ISO date string into the display format. If parsing fails the exception is
     * logged and the input comes back unchanged.
     */
    protected static String getUIFlexDate(String flexDate) {
        try {
            Date date = DateUtils.getFormats().getIsoDateFormat().parse(flexDate);
            flexDate = DateUtils.getFormats().getDisplayFormat().format(date);
        } catch (ParseException e) {
            LogUtils2.logException(e);
        }
        return flexDate;
    }

    /**
     * True when any fare of any journey has a non-null discount above 0. Journeys with a null or
     * empty fare list are skipped, and a null or empty list gives false.
     */
    private boolean hasFareDiscount(List<JourneyInfo> fares) {
        if (fares == null || fares.isEmpty()) {
            return false;
        }
        for (JourneyInfo climateTrack : fares) {
            if (climateTrack.getFareInfoList() == null || climateTrack.getFareInfoList().isEmpty()) {
                continue;
            }
            for (FlightFareInfo flightFareInfo : climateTrack.getFareInfoList()) {
                if (flightFareInfo.getDiscount() != null && flightFareInfo.getDiscount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Init
     */

    @Override
    public abstract void initParams(@NonNull Bundle arguments);

    /**
     * Reverses writeSelectedFlightsFromBundle: it reads the stored count and then each indexed
     * item. A missing count reads as 0, which gives an empty list.
     */
    public static List<JourneyInfo> readSelectedFlightsFromBundle(Bundle bundle) {
        final int size = bundle.getInt("airJourneysListSize");
        List<JourneyInfo> list = new ArrayList<>();
        for (int i = 0; i < size; i++)
            list.add(bundle.<JourneyInfo>getParcelable(AIR_JOURNEYS_LIST + "Item" + i));
        return list;
    }

    /**
     * Truncates the list to its first boundIndex entries by removing at that index repeatedly; for
     * example, size 3 and boundIndex 1 removes two items and leaves one. When boundIndex is at or
     * past the size, the count is 0 or negative and nothing is removed.
     */
    private static void removeAllItemsFromPosition(List<?> tripInfoList, int boundIndex) {
        int size = tripInfoList.size() - boundIndex;
        for (int i = 0; i < size; i++) {
            tripInfoList.remove(boundIndex);
        }
    }



    /**
     * Stores the count first and then each item under its indexed key. A null list is written as
     * count 0, so reading it back gives an empty list rather than null.
     */
    protected static void writeSelectedFlightsFromBundle(Bundle bundle, List<JourneyInfo> list) {
        bundle.putInt("airJourneysListSize", list == null ? 0 : list.size());
        if (list != null)
            for (int i = 0; i < list.size(); i++)
                bundle.putParcelable(AIR_JOURNEYS_LIST + "Item" + i,
                        list.get(i));
    }




    /**
     * Builds both lists and their adapters. The presenter, fromCode and toCode must already be
     * set, because the airport fee panel is passed to the presenter with the origin code of the
     * current bound.
     */
    protected void initViews(final View v) {

        flexBarRecyclerView = (RecyclerView) v.findViewById(R.id.search_flight_flex_bar);
        // A horizontal layout manager that keeps the selected day centred; with animations off and
        // paging touch slop, day changes redraw without item animation.
        flexBarRecyclerView.setLayoutManager(new CenterLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        flexBarRecyclerView.setItemAnimator(null);
        flexBarRecyclerAdapter = new FlexDayAdapter(this);
        flexBarRecyclerView.setAdapter(flexBarRecyclerAdapter);
        flexBarRecyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING);

        // Header for the journey adapter, inflated without a parent and given the special offer
        // message; the adapter receives it together with the empty-results view.
        final View emptyHeaderView = getLayoutInflater().inflate(R.layout.special_offer_banner_layout, null);
        final TextView title = (TextView) emptyHeaderView.findViewById(R.id.special_offer_banner_message);
        title.setText(R.string.search_flight_special_offer_message);

        emptySmarterView = (SearchFlightSmarterNoFlightView) v.findViewById(R.id.search_flight_smarter_empty);

        // The parent of the compare button is kept so the whole row can be hidden when there are
        // no journeys.
        compareFareTypes = (View) v.findViewById(R.id.search_flight_compare_fare_types)
                .getParent();

        final View airportFeeLayout = v.findViewById(R.id.airport_fee_layout);

        String code = boundIndex == 0 ? fromCode : toCode;
        presenter.onFlexDateClicked(code, airportFeeLayout);

        final TextView infoTitle = (TextView) airportFeeLayout.findViewById(R.id.info_bar_title);
        infoTitle.setText(getString(R.string.knock_airport_fee_title));
        final TextView infoText = (TextView) airportFeeLayout.findViewById(R.id.info_bar_message);
        infoText.setText(getString(R.string.knock_airport_fee_msg));
        // Tapping the info bar toggles its title and message through InfoToggleListener.
        airportFeeLayout.setOnClickListener(new InfoToggleListener(infoTitle, infoText));

        initFlexlessPriceView(v);

        journeyInfoAdapter = new JourneyInfoAdapter(emptySmarterView, emptyHeaderView);

        recyclerView = (RecyclerView) v.findViewById(R.id.search_flight_flights_list);
        recyclerView.addItemDecoration(
                new DividerSpacingDecoration(R.dimen.activity_horizontal_margin));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(journeyInfoAdapter);
        recyclerView.setItemAnimator(null);
    }

    /**
     * Shows the single-date panel with the current search date. The arrows ask the presenter for
     * the previous or next day only when the network is available, and otherwise show the
     * no-internet message.
     */
    protected void initFlexlessPriceView(final View v) {

        final View flexLayout = v.findViewById(R.id.search_flight_empty_flex_layout);
        flexLayout.setVisibility(View.VISIBLE);
        emptyFlexSearchViewHolder = new EmptyFlexSearchViewHolder(flexLayout);
        // getCurrentSearchDate parses startDates at boundIndex, so initParams must have filled
        // startDates before this runs.
        Date currentSearchDate = getCurrentSearchDate();
        emptyFlexSearchViewHolder.dateView.setText(DateUtils.getFormats().getShortDateFormat().format(currentSearchDate));

        emptyFlexSearchViewHolder.leftArrow.setOnClickListener(view -> {
            if (InternetActionManager.getExisting().isInternetAvailable()) {
                presenter.onPreviousDayClicked();
            } else {
                InternetActionManager.getExisting().showNoInternetMessage(null);
            }
        });

        emptyFlexSearchViewHolder.rightArrow.setOnClickListener(view -> {
            if (InternetActionManager.getExisting().isInternetAvailable()) {
                presenter.onNextDayClicked();
            } else {
                InternetActionManager.getExisting().showNoInternetMessage(null);
            }
        });
    }

    /**
     * Wires clicks and paging and must run after initViews, because it uses the views and adapters
     * created there.
     */
    protected void initEvents() {
        // Debounced, so repeated taps on the compare button open the benefits screen only once.
        View.OnClickListener compareDebouncedClickListener = new DebouncedClickListener(view -> onCompareFareButtonClicked());
        compareFareTypes.findViewById(R.id.search_flight_compare_fare_types)
                .setOnClickListener(compareDebouncedClickListener);
        journeyInfoAdapter.setOnFlightClickListener(new JourneyInfoAdapter.FlightClickListener() {
            private final static long SELECTION_DELAY_MS = 500;


            @Override
            public boolean isFareSelectable(JourneyInfo journeyInfo, FlightFareInfo fareInfo) {
                long currentTimestamp = Calendar.getInstance().getTimeInMillis();
                return !fareSelectionBlocked && (currentTimestamp - lastFareTypeSelectionTimestamp) > SELECTION_DELAY_MS;
            }

            @Override
            public void onFlightSelected(JourneyInfo journeyInfo) {
                // Blocks further picks until a result or failure callback clears the flag, records
                // the time, stores the flight for this bound, drops conflicting fare selections
                // and starts the presenter's search.
                fareSelectionBlocked = true;
                lastFareTypeSelectionTimestamp = Calendar.getInstance().getTimeInMillis();
                setJourneyInfoInSelectedFlightList(journeyInfo);
                validateFlightsSelection();
                presenter.onSearchStarted();
            }
        });

        flexBarRecyclerAdapter.setActionListener(this::onFlexDayItemClicked);
        // Posted so the scroll listener is added only after the first layout pass, and the initial
        // positioning does not start paging.
        flexBarRecyclerView.post(() -> {
            flexBarRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dX, int dY) {
                    // RecyclerView also reports zero deltas after a layout pass; these are ignored
                    // so only real scrolling loads more days.
                    if (dX == 0 && dY == 0) {
                        return;
                    }
                    int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Reaching the first visible item loads earlier days, and reaching the last
                    // loads later ones; each happens only if the presenter allows it and no load
                    // in that direction is already running.
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                        if (isLeftAvailable() && !isLeftLoading()) {
                            presenter.loadEarlierDays();
                        }
                    } else if (last == flexBarRecyclerAdapter.getItemCount() - 1) {
                        if (isRightAvailable() && !isRightLoading()) {
                            presenter.loadLaterDays();
                        }
                    }
                }
            });
        });
        // When setCallback was not called, the target fragment is used as the result callback if
        // it implements FragmentResultCallback.
        if (callback == null && getTargetFragment() instanceof FragmentResultCallback) {
            callback = (FragmentResultCallback) getTargetFragment();
        }
    }

    /**
     * Override methods
     */
    @Override
    public int getScreenName() {
        return 0;
    }

    /**
     * Analytics is sent before the connectivity check, so taps made while offline are counted too.
     * The benefits screen gets longHaul=true when any flight of the current bound is long haul.
     */
    protected void onCompareFareButtonClicked() {
        sendClickEventAnalytics();
        boolean isLonghaul = false;

        if (tripInfoList.get(boundIndex) != null) {
            for (JourneyInfo f : tripInfoList.get(boundIndex).getFlightList()) isLonghaul |= f.isLonghaul();
        }
        if (!InternetActionManager.getExisting().isInternetAvailable()) {
            InternetActionManager.getExisting().showNoInternetMessage(null);
            return;
        }
        FareBenefitsCMSFragment fg = new FareBenefitsCMSFragment();
        Bundle extras = new Bundle();
        fg.setArguments(extras);
        extras.putBoolean("longHaul", isLonghaul);
        startFragment(fg, extras);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // boundIndex comes from the arguments, defaulting to 0 when the key is absent, and is set
        // before the rest of creation runs.
        if (getArguments() != null)
            boundIndex = getArguments().getInt("boundIndex");
        super.onCreate(savedInstanceState);
        analytics = AnalyticsTracker.from(requireContext());
        if (getActivity() instanceof BaseIxtaBexActivity) {
            ((BaseIxtaBexActivity) getActivity()).registerSessionListener();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initParams runs before initViews because the views read the parsed codes and dates. A
        // FlexResponse already set by initParams is shown right away, and its leg messages are
        // kept for the empty view.
        setHasOptionsMenu(true);
        boolean isDeepLink = false;

        if (getArguments() != null) {
            initParams(getArguments());
            isDeepLink = shouldOpenDeeplink(getArguments());
        }

        View v = inflater.inflate(R.layout.search_flight_layout, container, false);
        initViews(v);

        presenter.onAttach(requireActivity());

        if (flexResponse != null) {
            presenter.setFlexResults(flexResponse);
            onFlexResultSuccess(flexResponse);
            if (flexResponse.getInboundLegMessage() != null)
                inboundLegMessage = flexResponse.getInboundLegMessage();
            if (flexResponse.getOutboundLegMessage() != null)
                outboundLegMessage = flexResponse.getOutboundLegMessage();
        }

        // The flex dates load at once for a deep link and after 100 ms otherwise; initEvents runs
        // only after the view is inflated and initialised.
        v.postDelayed(() -> presenter.onFlexDatesChanged(), isDeepLink ? 0 : 100);
        initEvents();
        return v;
    }

    /**
     * Default is no deep link; subclasses override this to load the flex dates without the delay.
     */
    public boolean shouldOpenDeeplink(@NonNull Bundle arguments) {
        return false;
    }

    @Subscribe
    @Override
    public void onEvent(final ViewInvisibilityEvent viewInvisibilityEvent) {
        // After the handler unregisters, focus is blocked for every descendant of the root view so
        // the hidden screen no longer takes input.
        unRegistrationHandler();
        View view = getView();
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any block left over from before the pause, so fares can be selected again when
        // the screen returns.
        fareSelectionBlocked = false;
        getActionBarController().disableDrawer();
        setAirportsHeader();
        scrollToInitialInFlexPosition();
        // The listener is registered once per view, bound to it, and released in onDestroyView.
        if (!EventBus.getDefault().isRegistered(invisibilityListener)) {
            // The view is bound before registering, so an event delivered right away already has a
            // view to hide.
            FlightInvisibilityListener.setView(invisibilityListener, getView());
            EventBus.getDefault().register(invisibilityListener);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(invisibilityListener)) {
            EventBus.getDefault().unregister(invisibilityListener);
        }
        // The view reference is cleared after unregistering so the listener no longer holds the
        // destroyed view hierarchy.
        FlightInvisibilityListener.setView(invisibilityListener, null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is attached again on every start, to pair with onStop, which releases it.
        presenter.onAttach(requireActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Keeps at most one selected fare in the current bound: every other flight that has one is
     * cleared. On the first bound of a two-bound trip that did not come from a deep link, a
     * selected fare also clears all fares selected on the second bound.
     */
    protected void validateFlightsSelection() {
        if (selectedFlights.size() <= boundIndex) {
            return;
        }
        final JourneyInfo selectedFlight = selectedFlights.get(boundIndex);
        // tripInfoList must have an entry for boundIndex here; a null flight list ends the check.
        List<JourneyInfo> flightList = tripInfoList.get(boundIndex).getFlightList();

        if (flightList == null) return;

        for (JourneyInfo flightInfo : flightList) {
            if (flightInfo.getSelectedFare() != null) {
                if (!selectedFlight.equals(flightInfo)) {
                    flightInfo.setSelectedFare(null);
                }
            }
            if (flightInfo.getSelectedFare() != null && boundIndex == 0 && tripInfoList.size() == 2
                    && (getArguments() == null || !getArguments().getBoolean("fromDeepLink", false)))
                if (tripInfoList.get(1).getFlightList() != null) {
                    for (JourneyInfo otherFlight : tripInfoList.get(1).getFlightList()) {
                        if (otherFlight.getSelectedFare() != null)
                            otherFlight.setSelectedFare(null);
                    }
                }
        }
    }

    /**
     * Replaces the choice for this bound and drops any later ones; for example, [A, B, C] with
     * boundIndex 1 and journey X becomes [A, X].
     */
    public void setJourneyInfoInSelectedFlightList(JourneyInfo journeyInfo) {
        removeAllItemsFromPosition(selectedFlights, boundIndex);
        selectedFlights.add(journeyInfo);
    }

    @Override
    public void setCurrentSearchDate(@NonNull String currentSearchDate) {
        // Only when a return date exists and is not the literal "null": on the first bound a new
        // date on a different day from the return date is also written as the return date, and on
        // the second bound a new date on the same day as the departure date is written there.
        // Either case records it as lastValidDate before the current bound's entry is set.
        if (startDates.size() > 1 && startDates.get(1) != null && !"null".equalsIgnoreCase(startDates.get(1))) {
            if ((boundIndex == 0 && DateUtils.isDifferentDay(DateUtils.parseShortServiceDate(currentSearchDate),
                    DateUtils.parseShortServiceDate(getReturnDate())))
                    || (boundIndex == 1 && !DateUtils.isDifferentDay(DateUtils.parseShortServiceDate(getDepartDate()),
                    DateUtils.parseShortServiceDate(currentSearchDate)))) {
                lastValidDate = currentSearchDate;
                startDates.set(1, currentSearchDate);
            }
        }
        startDates.set(boundIndex, currentSearchDate);
    }

    @Override
    public List<TripInfo> getTripInfoList() {
        return tripInfoList;
    }

    @Override
    @NonNull
    public List<String> getStartDates() {
        return startDates;
    }

    @Override
    @NonNull
    public List<JourneyInfo> getSelectedFlights() {
        return selectedFlights;
    }

    @Override
    public Date getCurrentSearchDate() {
        // Returns null when the stored date cannot be parsed; the exception is only logged.
        Date currentSearchDate = null;
        try {
            currentSearchDate = DateUtils.getFormats().getIsoDateFormat().parse(startDates.get(boundIndex));
        } catch (ParseException e) {
            LogUtils2.logException(e);
        }

        return currentSearchDate;
    }

    @Override
    public String getDepartDate() {
        return !startDates.isEmpty() ? startDates.get(0) : null;
    }

    @Override
    public String getReturnDate() {
        return startDates.size() > 1 ? startDates.get(1) : null;
    }

    @Override
    public int getBoundIndex() {
        return boundIndex;
    }

    @Override
    public boolean canShiftFixedDate() {
        return true;
    }

    @Override
    public boolean checkArrivalInboundTime() {
        // Unblocks fare selection and then checks the order of the picks. With no pick it returns
        // false, and with one it returns true. With two or more it returns true only when the
        // first pick arrives before the second departs, and any exception in that comparison gives
        // false.
        fareSelectionBlocked = false;
        if (selectedFlights.isEmpty()) return false;
        if (selectedFlights.size() > 1) {
            JourneyInfo inbound = this.selectedFlights.get(0);
            JourneyInfo outbound = this.selectedFlights.get(1);
            try {
                if (inbound.getArrivalDate().compareTo(outbound.getDepartDate()) < 0) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception ignored) {
            }
            return false;
        }
        return true;
    }

    @Override
    public int checkSelection(@NonNull List<JourneyInfo> fixedTravelInfo) {
        // Index of the first journey with a selected fare, or -1 when there is none.
        for (int i = 0; i < fixedTravelInfo.size(); i++) {
            FlightFareInfo fareInfo = fixedTravelInfo.get(i).getSelectedFare();
            if (fareInfo != null) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSelectionErrorMsg() {
        return R.string.search_flight_time_error_message;
    }

    @Override
    public void updateAllFixedInfo(@NonNull final List<TripInfo> tripInfo) {
        // Reflects only the last matching pair checked, not every match, and decides below whether
        // the list scrolls back to the top.
        boolean isFareIdSetupSuccess = false;
        if (selectedFlights != null) {
            // Carries each earlier fare choice over to the fresh results: a new journey that
            // RequestFactory reports as the same gets the fare of the same fare type marked as
            // selected, and the old selection takes that fare's id.
            for (TripInfo trip : tripInfo) {
                for (JourneyInfo selectedFlight : selectedFlights) {
                    if (selectedFlight.getSelectedFare() == null) {
                        continue;
                    }
                    for (JourneyInfo flight : trip.getFlightList()) {
                        if (RequestFactory.journeyInfoTheSame(selectedFlight, flight)) {
                            FlightFareInfo fareType = flight.getFlightFareInfo(selectedFlight.getSelectedFare().getFareType());
                            isFareIdSetupSuccess = fareType != null;
                            if (isFareIdSetupSuccess && selectedFlight.getSelectedFare() != null) {
                                selectedFlight.getSelectedFare().setId(fareType.getId());
                            }
                            if (isFareIdSetupSuccess) {
                                flight.setSelectedFare(flight.getFlightFareInfo(selectedFlight.getSelectedFare().getFareType()));
                            }
                        }
                    }
                }
            }
        }

        List<JourneyInfo> journeys = tripInfo.get(getBoundIndex()).getFlightList();
        int selection = checkSelection(journeys);
        // When no journey in this bound has a selected fare, the subclass chooses a default and
        // the selection is looked up again, so it can still stay -1.
        if (selection < 0) {
            setDefaultFareSelection(journeys);
            selection = checkSelection(journeys);
        }

        // The adapter is refilled and then told which row is selected. The compare row is hidden
        // when this bound has no journeys.
        journeyInfoAdapter.setFlightData(journeys, hasFareDiscount(journeys));
        journeyInfoAdapter.notifyDataSetChanged();
        journeyInfoAdapter.setSelected(selection);
        compareFareTypes.setVisibility(journeys.isEmpty() ? View.GONE : View.VISIBLE);

        String currency = presenter.getCurrency();
        updateFlexlessPrice(currency, presenter.getMinimumPriceText());

        // When the chosen fare could not be matched in the new data, the list returns to the top
        // on the next frame.
        if (!isFareIdSetupSuccess) {
            recyclerView.post(() -> recyclerView.scrollToPosition(0));
        }

        if (selection != -1) {
            // For a deep link with a selection, the flag is cleared except on the first bound when
            // getFareType() equals RETURN, so the second bound still sees it. The search is
            // started unless fareType is ONEWAY and the first pick has exactly one segment.
            if (getArguments() != null && getArguments().getBoolean("fromDeepLink", false)) {
                if (boundIndex != 0 || !TripType2.RETURN.toString().equals(getFareType())) {
                    getArguments().putBoolean("fromDeepLink", false);
                }
                if (!TripType2.ONEWAY.toString().equals(fareType) || selectedFlights.get(0).getSegments().size() != 1)
                    presenter.onSearchStarted();
            }
        }
    }

    @Override
    public abstract void onFlexResultSuccess(@NonNull FlexResponse flexResponse);

    @Override
    public void onFlexResultFailure(@NonNull ServiceError serviceError) {
        fareSelectionBlocked = false;
        if (flexBarRecyclerAdapter.getItemCount() == 0) {
            emptyFlexSearchViewHolder.rootView.setVisibility(View.VISIBLE);
            updateFlexlessPrice(null, null);
        } else {
            int currentScrollPosition = ((LinearLayoutManager) flexBarRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            flexBarRecyclerAdapter.notifyDataSetChanged();
            if (isLeftLoading() && currentScrollPosition > 0 && flexBarRecyclerView.getLayoutManager().getChildAt(0) != null) {
                ((LinearLayoutManager) flexBarRecyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(currentScrollPosition - 1,
                                flexBarRecyclerView.getLayoutManager().getChildAt(0).getLeft());
            }
        }
    }

    @Override
    public void onShowNoInternetConnectionError() {
        // Each error path shows a snackbar and clears the row selection in the journey list.
        SnackbarHelper.showMessage(getView(), getString(this.getInternetConnectionError()));
        journeyInfoAdapter.setSelected(-1);
    }

    @Override
    public void onShowResponseError(@NonNull String message) {
        SnackbarHelper.showMessage(getView(), message);
        journeyInfoAdapter.setSelected(-1);
    }

    @Override
    public void onShowSelectionError() {
        SnackbarHelper.showMessage(getView(), getString(getSelectionErrorMsg()));
        journeyInfoAdapter.setSelected(-1);
    }

    @Override
    public void onFlexDayItemSelection(@NonNull FlexDayItem item) {
        onFlexDayItemClicked(item);
    }

    @Override
    @NonNull
    public PassengerNumbers getPassengerNumbers() {
        return passengerNumbers;
    }

    @Override
    @NonNull
    public String getFromCode() {
        return fromCode;
    }

    @Override
    @NonNull
    public String getToCode() {
        return toCode;
    }

    @Override
    public String getFareType() {
        return fareType;
    }

    @Override
    public void onFixResultFailure(@NonNull ServiceError serviceError) {
        // When the status code is 40 the server-error state is shown; any other failure shows the
        // empty view bound to the current flex days.
        if (serviceError.getStatusCode() == 40) {
            emptySmarterView.showServerError();
        } else {
            showSmarterEmptyResultView();
        }
        if (flexBarRecyclerAdapter.getItemCount() == 0) {
            updateFlexlessPrice(null, null);
        }
        // The journey list is emptied and the compare row hidden in every failure case.
        compareFareTypes.setVisibility(View.GONE);
        journeyInfoAdapter.setFlightData(null, false);
        journeyInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFixResultSuccess(@NonNull List<TripInfo> tripInfoList) {
        // The trip data is handled by the presenter and subclasses; here the block on fare
        // selection is only lifted.
        fareSelectionBlocked = false;
    }

    private void showSmarterEmptyResultView() {
        // Uses the day last clicked when there is one, otherwise the day selected in the bar or
        // its no-flights fallback.
        FlexDayItem flexDayItem = getDefaultFlexDayItem();
        emptySmarterView.bind(
                boundIndex,
                startDates.isEmpty() ? null : startDates.get(0),
                outboundLegMessage, inboundLegMessage,
                flexDayItems,
                this.flexDayItem == null ? flexDayItem : this.flexDayItem,
                this);
    }

    private void updateFlexlessPrice(String currency, String price) {
        // The bar's minimum price label is the currency string joined directly to the price
        // string.
        flexBarRecyclerAdapter.setCurrentMinPrice(currency + price);
        Date currentSearchDate = getCurrentSearchDate();
        // The left arrow is visible only when the current search date is later than the present
        // time.
        emptyFlexSearchViewHolder.leftArrow.setVisibility(currentSearchDate.getTime() > System.currentTimeMillis() ? View.VISIBLE : View.INVISIBLE);
        // the right arrow is hidden once the next day falls outside the bookable range
        emptyFlexSearchViewHolder.rightArrow.setVisibility(currentSearchDate.getTime() - 24 * 60 * 60 * 1000 < System.currentTimeMillis() + 28252800000L ? View.VISIBLE : View.INVISIBLE);
        emptyFlexSearchViewHolder.dateView.setText(DateUtils.getFormats().getShortDateFormat().format(currentSearchDate));
    }

    @Override
    @Nullable
    public String getPricePrefix() {
        return null;
    }

    @Override
    public void refreshView() {
        journeyInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public abstract void onOpenNextBoundFlightFragment();

    @Override
    public void onSearchAgain() {
        goBackToSearchAgainFragment();
    }

    @Override
    public abstract void onFragmentResult(Bundle args, int requestCode);

    @Override
    public boolean isLeftAvailable() {
        return presenter.canLoadLeft();
    }

    @Override
    public boolean isLeftLoading() {
        return presenter.isLoadingLeft();
    }

    @Override
    public boolean isRightAvailable() {
        return presenter.canLoadRight();
    }

    @Override
    public boolean isRightLoading() {
        return presenter.isLoadingRight();
    }

    @Override
    public void setAirportsHeader() {
        // The header reads from, to on the first bound and to, from on any later bound.
        if (boundIndex == 0)
            getActionBarController().setTitle(getString(R.string.search_flight_to_pattern, from, to));
        else
            getActionBarController().setTitle(getString(R.string.search_flight_to_pattern, to, from));
    }

    /**
     * Needs the network, otherwise only the no-internet message is shown. Picking a day blocks
     * fare taps, remembers the item and writes its ISO date into startDates before the presenter
     * reloads.
     */
    private void onFlexDayItemClicked(FlexDayItem flexDayItem) {
        if (!InternetActionManager.getExisting().isInternetAvailable()) {
            InternetActionManager.getExisting().showNoInternetMessage(null);
            return;
        }
        fareSelectionBlocked = true;
        this.flexDayItem = flexDayItem;
        final String searchDate = DateUtils.getFormats().getIsoDateFormat().format(flexDayItem.getDate());

        // With a return date set and the picked day on the same day as the departure date, the
        // return date is moved to it too on the second bound, or on the first bound when the pick
        // differs from the return day and canShiftFixedDate allows it.
        if (startDates.size() > 1 && startDates.get(1) != null && !DateUtils.isDifferentDay(
                DateUtils.parseShortServiceDate(getDepartDate()), flexDayItem.getDate())
                && (boundIndex == 1 || (boundIndex == 0 && DateUtils.isDifferentDay(flexDayItem.getDate(),
                DateUtils.parseShortServiceDate(getReturnDate())) && canShiftFixedDate()))) {
            startDates.set(1, searchDate);
            lastValidDate = searchDate;
        }
        startDates.set(boundIndex, searchDate);

        // The price label is cleared before the reload so the previous day's minimum price is not
        // shown.
        flexBarRecyclerAdapter.setCurrentMinPrice(null);
        presenter.onFlexDatesChanged();
        flexBarRecyclerAdapter.setSelectedDate(DateUtils.getFormats().getDisplayFormat().format(flexDayItem.getDate()));
        flexBarRecyclerAdapter.notifyDataSetChanged();

        // The fare chosen for this bound is cleared because it belonged to the previous date.
        if (selectedFlights.size() > boundIndex) {
            if (selectedFlights.get(boundIndex) != null) {
                selectedFlights.get(boundIndex).setSelectedFare(null);
            }
        }
        smoothlyScrollToSelectedInFlexPosition();
    }

    /**
     * Jumps straight to the selected day and then smooth scrolls, so the centring layout manager
     * settles it in the middle; nothing happens while no day is selected.
     */
    private void scrollToInitialInFlexPosition() {
        if (flexBarRecyclerAdapter.getSelectedPosition() >= 0) {
            flexBarRecyclerView.scrollToPosition(flexBarRecyclerAdapter.getSelectedPosition());
            smoothlyScrollToSelectedInFlexPosition();
        }
    }

    protected void smoothlyScrollToSelectedInFlexPosition() {
        if (flexBarRecyclerAdapter.getSelectedPosition() >= 0) {
            // Posted so the scroll runs after the adapter change has been laid out.
            flexBarRecyclerView.post(() -> {
                flexBarRecyclerView.smoothScrollToPosition(flexBarRecyclerAdapter.getSelectedPosition());
            });
        }
    }

    /**
     * Called by updateAllFixedInfo when no journey in the current bound has a selected fare.
     */
    public abstract void setDefaultFareSelection(List<JourneyInfo> journeys);

    public void setCallback(FragmentResultCallback callback) {
        this.callback = callback;
    }

    public void setFlexDayItems(List<FlexDayItem> flexDayItems) {
        this.flexDayItems = flexDayItems;
    }

    @Override
    public String getFareCategory() {
        return fareCategory;
    }

    @Override
    public void sendClickEventAnalytics() {
        // The event name depends on the bound: 0 records the outbound event, and any other value
        // the inbound one.
        if (boundIndex == 0) {
            analytics.trackClickEvent(ClickEvent.COMPARE_FARE_BENEFITS_BUTTON_OUTBOUND);
        } else {
            analytics.trackClickEvent(ClickEvent.COMPARE_FARE_BENEFITS_BUTTON_INBOUND);
        }
    }

    @Override
    public String getLastValidDate() {
        return lastValidDate;
    }

    @Override
    public int getInternetConnectionError() {
        return R.string.wl_error;
    }

    /**
     * Leg messages from the last flex or fixed result, passed to the empty-results view.
     */
    protected LegMessage inboundLegMessage, outboundLegMessage;

    @Override
    public void onFixResultSuccess(@NonNull List<TripInfo> tripInfoList, @Nullable LegMessage outboundLegMessage, @Nullable LegMessage inboundLegMessage) {
        // Unblocks fare selection and keeps the leg messages, including null ones, for the
        // empty-results view.
        fareSelectionBlocked = false;
        this.outboundLegMessage = outboundLegMessage;
        this.inboundLegMessage = inboundLegMessage;
    }
}
