/*
 * Reuses SignInFragment's login screen but hides the registration button and its "or" group after
 * inflation. On each resume it passes a non-null "BundleToken" argument to the presenter.
 */
package com.ixtabex.signin.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtabex.mobile.R;
import com.ixtabex.signin.presenter.SignInPresenterImpl;

/**
 * Sign in screen without the registration option.
 */
public class SimpleSignInFragment extends SignInFragment {

    public SimpleSignInFragment() {
        // An empty Bundle keeps getArguments() non-null for onResume.
        setArguments(new Bundle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.findViewById(R.id.profile_sign_in_registration_btn).setVisibility(View.GONE);
        view.findViewById(R.id.profile_sign_in_or_group).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart's readBundle, which has already removed a non-empty token from the
        // arguments.
        if (getArguments().getString("BundleToken", null) != null) {
            ((SignInPresenterImpl) presenter).handleBundleToken(getArguments().getString("BundleToken"));
        }
    }
}
