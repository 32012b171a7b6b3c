/*
 * Configures the home screen for a visitor who is not signed in. onAttached shows My Trips, flight
 * info, boarding passes with a zero count, check-in and a guest promo for the airport code. Each
 * click handler just asks the view to open the matching screen. With no trip, leg or profile data,
 * those getters return null and boarding pass selection ignores the index.
 */
package com.ixtabex.home.presenter;

import android.content.Context;

import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.network.model.ProfilesJson;

import java.util.List;

import contract.HomeContract.HomeView;

public class GuestHomePresenter extends BaseHomePresenter {


    public GuestHomePresenter(HomeView view, boolean checkForIncidents) {
        super(view, checkForIncidents);
    }


    @Override
    public List<CacheLeg> getCacheLegs() {
        return null;
    }

    @Override
    public void onCheckInClicked() {
        view.onOpenCheckInSearch();

    }

    @Override
    public String getBookingReference() {
        // The airport code is resolved through the base class only on first use, while it is still
        // empty.
        if(airportCode == null || airportCode.isEmpty()) {
            resolveAirportCode();
        }
        return airportCode;
    }

    @Override
    public void onMyTripsClicked() {
        view.onOpenMyTrips();

    }

    @Override
    public void onDrawerStateChanged(boolean openned) {
        // The login button hides while the drawer is open and comes back when it closes.
        view.setLogInButtonVisibility(!openned);
    }

    @Override
    public ProfilesJson getProfiles() {
        return null;
    }


    @Override
    public void onBoardingPassOpened() {
        view.onOpenBoardingPass(null);
    }

    @Override
    public void onBoardingPassSelected(int index) {
        onBoardingPassOpened();
    }


    @Override
    public void onAttached(Context context) {
        super.onAttached(context);
        view.setMyTripsButtonVisibility(true);
        updateLoginButtons();
        view.setFlightInfoButtonVisibility(true);
        view.setBoardingPassesButtonVisibility(true);
        view.setBoardingPassesButtonNumber(0);
        // Check-in is shown with no journeys because a guest has no booking behind it.
        view.setCheckInButtonVisibility(true, null);
        view.initGuestPromoView(airportCode);
    }


    @Override
    public void updateLoginButtons() {
        view.setLogInButtonVisibility(true);
        view.setProfileButtonVisibility(false);
    }
}
