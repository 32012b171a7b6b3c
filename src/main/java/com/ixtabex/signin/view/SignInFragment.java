/*
 * Login screen that acts as the view for SignInPresenterImpl. The sign-in button forwards to the
 * presenter only when both fields validate, and the other buttons send registration,
 * password-reset and username-retrieval events to SignInActivity. The presenter is attached in
 * onStart, where any non-empty "BundleToken" argument is passed to it once, and it is stopped in
 * onStop. On success the fragment stores the response, clears the fields, saves the customer id,
 * sets a profile copy without TPA extensions as the activity result, sends a Boxever identity
 * event and dispatches SIGNED_IN.
 */
package com.ixtabex.signin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixtabex.checkin.view.ProfileInfoHelper;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.ProfileInfo;
import com.ixtabex.network.model.Profiles;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.boxever.BoxeverFactory;
import com.ixtabex.network.utils.AuthorizationUtils;
import com.ixtabex.network.utils.Boxever;
import com.ixtabex.profile.utils.AerClubMembership;
import com.ixtabex.signin.SignInActivity;
import com.ixtabex.signin.SignInOption;
import com.ixtabex.signin.contract.SignInPresenter;
import com.ixtabex.signin.contract.SignInView;
import com.ixtabex.signin.presenter.SignInPresenterImpl;

import java.util.ArrayList;

/**
 * Profile sign in screen.
 */
public class SignInFragment extends BaseIxtaBexFragment implements SignInView {

    /**
     * Set in onCreate and used for presenter attachment, the result intent and the SIGNED_IN
     * dispatch.
     */
    private SignInActivity activity;
    /**
     * Protected so subclasses such as SimpleSignInFragment can pass it a bundle token.
     */
    protected SignInPresenter presenter = new SignInPresenterImpl(this);
    protected FloatLabelView usernameTextView;
    protected FloatLabelView passwordText;

    protected Button signInButton;
    /**
     * Set by onSignInSuccess before sendBoxeverIdentityEvent and successfulLogin, both of which
     * read it.
     */
    private ProfilesJson profileResponse;

    @Override
    protected void handleActionBarVisibility() {
        getActionBarController().showActionBar();
        getActionBarController().showHomeAsUp();
        getActionBarController().showTitle();
        getActionBarController().resetBackground();
        getActionBarController().setTitle("");
    }

    public static SignInFragment getInstance() {
        return new SignInFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SignInActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sign_in_layout, container, false);
        initView(rootView);
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public int getScreenName() {
        return R.string.Login;
    }

    protected void initView(View rootView) {

        View registrationButton = rootView.findViewById(R.id.profile_sign_in_registration_btn);

        usernameTextView = (FloatLabelView) rootView.findViewById(R.id.profile_sign_in_email_et);
        passwordText = (FloatLabelView) rootView.findViewById(R.id.profile_sign_in_password_et);
        registrationButton.setOnClickListener(v -> ((SignInActivity) getActivity())
                .handleEvent(SignInOption.CREATE_NEW_ACCOUNT));

        signInButton = (Button) rootView.findViewById(R.id.profile_sign_in_login_btn);

        rootView.findViewById(R.id.profile_sign_in_reset_password_btn)
                .setOnClickListener((v) ->
                        ((SignInActivity) getActivity()).handleEvent(SignInOption.FORGOT_PASSWORD));
        rootView.findViewById(R.id.profile_sign_in_forgot_username_btn)
                .setOnClickListener((v) ->
                        ((SignInActivity) getActivity()).handleEvent(SignInOption.RETRIEVE_USERNAME));

        signInButton.setOnClickListener((v) -> {
            if (isValid()) {
                ((SignInPresenterImpl) presenter).onLoginClicked();
            }
        });
    }

    @Override
    public void onResume() {

        InternetActionManager.getInstance().watchView(signInButton);

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((SignInPresenterImpl) presenter).attachView(activity);
        // Runs after the presenter is attached, so handleBundleToken always has an attached
        // presenter.
        readBundle();
    }

