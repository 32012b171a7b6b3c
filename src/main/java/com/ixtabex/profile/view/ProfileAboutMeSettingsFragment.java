package com.ixtabex.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.LogoutDialogFragment;
import com.ixtabex.auth0.AuthHelper;
import com.ixtabex.auth0.analytics.AuthAnalytics;
import com.ixtabex.core.listener.DebouncedClickListener;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.view.CTADialogArgsBuilder;
import com.ixtabex.core.view.CTADialogFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.utils.AccountStorageUtils;

import com.auth0.android.Auth0Exception;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Fragment representing Profile About Me fragment
 */
@AndroidEntryPoint
public class ProfileAboutMeSettingsFragment extends Hilt_ProfileAboutMeSettingsFragment implements CTADialogFragment.CTAButtonListener {

    /**
     * Tag under which the success dialog is shown; onCTAButtonClick matches it case-insensitively
     * to tell this dialog's button presses apart from others.
     */
    private static final String RESET_PASSWORD_DIALOG_TAG = "ResetPasswordDialog";
    /**
     * Dialog shown after the password reset request succeeded; taken back from the child fragment
     * manager when the view is made again, e.g. after a rotation
     */
    private CTADialogFragment dialog;

    @Inject
    public AuthAnalytics authAnalytics;

    /**
     * The view is disabled while the request is in flight and re-enabled on both success and
     * failure, so a second tap cannot start a parallel reset request.
     */
    private final View.OnClickListener passwordClickListener = view -> {
        view.setEnabled(false);

        AuthHelper.startEmailPasswordless(AccountStorageUtils.getUsername(), new AuthHelper.ProfileListener() {
            @Override
            public void onFailure(@NonNull Auth0Exception error) {
                view.setEnabled(true);
            }

            @Override
            public void onSuccess(@Nullable final ProfilesJson pfJson) {
                view.setEnabled(true);
                // The user may have left the screen while the request was in flight; a removed
                // fragment has no child fragment manager to show the dialog in.
                if (!isAdded()) {
                    return;
                }
                // A new dialog instance is created on every success and stored, so
                // onCTAButtonClick dismisses the most recently shown one.
                dialog = new CTADialogFragment();
                final Bundle dialogAruments = new CTADialogArgsBuilder()
                        .setIcon(R.drawable.ic_success)
                        .setShowCloseButton(false)
                        .setButtonText(R.string.ok)
                        .setTitle(getString(R.string.profile_reset_password_success_title))
                        .setMessage(getString(R.string.profile_reset_password_success_message))
                        .build();
                dialog.setArguments(dialogAruments);

                // Shown through the child fragment manager, which lets this fragment receive the
                // CTA button callback. The answer may come after the app has gone to the
                // background; the dialog is then added anyway and shows when the app is back.
                getChildFragmentManager().beginTransaction().add(dialog, RESET_PASSWORD_DIALOG_TAG).commitAllowingStateLoss();
            }
        });
    };

    /**
     * Initialising views
     *
     * @param layout
     */
    private void initView(View layout) {
        FloatLabelView username = (FloatLabelView) layout.findViewById(R.id.edit_username_input);
        // The username is display-only here; it is read from account storage and cannot be edited.
        username.setEnabled(false);
        username.setText(AccountStorageUtils.getUsername());

        TextView resetPasswordView = (TextView) layout.findViewById(R.id.reset_password_title);
        resetPasswordView.setText(R.string.profile_about_me_reset_password_title);
        resetPasswordView.setOnClickListener(new DebouncedClickListener(passwordClickListener));
        ((TextView) layout.findViewById(R.id.logout_title))
                .setOnClickListener(v -> {
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.from(IxtaBexApplication.getAppContext());
                    authAnalytics.trackMyPasswordLogoutCta(analyticsTracker);

                    LogoutDialogFragment logoutDialog = new LogoutDialogFragment();
                    // The logout dialog goes to the parent fragment manager, unlike the reset
                    // dialog, which uses the child manager.
                    logoutDialog.show(getFragmentManager(), LogoutDialogFragment.class.getSimpleName());
                });
    }

    @Override
    public void onCTAButtonClick(final String tag, final int button) {
        // Only button 1 of the reset password dialog closes it and leaves the screen; other tags
        // or buttons are ignored.
        if (tag.equalsIgnoreCase(RESET_PASSWORD_DIALOG_TAG) && button == 1) {
            dialog.dismiss();
            onBackPressed();
        }
    }

    @Override
    public int getScreenName() {
        return R.string.MyProfile_MyPassword;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mainLayout = inflater.inflate(R.layout.profile_about_me_settings, container, false);
        initView(mainLayout);
        dialog = (CTADialogFragment) getChildFragmentManager().findFragmentByTag(RESET_PASSWORD_DIALOG_TAG);
        return mainLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early when detached, since the action bar controller needs the activity.
        if(getActivity() == null) return;

        getActionBarController().enableDrawer();
        getActionBarController().setTitle(R.string.profile_account_settings_title);
    }
}
