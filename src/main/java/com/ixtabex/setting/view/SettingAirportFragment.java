/*
 * Airport information list. generateItemList adds twelve rows. For each row it appends the
 * airport's URL, display name and screen-name resource at the same index across the three
 * base-class lists, then returns the names for display. Tapping a row opens that airport's URL
 * with the row's name as the title.
 */
package com.ixtabex.setting.view;

import com.ixtabex.mobile.R;

import java.util.ArrayList;

import constants.TermsConstants;

public class SettingAirportFragment extends BaseSettingListFragment {

    @Override
    protected ArrayList<Integer> generateItemList() {
        nameList = new ArrayList<>();
        screenNameList = new ArrayList<>();

        // Keep each row's three adds together and in this order, because handleClick reads all
        // three lists at the same position.
        urlList.add(TermsConstants.AIRPORT_DUBLIN_URL);
        nameList.add(R.string.setting_airport_dublin);
        screenNameList.add(R.string.Information_Airport_DUB);

        urlList.add(TermsConstants.AIRPORT_CORK_URL);
        nameList.add(R.string.setting_airport_cork);
        screenNameList.add(R.string.Information_Airport_ORK);

        urlList.add(TermsConstants.AIRPORT_SHANNON_URL);
        nameList.add(R.string.setting_airport_shannon);
        screenNameList.add(R.string.Information_Airport_SNN);

        urlList.add(TermsConstants.AIRPORT_BELFAST_URL);
        nameList.add(R.string.setting_airport_belafst);
        screenNameList.add(R.string.Information_Airport_BHD);

        urlList.add(TermsConstants.AIRPORT_LONDON_HEATHROW_URL);
        nameList.add(R.string.setting_airport_london_htr);
        screenNameList.add(R.string.Information_Airport_LHR);

        urlList.add(TermsConstants.AIRPORT_LONDON_GATWICK_URL);
        nameList.add(R.string.setting_airport_london_gtw);
        screenNameList.add(R.string.Information_Airport_LGW);

        urlList.add(TermsConstants.AIRPORT_BOSTON_URL);
        nameList.add(R.string.setting_airport_boston);
        screenNameList.add(R.string.Information_Airport_BOS);

        urlList.add(TermsConstants.AIRPORT_CHICAGO_URL);
        nameList.add(R.string.setting_airport_chicago);
        screenNameList.add(R.string.Information_Airport_ORD);

        urlList.add(TermsConstants.AIRPORT_JFK_URL);
        nameList.add(R.string.setting_airport_jfk);
        screenNameList.add(R.string.Information_Airport_JFK);

        urlList.add(TermsConstants.AIRPORT_ORLANDO_URL);
        nameList.add(R.string.setting_airport_orlando);
        screenNameList.add(R.string.Information_Airport_MCO);

        urlList.add(TermsConstants.AIRPORT_SAN_FRANCISCO_URL);
        nameList.add(R.string.setting_airport_san_francisco);
        screenNameList.add(R.string.Information_Airport_SFO);

        urlList.add(TermsConstants.AIRPORT_WASHINGTON_URL);
        nameList.add(R.string.setting_airport_washington);
        screenNameList.add(R.string.Information_Airport_IAD);

        // The returned list becomes the adapter's items, so the row order matches the order of the
        // add calls above.
        return nameList;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.setting_travel_info_airport);

        // Set after super.onResume. Clicking a row replaces it with that row's own screen name,
        // since every row here has one.
        this.selectedScreenName = R.string.AirportInfoList;
    }

    @Override
    public int getScreenName() {
        // Screen name for the list itself, separate from the per-row screen names.
        return R.string.Information_Airport;
    }
}
