/*
 * Collects the email, password, terms consent and marketing opt-in for a new basic profile, and
 * acts as the view for ProfileRegistrationPasswordPresenterImpl. The Continue click hands control
 * to the presenter. The fields are exposed through the ProfileRegistrationPasswordView overrides
 * (getEmail, getPassword, isOfferReceiving, getProfileJson, validate), and results come back
 * through showErrorEmailInUse and onResisterComplete. Clickable spans in two text views send
 * legal-document events to SignInActivity. onCreateView must run before any getter, because the
 * getters use the views it binds, and the presenter is attached to the activity on each resume.
 */
package com.ixtabex.signin.view;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.validation.EmailValidator;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.view.custom.view.PasswordFloatLabelView;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.signin.SignInActivity;
import com.ixtabex.signin.SignInOption;
import com.ixtabex.signin.contract.ProfileRegistrationPasswordPresenter;
import com.ixtabex.signin.contract.ProfileRegistrationPasswordView;
import com.ixtabex.signin.presenter.ProfileRegistrationPasswordPresenterImpl;

import kotlin.text.StringsKt;

/**
 * Sign up password screen.
 */
public class ProfileRegistrationPasswordFragment extends BaseIxtaBexFragment implements ProfileRegistrationPasswordView {

    private View registrationBtn;
    private FloatLabelView emailView;
    private PasswordFloatLabelView passwordEditText;
    private CheckBox termsAndConditionsCheckBox;
    private TextView termsAndConditionsTextView;
    private TextView offerTextView;
    private CheckBox offerReceivingCheckBox;
    /**
     * Captured in onCreateView. The link spans and onResisterComplete call through it, so they
     * need the fragment to be hosted by a SignInActivity.
     */
    private SignInActivity signInActivity;
    /**
     * Created with the fragment, and cast to the implementation class wherever onContinueClicked
     * or attachView is called.
     */
    private ProfileRegistrationPasswordPresenter profileRegisterPasswordPresenterImpl = new ProfileRegistrationPasswordPresenterImpl(this);

    private void initView(View rootView) {
        emailView = (FloatLabelView) rootView.findViewById(R.id.profile_registration_password_username_et);
        passwordEditText = (PasswordFloatLabelView) rootView.findViewById(R.id.profile_registration_password_pass_et);
        termsAndConditionsCheckBox = (CheckBox) rootView.findViewById(R.id.profile_registration_password_terms_check_box);
        termsAndConditionsTextView = (TextView) rootView.findViewById(R.id.profile_registration_password_terms);
        offerTextView = (TextView) rootView.findViewById(R.id.profile_registration_terms);
        offerReceivingCheckBox = (CheckBox) rootView.findViewById(R.id.profile_registration_offer_receiving_check_box);

        // Must follow the findViewById calls above, because addLinks reads the text of both
        // TextViews bound there.
        addLinks();
        registrationBtn = rootView.findViewById(R.id.sign_up_password_continue_button);
        // Looking up the same id on the button resolves to the button itself, since
        // View.findViewById matches a view's own id.
        registrationBtn.findViewById(R.id.sign_up_password_continue_button).setOnClickListener((v) -> {
            ((ProfileRegistrationPasswordPresenterImpl) profileRegisterPasswordPresenterImpl).onContinueClicked();
        });

    }

    private boolean isAllFieldsFilled() {
        // Uses & rather than &&, so passwordEditText.isValid() still runs when the email is
        // invalid.
        return emailView.isValid() &
                passwordEditText.isValid();
    }

    private void setValidators() {
        // Only the email field gets a validator here; the password field's validity comes from
        // PasswordFloatLabelView itself.
        emailView.setValidator(new EmailValidator());
    }

