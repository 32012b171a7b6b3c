package com.ixtabex.core.view.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.view.base.BasePassengerDetailsItemFragment;
import com.ixtabex.core.view.base.ei.BaseAdvancePassengerDetailsItemFragment;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the passenger forms, one page per passenger and one title per tab. Each page built by
 * the screen's createItemFragment gets the booking and its passenger in its arguments and is kept
 * at its position, so the screen can reach the pages (validation, saving, copying an address from
 * the first passenger).
 */
public abstract class BasePassengerDetailsAdapter extends FragmentStateAdapter {

    /**
     * Pages by position; null where a page was not built yet.
     */
    protected final List<BaseAdvancePassengerDetailsItemFragment> fragments = new ArrayList<>();
    protected final List<Passenger> passengers;
    protected final BookFlight bookFlight;
    protected String[] titles;

    protected BasePassengerDetailsAdapter(@NonNull Fragment fragment, List<Passenger> passengers,
                                          String[] titles, BookFlight bookFlight) {
        super(fragment);
        this.passengers = passengers;
        this.titles = titles;
        this.bookFlight = bookFlight;
    }

    /**
     * The form of the passenger at this position, without the booking arguments (they are added
     * here).
     */
    protected abstract BaseAdvancePassengerDetailsItemFragment createItemFragment(int position);

    /**
     * The same-address option of a page was ticked or unticked: the screen copies the first
     * passenger's address into that page, or clears it.
     */
    protected abstract void onReuseAddressSelected(boolean isItemSelected,
                                                   BaseAdvancePassengerDetailsItemFragment currentFragment);

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        BaseAdvancePassengerDetailsItemFragment fragment = createItemFragment(position);
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        BundleValueCache.putBundleValue(args, BasePassengerDetailsItemFragment.ARG_BOOK_FLIGHT, bookFlight);
        args.putParcelable(BasePassengerDetailsItemFragment.ARG_SELECTED_PASSENGER, passengers.get(position));
        fragment.setArguments(args);
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);
        return fragment;
    }

    /**
     * Tells the adapter a page's same-address option changed.
     */
    public void onReuseAddressChanged(int position, boolean isItemSelected) {
        BaseAdvancePassengerDetailsItemFragment fragment = getFragment(position);
        if (fragment != null) {
            onReuseAddressSelected(isItemSelected, fragment);
        }
    }

    @Override
    public int getItemCount() {
        return titles != null ? Math.min(titles.length, passengers.size()) : passengers.size();
    }

    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Nullable
    public BaseAdvancePassengerDetailsItemFragment getFragment(int position) {
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    @Nullable
    public BasePassengerDetailsItemFragment getItemFragment(int position) {
        return getFragment(position);
    }

    /**
     * The pages built so far, in pager order.
     */
    public List<Fragment> getFragments() {
        List<Fragment> built = new ArrayList<>();
        for (BaseAdvancePassengerDetailsItemFragment fragment : fragments) {
            if (fragment != null) {
                built.add(fragment);
            }
        }
        return built;
    }

    /**
     * Called when the screen leaves the forms: every built page writes its fields into its
     * passenger, so nothing typed is lost when the pager lets the pages go. The pages stay
     * reachable through getFragments.
     */
    public void release() {
        for (BaseAdvancePassengerDetailsItemFragment fragment : fragments) {
            if (fragment != null && fragment.getView() != null) {
                fragment.saveFieldsData();
            }
        }
    }
}
