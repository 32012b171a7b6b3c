/*
 * Shows a non-cancelable alert when check-in needs clearance; its OK button returns to the
 * passenger selection screen and makes it check the check-in status again.
 */
package com.ixtabex.checkin.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

public class ClearanceDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Captured here because the static click handler runs later and needs a manager to pop the
        // back stack.
        FragmentManager parentFragmentManager = getParentFragmentManager();
        setCancelable(false);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.clearance_dialog_title)
                .setMessage(R.string.clearance_dialog_text)
                .setPositiveButton(R.string.ok,
                        (dialog, which) -> refreshSelectPassengers(parentFragmentManager, dialog, which))
                .create();
    }

    /**
     * Acts only when the fragment tagged "CheckInSelectPassengersFragment" exists and has that
     * type. Flag 0 pops the entries above the named back stack entry but keeps that entry, then
     * the fragment is resumed by hand and told to check the check-in status again.
     */
    private static void refreshSelectPassengers(FragmentManager parentFragmentManager, DialogInterface dialog, int which) {
        if (parentFragmentManager.findFragmentByTag("CheckInSelectPassengersFragment") instanceof CheckInSelectPassengersFragment) {
            CheckInSelectPassengersFragment fragment = (CheckInSelectPassengersFragment) parentFragmentManager.findFragmentByTag("CheckInSelectPassengersFragment");
            parentFragmentManager.popBackStackImmediate("CheckInSelectPassengersFragment", 0);
            if (fragment != null) {
                fragment.onResume();
                fragment.reCheckCheckInStatus();
            }
        }

    }
}
