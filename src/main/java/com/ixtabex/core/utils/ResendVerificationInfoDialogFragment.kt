/*
 * Shows an alert dialog asking for an email address. When the address passes validation, it is
 * passed to the parent fragment's Listener and the dialog is dismissed; cancel only dismisses.
 */
package com.ixtabex.core.utils

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ixtabex.core.validation.EmailValidator
import com.ixtabex.databinding.ResendEmailBinding

class ResendVerificationInfoDialogFragment : DialogFragment() {

    /** The fragment that shows the dialog in its child fragment manager, also after a re-creation. */
    private val listener get() = parentFragment as Listener

    interface Listener {
        fun onResendVerificationSubmit(email: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val resendBinding = ResendEmailBinding.inflate(layoutInflater)
        resendBinding.resendEmailEmail.setValidator(EmailValidator())
        resendBinding.resendEmailResend.setOnClickListener {
            // When validation fails, the dialog stays open and nothing is sent.
            if (resendBinding.resendEmailEmail.validate()) {
                listener.onResendVerificationSubmit(resendBinding.resendEmailEmail.toString())
                dismiss()
            }
        }
        resendBinding.resendEmailCancel.setOnClickListener { dismiss() }
        return AlertDialog.Builder(context)
            .setView(resendBinding.root).create()
    }
}
