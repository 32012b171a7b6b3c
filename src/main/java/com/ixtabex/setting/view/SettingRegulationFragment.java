/*
 * Supplies the regulation list: generateItemList adds three aligned entries, denied boarding,
 * cancellation and delay, each a TermsConstants URL with a label and screen-name string, and
 * returns the labels. Resuming sets the regulation title; taps are left to
 * BaseSettingListFragment.
 */
package com.ixtabex.setting.view;

import com.ixtabex.mobile.R;

import java.util.ArrayList;

import constants.TermsConstants;

public class SettingRegulationFragment extends BaseSettingListFragment {

    @Override
    protected ArrayList<Integer> generateItemList() {
        // Same three-list pattern as the legal screen, so index 2 pairs DELAY_URL with the delay
        // label.
        nameList = new ArrayList<>();
        screenNameList = new ArrayList<>();
        urlList.add(TermsConstants.DENIED_BOARDING_URL);
        nameList.add(R.string.setting_legal_regulation_denied_boarding);
        screenNameList.add(R.string.Information_Legal_DeniedBoarding);

        urlList.add(TermsConstants.CANCELLATION_URL);
        nameList.add(R.string.setting_legal_regulation_cancelation);
        screenNameList.add(R.string.Information_Legal_Cancellation);
        urlList.add(TermsConstants.DELAY_URL);
        nameList.add(R.string.setting_legal_regulation_delay);
        screenNameList.add(R.string.Information_Legal_Delay);

        return nameList;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.setting_legal_regulation);
    }

    @Override
    public int getScreenName() {
        return R.string.Information_Legal_Regulation;
    }
}
