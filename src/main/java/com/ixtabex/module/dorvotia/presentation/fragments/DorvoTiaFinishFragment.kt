package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.ixtabex.databinding.DorvotiaFinishFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.common.extensions.collectOnLifecycleState
import com.ixtabex.module.dorvotia.presentation.DorvoTiaActivity
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaFinishViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Last screen of the kiosk flow: the tag is printed; the passenger either starts with the next
 * bag or leaves.
 */
@AndroidEntryPoint
class DorvoTiaFinishFragment : Hilt_DorvoTiaFinishFragment() {

    private val viewModel: DorvoTiaFinishViewModel by viewModels()

    private var _binding: DorvotiaFinishFragmentBinding? = null
    private val binding get() = _binding!!

    override fun getScreenName() = R.string.DORVOTIA_Finish

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DorvotiaFinishFragmentBinding.inflate(inflater, container, false).also {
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
        (activity as? DorvoTiaActivity)?.updateScreenTitle(R.string.dorvotia_finish_screen_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dorvotiaFinishLoadingProgress.visibility = View.GONE

        binding.dorvotiaFinishButtonClose.setOnClickListener { activity?.finish() }
        binding.dorvotiaFinishFragmentNextBag.setOnClickListener {
            // The next bag starts again from the bag selection.
            findNavController().popBackStack(R.id.destination_dorvotia_select, false)
        }
        collectOnLifecycleState(Lifecycle.State.STARTED, viewModel.finished) { finished ->
            if (finished) activity?.finish()
        }
    }
}
