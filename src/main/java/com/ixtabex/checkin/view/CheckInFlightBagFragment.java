/*
 * Shows the check-in bag selection screen. It uses a long-haul bag controller or the base one, and
 * prices only bags that are not already prebooked. Each passenger in passengerList is matched by
 * rph to the bookFlight's selected check-in entries, whose passenger holds the bags as they were
 * before editing. On done, continueAction compares the two per journey and reports changed entries
 * through updateOrRemovePassengerBagInfoMap, then runs the base continue, and the screen closes.
 * checkSelected refreshes the continue button from a hash comparison and the summed price.
 */
package com.ixtabex.checkin.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixtabex.checkin.adapter.PassengerCheckInAdapter;
import com.ixtabex.checkin.callback.PriceProvider;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseFlightBagFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Bag;
import com.ixtabex.search.adapter.PassengerIconAdapter;
import com.ixtabex.search.controller.FlightBagController;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import constants.TermsConstants;

/**
 * Display bag options screen in checkin flow
 */
public class CheckInFlightBagFragment extends BaseFlightBagFragment implements PriceProvider {

    @Override
    protected void continueAction() {
        // For each edited passenger and each selected entry with the same rph, the journey's bag
        // maps are compared. An entry counts as changed when either map is null or empty, when
        // their sizes differ, or when any key is missing from the old map or its bag differs in
        // number or bag size.
        for (Passenger passenger : passengerList) {
            for (PassengerCheckInSelectMap passengerMap : bookFlight.getSelectedPassengersForCheckIn()) {
                if (passenger.getRph().equals(passengerMap.getPassenger().getRph())) {
                    final Map<String, Bag> bagsOld = passengerMap.getPassenger().getBags().get(passengerMap.getJourney());
                    final Map<String, Bag> bagsNew = passenger.getBags().get(passengerMap.getJourney());
                    if (bagsOld == null || bagsOld.size() <= 0 || bagsNew == null || bagsNew.size() <= 0) {
                        updateOrRemovePassengerBagInfoMap(passenger, passengerMap);
                        continue;
                    }
                    if (bagsNew.size() != bagsOld.size()) {
                        updateOrRemovePassengerBagInfoMap(passenger, passengerMap);
                        continue;
                    }
                    // Example: old {k: 1 bag, size M} and new {k: 2 bags, size M} differ in
                    // number, so the update call runs for k, while a key whose bag matches is
                    // skipped. The call runs for each differing key.
                    for (final String bagsNewKey : bagsNew.keySet()) {
                        if (bagsOld.containsKey(bagsNewKey)
                                && bagsOld.get(bagsNewKey).getNumber() == bagsNew.get(bagsNewKey).getNumber()
                                && bagsOld.get(bagsNewKey).getBagSize().equals(bagsNew.get(bagsNewKey).getBagSize())) {
                            continue;
                        }
                        updateOrRemovePassengerBagInfoMap(passenger, passengerMap);
                    }
                }
            }
        }
        // Runs only after every selected entry has been compared and reported.
        super.continueAction();
    }

    @Override
    protected void onBagChanged(final Bag oldBag, final Bag... newBag) {
        // Not need to change but should be also override
    }

    @Override
    protected void checkSelected() {
        super.checkSelected();
        // The first flag is true when calculateHashValue differs from the stored hash. The second
        // shows the price only for a long-haul booking with a positive non-prebooked total.
        continueButton.setPricesAndVisibility(calculateHashValue() != hash
                , bookFlight.isLonghaul() && getPrice() > 0
                , getTotalPrice(), getPrice()
        );
    }

