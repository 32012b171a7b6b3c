/*
 * Shows a screen for linking an existing Avios account with a username and password during AerClub
 * migration. The link button calls migrate on an AerClubMigratePresenter. The presenter reads
 * getUserName, getPassword, isAllFieldsValid and getMembershipID, and reports back through
 * onMigrateSuccess or onMigrateFailure. Two clickable spans for forgotten username or password
 * also go through the presenter, which calls back onForgotUsernameAction or
 * onForgotPasswordAction, and those forward events to the hosting ProfileActivity. The presenter
 * gets the context in onStart and is told to stop in onStop.
 */
package com.ixtabex.signin.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.ProfileEvent;
import com.ixtabex.signin.presenter.AerClubMigratePresenter;

import contract.AerClubMigrateContract;

public class ProfileAerclubMigrateLinkFragment extends BaseIxtaBexFragment implements AerClubMigrateContract.AerClubMigrateView {

    private AerClubMigrateContract.Presenter presenter = new AerClubMigratePresenter(this);
    private FloatLabelView userNameView;
    private FloatLabelView passwordView;
    private Button linkButton;
    private TextView aviosPasswordsView;
    private ProfileActivity profileActivity;

    /**
     * Created as a field when the fragment is constructed, so initSpannableLinks can attach it;
     * the tap goes to the presenter rather than straight to the activity.
     */
    private ClickableSpan forgotPasswordClickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View v) {
            presenter.onForgotPassword();
        }
    };

    private ClickableSpan forgotUsernameClickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View v) {
            presenter.onForgotUsername();
        }
    };

    private void initEvents() {
        linkButton.setOnClickListener((v) -> presenter.migrate());
    }

    /**
     * Adds the forgot-username and forgot-password spans to one SpannableString so both links
     * survive the single setText, then enables link taps and colors the links with palette_teal.
     */
    private void initSpannableLinks(TextView link) {
        final String text = link.getText().toString();
        final SpannableString ss = new SpannableString(text);

        StringUtils.applyClickSpan(R.string.aerclub_details_link_avios_forgot_password_username_link, ss, forgotUsernameClickableSpan, getResources());
        StringUtils.applyClickSpan(R.string.aerclub_details_link_avios_forgot_password_password_link, ss, forgotPasswordClickableSpan, getResources());

        link.setText(ss);
        link.setMovementMethod(LinkMovementMethod.getInstance());
        link.setLinkTextColor(getResources().getColor(R.color.palette_teal));
    }

    private void initView(View v) {
        TextView aerClubDetailsLinkTitle = v.findViewById(R.id.link_avios_details_title);
        // The title text is set here in code, not taken from the layout.
        aerClubDetailsLinkTitle.setText(R.string.migrate_aerclub_details_link_avios_title);
        userNameView = v.findViewById(R.id.avios_username_view);
        passwordView = v.findViewById(R.id.avios_password_view);
        linkButton = v.findViewById(R.id.avios_link_button);
        aviosPasswordsView = v.findViewById(R.id.avios_link_text);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu (true);

        final View v = inflater.inflate(R.layout.aerclub_migrate_link_layout, container, false);

        initView(v);
        initEvents();
        // Runs after initView, because aviosPasswordsView is assigned there.
        initSpannableLinks(aviosPasswordsView);

        return v;
    }

    @Override
    public int getScreenName() {
        return 0;
    }

    @Override
    public void onForgotPasswordAction() {
        profileActivity.handleLinkEvent(ProfileEvent.AVIOS_FORGOT_PASSWORD_EVENT);
    }

    @Override
    public void onForgotUsernameAction() {
        profileActivity.handleLinkEvent(ProfileEvent.AVIOS_FORGOT_USERNAME_EVENT);
    }

    @Override
    public void onMigrateSuccess() {
        if(profileActivity != null) {
            profileActivity.handleLinkEvent(ProfileEvent.MIGRATE_SUCCESS);
        }
    }

    @Override
    public void onMigrateFailure() {
    }

    @Override
    public String getUserName() {
        // Returns null if the views have not been created yet.
        return userNameView != null? userNameView.toString() : null;
    }

    @Override
    public String getPassword() {
        return passwordView != null? passwordView.toString() : null;
    }

    @Override
    public boolean isAllFieldsValid() {
        // The non-short-circuit & makes both fields run validateAndTrim even when the username
        // fails; with && the password field would be skipped.
        return userNameView.validateAndTrim() & passwordView.validateAndTrim();
    }

    @Override
    public String getMembershipID() {
        // Reads the "membershipId" argument; it is null when the key is absent.
        return getArguments().getString("membershipId");
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof ProfileActivity) {
            profileActivity = (ProfileActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so onMigrateSuccess, which checks for null, does nothing after the
        // fragment leaves its host.
        profileActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.profile_registration_aerclub);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached on each start and paired with presenter.onStop in onStop, so the presenter
        // follows the visible part of the fragment's lifecycle.
        presenter.attachContext(getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
