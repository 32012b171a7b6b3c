/*
 * Runs the second step of AerClub registration. It inflates a form for address, phone, email,
 * username, password and security answers, validates the fields and hands their values to a
 * presenter, which calls back into the view with results. A state machine built in the constructor
 * moves between three states: the plain form (NO_AVIOS), an Avios credentials form (AVIOS_EMPTY)
 * and a form shown after the Avios account is verified (AVIOS_VERIFIED). Each transition clears
 * errors, slides view groups in or out and resets which credential fields are required.
 * onCreateView must wire views, field sets, validators, listeners and the animator before any
 * transition can run. The presenter is created lazily on first use and then reused.
 */
package com.ixtabex.signin.view;

import android.animation.LayoutTransition;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.extension.FormatExtensions;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.BundleCallback;
import com.ixtabex.core.utils.NamedEnum;
import com.ixtabex.core.utils.ResendVerificationInfoDialogFragment;
import com.ixtabex.core.utils.SlideVisibilityAnimator;
import com.ixtabex.core.utils.StateMachine;
import com.ixtabex.core.utils.Event2;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.validation.ConfirmationFieldValidator;
import com.ixtabex.core.validation.DefaultValidationChain;
import com.ixtabex.core.validation.EmailValidator;
import com.ixtabex.core.validation.PhoneNumberValidator;
import com.ixtabex.core.validation.RegexValidator;
import com.ixtabex.core.view.CTADialogArgsBuilder;
import com.ixtabex.core.view.CTADialogFragment;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.VerificationEmailSentDialogFragment;
import com.ixtabex.core.view.WebViewDialogFragment;
import com.ixtabex.core.view.adapter.CountryAdapter;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.view.custom.view.PasswordFloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.common.DialogFragmentSafeHelper;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.refactor.service.UtilityService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.signin.SignInActivity;
import com.ixtabex.signin.SignInOption;
import com.ixtabex.profile.ProfileEvent;
import com.ixtabex.profile.adapter.PhoneTypeAdapter;
import com.ixtabex.profile.view.CreateAccountErrorDialogFragment;
import com.ixtabex.signin.presenter.AerClubRegisterPresenter;
import com.ixtabex.signin.presenter.ProfileRegisterPresenter;

import java.util.HashSet;
import java.util.Set;

import ui.form.ScrollToInvalidFieldHelper;

import contract.ProfileRegisterContract;

/**
 * Acts as the registration view the presenter drives. It also listens for the primary button of
 * CTA dialogs and receives the new address typed into the resend-verification dialog.
 */
public class ProfileRegisterAerClubDetailsFragment extends BaseIxtaBexFragment implements ProfileRegisterContract.AerClubRegisterView, CTADialogFragment.CTAButtonListener, ResendVerificationInfoDialogFragment.Listener {
    /**
     * Tag under which onRegisterFailure shows the Avios already-registered dialog, and which
     * onCTAButtonClick compares against, ignoring case, to recognise that dialog's button.
     */
    private static final String AVIOS_ERROR_TAG = "AviosErrorDialog";
    private FloatLabelView addressLine1View;
    private FloatLabelView addressLine2View;
    private FloatLabelView cityView;
    private FloatLabelView stateView;
    private FloatLabelView zipView;
    private FloatLabelView countryView;
    private FloatLabelView phoneTypeView;
    private FloatLabelView countryAccessCodeView;
    private FloatLabelView areaAccessCodeView;
    private FloatLabelView phoneNumberView;
    private FloatLabelView usernameView;
    private PasswordFloatLabelView passwordView;
    private FloatLabelView emailView;
    private FloatLabelView confirmEmailView;
    private FloatLabelView securityAnswer1View;
    private FloatLabelView securityAnswer2View;
    private ScrollView wholeView;
    private CheckBox offerReceivingCheckBox;
    private TextView offerReceivingTextView;
    private CheckBox privacyPolicyCheckBox;
    private TextView privacyPolicyTextView;
    private RadioGroup aviosSelectorView;
    private FloatLabelView aviosUsernameView;
    private PasswordFloatLabelView aviosPasswordView;
    private FloatLabelView aviosNameView;
    private FloatLabelView aviosMembershipView;
    private View aviosCredentialsView;
    private View aerClubCredentialsView;
    private View aerClubAddressView;
    private View aerClubSecurityView;
    private View aerClubConfirmationView;
    private TextView aerClubUsernameMessageView;
    private View aerClubHeader;
    private View continueButton;
    private TextView phoneNumberErrorView;
    private ClickableSpan forgotPasswordClickableSpan;
    private ClickableSpan aviosInfoClickableSpan;
    private ClickableSpan forgotUsernameClickableSpan;
    private TextView aviosInfoLink;
    private View aviosConfirmationGroup;
    private View aviosContactInfoView;
    private View aviosLinkButton;
    /**
     * Created on the first validation and reset at the start of each one, so it only remembers
     * invalid fields from the latest pass.
     */
    private ScrollToInvalidFieldHelper scrollToFirstInvalidFieldHelper;
    /**
     * Built at the end of onCreateView from the screen width. Every transition callback uses it,
     * so no event may be dispatched before onCreateView finishes.
     */
    private SlideVisibilityAnimator animationUtils;
    /**
     * Fields required on the plain AerClub form. updateValidators only asks whether the username,
     * password and two security-answer views are members; the other entries are not consulted
     * there.
     */
    private Set<FloatLabelView> noAviosSet = new HashSet<>();
    /**
     * Fields kept after Avios verification. It has no username, password or security-answer views,
     * so applying it makes those four fields optional and removes their validators.
     */
    private Set<FloatLabelView> aviosSet = new HashSet<>();

