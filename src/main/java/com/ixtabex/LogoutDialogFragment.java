package com.ixtabex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;

/**
 * Asks the user to confirm logging out. From the drawer the main activity logs out and shows the
 * home screen; from another activity (the profile) the result asks the main activity to do so.
 */
public class LogoutDialogFragment extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.logout_dialog_title)
                .setMessage(R.string.logout_dialog_message)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.log_out, (dialog, which) -> {
                    dialog.dismiss();
                    logout();
                })
                .create();
    }

    private void logout() {
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).logoutAndNavigate();
        } else if (activity != null) {
            Intent result = new Intent();
            result.putExtra("logout", true);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
