/*
 * Shows a one-button alert that tells the user whether their email verification succeeded or
 * expired, based on a boolean argument set by newInstance. Pressing OK scrolls MainActivity back
 * to home, or, for any other host, finishes the activity with an OK result.
 */
package com.ixtabex.module.profile.myDetails.verifyEmail.presentation

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle

import com.ixtabex.MainActivity
import com.ixtabex.core.view.custom.BaseDialogFragment
import com.ixtabex.mobile.R

class VerifyEmailDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing argument gives null, which falls into the expired branch.
        val isVerified = arguments?.getBoolean(IS_VERIFIED_ARG)
        val activity = requireActivity()
        val builder = AlertDialog.Builder(activity)
        if (isVerified == true) {
            builder.setTitle(R.string.email_successfully_verified_dialog_title)
            builder.setMessage(R.string.email_successfully_verified_dialog_message)
        } else {
            builder.setTitle(R.string.email_verification_expired_dialog_title)
            builder.setMessage(R.string.email_verification_expired_dialog_message)
        }
        builder.setPositiveButton(R.string.ok) { _, _ ->
            if (activity is MainActivity) {
                activity.scrollToHome()
            } else {
                val resultIntent = Intent()
                // The extra is true whichever message was shown.
                resultIntent.putExtra("extraEmailVerified", true)

                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }

        return builder.create()
    }

    companion object {
        /**
         * Keeping the flag in the arguments Bundle lets it survive fragment recreation, which
         * constructor fields would not.
         */
        fun newInstance(isVerified: Boolean): VerifyEmailDialogFragment {
            return VerifyEmailDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_VERIFIED_ARG, isVerified)
                }
            }
        }

        private const val IS_VERIFIED_ARG = "isVerified"
    }
}
