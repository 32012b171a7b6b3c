/*
 * Shows a warning that the APIS details cannot be changed. Proceed calls
 * invokeAddSpecialServiceRequest(true) on the target fragment, which must be a
 * CheckInPassengerDetailsFragment, and the check-details button only dismisses the dialog.
 */
package com.ixtabex.checkin.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

public class ApisWarningDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setCancelable(false) stops a back press from dismissing the dialog, so the user has to
        // choose one of the two buttons.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.message_warning_title).setMessage(R.string.message_apis_cannot_be_changed)
                .setCancelable(false)
                .setPositiveButton(R.string.check_in_proceed_btn,
                        (dialogInterface, i) -> {
                            ((CheckInPassengerDetailsFragment) getTargetFragment()).invokeAddSpecialServiceRequest(true);
                        })
                .setNegativeButton(R.string.check_in_check_details_btn, null)
                .create();
    }

}
