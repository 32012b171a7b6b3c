/*
 * Shows the check-in sport equipment screen. It loads prebooked equipment into the sport item
 * holders as included, zero-price items, prices only equipment that is not prebooked, and reports
 * changed choices on continue. Each passenger in passengerList is matched by rph to the
 * bookFlight's selected check-in entries, whose passenger holds the equipment per journey as it
 * was before editing. isMenuAvailable and continueAction both walk the same passenger and entry
 * pairing. The first detects any difference; the second reports each one through
 * updateOrRemovePassengerBagInfoMap and then leaves the screen.
 */
package com.ixtabex.checkin.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtabex.checkin.adapter.SelectedPassengerAdapter;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.core.view.base.BaseFlightSportFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.search.adapter.PassengerIconAdapter;
import com.ixtabex.search.model.SportItem;
import com.ixtabex.search.model.SportItemHolder;
import com.ixtabex.search.model.SportTypeEnum;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.List;

/**
 * Display sport menu item for checkin flow
 */
public class CheckInFlightSportFragment extends BaseFlightSportFragment {

    @Override
    protected void continueAction() {
        for (Passenger passenger : passengerList) {
            for (PassengerCheckInSelectMap passengerMap : bookFlight.getSelectedPassengersForCheckIn()) {
                if (passenger.getRph().equals(passengerMap.getPassenger().getRph())) {
                    final SportEquipment sportOld = passengerMap.getPassenger().getSportEquipment().get(passengerMap.getJourney());
                    final SportEquipment sportNew = passenger.getSportEquipment().get(passengerMap.getJourney());
                    // Because && binds tighter than ||, this reports when both exist with
                    // different sport types, or when either one is null. Two nulls are also
                    // reported.
                    if (sportOld != null && sportNew != null && !sportOld.getTypeSport().equals(sportNew.getTypeSport())
                            || sportOld == null || sportNew == null) {
                        updateOrRemovePassengerBagInfoMap(passenger, passengerMap);
                    }
                }
            }
        }
        // The base continue runs after all reports, and then the screen closes.
        super.continueAction();
        onBackPressed();
    }

    @Override
    protected boolean isMenuAvailable() {
        for (Passenger passenger : passengerList) {
            for (PassengerCheckInSelectMap passengerMap : bookFlight.getSelectedPassengersForCheckIn()) {
                if (passenger.getRph().equals(passengerMap.getPassenger().getRph())) {
                    final SportEquipment oldSport = passengerMap.getPassenger().getSportEquipment().get(passengerMap.getJourney());
                    final SportEquipment newSport = passenger.getSportEquipment().get(passengerMap.getJourney());
                    // Returns on the first differing pair, so later entries are not checked.
                    if (areSportsDifferent(oldSport, newSport)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public BasketLayout.BasketStrategyType getStrategy() {
        return BasketLayout.BasketStrategyType.CHECK_IN;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prebooked items are placed in the holders before initPrice runs.
        initCheckInSports();
        initPrice();
    }

    private void initCheckInSports() {
        // Every holder is tried against every journey, and initHolder keeps only pairs whose
        // flight rph matches.
        for (SportItemHolder sportItem : bookFlight.getSportItemHolders()) {
            for (AirJourney journey : bookFlight.getAirJourneys()) {
                initHolder(journey, sportItem);
            }
        }
    }

    private void initHolder(final AirJourney journey, final SportItemHolder sportItem) {
        if (sportItem != null && journey.getRph().equals(sportItem.getFlightRph())) {
            final Passenger passenger = getPassengerByRph(sportItem.getTravellerRph());
            // Requires the passenger found by traveller rph, equipment for this journey with a
            // non-empty subgroup, and a prebooked flag. Anything else leaves the holder untouched.
            if (passenger != null
                    && passenger.getSportEquipment().containsKey(journey)
                    && !TextUtils.isEmpty(passenger.getSportEquipment().get(journey).getSubGroup())) {
                if (passenger.getSportEquipment().get(journey).isPrebooked()) {
                    initPassenger(journey, passenger, sportItem);
                }
            }
        }
    }

    private void initPassenger(final AirJourney journey, final Passenger passenger, final SportItemHolder sportItem) {
        final SportEquipment sport = passenger.getSportEquipment().get(journey);
        final SportItem si = new SportItem();
        si.setSubGroup(sport.getSubGroup());
        si.setProductGroup(sport.getProductGroup());
        // valueOf requires the subgroup to be the exact name of a SportTypeEnum constant and
        // throws IllegalArgumentException otherwise.
        final SportTypeEnum sportTypeEnum = SportTypeEnum.valueOf(sport.getSubGroup());
        // Also writes the display name back onto the passenger's equipment, which continueAction
        // later compares by type.
        sport.setTypeSport(CheckInUtils.getSportEquipmentName(sportTypeEnum, getActivity()));
        si.setPrice(0f);
        si.setIncluded(Boolean.TRUE);
        si.setSportTypeEnum(sportTypeEnum);
        si.setAdditionalCode(sport.getAdditionalCode());
        // The holder is reduced to this single included item at price 0, and then the passenger
        // list is redrawn.
        sportItem.getSportItems().clear();
        sportItem.getSportItems().add(si);
        passengerHorizontalListAdapter.notifyDataSetChanged();
    }

    @Override
    protected String getPassengerRph(final int position) {
        // Assumes each adapter item is a Passenger.
        return ((Passenger) passengerListView.getAdapter().getItem(position)).getRph();
    }

    @Override
    public float getPrice() {
        // Sums non-prebooked equipment costs over every journey and passenger; missing equipment
        // or a missing cost adds 0. Example: 40 on one journey and a prebooked item on the other
        // gives 40.
        float sum = 0;
        for (final AirJourney journey : bookFlight.getAirJourneys()) {
            for (final Passenger passenger : passengerList) {
                final SportEquipment sportEquipment = passenger.getSportEquipment().get(journey);
                sum += (sportEquipment != null && !sportEquipment.isPrebooked() && sportEquipment.getCost() != null) ? sportEquipment.getCost().getCost() : 0;
            }
        }
        return sum;
    }

    @Override
    protected PassengerIconAdapter getPassengerHorizontalListAdapter() {
        // Pairs each selected entry with this screen's equal passenger object. The adapter
        // receives only the first journey.
        final List<PassengerCheckInSelectMap> selectedList = new ArrayList<>();
        for (PassengerCheckInSelectMap passengerJourney : bookFlight.getSelectedPassengersForCheckIn()) {
            for (Passenger passenger : passengerList) {
                if (passenger.equals(passengerJourney.getPassenger())) {
                    selectedList.add(new PassengerCheckInSelectMap(passenger, passengerJourney.getJourney()));
                }
            }
        }
        return new SelectedPassengerAdapter(layoutInflater, getActivity(), selectedList, bookFlight.getAirJourneys().get(0));
    }

    @Override
    public int getScreenName() {
        return R.string.CHIN_SportsEquipment;
    }

    @Override
    protected String getFlightRph(final int position) {
        // The position indexes the journey list directly.
        return bookFlight.getAirJourneys().get(position).getRph();
    }
}
