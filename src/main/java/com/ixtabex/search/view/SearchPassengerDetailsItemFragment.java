/*
 * Form for a single passenger in the booking search flow. It adds a login prompt and an avios
 * banner to the base form. Both are looked up in initView and refreshed after layout inflation and
 * after every updateView. The login click is tracked through the Hilt-injected AuthAnalytics and
 * then passed to the LoginCallback found in onAttach.
 */
package com.ixtabex.search.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.auth0.analytics.AuthAnalytics;
import com.ixtabex.core.utils.FragmentListeners;
import com.ixtabex.core.view.base.BaseBasketFragment;
import com.ixtabex.core.view.base.ei.BaseEIPassengerDetailsFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.utils.ProfileUtils;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import analytics.AnalyticsTracker;

@AndroidEntryPoint
public class SearchPassengerDetailsItemFragment extends Hilt_SearchPassengerDetailsItemFragment {

    private LinearLayout aviosContainer;
    private TextView aviosTitle;
    private RelativeLayout loginButtonContainer;
    /**
     * Found among the parent fragments or the activity in onAttach; the login click calls it
     * without a null check.
     */
    private BaseBasketFragment.LoginCallback callback;
    @Inject
    public AuthAnalytics authAnalytics;

    @Override
    public int getRedressScreenName() {
        return R.string.BKNG_Redress_Number;
    }

    @Override
    protected int getSavedProfileScreenName() {
        return R.string.BKNG_SelectSavedProfile;
    }

    @Override
    protected CharSequence getProgramLoadingErrorMessage() {
        return Html.fromHtml(getString(R.string.program_error_make),
                Html.FROM_HTML_MODE_LEGACY);
    }

    @Override
    protected void initView(View v) {
        super.initView(v);

        // The login container and avios container are looked up here; the update methods treat a
        // null container as not yet initialized and do nothing.
        loginButtonContainer = v.findViewById(R.id.login_button_container);
        ((Button) loginButtonContainer.findViewById(R.id.log_in))
                .setOnClickListener(v1 ->{
                    // The click is tracked before the login callback runs, so it is recorded even
                    // if the login flow then leaves the screen.
                    authAnalytics.trackPassengerDetailsLoginCta(analytics);
                    callback.onLoginClick();
                });

        aviosContainer = v.findViewById(R.id.passenger_details_avios_container);
        aviosTitle = aviosContainer.findViewById(R.id.passenger_details_avios_title);
    }

    /**
     * The name comes from the parent fragment's customer, while the balance comes from the stored
     * account customer. Without a parent fragment or a given name the title is left unchanged.
     */
    private void setAviosData() {
        if (fragment == null) {
            return;
        }

        String name = ProfileUtils.getGivenName(fragment.getCustomer());
        if (name == null) {
            return;
        }

        int balance = ProfileUtils.getAerClubBalance(AccountStorageUtils.getCustomer());
        aviosTitle.setText(
                Html.fromHtml(
                        getString(R.string.passenger_details_avios, name, balance)));
    }

    private void updateAviosComponent() {
        if (aviosContainer == null) {
            return;
        }

        // Passenger id 0 marks the lead passenger; only the lead passenger can show the banner.
        boolean isLeadPassenger = passenger.getPassengerId() == 0;
        boolean isLogged = AccountStorageUtils.isAuthorized();
        boolean isAViosProfile = ProfileUtils.isAerClubRegistered();

        // All three must hold: for example, a logged-in lead passenger without club registration
        // gets GONE.
        if (isLogged && isAViosProfile && isLeadPassenger) {
            aviosContainer.setVisibility(View.VISIBLE);
            setAviosData();
        } else {
            aviosContainer.setVisibility(View.GONE);
        }
    }

    private void updateLoginComponent() {
        if (loginButtonContainer == null) {
            return;
        }

        boolean isLeadPassenger = passenger.getPassengerId() == 0;
        boolean isLogged = AccountStorageUtils.isAuthorized();

        // Shown only for a lead passenger who is not logged in. For example, passenger id 2 gets
        // GONE whatever the login state, and so does a logged-in lead passenger.
        loginButtonContainer.setVisibility((!isLeadPassenger || isLogged) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The callback is resolved once per attach, before any view exists, so the login click can
        // use it.
        this.callback = FragmentListeners.findListener(this, BaseBasketFragment.LoginCallback.class);
    }

    @Override
    public void onLayoutInflated(View v) {
        super.onLayoutInflated(v);
        // Both components are refreshed here, once the layout exists, and again in updateView, so
        // that login state changes are reflected.
        updateLoginComponent();
        updateAviosComponent();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.trackScreenView(83, "Make - Passenger Info View - Android");
    }

    @Override
    public void updateView() {
        super.updateView();
        updateLoginComponent();
        updateAviosComponent();
    }
}
