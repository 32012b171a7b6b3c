/*
 * In-flight dining information list with three rows: Europe, transatlantic economy and
 * transatlantic business. Each row is built from index-aligned URL, name and screen-name entries
 * that a tap reads together.
 */
package com.ixtabex.setting.view;

import com.ixtabex.mobile.R;

import java.util.ArrayList;

import constants.TermsConstants;

public class SettingDiningFragment extends BaseSettingListFragment {

    @Override
    protected ArrayList<Integer> generateItemList() {
        nameList = new ArrayList<>();
        screenNameList = new ArrayList<>();

        // Keep each row's three adds next to each other, because reordering one list without the
        // others would pair a name with the wrong URL.
        urlList.add(TermsConstants.DINING_EUROPE_URL);
        nameList.add(R.string.setting_dining_europe);
        screenNameList.add(R.string.Information_InFlightDining_EUR);

        urlList.add(TermsConstants.DINING_TRANSATLANTIC_ECONOMY_URL);
        nameList.add(R.string.setting_dining_trans_eco);
        screenNameList.add(R.string.Information_InFlightDining_TA_Econ);

        urlList.add(TermsConstants.DINING_TRANSATLANTIC_BUSINESS_URL);
        nameList.add(R.string.setting_dining_trans_business);
        screenNameList.add(R.string.Information_InFlightDining_TA_Business);

        return nameList;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActionBarController().setTitle(R.string.setting_travel_dining);
    }

    @Override
    public int getScreenName() {
        return R.string.Information_InFlightDining;
    }
}
