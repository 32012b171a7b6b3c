/*
 * Confirmation dialog for deleting a saved search, with a Delete button that runs the caller's
 * listener and a Cancel button that only closes the dialog.
 */
package com.ixtabex.search.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

public class SavedSearchDeleteDialogFragment extends BaseDialogFragment {

    /**
     * Read only when the dialog is built, so it must be set before the dialog is created.
     */
    private DialogInterface.OnClickListener positiveClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // If no listener has been set, the Delete button only closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.saved_search_dialog_message)
                .setPositiveButton(R.string.action_delete, positiveClickListener)
                .setNegativeButton(R.string.dialog_negative, (dialog, which) -> {
                    // do nothing
                })
                .setTitle(R.string.action_delete).create();
    }

    /**
     * Sets positive click listener for delete dialog
     *
     * @param l click listener
     */
    public void setPositiveClickListener(DialogInterface.OnClickListener l){
        positiveClickListener = l;
    }
}
