/*
 * Shows the check-in travel extras list of bags, sports equipment and lounge access, chooses which
 * rows to offer with their starting prices, and totals what the selected passengers have already
 * added. createView reads the include and has flags and the ancillaries response from the
 * arguments, fills typeExtraMap through initAncillaries and setLoungeExtra, and then initData
 * turns each map entry into a list row, so the map must be filled before initData runs. onResume
 * recomputes the selected totals with updateSelections, hands them to the adapter, and expands the
 * basket when the seat availability checker reports a selection. Tapping a row opens the matching
 * detail fragment, and continue checks check-in status to show either the clearance dialog or the
 * review screen.
 */
package com.ixtabex.checkin.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.checkin.callback.SelectionChecker;
import com.ixtabex.checkin.controller.SeatAvailabilityChecker;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.utils.CheckInStatusChecker;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.BookingFlow;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.converters.TravelExtrasConverter2;
import com.ixtabex.core.view.base.BaseTravelExtraFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.core.viewmodel.AddedPriorityBoarding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.AncillariesRS;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.search.model.book.TravelExtras;
import com.ixtabex.search.model.book.TravelExtras.TypeExtra;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.Passenger;

import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class represents check-in extra options like bags, lounges and so on
 */
public class CheckInTravelExtrasFragment extends BaseTravelExtraFragment {
    /**
     * Set in createView only when the arguments carry the "ancillariesRS" key, so it otherwise
     * stays null; onItemClick forwards whatever it holds to the lounge screen.
     */
    private AncillariesRS ancillariesRS;
    /**
     * Extras to offer, each mapped to its starting price; a price of 0 marks an extra that is
     * included. Only types present here get a row, and the map is rebuilt on every createView.
     */
    private Map<TypeExtra, Float> typeExtraMap;
    /**
     * Created in createView, which can run after a resume, so onResume checks it for null before
     * asking for a selection.
     */
    private SelectionChecker expandableListener;

    public static CheckInTravelExtrasFragment newInstance() {
        return new CheckInTravelExtrasFragment();
    }

    /**
     * Adds a row only for a type already in typeExtraMap, priced from that map, so the unboxing of
     * the map value cannot hit a missing key; addIfNotNull drops the row if createExtra yields
     * null.
     */
    private void addTravelExtra(TypeExtra type, int drawableId, String extraName) {
        if (typeExtraMap.containsKey(type)) {
            TravelExtrasConverter2.addIfNotNull(travelExtras,
                    TravelExtrasConverter2.createExtra(extraName, type, drawableId,
                            typeExtraMap.get(type).floatValue()));
        }
    }

    /**
     * Only positive totals are stored, so a type whose selections sum to 0 is left out of the map
     * passed to the adapter.
     */
    private void putSelectedItem(final TypeExtra type,
                                 final float price,
                                 final Map<TypeExtra, Float> selectedExtraMap) {
        if (price > 0) {
            selectedExtraMap.put(type, price);
        }
    }

    /**
     * Fills typeExtraMap with the extras to offer and their starting prices.
     */
    private void initAncillaries(boolean sportsIncluded,
                                 boolean bagsIncluded,
                                 boolean loungesIncluded,
                                 boolean hasSport,
                                 boolean hasBags) {
        // Bags are offered when the arguments report bags or every journey is business; the price
        // is 0 in either included case. For example, with hasBags false and all journeys business,
        // BAGS is listed at 0 and getBagPrice is not called.
        if (hasBags || bookFlight.areAllJourneysBusinessType()) {
            float bagPrice = bagsIncluded
                    || bookFlight.areAllJourneysBusinessType()
                    ? 0
                    : CheckInUtils.getBagPrice(bookFlight);
            typeExtraMap.put(TypeExtra.BAGS, bagPrice);
        }
        // Sports are offered only when not included and either the arguments report sport or the
        // booking already has sport item holders; the row starts at the minimum sport price.
        if (!sportsIncluded && (hasSport || !bookFlight.getSportItemHolders().isEmpty())) {
            typeExtraMap.put(TypeExtra.SPORTS, getMinSportPrice());
        }
        // With multi-city check-in enabled, lounge access is skipped for multi-city bookings; with
        // it disabled, lounge access is evaluated for every booking.
        if (ConfigsProvider.getConfigs().getAppConfig().getEnableMultiCityCheckin()) {
            if (!bookFlight.isMultiCity()) {
                setLoungeExtra(loungesIncluded);
            }
        } else {
            setLoungeExtra(loungesIncluded);
        }
    }

