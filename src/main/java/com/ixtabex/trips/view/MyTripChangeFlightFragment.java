/*
 * Runs the screen for changing the flight on an existing booking: it shows the current route,
 * passengers and the choose-dates button, and lets the user pick new airports and dates.
 * initFromBundle fills the route, dates and passenger numbers from a BookerBarResponse parcel, and
 * onCreateView wires the clicks, restores presenter state and sets up the change-fee panel.
 * onCreate has to run first, because it creates the presenter and the view model that the later
 * steps use. The fragment is handed to ChangeFeePresenter as its navigator, and the overridden
 * navigator methods show the fee text, set the button title and open the calendar.
 */
package com.ixtabex.trips.view;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.MainActivity;
import com.ixtabex.architecture.screen.calendar.view.ManageFlowCalendarFragment;
import com.ixtabex.core.listener.InternetChangeListener;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.TripType;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseBookAFlightFragment;
import com.ixtabex.databinding.BaseBookAFlightLayoutBinding;
import com.ixtabex.databinding.MyTripChangeFlightsBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirportLists;
import com.ixtabex.network.model.make.JourneySummary;
import com.ixtabex.network.model.trips.BookerBarResponse;
import com.ixtabex.noservicedates.NoServiceDatesViewModel;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;
import com.ixtabex.trips.preparator.AirportListPreparers;
import com.ixtabex.trips.presenter.ChangeFeePresenter;

import app.state.SdkConfig;
import constants.TermsConstants;
import app.trips.contract.ChangeFeeContract;
import callback.FlightsBundleCallback;

import java.util.ArrayList;
import java.util.List;

