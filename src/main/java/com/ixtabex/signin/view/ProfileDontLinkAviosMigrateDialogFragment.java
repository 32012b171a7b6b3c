/*
 * Builds the alert dialog shown when the user declines to link an Avios account. Its title and
 * message come from string resources. OK calls onBackPressed on the host activity, and the contact
 * button sends CONTACT_US to it. Both buttons act only when the host is a ProfileActivity; under
 * any other host the press just closes the dialog.
 */
package com.ixtabex.signin.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.ProfileEvent;

public class ProfileDontLinkAviosMigrateDialogFragment extends BaseDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is rebuilt from resources each time onCreateDialog runs, so it keeps no state
        // of its own.
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.aerclub_migrate_with_avios_dont_link_dialog_title)
                .setMessage(R.string.aerclub_migrate_with_avios_dont_link_dialog_message)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    if (requireActivity() instanceof ProfileActivity) {
                        requireActivity().onBackPressed();
                    }
                })
                .setNegativeButton(R.string.contact_us_btn, (dialogInterface, i) -> {
                    if (requireActivity() instanceof ProfileActivity) {
                        ((ProfileActivity) requireActivity()).handleLinkEvent(ProfileEvent.CONTACT_US);
                    }
                })
                .create();
    }
}