    /**
     * When lounges are included on a booking that is not long-haul, neither branch matches and no
     * lounge row is added.
     */
    private void setLoungeExtra(boolean loungesIncluded) {
        if (loungesIncluded && bookFlight.isLonghaul()) {
            // All lounges included: the extra is listed without a price
            typeExtraMap.put(TypeExtra.LOUNGE_ACCESS, 0f);
        } else if (!loungesIncluded && !bookFlight.getLoungeAccessExtras().isEmpty()) {
            // Display lounge extra getting minimum lounge cost as description
            typeExtraMap.put(TypeExtra.LOUNGE_ACCESS, CheckInUtils.getLoungeAccessPrice(bookFlight));
        }
    }

    /**
     * Rows are added in the order bags, sports, lounge; the bags label uses the plural form for a
     * quantity of 0.
     */
    private void initData() {
        addTravelExtra(TypeExtra.BAGS,
                R.drawable.ic_rebranding_bag_large,
                this.getResources().getQuantityString(R.plurals.bags, 0));
        addTravelExtra(TypeExtra.SPORTS,
                R.drawable.ic_rebranding_travel_extras_sport_equipments,
                getString(R.string.travel_extras_sports));
        addTravelExtra(TypeExtra.LOUNGE_ACCESS,
                R.drawable.ic_rebranding_travel_extras_lounge,
                getString(R.string.travel_extras_lounge_access));
    }

    @Override
    protected boolean shouldShowNewDesign() {
        return false;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built from bookFlight's passengers, so bookFlight must already be available before the
        // view is created.
        expandableListener = new SeatAvailabilityChecker(bookFlight.getPassengers(), this);
        View v = super.createView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);
        // All flags stay false when the arguments lack the ancillaries response, so bags are then
        // offered only for all-business bookings and lounges only when lounge extras exist.
        boolean bagsIncluded = false,
                sportsIncluded = false,
                loungesIncluded = false;
        boolean hasSport = false;
        boolean hasBags = false;

        if (getArguments() != null && BundleValueCache.hasBundleValue(getArguments(), "ancillariesRS")) {
            ancillariesRS = BundleValueCache.getFromBundle(getArguments(), "ancillariesRS", AncillariesRS.class);
            bagsIncluded = getArguments().getBoolean("bagsIncl");
            sportsIncluded = getArguments().getBoolean("sportsIncl");
            loungesIncluded = getArguments().getBoolean("loungesIncl");
            hasSport = getArguments().getBoolean("hasSport");
            hasBags = getArguments().getBoolean("hasBags");
        }

        // A fresh map each time the view is built keeps rows from a previous view from being added
        // twice.
        typeExtraMap = new HashMap<>();

