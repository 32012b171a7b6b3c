/*
 * Drives one bound (outbound or inbound) of a flight search: it reads the search state from its
 * arguments in initParams, shows flex-day prices and promo-code status pushed by a
 * FlexSearchPromoPresenter, and moves on to the next bound, the flight summary or passenger
 * details as the presenter directs. Each next-bound instance is created with a copy of the current
 * arguments plus the selected journeys and trip lists, and is given this fragment as its callback.
 * When a child is destroyed or goes back, it sends a result Bundle to that callback, and
 * onFragmentResult merges the dates, trip lists and flags back in. The arguments Bundle itself
 * serves as shared mutable state for flags such as the saver-message, toBeCleared and deep-link
 * markers.
 */
package com.ixtabex.search.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import webcontent.BindedWebView;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.MainActivity;
import com.ixtabex.architecture.screen.promocode.viewmodel.PromoCodeStatus;
import com.ixtabex.core.contract.FlexSearchPromoContract;
import com.ixtabex.core.model.FlexDayItem;
import com.ixtabex.core.model.FlexResponse;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripInfo;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.presenter.FlexSearchPromoPresenter;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.CabinClass2;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.TripType2;
import com.ixtabex.core.view.CTADialogFragment;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.ei.BaseEIFlightFragment;
import com.ixtabex.core.view.base.ei.BaseEIFlightSummaryFragment;
import com.ixtabex.home.utils.HtmlLinkExtractor;
import com.ixtabex.mobile.R;
import com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightFragment;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.BackPressedRequest;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.boxever.BoxeverFactory;
import com.ixtabex.network.utils.Boxever;
import com.ixtabex.search.FlightSoldOutDialogFragment;
import com.ixtabex.search.callback.FragmentResultCallback;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.shopping.model.fixed.LegMessage;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;

/**
 * Search results screen for a single bound, indexed by boundIndex, where 0 is the outbound leg. It
 * also acts as the FragmentResultCallback of the bound or summary it opens, and as the listener
 * for the sold-out, saver-upgrade and CTA dialogs.
 */
public class SearchFlightFragment extends BaseEIFlightFragment<FlexSearchPromoContract.FlexSearchPromoPresenter> implements FlexSearchPromoContract.FlexSearchPromoView, FlightSoldOutDialogFragment.SoldOutDialogListener, CTADialogFragment.CTAButtonListener, SaverUpgradeToSmartMessageDialogFragment.CancellationListener {

    /**
     * Argument key marking that the saver-to-smart message has been shown. It is copied into each
     * next-bound fragment and returned in destroy results, so the message is not offered again on
     * later bounds.
     */
    public static final String KEY_BAG_MESSAGE_SHOWED = "bagMessageShowed";
    /**
     * Base tag for the saver dialog. boundIndex is appended when the dialog is shown and when CTA
     * clicks are matched.
     */
    private static final String SAVER_TO_SMART_DIALOG_TAG = "SAVER_TO_SMART_DIALOG_TAG";
    /**
     * Bundle key for the analytics bound value passed between bounds. Results sent back to a
     * parent always carry 0.
     */
    private static final String ANALYTICS_BOUND = "analyticsBound";
    private static final String EXTRA_DATE_FROM = "dateFrom";
    private static final String EXTRA_DATE_RETURN = "returnSelect";
    private static final String EXTRA_FLIGHTS_COUNT = "flightsCount";
    /**
     * Prefix for the per-index TripInfo keys. A list of three trips is stored under flights0,
     * flights1 and flights2, with flightsCount set to 3.
     */
    private static final String EXTRA_FLIGHTS = "flights";
    private static final String EXTRA_PASSENGER_NUMBER = "passengerNumber";
    private static final String EXTRA_FARE_CATEGORY = "fareCategory";
    private static final String EXTRA_FLIGHT_INDEX = "boundIndex";
    /**
     * Raw selectedFareType argument, returned as-is by getTripType.
     */
    private String tripType;

    /**
     * Bound reported to analytics. It is set from arguments or child results, and set to 1 just
     * before the next bound is opened.
     */
    private int analyticsBound;

    private View validPromoCodeView;
    private View invalidPromoCodeView;
    private TextView invalidPromoCodeText;
    /**
     * Promo code read from the promo_code argument. It is forwarded unchanged to the flight
     * summary.
     */
    @Nullable
    protected String promoCode;
    /**
     * Set from the fromDeepLink argument in onCreate. It decides whether the summary opens without
     * enter animations.
     */
    private boolean isFromDeepLink = false;

    /**
     * Creates arguments for Flight Summary
     *
     * @param departureCode departure code
     * @param departureName departure name
     * @param destinationCode destination code
     * @param destinationName destination name
     * @param passengerNumbers passenger numbers
     * @param fareCategory fare category
     * @param flights selected flights
     * @param promocode promo code
     * @param isPromocodeParameterSet whether the summary is opened from a deep link
     * @return arguments bundle
     */
    private static Bundle createFlightSummaryArguments(String departureCode, String departureName,
                                                      String destinationCode, String destinationName,
                                                      PassengerNumbers passengerNumbers, String fareCategory,
                                                      List<JourneyInfo> flights, @Nullable String promocode,
                                                      boolean isPromocodeParameterSet) {
        // The selected journeys are written first, and the route, passenger and promo fields are
        // then added under the keys that the summary fragment reads.
        Bundle bundle = new Bundle();
        writeSelectedFlightsFromBundle(bundle, flights);
        bundle.putString("departureCode", departureCode);
        bundle.putString("departureName", departureName);
        bundle.putString("destinationCode", destinationCode);
        bundle.putString("destinationName", destinationName);
        bundle.putParcelable(EXTRA_PASSENGER_NUMBER, passengerNumbers);
        bundle.putString(EXTRA_FARE_CATEGORY, fareCategory);
        bundle.putString("promo_code", promocode);
        bundle.putBoolean("open_from_deeplink", isPromocodeParameterSet);
        return bundle;
    }

