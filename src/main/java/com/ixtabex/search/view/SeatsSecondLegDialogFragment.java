/*
 * Alert dialog with a fixed message about the second leg's seats. The continue button runs a
 * listener set by the caller, and the select-seats button only closes the dialog.
 */
package com.ixtabex.search.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

public class SeatsSecondLegDialogFragment extends BaseDialogFragment {

    private int messageId = R.string.seat_second_leg_msg;

    /**
     * Must be set before onCreateDialog runs; when null, the continue button only closes the
     * dialog.
     */
    private DialogInterface.OnClickListener onClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(messageId);
        builder.setNegativeButton(R.string.continue_btn, onClickListener);
        builder.setPositiveButton(R.string.select_seats, (dialog, which) -> dialog.dismiss());
        return builder.create();
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