        initAncillaries(sportsIncluded,
                bagsIncluded,
                loungesIncluded,
                hasSport,
                hasBags);
        initData();
        return v;
    }

    @Override
    protected void actionContinue() {
        // The base continue action runs first; the check-in status check then picks the next
        // screen through its listener.
        super.actionContinue();
        CheckInStatusChecker.verifyCheckIn(bookFlight, getActivity(), new CheckInStatusChecker.CheckInStatusListener() {
            @Override
            public void onClearanceRequired() {
                ClearanceDialogFragment dialog = new ClearanceDialogFragment();
                dialog.show(getFragmentManager(), ClearanceDialogFragment.class.getSimpleName());
            }

            @Override
            public void onClearanceNotRequired() {
                startBookFlightFragment(new CheckInReviewFragment());
            }
        });
    }

    @Override
    protected void onItemClick(int position) {
        // Only the three handled types open a screen; any other type falls through the switch and
        // does nothing.
        TypeExtra type = adapter.getExtra(position).getTypeExtra();
        switch (type) {
            case SPORTS:
                startBookFlightFragment(new CheckInFlightSportFragment());
                break;
            case BAGS:
                // Bookings that are not long-haul use CheckInBagFragment, and long-haul bookings
                // use CheckInFlightBagFragment.
                Fragment fragment = !bookFlight.isLonghaul()
                        ? new CheckInBagFragment()
                        : new CheckInFlightBagFragment();
                startBookFlightFragment(fragment);
                break;
            case LOUNGE_ACCESS:
                fragment = new CheckInLoungeFragment();
                Bundle bundle = new Bundle();
                // Uses the same "ancillariesRS" key that createView reads, so the lounge screen
                // can read the response in the same way.
                BundleValueCache.putBundleValue(bundle, "ancillariesRS", ancillariesRS);
                fragment.setArguments(bundle);
                startBookFlightFragment(fragment);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        InternetActionManager.getExisting().watchView(continueButton);
        // Selections are recomputed on every resume so the prices shown follow the latest choices
        // before the basket expansion is updated.
        updateSelections();
        updateExpandable(expandableListener != null && expandableListener.hasSelection());
    }

    @Override
    public BasketLayout.BasketStrategyType getStrategy() {
        return BasketLayout.BasketStrategyType.CHECK_IN;
    }

    @Override
    public int getScreenName() {
        return R.string.CHIN_TravelExtras;
    }

    @Override
    protected boolean isExpandable() {
        // The basket expands only when the base total price is above 0.
        return getTotalPrice() > 0f;
    }

    /**
     * Sums unpaid costs per passenger and journey pair, skipping prebooked items and items without
     * a cost, and adds added priority boarding that is not included to the bags total. Lounge
     * costs are summed once per distinct passenger across all lounge extras. Example: one
     * passenger selected for two journeys with one 20 bag each gives bags 40, while a 15 lounge
     * extra listing that passenger gives lounge 15, not 30.
     */
    private void updateSelections() {
        float bags = 0, sport = 0, lounge = 0;
        List<PassengerCheckInSelectMap> list = bookFlight.getSelectedPassengersForCheckIn();
        ArrayList<Passenger> passengers = new ArrayList<>();
        for (PassengerCheckInSelectMap map : list) {
            Passenger passenger = map.getPassenger();
            Map<AirJourney, SportEquipment> mapSports = passenger.getSportEquipment();
            AirJourney journey = map.getJourney();

            // The list keeps each passenger once, compared with equals, so the lounge loop below
            // does not count a passenger again for each journey.
            if (!passengers.contains(passenger)) {
                passengers.add(passenger);
            }

            if (!mapSports.isEmpty() && mapSports.containsKey(journey)) {
                SportEquipment sportEquipment = mapSports.get(journey);
                if (!sportEquipment.isPrebooked() && sportEquipment.getCost() != null) {
                    sport += mapSports.get(journey).getCost().getCost();
                }
            }

            if (passenger.getBags().containsKey(journey)) {
                Map<String, Bag> bagsEntry = passenger.getBags().get(journey);
                for (Bag bag : bagsEntry.values()) {
                    if (!bag.isPrebooked() && bag.getCost() != null) {
                        bags += bag.getCost().getCost();
                    }
                }
            }

            if (passenger.getPriorityBoarding() != null) {
                AddedPriorityBoarding priorityBoarding = passenger.getPriorityBoarding().get(journey);
                if (priorityBoarding != null
                        && priorityBoarding.hasAdded()
                        && !priorityBoarding.getIncluded()) {
                    // Priority boarding is added to the bags total, so it shows on the bags row.
                    bags += priorityBoarding.getPriceValue();
                }
            }
        }

        for (Passenger passenger: passengers) {
            for (LoungeAccessExtra loungeAccessExtra: bookFlight.getLoungeAccessExtras()) {
                if(loungeAccessExtra.getPassenger().contains(passenger)
                        && loungeAccessExtra.getLoungeAccess() != null){
                    lounge += loungeAccessExtra.getLoungeAccess().getCost();
                }
            }
        }

        // Only totals above 0 reach the adapter through putSelectedItem.
        Map<TravelExtras.TypeExtra,Float> selectedExtraMap = new HashMap<>();
        putSelectedItem(TypeExtra.BAGS, bags, selectedExtraMap);
        putSelectedItem(TypeExtra.SPORTS, sport, selectedExtraMap);
        putSelectedItem(TypeExtra.LOUNGE_ACCESS, lounge, selectedExtraMap);

        adapter.updateSelectedPrices(selectedExtraMap);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tracks the travel extras screen view once the view has been created.
        AnalyticsTracker.track(111, "Checkin - Select Travel extras");
    }

    @Override
    public BookingFlow getFlow() {
        return BookingFlow.CHECKIN;
    }
}
