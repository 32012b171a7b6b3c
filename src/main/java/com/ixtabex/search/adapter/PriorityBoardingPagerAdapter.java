/*
 * Backs a tabbed pager with one page per PriorityBoarding in the list given to the constructor.
 * Each page is a BasePriorityBoardingItemFragment that receives its boarding as a parcelable
 * argument. Fragments are created on first request and cached by position, and getFragments
 * returns the cached ones. Tab titles are airport names looked up by airport code. The tab strip
 * shows a green tick for boardings that cost nothing or are already selected.
 */
package com.ixtabex.search.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixtabex.boardpass.view.AirportLabels;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.adapter.BaseFragmentPagerAdapter;
import com.ixtabex.core.view.base.BasePriorityBoardingItemFragment;
import com.ixtabex.core.view.custom.view.PagerSlidingTabStrip;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.details.PriorityBoarding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PriorityBoardingPagerAdapter extends BaseFragmentPagerAdapter
        implements PagerSlidingTabStrip.IconProvider {

    private final List<PriorityBoarding> priorityBoardings;

    public PriorityBoardingPagerAdapter(FragmentManager fm, List<PriorityBoarding> priorityBoardings) {
        super(fm);
        this.priorityBoardings = priorityBoardings;
    }

    @Override
    public int getIconResId(int position) {
        PriorityBoarding priorityBoarding = priorityBoardings.get(position);
        // A null boarding, or one with a positive price that is not selected, gets -1, meaning no
        // icon.
        boolean check = priorityBoarding != null
                && (Float.valueOf(PriceUtils.normalizePrice(priorityBoarding.getTotalPrice())) <= 0
                || priorityBoarding.isSelected());

        return check ? R.drawable.ic_rebranding_tick_green : -1;
    }

    /**
     * Entries are added but never removed in this class, so a position always returns the same
     * fragment instance.
     */
    private final SparseArray<BasePriorityBoardingItemFragment> fragmentCache = new SparseArray<BasePriorityBoardingItemFragment>();

    /**
     * Create appropriate {@link Fragment} for provided {@code position}.
     *
     * @param position pager current position
     */
    @Override
    public Fragment createFragment(final int position) {
        if (fragmentCache.get(position) == null) {
            Bundle b = new Bundle();
            // The boarding travels as a Parcelable in the arguments bundle, so the fragment gets
            // it through getArguments.
            b.putParcelable("priorityBoarding", priorityBoardings.get(position));
            Fragment fragment = new BasePriorityBoardingItemFragment();
            fragment.setArguments(b);
            fragmentCache.put(position, (BasePriorityBoardingItemFragment) fragment);
        }
        return fragmentCache.get(position);
    }

    /**
     * Return all {@link Fragment}s instantiated by this adapter.
     */
    @Override
    public Collection<? extends Fragment> getFragments() {
        if (fragmentCache == null) {
            return null;
        }
        List<Fragment> fragmentsList = new ArrayList<Fragment>();
        // SparseArray keeps its keys sorted, so fragments come back in page order. Pages that were
        // never requested are absent.
        for (int i = 0; i < fragmentCache.size(); i++) {
            fragmentsList.add(fragmentCache.valueAt(i));
        }
        return fragmentsList;
    }

    @Override
    public int getCount() {
        return priorityBoardings.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return lookupAirportName(priorityBoardings.get(position).getAirportCode());
    }

    private String lookupAirportName(String airportCode) {
        // A null or empty code gives an empty title without a lookup.
        if (!TextUtils.isEmpty(airportCode)) {
            return AirportLabels.get(CountryUtils.Companion, airportCode);
        }
        return "";
    }
}
