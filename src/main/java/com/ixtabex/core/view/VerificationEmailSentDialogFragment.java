package com.ixtabex.core.view;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

/**
 * Tells the user that the verification email was sent again; OK closes it.
 */
public class VerificationEmailSentDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.verification_email_sent_title)
                .setMessage(R.string.verification_email_sent_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