    /**
     * Creates fragment for flight summary
     *
     * @param departureCode departure code
     * @param departureName departure name
     * @param destinationCode destination code
     * @param destinationName destination name
     * @param passengerNumbers passenger numbers
     * @param fareCategory fare category
     * @param flights selected flights
     * @param promoCode promo code
     * @param isPromocodeParameterSet whether the summary is opened from a deep link
     * @return fragment with arguments
     */
    public static BaseEIFlightSummaryFragment createFlightSummaryFragment(String departureCode, String departureName,
                                                      String destinationCode, String destinationName,
                                                      PassengerNumbers passengerNumbers, String fareCategory,
                                                      List<JourneyInfo> flights, @Nullable String promoCode,
                                                      boolean isPromocodeParameterSet) {
        SearchFlightSummaryFragment fragment = new SearchFlightSummaryFragment();
        // The summary receives a fresh Bundle rather than a copy of this fragment's arguments, so
        // only the values listed here reach it.
        fragment.setArguments(createFlightSummaryArguments(departureCode, departureName, destinationCode, destinationName,
                passengerNumbers, fareCategory, flights, promoCode, isPromocodeParameterSet));
        return fragment;
    }

    /**
     * Creates arguments for Next Bound Flight
     *
     * @param navController arguments to copy
     * @param selectedJourneys selected flights
     * @param outboundSelected is saver message showed
     * @param tripInfoListSize trip info list size
     * @param tripInfoList list of flights for requested days
     * @param flightDatePosition departure date
     * @param returnDatePosition return date
     * @param boundIndex bound index
     * @return arguments
     */
    private static Bundle createNextBoundFlightArguments(Bundle navController,
                                                         List<JourneyInfo> selectedJourneys,
                                                         boolean outboundSelected,
                                                         int tripInfoListSize,
                                                         List<TripInfo> tripInfoList,
                                                         String flightDatePosition,
                                                         String returnDatePosition,
                                                         int boundIndex
    ) {
        // Starting from a copy of the current arguments carries the route, passengers, fare type
        // and flags forward. The entries put below then overwrite the per-bound values.
        Bundle nextBoundFlightArguments = new Bundle(navController);
        writeSelectedFlightsFromBundle(nextBoundFlightArguments, selectedJourneys);
        nextBoundFlightArguments.putBoolean(KEY_BAG_MESSAGE_SHOWED, outboundSelected);
        nextBoundFlightArguments.putInt(EXTRA_FLIGHTS_COUNT, tripInfoListSize);
        // The trips are stored one Parcelable per index, not as a list, and the count is stored
        // separately so initParams can read them back in order.
        for (int i = 0; i < tripInfoList.size(); ++i)
            nextBoundFlightArguments.putParcelable(EXTRA_FLIGHTS + i, tripInfoList.get(i));
        nextBoundFlightArguments.putString(EXTRA_DATE_FROM, flightDatePosition);
        nextBoundFlightArguments.putString(EXTRA_DATE_RETURN, returnDatePosition);
        nextBoundFlightArguments.putInt(EXTRA_FLIGHT_INDEX, boundIndex);
        return nextBoundFlightArguments;
    }

    /**
     * Creates fragment for Next Bound Flight
     *
     * @param navController current arguments
     * @param selectedJourneys selected flights
     * @param tripInfoList list of flights for requested days
     * @param flightDatePosition departure date
     * @param returnDatePosition return date
     * @param boundIndex bound index
     * @return fragment
     */
    public static BaseEIFlightFragment<FlexSearchPromoContract.FlexSearchPromoPresenter> createNextBoundFlightFragment(
            Bundle navController,
            List<JourneyInfo> selectedJourneys,
            List<TripInfo> tripInfoList,
            String flightDatePosition,
            String returnDatePosition,
            int boundIndex
    ) {
        // The saver-message flag is taken from the current arguments, so a message already shown
        // on the outbound leg stays suppressed on the inbound leg.
        boolean outboundSelected = navController.getBoolean(KEY_BAG_MESSAGE_SHOWED, false);
        int tripInfoListSize = tripInfoList.size();
        SearchFlightFragment nextBoundFlightFragment = new SearchFlightFragment();
        nextBoundFlightFragment.setArguments(createNextBoundFlightArguments(navController, selectedJourneys,
                outboundSelected, tripInfoListSize, tripInfoList, flightDatePosition, returnDatePosition, boundIndex));
        return nextBoundFlightFragment;
    }