    /**
     * Assigned by getProfileRegisterAerClubDetailsPresenter. The places that read this field
     * directly run only after initViews has called that getter.
     */
    private ProfileRegisterContract.AerClubRegisterPresenterContract presenter;
    private StateMachine stateMachine;

    /**
     * Set to true only by the YES_AVIOS transition and back to false by the others. It narrows
     * isAllFieldsFilled to the two Avios credential fields and lets validate skip the
     * privacy-policy check.
     */
    private boolean aviosScreenState;

    /**
     * Inputs to the state machine: the yes or no choice on the radio group, and a successful Avios
     * lookup.
     */
    private enum AerClubEvent implements Event2 {
        NO_AVIOS, YES_AVIOS, AVIOS_VERIFY
    }

    /**
     * NO_AVIOS shows the full AerClub form. AVIOS_EMPTY asks only for Avios credentials.
     * AVIOS_VERIFIED shows the address and confirmation groups next to the locked Avios details.
     */
    private enum AerClubState implements NamedEnum {
        NO_AVIOS, AVIOS_EMPTY, AVIOS_VERIFIED
    }

    /**
     * Builds the state machine and the link spans before any view exists. The callbacks read view
     * fields and animationUtils, which onCreateView assigns, so they can only run after it.
     */
    public ProfileRegisterAerClubDetailsFragment() {
        // Switches between the AerClub-only form and the Avios linking form
        stateMachine = new StateMachine()
                .setInitialState(AerClubState.NO_AVIOS)
                .addTransition(AerClubState.NO_AVIOS, AerClubState.AVIOS_EMPTY, AerClubEvent.YES_AVIOS, new BundleCallback() {
                    @Override
                    public void onResult(Bundle bundle) {
                        // Errors from the previous layout are cleared first so none stay on fields
                        // that are about to slide away.
                        clearErrors();
                        // Marks Avios entry mode, so isAllFieldsFilled checks only the Avios
                        // username and password, and validate skips the privacy-policy check.
                        setAviosScreenState(true);
                        aviosUsernameView.setEnabled(true);
                        aviosPasswordView.setEnabled(true);
                        // The AerClub form, including the Avios contact block, leaves to the
                        // right, while the credential entry and its confirmation group come in
                        // from the left.
                        animationUtils.slideOutRight(
                                aerClubHeader,
                                aerClubUsernameMessageView,
                                aerClubConfirmationView,
                                aerClubAddressView,
                                aerClubCredentialsView,
                                aerClubSecurityView,
                                aviosContactInfoView
                        );
                        animationUtils.slideInFromLeft(
                                aviosCredentialsView,
                                aviosConfirmationGroup
                        );
                    }
                })
                .addTransition(AerClubState.AVIOS_EMPTY, AerClubState.NO_AVIOS, AerClubEvent.NO_AVIOS, new BundleCallback() {
                    @Override
                    public void onResult(Bundle data) {
                        clearErrors();
                        // Returning to the plain form brings back the full-form validation, and
                        // noAviosSet makes the username, password and security answers required
                        // again with their regex validators.
                        setAviosScreenState(false);
                        updateValidators(noAviosSet);
                        // All four Avios fields are re-enabled so the form behaves the same as at
                        // first entry.
                        aviosNameView.setEnabled(true);
                        aviosMembershipView.setEnabled(true);
                        aviosUsernameView.setEnabled(true);
                        aviosPasswordView.setEnabled(true);
                        animationUtils.slideInFromRight(
                                aerClubHeader,
                                aerClubUsernameMessageView,
                                aerClubConfirmationView,
                                aerClubAddressView,
                                aerClubCredentialsView,
                                aerClubSecurityView
                        );
                        // The Avios contact block is in this list as well, since it was already
                        // sliding out when entering AVIOS_EMPTY.
                        animationUtils.slideOutLeft(
                                aviosCredentialsView,
                                aviosContactInfoView,
                                aviosConfirmationGroup
                        );

                    }
                })
                .addTransition(AerClubState.AVIOS_EMPTY, AerClubState.AVIOS_VERIFIED, AerClubEvent.AVIOS_VERIFY, new BundleCallback() {
                    @Override
                    public void onResult(Bundle bundle) {
                        clearErrors();
                        // After verification the screen leaves Avios entry mode, so
                        // isAllFieldsFilled again validates the full field list. aviosSet makes
                        // the username, password and security answers optional, because their
                        // groups slide out here.
                        setAviosScreenState(false);
                        updateValidators(aviosSet);
                        animationUtils.slideOutRight(
                                aerClubHeader,
                                aerClubUsernameMessageView,
                                aerClubCredentialsView,
                                aerClubSecurityView,
                                aviosConfirmationGroup
                        );
                        // The address and confirmation groups return next to the Avios credentials
                        // and contact info, so the user completes registration against the linked
                        // account.
                        animationUtils.slideInFromLeft(
                                aerClubConfirmationView,
                                aerClubAddressView,
                                aviosCredentialsView,
                                aviosContactInfoView
                        );
                        // The verified Avios details become read-only and the password is masked,
                        // so nothing can be edited after the lookup succeeds.
                        aviosNameView.setEnabled(false);
                        aviosMembershipView.setEnabled(false);
                        aviosUsernameView.setEnabled(false);
                        aviosPasswordView.setEnabled(false);
                        aviosPasswordView.setPasswordVisibility(false);
                    }
                })
                .addTransition(AerClubState.AVIOS_VERIFIED, AerClubState.NO_AVIOS, AerClubEvent.NO_AVIOS, new BundleCallback() {
                    @Override
                    public void onResult(Bundle data) {
                        // Leaving a verified account first asks the presenter to clear its address
                        // data, then resets the form to the NO_AVIOS layout.
                        presenter.clearAddress();
                        clearErrors();
                        setAviosScreenState(false);
                        updateValidators(noAviosSet);
                        animationUtils.slideInFromRight(
                                aerClubHeader,
                                aerClubUsernameMessageView,
                                aerClubConfirmationView,
                                aerClubAddressView,
                                aerClubCredentialsView,
                                aerClubSecurityView
                        );
                        animationUtils.slideOutLeft(
                                aviosCredentialsView,
                                aviosContactInfoView,
                                aviosConfirmationGroup
                        );
                        // Email goes back to the presenter's value and every credential and Avios
                        // field is emptied, so nothing from the linked account carries over into a
                        // plain AerClub registration.
                        emailView.setText(getProfileRegisterAerClubDetailsPresenter().getEmail());
                        usernameView.setText("");
                        passwordView.setText("");
                        securityAnswer1View.setText("");
                        securityAnswer2View.setText("");
                        aviosUsernameView.setText("");
                        aviosPasswordView.setText("");
                        aviosNameView.setText("");
                        aviosMembershipView.setText("");
                        // Credentials locked in AVIOS_VERIFIED are unlocked so that a later
                        // YES_AVIOS finds them editable. The name and membership fields are not
                        // re-enabled here.
                        aviosUsernameView.setEnabled(true);
                        aviosPasswordView.setEnabled(true);
                    }
                });
        // These spans are created once and reused by initSpannableLinks. Each forwards its tap to
        // the presenter, which exists by the time the view can be tapped.
        forgotPasswordClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                presenter.forgotPassword();
            }
        };

        aviosInfoClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                presenter.loadMemberHelpLink();
            }
        };
        forgotUsernameClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                presenter.forgotUsername();
            }
        };
    }

    /**
     * Returns the default display's width in pixels, which the animator uses as its slide
     * distance. The fragment must be attached to an activity when this is called.
     */
    private int calculateScreenWidth() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Runs at the start of every transition so errors from the previous layout do not show on
     * fields of the new one.
     */
    private void clearErrors() {
        addressLine1View.setError(null);
        addressLine2View.setError(null);
        cityView.setError(null);
        stateView.setError(null);
        zipView.setError(null);
        countryView.setError(null);
        phoneTypeView.setError(null);
        countryAccessCodeView.setError(null);
        areaAccessCodeView.setError(null);
        phoneNumberView.setError(null);

        usernameView.setError(null);
        passwordView.setError(null);
        securityAnswer1View.setError(null);
        securityAnswer2View.setError(null);
        aviosUsernameView.setError(null);
        aviosPasswordView.setError(null);
        aviosNameView.setError(null);
        aviosMembershipView.setError(null);
        emailView.setError(null);
    }

    @NonNull
    private ProfileRegisterContract.AerClubRegisterPresenterContract getProfileRegisterAerClubDetailsPresenter() {
        // Creates the presenter on first call and keeps it for the fragment's life. A signed-in
        // account gets ProfileRegisterPresenter, otherwise AerClubRegisterPresenter. The choice is
        // fixed at that first call even if the sign-in state changes later.
        if (presenter == null) {
            if (AccountStorageUtils.isAuthorized()) {
                presenter = new ProfileRegisterPresenter(this, new LoyaltyService(), new UtilityService());
            } else {
                presenter = new AerClubRegisterPresenter(this, new LoyaltyService(), new UtilityService());
            }
        }
        return presenter;
    }

    /**
     * Attaches listeners that need views assigned by initViews and the presenter that initViews
     * has already created.
     */
    private void initEvents() {
        countryView.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Picking a residence country decides again whether the postal code is
                        // required. It then copies the country into the phone code spinner and
                        // shows the dialling code through the prefix pattern.
                        final Country countryByCode = (Country) countryView.getSelectedObject();
                        // Old zip errors are cleared first, because the zip may have just stopped
                        // being required.
                        zipView.clearErrors();
                        zipView.setRequired(isZipCodeMandatory());
                        countryAccessCodeView.setSelectedObject(countryByCode);
                        countryAccessCodeView.setText(getString(R.string.phone_code_prefix_pattern, countryByCode.getPhoneCode()));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                }
        );
        // Submission goes to the presenter, which decides when to call validate.
        continueButton.setOnClickListener(v -> {
            getProfileRegisterAerClubDetailsPresenter().submit();
        });
        // The yes button sends YES_AVIOS and any other checked id sends NO_AVIOS.
        aviosSelectorView.setOnCheckedChangeListener((group, checkedId) -> {
            stateMachine.dispatchEvent(checkedId == R.id.yes ? AerClubEvent.YES_AVIOS : AerClubEvent.NO_AVIOS);
        });
        // Starts the Avios account lookup and unchecks the privacy box. After a successful lookup
        // the screen leaves Avios entry mode, so validate requires the terms to be accepted again.
        aviosLinkButton.setOnClickListener(v -> {
            getProfileRegisterAerClubDetailsPresenter().findAviosAccount();
            privacyPolicyCheckBox.setChecked(false);
        });
    }

    /**
     * Fills both sets from view references, so it must run after initViews. The ten address and
     * phone views are shared; noAviosSet also holds the email view and the four credential views.
     */
    private void initFieldsSets() {
        noAviosSet.add(addressLine1View);
        noAviosSet.add(addressLine2View);
        noAviosSet.add(cityView);
        noAviosSet.add(stateView);
        noAviosSet.add(zipView);
        noAviosSet.add(countryView);
        noAviosSet.add(phoneTypeView);
        noAviosSet.add(countryAccessCodeView);
        noAviosSet.add(areaAccessCodeView);
        noAviosSet.add(phoneNumberView);
        noAviosSet.add(emailView);
        noAviosSet.add(usernameView);
        noAviosSet.add(passwordView);
        noAviosSet.add(securityAnswer1View);
        noAviosSet.add(securityAnswer2View);
        aviosSet.add(addressLine1View);
        aviosSet.add(addressLine2View);
        aviosSet.add(cityView);
        aviosSet.add(stateView);
        aviosSet.add(zipView);
        aviosSet.add(countryView);
        aviosSet.add(phoneTypeView);
        aviosSet.add(countryAccessCodeView);
        aviosSet.add(areaAccessCodeView);
        aviosSet.add(phoneNumberView);
    }

    /**
     * Makes the forgot-username and forgot-password phrases inside the given text clickable, then
     * does the same for the Avios info phrase in aviosInfoLink.
     */
    private void initSpannableLinks(TextView text) {
        String linksText = text.getText().toString();
        SpannableString spannableLinksText = new SpannableString(linksText);
        StringUtils.applyClickSpan(R.string.aerclub_details_link_avios_forgot_password_username_link,
                spannableLinksText,
                forgotUsernameClickableSpan,
                getResources());

        StringUtils.applyClickSpan(R.string.aerclub_details_link_avios_forgot_password_password_link,
                spannableLinksText,
                forgotPasswordClickableSpan,
                getResources());
        text.setText(spannableLinksText);
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        linksText = aviosInfoLink.getText().toString();
        spannableLinksText = new SpannableString(linksText);
        StringUtils.applyClickSpan(
                R.string.aerclub_detauls_avios_info_link,
                spannableLinksText,
                aviosInfoClickableSpan,
                getResources()
        );
        aviosInfoLink.setText(spannableLinksText);
        aviosInfoLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Email is checked for format and confirm email must match emailView. The zip requirement
     * follows the country that onFillAddressFromPresenter selected during initViews.
     */
    private void initValidators() {
        emailView.setValidator(new EmailValidator());
        confirmEmailView.setValidator(new ConfirmationFieldValidator(emailView, true));
        zipView.setRequired(isZipCodeMandatory());
    }

    /**
     * Finds every view and sets the starting NO_AVIOS visibility. It attaches adapters and
     * listeners, creates the presenter, and fills email and address from it.
     */
    private void initViews(View rootView) {
        wholeView = rootView.findViewById(R.id.aerclub_details_scroll_view);
        addressLine1View = rootView.findViewById(R.id.aerclub_details_address1);
        addressLine2View = rootView.findViewById(R.id.aerclub_details_address2);
        cityView = rootView.findViewById(R.id.aerclub_details_city);
        stateView = rootView.findViewById(R.id.aerclub_details_state);
        zipView = rootView.findViewById(R.id.aerclub_details_zip);
        countryView = rootView.findViewById(R.id.aerclub_details_country);
        phoneTypeView = rootView.findViewById(R.id.aerclub_details_phone_type);
        countryAccessCodeView = rootView.findViewById(R.id.country_access_code_spinner);
        areaAccessCodeView = rootView.findViewById(R.id.area_city_code_et);
        phoneNumberView = rootView.findViewById(R.id.phone_number_et);
        phoneNumberErrorView = rootView.findViewById(R.id.phone_number_error_tv);
        emailView = rootView.findViewById(R.id.aerclub_details_email_et);
        confirmEmailView = rootView.findViewById(R.id.aerclub_details_confirm_email_et);

        offerReceivingCheckBox = rootView.findViewById(R.id.aerclub_details_offer_receiving_check_box);
        offerReceivingTextView = rootView.findViewById(R.id.aerclub_details_offer_receiving_text);

        usernameView = rootView.findViewById(R.id.aerclub_details_username);
        passwordView = rootView.findViewById(R.id.aerclub_details_password);

        securityAnswer1View = rootView.findViewById(R.id.aerclub_details_security1);
        securityAnswer2View = rootView.findViewById(R.id.aerclub_details_security2);

        privacyPolicyCheckBox = rootView.findViewById(R.id.aerclub_details_privacy_policy);
        privacyPolicyTextView = rootView.findViewById(R.id.aerclub_details_privacy_policy_text);

        aviosCredentialsView = rootView.findViewById(R.id.aerclub_details_avios_credentials_group);
        aerClubCredentialsView = rootView.findViewById(R.id.aerclub_details_credentials_group);
        aerClubAddressView = rootView.findViewById(R.id.aerclub_details_address_group);
        aerClubSecurityView = rootView.findViewById(R.id.aerclub_details_security_group);
        aerClubConfirmationView = rootView.findViewById(R.id.aerclub_details_confirmation_group);
        aviosConfirmationGroup = rootView.findViewById(R.id.avios_confirmation_group);
        aviosContactInfoView = rootView.findViewById(R.id.avios_details_avios_contact_info);

        aviosUsernameView = rootView.findViewById(R.id.avios_username_view);
        aviosPasswordView = rootView.findViewById(R.id.avios_password_view);

        aviosNameView = rootView.findViewById(R.id.aerclub_details_avios_name);
        aviosMembershipView = rootView.findViewById(R.id.aerclub_details_avios_membership);
        aviosSelectorView = rootView.findViewById(R.id.aerclub_details_radio_selector);

        aerClubHeader = rootView.findViewById(R.id.aerclub_details_header);

        aerClubUsernameMessageView = rootView.findViewById(R.id.aerclub_details_username_message);
        aviosLinkButton = rootView.findViewById(R.id.avios_link_button);

        TextView aviosLinkText = rootView.findViewById(R.id.avios_link_text);

        // Starts in the NO_AVIOS layout: AerClub groups visible, Avios credential and contact
        // groups gone.
        aerClubHeader.setVisibility(View.VISIBLE);
        aerClubUsernameMessageView.setVisibility(View.VISIBLE);
        aerClubConfirmationView.setVisibility(View.VISIBLE);
        aerClubAddressView.setVisibility(View.VISIBLE);
        aerClubCredentialsView.setVisibility(View.VISIBLE);
        aerClubSecurityView.setVisibility(View.VISIBLE);

        aviosCredentialsView.setVisibility(View.GONE);
        aviosContactInfoView.setVisibility(View.GONE);

        // Animates layout changes inside the scroll view while groups slide in and out.
        wholeView.setLayoutTransition(new LayoutTransition());

        // The two CountryAdapter instances differ in their first flag. The access-code spinner's
        // own listener keeps its text set to the selected country's dialling prefix.
        countryView.setAdapter(new CountryAdapter(getActivity(), false, false));
        countryAccessCodeView.setAdapter(new CountryAdapter(getActivity(), true, false));
        countryAccessCodeView.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        Country countryByCode = (Country) countryAccessCodeView.getSelectedObject();
                        countryAccessCodeView.setText(getString(R.string.phone_code_prefix_pattern, countryByCode.getPhoneCode()));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                }
        );
        emailView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            private String previousEmail;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    //save previous email value (if there will be changes in Email, should change Username too if they were same)
                    previousEmail = emailView.getEditable(false).toString();
                } else {
                    String currentEmail = emailView.getEditable(false).toString();
                    String usernameText = usernameView.getText().toString();

                    if (StringUtils.isBlank(usernameText) || (usernameText.equals(previousEmail) && !currentEmail.equals(usernameText))) {
                        usernameView.setText(currentEmail);
                    }

                    // Cleared so an old value cannot match on a later focus loss that had no focus
                    // gain before it.
                    previousEmail = null;
                }
            }
        });
        // The phone-type spinner gets its adapter with a default entry, so its selection may not
        // be a PhoneType; getPhoneType handles that case.
        phoneTypeView.setAdapterWithDefault(new PhoneTypeAdapter(getContext()), true);

        // Area code and number are checked again on every change. The phone check reads country
        // code, area code and number together and writes its message to phoneNumberErrorView.
        areaAccessCodeView.setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {
            @Override
            public void onValueChanged() {
                PhoneNumberValidator.validatePhoneNumber(
                        countryAccessCodeView,
                        areaAccessCodeView,
                        phoneNumberView,
                        phoneNumberErrorView
                );
            }
        });
        phoneNumberView.setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {
            @Override
            public void onValueChanged() {
                PhoneNumberValidator.validatePhoneNumber(
                        countryAccessCodeView,
                        areaAccessCodeView,
                        phoneNumberView,
                        phoneNumberErrorView
                );
            }
        });

        // continueButton must be found here, because initEvents attaches its listener and onResume
        // hands it to InternetActionManager.
        continueButton = rootView.findViewById(R.id.continue_button);
        // Hide the 'to be removed' continue button
        aerClubConfirmationView.findViewById(R.id.continue_button_to_be_removed).setVisibility(View.GONE);
        // This call creates the presenter, which onFillAddressFromPresenter on the next line reads
        // through the field directly. Reversing the two lines would leave that field null.
        emailView.setText(getProfileRegisterAerClubDetailsPresenter().getEmail());
        onFillAddressFromPresenter();
        // Email is editable only when the presenter says an address is required; otherwise the
        // confirm-email field is hidden.
        boolean addressIsRequired = getProfileRegisterAerClubDetailsPresenter().isAddressRequired();
        emailView.setEnabled(addressIsRequired);
        if (!addressIsRequired) {
            confirmEmailView.setVisibility(View.GONE);
        }
        // aviosInfoLink must be assigned before initSpannableLinks, which writes spans into it.
        aviosInfoLink = rootView.findViewById(R.id.aerclub_details_avios_info_link);
        initSpannableLinks(aviosLinkText);
        // The title, the yes or no selector and the info link are hidden. In this file, Avios mode
        // is entered when onCTAButtonClick checks the yes button.
        rootView.findViewById(R.id.aerclub_details_title).setVisibility(View.GONE);
        aviosSelectorView.setVisibility(View.GONE);
        aviosInfoLink.setVisibility(View.GONE);
    }

    /**
     * Validates only the Avios credentials in Avios entry mode, otherwise the full form, then
     * scrolls to the first invalid field. Because of &&, the phone check and its error text run
     * only when the field pass succeeds, in either mode.
     */
    private boolean isAllFieldsFilled() {

        if (scrollToFirstInvalidFieldHelper == null) {
            scrollToFirstInvalidFieldHelper = new ScrollToInvalidFieldHelper();
        }

        // Resets the helper so invalid fields from an earlier pass do not decide where to scroll.
        scrollToFirstInvalidFieldHelper.reset();
        boolean result;
        if (isAviosScreenState()) {
            result = scrollToFirstInvalidFieldHelper.validateFields(true, aviosUsernameView, aviosPasswordView);
        } else
            result = scrollToFirstInvalidFieldHelper.validateFields(true,
                    addressLine1View, addressLine2View, cityView, stateView, zipView, countryView,
                    phoneTypeView, countryAccessCodeView, areaAccessCodeView, phoneNumberView,
                    emailView, confirmEmailView,
                    usernameView,
                    passwordView,
                    securityAnswer1View,
                    securityAnswer2View);

        scrollToFirstInvalidFieldHelper.scrollToFirstInvalidField(wholeView);
        return result && PhoneNumberValidator.validatePhoneNumber(countryAccessCodeView, areaAccessCodeView, phoneNumberView, phoneNumberErrorView);
    }

    /**
     * Returns false when no country is selected; otherwise the country's postal-mandatory flag
     * decides.
     */
    private boolean isZipCodeMandatory() {
        if (countryView.getSelectedObject() != null) {
            final Country selectedCountry = (Country) countryView.getSelectedObject();
            return selectedCountry.isPostalMandatory();
        }
        return false;
    }

    /**
     * Sets or removes the regex validators of the four credential fields based on set membership.
     * Example: noAviosSet contains usernameView, so username gets the username regex and becomes
     * required. aviosSet does not, so its validator becomes null and the field becomes optional.
     */
    private void updateValidators(Set<FloatLabelView> viewsSet) {
        if (viewsSet.contains(usernameView)) {
            usernameView.setValidator(new RegexValidator(getString(R.string.username_regex), R.string.regex_message_username));
            usernameView.setRequired(true);
        } else {
            usernameView.setValidator(null);
            usernameView.setRequired(false);
        }

        if (viewsSet.contains(passwordView)) {
            passwordView.setValidator(new RegexValidator(getString(R.string.password_regex), R.string.profile_password_error));
            passwordView.setRequired(true);
        } else {
            passwordView.setValidator(null);
            passwordView.setRequired(false);
        }

        // Each security answer gets the regex validator first, then a second validator for the
        // minimum-length message.
        if (viewsSet.contains(securityAnswer1View)) {
            securityAnswer1View.setValidator(new RegexValidator(getString(R.string.security_answer_regex), R.string.regex_message_security_answer));
            securityAnswer1View.addValidator(new DefaultValidationChain(R.string.min_message_security_question));
            securityAnswer1View.setRequired(true);
        } else {
            securityAnswer1View.setValidator(null);
            securityAnswer1View.setRequired(false);
        }

        if (viewsSet.contains(securityAnswer2View)) {
            securityAnswer2View.setValidator(new RegexValidator(getString(R.string.security_answer_regex), R.string.regex_message_security_answer));
            securityAnswer2View.addValidator(new DefaultValidationChain(R.string.min_message_security_question));
            securityAnswer2View.setRequired(true);
        } else {
            securityAnswer2View.setValidator(null);
            securityAnswer2View.setRequired(false);
        }

    }

    /**
     * Makes the privacy and terms phrases in the policy text, and the privacy phrase in the offers
     * text, clickable. The privacy link appears in both texts, and each span forwards to
     * handleLinkEvent.
     */
    public void addLinks() {
        String endsWithHtml = privacyPolicyTextView.getText().toString();
        SpannableString spannableLinksText = new SpannableString(endsWithHtml);
        StringUtils.applyClickSpan(R.string.registration_password_terms_and_condition_link1,
                spannableLinksText,
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        handleLinkEvent(ProfileEvent.PRIVACY_POLICY);
                    }
                },
                getResources());

        StringUtils.applyClickSpan(R.string.registration_password_terms_and_condition_link2,
                spannableLinksText,
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        handleLinkEvent(ProfileEvent.AER_CLUB_TERMS_AND_CONDITIONS);
                    }
                },
                getResources());
        privacyPolicyTextView.setText(spannableLinksText);
        privacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        endsWithHtml = offerReceivingTextView.getText().toString();
        spannableLinksText = new SpannableString(endsWithHtml);

        StringUtils.applyClickSpan(R.string.profile_sign_up_emails_message_link,
                spannableLinksText,
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        handleLinkEvent(ProfileEvent.PRIVACY_POLICY);
                    }
                },
                getResources());
        offerReceivingTextView.setText(spannableLinksText);
        offerReceivingTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public String getAddressLine1() {
        return addressLine1View.toString();
    }

    @Override
    public String getAddressLine2() {
        return addressLine2View.toString();
    }

    @Override
    public String getAviosPassword() {
        return aviosPasswordView.toString();
    }

    @Override
    public String getAviosUsername() {
        return aviosUsernameView.toString();
    }

    @Override
    public String getCity() {
        return cityView.toString();
    }

    @Override
    public Country getCountry() {
        return (Country) countryView.getSelectedObject();
    }

    /**
     * Personal details are not on this form. They are read from the fragment arguments under the
     * keys dateOfBirth, surname, firstName, gender and title, so the fragment must be created with
     * those arguments or these getters throw on a null bundle.
     */
    @Override
    public String getDateOfBirth() {
        return getArguments().getString("dateOfBirth");
    }

    @Override
    public String getEmail() {
        return emailView.toString();
    }

    @Override
    public String getFamilyName() {
        return getArguments().getString("surname");
    }

    @Override
    public String getFirstName() {
        return getArguments().getString("firstName");
    }

    @Override
    public String getGender() {
        return getArguments().getString("gender");
    }

    @Override
    public String getMembershipId() {
        return aviosMembershipView.toString();
    }

    @Override
    public String getMobileNumber() {
        return phoneNumberView.toString();
    }

    @Override
    public Country getMobileNumberCountry() {
        return (Country) countryAccessCodeView.getSelectedObject();
    }

    @Override
    public String getMobilePrefix() {
        return areaAccessCodeView.toString();
    }

    @Override
    public String getPassword() {
        return passwordView.toString();
    }

    /**
     * Returns null instead of failing a cast when the spinner's selection is not a PhoneType.
     */
    public PhoneTypeAdapter.PhoneType getPhoneType() {
        if (phoneTypeView.getSelectedObject() instanceof PhoneTypeAdapter.PhoneType) {
            return (PhoneTypeAdapter.PhoneType) phoneTypeView.getSelectedObject();
        } else return null;
    }

    @Override
    public String getPostalCode() {
        return zipView.toString();
    }

    @Override
    public String getSecurityAnswer1() {
        return securityAnswer1View.toString();
    }

    @Override
    public String getSecurityAnswer2() {
        return securityAnswer2View.toString();
    }

    @Override
    public String getState() {
        return stateView.toString();
    }

    @Override
    public String getTitle() {
        return getArguments().getString("title");
    }

    @Override
    public String getUsername() {
        return usernameView.toString();
    }

    @Override
    public boolean isAviosExisted() {
        return false;
    }

    public boolean isAviosScreenState() {
        return aviosScreenState;
    }

    @Override
    public boolean isOptedIn() {
        return offerReceivingCheckBox.isChecked();
    }

    /**
     * Acts only on the primary button of the Avios already-registered dialog. Checking yes fires
     * the radio listener, which sends YES_AVIOS, and the typed email is copied into the Avios
     * username.
     */
    @Override
    public void onCTAButtonClick(String tag, int buttonId) {
        if (buttonId == CTADialogFragment.BUTTON_PRIMARY) {
            if (AVIOS_ERROR_TAG.equalsIgnoreCase(tag)) {
                aviosSelectorView.check(R.id.yes);
                aviosUsernameView.setText(emailView.getText());
            }
        }
    }

    /**
     * Empties the address and phone text. The country and code spinners get empty text, but their
     * selected objects are not changed here.
     */
    @Override
    public void onClearAddress() {
        addressLine1View.setText("");
        addressLine2View.setText("");
        cityView.setText("");
        stateView.setText("");
        zipView.setText("");
        countryView.setText("");
        countryAccessCodeView.setText("");
        areaAccessCodeView.setText("");
        phoneNumberView.setText("");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: views first, then the field sets that reference them, then the
        // starting NO_AVIOS validators, listeners and links, and finally the animator the
        // transitions need.
        View rootView = inflater.inflate(R.layout.aer_club_details_layout, container, false);
        initViews(rootView);
        initFieldsSets();
        initValidators();
        updateValidators(this.noAviosSet);
        initEvents();
        addLinks();
        animationUtils = new SlideVisibilityAnimator(calculateScreenWidth());
        return rootView;
    }

    @Override
    public void onFillAddressFromPresenter() {
        // Selects the country named by the presenter and copies it to the phone code spinner. Area
        // code and number are filled only when the presenter's access code equals that country's
        // dialling code, so a number saved under another code is not shown. An unknown country
        // still fills the address lines.
        Country selectedCountry = Country.getCoutryByCode(presenter.getCountryName());
        countryView.setSelectedObject(selectedCountry);
        if (selectedCountry != null) {
            countryAccessCodeView.setSelectedObject(selectedCountry);
            countryAccessCodeView.setText(getString(R.string.phone_code_prefix_pattern, selectedCountry.getPhoneCode()));
            String accessCode = presenter.getCountryAccessCode();
            if (accessCode != null && accessCode.equals(selectedCountry.getPhoneCode())) {
                areaAccessCodeView.setText(presenter.getMobileCountryCode());
                phoneNumberView.setText(presenter.getPhoneNumber());
            }
        }
        addressLine1View.setText(presenter.getAddressLine1());
        addressLine2View.setText(presenter.getAddressLine2());
        zipView.setText(presenter.getPostalCode());
        cityView.setText(presenter.getCity());
        stateView.setText(presenter.getState());
    }

    /**
     * The forgot-password and forgot-username actions are forwarded to the host activity as link
     * events.
     */
    @Override
    public void onForgotPasswordAction() {
        handleLinkEvent(ProfileEvent.AVIOS_FORGOT_PASSWORD_EVENT);
    }

    @Override
    public void onForgotUsernameAction() {
        handleLinkEvent(ProfileEvent.AVIOS_FORGOT_USERNAME_EVENT);
    }

    /**
     * Moves from AVIOS_EMPTY to AVIOS_VERIFIED, which locks the Avios fields and shows the address
     * and contact groups, then confirms with a snackbar.
     */
    @Override
    public void onLinkAviosSuccess() {
        stateMachine.dispatchEvent(AerClubEvent.AVIOS_VERIFY);
        SnackbarHelper.show(getView(), R.string.aerclub_details_verified_toast);
    }

    @Override
    public void onOpenWebView(String body) {
        Bundle bundle = new Bundle();
        // The dialog reads the formatted HTML from the webText argument and the screen name from
        // screenName.
        bundle.putString("webText", FormatExtensions.getAerClubInfoHtml(body, getResources()));
        bundle.putInt("screenName", R.string.WhatisAvios);
        WebViewDialogFragment webdialog = new WebViewDialogFragment();
        webdialog.setArguments(bundle);
        webdialog.show(getFragmentManager(), "WebViewDialogFragment");

    }

    /**
     * Pairs with attachContext in onResume, so the presenter is stopped whenever the fragment
     * leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        getProfileRegisterAerClubDetailsPresenter().onStop();
    }

    /**
     * Status 1002 with either already-registered title opens the account error dialog. The Avios
     * already-registered title opens a dialog offering to link Avios instead. Titles are compared,
     * ignoring case, with string resources. Any other status, or a null error, shows a toast with
     * the server message or a generic one; a 1002 error with none of these titles shows nothing.
     */
    @Override
    public void onRegisterFailure(ServiceError serviceError) {
        if (serviceError != null && serviceError.getStatusCode() == 1002) {

            if (getString(R.string.profile_create_email_already_registered_basic).equalsIgnoreCase(serviceError.getTitle()) || //basic
                    getString(R.string.profile_create_email_already_registered_aerclub).equalsIgnoreCase(serviceError.getTitle())) {//aerclub
                CreateAccountErrorDialogFragment dialog = CreateAccountErrorDialogFragment.Companion.newInstance(
                        serviceError.getTitle(),
                        serviceError.getErrorMsg()
                );
                DialogFragmentSafeHelper dialogFragmentSafeHelper = new DialogFragmentSafeHelper(requireActivity());
                getLifecycle().addObserver(dialogFragmentSafeHelper);
                dialogFragmentSafeHelper.show(dialog, "CreateAccountErrorDialogFragment");

            } else if (getString(R.string.profile_create_email_avios_already_registered).equalsIgnoreCase(serviceError.getTitle())) {//avios

                CTADialogFragment f = new CTADialogFragment();
                f.setArguments(
                        new CTADialogArgsBuilder()
                                .setIcon(R.drawable.avios_logo_transparent)
                                .setPositiveButton(R.string.aerclub_migrate_with_avios_link_button)
                                .setTitle(serviceError.getTitle())
                                .setMessage(serviceError.getErrorMsg())
                                .build());
                // Shown under AVIOS_ERROR_TAG so that onCTAButtonClick can recognise it by tag.
                f.show(getChildFragmentManager(), AVIOS_ERROR_TAG);
            }
        } else {
            // Toast the error message, or a generic server error if there is none
            final String errorMessage = serviceError != null && serviceError.getErrorMsg() != null ? serviceError.getErrorMsg() :
                    requireContext().getString(R.string.message_server_error);
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /** The event goes to the activity that hosts the screen; the sign-in flow has events of the same names. */
    private void handleLinkEvent(ProfileEvent event) {
        // SignInOption.valueOf throws IllegalArgumentException if no constant has the event's
        // name. A host that is not a SignInActivity must be a ProfileActivity, or the cast fails.
        if (requireActivity() instanceof SignInActivity) {
            ((SignInActivity) requireActivity()).handleEvent(SignInOption.valueOf(event.name()));
        } else {
            ((ProfileActivity) requireActivity()).handleLinkEvent(event);
        }
    }

    @Override
    public void onRegisterSuccess() {
        // A successful registration is forwarded to the host as PASSWORD_CONTINUE.
        handleLinkEvent(ProfileEvent.PASSWORD_CONTINUE);
    }

    @Override
    public void onResendVerificationSubmit(@NonNull String newEmail) {
        // The corrected address from the dialog goes straight to the presenter for a new
        // verification email.
        getProfileRegisterAerClubDetailsPresenter().resendVerificationEmail(newEmail);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume gives the presenter the current activity and registers the continue button
        // with InternetActionManager, which needs the button from initViews.
        getProfileRegisterAerClubDetailsPresenter().attachContext(getActivity());
        InternetActionManager.getExisting().watchView(continueButton);
        getActionBarController().disableDrawer();
        getActionBarController().setTitle(getString(R.string.profile_registration_aerclub));
    }

    @Override
    public int getScreenName() {
        return R.string.SignUpForm_2_AerClub;
    }

    public void onValidationPassed() {
    }

    @Override
    public void setAccountName(String name) {
        // Fills the Avios name from the account lookup. The AVIOS_VERIFIED transition then
        // disables this field.
        aviosNameView.setText(name);
    }

    public void setAviosScreenState(boolean aviosScreenState) {
        this.aviosScreenState = aviosScreenState;
    }

    @Override
    public void setMembershipId(String membershipId) {
        // Fills the membership id from the lookup, shown read-only once verified.
        aviosMembershipView.setText(membershipId);
    }

    @Override
    public void showEmailSentDialog() {
        VerificationEmailSentDialogFragment dialog = new VerificationEmailSentDialogFragment();
        dialog.show(getChildFragmentManager(), "VerificationEmailSentDialogFragment");
    }

    @Override
    public void showVerificationDialog() {
        // Shown in the child fragment manager; its submit comes back through
        // onResendVerificationSubmit.
        new ResendVerificationInfoDialogFragment().show(getChildFragmentManager(), "ResendVerificationInfoDialogFragment");
    }

    @Override
    public String validate() {
        // Returns null when the form passes; otherwise it returns the message to show. Missing or
        // invalid fields are reported first, then unaccepted terms, which are required only
        // outside Avios entry mode.
        if (!isAllFieldsFilled()) return getString(R.string.fill_all_fields);
        if (!isAviosScreenState() && !privacyPolicyCheckBox.isChecked())
            return getString(R.string.terms_and_conditions_msg);
        return null;
    }

}
