/*
 * Shows a change-password form and hands submission to one of two presenters. onCreateView finds
 * the views, then reads the arguments, then picks the presenter, an order needed because
 * initParams touches the views and initPresenter depends on the flag initParams sets. When the
 * current password is required, CurrentPasswordChangePresenter is used and success returns to the
 * previous screen; otherwise the current-password field is hidden, ReauthPasswordChangePresenter
 * is used and success is reported to SignInActivity. The presenter is given this fragment as its
 * ProfilePasswordView.
 */
package com.ixtabex.profile.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixtabex.core.validation.PasswordMatchValidator;
import com.ixtabex.core.validation.RegexValidator;
import com.ixtabex.core.validation.BaseValidator;
import com.ixtabex.core.validation.DefaultValidationChain;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.mobile.R;
import com.ixtabex.profile.contract.ProfilePasswordPresenter;
import com.ixtabex.profile.contract.ProfilePasswordView;
import com.ixtabex.profile.presenter.CurrentPasswordChangePresenter;
import com.ixtabex.profile.presenter.ReauthPasswordChangePresenter;
import com.ixtabex.profile.utils.AerClubMembership;
import com.ixtabex.signin.SignInActivity;
import com.ixtabex.signin.SignInOption;

/**
 * Change password form screen
 */
public class ProfileChangePasswordFragment extends BaseIxtaBexFragment implements
        ProfilePasswordView {

    /**
     * Set in onCreateView, which runs before onStart and onStop use it.
     */
    private ProfilePasswordPresenter presenter;


    /**
     * Calls changePassword only when validNewPassword returns true and a presenter exists.
     */
    private final View.OnClickListener changePasswordListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (validNewPassword() && presenter != null) {
                presenter.changePassword();
            }
        }
    };

    private FloatLabelView currentPassword;
    private FloatLabelView newPasswordEditText;
    private FloatLabelView retypeNewPassword;
    private String token;
    private View aerClubMemberDesc;
    private boolean currentPasswordRequired;

    /**
     * Init view from params
     */
    private void initParams() {
        // Defaults to true: with no arguments or no "currentPasswordNeeded" key the current
        // password is required; only an explicit false turns it off.
        currentPasswordRequired = getArguments() == null || getArguments().getBoolean("currentPasswordNeeded", true);
        if (getArguments() != null) {
            // The token stays null when there are no arguments.
            token = getArguments().getString("BundleToken");
        }

        currentPassword.setRequired(currentPasswordRequired);
        if (!currentPasswordRequired) {
            // INVISIBLE keeps the hidden field's layout space, unlike GONE.
            currentPassword.setVisibility(View.INVISIBLE);
            currentPassword.setEnabled(false);
        }

        // The membership note appears only when the current password is required and
        // AerClubMembership.isMember() is true.
        aerClubMemberDesc.setVisibility(currentPasswordRequired && AerClubMembership.isMember()
                ? View.VISIBLE : View.GONE);
    }

    private void initView(View rootView) {
        Button changePasswordBtn = (Button) rootView.findViewById(R.id.profile_change_password_btn);
        changePasswordBtn.setOnClickListener(changePasswordListener);
        currentPassword = (FloatLabelView) rootView.findViewById(R.id.edit_profile_current_password_et);
        newPasswordEditText = (FloatLabelView) rootView.findViewById(R.id.edit_profile_new_password_et);
        retypeNewPassword = (FloatLabelView) rootView.findViewById(R.id.edit_profile_retype_password_et);
        aerClubMemberDesc = rootView.findViewById(R.id.profile_password_desc);


        currentPassword.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        newPasswordEditText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        retypeNewPassword.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        currentPassword.setTypeface(Typeface.DEFAULT);
        newPasswordEditText.setTypeface(Typeface.DEFAULT);
        retypeNewPassword.setTypeface(Typeface.DEFAULT);

        //set password validator
        final BaseValidator validatorPass = new DefaultValidationChain();
        // Only the new-password field gets the regex check; the pattern and its error text come
        // from string resources.
        validatorPass.append(new RegexValidator(getString(R.string.password_regex), R.string.profile_password_error));
        newPasswordEditText.setValidator(validatorPass);
    }

    /**
     * Returns true only if all three checks pass; the retype field is compared with the new
     * password's text as it is at the time of the click.
     */
    private boolean validNewPassword() {

        //make all the form to be validated (there should not lazy validation)
        return retypeNewPassword.validateAndTrimWith(new PasswordMatchValidator(newPasswordEditText.toString()))
                & newPasswordEditText.validate()
                & currentPassword.validate();
    }

    @Override
     public String getCurrentPassword() {
        return currentPassword.toString();
    }

    @Override
    public String getNewPassword() {
        return newPasswordEditText.toString();
    }

    @Override
    public String getToken() {
        return token;
    }

    protected void initPresenter() {
        presenter = currentPasswordRequired ?
                new CurrentPasswordChangePresenter(this) :
                new ReauthPasswordChangePresenter(this);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.profile_about_me_password, container, false);
        initView(rootView);
        initParams();
        initPresenter();
        return rootView;
    }

    @Override
    public void onPasswordChangeFailed() {
        // The wrong-current-password message is shown only when the current password was required;
        // otherwise a generic error is shown.
        SnackbarHelper.show(getView(), currentPasswordRequired ? R.string.message_profile_change_password_error_wrong_current : R.string.wl_error);
    }

    @Override
    public void onPasswordChanged() {
        final int message = currentPasswordRequired ? R.string.message_profile_change_password_success
                :R.string.message_profile_change_password_success_with_reauth;
        SnackbarHelper.show(getView(), message);
        if (getActivity() != null) {
            // In reauth mode the host activity is cast to SignInActivity, so the fragment must
            // then be hosted by that activity or the cast throws.
            if (currentPasswordRequired) {
                getActivity().onBackPressed();
            } else {
                ((SignInActivity) getActivity()).handleEvent(SignInOption.CHANGE_PASSWORD_CHANGED);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar is reset and retitled on each resume rather than once at creation.
        getActionBarController().reset();
        getActionBarController().setTitle(R.string.profile_about_me_change_password);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's lifecycle follows the fragment's start and stop.
        presenter.onStart(getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public int getScreenName() {
        // Uses Bundle's false default here, so the screen name is reported only when the flag is
        // explicitly true, else 0; initParams instead defaults the same flag to true.
        return getArguments().getBoolean("currentPasswordNeeded") ? R.string.MyProfile_ChangePassword : 0;
    }

}
