/*
 * Shows a bottom-sheet dialog for choosing a fare category, driven by the activity-scoped
 * BookAFlightViewModel it shares with its host. Creating the view inflates the data-bound layout
 * and calls initDialogFareCategoryState. It then collects two view-model flows. The category
 * string swaps the checked and unchecked icons of the economy and business rows, and a false open
 * flag dismisses the sheet.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ixtabex.databinding.BookAFlightFareCategoryBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.bookAFlight.presentation.utils.ViewUtils
import com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BookAFlightFareCategoryFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so this dialog and the screens behind it share one view-model
     * instance.
     */
    private val viewModel: BookAFlightViewModel by activityViewModels()

    private var _binding: BookAFlightFareCategoryBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The white navigation bar is applied only on API 27 (O_MR1) and above; older devices keep
        // the default dialog styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ViewUtils.setWhiteNavigationBar(dialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BookAFlightFareCategoryBinding.inflate(inflater, container, false)
        // Lets the layout's binding expressions observe lifecycle-aware data for as long as the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Runs on every view creation, before the flows below are collected.
        viewModel.initDialogFareCategoryState()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launched on viewLifecycleOwner's lifecycleScope, so collection stops with the view
        // and never touches the binding after _binding is nulled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dialogFareCategoryState.collect {
                // Only the exact strings "Economy" and "Business" change the icons; any other
                // value leaves both icons unchanged.
                if (it == "Economy") {
                    binding.economyItemCheck.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.book_a_flight_checked_icon
                        )
                    )
                    binding.businessItemCheck.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.book_a_flight_unchecked_icon
                        )
                    )
                } else if (it == "Business") {
                    binding.economyItemCheck.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.book_a_flight_unchecked_icon
                        )
                    )
                    binding.businessItemCheck.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.book_a_flight_checked_icon
                        )
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dialogFareCategoryOpen.collect {
                // Emissions of true are ignored; only false closes the sheet.
                if (!it) {
                    dismiss()
                }
            }
        }

    }

    /**
     * Supplies the bottom-sheet style used when the dialog is built.
     */
    override fun getTheme(): Int {
        return R.style.BookAFlightBottomSheetDialog
    }
}
