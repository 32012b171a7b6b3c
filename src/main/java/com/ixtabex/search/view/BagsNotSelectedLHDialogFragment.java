/*
 * Shows a yes/no alert asking whether to continue without checked bags, and reports the user's
 * choice by posting a Buttons value on the default EventBus instead of calling back into the host.
 * Whatever screen subscribes to Buttons decides what each choice does.
 */
package com.ixtabex.search.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

import org.greenrobot.eventbus.EventBus;

public class BagsNotSelectedLHDialogFragment extends BaseDialogFragment {
    public enum Buttons {
        CONTINUE, ADD_CHECKED_BAGS
    }

    private final int messageId = R.string.bags_dialog_message;

    /**
     * Each listener only posts its enum constant, so the dialog keeps no reference to the screen
     * that opened it; a subscriber must be registered when the button is tapped, or the choice is
     * lost.
     */
    private DialogInterface.OnClickListener onContinueClickListener =
            (dialog, which) -> EventBus.getDefault().post(Buttons.CONTINUE);
    private DialogInterface.OnClickListener onAddBagsClickListener =
            (dialog, which) -> EventBus.getDefault().post(Buttons.ADD_CHECKED_BAGS);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(messageId);
        // Continue sits on the negative button and adding bags on the positive one, so the
        // positive action keeps the user on the bag step.
        builder.setNegativeButton(R.string.continue_btn, onContinueClickListener);
        builder.setPositiveButton(R.string.add_checked_bags, onAddBagsClickListener);

        return builder.create();
    }
}
