/*
 * Base screen that shows a horizontal list of flight journeys and a horizontal list of passengers
 * above a content area. createView inflates the layout, fills the passenger set from the
 * BookFlight, wires both lists and measures the flight list after layout. When a subclass enables
 * it, the screen also hooks swipe gestures that collapse or expand the flight list. Choosing a
 * flight resets the passenger selection to the first entry and runs the overridable hooks
 * clickFlight, updatePrices and clickPassenger. Choosing a passenger updates prices, and
 * updateContent centres that passenger in its list. onResume restores selections passed in the
 * arguments and wires the continue button to continueAction.
 */
package com.ixtabex.core.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.view.HorizontalListView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.adapter.FlightListAdapter;
import com.ixtabex.search.adapter.PassengerIconAdapter;
import com.ixtabex.search.helper.ViewAnimator;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.utils.SortUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public abstract class BaseBookingEssentialsFragment extends BaseBasketFragment implements ContinueComponent.OnButtonHeightChangeListener {
    protected PassengerIconAdapter passengerHorizontalListAdapter;
    protected FlightListAdapter flightHorizontalListAdapter;
    /**
     * A TreeSet keeps passengers in PassengerComparator order and drops any passenger the
     * comparator treats as equal to one already held, so list positions follow that order.
     */
    protected Set<Passenger> passengers = new TreeSet<>(new SortUtils.PassengerComparator());
    protected LinearLayout content;
    protected HorizontalListView flightListView;
    protected HorizontalListView passengerListView;
    protected ScrollView scrollView;
    protected LayoutInflater layoutInflater;
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If a swipe has hidden the flight list, a continue tap first brings the list back,
            // then runs the subclass action.
            if(flightListView.getVisibility() == View.GONE)
                expand();
            continueAction();
        }
    };
    private static final int ANIMATION_DURATION = 200;
    /**
     * Height of the flight list, read once after the first layout. It is both the height expand
     * restores and the swipe distance that triggers expand or collapse, and it stays 0 until the
     * posted read runs.
     */
    private int tabHeight;
    /**
     * updateContent compares against this to skip re-centring when the passenger selection has not
     * changed. Because it starts at 0, a first selection of passenger 0 never scrolls.
     */
    private int lastSelectedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void collapse() {
        ViewAnimator.collapseView(flightListView, ANIMATION_DURATION);
    }

    private void expand() {
        ViewAnimator.expandView(flightListView, tabHeight, ANIMATION_DURATION);
        // Once the expand animation set on the flight list ends, the flight adapter is notified so
        // its items redraw at the restored height.
        flightListView.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (flightHorizontalListAdapter != null) {
                    flightHorizontalListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_bags_sport_layout, container, false);
        layoutInflater = inflater;
        initPassengers();
        initView(view);
        // The height is read in a posted runnable because the list has no measured size until
        // layout has run.
        view.post(() -> tabHeight = flightListView.getHeight());
        // This relies on content sitting exactly two levels inside the ScrollView; the cast throws
        // ClassCastException if that nesting changes.
        scrollView = (ScrollView) content.getParent().getParent();
        if (isTabHiddable()) {
            // Swiping down shows the flight tabs, swiping up hides them when the content can scroll
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                float startY = -1.0F;
                @NonNull
                ScrollDirection direction = ScrollDirection.NONE;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean scrollable;
                    // While the flight list is shown, the content counts as scrollable only if
                    // both paddings plus the child height exceed the ScrollView height. For
                    // example, a height of 800 against 0 + 700 + 120 = 820 is scrollable. With the
                    // list hidden, the content always counts as scrollable.
                    if (flightListView.getVisibility() == View.VISIBLE) {
                        int scrollHeight = scrollView.getHeight();
                        int childHeight = scrollView.getChildAt(0).getHeight();
                        int contentHeight = scrollView.getPaddingTop() + childHeight;
                        scrollable = scrollHeight < scrollView.getPaddingBottom() + contentHeight;
                    } else {
                        scrollable = true;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startY = (int) event.getY();
                            direction = ScrollDirection.NONE;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // A negative startY means no ACTION_DOWN was seen since the last
                            // reset, so the first move becomes the gesture's origin.
                            if (startY < 0.0F) {
                                startY = event.getY();
                            }
                            float deltaY = event.getY() - startY;
                            // For example, with tabHeight 120 and startY 300, a finger at 430
                            // gives deltaY 130 and expands a hidden list. direction then stops
                            // repeated expands while the same gesture keeps moving.
                            if (deltaY > tabHeight && flightListView.getVisibility() == View.GONE) {
                                if (direction != ScrollDirection.DOWN) {
                                    expand();
                                }
                                direction = ScrollDirection.DOWN;
                                // Returning false leaves the ScrollView free to scroll with the
                                // same gesture.
                                return false;
                            }
                            if (deltaY < -tabHeight && flightListView.getVisibility() == View.VISIBLE) {
                                // Collapse happens only when the content can scroll, so a short
                                // page does not lose its tabs with nothing to scroll into their
                                // space.
                                if (direction != ScrollDirection.UP && scrollable) {
                                    collapse();
                                }
                                direction = ScrollDirection.UP;
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Resetting both values at the end of every gesture lets the next
                            // gesture expand or collapse again.
                            direction = ScrollDirection.NONE;
                            startY = -1.0F;
                            view.performClick();
                            break;
                        default:
                            break;
                    }
                    // The listener never consumes the event, so the ScrollView's own scrolling
                    // always still runs.
                    return false;
                }
            });
        } else {
            scrollView.setVerticalScrollBarEnabled(false);
        }
        // The continue button reports its height so the scroll content can be padded clear of it.
        continueButton.setOnButtonHeightChangeListener(this);
        return view;
    }


    /**
     * Returns null here. passengerHorizontalListAdapter must be assigned by a subclass before a
     * passenger is tapped or updateContent runs, since both use it without a null check.
     */
    protected PassengerIconAdapter getPassengerHorizontalListAdapter() {
        return null;
    }

    protected boolean isTabHiddable() {
        return false;
    }

    private void initPassengers() {
        // Use the passengers selected for check in when there are any, otherwise all passengers of the booking
        if (bookFlight.getSelectedPassengersForCheckIn() != null && !bookFlight.getSelectedPassengersForCheckIn().isEmpty()) {
            for (PassengerCheckInSelectMap passengerCheckInSelectMap : bookFlight.getSelectedPassengersForCheckIn()) {
                passengers.add(passengerCheckInSelectMap.getPassenger());
            }
        } else {
            passengers.addAll(bookFlight.getPassengers());
        }
    }

    private void initView(View view) {
        content = (LinearLayout) view.findViewById(R.id.flight_bags_content);

        flightListView = (HorizontalListView) view.findViewById(R.id.flight_bags_flight_list);
        passengerListView = (HorizontalListView) view.findViewById(R.id.flight_bags_passenger_list);
        flightHorizontalListAdapter = getFlightHorizontalListAdapter();
        flightListView.setAdapter(flightHorizontalListAdapter);
        // The first journey starts as the selected flight.
        flightHorizontalListAdapter.setSelectedPosition(0);

        flightListView.setOnItemClickListener((parent, view1, position, id) -> {
            flightHorizontalListAdapter.highlightSelected(position, view1);
            clickFlight(position);

            if (passengerHorizontalListAdapter != null) {
                // Choosing a flight points the passenger adapter at that journey, resets it to the
                // first passenger and runs clickPassenger on a freshly built view for position 0,
                // not on the one shown on screen.
                passengerHorizontalListAdapter.setJourney(getAirJorney(position));
                passengerHorizontalListAdapter.setSelectedPosition(0);
                updatePrices(position, passengerHorizontalListAdapter.getSelectedPosition());
                clickPassenger(passengerHorizontalListAdapter.getView(0, null, null), 0, true);
            }
            updateContent();
            flightListView.setSelection(position);
        });

        passengerListView.setOnItemClickListener((parent, view12, position, id) -> {
            // Prices are updated for the tapped passenger on whichever flight is currently
            // selected.
            updatePrices(flightHorizontalListAdapter.getSelectedPosition(), position);

            passengerHorizontalListAdapter.highlightView(position, view12);
            updateContent();
        });
    }

    @Override
    protected boolean clearPadding() {
        return true;
    }

    protected boolean isContinueBtnEnabled() {
        return InternetActionManager.getExisting().isInternetAvailable();
    }

    @Override
    public void onHeightChanged(int i) {
        // Bottom padding equal to the continue button's height keeps the last content visible
        // above the button.
        scrollView.setPadding(0, 0, 0, i);
    }

    @Override
    public void onResume() {
        super.onResume();
        InternetActionManager.getExisting().watchView(continueButton);
        getActionBarController().disableDrawer();
        // The button is enabled only while the internet is reported available.
        continueButton.setEnabled(isContinueBtnEnabled());
        continueButton.setOnClickListener(onClickListener);
        if (getArguments() != null) {
            // A value of -1 means no selection was passed in. The flight position is reset to -1
            // once applied, so later resumes do not apply it again.
            int flightSegmentPosition = getArguments().getInt("selectedAirsegment", -1);
            int passengerPosition = getArguments().getInt("selectedPassenger", -1);
            if (flightSegmentPosition >= 0 && flightHorizontalListAdapter != null) {
                flightHorizontalListAdapter.setSelectedPosition(flightSegmentPosition);
                getArguments().putInt("selectedAirsegment", -1);
            }
            if (passengerPosition >= 0 && passengerHorizontalListAdapter != null) {
                passengerHorizontalListAdapter.setSelectedPosition(passengerPosition);
                passengerHorizontalListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        analytics = AnalyticsTracker.from(getActivity());
    }

    /**
     * Update content and scroll selected passenger to center
     */
    protected void updateContent() {
        // Posted so that child widths are measured before the scroll offset is computed.
        passengerListView.post(() -> {
            int selectedPosition = passengerHorizontalListAdapter.getSelectedPosition();

            if (selectedPosition == lastSelectedPosition) return;

            if (passengerListView.getChildCount() > 0) {
                int passengerListWidth = passengerListView.getMeasuredWidth();

                int childCount = passengerListView.getAdapter().getCount();
                int childWidth = passengerListView.getChildAt(0).getMeasuredWidth();
                int passengersWidth = childCount * childWidth;


                // This is the centre of the selected item, assuming every item is as wide as the
                // first one.
                int selectedPassengerStart = (int) ((selectedPosition + 0.5) * passengerListView.getChildAt(0).getMeasuredWidth());

                // For example, with a list width of 400, 6 items of width 100 and selection 4: the
                // centre is 450, so scrollTo is 450 - 200 = 250. It is then capped at min(250, 600
                // - 200) = 250 and floored at max(250, 0) = 250. Selection 0 gives 50 - 200 =
                // -150, which is floored to 0.
                int scrollTo = selectedPassengerStart - passengerListWidth / 2;
                scrollTo = Math.min(scrollTo, passengersWidth - passengerListWidth / 2);
                scrollTo = Math.max(scrollTo, 0);

                lastSelectedPosition = selectedPosition;
                passengerListView.scrollTo(scrollTo);
            }
        });
    }

    /**
     * Copies the passenger's bag info for the selected journey into the check in selection,
     * or removes it from the selection when the passenger has none for that journey.
     */
    protected void updateOrRemovePassengerBagInfoMap(Passenger passenger, PassengerCheckInSelectMap passengerCheckInSelectMap){
        // Bag info is matched per journey key: a missing or null entry removes the journey from
        // the check-in copy, otherwise that entry is copied across.
        if(passenger.getPassengerBagInfoMap().isEmpty() || passenger.getPassengerBagInfoMap().get(passengerCheckInSelectMap.getJourney()) == null){
            passengerCheckInSelectMap.getPassenger().getPassengerBagInfoMap().remove(passengerCheckInSelectMap.getJourney());
        } else {
            passengerCheckInSelectMap.getPassenger().getPassengerBagInfoMap().put
                    (passengerCheckInSelectMap.getJourney(), passenger.getPassengerBagInfoMap().get(passengerCheckInSelectMap.getJourney()));
        }
    }

    protected abstract void continueAction();

    protected FlightListAdapter getFlightHorizontalListAdapter() {
        // Uses the layoutInflater stored in createView, so it must only be called after that
        // assignment.
        return new FlightListAdapter(layoutInflater, getResources(), bookFlight.getAirJourneys());
    }

    protected AirJourney getAirJorney(int position) {
        // A list position maps directly to an index in the booking's journey list.
        return bookFlight.getAirJourneys().get(position);
    }

    protected void clickFlight(int position) {

    }

    protected void updatePrices(int getSelctedAirJorney, int selectedPassenger) {

    }

    protected void clickPassenger(View view, int i, Boolean refresh) {

    }

    protected List<Passenger> getPassengersWithoutInfants() {
        // A new list is built on each call, in the set's sorted order, with infants left out.
        List<Passenger> list = new LinkedList<>();
        for (Passenger passenger : passengers) {
            if (passenger.getType() != TypePassenger.INFANT)
                list.add(passenger);
        }
        return list;
    }

    /**
     * Get Passenger by RPH
     */
    protected Passenger getPassengerByRph(String rph) {
        // Only non-infants are searched, so an infant's RPH returns null, as does any RPH that is
        // not found.
        for (Passenger passenger : getPassengersWithoutInfants()) {
            if (passenger.getRph().equals(rph)) {
                return passenger;
            }
        }
        return null;
    }

    /**
     * Get passenger RPH. RPH = position in view list + 1
     */
    protected String getPassengerRph(int position) {
        return String.valueOf(position + 1);
    }

    /**
     * Get flight RPH. RPH = position in view list + 1
     *
     * @param flightRph position of current flight
     */
    protected String getFlightRph(int flightRph) {
        return String.valueOf(flightRph + 1);
    }

    /**
     * Checks full validation
     *
     * @return null if no error exists
     */
    protected int[] validate() {
        // The default reports no errors.
        return null;
    }

    protected void checkSelected() {

    }

    /**
     * Records the last swipe direction within one gesture, so expand or collapse runs only once
     * per gesture.
     */
    private enum ScrollDirection {
        UP, DOWN, NONE
    }

}