public class MyTripChangeFlightFragment
        extends BaseBookAFlightFragment<ChangeFeeContract.BookerBarPresenter>
        implements ChangeFeeContract.BookerBarNavigator {

    /**
     * Argument key; when it is true, initFromBundle greys out the origin field and onOriginClicked
     * ignores taps.
     */
    private static final String DISABLED_ORIGIN = "disableOrigin";
    private String departureDate;
    private String returnDate;
    private String fareType;
    /**
     * The last known destination, kept so that initPreparer still has a destination if
     * destinationCode is null when the destination picker opens.
     */
    private String oldDestinationCode;

    private List<String> originCodesList;
    /**
     * Starts empty and is replaced only when a destination lookup returns codes, so a failed
     * lookup reuses the previous list.
     */
    private List<String> airportCodesList = new ArrayList<>();
    private BookerBarResponse bookerBarResponse;
    private boolean isOriginDisabled = false;

    private MyTripChangeFlightsBinding binding;
    private BookFlight bookFlight;
    private Drawable passengersDrawable;

    private NoServiceDatesViewModel viewModel;

    /**
     * The fee panel stays hidden until showChangeFeeAlert shows it. LinkMovementMethod is needed
     * so the ClickableSpan added in prepareChangeFlightSubtext reacts to taps. The info button
     * shows only when a BookFlight exists and the fee-text config flag is off, or the trip is
     * neither one-way nor return. With the flag on and a one-way trip, a false result from
     * canBookFlight puts the generic error text in the fee panel.
     */
    private void initChangeFeesLayout() {
        binding.myTripsChangeFlightFeesLayout.getRoot().setVisibility(View.GONE);
        binding.myTripsChangeFlightFeesLayout.feesText.setMovementMethod(LinkMovementMethod.getInstance());
        if (bookFlight == null) {
            binding.infoButton.setVisibility(View.GONE);
        } else if (ConfigsProvider.getConfigs().getAppConfig().isChangeFeesTextChangeEnabled()
                && bookFlight.getTripType().equals(TripType.ONEWAY)) {
            binding.infoButton.setVisibility(View.GONE);
            boolean fetchFlight = presenter.canBookFlight(bookFlight, departureDate, returnDate, fareType);
            if (!fetchFlight) {
                showChangeFeeAlert(getResources().getString(R.string.general_error_text));
            }
        } else if (ConfigsProvider.getConfigs().getAppConfig().isChangeFeesTextChangeEnabled()
                && bookFlight.getTripType().equals(TripType.RETURN)) {
            binding.infoButton.setVisibility(View.GONE);
        } else {
            binding.infoButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands the base class the embedded shared booking layout, so base-class logic works on the
     * same views this fragment fills.
     */
    @Override
    public BaseBookAFlightLayoutBinding getViewBinding() {
        return binding.baseBookAFlightLayout;
    }

    /**
     * If the response or its journey list is missing, only bookFlight is read. Entry 0 is treated
     * as the outbound leg. A second entry's departure date becomes the return date. For example,
     * two summaries give departureDate from [0], returnDate from [1], and a button title with
     * quantity 2.
     */
    @Override
    public void initFromBundle(Bundle bundle) {
        bookerBarResponse = bundle.getParcelable("bookerBarResponse");
        List<JourneySummary> journeySummary = null;

        if (bookerBarResponse != null) {
            journeySummary = bookerBarResponse.reservationFlightsSummary.getJourneySummary();
        }
        if (journeySummary != null) {
            originCode = journeySummary.get(0).getOriginCode();
            departureDate = journeySummary.get(0).getDepartureDate();
            if (journeySummary.size() > 1) {
                returnDate = journeySummary.get(1).getDepartureDate();
            }
            destinationCode = journeySummary.get(0).getDestinationCode();
            fareType = journeySummary.get(0).getFareType();
            CountryUtils countryUtils = CountryUtils.Companion.getInstance();
            originName = countryUtils.getAirportMeanings().get(originCode);
            destinationName = countryUtils.getAirportMeanings().get(destinationCode);

            binding.baseBookAFlightLayout.originText
                    .setText(
                            getResources().getString(
                                    R.string.search_flight_airport_name_pattern,
                                    originName,
                                    originCode));

            binding.baseBookAFlightLayout.destinationText
                    .setText(
                            getResources().getString(
                                    R.string.search_flight_airport_name_pattern,
                                    destinationName,
                                    destinationCode));

            // The click listener sits on originGroup, not originText, so setClickable(false) alone
            // would not block the picker; isOriginDisabled is what onOriginClicked checks.
            if (arguments.getBoolean(DISABLED_ORIGIN)) {
                isOriginDisabled = true;
                binding.baseBookAFlightLayout.originText.setTextColor(
                        getResources().getColor(R.color.palette_dark_grey));
                binding.baseBookAFlightLayout.originText.setClickable(false);
            }

            SdkConfig.setEnvironmentName(originCode);
            SdkConfig.setOverrideName(destinationCode);

            // The origin codes offered by the origin picker come from this parcel; if it is
            // absent, originCodesList keeps its earlier value, which may be null.
            AirportLists airportListPreparer = bundle.getParcelable("airports_list");
            if (airportListPreparer != null) {
                originCodesList = airportListPreparer.getOrigins();
            }

            setPassengerNumbers(
                    bookerBarResponse.numAdults,
                    bookerBarResponse.numYoungAdults,
                    bookerBarResponse.numChildren,
                    bookerBarResponse.numInfants);

            refreshPassengersView();

            updateChooseDatesButtonTitle(journeySummary.size() == 1);
        }
        // bookFlight is read whether or not the response was present, and initChangeFeesLayout
        // relies on it.
        bookFlight = BundleValueCache.getFromBundle(arguments, "bookFlight", BookFlight.class);
    }

    /**
     * Opens the booker bar through the presenter and, at the same time, asks the shared view model
     * for the no-service dates on the current route.
     */
    public void onChooseDatesClicked(View view) {
        presenter.showBookerBar(bookerBarResponse);
        viewModel.getNoServicesDates(originCode, destinationCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is taken from the activity's ViewModelProvider, so fragments in the same
        // activity share one instance.
        presenter = new ChangeFeePresenter(this);
        viewModel = new ViewModelProvider(requireActivity()).get(NoServiceDatesViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        presenter.onAttach(requireContext());
        // The binding is inflated before super.onCreateView because getViewBinding dereferences
        // it, and base-class code may ask for it.
        binding = MyTripChangeFlightsBinding.inflate(inflater);
        super.onCreateView(inflater, container, savedInstanceState);

        passengersDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_rebranding_passengers, null);
        // From here on, arguments is never null; an empty Bundle stands in when the fragment has
        // none.
        arguments = getArguments() != null ? getArguments() : new Bundle();

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).checkCurrentFlow(this);
        }

        binding.baseBookAFlightLayout.chooseDatesButton.setTag(
                R.id.internet_view, (InternetChangeListener) this::shouldContinueBeEnabled);
        // The order matters: presenter state is restored before initChangeFeesLayout, which calls
        // presenter.canBookFlight.
        presenter.restoreState(arguments);
        refreshPassengersView();
        initChangeFeesLayout();

        binding.baseBookAFlightLayout.originGroup.setOnClickListener(this::onOriginClicked);

        binding.baseBookAFlightLayout.destinationGroup.setOnClickListener(this::onDestinationClicked);
        binding.baseBookAFlightLayout.chooseDatesButton.setOnClickListener(this::onChooseDatesClicked);

        binding.infoButton.setOnClickListener(this::onInfoButtonClikced);

        return binding.getRoot();
    }

    public void onInfoButtonClikced(View v) {
        startFragment(TermsAndConditionsFragment
                .create(TermsConstants.CHANGE_FLIGHT_INFO,
                        R.string.my_trip_details_change_flight_info,
                        R.string.MMB_ChangeFlights));
    }

    /**
     * The destination is remembered before anything else, even when the origin is disabled and the
     * tap does nothing further.
     */
    public void onOriginClicked(View view) {
        if (destinationCode != null) {
            oldDestinationCode = destinationCode;
        }
        if (isOriginDisabled) {
            // do nothing
        } else {
            presenter.openAirportFragment(false, originCodesList);
        }
    }

    /**
     * Fetches the destination list for the current route (direction 2), then opens the picker. The
     * top-level destinations are preferred, and the first data entry's destinations are the
     * fallback. The codes are copied into a new list, so later changes to the parcel's list do not
     * reach airportCodesList.
     */
    public void onDestinationClicked(View view) {
        initPreparer(bundle -> {
            AirportLists airportLists = bundle.getParcelable("airports_list");
            if (airportLists != null) {
                List<String> destinationsCodes = airportLists.getDestinations();
                if (destinationsCodes == null && airportLists.getData() != null && !airportLists.getData().isEmpty()) {
                    destinationsCodes = airportLists.getData().get(0).getDestinations();
                }
                if (destinationsCodes != null) {
                    airportCodesList = new ArrayList<>(destinationsCodes);
                }
            }
            presenter.openAirportFragment(true, airportCodesList);
        }, 2);
    }

    /**
     * The local destinationCode shadows the field so that oldDestinationCode can fill in without
     * overwriting the field. The preparer is built with the departure date and the given callback.
     * execute receives what onSuccess(-1, null) returns, which is evaluated right away on this
     * line, and the same object as its retry policy.
     */
    private void initPreparer(FlightsBundleCallback callback, int searchAirportDirection) {

        String destinationCode = this.destinationCode;
        if (destinationCode == null) {
            destinationCode = oldDestinationCode;
        }
        InternetActionManager.RetryPolicy airportListPreparerBuilder =
                new AirportListPreparers.AirportListPreparerBuilder(
                        getContext(),
                        searchAirportDirection,
                        originCode,
                        destinationCode,
                        callback)
                        .setDepartureDate(departureDate)
                        .build();

        InternetActionManager.getExisting().execute(
                airportListPreparerBuilder.onSuccess(-1, null),
                airportListPreparerBuilder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFragmentResult(Bundle data, int resultCode) {
        super.onFragmentResult(data, resultCode);
        switch (resultCode) {

            case 32167:
                if (data != null) {
                    arguments.putAll(data);
                }
                break;
        }
        onRefreshButtonState();
    }

    @Override
    public int getScreenName() {
        return R.string.MMB_ChangeFlights;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(getString(R.string.my_trip_details_change_flights));
    }

    /**
     * Needs at least four strings in the array. Entry 0 alone is used when the fee is waived, null
     * or "0". Otherwise entry 1 is followed by entry 2 formatted with the fee text. The bold span
     * runs from the end of entry 1 for the fee text's length. For example, a 10-character entry 1
     * and a 6-character fee text give bold over 10 to 16, which matches the fee only if entry 2
     * starts with its placeholder. A blank fee gives an empty fee text and a zero-length span.
     * Entry 3 is then appended as a teal link.
     */
    @Override
    public void prepareChangeFlightSubtext(Boolean changeFeeWaived, String changeFee) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        String[] subTextStrings = getResources().getStringArray(R.array.my_trip_change_flight_subtext_refactor);

        if (Boolean.TRUE.equals(changeFeeWaived) || (changeFee == null) || changeFee.equals("0")) {
            ssb.append(subTextStrings[0]);
        } else {
            ssb.append(subTextStrings[1]);

            String feeStr = StringUtils.isBlank(changeFee) ? "" :
                    getResources().getString(
                            R.string.my_trip_details_change_fee_from_pattern_Refactored,
                            changeFee);

            ssb.append(String.format(subTextStrings[2], feeStr));

            ssb.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    subTextStrings[1].length(),
                    subTextStrings[1].length() + feeStr.length(),
                    0);
        }

        // Tapping the link logs the change-fee click event and opens the change-booking terms
        // page.
        ClickableSpan linkText = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                analytics.trackClickEvent(ClickEvent.CHANGE_FEE_LINK);
                startFragment(TermsAndConditionsFragment
                        .create(Constants.CHANGE_BOOKING_LINK,
                                R.string.my_trip_details_change_flight_modal_title, 0));
            }
        };

        StringUtils.appendColoredSpan(
                ssb,
                subTextStrings[3],
                linkText,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                getResources().getColor(R.color.palette_teal));

        showChangeFeeAlert(ssb);
    }

    public void showChangeFeeAlert(CharSequence message) {
        binding.myTripsChangeFlightFeesLayout.feesText.setText(message);
        binding.myTripsChangeFlightFeesLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void updateChooseDatesButtonTitle(boolean isOneWay) {
        binding.baseBookAFlightLayout.chooseDatesButton.setText(
                getResources().getQuantityString(R.plurals.search_flight_choose_new_dates, isOneWay ? 1 : 2));
    }

    @Override
    public void onOpenChooseDatesFragment(CoreJourneyData data, int searchDirection, ArrayList<String> noServiceDates) {
        // The current bookFlight travels with the journey data, so the calendar works on the same
        // booking.
        startFragment(ManageFlowCalendarFragment.Companion.newInstance(data, searchDirection, bookFlight, noServiceDates));
    }

    @Override
    public void disablePassengerNumbers() {
        binding.baseBookAFlightLayout.passengersText.setTextColor(
                getResources().getColor(R.color.palette_dark_grey));

        binding.baseBookAFlightLayout.passengersText.setCompoundDrawablesWithIntrinsicBounds(
                passengersDrawable, null, null, null);

        binding.baseBookAFlightLayout.passengersText.setClickable(false);
    }
}