    public void addLinks() {

        // Wraps the layout text in a SpannableString and passes it to StringUtils.setLink once per
        // link string resource, each time with a ClickableSpan that raises a SignInActivity event.
        String tcText = termsAndConditionsTextView.getText().toString();
        SpannableString tcSp = new SpannableString(tcText);
        StringUtils.setLink(R.string.registration_password_terms_and_condition_link1, tcSp, new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        signInActivity.handleEvent(SignInOption.PRIVACY_POLICY);
                    }
                },
                getResources());
        StringUtils.setLink(R.string.registration_password_terms_and_condition_link_basic, tcSp, new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        signInActivity.handleEvent(SignInOption.TERMS_AND_CONDITIONS);
                    }
                },
                getResources());
        termsAndConditionsTextView.setText(tcSp);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        termsAndConditionsTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // The offer text gets a single link, which raises PRIVACY_STATEMENT.
        String tcTextReg = offerTextView.getText().toString();
        SpannableString tcSpReg = new SpannableString(tcTextReg);
        StringUtils.setLink(R.string.profile_sign_up_emails_message_link, tcSpReg, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                signInActivity.handleEvent(SignInOption.PRIVACY_STATEMENT);
            }
        }, getResources());
        offerTextView.setText(tcSpReg);
        offerTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sign_up_password_layout, container, false);
        signInActivity = ((SignInActivity)getActivity());

        initView(rootView);
        setValidators();

        return rootView;
    }

    @Override
    public int getScreenName() {
        return R.string.SignUpForm_3_CreatePassword;
    }

    @Override
    public ProfileInfo getProfileJson() {
        // Returns null when the fragment has no arguments or no "profile" entry.
        Bundle b = getArguments();
        ProfileInfo profileInfo = null;
        if (b != null) {
             profileInfo = b.getParcelable("profile");
        }

        return profileInfo;
    }

    @Override
    public String getEmail() {
        return emailView.toString();
    }

    @Override
    public void showErrorEmailInUse(boolean isAerClubMembershipMigrate) {
        String serverError = getEmail();
        CharSequence maskEmail = serverError;
        if (serverError != null) {
            int atSignIndex = serverError.indexOf('@');
            if (atSignIndex != -1) {
                int length = atSignIndex - 0;
                // Replaces the part before '@' with 'x' characters
                maskEmail = StringsKt.replaceRange(serverError, 0, atSignIndex, StringsKt.repeat("x", length));
            }
        }
        // The main message carries the address as entered and the detail carries the masked one.
        // The flag chooses the AerClub or basic-account wording for both.
        String errorMsg = isAerClubMembershipMigrate ? getString(R.string.profile_email_already_in_use_aerclub_account, serverError) :
                getString(R.string.profile_email_already_in_use_basic_account, serverError);
        String maskEmailErrorMsg = isAerClubMembershipMigrate ? getString(R.string.profile_email_already_in_use_aerclub_account, maskEmail) :
                getString(R.string.profile_email_already_in_use_basic_account, maskEmail);
        SnackbarHelper.SnackbarBuilder builder = new SnackbarHelper
                .SnackbarBuilder(getView(), errorMsg);
        builder.setDetail(maskEmailErrorMsg);
        builder.setDuration(0);
        SnackbarHelper.show(builder.build());
    }

    @Override
    public String getPassword() {
        return passwordEditText.toString();
    }

    @Override
    public boolean isOfferReceiving() {
        return offerReceivingCheckBox.isChecked();
    }

    @Override
    public void onResisterComplete() {
        // PASSWORD_CONTINUE is sent to the activity before onSignInSuccess is called.
        signInActivity.handleEvent(SignInOption.PASSWORD_CONTINUE);
        ((SignInActivity) getActivity()).onSignInSuccess();
    }

    @Override
    public String validate() {
        // The field check runs first, so when fields are missing the terms message is not shown. A
        // null return means the form passed.
        if (!isAllFieldsFilled()) {
            return getString(R.string.fill_all_fields);
        }
        if (!termsAndConditionsCheckBox.isChecked()) {
            return getString(R.string.terms_and_conditions_msg);
        }

        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ProfileRegistrationPasswordPresenterImpl) profileRegisterPasswordPresenterImpl).attachView(getActivity());

        // Registers the Continue button with InternetActionManager again on each resume.
        InternetActionManager.getInstance().watchView(registrationBtn);

        getActionBarController().resetBackground();
        getActionBarController().setTitle(getString(R.string.profile_basic_registration_title));
    }
}
