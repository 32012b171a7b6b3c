/*
 * Shows a fixed alert about a passport expiry date, with a title, a message and an OK button that
 * only dismisses the dialog.
 */
package com.ixtabex.checkin.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

public class PassportExpireDateWrongDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.message_passport_expire_title)
                .setMessage(R.string.message_passport_expire_message)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
