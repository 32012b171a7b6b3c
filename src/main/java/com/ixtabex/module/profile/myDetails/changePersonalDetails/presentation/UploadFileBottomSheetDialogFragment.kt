/*
 * Bottom sheet that offers camera, gallery and file sources and forwards the choice to
 * ChangePersonalDetailsViewModel, then closes itself. The view model is shared through
 * activityViewModels, so the Init*Upload events it emits reach the activity's collector rather
 * than this sheet. The camera option first checks the CAMERA permission and requests it through a
 * launcher when it is missing.
 */
package com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import androidx.activity.result.contract.ActivityResultContracts

import com.ixtabex.databinding.UploadFileLayoutBinding
import com.ixtabex.mobile.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UploadFileBottomSheetDialogFragment:
    BottomSheetDialogFragment() {

    private var _binding: UploadFileLayoutBinding? =  null
    /**
     * Throws if read before onCreateView or after onDestroyView; the click listeners only run
     * while the view exists.
     */
    private val binding get() = _binding!!
    private val viewModel: ChangePersonalDetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the lifecycle owner and view model as data-binding variables so layout expressions
        // can observe them.
        _binding = UploadFileLayoutBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@UploadFileBottomSheetDialogFragment.viewModel
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the sheet does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.uploadFromCameraLayout.setOnClickListener {
            if (ContextCompat
                    .checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                activityResultLauncher.launch(
                    Manifest.permission.CAMERA
                )
            } else {
                viewModel.initPhotoUpload()
                this.dismiss()
            }
        }

        binding.uploadFromImagesLayout.setOnClickListener {
            viewModel.initImageUpload()
            this.dismiss()
        }

        binding.uploadFromFilesLayout.setOnClickListener {
            viewModel.initFileUpload()
            this.dismiss()
        }

        binding.cancelUploadButton.setOnClickListener {
            this.dismiss()
        }

    }

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. A granted result continues the photo flow like the
     * already-granted branch; a denial closes the sheet and shows a toast.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ){ isGranted ->
        if (isGranted){
            viewModel.initPhotoUpload()
            this.dismiss()
        }
        else{
            this.dismiss()
            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }



    /**
     * Applies the custom bottom-sheet style to this dialog.
     */
    override fun getTheme(): Int {
        return R.style.BookAFlightBottomSheetDialog
    }
}
