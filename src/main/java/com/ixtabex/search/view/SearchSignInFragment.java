/*
 * Sign-in screen for the search flow, where the email is already known and only the password is
 * entered. initView trims the inherited layout, fills in and locks the email field, and sends a
 * login request when the password passes validation. The result comes back through a callback that
 * holds the fragment weakly. On success the calling activity gets an OK result flagged with
 * "cardsProfile" before the parent finishes the login; on error the message is shown on the
 * fragment.
 */
package com.ixtabex.search.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.model.ObeProfileResponse;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.data.remote.ancillary.executor.RequestExecutor;
import com.ixtabex.mobile.R;
import com.ixtabex.network.RequestFactory;
import com.ixtabex.network.model.LoginOBERequest;
import com.ixtabex.signin.view.SignInFragment;

import java.lang.ref.WeakReference;

/**
 * Only for Search flow
 */
public class SearchSignInFragment extends SignInFragment {

    /**
     * Left empty so that no arguments are read from the bundle here.
     */
    @Override
    protected void readBundle() {
    }

    @Override
    protected void initView(View root) {
        // Registration, the "or" divider and password reset are hidden because this screen only
        // confirms a known account.
        root.findViewById(R.id.profile_sign_in_registration_btn)
                .setVisibility(View.GONE);
        root.findViewById(R.id.profile_sign_in_or_group).setVisibility(View.GONE);
        root.findViewById(R.id.profile_sign_in_reset_group).setVisibility(View.GONE);
        ((TextView) root.findViewById(R.id.sign_in_layout_title))
                .setText(R.string.search_sign_sub_title);

        usernameTextView = (FloatLabelView) root.findViewById(R.id.profile_sign_in_email_et);
        passwordText = (FloatLabelView) root.findViewById(R.id.profile_sign_in_password_et);

        // Hint animation is turned off for both fields, so the prefilled email shows at once.
        usernameTextView.setHintAnimationEnabled(false);
        passwordText.setHintAnimationEnabled(false);
        // The email comes from getEmail() and cannot be edited, so only the password goes with it.
        usernameTextView.setText(getEmail());
        usernameTextView.setEnabled(false);

        signInButton = root.findViewById(R.id.profile_sign_in_login_btn);
        signInButton.setOnClickListener(v -> {
            // Nothing is sent when validation fails.
            if (passwordText.validate()) {
                // The callback holds the fragment only weakly, so a slow response does not keep a
                // closed screen in memory.
                InternetActionManager.getInstance().executeWithListener(
                        new RequestExecutor(getActivity(),
                                RequestFactory.getLoginObeRequest(new LoginOBERequest(
                                        usernameTextView.toString(),
                                        passwordText.toString()))),
                        new SearchLoginCallback(this));
            }
        });
    }

    @Override
    protected void successfulLogin() {
        // The result is set before super.successfulLogin() so that it is already in place when the
        // parent goes on with its own success handling.
        Intent intent = new Intent();
        intent.putExtra("cardsProfile", true);
        getActivity().setResult(Activity.RESULT_OK, intent);
        super.successfulLogin();
    }

    /**
     * Result of the search-flow sign-in: success finishes the login on the fragment, an error is
     * shown on it. Nothing happens once the fragment is gone.
     */
    private static class SearchLoginCallback implements ServiceLoadListener<ObeProfileResponse> {

        /**
         * Weak so that a pending request does not keep the fragment alive.
         */
        private final WeakReference<SearchSignInFragment> fragmentRef;

        SearchLoginCallback(SearchSignInFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onLoadDataFinish(@Nullable ObeProfileResponse profile) {
            SearchSignInFragment fragment = fragmentRef.get();
            // isAdded() guards against a response arriving after the fragment has left its
            // activity, when getActivity() would no longer be usable.
            if (fragment != null && fragment.isAdded()) {
                fragment.successfulLogin();
            }
        }

        @Override
        public void onErrorLoad(@Nullable ServiceError error) {
            SearchSignInFragment fragment = fragmentRef.get();
            // An error with no details is dropped, and nothing is shown.
            if (fragment != null && fragment.isAdded() && error != null) {
                fragment.showMessage(error.getErrorMsg(), -1);
            }
        }
    }
}