    private DialogFragment createSaverDialogFragment(String messagePrice) {
        SaverUpgradeToSmartMessageDialogFragment saverTopSmartFragmentDialog = new SaverUpgradeToSmartMessageDialogFragment();
        // The price string is handed to the dialog builder, which turns it into the dialog's
        // arguments. The resources are passed to the builder along with it.
        Bundle navController = new SaverUpgradeToSmartMessageDialogFragment.SaverUpgradeToSmartMessageDialogBuilder(getResources())
                .setPrice(messagePrice)
                .build();
        saverTopSmartFragmentDialog.setArguments(navController);
        return saverTopSmartFragmentDialog;
    }

    /**
     * Returns null when there is no screen-name resource or the fragment has no activity, because
     * getString needs an attached context.
     */
    private String getScreenNameForAnalytics() {
        int screenNameRes = getScreenName();
        return screenNameRes != 0 && getActivity() != null ? getString(screenNameRes) : null;
    }

    /**
     * Backs out of this bound after the fare-change dialogs. It tells the callback whether the
     * parent must also go back, and whether its state must be cleared. Nothing happens when no
     * callback is set.
     */
    private void goBackWithDateClear(boolean needToGoBackOneMoreTime, boolean toBeCleared) {
        if (callback != null) {
            Bundle navController = new Bundle();
            navController.putBoolean("needToGoBackOneMoreTime", needToGoBackOneMoreTime);
            navController.putBoolean("toBeCleared", toBeCleared);
            navController.putBoolean("dateChanged", dateChanged);
            // startDates always holds two entries after initParams, so the return date is sent as
            // lastValidDate whenever a second entry exists, even when that entry is null.
            navController.putString(EXTRA_DATE_FROM, startDates.get(0));
            if (startDates.size() > 1) {
                navController.putString(EXTRA_DATE_RETURN, lastValidDate);
            }
            // Every fare selection is cleared, both on the chosen journeys and on all listed
            // trips, so no previous fare stays selected when this data is shown again.
            for (JourneyInfo journeyInfo : selectedFlights) {
                journeyInfo.setSelectedFare(null);
            }

            for (TripInfo tripInfo : tripInfoList) {
                for (JourneyInfo journeyInfo : tripInfo.getFlightList()) {
                    journeyInfo.setSelectedFare(null);
                }
            }

            // The result is sent before going back, so the callback has received the dates and
            // flags by the time the back stack changes.
            callback.onFragmentResult(navController, 0);
            // Calling the base implementation skips this class's onBackPressed, which would
            // otherwise send a second dateChanged result and post a BackPressedRequest.
            super.onBackPressed();
        }
    }

    /**
     * Rebuilds the booking's passenger list from the counts, in the order adults, young adults,
     * children, infants, with rph numbered from 1. For example, 2 adults, 0 young adults, 1 child
     * and 1 infant give rph 1 and 2 for the adults, 3 for the child and 4 for the infant.
     */
    private void initPassengers(BookFlight book, PassengerNumbers passengerNumbers) {
        book.setPassengers(new ArrayList<>());
        book.setPassengerNumbers(passengerNumbers);
        int rph = 1;
        for (int i = 0; i < passengerNumbers.getNumAdults(); i++) {
            Passenger passenger = new Passenger(TypePassenger.ADULT);
            passenger.setRph(String.valueOf(rph++));
            book.getPassengers().add(passenger);
        }

        for (int i = 0; i < passengerNumbers.getNumYoungAdults(); i++) {
            Passenger passenger = new Passenger(TypePassenger.YOUNG_ADULT);
            passenger.setRph(String.valueOf(rph++));
            book.getPassengers().add(passenger);
        }
        for (int i = 0; i < passengerNumbers.getNumChildren(); i++) {
            Passenger passenger = new Passenger(TypePassenger.CHILD);
            passenger.setRph(String.valueOf(rph++));
            book.getPassengers().add(passenger);
        }
        for (int i = 0; i < passengerNumbers.getNumInfants(); i++) {
            Passenger passenger = new Passenger(TypePassenger.INFANT);
            passenger.setRph(String.valueOf(rph++));
            book.getPassengers().add(passenger);
        }
    }

    /**
     * True when either the outbound or the return flight from the deep link is marked sold out.
     */
    private boolean isFlightSoldOut(Bundle navController) {
        return navController.getBoolean("flightSoldOutReturn") || navController.getBoolean("flightSoldOutFrom");
    }

    /**
     * True when the first selected journey has more or fewer than one segment. An empty selection
     * gives false.
     */
    private boolean isSosFlight() {
        if(selectedFlights.size() == 0)
            return false;
        return selectedFlights.get(0).getSegments().size() != 1;
    }

    /**
     * Reports toBeCleared to the callback, when there is one, and then returns to the
     * book-a-flight screen so the promo code can be edited.
     */
    private void moveBackToPromoCodeInput() {
        if (callback != null) {
            Bundle navController = new Bundle();
            navController.putBoolean("toBeCleared", true);
            callback.onFragmentResult(navController, 0);
        }
        goBackToParentFragment(BookAFlightFragment.class, false);
    }

    private void navigateBack() {
        goBackToParentFragment(BookAFlightFragment.class, false);
    }

