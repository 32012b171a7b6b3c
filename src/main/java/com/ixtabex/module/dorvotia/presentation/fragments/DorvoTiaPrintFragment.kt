package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.ixtabex.databinding.DorvotiaPrintFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.dorvotia.presentation.DorvoTiaActivity
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaConnectViewModel
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaPrintViewModel
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaPrintViewModel.DorvotiaPrintState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Issues the bag tag for the weighed bag and prints it on the kiosk connected earlier in the
 * graph.
 */
@AndroidEntryPoint
class DorvoTiaPrintFragment : Hilt_DorvoTiaPrintFragment() {

    private val viewModel: DorvoTiaPrintViewModel by viewModels()

    /**
     * Shares the kiosk connection opened on the connect screen.
     */
    private val connectionViewModel: DorvoTiaConnectViewModel by navGraphViewModels(R.id.dorvotia_nav) {
        defaultViewModelProviderFactory
    }

    private var _binding: DorvotiaPrintFragmentBinding? = null
    private val binding get() = _binding!!

    override fun getScreenName() = R.string.DORVOTIA_Print

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DorvotiaPrintFragmentBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(viewModel)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? DorvoTiaActivity)?.updateScreenTitle(R.string.dorvotia_print_screen_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.bagTagInfo.observe(viewLifecycleOwner) { info ->
            // The tag is printed as soon as it is issued; without a connection it cannot be.
            val connection = connectionViewModel.connection.value
            if (connection != null) {
                viewModel.onPrintBagTag(connection, info)
            } else {
                onStateChanged(DorvotiaPrintState.PrintError)
            }
        }
        viewModel.dorvoTiaErrorMessage.observe(viewLifecycleOwner) {
            (activity as? DorvoTiaActivity)?.showErrorSnackBar(it)
        }
        binding.continueButton.setOnClickListener {
            // Retries the whole step: the tag is issued again and then printed.
            viewModel.reset()
            viewModel.initialize(requireArguments())
        }

        viewModel.initialize(requireArguments())
    }

    private fun onStateChanged(state: DorvotiaPrintState) {
        val inProgress = state == DorvotiaPrintState.Loading || state == DorvotiaPrintState.Printing
        val failed = state == DorvotiaPrintState.ErrorOnIssuingBagTag || state == DorvotiaPrintState.PrintError
        binding.loadingProgress.visibility = if (inProgress) View.VISIBLE else View.GONE
        binding.errorIcon.visibility = if (failed) View.VISIBLE else View.GONE
        binding.printedIcon.visibility = if (state == DorvotiaPrintState.PrintCompleted) View.VISIBLE else View.GONE
        binding.continueButton.visibility = if (failed) View.VISIBLE else View.GONE
        when (state) {
            DorvotiaPrintState.Loading, DorvotiaPrintState.Printing, DorvotiaPrintState.Idle ->
                binding.titleText.setText(R.string.dorvotia_print_title_printing)
            DorvotiaPrintState.ErrorOnIssuingBagTag, DorvotiaPrintState.PrintError -> {
                binding.titleText.setText(R.string.dorvotia_print_title_error)
                binding.titleText.setTextAppearance(R.style.DorvoTia_Title_Error)
            }
            DorvotiaPrintState.PrintCompleted -> {
                binding.titleText.setText(R.string.dorvotia_print_title_printed)
                viewModel.bagTagInfo.value?.let { info ->
                    findNavController().navigate(
                        DorvoTiaPrintFragmentDirections.actionDorvotiaPrintToDorvotiaFinish(
                            info.bagTagType + info.bagTagIssuerCode + info.bagTagSerialNumber
                        )
                    )
                }
            }
        }
    }
}
