/*
 * Lets the user pick a pre-ordered meal for each non-infant passenger and each flight segment. It
 * works on copies of the booking's passengers, so nothing reaches bookFlight until the presenter
 * reports back. Segment tabs use an index flattened across all journeys, and passenger tabs use
 * the index into the copied list; both indices double as the segment and traveller RPH strings
 * used to find each MealExtra. Each add or remove through onMealAdd updates the copy, the
 * subtotal, the checked tabs and a map of pending MealAction requests. Done sends those requests
 * to the presenter, and onSuccess or onFailure write the copied meals back to bookFlight and leave
 * the screen.
 */
package com.ixtabex.core.view.base.ei.extras;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseBookingEssentialsFragment;
import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.travelextra.CodeList;
import com.ixtabex.network.model.travelextra.MealAction;
import com.ixtabex.search.adapter.FlightAdapter;
import com.ixtabex.search.adapter.FlightListAdapter;
import com.ixtabex.search.adapter.MealAdapter;
import com.ixtabex.search.callback.MealAddCallback;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.Meal;
import com.ixtabex.search.model.details.MealExtra;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.presenter.MealSelectionPresenter;

import com.ixtabex.core.contract.MealsContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/*
Meals screen in EI
 */
public abstract class BaseEIMealsFragment extends BaseBookingEssentialsFragment implements MealAddCallback, MealsContract.MealExtrasListener {

    /**
     * Created in initView and added to content, with this fragment registered as its extra
     * callback; it shows the meal list for the selected segment and passenger pair.
     */
    protected MealsChildLayout mealsChildLayout;
    private MealsContract.MealsPresenterContract mealsPresenter;
    /**
     * Every segment of every journey in booking order, so index n here is the same n used by the
     * flight tabs, checkSelected and getAirJorney.
     */
    protected List<Airsegment> airSegments = new ArrayList<>();
    /**
     * Pending changes for the presenter, keyed by the string passenger position + segment position
     * + meal name, e.g. passenger 0, segment 1, meal "Fish" gives "01Fish". An entry is dropped
     * when a change undoes the opening selection, so an empty map means nothing to send.
     */
    private Map<String, MealAction> mapRequests = new HashMap<>();
    /**
     * Copies of bookFlight's non-infant passengers in the same order; savePassenger and
     * wasSelectedAtStart rely on index i here matching index i there.
     */
    private List<Passenger> passengers = new ArrayList<>();
    /**
     * Filled in copyMeals with the code list of each meal that was already selected when the
     * screen opened.
     */
    private List<CodeList> selectedList = new LinkedList<>();
    private PriceLayout subtotalView;
    /**
     * Guards the terms link: it starts false, onResume sets it and opening the terms clears it, so
     * repeated taps cannot stack terms screens before this fragment resumes.
     */
    private boolean termsClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter reports back through onSuccess and onFailure; it is attached in onStart
        // and stopped in onStop.
        mealsPresenter = new MealSelectionPresenter(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: segments and copied passengers must exist before the passenger adapter is
        // built, the adapter before initView calls clickPassenger, and subtotalView (set in
        // initView) before calculateSubTotal.
        initSegments();
        copyMeals();
        initList();
        initView(view);
        calculateSubTotal();
        checkSelected();
        continueButton.applyPositions(false, false, false);
        continueButton.setTotalVisibility(false);
        continueButton.setContinueButtonText(R.string.done);
        continueButton.setOnClickListener(v -> {
            // Without a connection the screen closes through onBackPressed instead of close, so no
            // requests are sent and the copies are not written back.
            if (InternetActionManager.getExisting().isInternetAvailable()) {
                continueAction();
            } else {
                onBackPressed();
            }
        });
    }

    @Override
    protected boolean isBasketVisible(){
        return false;
    }

    /**
     * Sums the cost of every meal held by the copied passengers, skipping null meals and costs;
     * e.g. meals at 12.5 and 8 give 20.5. It returns early, leaving the shown value untouched,
     * when there is no booking or no passenger.
     */
    private void calculateSubTotal() {
        if (bookFlight == null || passengers.isEmpty()) {
            return;
        }
        float total = 0;
        for (Passenger passenger : passengers) {
            for (Meal meal : passenger.getMeals().values()) {
                if (meal != null && meal.getCost() != null) {
                    total += meal.getCost().getCost();
                }
            }
        }
        PriceUtils.setPriceOrClear(subtotalView, total);
    }

    /**
     * Returns the meal the selected passenger holds for the given segment, or null when none is
     * chosen; this expects a non-empty passenger list and an in-range adapter position.
     */
    protected Meal getSelectedMeal(Airsegment selectedAirsegment) {
        Map<Airsegment, Meal> mealMap = passengers.get(passengerHorizontalListAdapter.getSelectedPosition()).getMeals();
        if (mealMap.containsKey(selectedAirsegment)) {
            return mealMap.get(selectedAirsegment);
        }
        return null;
    }

