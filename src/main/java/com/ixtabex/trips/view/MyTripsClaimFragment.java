/*
 * Claim screen for a trip that is already listed. onCreateView inflates the claim layout, binds
 * the views, starts the presenter, and takes the claim models from the "aviosClaimData" argument
 * before calling initViews. initViews fills the passenger name and membership lines. Only the
 * ticket number is validated, and prepareClaimData hands the presenter the received model list
 * unchanged.
 */
package com.ixtabex.trips.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ixtabex.mvp.presenter.ClaimPresenter;
import com.ixtabex.mobile.R;
import com.ixtabex.trips.model.AviosClaimData;
import com.ixtabex.trips.model.ClaimModel;

import java.util.List;

public class MyTripsClaimFragment extends MyTripsClaimBaseFragment {

    @Override
    public int getScreenName() {
        return R.string.MyTrips_unlisted_trip;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The name appears only when both parts are known. For example, given name "Ann" with a
        // null surname shows an empty line.
        aviosUsernameView.setText(
                name != null && surname != null ? name + " " + surname : "");
        aerClubNumberView.setText(getResources().getString(R.string.my_trips_avios_claim_points_aerclub_number_pattern,
                aerClubNumber != null ? aerClubNumber : ""));
    }

    @Override
    public boolean isAllFieldsFilled() {
        return ticketNumberEditView.isValid();
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.my_trips_claim_avios_points, null);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this, rootView);
        ((ClaimPresenter)presenter).initialize(getContext());
        Bundle b = getArguments();
        if (b != null) {
            AviosClaimData aviosClaimData = b.getParcelable("aviosClaimData");
            // Replaces the empty default list with the models passed in the arguments.
            claimModels = aviosClaimData.getClaimModelList();
        }
        initViews();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clears the booking-reference subtitle so the next screen does not inherit it.
        getActionBarController().setSubtitle((String) null);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.my_trips_avios_claim_points);
        // Uses the first model's booking reference. An empty string is used when the list is null,
        // empty, or starts with a null entry.
        getActionBarController().setSubtitle(getResources()
                .getString(R.string.my_trips_avios_claim_points_subtitle_pattern, claimModels != null
                        && claimModels.size() > 0 && claimModels.get(0) != null
                        ? claimModels.get(0).getBookingReference() : ""));
        getActionBarController().show();
    }

    @Override
    public List<ClaimModel> prepareClaimData() {
        return claimModels;
    }
}
