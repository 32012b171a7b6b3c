/*
 * Lets the user pick sports equipment for each non-infant passenger on each flight journey,
 * working on copies of the booking's passengers until the continue button writes the choices back.
 * onViewCreated builds the working copies, the passenger strip and the SportEquipmentSection, then
 * simulates a tap on the first passenger. Each passenger keeps a map from AirJourney to
 * SportEquipment. The section's callbacks edit the entry for the selected passenger and flight
 * tab, then call checkSelected to refresh the tab checkmarks and the subtotal. continueAction
 * copies every edited map onto the matching booking passenger.
 */
package com.ixtabex.core.view.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixtabex.checkin.callback.PriceProvider;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.SportsEquipmentAnalytics;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.search.adapter.FlightJourneyAdapter;
import com.ixtabex.search.adapter.FlightListAdapter;
import com.ixtabex.search.adapter.PassengerIconAdapter;
import com.ixtabex.search.adapter.SportsEquipmentAdapter;
import com.ixtabex.search.controller.SportEquipmentSection;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.SportItemHolder;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseFlightSportFragment extends BaseBookingEssentialsFragment implements PriceProvider {

    protected PriceLayout priceLayout;
    protected SportEquipmentSection sportController;
    /**
     * Working copies built in getPassengersWithoutInfants; all edits land here and reach the
     * booking only through continueAction.
     */
    protected List<Passenger> passengerList;
    /**
     * The booking's own passengers, kept as the target that continueAction writes back into.
     */
    protected List<Passenger> passengerListBooking;
    private TextView baggageTermsView;


    // Compares both equipments ignoring their cost and prebooked flag
    protected boolean areSportsDifferent(final SportEquipment previous, final SportEquipment current) {
        // A single null side is replaced by a blank SportEquipment, so null against a blank
        // equipment compares as equal. The clones are new objects, so clearing their cost and flag
        // leaves the caller's objects untouched.
        if (previous == null && current == null) return false;
        SportEquipment first = previous == null ? new SportEquipment() : previous;
        SportEquipment firstClone = new SportEquipment(first);
        firstClone.setCost(null);
        firstClone.setPrebooked(false);
        SportEquipment second = current == null ? new SportEquipment() : current;
        SportEquipment secondClone = new SportEquipment(second);
        secondClone.setCost(null);
        secondClone.setPrebooked(false);
        return !firstClone.equals(secondClone);
    }

    @Override
    protected void checkSelected() {
        // A tab index is collected only when every passenger has an entry for that journey; with
        // two journeys where passenger A has both and B only the first, selectedTabs ends as [0].
        // An empty passenger list leaves no tab checked.
        final ArrayList<Integer> selectedTabs = new ArrayList<>();
        int i = 0;
        for (AirJourney flightTab : bookFlight.getAirJourneys()) {
            if (passengerList.isEmpty()) break;
            boolean flightSelected = true;
            for (Passenger passenger : passengerList) {
                if (!passenger.getSportEquipment().containsKey(flightTab)) {
                    flightSelected = false;
                    break;
                }
            }

            if (flightSelected) selectedTabs.add(i);
            i++;
        }
        flightHorizontalListAdapter.setCheckedTabs(selectedTabs);
        flightHorizontalListAdapter.notifyDataSetChanged();
        continueButton.animatePositions(isMenuAvailable(), false, false);
        priceLayout.setCurrency(getCurrency());
        priceLayout.setPrice(getPrice());
    }

    /**
     * Hook for subclasses, passed as the first argument to continueButton.animatePositions in
     * checkSelected.
     */
    protected boolean isMenuAvailable() {
        return true;
    }

    private void initList() {
        passengerHorizontalListAdapter = getPassengerHorizontalListAdapter();
        passengerListView.setAdapter(passengerHorizontalListAdapter);
        // The adapter starts on the first journey, so this needs at least one AirJourney in the
        // booking.
        passengerHorizontalListAdapter.setJourney(bookFlight.getAirJourneys().get(0));
        passengerListView.setOnItemClickListener((adapterView, view, position, id) -> {
            clickPassenger(view, position, false);
            // After the passenger is highlighted, the sport items are reloaded for the current
            // flight tab and the tapped passenger.
            updatePrices(flightHorizontalListAdapter.getSelectedPosition(), position);
        });
    }

    private void loadSport() {
        // The section is built once and inflated into content; clickPassenger, updateContent and
        // updatePrices all call it, so it must exist before they run.
        if (sportController == null) {
            sportController = new SportEquipmentSection(getActivity(), bookFlight, analytics) {

                // Stores a new SportEquipment built from the given one under the selected
                // passenger and selected journey, then refreshes the basket and the passenger
                // strip.
                private void addSportToSelection(final SportEquipment sportEquipment) {
                    Passenger passenger = passengerHorizontalListAdapter.getItem(passengerHorizontalListAdapter.getSelectedPosition());
                    AirJourney airJourney = (AirJourney) flightHorizontalListAdapter.getItem(flightHorizontalListAdapter.getSelectedPosition());
                    updateSportList(passenger, airJourney, new SportEquipment(sportEquipment));
                    presenter.onBasketRefreshed();
                    passengerHorizontalListAdapter.notifyDataSetChanged();
                    updateExpandable(isExpandable());
                }

                @Override
                protected void onSportSelected(final SportEquipment sportEquipment) {
                    Passenger passenger = passengerHorizontalListAdapter.getItem(passengerHorizontalListAdapter.getSelectedPosition());
                    AirJourney airJourney = (AirJourney) flightHorizontalListAdapter.getItem(flightHorizontalListAdapter.getSelectedPosition());
                    passenger.getSportEquipment().remove(airJourney);
                    presenter.onBasketRefreshed();
                    passengerHorizontalListAdapter.notifyDataSetChanged();
                    updateExpandable(isExpandable());
                    checkSelected();
                }

                @Override
                protected void onSportUpdated(final SportEquipment sportEquipment) {
                    addSportToSelection(sportEquipment);
                    updateExpandable(isExpandable());
                    checkSelected();
                }
            };
            sportController.setResultHintId(R.string.flight_select_sport);
            sportController.inflateInto(content, R.layout.flight_sport_item, layoutInflater);
        }
    }

    /**
     * Journeys given to the flight tab adapter; subclasses can override this, while checkSelected
     * and clickPassenger still index bookFlight.getAirJourneys().
     */
    protected List<AirJourney> getAppropriateAirJourneys() {
        return bookFlight.getAirJourneys();
    }


    @Override
    protected void clickPassenger(final View view, final int position, final Boolean initClick) {
        passengerHorizontalListAdapter.highlightView(position, view);
        // Without a booking, non-infant passengers or journeys, the section is left alone and only
        // the content and strip are refreshed.
        final boolean emptyPassengersList = bookFlight == null || bookFlight.getPassengersWithoutInfants().isEmpty() || bookFlight.getAirJourneys().isEmpty();
        if (!emptyPassengersList) {
            final Map<AirJourney, SportEquipment> sportEquipment = passengerHorizontalListAdapter.getItem(position).getSportEquipment();
            // The journey under the selected flight tab; if the passenger has no entry for it, a
            // blank SportEquipment clears the section's selection.
            AirJourney t = bookFlight.getAirJourneys().get(flightHorizontalListAdapter.getSelectedPosition());
            if (sportEquipment.containsKey(t)) {
                sportController.setSportEquipment(sportEquipment.get(t));
            } else {
                sportController.setSportEquipment(new SportEquipment());
            }
            // The item holder is found by the flight's rph and the passenger's rph and can be null
            // when none matches.
            sportController.updateSportItems(getSportHolderByPositions(
                    bookFlight.getAirJourneys().get(flightHorizontalListAdapter.getSelectedPosition()).getRph(),
                    passengerHorizontalListAdapter.getItem(position).getRph()));

            // initClick is true for the taps simulated by onViewCreated and initPrice, so only
            // real user taps are tracked.
            if (!initClick) {
                // Sports Equipment - Track
                AnalyticsTracker analyticsTracker = analytics;
                // Zero or one journey counts as one way; route codes come from the first journey.
                boolean isOneWay = bookFlight.getAirJourneys().size() <= 1;
                boolean isLongHaul = bookFlight.isLonghaul();

                String departureCode = bookFlight.getAirJourneys().get(0).getOriginAirportCode();
                String arrivalCode = bookFlight.getAirJourneys().get(0).getDestinationAirportCode();
                PassengerNumbers passengerCount = bookFlight.getPassengerNumbers();
                SportsEquipmentAnalytics.trackSportsEquipmentPaxSelector(analyticsTracker, isOneWay, isLongHaul, departureCode, arrivalCode, passengerCount, position);
            }
        }
        updateContent();
        passengerHorizontalListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHeightChanged(final int height) {

    }

    /**
     * Linear scan returning the first holder whose flight and traveller rph both match, skipping
     * null entries; null when nothing matches.
     */
    private SportItemHolder getSportHolderByPositions(String flightRph, String id) {
        final List<SportItemHolder> sportItemHolderList = bookFlight.getSportItemHolders();
        for (SportItemHolder itemHolder : sportItemHolderList) {
            if (itemHolder != null && itemHolder.getFlightRph().equals(flightRph) && itemHolder.getTravellerRph().equals(id))
                return itemHolder;
        }
        return null;
    }

    @Override
    protected void continueAction() {
        // Passengers are matched with equals. An empty working map is set on the booking passenger
        // as the same map object; otherwise the booking map is cleared and refilled with new
        // SportEquipment objects through updateSportList.
        for (Passenger currentPassenger : passengerList) {
            for (Passenger passengerInList : passengerListBooking) {
                if (currentPassenger.equals(passengerInList)) {
                    final Map<AirJourney, SportEquipment> map = currentPassenger.getSportEquipment();
                    if (map.isEmpty()) {
                        passengerInList.setSportEquipment(map);
                    } else {
                        passengerInList.getSportEquipment().clear();
                        for (Map.Entry<AirJourney, SportEquipment> entry : map.entrySet()) {
                            updateSportList(passengerInList, entry.getKey(), new SportEquipment(entry.getValue()));
                        }
                    }
                }
            }
        }
        AnalyticsTracker analyticsTracker = analytics;
        boolean isOneWay = bookFlight.getAirJourneys().size() <= 1;
        boolean isLongHaul = bookFlight.isLonghaul();

        String departureCode = bookFlight.getAirJourneys().get(0).getOriginAirportCode();
        String arrivalCode = bookFlight.getAirJourneys().get(0).getDestinationAirportCode();
        PassengerNumbers passengerCount = bookFlight.getPassengerNumbers();
        SportsEquipmentAnalytics.trackSportsEquipmentClick("sportsEquipment_doneBtn", analyticsTracker, isOneWay, isLongHaul, departureCode, arrivalCode, passengerCount);
    }

    @Override
    protected FlightListAdapter getFlightHorizontalListAdapter() {
        return new FlightJourneyAdapter(layoutInflater, getResources(), getAppropriateAirJourneys());
    }

    @Override
    protected PassengerIconAdapter getPassengerHorizontalListAdapter() {
        return new SportsEquipmentAdapter(layoutInflater, getActivity(), passengerList);
    }

    @Override
    protected boolean isBasketVisible() {
        return false;
    }

    @Override
    protected boolean isContinueBtnEnabled() {
        return true;
    }

    @Override
    protected List<Passenger> getPassengersWithoutInfants() {
        // Copies are built only on the first call, while passengerList is null; later calls return
        // the same list, so edits survive repeated calls.
        if (passengerList == null) {
            passengerListBooking = super.getPassengersWithoutInfants();
            passengerList = new LinkedList<>();
            for (Passenger passenger : passengerListBooking) {
                passengerList.add(new Passenger(passenger));
            }
        }

        return passengerList;
    }

    protected void initPrice() {
        // Looks up the holder for the selected flight tab and selected passenger; only when one
        // exists are the items refreshed and a programmatic tap on passenger 0 made with a freshly
        // built row view.
        final SportItemHolder itemHolder = getSportHolderByPositions(
                getFlightRph(flightHorizontalListAdapter.getSelectedPosition()),
                getPassengerRph(passengerHorizontalListAdapter.getSelectedPosition()));
        if (itemHolder != null) {
            sportController.updateSportItems(itemHolder);
            clickPassenger(passengerHorizontalListAdapter.getView(0, null, null), 0, true);
        }
        checkSelected();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(getString(R.string.flight_sport_desc));
        updateExpandable(isExpandable());
        // The link is disabled when tapped, so it is re-enabled here once the fragment is resumed.
        if (baggageTermsView != null) {
            baggageTermsView.setEnabled(true);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.base_subtotal_group).setVisibility(View.VISIBLE);
        priceLayout = (PriceLayout) view.findViewById(R.id.base_sub_total_price);
        // Must run before initList, because the passenger adapter is built on passengerList.
        passengerList = getPassengersWithoutInfants();
        initList();
        // Must come before clickPassenger, which calls sportController.
        loadSport();
        continueButton.setContinueButtonText(R.string.done);
        continueButton.applyPositions(false, false, false);
        continueButton.setTotalVisibility(false);
        priceLayout.setCurrency(getCurrency());
        priceLayout.setPrice(getPrice());
        clickPassenger(passengerHorizontalListAdapter.getView(0, null, null), 0, true);

        baggageTermsView = (TextView) view.findViewById(R.id.baggage_policy);
        baggageTermsView.setOnClickListener(v -> {

            final Bundle arguments = new Bundle();
            arguments.putString("webLink", Constants.BAGGAGE_POLICY_URL_SHCB);
            arguments.putInt("title", R.string.search_flight_baggage_policy);
            arguments.putInt("screenName", R.string.BKNG_Bags_Info);
            startFragment(new TermsAndConditionsFragment(), arguments);
            baggageTermsView.setEnabled(false);

            // Sports Equipment - Track
            AnalyticsTracker analyticsTracker = analytics;
            boolean isOneWay = bookFlight.getAirJourneys().size() <= 1;
            boolean isLongHaul = bookFlight.isLonghaul();

            String departureCode = bookFlight.getAirJourneys().get(0).getOriginAirportCode();
            String arrivalCode = bookFlight.getAirJourneys().get(0).getDestinationAirportCode();
            PassengerNumbers passengerCount = bookFlight.getPassengerNumbers();
            SportsEquipmentAnalytics.trackSportsEquipmentClick("sportsEquipment_cabinBaggagePolicyLink",
                    analyticsTracker, isOneWay, isLongHaul, departureCode, arrivalCode, passengerCount);
        });
        continueButton.setOnClickListener(v -> continueAction());
    }

    @Override
    protected void updateContent() {
        // Selection is restored in the section before the base class updates the rest of the
        // content.
        sportController.restoreSelection();
        super.updateContent();
    }


    /**
     * Single place where an equipment is stored for a passenger and journey; both the section
     * callback and continueAction go through it.
     */
    protected void updateSportList(Passenger passenger, AirJourney journey, SportEquipment item) {
        passenger.addSportEquipment(journey, item);
    }

    @Override
    protected void updatePrices(final int flight, final int passenger) {

        final SportItemHolder sportItemHolder =
                getSportHolderByPositions(
                        getFlightRph(flight),
                        getPassengerRph(passenger)
                );
        // When no holder matches, the section keeps the items it already shows.
        if (sportItemHolder != null) {
            sportController.updateSportItems(sportItemHolder);
        }

    }

    @Override
    public String getCurrency() {

        return PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode());
    }
}
