/*
 * Builds the pages of a trip-details pager: flights at position 0, passengers at 1 and extras at
 * 2. The constructor writes the reservation's booking reference and surname into one argument
 * bundle, and createFragment hands that bundle to each page it builds. For each page a remote
 * config flag chooses which of two fragment classes to create. The page count comes from the
 * titles array.
 */
package com.ixtabex.trips.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.module.myTripDetails.presentation.extras.MyTripDetailsExtrasFragment;
import com.ixtabex.module.myTripDetails.presentation.flights.MyTripDetailsFlightsFragment;
import com.ixtabex.module.myTripDetails.presentation.passengers.MyTripDetailsPassengersFragment;
import com.ixtabex.network.model.Reservation;
import com.ixtabex.trips.view.MyTripDetailsExtraFragment;
import com.ixtabex.trips.view.MyTripDetailsFlightFragment;
import com.ixtabex.trips.view.MyTripDetailsPassengerFragment;


public class TripDetailsPagerAdapter extends FragmentStateAdapter {
    private final String[] titles;
    private final Bundle arguments;

    public TripDetailsPagerAdapter(
            Fragment fragmentActivity,
            String[] titles,
            Bundle arguments,
            Reservation reservation
    ) {
        super(fragmentActivity);
        this.arguments = arguments;
        // This writes into the caller's Bundle itself, so the two keys are also visible to whoever
        // passed it in.
        this.arguments.putString("myTripsBookingReference", reservation.getBookingReference());
        this.arguments.putString("myTripsSurname", reservation.getSurname());
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                // The flag is read each time a page is created, so a changed config value only
                // affects pages built after the change.
                fragment = FirebaseRemoteConfigWrapper.INSTANCE.isMyTripsRefactoringDisabled()
                        ? new MyTripDetailsFlightFragment()
                        : new MyTripDetailsFlightsFragment();
                break;
            case 1:
                fragment = FirebaseRemoteConfigWrapper.INSTANCE.isMyTripsRefactoringDisabled()
                        ? new MyTripDetailsPassengerFragment()
                        : new MyTripDetailsPassengersFragment();
                break;
            case 2:
                fragment = FirebaseRemoteConfigWrapper.INSTANCE.isMyTripsRefactoringDisabled()
                        ? new MyTripDetailsExtraFragment()
                        : new MyTripDetailsExtrasFragment();
                break;
            // Only positions 0 to 2 have a page; any other position throws.
            default:
                throw new IllegalArgumentException("Invalid position: " + position);
        }
        // The same Bundle instance is passed to each page.
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
