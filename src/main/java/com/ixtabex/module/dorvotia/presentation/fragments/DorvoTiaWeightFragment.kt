/*
 * Drives the weighing step of a bag-drop flow by observing a weight state stream from its own view
 * model and repainting a spinner, a title, a description and two icons for each state. A stable
 * reading shows the formatted weight and, after a delay, navigates to the print screen with the
 * selected bag, weight and unit. An overweight reading shows the measured and allowed values in
 * error styles. On each resume the view model is reset and, when the nav-graph-shared connection
 * already holds a value, initialized with this fragment's arguments and that connection.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.ixtabex.databinding.DorvoTiaWeightFragmentBinding
import com.ixtabex.module.dorvotia.presentation.DorvoTiaActivity
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaConnectViewModel
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaWeightViewModel
import com.ixtabex.mobile.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DorvoTiaWeightFragment : Hilt_DorvoTiaWeightFragment() {

    private var _binding: DorvoTiaWeightFragmentBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView runs or after onDestroy
     * clears it.
     */
    private val binding get() = _binding!!

    private val viewModel: DorvoTiaWeightViewModel by viewModels()

    /**
     * Null until the first stable reading; kept so a later stable reading can cancel a navigation
     * that is still pending.
     */
    private var navigationTimer: Timer? = null

    /**
     * Scoped to the dorvotia_nav graph so the connection set up on an earlier screen in the same
     * graph is shared here.
     */
    private val connectionViewModel: DorvoTiaConnectViewModel by navGraphViewModels(R.id.dorvotia_nav) { defaultViewModelProviderFactory }

    /**
     * Restores the prompt layout after an item is removed: it hides the spinner and both icons and
     * resets the title and description to their normal texts and styles.
     */
    private fun initialState() {
        binding.dorvotiaWeighLoadingProgress.visibility = View.GONE
        binding.dorvotiaWeighIconWeighed.visibility = View.GONE
        binding.dorvotiaWeighTitleStep.setText(R.string.dorvotia_weigh_title_weigh)
        binding.dorvotiaWeighTitleStep.setTextAppearance(R.style.DorvoTia_Title)
        binding.dorvotiaWeighDescriptionStep.setText(R.string.dorvotia_weigh_description_weigh)
        binding.dorvotiaWeighDescriptionStep.visibility = View.VISIBLE
        binding.dorvotiaWeighDescriptionStep.setTextAppearance(R.style.DorvoTia_Description)
        binding.dorvotiaWeighIconWeighError.visibility = View.GONE
    }

    private fun onStateChanged(state: DorvoTiaWeightViewModel.WeightState) {
        when (state) {
            DorvoTiaWeightViewModel.WeightState.Weighing -> {
                binding.dorvotiaWeighLoadingProgress.visibility = View.VISIBLE
                binding.dorvotiaWeighDescriptionStep.visibility = View.GONE
                binding.dorvotiaWeighTitleStep.text = getString(R.string.dorvotia_weigh_title_weighing)
            }
            is DorvoTiaWeightViewModel.WeightState.WeightChanged -> {}
            is DorvoTiaWeightViewModel.WeightState.WeightStable -> proceedToPrint(
                state.value,
                state.unit
            )
            is DorvoTiaWeightViewModel.WeightState.WeightOverweight -> {
                showOverweightBagError(
                    state.value,
                    state.unit,
                    state.allowedWeight,
                    state.allowedUnit
                )
            }
            DorvoTiaWeightViewModel.WeightState.ItemRemoved -> initialState()
            DorvoTiaWeightViewModel.WeightState.WeightError -> showError()
            // Completed leaves every view as it is.
            DorvoTiaWeightViewModel.WeightState.Completed -> return
            // Unlike initialState, this branch neither hides the weighed icon nor resets the
            // description text, so those keep whatever the previous state set.
            DorvoTiaWeightViewModel.WeightState.Idle -> {
                binding.dorvotiaWeighTitleStep.text = getString(R.string.dorvotia_weigh_title_weigh)
                binding.dorvotiaWeighTitleStep.setTextAppearance(R.style.DorvoTia_Title)
                binding.dorvotiaWeighDescriptionStep.visibility = View.VISIBLE
                binding.dorvotiaWeighLoadingProgress.visibility = View.GONE
                binding.dorvotiaWeighDescriptionStep.setTextAppearance(R.style.DorvoTia_Description)
                binding.dorvotiaWeighIconWeighError.visibility = View.GONE
            }
        }
    }

    /**
     * The same weight and unit both fill the title's format string and become the print action's
     * arguments; for example, 18.5 and "kg" are shown in the title and then passed on unchanged.
     */
    private fun proceedToPrint(weight: Float, unit: String) {
        binding.dorvotiaWeighLoadingProgress.visibility = View.GONE
        binding.dorvotiaWeighIconWeighed.visibility = View.VISIBLE
        binding.dorvotiaWeighTitleStep.text =
            getString(R.string.dorvotia_bag_drop_finish_bag_weight_formatting, weight, unit)
        binding.dorvotiaWeighTitleStep.setTextAppearance(R.style.DorvoTia_Title)
        binding.dorvotiaWeighDescriptionStep.setText(R.string.dorvotia_weigh_description_weighed)
        binding.dorvotiaWeighDescriptionStep.setTextAppearance(R.style.DorvoTia_Description)
        binding.dorvotiaWeighIconWeighError.visibility = View.GONE
        // The timer fires on a background thread, so navigation is posted to the main dispatcher;
        // a pending task is replaced by a newer one, and navigation only happens while this
        // screen is still resumed.
        navigationTimer?.cancel()
        navigationTimer = Timer()
        navigationTimer?.schedule(object : TimerTask() {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch {
                    withContext(Dispatchers.Main) {
                        if (!isResumed) return@withContext
                        // selectedBag is read from this fragment's own arguments and forwarded as
                        // is.
                        val navArgs = DorvoTiaWeightFragmentArgs.fromBundle(requireArguments())
                        val navController = findNavController()
                        navController.navigate(
                            DorvoTiaWeightFragmentDirections.actionDorvotiaWeighToDorvotiaPrint(
                                navArgs.selectedBag,
                                weight,
                                unit
                            )
                        )
                    }
                }
            }
        }, DELAY_TIME)
    }

    private fun setActionBar() {
        // Title is only updated when hosted by DorvoTiaActivity; any other host is left unchanged.
        if (activity is DorvoTiaActivity) {
            (activity as DorvoTiaActivity).updateScreenTitle(R.string.dorvotia_weigh_screen_title)
        }
    }

    private fun showError() {
        binding.dorvotiaWeighLoadingProgress.visibility = View.GONE
        binding.dorvotiaWeighIconWeighed.visibility = View.GONE
        binding.dorvotiaWeighTitleStep.setText(R.string.dorvotia_weigh_title_weigh_error)
        binding.dorvotiaWeighTitleStep.setTextAppearance(R.style.DorvoTia_Title_Error)
        binding.dorvotiaWeighDescriptionStep.setText(R.string.dorvotia_weigh_description_weigh_error)
        binding.dorvotiaWeighDescriptionStep.visibility = View.VISIBLE
        binding.dorvotiaWeighDescriptionStep.setTextAppearance(R.style.DorvoTia_Description_Error)
        binding.dorvotiaWeighIconWeighError.visibility = View.VISIBLE
    }

    /**
     * The measured weight is a Float and the limit an Int, and they go to separate strings; for
     * example, 25.3 kg against a 23 kg limit puts 25.3 in the title and 23 in the description.
     */
    private fun showOverweightBagError(
        weight: Float,
        unit: String,
        allowedWeight: Int,
        allowedUnit: String
    ) {
        binding.dorvotiaWeighLoadingProgress.visibility = View.GONE
        binding.dorvotiaWeighIconWeighed.visibility = View.GONE
        binding.dorvotiaWeighTitleStep.text = getString(R.string.dorvotia_weight_over_title,
            weight, unit
        )
        binding.dorvotiaWeighTitleStep.setTextAppearance(R.style.DorvoTia_Title_Error)
        binding.dorvotiaWeighDescriptionStep.text = getString(
            R.string.dorvotia_weight_over_description,
            allowedWeight,
            allowedUnit
        )
        binding.dorvotiaWeighDescriptionStep.visibility = View.VISIBLE
        binding.dorvotiaWeighDescriptionStep.setTextAppearance(R.style.DorvoTia_Description_Error)
        binding.dorvotiaWeighIconWeighError.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lifecycle owner and view model are handed to the binding so the layout's
        // data-binding expressions can read the view model and follow its LiveData.
        _binding = DorvoTiaWeightFragmentBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }
        return binding.root
    }

    /**
     * The binding is released only when the fragment itself is destroyed, not when its view is, so
     * it outlives the view while the fragment sits on the back stack.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Returns a string resource id as the screen name.
     */
    override fun getScreenName() = R.string.DORVOTIA_Weight

    override fun onResume() {
        super.onResume()
        setActionBar()
        // reset runs before initialize on every resume; if the shared connection has no value yet,
        // initialize is skipped and the view model is left just reset.
        viewModel.reset()
        connectionViewModel.connection.value?.let { viewModel.initialize(requireArguments(), it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed,
        // and each emitted state is routed through onStateChanged.
        viewModel.state.observe(viewLifecycleOwner) {
            onStateChanged(it)
        }
    }

    companion object {
        // Delay before navigating to the print screen once a stable weight is shown.
        private const val DELAY_TIME = 1000L
    }
}
