/*
 * Supplies the legal list screen: generateItemList appends twelve entries across three parallel
 * lists, a URL, a label string and a screen-name string at the same index, and returns the labels
 * for display. A tap opens the URL at the tapped position in a Custom Tab. Resuming sets the legal
 * title, and getScreenName reports the legal screen.
 */
package com.ixtabex.setting.view;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.ixtabex.mobile.R;

import java.util.ArrayList;

import constants.TermsConstants;

public class SettingLegalFragment extends BaseSettingListFragment {

    @Override
    protected ArrayList<Integer> generateItemList() {
        // nameList and screenNameList start empty on each call, while urlList is added to as it
        // stands; handleClick reads urlList by list position, so the entry order here decides
        // which page each row opens.
        nameList = new ArrayList<>();
        screenNameList = new ArrayList<>();
        urlList.add("https://www.airline.example/support/legal/acceptable-usage-policy/");
        nameList.add(R.string.setting_legal_acceptable_policy);
        screenNameList.add(R.string.Information_Legal_AcceptableUsagePolicy);
        urlList.add("https://www.airline.example/support/legal/adm-policy/");
        nameList.add(R.string.setting_legal_adm_policy);
        screenNameList.add(R.string.ADMPolicy);
        urlList.add("https://www.airline.example/support/legal/company-registration-details/");
        nameList.add(R.string.setting_legal_company_registration);
        screenNameList.add(R.string.Information_Legal_CompanyReg);
        urlList.add("https://www.airline.example/support/legal/conditions-of-carriage/");
        nameList.add(R.string.setting_legal_carriage);
        screenNameList.add(R.string.Information_Legal_ConditionsOfCarriage);
        urlList.add("https://www.airline.example/legal/use-of-cookies/");
        nameList.add(R.string.setting_legal_cookie_policy);
        // This entry reuses its label string as its screen name.
        screenNameList.add(R.string.setting_legal_cookie_policy);
        urlList.add("https://www.airline.example/support/legal/copyright-notice/");
        nameList.add(R.string.setting_legal_copyright);
        screenNameList.add(R.string.Information_Legal_Copyright);
        urlList.add("https://www.airline.example/support/legal/disclaimer/");
        nameList.add(R.string.setting_legal_disclaimer);
        screenNameList.add(R.string.Disclaimer);
        urlList.add("https://www.airline.example/support/legal/impressum/");
        nameList.add(R.string.setting_legal_impressum);
        screenNameList.add(R.string.Information_Legal_Impressum);
        urlList.add("https://www.airline.example/support/legal/liability-limitation/");
        nameList.add(R.string.setting_legal_liability);
        screenNameList.add(R.string.Information_Legal_LimitedLiability);
        urlList.add("https://www.airline.example/support/legal/regulation/");
        nameList.add(R.string.setting_legal_regulation);
        screenNameList.add(R.string.Information_Legal_Regulation);
        urlList.add(TermsConstants.TERMS_OF_USE_URL);
        nameList.add(R.string.setting_legal_terms_of_use);
        screenNameList.add(R.string.Information_Legal_TermsOfUse);
        urlList.add("https://www.airline.example/support/legal/uk-resident-travel-insurance-notice/");
        nameList.add(R.string.setting_legal_uk_resident_insurance);
        screenNameList.add(R.string.UKResidentTravelInsurance);
        return nameList;
    }

    @Override
    protected void handleClick(final int position) {
        // selectedUrl keeps the last tapped URL as a field; the position is the list row, so row 0
        // opens the acceptable usage policy and row 11 the UK resident insurance notice.
        selectedUrl = urlList.get(position);
        // A default Custom Tabs intent with no extra options; requireContext throws
        // IllegalStateException if the fragment is no longer attached.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();

        customTabsIntent.launchUrl(requireContext(), Uri.parse(selectedUrl));
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.setting_legal);
    }

    @Override
    public int getScreenName() {
        return R.string.Information_Legal;
    }
}
