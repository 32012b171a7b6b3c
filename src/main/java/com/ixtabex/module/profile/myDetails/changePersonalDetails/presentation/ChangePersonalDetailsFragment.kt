/*
 * Runs a profile screen where the user asks to change either their name or their date of birth and
 * attaches a supporting photo, image or PDF. The screen type in the arguments decides which inputs
 * are shown, which title is set and which validation the send button runs. The activity-scoped
 * view model emits actions that observeActions turns into UI changes: it launches the camera,
 * image picker or document picker, switches between the choose-file and uploaded-file views, and
 * shows progress and error dialogs. Every picker result is handed back to the view model through
 * updateFileData. The binding exists only between onCreateView and onDestroyView, and
 * onDestroyView resets the shared view model unless the activity is only being recreated.
 */
package com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation

import android.app.ProgressDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ixtabex.core.utils.applyClickSpanFromResource
import com.ixtabex.core.utils.createProgressDialog
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.core.view.custom.FloatLabelStyler
import com.ixtabex.databinding.ChangePersonalDetailsBinding
import com.ixtabex.mobile.R
import com.ixtabex.profile.ProfileActivity
import com.ixtabex.profile.ProfileEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.net.MediaType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChangePersonalDetailsFragment :
    Hilt_ChangePersonalDetailsFragment(R.layout.change_personal_details_layout) {

    /**
     * The view model is scoped to the hosting activity, so its state outlives this fragment's
     * view. That is why onDestroyView has to reset it explicitly.
     */
    private val viewModel: ChangePersonalDetailsViewModel by activityViewModels()

    private var _binding: ChangePersonalDetailsBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView. Only
     * view-bound code such as listeners and the view-lifecycle collector may touch it.
     */
    private val binding get() = _binding!!

    /**
     * Built on first use, which is the first action that shows or dismisses it. It needs an
     * attached context at that moment.
     */
    private val progressDialog: ProgressDialog by lazy { requireContext().createProgressDialog() }

    /**
     * TakePicture writes into the Uri given at launch and reports only success as a boolean. The
     * file location is therefore read back from the view model's fileUri instead of from the
     * result.
     */
    private val photoImageLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {

            val fileUri = viewModel.fileUri

            // A false result, a null Uri or Uri.EMPTY all lead to initUploadedFileRemoval. Only a
            // successful capture with a real Uri is passed on as file data.
            if (it && fileUri != null && fileUri != Uri.EMPTY) {
                viewModel.updateFileData(fileUri)
            } else {
                viewModel.initUploadedFileRemoval()
            }
        }

    /**
     * A null Uri means the picker was dismissed, and the current file state is left unchanged.
     */
    private val pickImageLauncher =
        registerForActivityResult(PickImage()) { uri ->
            if (uri != null) {
                viewModel.updateFileData(uri)
            }
        }

    /**
     * Launched only with the PDF MIME type, so the system picker offers documents of that type.
     */
    private val openDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                viewModel.updateFileData(uri)
            }
        }

    private fun initBirthDateInput() {
        binding.birthDateField.visibility = View.VISIBLE
        FloatLabelStyler().bindDatePicker(binding.birthDateField)
    }

    private fun initChooseFileField() {
        // The upload choices appear in a bottom sheet shown on the child fragment manager under a
        // fixed tag.
        binding.chooseFileView.setOnClickListener {
            val fragment = UploadFileBottomSheetDialogFragment()
            fragment.show(childFragmentManager, "UploadFileBottomSheetDialogFragment")
        }
    }

    private fun initContactUsSpan() {
        val contactUsTextSpan =
            SpannableString(getString(R.string.profile_change_personal_details_contact_us))

        val contactUsClickSpan: ClickableSpan = object : ClickableSpan() {
            // The cast requires a ProfileActivity host; any other activity makes a tap throw
            // ClassCastException.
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

        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        binding.contactUs.movementMethod = LinkMovementMethod.getInstance()
        binding.contactUs.text = contactUsTextSpan

    }

    private fun initNameInputs() {
        binding.firstNameField.visibility = View.VISIBLE
        binding.familyNameField.visibility = View.VISIBLE
    }

    private fun initSendRequestButton() {
        binding.sendRequestButton.setOnClickListener {
            // The screen type is read at click time. A missing or unknown type makes the button do
            // nothing.
            when (arguments?.getString(SCREEN_TYPE)) {
                CHANGE_DATE_SCREEN_TYPE -> viewModel.validateDateOfBirthChange(binding.birthDateField.toString())
                CHANGE_NAME_SCREEN_TYPE -> validateName()
            }
        }
    }

    private fun observeActions() {
        // The collector runs in the view lifecycle scope, so it is cancelled in onDestroyView
        // before the binding is cleared. A recreated view starts a fresh collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actions.collect {
                when (it) {
                    is ChangePersonalDetailsActions.InitPhotoUpload -> {
                        // The target Uri for the camera comes from the view model, and the
                        // launcher callback later reads it back as fileUri.
                        photoImageLauncher.launch(viewModel.getPhotoFileUri())
                    }

                    is ChangePersonalDetailsActions.InitFileUpload -> {
                        openDocumentLauncher.launch(arrayOf(MediaType.PDF.toString()))
                    }

                    is ChangePersonalDetailsActions.InitImageUpload -> {
                        pickImageLauncher.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.SingleMimeType("*/*")
                            )
                        )
                    }

                    is ChangePersonalDetailsActions.ShowChooseFile -> {
                        showChooseFileView(false)
                    }

                    is ChangePersonalDetailsActions.ShowUploadedFile -> {
                        // Every outcome action dismisses the progress dialog opened by
                        // ShowLoading, so it never stays on screen after a result.
                        progressDialog.dismiss()

                        showUploadedFileView(
                            it.fileName,
                            it.fileSize,
                            it.fileType
                        )
                    }
                    is ChangePersonalDetailsActions.ShowChooseFileError -> {
                        progressDialog.dismiss()
                        showChooseFileView(true)
                        showDialog(
                            getString(R.string.identification_required_dialog_title),
                            getString(R.string.identification_required_dialog_message),
                            action = {}
                        )
                    }

                    is ChangePersonalDetailsActions.ShowChooseFileSizeError -> {
                        progressDialog.dismiss()
                        showChooseFileView(true)
                        showDialog(
                            getString(R.string.profile_change_name_file_size_error_dialog_title),
                            getString(R.string.profile_change_name_file_size_error_dialog_message),
                            action = {}
                        )
                    }

                    is ChangePersonalDetailsActions.ShowLoading -> {
                        progressDialog.show()
                    }

                    is ChangePersonalDetailsActions.ShowSuccessDialog -> {
                        // Only closes the progress dialog; no success dialog is built here.
                        progressDialog.dismiss()
                    }

                    is ChangePersonalDetailsActions.ShowBirthDateUnchangedError -> {
                        progressDialog.dismiss()
                        // Marks the field with an error and also explains the problem in a dialog.
                        binding.birthDateField.error = getString(R.string.profile_change_name_field_title_error)
                        showDialog(
                            getString(R.string.details_unchanged_dialog_title),
                            getString(R.string.date_of_birth_unchanged_dialog_message),
                            action = {}
                        )
                    }

                    is ChangePersonalDetailsActions.ShowNameUnchangedError -> {
                        progressDialog.dismiss()
                        binding.firstNameField.error = getString(R.string.profile_change_name_field_title_error)
                        binding.familyNameField.error = getString(R.string.profile_change_name_field_title_error)
                        showDialog(
                            getString(R.string.details_unchanged_dialog_title),
                            getString(R.string.name_unchanged_dialog_message),
                            action = {}
                        )
                    }

                    is ChangePersonalDetailsActions.ShowError -> {
                        progressDialog.dismiss()
                        // Uses the fragment's root view, which is non-null while this collector
                        // runs.
                        SnackbarHelper.showError(view, R.string.general_error_text)
                    }
                }
            }
        }
    }

    private fun setActionBarTitle() {
        when (arguments?.getString(SCREEN_TYPE)) {
            CHANGE_DATE_SCREEN_TYPE -> actionBarController.setTitle(R.string.profile_change_date_of_birth_title)
            CHANGE_NAME_SCREEN_TYPE -> actionBarController.setTitle(R.string.profile_change_name_title)
        }
    }

    /**
     * isError picks the red color and error icon; otherwise the normal color and upload icon are
     * used. Either way the choose-file view replaces the uploaded-file container.
     */
    private fun showChooseFileView(isError: Boolean) {
        @ColorRes
        val color: Int
        @DrawableRes
        val drawable: Int

        if (isError) {
            color = R.color.palette_error_red_2
            drawable = R.drawable.ic_upload_error
        } else {
            color = R.color.palette_dark_storm
            drawable = R.drawable.ic_upload
        }

        binding.chooseFileImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                drawable
            )
        )
        binding.chooseFileText.setTextColor(ContextCompat.getColor(requireContext(), color))
        binding.chooseFileView.visibility = View.VISIBLE
        binding.uploadedFileContainer.visibility = View.GONE
    }

    /**
     * The action runs after the dialog is dismissed by its OK button. Every caller here passes an
     * empty action.
     */
    private fun showDialog(title: String, message: String, action: Runnable) {
        val dialog = MaterialAlertDialogBuilder(requireActivity(), R.style.DefaultAlertDialog)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                action.run()
            }
            .create()

        dialog.show()
    }

    private fun showUploadedFileView(fileName: String, fileSize: String, fileType: String) {
        binding.uploadedFileName.text = fileName
        binding.uploadedFileSize.text = fileSize

        // The type is compared with Guava MediaType strings, for example "application/pdf" or
        // "image/jpeg". Any other type leaves the icon and preview visibilities as they were.
        when (fileType) {
            MediaType.PDF.toString() -> {
                binding.uploadedFilePreview.visibility = View.GONE
                binding.uploadedFileIcon.visibility = View.VISIBLE
            }

            MediaType.JPEG.toString(), MediaType.PNG.toString() -> {
                binding.uploadedFileIcon.visibility = View.GONE
                binding.uploadedFilePreview.visibility = View.VISIBLE
                // The preview loads the view model's fileUri, not a Uri passed in, so both must
                // refer to the same file.
                binding.uploadedFilePreview.setImageURI(viewModel.fileUri)
            }
        }

        binding.chooseFileView.visibility = View.GONE
        binding.uploadedFileContainer.visibility = View.VISIBLE
    }

    private fun validateName() {
        // && binds tighter than ||, so the dialog appears when either field is both invalid and
        // empty. For example, an invalid blank first name with a filled family name shows it.
        if (!binding.firstNameField.isValid() && binding.firstNameField.toString().isEmpty()
            || !binding.familyNameField.isValid() && binding.familyNameField.toString().isEmpty()
        ) {
            showDialog(
                getString(R.string.details_unchanged_dialog_title),
                getString(R.string.name_unchanged_dialog_message),
                action = {}
            )
        }

        // Called in every case, after the dialog if one was shown.
        viewModel.validateNameChange(binding.firstNameField.toString(),
            binding.familyNameField.toString()
        )
    }

    /**
     * Returns a string resource id as this screen's name.
     */
    override fun getScreenName(): Int = R.string.MyProfile_ChangePersonalDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set here and again in onResume, so it is restored each time the fragment
        // returns to the foreground.
        setActionBarTitle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it, because the container attaches the returned
        // root.
        _binding = ChangePersonalDetailsBinding.inflate(inflater, container, false)
        // The lifecycle owner lets data-binding expressions observe the view model bound on the
        // next line and update the layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view model is activity-scoped and outlives this view, so pending edits and any
        // chosen file are reset here unless the activity is only being recreated for a
        // configuration change; otherwise reopening the screen would show the previous, unsent
        // values and attachment.
        if (!requireActivity().isChangingConfigurations) {
            // Both resets run only on a real exit, so a rotation keeps the entered values and
            // attached file.
            viewModel.initWithStoredValues()
            viewModel.invalidateFile()
        }
        // Cleared last, because the reset above does not use the binding but the view is gone
        // after this.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        setActionBarTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Reveals only the inputs for this screen type. Any other value leaves visibility as the
        // layout defines it.
        when (arguments?.getString(SCREEN_TYPE)) {
            CHANGE_DATE_SCREEN_TYPE -> initBirthDateInput()
            CHANGE_NAME_SCREEN_TYPE -> initNameInputs()
        }

        initContactUsSpan()
        initChooseFileField()
        initSendRequestButton()

        // Collection starts after the views and listeners are set up, so actions can safely reach
        // the binding.
        observeActions()
    }

    //region Companion

    companion object {
        /**
         * Public values that callers pass to getInstance to choose the screen.
         */
        const val CHANGE_DATE_SCREEN_TYPE = "CHANGE_DATE_SCREEN_TYPE"
        const val CHANGE_NAME_SCREEN_TYPE = "CHANGE_NAME_SCREEN_TYPE"
        private const val SCREEN_TYPE = "SCREEN_TYPE"

        /**
         * The only argument is SCREEN_TYPE. Without it, the title, the inputs and the send button
         * have no behavior.
         */
        fun getInstance(screenType: String): ChangePersonalDetailsFragment {
            return ChangePersonalDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(SCREEN_TYPE, screenType)
                }
            }
        }
    }

    //endregion
}