    @Override
    public void onStop() {
        ((SignInPresenterImpl) presenter).onStop();
        super.onStop();
    }

    @Override
    protected String getEmail() {
        // Returns "" until onCreate has cached the activity; after that it returns the stored
        // username.
        return activity == null ? "" : AuthorizationUtils.getUsername();
    }

    protected void readBundle() {
        if (getArguments() != null) {
            String bundleToken = getArguments().getString("BundleToken");

            if (!TextUtils.isEmpty(bundleToken)) {
                ((SignInPresenterImpl) presenter).handleBundleToken(bundleToken);
                // Removing the key means a later onStart does not pass the same token to the
                // presenter again.
                getArguments().remove("BundleToken");
            }
        }
    }

    public boolean isValid() {
        // Uses & rather than &&, so the password field is validated even when the username is
        // invalid.
        return usernameTextView.isValid() &
                passwordText.isValid();
    }

    @Override
    public String getUsername() {
        return usernameTextView.toString();
    }

    @Override
    public String getPassword() {
        return passwordText.toString();
    }

    @Override
    public boolean isActive() {
        // A null context means the fragment is not attached.
        return getContext() != null;
    }

    @Override
    public void onSignInSuccess(ProfilesJson profileResponse) {
        this.profileResponse = profileResponse;
        usernameTextView.setText("");
        passwordText.setText("");
        AuthorizationUtils.saveCustomerId(profileResponse);
        Intent intent = new Intent();
        // The result holds a rebuilt ProfilesJson with only the first profile and its TPA
        // extensions removed, not the raw response.
        intent.putExtra("profile", generateProfilesJsonWithoutTpaExtensions(profileResponse));
        activity.setResult(Activity.RESULT_OK, intent);

        sendBoxeverIdentityEvent();
        successfulLogin();
    }

    private void sendBoxeverIdentityEvent() {
        Customer customer =
                (ProfileInfoHelper.getProfileInfo(profileResponse, 0)).getProfile().getCustomer();
        String pageUrl = "";
        // pageUrl stays empty when the screen name is 0; otherwise it becomes the text of that
        // string resource.
        if (getScreenName() != 0) {
            pageUrl = getString(getScreenName());
        }
        // No event is sent when the profile has no customer.
        if (customer != null) {
            Boxever.sendEvent(BoxeverFactory.getIdentityEvent(null, pageUrl, customer));
        }
    }

    protected void successfulLogin() {
        Bundle bundle = new Bundle();
        // Only AerClub members get a "profile" entry with extensions removed. Everyone else
        // dispatches SIGNED_IN with an empty bundle.
        if (AerClubMembership.isAerClubMember(profileResponse)) {
            ProfileInfo profileInfo = ProfileInfoHelper.getProfileInfo(profileResponse, 0);
            ProfileInfo basicProfile = AerClubMembership.removeTpaExtensions(profileInfo);
            if (basicProfile != null) {
                bundle.putParcelable("profile", basicProfile);
            }
        }
        activity.dispatchEventWithBundle(SignInOption.SIGNED_IN, bundle);
    }

    protected ProfilesJson generateProfilesJsonWithoutTpaExtensions(ProfilesJson profileResponse) {
        // Only the profile at index 0 is carried over, so the new wrapper's list holds exactly one
        // entry.
        ProfileInfo profileInfo = ProfileInfoHelper.getProfileInfo(profileResponse, 0);
        profileInfo = AerClubMembership.removeTpaExtensions(profileInfo);
        ProfilesJson profiles = new ProfilesJson();
        Profiles profilesWrap = new Profiles();
        ArrayList<ProfileInfo> profilesItems = new ArrayList<ProfileInfo>();
        profilesItems.add(profileInfo);
        profilesWrap.setProfileInfos(profilesItems);
        profiles.setProfiles(profilesWrap);
        return profiles;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
