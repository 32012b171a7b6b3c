/*
 * Supplies one LoungeItemFragment per lounge to a pager, creating each one lazily and keeping it
 * in a position-keyed cache so repeated requests for a position return the same instance. A page
 * title comes from the product title of the lounge's first nested lounge, or from its main title
 * when there are no nested lounges. The title is then shortened by cutting it at the localized
 * lounge-access text.
 */
package com.ixtabex.search.adapter;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixtabex.core.view.adapter.BaseFragmentPagerAdapter;
import com.ixtabex.core.view.base.ei.extras.LoungeItemFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.travelextra.Lounge;
import com.ixtabex.network.model.travelextra.Lounges;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class LoungePagerAdapter extends BaseFragmentPagerAdapter {

    private final List<Lounge> loungeList;
    private final Resources resources;

    /**
     * Cache of the children fragments of the view pager.
     */
    private final SparseArray<LoungeItemFragment> fragmentCache = new SparseArray<>();

    public LoungePagerAdapter(Resources resources,
                              FragmentManager fm, List<Lounge> loungeList) {
        super(fm);
        this.loungeList = loungeList;
        this.resources = resources;
    }

    /**
     * Matching is case-insensitive under Locale.US. When the access text occurs, only the part
     * before its first occurrence is kept, trimmed and upper-cased: "Sky Lounge Access" with
     * access text "lounge access" gives "SKY". A name without the access text is returned
     * unchanged in its original case. A null or empty name gives "".
     */
    private String shortenLoungeName(String loungeName) {
        if (TextUtils.isEmpty(loungeName)) {
            return "";
        }
        String loungeAccessSuffix = resources.getString(R.string.travel_extras_lounge_access).toLowerCase(Locale.US);
        if (loungeName.toLowerCase(Locale.US).contains(loungeAccessSuffix)) {
            String shortenedName = loungeName.toLowerCase(Locale.US).split(loungeAccessSuffix, -1)[0];
            return shortenedName.trim().toUpperCase(Locale.US);
        }

        return loungeName;
    }

    @Override
    public Fragment createFragment(int position) {
        // The fragment is built only on the first request for a position, and its lounge is passed
        // in the arguments under the "lounge" key.
        if (fragmentCache.get(position) == null) {
            Bundle args = new Bundle();
            args.putParcelable("lounge", loungeList.get(position));
            final LoungeItemFragment f = new LoungeItemFragment();
            f.setArguments(args);
            fragmentCache.put(position, f);
        }

        return fragmentCache.get(position);
    }

    @Override
    public Collection<? extends Fragment> getFragments() {
        if (fragmentCache == null) {
            return null;
        }

        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each entry is looked up by key i, from 0 up to the number of cached fragments.
        for (int i = 0; i < fragmentCache.size(); i++) {
            fragments.add(fragmentCache.get(i));
        }
        return fragments;
    }

    @Override
    public int getCount() {
        return loungeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty nested lounge list falls back to the lounge's main title.
        String pageTitle = (loungeList.get(position).getLounges() != null && !loungeList.get(position).getLounges().isEmpty()) ? loungeList.get(position).getLounges().get(0).getProductTitle() : loungeList.get(position).getMainTitle();

        return shortenLoungeName(pageTitle);
    }
}
