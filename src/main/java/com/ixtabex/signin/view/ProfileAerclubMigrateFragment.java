/*
 * Collects AerClub migration input: a username, a password, two security answers and a terms check
 * box. The create button calls activate on an AccountActivatePresenter built with a new
 * LoyaltyService. The presenter then reads values through this view's getters and checks
 * validate(), which returns null when the input is complete or an error message otherwise. Date of
 * birth and membership ID come from the fragment arguments, not from fields. The presenter is
 * given the activity in onStart, and a successful migration sends MIGRATE_SUCCESS to the hosting
 * ProfileActivity.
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
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.ProfileEvent;
import com.ixtabex.signin.presenter.AccountActivatePresenter;

import contract.AccountActivateContract;
import ui.form.ScrollToInvalidFieldHelper;

public class ProfileAerclubMigrateFragment extends BaseIxtaBexFragment implements AccountActivateContract.AccountActivateView {

    private FloatLabelView userNameFloatLabelView;
    private FloatLabelView passwordFloatLabelView;
    private FloatLabelView security1FloatLabelView;
    private FloatLabelView security2FloatLabelView;
    private CheckBox termsAndConditionsCheckBox;
    private TextView termsAndConditionsText;
    private Button createButton;
    /**
     * One helper is kept for the fragment's lifetime; isAllFieldsFilled resets it on every call so
     * results from an earlier validation do not carry over.
     */
    private ScrollToInvalidFieldHelper helper;
    private ScrollView scrollView;

    private ProfileActivity profileActivity;
    private AccountActivateContract.Presenter presenter = new AccountActivatePresenter(this, new LoyaltyService());

    private void initEvents() {
        createButton.setOnClickListener(v -> presenter.activate());
    }

    private void initViews(View v) {
        userNameFloatLabelView = v.findViewById(R.id.aerclub_migrate_username);
        passwordFloatLabelView = v.findViewById(R.id.aerclub_migrate_password);
        security1FloatLabelView = v.findViewById(R.id.aerclub_details_security1);
        security2FloatLabelView = v.findViewById(R.id.aerclub_details_security2);
        termsAndConditionsCheckBox = v.findViewById(R.id.aerclub_details_privacy_policy);
        termsAndConditionsText = v.findViewById(R.id.aerclub_details_privacy_policy_text);
        createButton = v.findViewById(R.id.continue_button_to_be_removed);

        helper = new ScrollToInvalidFieldHelper();
        scrollView = v.findViewById(R.id.aerclub_migrate_scroll_view);
    }

    /**
     * Resets the helper, validates all four fields in one call, and then asks the helper to scroll
     * the ScrollView to the first invalid field. The combined result is returned.
     */
    private boolean isAllFieldsFilled(){
        helper.reset();
        boolean result = helper.validateFields(true, userNameFloatLabelView, passwordFloatLabelView,
                security1FloatLabelView, security2FloatLabelView);
        helper.scrollToFirstInvalidField(scrollView);

        return result;
    }

    /**
     * Turns two parts of the terms text into links that send privacy and terms events to the host.
     * This must run after initViews, because it reads the text view's current text.
     */
    public void addLinks(){
        final String text = termsAndConditionsText.getText().toString();
        final SpannableString ss = new SpannableString(text);

        StringUtils.applyClickSpan(R.string.registration_password_terms_and_condition_link1, ss, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(profileActivity != null) {
                    profileActivity.handleLinkEvent(ProfileEvent.PRIVACY_POLICY);
                }
            }
        }, getResources());

        StringUtils.applyClickSpan(R.string.registration_password_terms_and_condition_link2, ss, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(profileActivity != null) {
                    profileActivity.handleLinkEvent(ProfileEvent.AER_CLUB_TERMS_AND_CONDITIONS);
                }
            }
        }, getResources());

        // Replaces the text with the spanned copy, and the movement method lets taps reach the
        // spans.
        termsAndConditionsText.setText(ss);
        termsAndConditionsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu (true);

        final View v = inflater.inflate(R.layout.aerclub_migrate_layout, container, false);

        initViews(v);
        initEvents();

        // Runs last in onCreateView because it depends on termsAndConditionsText, which initViews
        // assigns.
        addLinks();

        return v;
    }

    @Override
    public void onMigrateFailure() {

    }

    @Override
    public void onMigrateSuccess() {
        // Uses getActivity at call time rather than the cached profileActivity field, and sends
        // the event only when the host is a ProfileActivity.
        Activity activity = getActivity();
        if (activity instanceof ProfileActivity) {
            ((ProfileActivity) activity).handleLinkEvent(ProfileEvent.MIGRATE_SUCCESS);
        }
    }

    /**
     * Requires an arguments bundle; Bundle.getString returns null when the key "dateOfBirth" is
     * absent.
     */
    @Override
    public String getDateOfBirth() {
        return getArguments().getString("dateOfBirth");
    }

    @Override
    public String getMembershipID() {
        // Reads the "membershipId" argument; it is null when the key is absent.
        return getArguments().getString("membershipId");
    }

    @Override
    public String getPassword() {
        return passwordFloatLabelView.toString();
    }

    @Override
    public String getSecurityAnswer1() {
        return security1FloatLabelView.toString();
    }

    @Override
    public String getSecurityAnswer2() {
        return security2FloatLabelView.toString();
    }

    @Override
    public String getUsername() {
        return userNameFloatLabelView.toString();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof ProfileActivity) {
            profileActivity = (ProfileActivity) context;
        }
    }

    /**
     * Checks the fields before the check box, so the terms message appears only once all fields
     * pass. For example, if all four fields are filled and the box is unchecked, the terms message
     * is returned; if a field is empty, the fill-all-fields message wins whatever the box state.
     */
    @Override
    public String validate() {
        if(!isAllFieldsFilled()){
            return getString(R.string.fill_all_fields);
        }

        if(!termsAndConditionsCheckBox.isChecked()){
            return getString(R.string.terms_and_conditions_msg);
        }

        // Null tells the caller that there is no validation error.
        return null;
    }

    @Override
    public int getScreenName() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.profile_migration_title);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is attached again on each start, so the presenter receives the current host
        // after a stop and restart.
        presenter.attachContext(getActivity());
    }
}
