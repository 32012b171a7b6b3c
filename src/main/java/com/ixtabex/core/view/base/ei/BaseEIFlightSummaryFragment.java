/*
 * Shows the trip summary before booking, with the chosen flights, price and passengers, and serves
 * the booking-summary view contract to a presenter that subclasses supply. createView reads the
 * route, journey infos, cabin class, promo code and passenger counts from the fragment arguments.
 * It then builds a fresh BookFlight, with journeys loaded from the presenter, currency taken from
 * the first journey's fare and numbered passengers, and starts the presenter. The contract getters
 * answer from those fields. The continue button posts a FlightInvisibilityEvent and hands back to
 * the presenter, and each basket refresh sends add events tagged with the screen name worked out
 * in onAttach.
 */
package com.ixtabex.core.view.base.ei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.contract.BasketContract;
import com.ixtabex.core.contract.BookingSummaryContract;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.presenter.TripSummaryBasketPresenter;
import com.ixtabex.core.utils.CabinClass2;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.base.BaseBasketFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.FlightInvisibilityEvent;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.boxever.BoxeverFactory;
import com.ixtabex.network.model.boxever.messages.BoxeverMessage;
import com.ixtabex.network.utils.Boxever;
import com.ixtabex.search.adapter.AirJourneyAdapter;
import com.ixtabex.search.callback.FragmentResultCallback;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.fixed.PassengerNumbers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseEIFlightSummaryFragment extends BaseBasketFragment implements BookingSummaryContract.BookingSummaryView {

    protected BookingSummaryContract.BookingSummaryPresenter presenter;
    protected FragmentResultCallback callback;

    private RecyclerView recyclerView;
    private LayoutInflater layoutInflater;
    private String fromCode;
    private String toCode;
    private List<JourneyInfo> journeysInfo;
    private String from;
    private String to;
    private String screenName;
    private View footer;

    /**
     * getPresenter runs during construction, before any subclass field initialisers, so
     * implementations cannot depend on subclass instance state.
     */
    public BaseEIFlightSummaryFragment() {
        presenter = getPresenter();
    }

    /**
     * Needs bookFlight's journeys and currency code to be set already, since the currency symbol
     * is worked out once when the adapter is built.
     */
    private void initFlightsSummaryList() {
        recyclerView.setAdapter(new AirJourneyAdapter(PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode()),
                null,
                footer,
                bookFlight.getAirJourneys()));
    }

    /**
     * Replaces the passenger list and numbers passengers from 1 upward, in the order adults, young
     * adults, children, infants. For example, 2 adults, 1 child and 1 infant get rph values "1",
     * "2", "3", "4".
     */
    private static void initPassengers(final BookFlight bookFlight, final PassengerNumbers passengerCountResponse) {
        bookFlight.setPassengers(new ArrayList<>());
        Passenger passenger;
        bookFlight.setPassengerNumbers(passengerCountResponse);
        int infantId = 1;
        for (int i = 0; i < passengerCountResponse.getNumAdults(); i++) {

            passenger = new Passenger(TypePassenger.ADULT);
            passenger.setRph(String.valueOf(infantId));
            infantId++;
            bookFlight.getPassengers().add(passenger);
        }
        for (int i = 0; i < passengerCountResponse.getNumYoungAdults(); i++) {
            passenger = new Passenger(TypePassenger.YOUNG_ADULT);
            passenger.setRph(String.valueOf(infantId));
            infantId++;
            bookFlight.getPassengers().add(passenger);
        }
        for (int i = 0; i < passengerCountResponse.getNumChildren(); i++) {
            passenger = new Passenger(TypePassenger.CHILD);
            passenger.setRph(String.valueOf(infantId));
            infantId++;
            bookFlight.getPassengers().add(passenger);
        }
        for (int i = 0; i < passengerCountResponse.getNumInfants(); i++) {
            passenger = new Passenger(TypePassenger.INFANT);
            passenger.setRph(String.valueOf(infantId));
            infantId++;
            bookFlight.getPassengers().add(passenger);
        }
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.flight_summary_flight_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new com.ixtabex.core.utils.DividerSpacingDecoration(R.dimen.default_margin));

        // The debounced listener guards against repeat taps firing onContinueClick more than once.
        continueButton.setOnClickListener(new com.ixtabex.core.listener.DebouncedClickListener(v -> onContinueClick()));
    }

    private void onContinueClick() {
        EventBus.getDefault().post(new FlightInvisibilityEvent());
        presenter.onBackToSummary();
    }

    protected abstract Fragment createPassengerDetailsFragment(@Nullable FrequentFlyerProgram[] programs);
    protected abstract BookingSummaryContract.BookingSummaryPresenter getPresenter();

    private void sendAddEvent(final TripSummary tripSummary) {
        List<BoxeverMessage> events = BoxeverFactory.getAddEvents(screenName, bookFlight, tripSummary);
        for (BoxeverMessage event : events) {
            Boxever.sendEvent(event);
        }
    }

    @Override
    public void cleanBookFlights() {
        if (bookFlight != null) {
            bookFlight.cleanBookFlight();
        }
    }

    /**
     * Journey infos arrive as a size followed by one parcelable per index, keyed
     * "airJourneysListItem0" onward. initView runs before bookFlight exists because it only wires
     * views, while initFlightsSummaryList must wait until journeys and currency are set.
     */
    @Override
    protected View createView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        layoutInflater = inflater;
        setHasOptionsMenu(true);

        final View view = layoutInflater.inflate(R.layout.flight_summary_layout, container, false);

        int journeysInfoSize = requireArguments().getInt("airJourneysListSize");
        journeysInfo = new ArrayList<>(journeysInfoSize);
        for (int i = 0; i < journeysInfoSize; i++) {
            journeysInfo.add(requireArguments().getParcelable("airJourneysListItem" + i));
        }
        String selectedCabinClass = requireArguments().getString("fareCategory");
        fromCode = requireArguments().getString("departureCode");
        toCode = requireArguments().getString("destinationCode");
        from = requireArguments().getString("departureName");
        to = requireArguments().getString("destinationName");

        initView(view);

        PassengerNumbers passengerCountResponse = requireArguments().getParcelable("passengerNumber");
        bookFlight = new BookFlight();
        bookFlight.setPromoCode(requireArguments().getString("promo_code"));

        //init triptype and trip data
        bookFlight.setAirJourneys(presenter.loadAirJourneys());
        if (!(journeysInfo.isEmpty())) {
            // The currency is taken only from the first journey's fare; with no journey infos, the
            // booking keeps whatever currency code it starts with.
            bookFlight.setCurrencyCode(PriceUtils.getCurrencyCode(journeysInfo.get(0).getSelectedFare().getCurrency()));
        }
        bookFlight.setFareCategory(selectedCabinClass);

        //init ui
        initFlightsSummaryList();
        // Passengers are built only when a passenger count was passed; without one, the passenger
        // list is left as the new booking provides it.
        if (passengerCountResponse != null) {
            initPassengers(bookFlight, passengerCountResponse);
        }
        InternetActionManager.getExisting().watchView(continueButton);

        // The presenter is attached here and again in onStart, and onBookingConfirmed is called
        // once per view creation.
        presenter.onAttach(requireActivity());
        presenter.onBookingConfirmed();

        return view;
    }

    @Override
    public List<AirJourney> getAirJourneyList() {
        return bookFlight.getAirJourneys();
    }

    @Override
    @NonNull
    public String getDepartDateString() {
        // Returns an empty string, and getDepartDateTime returns 0, when there are no journey
        // infos.
        return journeysInfo.isEmpty() ? "" : DateUtils.getFormats()
                .getDateFormat()
                .format(journeysInfo.get(0).getDepartDate());
    }

    @Override
    public long getDepartDateTime() {
        return journeysInfo.isEmpty() ? 0 : journeysInfo.get(0).getDepartDate().getTime();
    }

    @Override
    @NonNull
    public String getDepartureCode() {
        return fromCode;
    }

    @Override
    @NonNull
    public String getDepartureName() {
        return from;
    }

    @Override
    @NonNull
    public String getDestinationCode() {
        return toCode;
    }

    @Override
    @NonNull
    public String getDestinationName() {
        return to;
    }

    @Override
    public int getFareCategory() {
        // Returns 0 when the fare category matches the Economy name ignoring case, for example
        // "ECONOMY", and 1 for any other category.
        return bookFlight.getFareCategory().equalsIgnoreCase(CabinClass2.Economy.name()) ? 0 : 1;
    }

    @Override
    @NonNull
    public PassengerNumbers getPassengerNumbers() {
        return bookFlight.getPassengerNumbers();
    }

    @NonNull
    @Override
    public String getPrice() {
        // String concatenation of the continue button's currency and price.
        return continueButton.getCurrency() + continueButton.getPrice();
    }

    @Override
    @NonNull
    public String getReturnDateString() {
        // Uses the last journey info, so a one-way trip returns its departure date. Unlike the
        // depart getters there is no empty check, so at least one entry is needed.
        return DateUtils.getFormats().getDateFormat().format(journeysInfo.get(journeysInfo.size() - 1).getDepartDate());
    }

    @Override
    public long getReturnDateTime() {
        return journeysInfo.get(journeysInfo.size() - 1).getDepartDate().getTime();
    }

    @Override
    public List<JourneyInfo> getSelectedFlights() {
        return journeysInfo;
    }

    @Override
    public void goToPassengerDetails(@Nullable FrequentFlyerProgram[] programs) {
        startBookFlightFragmentAfterTripSummary(createPassengerDetailsFragment(programs), true);
    }

    /**
     * The basket presenter is separate from the booking-summary presenter held in the presenter
     * field.
     */
    @Override protected BasketContract.BasketPresenter initPresenter() {
        return new TripSummaryBasketPresenter(this);
    }

    @Override protected boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isRoundTrip() {
        // Any list with two or more journey infos counts as a round trip.
        return journeysInfo.size() > 1;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // Falls back to the default summary screen name when getScreenName returns 0. Because
        // onAttach runs before the view exists, screenName is set by the time refreshBasket sends
        // events.
        screenName = getString(getScreenName() != 0 ? getScreenName() : R.string.BKNG_FlightSummary);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is watched again on each resume, as well as once in createView.
        InternetActionManager.getExisting().watchView(continueButton);
        getActionBarController().disableDrawer();
        getActionBarController().setTitle(getString(R.string.flight_summary_title));
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onAttach(requireActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void refreshBasket(Object content) {
        super.refreshBasket(content);
        // The content must be a TripSummary, because the cast here has no check.
        sendAddEvent(((TripSummary) content));
    }

    public void setCallback(final FragmentResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setTransatlantic(final boolean transatlantic) {
        bookFlight.setTransatlantic(transatlantic);
    }

    @Override
    public void setUKRoute(final boolean ukRoute) {
        bookFlight.setUkRoute(ukRoute);
    }

    @Override
    public void shareAction(@NonNull String text) {
        // Opens the system chooser with the text as a plain-text ACTION_SEND extra.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share"));
    }
}
