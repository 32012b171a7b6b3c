package com.ixtabex.search.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixtabex.mobile.R;

/**
 * Shown on the booking confirmation when the connection was lost, so the customer cannot tell
 * whether the booking went through: it offers to contact the airline (the listener given by the
 * screen) or to close.
 */
public class InternetLostConfirmationDialogFragment extends DialogFragment {

    @Nullable
    private DialogInterface.OnClickListener onClickListener;

    public void setOnClickListener(@Nullable DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.no_internet_connection)
                .setPositiveButton(R.string.contact_us, onClickListener)
                .setNegativeButton(R.string.ok, null)
                .create();
    }
}
