/*
 * Shows a fixed warning alert with a title, a message resource and one OK button, built in
 * onCreateDialog.
 */
package com.ixtabex.boardpass.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

/**
 * Dialog fragment to show dialog box informing about invalid boarding pass status of passangers
 */
public class BoardingPassUnavailablePassengerDialogFragment extends BaseDialogFragment {

    /**
     * The empty public constructor lets the framework recreate the dialog after a configuration
     * change.
     */
    public BoardingPassUnavailablePassengerDialogFragment() {
    }


    @Override
    public @NonNull Dialog onCreateDialog(final Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.message_warning_title)
                .setMessage(R.string.message_boarding_pass_missed_for_uncleared_pax)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
