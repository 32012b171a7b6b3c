/*
 * Baggage information list with three rows (tracing, carry-on and checked). Each row adds a URL, a
 * name and a screen name at the same index, so a tap opens the matching page.
 */
package com.ixtabex.setting.view;

import com.ixtabex.mobile.R;

import java.util.ArrayList;

import constants.TermsConstants;

public class SettingBaggageFragment extends BaseSettingListFragment {

    @Override
    protected ArrayList<Integer> generateItemList() {
        nameList = new ArrayList<>();
        screenNameList = new ArrayList<>();

        urlList.add(TermsConstants.BAGGAGE_TRACING_URL);
        nameList.add(R.string.setting_travel_info_baggage_traicing);
        screenNameList.add(R.string.Information_Bags_Tracing);

        urlList.add(TermsConstants.BAGGAGE_CARRY_ON_URL);
        nameList.add(R.string.setting_travel_info_baggage_carry);
        screenNameList.add(R.string.Information_Bags_Cabin);

        urlList.add(TermsConstants.BAGGAGE_CHECKED_URL);
        nameList.add(R.string.setting_travel_info_baggage_checked);
        screenNameList.add(R.string.Information_Bags_Checked);

        return nameList;
    }

    @Override
    public void onResume() {
        // The title is set before super.onResume, which then disables the drawer and turns clicks
        // back on.
        getActionBarController().setTitle(R.string.setting_travel_info_baggage);
        super.onResume();
    }

    @Override
    public int getScreenName() {
        return R.string.Information_Bags;
    }
}
