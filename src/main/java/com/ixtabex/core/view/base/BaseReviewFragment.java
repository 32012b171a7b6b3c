/*
 * Booking review screen. One RecyclerView shows a header, the booking's air journeys, and a footer
 * that lists each passenger with their journeys. createView must call initView before
 * initPassengers, because passengersLayout is looked up inside the footer that initView inflates.
 * The continue button is wrapped in a ContinueButtonGuard that sends taps to continueAction, which
 * is empty here for subclasses to fill.
 */
package com.ixtabex.core.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.ContinueButtonGuard;
import com.ixtabex.core.view.custom.layout.PassengerLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.search.adapter.ReviewAdapter;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;

public abstract class BaseReviewFragment extends BaseBasketFragment {


    private ContinueButtonGuard enableContinueHandler;
    protected Context context;
    protected LinearLayout passengersLayout;
    protected View footer;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        // The context is taken before initView, which uses it for the layout manager and, through
        // createPassengerLayout, for the passenger rows.
        context = getActivity();
        View view = inflater.inflate(R.layout.review_layout, container, false);

        initView(view);
        initEvents();
        initPassengers();

        return view;
    }

    protected PassengerLayout createPassengerLayout() {
        return new PassengerLayout(context, null);
    }

    /**
     * By default every passenger is shown with all of the booking's journeys; subclasses can
     * narrow this per passenger.
     */
    protected List<AirJourney> getAirJourneys(Passenger passenger) {
        return bookFlight.getAirJourneys();
    }

    @Override
    protected boolean clearPadding() {
        return true;
    }

    @NonNull
    @Override
    public List<Passenger> getPassengers() {
        return bookFlight.getPassengers();
    }

    /**
     * Called by the guard on each allowed tap; a no-op unless a subclass overrides it.
     */
    protected void continueAction(View v) {

    }

    public void initView(View view) {

        RecyclerView recyclerView = view.findViewById(R.id.review_layout_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        View header = LayoutInflater.from(view.getContext())
                .inflate(R.layout.review_header, recyclerView, false);

        footer = LayoutInflater.from(view.getContext())
                .inflate(R.layout.review_footer, recyclerView, false);

        passengersLayout = footer.findViewById(R.id.checkin_review_passengers_layout);

        ReviewAdapter adapter = new ReviewAdapter(header, footer, bookFlight.getAirJourneys());

        recyclerView.setAdapter(adapter);
    }

    public void initEvents() {
        // setContinueEnabled must not run before this line, because the guard is null until then.
        enableContinueHandler = new ContinueButtonGuard(continueButton, v -> continueAction(continueButton));
        setContinueEnabled(true);
    }

    public void initPassengers() {
        // Cleared first, so calling initPassengers again rebuilds the rows instead of adding
        // duplicates.
        passengersLayout.removeAllViews();

        for (Passenger passenger : getPassengers()) {
            PassengerLayout passengerLayout = createPassengerLayout();
            passengerLayout.updatePassenger(bookFlight, getAirJourneys(passenger), passenger, true);
            passengersLayout.addView(passengerLayout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        InternetActionManager.getInstance().watchView(continueButton);
    }

    protected void setContinueEnabled(boolean enabled) {
        enableContinueHandler.setEnabled(enabled);
    }

}
