/*
 * Runs the screen where each passenger picks checked bags for each flight journey. It works on
 * copies of the non-infant passengers (passengerList) and edits their bag maps through a
 * BagController that wraps a BagOptionsController. The bags are written back to the real
 * passengers only in continueAction. A picked bag arrives through bagSelectionListener, which
 * stores it for the selected passenger tab and journey tab, then refreshes the basket, the tab
 * check marks and the continue-button prices. onViewCreated builds the lists and the controller,
 * and initData must run after it: initData adds zero-price bags, records a hash of the starting
 * selection and draws the current holder.
 */
package com.ixtabex.core.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.view.CheckInFlightBagFragment;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.analytics.BagWeightButtonEvent;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.utils.analytics.PassengerTabEvent;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.make.Cost;
import com.ixtabex.search.adapter.FlightJourneyAdapter;
import com.ixtabex.search.adapter.FlightListAdapter;
import com.ixtabex.search.adapter.PassengerBagAdapter;
import com.ixtabex.search.adapter.PassengerIconAdapter;
import com.ixtabex.search.controller.BagOptionsController;
import com.ixtabex.search.controller.FlightBagController;
import com.ixtabex.search.model.BagItem;
import com.ixtabex.search.model.BagItemHolder;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseFlightBagFragment extends BaseBookingEssentialsFragment {
    /**
     * Created in onViewCreated by loadBagsView, reused if it survives into a later view, and set
     * to null in onDestroy.
     */
    protected BagController bagController;
    /**
     * Looked up only for short-haul bookings, so it stays null on long-haul; updateContent relies
     * on that null to skip the carry-on text.
     */
    private TextView baggageCarryOnInfo = null;
    private TextView baggageTermsView;
    /**
     * Set in initData from calculateHashValue, after updateBags has added the free bags, so it
     * records the selection the screen starts with.
     */
    protected int hash;
    /**
     * Reports each add or remove as a BagWeightButtonEvent carrying the bag size, a true/false
     * added flag and the current screen name.
     */
    protected FlightBagController.BagAnalyticsListener analyticsClickListener = new FlightBagController.BagAnalyticsListener() {
        @Override
        public void onBagRemoved(Bag bag) {
            analytics.trackClickEvent(new BagWeightButtonEvent(bag.getBagSize(), false, getString(getScreenName())));
        }

        @Override
        public void onBagAdded(Bag bag) {
            analytics.trackClickEvent(new BagWeightButtonEvent(bag.getBagSize(), true, getString(getScreenName())));
        }
    };
    /**
     * Holds the copies built by getPassengerList, so bag edits on this screen don't reach the
     * booking's passengers until continueAction copies them back.
     */
    protected List<Passenger> passengerList = new ArrayList<>();
    /**
     * Applies one picked bag to the passenger tab and journey tab that are currently selected.
     * oldBag is the first bag held for that journey, read before the change so onBagChanged can
     * compare old and new.
     */
    protected BagController.SelectionListener bagSelectionListener = bag -> {

        Passenger currentPassenger = passengerHorizontalListAdapter.getItem(passengerHorizontalListAdapter.getSelectedPosition());
        AirJourney journey = (AirJourney) flightHorizontalListAdapter.getItem(flightHorizontalListAdapter.getSelectedPosition());
        Bag oldBag = null;
        // getBags() is checked first, so getBags(journey) is read only when the passenger holds
        // bags for some journey; otherwise oldBag stays null.
        if (!currentPassenger.getBags().isEmpty() && !currentPassenger.getBags(journey).isEmpty()) {
            oldBag = currentPassenger.getBags(journey).get(0);
        }
        // Long-haul bookings add the new bag next to the journey's existing bags, while short-haul
        // first clears that journey's map so the new bag is the only one left.
        if (bookFlight.isLonghaul()) {
            currentPassenger.addBag(journey, new Bag(bag));
        } else {
            Map<String, Bag> bagMap = currentPassenger.getBags().get(journey);
            if (bagMap != null) {
                bagMap.clear();
            }
            currentPassenger.addBag(journey, new Bag(bag));
        }
        // The passenger model is updated first, and the basket, passenger badges, expandable state
        // and flight tab check marks are refreshed from it in that order before subclasses hear of
        // the change.
        presenter.onBasketRefreshed();
        passengerHorizontalListAdapter.notifyDataSetChanged();
        updateExpandable(isExpandable());
        checkSelected();
        onBagChanged(oldBag, bag);
        // The check-in subclass skips the price update; on other screens the button gets the total
        // and the bag subtotal and is marked priced only when getPrice is above 0.
        if (!(this instanceof CheckInFlightBagFragment)) {
            continueButton.setPricesAndVisibility(true, getPrice() > 0.0f, getTotalPrice(), getPrice());
        }
    };

    private ScrollView bagsScrollView;

    /**
     * Binds the adapter to bagSelectionListener and inflates flight_bags_item into content before
     * the field is assigned, so bagController is never left half set up.
     */
    protected void loadBagsView() {
        BagControllerAdapter adapter = new BagControllerAdapter(getActivity(), bagSelectionListener);
        adapter.inflate(content, R.layout.flight_bags_item, layoutInflater);
        bagController = adapter;
    }

    /**
     * Subclass hook, empty here; clickPassenger calls it with a null oldBag and the bags it is
     * showing, not with a change.
     */
    protected void onBagChanged(Bag oldBag, Bag... selectedBags) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        bagController = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. The policy link is re-enabled here because its click handler
        // disables it while the policy screen is open, which stops a second tap from opening that
        // screen twice.
        getActionBarController().setTitle(getString(R.string.flight_bag_des));
        getActionBarController().hideToolbarLine();
        updateExpandable(isExpandable());
        if (baggageTermsView != null) {
            baggageTermsView.setEnabled(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The passengers must be copied and the passenger adapter built before the bag controller
        // exists, because the controller's selection listener reads that adapter.
        passengerList = getPassengerList();
        initList();
        if (bagController == null) {
            loadBagsView();
        }

        // Bag options start hidden; initData shows them only when the holder for the current
        // flight and passenger has items.
        bagController.setBagsVisible(false);
        bagsScrollView = (ScrollView) view
                .findViewById(R.id.flight_bags_number_layout_content);
        baggageTermsView = (TextView) view.findViewById(R.id.baggage_policy);
        baggageTermsView.setText(bookFlight.isLonghaul() ? R.string.cabin_baggage_policy : R.string.cabin_baggage_policy_sh);
        baggageTermsView.setOnClickListener(view1 -> {
            // With no connection only the no-internet message is shown, and the link stays
            // enabled.
            if (!InternetActionManager.getExisting().isInternetAvailable()) {
                InternetActionManager.getExisting().showNoInternetMessage(null);
            } else {
                analytics.trackClickEvent(new ClickEvent("BagsPolicyLink", getString(getScreenName())));
                Bundle b = new Bundle();
                b.putString("webLink", Constants.BAGGAGE_POLICY_URL_SHCB);
                b.putInt("title", R.string.search_flight_baggage_policy);
                b.putInt("screenName", getBagsInfoScreenName());
                startFragment(new TermsAndConditionsFragment(), b);
                baggageTermsView.setEnabled(false);
            }
        });
        // The carry-on info view is looked up and shown only for short-haul bookings; its text is
        // set later in updateContent.
        if (!bookFlight.isLonghaul()) {
            baggageCarryOnInfo = (TextView) view.findViewById(R.id.baggage_carry_on_info);
            baggageCarryOnInfo.setVisibility(View.VISIBLE);
        }
        continueButton.setOnButtonHeightChangeListener(this);
        continueButton.setSubTotalText(R.string.checked_bags_total);
    }

    @Override
    public void onHeightChanged(int height) {
    }

    @Override
    protected void updateContent() {
        // Restores the controller's selection first. The carry-on text then follows the selected
        // journey: the regional text when it is regional, the standard text otherwise, and a null
        // journey counts as not regional.
        bagController.updateView();
        if (baggageCarryOnInfo != null) {
            AirJourney journey = (AirJourney) flightHorizontalListAdapter.getItem(flightHorizontalListAdapter.getSelectedPosition());
            boolean isRegional = journey != null && journey.isRegional();
            baggageCarryOnInfo.setText(isRegional ? R.string.cabin_bag_info_regional : R.string.cabin_bag_info);
        }
        super.updateContent();
    }

    @Override
    protected void clickFlight(int position) {

        super.clickFlight(position);

        // Tab position 0 is reported as outbound, and every other position as inbound.
        ClickEvent analyticsEvent = position == 0 ?
                new ClickEvent("OutboundTab", getString(getScreenName())) :
                new ClickEvent("InboundTab", getString(getScreenName()));

        analytics.trackClickEvent(analyticsEvent);
    }

    @Override
    protected void clickPassenger(View view, int position, Boolean isInit) {

        // Loads the stored bags of the tapped passenger for the selected journey into the
        // controller. The position indexes getCurrentPassengerList, so when there are check-in
        // selections it counts only the passengers checked in for that journey. isInit is not
        // read, and updateContent runs even when the guard fails.
        passengerHorizontalListAdapter.highlightView(position, view);

        if (bookFlight != null && !passengerList.isEmpty() && !bookFlight.getAirJourneys().isEmpty()) {
            AirJourney journey = bookFlight.getAirJourneys().get(flightHorizontalListAdapter.getSelectedPosition());
            Passenger p = getCurrentPassengerList(journey).get(position);
            List<Bag> bags = getPassengerBag(p, journey);

            bagController.addBags(bags);

            // oldBag is null because this reports the bags being shown, not a change made by the
            // user.
            onBagChanged(null, bags.toArray(new Bag[bags.size()]));
        }
        updateContent();
    }

    @Override
    protected void continueAction() {
        analytics.trackClickEvent(new ClickEvent("ContinueButton", getString(getScreenName())));

        // Matches copies to real passengers by equals. Each matching real passenger's map is
        // cleared and then filled from the copy. A real passenger with no matching copy keeps its
        // bags, and a copy with a null map leaves the real map empty.
        for (Passenger tempPassenger : passengerList) {
            for (Passenger realPassenger : getPassengersWithoutInfants()) {
                if (tempPassenger.equals(realPassenger)) {
                    realPassenger.getBags().clear();
                    if (tempPassenger.getBags() != null && realPassenger.getBags() != null) {
                        realPassenger.getBags()
                                .putAll(tempPassenger.getBags());
                    }
                }
            }
        }
    }

    /**
     * When check-in selections exist, returns the passengerList entries paired with this journey,
     * in the order of the selection maps; a pair that repeats adds the passenger twice. When the
     * selections are null or empty, returns passengerList itself rather than a new list.
     */
    protected List<Passenger> getCurrentPassengerList(final AirJourney journey) {

        List<Passenger> list = new ArrayList<>();
        if (bookFlight.getSelectedPassengersForCheckIn() != null
                && !bookFlight.getSelectedPassengersForCheckIn().isEmpty()) {
            for (PassengerCheckInSelectMap map : bookFlight.getSelectedPassengersForCheckIn()) {
                if (map.getJourney().equals(journey)) {
                    for (Passenger p : passengerList) {
                        if (p.equals(map.getPassenger())) {
                            list.add(p);
                        }
                    }
                }
            }
            return list;
        }
        return passengerList;
    }

    @Override
    protected FlightListAdapter getFlightHorizontalListAdapter() {
        return new FlightJourneyAdapter(layoutInflater, getResources(),
                bookFlight.getAirJourneys());
    }

    /**
     * Picks bags in this order: the passenger's current bags for the journey, then the pre-booked
     * bags, then a single new empty Bag. An empty map also ends with one empty Bag, so the result
     * is never empty; addBags depends on this because it reads index 0.
     */
    protected List<Bag> getPassengerBag(Passenger passenger, AirJourney journey) {
        List<Bag> bags = new ArrayList<>();
        if (passenger.getBags() != null && passenger.getBags().containsKey(journey) && passenger.getBags().get(journey) != null) {
            bags = new ArrayList<>(passenger.getBags().get(journey).values());
        } else if (passenger.getPreBookedBags() != null && passenger.getPreBookedBags().containsKey(journey)
                && passenger.getPreBookedBags().get(journey) != null) {
            bags = new ArrayList<>(passenger.getPreBookedBags().get(journey).values());
        } else {
            bags.add(new Bag());
        }
        if (bags.isEmpty()) {
            bags.add(new Bag());
        }

        return bags;
    }

    @Override
    protected PassengerIconAdapter getPassengerHorizontalListAdapter() {

        return new PassengerBagAdapter(this.layoutInflater, getActivity(),
                passengerList, bookFlight.isLonghaul());
    }

    /**
     * Adds up the costs over every journey and every passenger copy, skipping null bags,
     * pre-booked bags and bags with no cost. Example: two passengers each with a paid 25.0 bag,
     * plus a pre-booked 30.0 bag, give 50.0.
     */
    public float getPrice() {
        float price = 0.0f;

        for (AirJourney journey : bookFlight.getAirJourneys()) {
            for (Passenger passenger : passengerList) {
                for (Bag b : passenger.getBags(journey)) {
                    price += (b != null && !b.isPrebooked() && b.getCost() != null) ? b.getCost().getCost() : 0;
                }
            }
        }
        return price;
    }

    protected void initData() {

        // The free bags are added before the hash is taken, so they count as part of the starting
        // state and not as a change.
        updateBags();
        this.hash = calculateHashValue();

        String flightRph = getFlightRph(flightHorizontalListAdapter.getSelectedPosition());
        String passengerRph = getPassengerRph(passengerHorizontalListAdapter.getSelectedPosition());

        BagItemHolder bagHolder = getBagHolderByPositions(flightRph, passengerRph);
        bagController.setBagsVisible(bagHolder != null && bagHolder.getBagItemList() != null && !bagHolder.getBagItemList().isEmpty());

        // A negative selected position falls back to 0 here; currBagNumber is the number of the
        // passenger's first bag on that flight, or -1 when there is none.
        AirJourney currentFlight = (AirJourney) flightHorizontalListAdapter.getItem(flightHorizontalListAdapter.getSelectedPosition() >= 0 ? flightHorizontalListAdapter.getSelectedPosition() : 0);
        Passenger currentPassenger = passengerHorizontalListAdapter.getItem(passengerHorizontalListAdapter.getSelectedPosition() >= 0 ? passengerHorizontalListAdapter.getSelectedPosition() : 0);
        int currBagNumber = currentPassenger.getBags(currentFlight) != null && !currentPassenger.getBags(currentFlight).isEmpty() ? currentPassenger.getBags(currentFlight).get(0).getNumber() : -1;
        bagController.updateBagState(bagHolder, hasSelectedBag(), currBagNumber);

        initPassengerIncludedBags();

        // Called with a null view to load the selected passenger's bags into the controller
        // without a tap.
        clickPassenger(null, passengerHorizontalListAdapter.getSelectedPosition(), true);
        passengerHorizontalListAdapter.notifyDataSetChanged();
        checkSelected();
    }

    protected void initPassengerIncludedBags() {

    }

    /**
     * Builds a new Passenger from each non-infant passenger; these objects become passengerList.
     */
    private List<Passenger> getPassengerList() {
        List<Passenger> list = new LinkedList<>();
        for (Passenger p : getPassengersWithoutInfants()) {
            list.add(new Passenger(p));
        }
        return list;
    }

    private void initList() {
        passengerHorizontalListAdapter = getPassengerHorizontalListAdapter();
        passengerListView.setAdapter(passengerHorizontalListAdapter);
        // The adapter starts on the first journey, so there must be at least one journey.
        passengerHorizontalListAdapter
                .setJourney(bookFlight.getAirJourneys().get(0));
        // On a passenger tap, the holder for the selected flight and the tapped passenger goes to
        // the controller before that passenger's bags are loaded and the prices are redrawn.
        passengerListView.setOnItemClickListener((parent, view, position, id) -> {

            analytics.trackClickEvent(new PassengerTabEvent(position + 1,
                    getString(getScreenName())));

            String flightRph = getFlightRph(flightHorizontalListAdapter.getSelectedPosition());
            String passengerRph = getPassengerRph(position);

            BagItemHolder bagHolder = getBagHolderByPositions(flightRph, passengerRph);

            bagController.setBagItemHolder(bagHolder);
            clickPassenger(view, position, true);

            updatePrices(flightHorizontalListAdapter.getSelectedPosition(), position);

            passengerHorizontalListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void checkSelected() {
        // Collects the indexes of flight tabs, in getAirJourneys order, for which every counted
        // passenger has a bag. A passenger fails the check when they have neither current nor
        // pre-booked bags for the journey, when their current map for it is null or empty, or when
        // isOnlyZeroWeightBags holds for their bags on that journey.
        ArrayList<Integer> hasFlightBags = new ArrayList<>();
        int flightPos = 0;
        for (AirJourney journey : bookFlight.getAirJourneys()) {
            boolean isFlightHasBag = true;
            for (Passenger pass : getCurrentPassengerList(journey)) {
                if ((!pass.getBags().containsKey(journey) && !pass.getPreBookedBags().containsKey(journey))
                        || (pass.getBags().containsKey(journey) && (pass.getBags().get(journey) == null || pass
                        .getBags().get(journey).isEmpty())) || isOnlyZeroWeightBags(pass.getBags(journey))) {
                    isFlightHasBag = false;
                    break;
                }
            }

            if (isFlightHasBag) {
                hasFlightBags.add(flightPos);
            }
            flightPos++;
        }
        flightHorizontalListAdapter.setCheckedTabs(hasFlightBags);
        flightHorizontalListAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when every bag's size equals "0" (case-insensitive), and also for an empty
     * list; a null size ends the loop with false. Example: sizes "0","0" give true, and "0","23"
     * give false.
     */
    private boolean isOnlyZeroWeightBags(List<Bag> bagList) {
        boolean result = true;

        for (Bag b : bagList) {
            if ("0".equalsIgnoreCase(b.getBagSize())) {
                continue;
            } else {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * Acts only on passengers with no current and no pre-booked bags. For each journey whose
     * holder has items, it adds the first zero-price option found; passengers who already have any
     * bags are left unchanged.
     */
    private void updateBags() {
        List<AirJourney> journeys = bookFlight.getAirJourneys();

        for (Passenger p : passengerList) {
            if ((p.getBags() == null || p.getBags().isEmpty()) && (p.getPreBookedBags() == null || p.getPreBookedBags().isEmpty())) {
                for (AirJourney journey : journeys) {
                    BagItemHolder bagHolder = getBagHolderByPositions(journey.getRph(), p.getRph());
                    if (bagHolder == null || bagHolder.getBagItemList() == null || bagHolder.getBagItemList().size() == 0) {
                        continue;
                    }

                    Bag b = getZeroPriceBag(bagHolder.getBagItemList());
                    if (b != null) {
                        p.addBag(journey, b);
                    }
                }
                // Runs after each passenger who was given bags, so the tab check marks match the
                // newly added free bags.
                checkSelected();
            }
        }
    }

    @Nullable
    private Bag getZeroPriceBag(@NonNull List<BagItem> items) {
        for (BagItem bagItem : items) {
            if (bagItem == null || bagItem.getPriceAmountMap() == null || bagItem.getPriceAmountMap().size() == 0) {
                continue;
            }
            for (int number : bagItem.getPriceAmountMap().keySet()) {
                if (bagItem.getPriceAmountMap().get(number) == 0) {
                    Bag bag = new Bag();
                    bag.setCost(new Cost(0, bagItem.getCurrency()));
                    bag.setBagSize(String.valueOf(bagItem.getWeight()));
                    bag.setCodeList(bagItem.getCodeListMap());
                    bag.setNumber(number);
                    bag.setProductGroup(bagItem.getProductGroup());
                    bag.setSubGroup(bagItem.getSubGroup());
                    bag.setPrebooked(bagItem.isIncluded());
                    bag.setDiscount(bagItem.getDiscount());
                    bag.setFullPrice(bagItem.getTotalWithoutDiscounts());
                    bag.setHasDiscounts(bagItem.getHasDiscounts());
                    return bag;
                }
            }
        }

        return null;
    }

    /**
     * Combines bag hashes as 31 * hash + bagHash, over journeys and over the passengers counted
     * for each. Current bags win over pre-booked ones, and a passenger with neither counts as one
     * bag of size "0". Cost and the pre-booked flag are reset on a new Bag built from each, so
     * they don't affect the result. Example: with bag hashes 7 then 5, the result goes 1 → 38 →
     * 1183; in the opposite order it differs.
     */
    protected int calculateHashValue() {
        int resultHash = 1;

        for (AirJourney airJourney : bookFlight.getAirJourneys()) {

            for (Passenger passenger : getCurrentPassengerList(airJourney)) {
                ArrayList<Bag> bags = new ArrayList<>();

                if (passenger.getBags().containsKey(airJourney)) {
                    bags.addAll(passenger.getBags(airJourney));
                } else if (passenger.getPreBookedBags().containsKey(airJourney)) {
                    bags.addAll(passenger.getPreBookedBags().get(airJourney).values());
                }

                if (bags.size() == 0) {
                    Bag zeroBag = new Bag();
                    zeroBag.setBagSize("0");
                    bags.add(zeroBag);
                }

                for (Bag b : bags) {
                    Bag bCopy = new Bag(b);
                    bCopy.setCost(new Cost());
                    bCopy.setPrebooked(false);
                    resultHash = 31 * resultHash + bCopy.hashCode();
                }
            }
        }
        return resultHash;
    }

    @Nullable
    private BagItemHolder getBagHolderByPositions(String flightRph, String passengerRph) {

        for (BagItemHolder bagItemHolder : bookFlight.getBagItemHolders()) {
            if (bagItemHolder != null && bagItemHolder.getFlightRph().equals(flightRph)
                    && bagItemHolder.getTravellerRph().equals(passengerRph)) {
                return bagItemHolder;
            }
        }
        return null;
    }

    protected abstract int getBagsInfoScreenName();

    @Override
    protected void updatePrices(int flightPosition, int passengerPosition) {

        String flightRph = getFlightRph(flightPosition);
        String passengerRph = getPassengerRph(passengerPosition);

        BagItemHolder itemHolder = getBagHolderByPositions(flightRph, passengerRph);
        if (itemHolder != null) {
            boolean isSelected = hasSelectedBag(passengerPosition);
            AirJourney journey = bookFlight.getAirJourneys().get(flightPosition);
            // The selection is the number of the passenger's first bag on that journey, but only
            // when a bag is selected and the position is inside passengerList; otherwise it is -1,
            // which the controller receives as no selection.
            final int currentSelection = isSelected && passengerList.size() > passengerPosition && passengerList.get(passengerPosition).getBags(journey).size() > 0 ?
                    passengerList.get(passengerPosition).getBags(journey).get(0).getNumber() : -1;
            bagController.updateBagState(itemHolder, isSelected, currentSelection);
        }
    }

    /**
     * Returns false until bookFlight and both adapters exist, and otherwise checks the selected
     * flight and the selected passenger.
     */
    private boolean hasSelectedBag() {
        if (bookFlight == null || passengerHorizontalListAdapter == null || flightHorizontalListAdapter == null) {
            return false;
        }
        return hasSelectedBag(flightHorizontalListAdapter.getSelectedPosition(), passengerHorizontalListAdapter.getSelectedPosition());
    }

    /**
     * Same check for the given passenger position on the selected flight tab.
     */
    private boolean hasSelectedBag(int passengerPosition) {
        if (bookFlight == null || passengerHorizontalListAdapter == null || flightHorizontalListAdapter == null) {
            return false;
        }
        return hasSelectedBag(flightHorizontalListAdapter.getSelectedPosition(), passengerPosition);
    }

    /**
     * True when the passenger at this position in getCurrentPassengerList has at least one
     * non-empty Bag in their current bags for the flight; pre-booked bags are not counted.
     */
    private boolean hasSelectedBag(int flightPosition, int passengerPosition) {
        if (bookFlight == null || passengerHorizontalListAdapter == null || flightHorizontalListAdapter == null) {
            return false;
        }
        AirJourney flight = (AirJourney) flightHorizontalListAdapter.getItem(flightPosition);
        Passenger p = getCurrentPassengerList(flight).get(passengerPosition);
        if (p.getBags().containsKey(flight)) {
            for (Bag bag : p.getBags().get(flight).values()) {
                if (!bag.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Listener for FlightBagController: an added bag goes to the wrapped SelectionListener, and a
     * removed bag is handled here.
     */
    public class BagSelectionHandler implements FlightBagController.BagSelectionListener {
        private final BagController.SelectionListener listener;

        public BagSelectionHandler(BagController.SelectionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBagRemoved(Bag bag) {
            final Passenger currentPassenger = passengerHorizontalListAdapter.getItem(passengerHorizontalListAdapter.getSelectedPosition());
            AirJourney journey = (AirJourney) flightHorizontalListAdapter.getItem(flightHorizontalListAdapter.getSelectedPosition());

            // The old bag is looked up by its subgroup key before removal, so onBagChanged
            // receives the bag that was in that slot.
            Map<String, Bag> bagsMap = currentPassenger.getBags().get(journey);
            Bag oldBag = bagsMap.get(bag.getSubGroup());

            currentPassenger.removeBag(journey, bag);
            // Runs the same refresh sequence as bagSelectionListener, except that the
            // continue-button prices are not updated.
            presenter.onBasketRefreshed();
            passengerHorizontalListAdapter.notifyDataSetChanged();
            updateExpandable(isExpandable());
            checkSelected();
            onBagChanged(oldBag, bag);
        }

        @Override
        public void onBagAdded(Bag bag) {
            listener.onBagSelected(bag);
        }
    }

    /**
     * Passes each BagController call to a BagOptionsController. Only onBagUpdated feeds back to
     * the fragment, through the selection listener; the selection-changed and deselected callbacks
     * do nothing.
     */
    private class BagControllerAdapter implements BagController{

        private final SelectionListener listener;
        private BagOptionsController controller;

        BagControllerAdapter(Context context, SelectionListener mListener) {
            listener = mListener;
            controller = new BagOptionsController(context) {
                @Override
                protected void onSelectionChanged() {
                }

                @Override
                protected void onDeselected() {
                }

                @Override
                protected void onBagUpdated(Bag bag) {
                    // A null listener turns bag updates into no-ops.
                    if (listener != null) {
                        listener.onBagSelected(bag);
                    }
                }
            };
        }

        @Override
        public BagItemHolder getBagItemHolder() {
           return controller.getBagItemHolder();
        }

        @Override
        public void showError(int resId) {
            controller.showErrorResource(resId);
        }

        @Override
        public void setInfoClickListener(View.OnClickListener listener) {
            controller.setRestrictionClickListener(listener);
        }

        @Override
        public void addBags(List<Bag> bags) {
            // Only the first bag reaches the controller, so the list must not be empty; the lists
            // from getPassengerBag always have at least one bag.
            controller.setBag(bags.get(0));
        }

        @Override
        public void showErrorMessage(String msg) {
            controller.showError(msg);
        }

        @Override
        public String getError() {
            return controller.getError();
        }

        @Override
        public void setBagsVisible(boolean show) {
            // Shows or hides the bag options through the controller's sport-expand visibility.
            controller.setSportExpandVisible(show);
        }

        @Override
        public void updateBagState(BagItemHolder bagHolder, boolean isSelected, int currentSelection) {
            controller.showBagItems(bagHolder, isSelected, currentSelection);
        }

        @Override
        public void setBagItemHolder(BagItemHolder bagHolder) {
            controller.setBagItemHolder(bagHolder);
        }

        @Override
        public void setButtonVisible(boolean show) {
            controller.setRestrictionVisible(show);
        }

        @Override
        public void updateView() {
            // Redraws the view by restoring the controller's saved selection.
            controller.restoreSelection();
        }

        void inflate(ViewGroup parent, int layout, LayoutInflater inflater) {
            controller.inflateInto(parent, layout, inflater);
        }
    }

    /**
     * The bag-view operations the fragment calls; BagControllerAdapter is the implementation that
     * loadBagsView installs.
     */
    public interface BagController {

        interface SelectionListener {

            void onBagSelected(Bag bag);
        }

        void showError(int stringResId);

        void setInfoClickListener(View.OnClickListener listener);

        void addBags(List<Bag> bags);

        void showErrorMessage(String msg);

        String getError();

        void setBagsVisible(boolean show);

        /**
         * currentSelection is a bag number, with -1 meaning no current selection, matching the
         * values that initData and updatePrices pass.
         */
        void updateBagState(BagItemHolder bagHolder, boolean isSelected, int currentSelection);

        void setBagItemHolder(BagItemHolder itemHolder);

        void setButtonVisible(boolean show);

        void updateView();

        BagItemHolder getBagItemHolder();
    }

    /**
     * The long-haul bag view: rows with plus and minus controls for the holder's bag items.
     */
    public interface InterceptState {

        void updateView();

        void setRestrictionsVisible(boolean visible);

        void setRestrictionsClickListener(View.OnClickListener clickListener);

        void setSelectedBags(List<Bag> selected);

        void setContentVisible(boolean visible);

        BagItemHolder getBagItemHolder();

        void setBagItemHolder(BagItemHolder bagItemHolder);

        void applyHolder(BagItemHolder bagItemHolder, boolean selectedExist, int subIndex);

        void showErrorResource(int resourceId);

        void showErrorMessage(String message);
    }
}