    /**
     * Shared handler for both fixed-result callbacks. A null list leaves the stored trips
     * unchanged, but it is still passed on to the presenter.
     */
    private void processOnFixResultSuccess(List<TripInfo> tripInfoList) {
        if (tripInfoList != null) {
            this.tripInfoList = tripInfoList;
        }

        presenter.setTripInfos(tripInfoList);

        // Marking the dates as changed makes onBackPressed report the current dates to the
        // callback.
        dateChanged = true;

        // Everything after this point needs the activity, so it stops once the fragment is
        // detached.
        if (!isAdded())
            return;

        LruCache<String, Object> cache = ((BaseIxtaBexActivity)requireActivity()).getCache();
        // Loads the package-travel directive content into a web view helper that uses the
        // activity's LruCache and an HtmlLinkExtractor.
        BindedWebView basketPresenter = new BindedWebView(getActivity(), Constants.PACKAGE_TRAVEL_DIRECTIVE_INFO_URL, new HtmlLinkExtractor(), cache);

        basketPresenter.load();
    }

    private void setInvalidPromoCodeTextLink() {
        String text = getString(R.string.promo_code_search_error);
        String clickableText = getString(R.string.promo_code_search_error_edit);
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                moveBackToPromoCodeInput();
            }
        };
        // The clickable range runs from the first occurrence of the edit phrase to the end of the
        // error text. If the message ends with that phrase, only the phrase is clickable.
        spannable.setSpan(clickableSpan, text.indexOf(clickableText), text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        invalidPromoCodeText.setText(spannable);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps in a TextView.
        invalidPromoCodeText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * True for any fare type other than the RETURN value, including a null fare type.
     */
    private boolean shouldShowOneWayFlightSearch() {
        return !TripType2.RETURN.toString().equals(getFareType());
    }

    /**
     * One-way trips whose first selected journey is a single segment skip the summary screen. In
     * that case openFlightSummaryFragment asks the presenter for the flex summary instead.
     */
    private boolean shouldSkipFlightSummary() {
        return TripType2.ONEWAY.toString().equals(fareType) && selectedFlights.get(0).getSegments().size() == 1;
    }

    private void showFlightSoldOutMessage() {
        DialogFragment dialog = new FlightSoldOutDialogFragment();
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), "FlightSoldOutDialogFragment");
    }

    /**
     * The loyalty programs are passed as the only argument. startBookFlightFragment adds the
     * booking object to these arguments later.
     */
    protected Fragment createPassengerDetailsFragment(@Nullable FrequentFlyerProgram[] programs) {
        Bundle arguments = new Bundle();
        arguments.putParcelableArray("ARG_LOYALTY_PROGRAMS", programs);
        Fragment passengerDetailsFragment = new SearchPassengerDetailsFragment();
        passengerDetailsFragment.setArguments(arguments);
        return passengerDetailsFragment;
    }

    @Override
    public int getAnalyticsBound() {
        return analyticsBound;
    }

    @NonNull
    @Override
    public String getDepartDateString() {
        // An empty selection gives an empty string. Otherwise the first selected journey's
        // departure date is formatted with the shared date format.
        return selectedFlights.isEmpty() ? "" : DateUtils.getFormats().getDateFormat().format(selectedFlights.get(0).getDepartDate());
    }

    @Override
    public long getDepartDateTime() {
        return selectedFlights.isEmpty() ? 0 : selectedFlights.get(0).getDepartDate().getTime();
    }

    @Override
    public int getFareCategoryInt() {
        // Maps the fare category to 0 when it matches the Economy cabin class name, ignoring case,
        // and to 1 for any other value.
        return fareCategory.equalsIgnoreCase(CabinClass2.Economy.name()) ? 0 : 1;
    }

    @Nullable
    @Override
    public String getPromoCode() {
        return promoCode;
    }

    @NonNull
    @Override
    public String getReturnDateString() {
        // The last selected journey is treated as the return leg. With a single selection, this is
        // the same journey as the departure date.
        return DateUtils.getFormats().getDateFormat().format(selectedFlights.get(selectedFlights.size() - 1).getDepartDate());
    }

    @Override
    public long getReturnDateTime() {
        return selectedFlights.get(selectedFlights.size() - 1).getDepartDate().getTime();
    }

    @Override
    public int getScreenName() {
        // Bound 0 reports the outbound results screen name. Every other bound reports the inbound
        // one.
        return getBoundIndex() == 0 ? R.string.BKNG_FlightSearchResults_Outbound : R.string.BKNG_FlightSearchResults_Inbound;
    }

    @NonNull
    @Override
    public String getTripType() {
        return tripType;
    }

    @Override
    public void goToPassengerDetails(@Nullable FrequentFlyerProgram[] programs) {
        // The passenger details fragment is started through startBookFlightFragment so that it
        // receives the current booking.
        startBookFlightFragment(createPassengerDetailsFragment(programs));
    }

    /**
     * Reads the full search state from the arguments. The base class is expected to call this
     * before the screen uses these fields.
     */
    @Override
    public void initParams(@NonNull Bundle arguments) {
        tripType = arguments.getString("selectedFareType");
        flexResponse = arguments.getParcelable("flexResponse");
        boundIndex = arguments.getInt(EXTRA_FLIGHT_INDEX);
        from = arguments.getString("departureName");
        fromCode = arguments.getString("departureCode");
        to = arguments.getString("destinationName");
        toCode = arguments.getString("destinationCode");
        // startDates always gets exactly two entries, departure then return. The return entry may
        // be null for a one-way search.
        startDates = new ArrayList<>();
        startDates.add(arguments.getString(EXTRA_DATE_FROM));
        startDates.add(arguments.getString(EXTRA_DATE_RETURN));
        lastValidDate = arguments.getString(EXTRA_DATE_RETURN);
        fareCategory = arguments.getString(EXTRA_FARE_CATEGORY);
        passengerNumbers = arguments.getParcelable(EXTRA_PASSENGER_NUMBER);
        fareType = arguments.getString("selectedFareType");
        analyticsBound = arguments.getInt(ANALYTICS_BOUND);

        promoCode = arguments.getString("promo_code");

        int tripInfoListSize = arguments.getInt(EXTRA_FLIGHTS_COUNT);
        // With no stored trips, the existing tripInfoList is left as it is rather than replaced
        // with an empty list.
        if (tripInfoListSize > 0) {
            tripInfoList = new ArrayList<>();
            for (int i = 0; i < tripInfoListSize; ++i) {
                tripInfoList.add((TripInfo) arguments.getParcelable(EXTRA_FLIGHTS.concat(String.valueOf(i))));
            }
        }

        selectedFlights = BaseEIFlightFragment.readSelectedFlightsFromBundle(arguments);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        validPromoCodeView = rootView.findViewById(R.id.v_promo_valid);
        invalidPromoCodeView = rootView.findViewById(R.id.v_promo_invalid);
        invalidPromoCodeText = rootView.findViewById(R.id.tv_promo_code_invalid);
        // The link is wired as soon as the views are found, so the invalid-promo banner is
        // clickable whenever it is shown.
        setInvalidPromoCodeTextLink();
    }

    @Override
    public boolean isFromDeepLink() {
        // Reads the current argument each time, unlike the isFromDeepLink field, because
        // onOpenNextBoundFlightFragment later clears this argument.
        return requireArguments().getBoolean("fromDeepLink", false);
    }

    @Override
    public boolean isRoundTrip() {
        // A round trip is inferred from having more than one selected journey, not from the fare
        // type.
        return selectedFlights.size() > 1;
    }

    @Override
    public boolean isSaverMessageShowed() {
        return requireArguments().getBoolean(KEY_BAG_MESSAGE_SHOWED, false);
    }

    @Override
    public void onBackPressed() {
        // Dates are reported back only when a fixed result arrived or a child reported date
        // changes. A plain back press sends no result here.
        if (callback != null &&
                dateChanged) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("dateChanged", true);
            bundle.putString(EXTRA_DATE_FROM, startDates.get(0));
            if (startDates.size() > 1) {
                bundle.putString(EXTRA_DATE_RETURN, lastValidDate);
            }
            bundle.putInt(ANALYTICS_BOUND, 0);
            callback.onFragmentResult(bundle, 0);
        }
        getParentFragmentManager().popBackStack();
        // After popping the back stack, a BackPressedRequest is posted on the default EventBus.
        EventBus.getDefault().post(new BackPressedRequest(true));
    }

    @Override
    public void onCTAButtonClick(String tag, int buttonType) {
        // Only clicks from this bound's saver dialog are handled. For example, on bound 1 the
        // dialog tag is SAVER_TO_SMART_DIALOG_TAG1. Primary upgrades to the promo fare, and
        // secondary keeps the saver fare.
        if ((SAVER_TO_SMART_DIALOG_TAG + boundIndex).equals(tag)) {
            if (buttonType == CTADialogFragment.BUTTON_PRIMARY) {
                onUpgrade();
            } else if (buttonType == CTADialogFragment.BUTTON_SECONDARY) {
                onKeepSaver();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The deep-link flag is captured once at creation. Later changes to the argument do not
        // change this field.
        isFromDeepLink = getArguments().getBoolean("fromDeepLink",false);
        presenter = new FlexSearchPromoPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener is unregistered only when it is actually registered on the default
        // EventBus.
        if (invisibilityListener != null && EventBus.getDefault().isRegistered(invisibilityListener)) {
            EventBus.getDefault().unregister(invisibilityListener);
        }
        InternetActionManager.getExisting().onRequestFinished();
        // When trips are loaded, the parent receives the full state under request code 3: the
        // dates, every trip, the flags and the selected journeys. Otherwise it receives only the
        // flags under request code 0.
        if (callback != null &&
                tripInfoList != null) {
            Bundle result = new Bundle();
            result.putInt(EXTRA_FLIGHTS_COUNT, tripInfoList.size());
            result.putString(EXTRA_DATE_FROM, startDates.get(0));
            if (startDates.size() > 1) {
                result.putString(EXTRA_DATE_RETURN, lastValidDate);
            }
            for (int i = 0; i < tripInfoList.size(); ++i) {
                result.putParcelable(EXTRA_FLIGHTS.concat(String.valueOf(i)), tripInfoList.get(i));
            }
            // toBeCleared may have been set on these arguments by a child through
            // onFragmentResult, so it is passed up another level.
            result.putBoolean("toBeCleared", requireArguments().getBoolean("toBeCleared"));
            result.putBoolean(KEY_BAG_MESSAGE_SHOWED, requireArguments().getBoolean(KEY_BAG_MESSAGE_SHOWED, false));
            writeSelectedFlightsFromBundle(result, selectedFlights);
            result.putInt(ANALYTICS_BOUND, 0);
            callback.onFragmentResult(result, 3);
        } else if(callback != null) {
            Bundle result = new Bundle();
            result.putInt(ANALYTICS_BOUND, 0);
            result.putBoolean("toBeCleared", requireArguments().getBoolean("toBeCleared"));
            result.putBoolean(KEY_BAG_MESSAGE_SHOWED, requireArguments().getBoolean(KEY_BAG_MESSAGE_SHOWED, false));
            callback.onFragmentResult(result, 0);
        }
    }

    @Override
    public void onFixResultFailure(@NonNull ServiceError serviceError) {
        super.onFixResultFailure(serviceError);
        // A failed fixed search hides both promo banners.
        onUpdatePromoCodeStatus(PromoCodeStatus.NA);
    }

    @Override
    public void onFixResultSuccess(@NonNull List<TripInfo> tripInfoList) {
        super.onFixResultSuccess(tripInfoList);
        processOnFixResultSuccess(tripInfoList);
    }

    @Override
    public void onFlexResultSuccess(@NonNull FlexResponse result) {
        // Stops when the response has no entry for this bound or that entry is empty. For example,
        // bound 1 with a single result list stops here. The empty-state view is shown only if the
        // flex bar has no items at all.
        if (result.getResults().isEmpty() || result.getResults().size() <= getBoundIndex() || result.getResults().get(getBoundIndex()).isEmpty()) {
            if (flexBarRecyclerAdapter.getItemCount() == 0)
                emptyFlexSearchViewHolder.rootView.setVisibility(View.VISIBLE);
            return;
        }

        // The selected date is set before the items are replaced, so the bar highlights the day
        // taken from this bound's start date.
        flexBarRecyclerAdapter.setSelectedDate(getUIFlexDate(startDates.get(boundIndex)));
        flexBarRecyclerAdapter.updateFlexDayItems(result.getResults().get(boundIndex));
        setFlexDayItems(result.getResults().get(boundIndex));
        emptyFlexSearchViewHolder.rootView.setVisibility(View.GONE);
    }

    @Override
    public void onFragmentResult(Bundle result, int requestCode) {
        // A child asked to go back two levels. This fragment forwards toBeCleared to its target
        // fragment and goes back itself, bypassing its own back handling and the rest of the
        // merge.
        if (result.getBoolean("needToGoBackOneMoreTime", false)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("toBeCleared", true);
            ((FragmentResultCallback) getTargetFragment()).onFragmentResult(bundle, 0);
            super.onBackPressed();
            return;
        }
        if (result.getBoolean("toBeCleared", false)) {
            // The flag is stored in the arguments so that onDestroy passes it on to this
            // fragment's own callback.
            requireArguments().putBoolean("toBeCleared", true);
        }
        // Request code 3 comes from a child's onDestroy. It replaces the dates and analytics
        // bound, reloads the trips in key order and pushes them to the presenter.
        if (requestCode == 3) {
            startDates.clear();
            startDates.add(result.getString(EXTRA_DATE_FROM));
            startDates.add(result.getString(EXTRA_DATE_RETURN));
            lastValidDate = result.getString(EXTRA_DATE_RETURN);
            analyticsBound = result.getInt(ANALYTICS_BOUND);
            int tripInfoListSize = result.getInt(EXTRA_FLIGHTS_COUNT);
            // When the child had no trips, the current list and the presenter's trips are kept.
            if (tripInfoListSize > 0) {
                tripInfoList = new ArrayList<>();
                for (int i = 0; i < tripInfoListSize; ++i) {
                    tripInfoList.add((TripInfo) result.getParcelable(EXTRA_FLIGHTS.concat(String.valueOf(i))));
                }
                presenter.setTripInfos(tripInfoList);
            }
            requireArguments().putBoolean(KEY_BAG_MESSAGE_SHOWED, result.getBoolean(KEY_BAG_MESSAGE_SHOWED, false));
        }
        // A date change reported by a child replaces the dates and re-enables flex search in the
        // presenter.
        if (result.getBoolean("dateChanged", false)) {
            startDates.clear();
            startDates.add(result.getString(EXTRA_DATE_FROM));
            startDates.add(result.getString(EXTRA_DATE_RETURN));
            lastValidDate = result.getString(EXTRA_DATE_RETURN);
            analyticsBound = result.getInt(ANALYTICS_BOUND);
            presenter.setFlexSearchEnabled(true);
        }
    }

    @Override
    public void onKeepSaver() {
        // Keeping the saver fare tells the presenter to drop the promo fare, using the analytics
        // screen name, which may be null.
        presenter.onPromoCodeRemoved(getScreenNameForAnalytics());
    }

    @Override
    public void onOpenNextBoundFlightFragment() {
        // Opening is delayed by the booking slide offset from resources, so the new fragment
        // starts after that delay instead of immediately.
        new Handler().postDelayed(() -> {

            String flightDatePosition = startDates.get(0);
            // A return date is sent only when startDates has a second entry, and in that case
            // lastValidDate is used.
            String returnDatePosition = startDates.size() > 1 ? this.lastValidDate : null;
            int boundIndex = SearchFlightFragment.this.boundIndex + 1;
            analyticsBound = 1;

            // The child is built from a copy of the current arguments. Clearing fromDeepLink
            // afterwards affects only this fragment, so the child keeps the value from before the
            // copy.
            BaseEIFlightFragment<FlexSearchPromoContract.FlexSearchPromoPresenter> nextBoundFlightFragment =
                    createNextBoundFlightFragment(requireArguments(), selectedFlights, tripInfoList,
                            flightDatePosition, returnDatePosition, boundIndex);

            validateFlightsSelection();
            requireArguments().putBoolean("fromDeepLink",false);
            // The child reports back to this fragment through onFragmentResult.
            nextBoundFlightFragment.setCallback(SearchFlightFragment.this);
            startIxtabexFlightFragment(nextBoundFlightFragment, true,
                    R.anim.fragment_slide_left_enter_with_delay,
                    R.anim.fragment_slide_left_exit_with_delay,
                    R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit);

        }, IxtaBexApplication.getAppContext().getResources().getInteger(R.integer.booking_fragment_slide_offset));
    }

    @Override
    public void onSaverUpgradeToSmartDialogDismissed() {
        // Closing the saver dialog without a choice returns to the book-a-flight screen.
        navigateBack();
    }

    @Override
    public void onShowFareMoreExpensiveMessage() {
        // The dialog is skipped when the fragment has no context. The neutral button goes back two
        // levels to search new dates, and the positive button goes back one level and clears the
        // fare selection.
        if (getContext() != null)
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.saturday_night_message_more_expensive_title)
                    .setMessage(R.string.saturday_night_message_more_expensive_message)
                    .setCancelable(false)
                    .setNeutralButton(R.string.saturday_night_message_search_new_dates_button, (dialog, which) -> goBackWithDateClear(true, false))
                    .setPositiveButton(R.string.suturday_night_message_select_new_fare_button, (dialog, which) -> goBackWithDateClear(false, true))
                    .create()
                    .show();
    }

    @Override
    public void onShowFareUnavailableMessage() {
        // Same choices as the more-expensive dialog, with the unavailable-fare title and message.
        if (getContext() != null)
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.saturday_night_message_unavailable_title)
                    .setMessage(R.string.saturday_night_message_unavailable_message)
                    .setCancelable(false)
                    .setNeutralButton(R.string.saturday_night_message_search_new_dates_button, (dialog, which) -> goBackWithDateClear(true, false))
                    .setPositiveButton(R.string.suturday_night_message_select_new_fare_button, (dialog, which) -> goBackWithDateClear(false, true))
                    .create()
                    .show();
    }

    @Override
    public void onSoldOutDialogNewSearchClick() {
        navigateBack();
    }

    @Override
    public void onUpdatePromoCodeStatus(@NonNull PromoCodeStatus promoCodeStatus) {
        // NA hides both banners, VALID shows only the valid banner, and INVALID shows only the
        // invalid banner with its edit link.
        switch (promoCodeStatus) {

            case NA:
                validPromoCodeView.setVisibility(View.GONE);
                invalidPromoCodeView.setVisibility(View.GONE);
                break;
            case VALID:
                validPromoCodeView.setVisibility(View.VISIBLE);
                invalidPromoCodeView.setVisibility(View.GONE);
                break;
            case INVALID:
                validPromoCodeView.setVisibility(View.GONE);
                invalidPromoCodeView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onUpgrade() {
        // The promo change is sent to the presenter after the same slide offset used for fragment
        // transitions.
        new Handler().postDelayed(() ->
            presenter.onPromoCodeChanged(getScreenNameForAnalytics()), getResources().getInteger(R.integer.booking_fragment_slide_offset));
    }

    @Override
    public void openFlightSummaryFragment() {
        // Direct one-way trips ask the presenter for the flex summary. Every other case opens the
        // summary fragment with the deep-link parameter set to true.
        if (shouldSkipFlightSummary()) {
            presenter.onShowFlexSummary();
        } else {
            BaseEIFlightSummaryFragment flightSummaryFragment = createFlightSummaryFragment(fromCode, from, toCode, to, passengerNumbers, fareCategory, selectedFlights, promoCode, true);
            validateFlightsSelection();
            flightSummaryFragment.setCallback(this);
            // When the screen was opened from a deep link, the summary appears with no enter or
            // exit animation and keeps only the pop animations.
            if(isFromDeepLink){
                startIxtabexFlightFragment(flightSummaryFragment, true, 0, 0, R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
            }else {
                startIxtabexFlightFragment(flightSummaryFragment, true,
                        R.anim.fragment_slide_left_enter_with_delay,
                        R.anim.fragment_slide_left_exit_with_delay,
                        R.anim.fragment_slide_right_enter,
                        R.anim.fragment_slide_right_exit);
            }
        }
    }

    @Override
    public void sendBoxeverSearchAndClearCardEvents() {
        int screenName = getScreenName();
        if (screenName != 0 && getActivity() != null) {
            String screenNameString = getString(screenName);
            // The flex day item is read once into a local variable, and its currency, or null, is
            // passed as the price argument of both events.
            FlexDayItem flexDayItem = this.flexDayItem;
            String price = flexDayItem != null ? flexDayItem.getCurrency() : null;
            Boxever.sendEvent(BoxeverFactory.getSearchEvent(screenNameString, price, fromCode, toCode, getDepartDate(), getReturnDate(), getPassengerNumbers(), fareCategory));
            // The search event is sent first, then the clear-cart event with the same screen name.
            Boxever.sendEvent(BoxeverFactory.getClearCartEvent(price, screenNameString));
        }
    }

    @Override
    public void setTransatlantic(boolean transatlantic) {
        bookFlight.setTransatlantic(transatlantic);
    }

    @Override
    public void setUKRoute(boolean ukRoute) {
        bookFlight.setUkRoute(ukRoute);
    }

    @Override
    public boolean shouldOpenDeeplink(@NonNull Bundle navController) {
        // Deep-link handling depends on the bound. On bound 0 an empty flight code clears the flag
        // and returns false, and otherwise it returns true and shows the sold-out dialog if the
        // outbound flight is sold out. Later bounds always clear the flag and return true, then
        // either show the sold-out dialog or open the summary.
        if (navController.getBoolean("fromDeepLink")) {
            boolean isFinishHandling = false;
            if (boundIndex == 0) {
                if (navController.getBoolean("flightCodeEmpty", false)) {
                    navController.putBoolean("fromDeepLink", false);
                } else {
                    isFinishHandling = true;
                    if (navController.getBoolean("flightSoldOutFrom")) {
                        navController.putBoolean("fromDeepLink", false);
                        showFlightSoldOutMessage();
                    }
                }
            } else {
                isFinishHandling = true;
                navController.putBoolean("fromDeepLink", false);
                if (navController.getBoolean("flightSoldOutReturn")) {
                    showFlightSoldOutMessage();
                } else {
                    openFlightSummaryFragment();
                }
            }
            // The activity content becomes visible only when the loading dialog is dismissed here,
            // a flight is sold out or the trip is not a return, and the first journey has exactly
            // one segment.
            if (InternetActionManager.getExisting().dismissDialogIfShown() && (isFlightSoldOut(navController) || shouldShowOneWayFlightSearch()) && !isSosFlight())
                ((MainActivity) requireActivity()).setContentVisibility(View.VISIBLE);
            return isFinishHandling;
        }
        return false;
    }

    @Override
    public void showSaverMessage(@NonNull String messagePrice) {
        // The flag is set before the dialog is shown, so the next bound, which copies these
        // arguments, will not show the message again.
        requireArguments().putBoolean(KEY_BAG_MESSAGE_SHOWED, true);
        DialogFragment saverUpgradeMessageFragmentDialog = createSaverDialogFragment(messagePrice);
        // The tag includes boundIndex so onCTAButtonClick can match it to this bound.
        saverUpgradeMessageFragmentDialog.show(getChildFragmentManager(), SAVER_TO_SMART_DIALOG_TAG + boundIndex);
        presenter.onPromoCodeApplied(getScreenNameForAnalytics(), getString(R.string.saver_upgrade_to_smart_price_diff, messagePrice));
    }

    @Override
    public void startBookFlightFragment(@NonNull Fragment fragment) {
        // Arguments are created when missing so the booking can be attached under the bookFlight
        // key via BundleValueCache.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        BundleValueCache.putBundleValue(arguments, "bookFlight", bookFlight);
        super.startIxtabexFlightFragment(fragment, true);
    }

    @Override
    public void updateBookAFlight() {
        // The promo code is read from the current arguments, not from the promoCode field.
        bookFlight.setPromoCode(requireArguments().getString("promo_code"));
        bookFlight.setAirJourneys(presenter.buildAirJourneys(selectedFlights));
        if (!selectedFlights.isEmpty()) {
            // The currency code is taken from the first selected journey's selected fare.
            bookFlight.setCurrencyCode(PriceUtils.getCurrencyCode(selectedFlights.get(0).getSelectedFare().getCurrency()));
        }
        bookFlight.setFareCategory(fareCategory);
        // initPassengers replaces any existing passenger list with one built from the current
        // counts.
        if (passengerNumbers != null) {
            initPassengers(bookFlight, passengerNumbers);
        }
    }

    @NonNull
    @Override
    public FlexResponse updateFlexResultWithCurrentSelection(@NonNull FlexResponse flexResponse) {
        // A deep copy is made so the caller's response stays unchanged.
        FlexResponse copy = flexResponse.copyDeep();
        // The adapter's selected position is mapped to a list position before the item is looked
        // up. A null result returns the copy unchanged.
        FlexDayItem selectedItem = flexBarRecyclerAdapter.getItem(flexBarRecyclerAdapter.getListPosition(flexBarRecyclerAdapter.getSelectedPosition()));

        if(selectedItem == null)
            return copy;

        // Finds the first day in this bound's copied results whose date equals the selected item's
        // date.
        FlexDayItem item = CollectionsKt.firstOrNull(copy.getResults().get(boundIndex), flexDayItem -> flexDayItem.getDate() == selectedItem.getDate());

        // The matched day takes the fixed-flight price and currency only when the selected item
        // has a non-null service flag and price.
        if(selectedItem.isService() != null && selectedItem.getPrice() != null && item != null) {
            item.updateFromFixedFlight(selectedItem.getPrice(), selectedItem.getCurrency());
        }

        return copy;
    }

    @Override
    public void onFixResultSuccess(@NonNull List<TripInfo> itineraries,
                                   @Nullable LegMessage outboundLegMessage,
                                   @Nullable LegMessage inboundLegMessage) {
        // The leg messages are handled by the base class. Only the trip list goes through the
        // shared success handler.
        super.onFixResultSuccess(itineraries, outboundLegMessage, inboundLegMessage);
        processOnFixResultSuccess(itineraries);
    }

    @Override
    public String getPricePrefix() {
        // No prefix is added to displayed prices on this screen.
        return null;
    }

    @Override
    public void setDefaultFareSelection(List<JourneyInfo> selectedFlights) {
        // Intentionally empty
    }
}
