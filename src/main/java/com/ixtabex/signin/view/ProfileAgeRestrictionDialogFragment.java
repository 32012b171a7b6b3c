/*
 * Builds an alert dialog whose title and message come from string resources and which has two
 * buttons. OK calls onBackPressed on the host activity, and the contact button sends CONTACT_US.
 * Both buttons act only when the host is a ProfileActivity; under any other host the press just
 * closes the dialog.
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

public class ProfileAgeRestrictionDialogFragment extends BaseDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is rebuilt from resources each time onCreateDialog runs, so it keeps no state
        // of its own.
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.profile_aer_club_years_error_title)
                .setMessage(R.string.profile_aer_club_years_error_msg)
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
