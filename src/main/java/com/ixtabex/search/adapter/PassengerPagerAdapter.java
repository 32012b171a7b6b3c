/*
 * Feeds passenger detail pages to a ViewPager2. createFragment builds each page from the parent
 * fragment's factory, passes the booking and that passenger in its arguments, and records the page
 * in a position-indexed list. Saving fields, refreshing views, updating profiles and choosing the
 * tab tick icon all work through that list, so they reach only pages that have already been
 * created. movePassenger reorders the booking's passenger list and then pushes the new passenger
 * into each stored page from the lower of the two positions onward. The page count follows the
 * titles array, not the passenger list.
 */
package com.ixtabex.search.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.view.base.ei.BaseEIPassengerDetailsFragment;
import com.ixtabex.core.view.base.ei.BaseEIPassengerDetailsItemFragment;
import com.ixtabex.core.view.custom.view.PagerSlidingTabStrip;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PassengerPagerAdapter extends FragmentStateAdapter implements PagerSlidingTabStrip.IconProvider {

    private static final int TICK_ICON_RES = R.drawable.ic_rebranding_tick_green;

    private final BaseEIPassengerDetailsFragment parentFragment;
    private final BookFlight bookFlight;

    /**
     * Holds null at any position whose page has not been created yet.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Passenger> adultPassengers;
    /**
     * This is the booking's own list, so reordering it through movePassenger also reorders
     * bookFlight's passengers.
     */
    private final List<Passenger> passengers;
    private String[] titles;
    private boolean autoSaveEnabled = true;

    public PassengerPagerAdapter(BaseEIPassengerDetailsFragment parentFragment, BookFlight bookFlight, List<Passenger> adultPassengers, String[] titles) {
        super(parentFragment);
        this.parentFragment = parentFragment;
        this.bookFlight = bookFlight;
        this.adultPassengers = adultPassengers;
        this.passengers = bookFlight.getPassengers();
        this.titles = titles;
    }

    /**
     * Removes the item and then inserts it at the new index, so [A, B, C] moved from 0 to 2
     * becomes [B, C, A].
     */
    private void moveItem(int from, int to, List list) {
        Object item = list.get(from);
        list.remove(from);
        list.add(to, item);
    }

    public void movePassenger(int from, int to) {
        moveItem(from, to, passengers);
        refreshPassengerFragments(from, to);
    }

    private void refreshPassengerFragments(int from, int to) {
        // A move shifts every item between the two indexes, so each stored page from min(from, to)
        // to the end is updated. Moving from 3 to 1 updates pages 1, 2, 3 and later. Infant pages
        // get the adult list again before receiving their new passenger.
        for (int i = Math.min(from, to); i < fragments.size(); i++) {
            Passenger movedPassenger = passengers.get(i);
            BaseEIPassengerDetailsItemFragment fragment = (BaseEIPassengerDetailsItemFragment) fragments.get(i);
            if (fragment == null) {
                continue;
            }
            if (TypePassenger.INFANT.equals(movedPassenger.getType())) {
                fragment.setPassengersWith(adultPassengers);
            }
            fragment.updatePassenger(movedPassenger);
        }
    }

    public void savePassengerFields(int pagerPosition) {
        // Nothing is saved when no page is stored at that position. After a save, autoSaveEnabled
        // is cleared.
        if (fragments.isEmpty() || fragments.size() <= pagerPosition || fragments.get(pagerPosition) == null) {
            return;
        }
        ((BaseEIPassengerDetailsItemFragment) fragments.get(pagerPosition)).saveFieldsData();
        autoSaveEnabled = false;
    }

    public void updateProfilesAt(int pagerPosition) {
        if (fragments.isEmpty() || fragments.size() <= pagerPosition || fragments.get(pagerPosition) == null) {
            return;
        }
        ((BaseEIPassengerDetailsItemFragment) fragments.get(pagerPosition)).updateSavedProfiles();
    }

    public void updateAllSavedPassengers() {
        int i = 0;
        // Pairs passenger i with page i and indexes the list without the guards the other methods
        // use. This means a created page must exist for every passenger.
        for (Passenger passenger : passengers) {
            ((BaseEIPassengerDetailsItemFragment) fragments.get(i++)).updateSavedPassengers(passenger);
        }
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    /**
     * Refreshes the displayed values and views of all passenger fragments.
     */
    public void refreshViews() {
        for (Fragment fragment : fragments) {
            BaseEIPassengerDetailsItemFragment frag = (BaseEIPassengerDetailsItemFragment) fragment;
            if (frag == null) {
                continue;
            }
            frag.setDisplayValuesForViews();
            frag.updateView();
        }
    }

    @Override
    public int getIconResId(int position) {
        if (fragments.isEmpty() || fragments.size() <= position || fragments.get(position) == null) {
            // -1 means no icon. The tick is shown only when the page's name is filled in and the
            // page is valid.
            return -1;
        }
        return (((BaseEIPassengerDetailsItemFragment) fragments.get(position)).isNameFilledIn() && ((BaseEIPassengerDetailsItemFragment) fragments.get(position)).isValid()) ? TICK_ICON_RES : -1;
    }

    public Collection<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public BaseEIPassengerDetailsItemFragment createFragment(int position) {
        BaseEIPassengerDetailsItemFragment fragment = parentFragment.createPassengerDetailsItemFragment();
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        BundleValueCache.putBundleValue(bundle, "bookFlight", bookFlight);
        // The passenger goes in under "selectedPassenger", and the booking goes in through
        // BundleValueCache under "bookFlight".
        bundle.putParcelable("selectedPassenger", passengers.get(position));
        fragment.setArguments(bundle);
        // Only the first page gets the trip contact and the SMS response.
        if (position == 0) {
            fragment.setTripContact(bookFlight.getTripContact());
            fragment.setSmsResponse(bookFlight.getSmsResponse());
        }
        if (passengers.get(position).getType().equals(TypePassenger.INFANT)) {
            fragment.setPassengersWith(adultPassengers);
        }
        // The passenger's id is overwritten with the page position each time that page is created.
        passengers.get(position).setPassengerId(position);
        // Pages may be created in any order or again; the list is padded with nulls and the
        // fragment stored at its position.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);

        return fragment;
    }

    public BaseEIPassengerDetailsItemFragment getFragmentAt(int position) {
        // Returns null for a position past the list, and a position inside it can still hold null.
        if (!fragments.isEmpty() && fragments.size() > position) {
            return (BaseEIPassengerDetailsItemFragment) fragments.get(position);
        }
        return null;
    }

    public String[] getTitles() {
        return titles;
    }
}
