/*
 * Shared base for the points-claim screens. It holds the name, membership and ticket-number views,
 * reads the customer profile from the arguments in onCreate, and builds a ClaimPresenter in its
 * constructor. Subclasses inflate a layout, bind the views, start the presenter and then call
 * initViews. The submit button calls the presenter's onSubmit, and the contract callbacks
 * onClaimPointsFailure and onClaimPointsSuccess show the outcome. On success the user is taken
 * back to the trips list, which is then refreshed.
 */
package com.ixtabex.trips.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixtabex.common.validation.LengthValidator;
import com.ixtabex.core.utils.ErrorDialogFragment;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mvp.contract.ClaimPresenterContract;
import com.ixtabex.mvp.contract.ClaimViewContract;
import com.ixtabex.mvp.presenter.ClaimPresenter;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.Customer;
import com.ixtabex.trips.model.ClaimModel;

import java.util.ArrayList;
import java.util.List;

public abstract class MyTripsClaimBaseFragment extends BaseIxtaBexFragment implements ClaimViewContract {
    @Bind(R.id.avios_username_view)
    public TextView aviosUsernameView;
    @Bind(R.id.aerclub_number_view)
    public TextView aerClubNumberView;
    @Bind(R.id.ticket_number_edit_view)
    public FloatLabelView ticketNumberEditView;
    /**
     * Created with this fragment as its view and kept as the contract type, so subclasses cast it
     * to ClaimPresenter to call initialize and onSubmit.
     */
    ClaimPresenterContract presenter;
    protected Customer profile;
    /**
     * Starts as an empty list rather than null. MyTripsClaimFragment replaces it with the list
     * from its arguments.
     */
    protected List<ClaimModel> claimModels = new ArrayList<>();
    /**
     * name, surname and aerClubNumber are set only in onCreate when a profile is present, and stay
     * null otherwise. Subclasses show empty text in that case.
     */
    protected String name;
    protected String surname;
    protected String aerClubNumber;

    public MyTripsClaimBaseFragment() {
        presenter = new ClaimPresenter(this);
    }

    @Override
    public int getScreenName() {
        return R.string.MyTrips_unlisted_trip;
    }

    @Override
    public Customer getProfile() {
        return profile;
    }

    @Override
    public String getTicketNumber() {
        // Returns null until ButterKnife has bound the view, and again after unbind has cleared
        // it.
        return ticketNumberEditView != null
                ? ticketNumberEditView.getText().toString() : null;
    }

    protected void initViews() {
        // Must run after ButterKnife.bind, because ticketNumberEditView is null before that. The
        // length comes from an integer resource.
        ticketNumberEditView.addValidator(new LengthValidator(getResources().getInteger(R.integer.min_ticket_number_length)));
    }

    @Override
    public void onClaimPointsFailure(String message) {
        // Nothing is shown when StringUtils.isEmpty reports the message empty. Otherwise the text
        // is wrapped in a ServiceError with code 0 so the shared service-error dialog can display
        // it.
        if (!StringUtils.isEmpty(message)) {
            ErrorDialogFragment.newServiceErrorDialog(new ServiceError(0, message))
                    .show(getFragmentManager(), ErrorDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public void onClaimPointsSuccess() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.my_trips_avios_claim_points_dialog_message)
                .setTitle(R.string.my_trips_avios_claim_points_dialog_submitted)
                .setPositiveButton(R.string.okay, (di, i) -> {
                    // The fragment manager is checked because the fragment may be detached by the
                    // time OK is tapped. Popping to the MyTripsFragment tag with flag 0 removes
                    // every entry above it and keeps that entry. The activity then returns to its
                    // root screen and the trips list is asked to update.
                    if (getFragmentManager() != null) {
                        Fragment f = getFragmentManager().findFragmentByTag(MyTripsFragment.class.getSimpleName());
                        if (f instanceof MyTripsFragment) {
                            getFragmentManager().popBackStack(MyTripsFragment.class.getSimpleName(), 0);

                            ((BaseIxtaBexActivity) f.getActivity()).popToRootScreen();

                            ((MyTripsFragment) f).tryUpdateView();
                        }
                    }
                })
                .create();
        // The positive button and the message view exist only after show, so styling has to follow
        // this call.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.palette_dark_city_green));
        ((TextView)dialog.findViewById(android.R.id.message)).setTypeface(null, Typeface.NORMAL);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // A null profile leaves name, surname and membership id null.
            profile = b.getParcelable("profile");
        }
        if(profile != null) {
            // Reads the first given name of the first person name, that person name's surname, and
            // the loyalty membership id.
            name = profile.getPersonNames().get(0).getGivenNames().get(0);
            surname = profile.getPersonNames().get(0).getSurname();
            aerClubNumber = profile.getCustLoyalty().getMembershipID();
        }
    }

    @OnClick(R.id.avios_submit_btn)
    public void onSubmitBtnClicked(View view) {
        ((ClaimPresenter)presenter).onSubmit();
    }

    @OnClick(R.id.what_this_view)
    public void onWhatThisClicked(View view) {
        // The help screen gets the image link under "webLink" and a string resource id under
        // "title".
        Bundle args = BundleKt.bundleOf(new Pair<>("webLink", "https://www.airline.example/media/images/content/club/find_my_ticket_number_mobile.png")
                , new Pair<>("title", R.string.my_trip_avios_claim_points_ticket_number_hint));
        Fragment fragment = new TermsAndConditionsFragment();
        fragment.setArguments(args);
        startFragment(fragment);
    }
}
