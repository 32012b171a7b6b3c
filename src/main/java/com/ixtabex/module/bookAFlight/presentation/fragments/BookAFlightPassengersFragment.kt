/*
 * Shows the passenger-count picker as a bottom-sheet dialog, sharing its state with the host
 * activity through BookAFlightViewModel. On view creation it resets the dialog's passenger-count
 * state in the view model, then collects several view-model flows. The counts flow redraws each
 * category's number and enables or disables its remove button. Boolean trigger flows show or hide
 * a single shared information message and call the matching completion method, while a
 * closed-dialog signal dismisses the sheet.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ixtabex.databinding.BookAFlightPassengersFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.bookAFlight.presentation.utils.ViewUtils
import com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BookAFlightPassengersFragment : Hilt_BookAFlightPassengersFragment() {

    /**
     * Scoped to the activity, so the counts and triggers are shared with whatever else in that
     * activity uses the same view model.
     */
    private val viewModel: BookAFlightViewModel by activityViewModels()

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws if read outside
     * that window.
     */
    private var _binding: BookAFlightPassengersFragmentBinding? = null

    private val binding get() = _binding!!

    /**
     * Returns the active minus icon when true and the disabled one when false; a view's context is
     * used only to resolve the drawable, so the binding must be alive.
     */
    fun getButtonDrawable(condition: Boolean): Drawable? {
        return if (condition) {
            ContextCompat.getDrawable(binding.childrenItemRemove.context, R.drawable.ic_rebranding_circle_minus_big)
        } else {
            ContextCompat.getDrawable(binding.infantItemRemove.context, R.drawable.ic_rebranding_circle_minus_big_disabled)
        }
    }

    override fun getTheme(): Int {
        return R.style.BookAFlightBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // The white navigation bar is applied only on API 27 and above; older devices keep the
        // theme's default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ViewUtils.setWhiteNavigationBar(bottomSheetDialog)
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BookAFlightPassengersFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Runs on every view creation, before onViewCreated starts collecting, so the first
        // collected state is the freshly initialised one.
        viewModel.initDialogPassengersNumbersState()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted state rewrites all four rows, so no row keeps stale values from an earlier
        // state.
        lifecycleScope.launch {
            viewModel.dialogPassengersNumbersState.collect { state ->
                val numAdults: Int = state.numAdults
                val numYoungAdults: Int = state.numYoungAdults
                val numChildren: Int = state.numChildren
                val numInfants: Int = state.numInfants

                // Adults and young adults together must never drop below one
                val isAdultsRemoveButtonEnabled: Boolean = numAdults > 0 && numAdults + numYoungAdults > 1
                // For example, 1 adult and 0 young adults sum to 1, so both buttons are disabled;
                // 1 adult and 1 young adult sum to 2, so both are enabled.
                val isYoungAdultsRemoveButtonEnabled: Boolean = numYoungAdults > 0 && numAdults + numYoungAdults > 1
                // Children and infants have no minimum beyond zero, so their remove buttons are
                // enabled for any positive count.
                val isChildrenRemoveButtonEnabled: Boolean = numChildren > 0
                val isInfantsRemoveButtonEnabled: Boolean = numInfants > 0

                binding.adultItemNumber.text = numAdults.toString()
                // The icon and the enabled flag come from the same boolean, so a button looks
                // disabled exactly when it ignores taps.
                binding.adultItemRemove.setImageDrawable(getButtonDrawable(isAdultsRemoveButtonEnabled))
                binding.adultItemRemove.isEnabled = isAdultsRemoveButtonEnabled

                binding.youngAdultItemNumber.text = numYoungAdults.toString()
                binding.youngAdultItemRemove.setImageDrawable(getButtonDrawable(isYoungAdultsRemoveButtonEnabled))
                binding.youngAdultItemRemove.isEnabled = isYoungAdultsRemoveButtonEnabled

                binding.childrenItemNumber.text = numChildren.toString()
                binding.childrenItemRemove.setImageDrawable(getButtonDrawable(isChildrenRemoveButtonEnabled))
                binding.childrenItemRemove.isEnabled = isChildrenRemoveButtonEnabled

                binding.infantItemNumber.text = numInfants.toString()
                binding.infantItemRemove.setImageDrawable(getButtonDrawable(isInfantsRemoveButtonEnabled))
                binding.infantItemRemove.isEnabled = isInfantsRemoveButtonEnabled
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dialogPassengerOpen.collect {
                // Only a false value closes the sheet; true emissions are ignored here.
                if (!it) {
                    dismiss() // Закрываем BottomSheetDialog
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.triggerMaxPassengers.collect {
                // The three warnings write into the same text view, so whichever trigger fires
                // last decides the visible message.
                if (it) {
                    binding.informationMessageText.text =
                        requireContext().getText(R.string.passengers_limit_warning)
                    binding.informationMessageItem.visibility = View.VISIBLE
                    // Reports the trigger as handled only after the message is on screen.
                    viewModel.triggerMaxPassengersCompleted()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.triggerMaxInfants.collect {
                if (it) {
                    binding.informationMessageText.text =
                        requireContext().getText(R.string.infants_limit_warning)
                    binding.informationMessageItem.visibility = View.VISIBLE
                    viewModel.triggerMaxInfantsCompleted()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.triggerAdultRequiredWarning.collect {
                if (it) {
                    binding.informationMessageText.text =
                        requireContext().getText(R.string.passenger_adult_warning)
                    binding.informationMessageItem.visibility = View.VISIBLE
                    viewModel.triggerAdultsRequiredWarningCompleted()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.triggerHideInformativeMessages.collect {
                if (it) {
                    // Clears the text and uses GONE rather than INVISIBLE, so the message row
                    // takes no space until a warning sets it visible again.
                    binding.informationMessageText.text = ""
                    binding.informationMessageItem.visibility = View.GONE
                    viewModel.triggerHideInformativeMessagesCompleted()
                }
            }
        }
    }
}
