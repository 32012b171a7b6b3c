/*
 * Alert dialog telling the user that seat selection is not available. Its title and message
 * resource ids travel in the fragment arguments. The contact button runs a listener set by the
 * caller, while the dismiss button closes the dialog. showIfPossible skips showing when the
 * fragment manager cannot commit.
 */
package com.ixtabex.search.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

public class SeatSelectionNotAvailableDialogFragment extends BaseDialogFragment {

    private static final String ARG_DIALOG_TITLE_ID = "ARG_DIALOG_TITLE_ID";
    private static final String ARG_DIALOG_MESSAGE_ID = "ARG_DIALOG_MESSAGE_ID";

    /**
     * A plain field, not saved in the arguments, so it must be set before the dialog is created.
     * When null, the contact button only closes the dialog.
     */
    private DialogInterface.OnClickListener onClickListener;

    /**
     * Resource ids are stored in the arguments, which Android restores when it recreates the
     * fragment.
     */
    public static SeatSelectionNotAvailableDialogFragment create(int titleResId, int messageResId) {
        Bundle args = new Bundle();
        args.putInt(ARG_DIALOG_TITLE_ID, titleResId);
        args.putInt(ARG_DIALOG_MESSAGE_ID, messageResId);

        SeatSelectionNotAvailableDialogFragment dialog = new SeatSelectionNotAvailableDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Without arguments the dialog has buttons but no title or message.
        if (getArguments() != null) {
            builder.setTitle(getArguments().getInt(ARG_DIALOG_TITLE_ID));
            builder.setMessage(getArguments().getInt(ARG_DIALOG_MESSAGE_ID));
        }

        builder.setNegativeButton(R.string.contact_us_btn, onClickListener);
        builder.setPositiveButton(R.string.dialog_dismiss, (dialog, which) -> dialog.dismiss());
        return builder.create();
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void showIfPossible(FragmentManager fragmentManager) {
        // Showing after the state is saved or after the manager is destroyed would throw, so in
        // those cases nothing is shown. The class name is used as the fragment tag.
        if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
            show(fragmentManager, getClass().getName());
        }
    }

}
