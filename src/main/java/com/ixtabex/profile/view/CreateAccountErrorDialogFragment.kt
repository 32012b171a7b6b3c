/*
 * Shows an alert that offers to sign the user in after account creation fails, with the title and
 * message carried in the arguments bundle built by newInstance. The log-in button hands control
 * either to ProfileActivity or, for any other host, back to the activity's caller.
 */
package com.ixtabex.profile.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle

import com.ixtabex.core.view.custom.BaseDialogFragment
import com.ixtabex.mobile.R
import com.ixtabex.profile.ProfileActivity
import com.ixtabex.profile.ProfileEvent

class CreateAccountErrorDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogTitle = arguments?.getString(DIALOG_TITLE_ARG)
        val dialogMessage = arguments?.getString(DIALOG_MESSAGE_ARG)

        val builder = AlertDialog.Builder(requireActivity()).apply {
            // Title and message are set only when both are non-blank; if either is missing, the
            // dialog shows just the two buttons.
            if (!dialogTitle.isNullOrBlank() && !dialogMessage.isNullOrBlank()) {
                setTitle(dialogTitle)
                setMessage(dialogMessage)
            }
            setPositiveButton(R.string.log_in) { _, _ ->
                val activity = requireActivity()
                // Inside ProfileActivity the sign-in event is handled in place. Any other host
                // finishes with RESULT_OK and a login extra set to true for its caller to act on.
                if (activity is ProfileActivity) {
                    activity.handleLinkEvent(ProfileEvent.SIGN_IN)
                } else {
                    activity.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("login", true)
                    })
                    activity.finish()
                }
            }
            // A null listener means this button only dismisses the dialog.
            setNegativeButton(R.string.dialog_dismiss, null)
        }
        return builder.show()

    }

    companion object {
        private const val DIALOG_TITLE_ARG = "DIALOG_TITLE_ARG"
        private const val DIALOG_MESSAGE_ARG = "DIALOG_MESSAGE_ARG"

        fun newInstance(
            dialogTitle: String,
            dialogMessage: String
        ): CreateAccountErrorDialogFragment {
            return CreateAccountErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(DIALOG_TITLE_ARG, dialogTitle)
                    putString(DIALOG_MESSAGE_ARG, dialogMessage)
                }
            }
        }
    }
}
