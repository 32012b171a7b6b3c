package com.ixtabex.module.profile.myDetails.changeEmail.presentation

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixtabex.core.utils.applyClickSpanFromResource
import com.ixtabex.core.utils.createProgressDialog
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.databinding.ChangeEmailAddressLayoutBinding
import com.ixtabex.mobile.R
import com.ixtabex.profile.ProfileActivity
import com.ixtabex.profile.ProfileEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Profile screen to change the account email: the new address is entered twice, the change is
 * requested, and a verification email is sent to the new address.
 */
@AndroidEntryPoint
class ChangeEmailFragment : Hilt_ChangeEmailFragment() {

    private val viewModel: ChangeEmailViewModel by viewModels()

    private var _binding: ChangeEmailAddressLayoutBinding? = null
    private val binding get() = _binding!!

    private val progressDialog: ProgressDialog by lazy { requireContext().createProgressDialog() }

    /**
     * The address asked for, kept for the verification email sent after the change succeeds.
     */
    private var requestedEmail: String = ""

    override fun getScreenName(): Int = R.string.MyProfile_ChangeEmail

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChangeEmailAddressLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        actionBarController.setTitle(R.string.profile_change_email_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initContactUsSpan()
        binding.saveChangesButton.setOnClickListener { onSaveClicked() }
        observeActions()
    }

    private fun initContactUsSpan() {
        val contactUsTextSpan = SpannableString(getString(R.string.profile_change_email_contact_us))
        val contactUsClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(link: View) {
                (requireActivity() as ProfileActivity).handleLinkEvent(ProfileEvent.CONTACT_US)
            }
        }
        applyClickSpanFromResource(
            R.string.profile_change_email_contact_us_link,
            contactUsTextSpan,
            contactUsClickSpan,
            resources
        )
        binding.contactUs.movementMethod = LinkMovementMethod.getInstance()
        binding.contactUs.text = contactUsTextSpan
    }

    /**
     * Both fields must hold a valid address and the same one, and it must differ from the current
     * address, before the change is requested.
     */
    private fun onSaveClicked() {
        val newEmail = binding.newEmailEt.text.toString().trim()
        val confirmEmail = binding.confirmNewEmailEt.text.toString().trim()
        val valid = binding.newEmailEt.validate() and binding.confirmNewEmailEt.validate()
        when {
            !valid -> return
            !newEmail.equals(confirmEmail, ignoreCase = true) ->
                binding.confirmNewEmailEt.setError(R.string.profile_change_email_mismatch_error)
            newEmail.equals(viewModel.actualEmailStateFlow.value, ignoreCase = true) ->
                binding.newEmailEt.setError(R.string.profile_change_email_unchanged_error)
            else -> {
                requestedEmail = newEmail
                viewModel.sendChangeEmailRequest(newEmail)
            }
        }
    }

    private fun observeActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actions.collect { action ->
                when (action) {
                    ChangeEmailActions.ShowLoading -> progressDialog.show()
                    ChangeEmailActions.StartEmailRequest -> viewModel.sendEmailRequest(requestedEmail)
                    ChangeEmailActions.ShowSuccessDialog -> {
                        progressDialog.dismiss()
                        showDialog(
                            getString(R.string.profile_change_email_success_dialog_title),
                            getString(R.string.profile_change_email_success_dialog_message, requestedEmail)
                        ) { activity?.onBackPressed() }
                    }
                    ChangeEmailActions.ShowEmailAlreadyUsedErrorDialog -> {
                        progressDialog.dismiss()
                        showDialog(
                            getString(R.string.profile_change_email_already_used_dialog_title),
                            getString(R.string.profile_change_email_already_used_dialog_message, requestedEmail)
                        ) {}
                    }
                    ChangeEmailActions.ShowError -> {
                        progressDialog.dismiss()
                        SnackbarHelper.showError(view, R.string.general_error_text)
                    }
                }
            }
        }
    }

    private fun showDialog(title: String, message: String, action: Runnable) {
        MaterialAlertDialogBuilder(requireActivity(), R.style.DefaultAlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                action.run()
            }
            .create()
            .show()
    }
}
