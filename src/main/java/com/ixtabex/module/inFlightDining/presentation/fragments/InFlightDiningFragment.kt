package com.ixtabex.module.inFlightDining.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.core.view.custom.pdfviewer.PdfManager
import com.ixtabex.databinding.InFlightDiningBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.inFlightDining.presentation.viewmodels.InFlightDiningViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * Shows the in-flight menu PDF, opened from the home screen; the view model names the file.
 */
class InFlightDiningFragment : BaseIxtaBexFragment() {

    private val viewModel: InFlightDiningViewModel by viewModels()

    private var _binding: InFlightDiningBinding? = null
    private val binding get() = _binding!!

    private var pdfManager: PdfManager? = null

    /**
     * Pages are rendered off the main thread; cancelled with the view.
     */
    private var renderScope: CoroutineScope? = null

    override fun getScreenName(): Int = R.string.Information_InFlightDining

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = InFlightDiningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.inFlightMenuPath.collect { menuPath ->
                // The path is empty until the view model has read it.
                if (menuPath.isNotEmpty() && pdfManager == null) {
                    val scope = CoroutineScope(Dispatchers.IO)
                    renderScope = scope
                    val manager = PdfManager(requireContext(), menuPath, viewLifecycleOwner.lifecycleScope, scope)
                    pdfManager = manager
                    binding.pdfViewer.setPdfManager(manager)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getActionBarController().setTitle(R.string.Information_InFlightDining)
    }

    override fun onDestroyView() {
        renderScope?.cancel()
        renderScope = null
        pdfManager?.close()
        pdfManager = null
        super.onDestroyView()
        _binding = null
    }
}
