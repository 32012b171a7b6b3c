/*
 * Shows the travel info menu: four rows share one click listener that opens the airport, baggage
 * or dining screen, or, for the fares row, a TermsAndConditionsFragment loaded with the fares URL.
 * Resuming disables the drawer and sets the travel info title.
 */
package com.ixtabex.setting.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;

import constants.TermsConstants;

/**
 * Settings travel info screen.
 */

public class SettingTravelInfoFragment extends BaseIxtaBexFragment {

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The layout comes from the fragment's own getLayoutInflater(savedInstanceState) rather
        // than the inflater parameter; attachToRoot is false so the fragment manager adds the
        // view.
        View v = getLayoutInflater(savedInstanceState)
                .inflate(R.layout.setting_travel_info_layout, container, false);
        initViews(v);
        return v;
    }

    private void initViews(View v) {
        View airportInfo = v.findViewById(R.id.setting_airport_info);
        View baggage = v.findViewById(R.id.setting_baggage);
        View dining = v.findViewById(R.id.setting_dining);
        View year = v.findViewById(R.id.setting_fare);
        airportInfo.setOnClickListener(clickListener);
        baggage.setOnClickListener(clickListener);
        dining.setOnClickListener(clickListener);
        year.setOnClickListener(clickListener);
    }


    private void onTravelInfoClick(View view) {
        switch (view.getId()) {
            case R.id.setting_airport_info:
                startFragment(new SettingAirportFragment());
                break;
            case R.id.setting_baggage:
                startFragment(new SettingBaggageFragment());
                break;
            case R.id.setting_dining:
                startFragment(new SettingDiningFragment());
                break;
            case R.id.setting_fare:
                openFragmentByUrl(TermsConstants.FARES_URL, R.string.setting_fares);
        }
    }

    /**
     * The screen name is always the fare-types string whatever url and title are passed, which
     * matches its only caller, the fares row.
     */
    private void openFragmentByUrl(String url, int titleId) {
        Bundle args = new Bundle();
        Fragment termsFragment = new TermsAndConditionsFragment();
        args.putString("webLink", url);
        args.putInt("title", titleId);
        args.putInt("screenName", R.string.Information_FareTypes);
        termsFragment.setArguments(args);
        startFragment(termsFragment);
    }


    /**
     * A field initializer, so the listener exists before initViews attaches it during
     * onCreateView.
     */
    private View.OnClickListener clickListener = this::onTravelInfoClick;

    @Override
    public void onResume() {
        super.onResume();
        // Disabling the drawer here lasts until a screen such as SettingFragment enables it again
        // in its own onResume.
        getActionBarController().disableDrawer();
        getActionBarController().setTitle(R.string.travel_info);
    }

    @Override
    public int getScreenName() {
        return R.string.Information_Travel;
    }
}
