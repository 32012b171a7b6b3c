/*
 * A dialog that cannot be cancelled, telling the user that the privacy statement was updated. Its
 * two policy buttons open PrivacyStatementActivity with a policyType extra and leave the dialog
 * open. The third button records in AppPreferences that the notice was shown, then calls the
 * accept listener. show adds the dialog through a fragment transaction only while the fragment
 * manager has not saved its state.
 */
package com.ixtabex.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixtabex.core.utils.AppPreferences;
import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

public class PrivacyStatementDialogFragment extends BaseDialogFragment {

    /**
     * Set only by show and not stored in arguments, so an instance recreated by the framework from
     * saved state has this field null, and acceptance then only updates the preference.
     */
    private AcceptClickedListener acceptClickedListener;

    public static void show(final FragmentManager fm, final AcceptClickedListener acceptClickedListener) {
        // Once state is saved nothing is shown and the caller gets no callback, so the dialog is
        // only ever added while a commit is still permitted.
        if (!fm.isStateSaved()) {
            final PrivacyStatementDialogFragment dialog = new PrivacyStatementDialogFragment();
            dialog.acceptClickedListener = acceptClickedListener;

            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(dialog, "PrivacyStatementDialogFragment");
            ft.commitAllowingStateLoss();
        }
    }

    private void onOkClicked() {
        // The preference is written before the listener runs, so the listener already sees the
        // notice as shown.
        new AppPreferences(getContext()).markPrivacyPolicyShown();

        if (acceptClickedListener != null) {
            acceptClickedListener.onAccept();
        }
    }

    private void onPrivacyStatementClicked(final String policyType) {
        final Intent intent = new Intent(getContext(), PrivacyStatementActivity.class);
        intent.putExtra("policyType", policyType);
        startActivity(intent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps cannot dismiss it; only the neutral button closes it.
        setCancelable(false);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.setting_legal_privacy_policy);
        builder.setMessage(R.string.home_privacy_statement_updated_message);
        // A null listener still creates the button; the real handlers are attached in the show
        // listener below, because getButton returns the buttons only once the dialog is shown.
        builder.setNegativeButton(R.string.setting_legal_cookie_policy, null);
        builder.setPositiveButton(R.string.setting_legal_privacy_policy, null);
        // This is the only button that keeps the AlertDialog default of dismissing after its
        // listener runs.
        builder.setNeutralButton(R.string.got_it, (dialog, which) -> onOkClicked());

        Dialog dialog = builder.create();
        // Replace the click handling of these two buttons so they open the policy screens instead of dismissing
        dialog.setOnShowListener(dialog1 -> {
            final AlertDialog alertDialog = (AlertDialog) dialog1;
            final Button acceptButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button privacyPolicyButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

            // These view listeners replace the dialog's own button handling, so a click opens the
            // policy screen while the dialog stays up behind it.
            acceptButton.setOnClickListener(view -> onPrivacyStatementClicked("privacyStatement"));
            privacyPolicyButton.setOnClickListener(view -> onPrivacyStatementClicked("cookiePolicy"));
        });

        return dialog;
    }

    public interface AcceptClickedListener {
        void onAccept();
    }
}