    @Override
    protected void loadBagsView() {
        // Long-haul bookings get a FlightBagController attached to content and wired with the
        // selection and analytics listeners; other bookings use the base view. In both cases the
        // controller, when present, gets its button shown and the restrictions link.
        if (bookFlight.isLonghaul()) {
            final FlightBagController flightBagController = new FlightBagController(getContext(), layoutInflater,
                    new BagSelectionHandler(bagSelectionListener), analyticsClickListener);
            flightBagController.attachView(content);
            bagController = flightBagController;
        } else {
            super.loadBagsView();
        }
        if (bagController != null) {
            bagController.setButtonVisible(true);
            bagController.setInfoClickListener(baggageRestrictionsClickListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again after super.onResume so the done handler is the listener in place whenever the
        // screen returns.
        continueButton.setOnClickListener(doneActionClickListener);
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initial layout shows the price only for a long-haul booking with a positive total. The
        // total is then hidden and the button is labelled done.
        continueButton.applyPositions(false
                , bookFlight.isLonghaul() && getPrice() > 0
                , false
        );
        continueButton.setTotalVisibility(false);
        initData();
        continueButton.setOnClickListener(doneActionClickListener);
        continueButton.setContinueButtonText(R.string.done);
    }

    /**
     * Done first applies the change reports and then leaves the screen.
     */
    private View.OnClickListener doneActionClickListener = view -> {
        continueAction();
        onBackPressed();
    };

    /**
     * Logs the click, then opens the terms screen with the baggage restriction link, a title and
     * an analytics screen name as arguments.
     */
    private View.OnClickListener baggageRestrictionsClickListener = v -> {
        analytics.trackClickEvent(new ClickEvent("BagsRestrictionsLink", getString(getScreenName())));
        final Bundle bundle = new Bundle();
        bundle.putString("webLink", TermsConstants.BAGGAGE_RESTRICTION_AGREEMENT);
        bundle.putInt("title", R.string.flight_bags_restriction_agreement_link);
        bundle.putInt("screenName", R.string.CHIN_Bags_Restriction);
        final Fragment baggageRestrictionsFragment = new TermsAndConditionsFragment();
        baggageRestrictionsFragment.setArguments(bundle);
        startFragment(baggageRestrictionsFragment);
    };

    @Override
    @NonNull
    public BasketLayout.BasketStrategyType getStrategy() {
        return BasketLayout.BasketStrategyType.CHECK_IN;
    }

    @Override
    protected String getPassengerRph(final int position) {
        // Assumes every adapter item is a Passenger; any other item type throws
        // ClassCastException.
        return ((Passenger) passengerListView.getAdapter().getItem(position)).getRph();
    }

    @Override
    public float getPrice() {
        // Sums over every journey and passenger, and bags that are null, prebooked or have no cost
        // add 0. Example: one passenger with a 25 bag on each of two journeys plus a prebooked bag
        // gives 50.
        float sum = 0;
        for (final AirJourney journey : bookFlight.getAirJourneys()) {
            for (final Passenger passenger : passengerList) {
                final ArrayList<Bag> passengerBags = new ArrayList<>();
                if (passenger.getBags() != null && passenger.getBags().get(journey) != null) {
                    passengerBags.addAll(passenger.getBags().get(journey).values());
                }
                for (final Bag bag : passengerBags) {
                    sum += (bag != null && !bag.isPrebooked() && bag.getCost() != null) ? bag.getCost().getCost() : 0;
                }
            }
        }
        return sum;
    }

    @Override
    protected PassengerIconAdapter getPassengerHorizontalListAdapter() {
        // Pairs each selected check-in entry with this screen's passenger object that equals its
        // passenger, so the adapter shows the instances being edited. A passenger selected for two
        // journeys yields two entries.
        final List<PassengerCheckInSelectMap> selectedList = new ArrayList<>();
        for (PassengerCheckInSelectMap passengerJourney : bookFlight.getSelectedPassengersForCheckIn()) {
            for (Passenger passenger : passengerList) {
                if (passenger.equals(passengerJourney.getPassenger())) {
                    selectedList.add(new PassengerCheckInSelectMap(passenger, passengerJourney.getJourney()));
                }
            }
        }
        // The adapter is given the first journey, so an empty journey list throws here.
        return new PassengerCheckInAdapter(layoutInflater, getActivity(), selectedList, bookFlight.getAirJourneys().get(0)
                , bookFlight.isLonghaul());
    }

    @Override
    public String getCurrency() {
        // The symbol is resolved from the booking's currency code.
        return PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode());
    }

    @Override
    protected boolean isBasketVisible() {
        return false;
    }

    @Override
    public int getScreenName() {
        return R.string.CHIN_AddBags;
    }

    @Override
    protected int getBagsInfoScreenName() {
        return R.string.CHIN_Bags_Info;
    }

    @Override
    protected String getFlightRph(final int position) {
        // The position indexes bookFlight's journey list directly.
        return bookFlight.getAirJourneys().get(position).getRph();
    }
}