    /**
     * Places the flight list below the subtotal row that initView makes visible.
     */
    private void changeLayoutParams() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flightListView.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.base_subtotal_group);
    }

    /**
     * Commits the edited meals to the booking before leaving; it is reached from the presenter's
     * success and failure callbacks.
     */
    private void close() {
        savePassenger();
        onBackPressed();
    }

    /**
     * Builds a fresh passenger with only the type and names, then gives it a new Meal built from
     * each of the original's meals, so picks made on this screen land on the copies.
     */
    private void copyMeals() {
        passengers.clear();
        for (Passenger passenger : bookFlight.getPassengersWithoutInfants()) {
            Passenger passengerCopy = new Passenger(passenger.getType());
            passengerCopy.setFamilyName(passenger.getFamilyName());
            passengerCopy.setFirstName(passenger.getFirstName());
            for (Map.Entry<Airsegment, Meal> mealEntry : passenger.getMeals().entrySet()) {
                Airsegment key = mealEntry.getKey();
                Meal meal = mealEntry.getValue();
                passengerCopy.addMeal(key, new Meal(meal));
                if (meal.isSelected()) {
                    selectedList.add(meal.getCodeList());
                }
            }
            passengers.add(passengerCopy);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.done_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void doneClick() {
        mealsPresenter.saveMealRequests(mapRequests);
    }

    @Override
    public void onFailure() {
        // Failure also goes through close, so local edits are still written back to the booking.
        close();
    }

    @Override
    public void onHeightChanged(int height) {
        // Bottom padding equal to the reported height keeps the end of the meal list clear of the
        // continue button.
        if (mealsChildLayout != null) {
            mealsChildLayout.setPadding(0, 0, 0, height);
        }
    }

    @Override
    public void onMealAdd(boolean isAdd, Meal meal) {
        // A null meal carries no change, so only the button position and the checked tabs are
        // refreshed.
        if (meal == null) {
            continueButton.animatePositions(isMenuAvailable(), false, false);
            checkSelected();
            return;
        }
        List<Passenger> passengerList = passengers;
        int selectedFlightPosition = flightHorizontalListAdapter.getSelectedPosition();
        Airsegment airsegment = airSegments.get(selectedFlightPosition);
        int selectedPassengerPosition = passengerHorizontalListAdapter.getSelectedPosition();
        Passenger passenger = passengerList.get(selectedPassengerPosition);
        // On add, the copied passenger's meal for the selected segment is replaced; on remove, it
        // is dropped.
        if (isAdd) {
            passenger.addMeal(airsegment, new Meal(meal));
        } else {
            passenger.removeMeal(airsegment);
        }
        presenter.onBasketRefreshed();
        passengerHorizontalListAdapter.notifyDataSetChanged();
        calculateSubTotal();
        StringBuilder hashMealAction = new StringBuilder();
        hashMealAction.append(selectedPassengerPosition);
        hashMealAction.append(selectedFlightPosition);
        hashMealAction.append(meal.getName());
        // Meals without a code list change the local selection but never produce a request.
        if (meal.getCodeList() != null) {
            MealAction mealAction;
            if (mapRequests.containsKey(hashMealAction.toString())) {
                mealAction = mapRequests.get(hashMealAction.toString());
            } else {
                mealAction = new MealAction();
                mapRequests.put(hashMealAction.toString(), mealAction);
            }
            boolean wasSelected = wasSelectedAtStart(selectedPassengerPosition, airsegment, meal.getCodeList());
            // A change that restores the opening state cancels out. For example, if the passenger
            // started with code list A, removing it records addCode(false, A), and adding A back
            // deletes that entry instead of recording another code.
            if ((!isAdd && !wasSelected)
                    || (isAdd && wasSelected)) {
                mapRequests.remove(hashMealAction.toString());
            } else mealAction.addCode(isAdd, meal.getCodeList());
        }
        // The button takes its menu position only while at least one request is pending.
        continueButton.animatePositions(isMenuAvailable(), false, false);
        checkSelected();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the terms screen re-enables the terms link.
        termsClicked = true;
        getActionBarController().setTitle(getString(R.string.travel_extras_pre_order_meals));
    }

    @Override
    public void onSuccess() {
        close();
    }

    private boolean isMenuAvailable() {
        return mapRequests.size() > 0;
    }

    /**
     * Compares against bookFlight's passenger, which still holds the opening meals because
     * savePassenger runs only on close; the result is true only if that segment had a selected
     * meal with an equal code list.
     */
    private boolean wasSelectedAtStart(int passengerPosition, Airsegment airsegment, CodeList codeList) {
        Meal original = bookFlight.getPassengersWithoutInfants().get(passengerPosition).getMeals().get(airsegment);
        return original != null && original.isSelected() && codeList.equals(original.getCodeList());
    }

    /**
     * Hands each copy's meal map to the booking passenger at the same index.
     */
    private void savePassenger() {
        for (int i = 0; i < passengers.size(); i++) {
            bookFlight.getPassengersWithoutInfants().get(i).setMeals(passengers.get(i).getMeals());
        }
    }

    private void initList() {
        passengerHorizontalListAdapter = new MealAdapter(layoutInflater, getActivity(), passengers);
        passengerListView.setAdapter(passengerHorizontalListAdapter);
        passengerHorizontalListAdapter.setJourney(bookFlight.getAirJourneys().get(0));
        // Tapping a passenger reloads the meal list for the current segment and then selects that
        // passenger.
        passengerListView.setOnItemClickListener((parent, view, position, id) -> {
            updatePrices(flightHorizontalListAdapter.getSelectedPosition(), position);
            clickPassenger(view, position, false);
        });
    }

    /**
     * A segment tab is checked when every copied passenger holds a meal for it. The counter i
     * walks segments across journeys in the same order as airSegments, so journeys of 2 and 1
     * segments give tabs 0, 1 and 2. With no passengers, no tab is checked.
     */
    @Override
    protected void checkSelected() {
        ArrayList<Integer> selectedFlights = new ArrayList<>();
        int i = 0;
        for (AirJourney journey : bookFlight.getAirJourneys()) {
            for (Airsegment segment : journey.getAirsegments()) {
                if (passengers.isEmpty()) break;
                boolean allSelected = true;
                for (Passenger passenger : passengers) {
                    if (!passenger.getMeals().containsKey(segment)) {
                        allSelected = false;
                        break;
                    }
                }
                if (allSelected) {
                    selectedFlights.add(i);
                }
                i++;
            }
        }
        flightHorizontalListAdapter.setCheckedTabs(selectedFlights);
        flightHorizontalListAdapter.notifyDataSetChanged();
    }

    private void termsAndConditionAction() {
        Bundle arg = new Bundle();
        arg.putString("webLink", Constants.MEALS_TERMS_URL);
        arg.putInt("title", R.string.terms_and_conditions);
        termsClicked = false;
        startFragment(new TermsAndConditionsFragment(), arg);
    }

    /**
     * Flattens the journeys in order, so segment index n matches flight tab n.
     */
    private void initSegments() {
        for (AirJourney journey : bookFlight.getAirJourneys()) {
            airSegments.addAll(journey.getAirsegments());
        }
    }

    @Override
    protected void clickFlight(int pos) {
        // Uses the adapter's selected segment and passenger positions to load the matching meal
        // list.
        mealsChildLayout.setMealExtra(getMealListByPositions(getFlightRph(flightHorizontalListAdapter.getSelectedPosition()), getPassengerRph(passengerHorizontalListAdapter.getSelectedPosition())));
    }

    @Override
    protected void clickPassenger(View view, int pos, Boolean isInit) {
        passengerHorizontalListAdapter.highlightView(pos, view);
        Airsegment selectedAirsegment = airSegments.get(flightHorizontalListAdapter.getSelectedPosition());
        if (selectedAirsegment != null) {
            // This placeholder, with identifier INVALID_POSITION, stands for no meal chosen when
            // the passenger has nothing for this segment.
            Meal meal = new Meal();
            meal.setIdentifier(AdapterView.INVALID_POSITION);
            // The chosen meal is pushed to the child layout only when there is a booking with
            // passengers and journeys; updateContent runs either way.
            if (bookFlight != null && !passengers.isEmpty() && !bookFlight.getAirJourneys().isEmpty()) {
                Meal mealService = getSelectedMeal(selectedAirsegment);
                if (mealService != null) {
                    meal = mealService;
                }
                mealsChildLayout.setSelectedMeal(meal);
            }
        }
        updateContent();
    }

    @Override
    protected void continueAction() {
        doneClick();
    }

    /**
     * Positions become RPH strings directly, e.g. position 2 becomes "2", matching MealExtra
     * segment and traveller RPH values.
     */
    @Override
    protected String getFlightRph(int pos) {
        return String.valueOf(pos);
    }

    @Override
    protected String getPassengerRph(int pos) {
        return String.valueOf(pos);
    }

    @Override
    protected FlightListAdapter getFlightHorizontalListAdapter() {
        return new FlightAdapter(layoutInflater, getResources(), bookFlight.getAirJourneys());
    }

    @Override
    public void onStart() {
        super.onStart();
        mealsPresenter.onAttach(getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        mealsPresenter.onStop();
    }

    @Override
    protected void updateContent() {
        int pos = flightHorizontalListAdapter.getSelectedPosition();
        // Skips the adapter update when the selected tab lies beyond the flattened segment list.
        if (airSegments.size() > pos) {
            Airsegment selectedAirsegment = airSegments.get(flightHorizontalListAdapter.getSelectedPosition());
            if (selectedAirsegment != null) {
                ((MealAdapter) passengerHorizontalListAdapter).setAirsegment(selectedAirsegment);
                MealExtra meals = getMealListByPositions(String.valueOf(flightHorizontalListAdapter.getSelectedPosition()), String.valueOf(passengerHorizontalListAdapter.getSelectedPosition()));
                // With no MealExtra for this pair, the adapter keeps its previous business and
                // availability flags; otherwise availability is true only if the extra lists at
                // least one meal.
                if (meals != null) {
                    ((MealAdapter) passengerHorizontalListAdapter).setBusiness(isBusiness());
                    ((MealAdapter) passengerHorizontalListAdapter).setAvailable(!meals.getMeal().isEmpty());
                }
                passengerHorizontalListAdapter.notifyDataSetChanged();
            }
        }
        super.updateContent();
    }

    @Override
    protected void updatePrices(int selectedFlightPosition, int selectedPassengerPosition) {
        MealExtra mealList = getMealListByPositions(getFlightRph(selectedFlightPosition), getPassengerRph(selectedPassengerPosition));
        mealsChildLayout.setMealExtra(mealList);
    }

    /**
     * Returns the first MealExtra in booking order whose segment RPH equals the flight index and
     * whose traveller RPH equals the passenger index or is "-1", which matches every traveller.
     * For example, ("1","0") matches an extra with segment "1" and traveller "-1". The result is
     * null when nothing matches.
     */
    private MealExtra getMealListByPositions(String selectedFlightPosition, String selectedPassengerPosition) {
        for (MealExtra mealExtra : bookFlight.getMeals()) {
            if (mealExtra != null) {
                if (mealExtra.getSegmentRph().equals(selectedFlightPosition) && (mealExtra.getTravellerRph().equals(selectedPassengerPosition) || "-1".equals(mealExtra.getTravellerRph()))) {
                    return mealExtra;
                }
            }
        }
        return null;
    }

    /**
     * Returns the business flag of the journey that owns the selected segment, or false when the
     * adapter or the journey is missing.
     */
    private boolean isBusiness() {
        if (flightHorizontalListAdapter != null) {
            AirJourney airJourney = getAirJorney(flightHorizontalListAdapter.getSelectedPosition());
            if (airJourney != null) {
                return airJourney.isBusiness();
            }
        }
        return false;
    }

    /**
     * Maps a flattened segment index to its journey by subtracting each journey's segment count.
     * With journeys of 2 and 1 segments, position 2 becomes 0 at the second journey, which is
     * returned. Positions past the last segment give null.
     */
    @Override
    protected AirJourney getAirJorney(int position) {
        for (AirJourney airJourney : bookFlight.getAirJourneys()) {
            if (position < airJourney.getAirsegments().size()) {
                return airJourney;
            }
            position -= airJourney.getAirsegments().size();
        }
        return null;
    }

    /**
     * Needs initList to have run first, since it reads the passenger adapter's selection and row
     * view.
     */
    public void initView(View mainView) {
        mainView.findViewById(R.id.base_subtotal_group).setVisibility(View.VISIBLE);
        changeLayoutParams();
        subtotalView = mainView.findViewById(R.id.base_sub_total_price);
        mealsChildLayout = new MealsChildLayout(getActivity());
        mealsChildLayout.setExtraCallback(this);
        mealsChildLayout.setCurrency(PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode()));
        mealsChildLayout.setTermsOnClickListener(termsOnClickListener);
        subtotalView.setCurrency(PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode()));
        mealsChildLayout.setMealExtra(getMealListByPositions(getFlightRph(flightHorizontalListAdapter.getSelectedPosition()), getPassengerRph(passengerHorizontalListAdapter.getSelectedPosition())));
        content.addView(mealsChildLayout);
        // The price is cleared here, then filled by calculateSubTotal, which runs right after
        // initView in onViewCreated.
        PriceUtils.clearPrice(subtotalView);
        // Selects the first passenger at start, passing a row view newly built by the adapter,
        // with isInit set.
        clickPassenger(passengerHorizontalListAdapter.getView(0, null, null), 0, true);
    }

    /**
     * Opens the terms screen only while termsClicked is set.
     */
    private View.OnClickListener termsOnClickListener = v -> {
        if (termsClicked) {
            termsAndConditionAction();
        }
    };
}
