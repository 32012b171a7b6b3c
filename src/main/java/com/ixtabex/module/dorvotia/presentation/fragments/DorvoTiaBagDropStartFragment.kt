package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.ixtabex.databinding.DorvotiaBagDropStartFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.common.extensions.collectOnLifecycleState
import com.ixtabex.module.dorvotia.presentation.DorvoTiaActivity
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropStartViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * First step at the bag drop belt: the passenger confirms and goes on to scan the bag tag.
 */
@AndroidEntryPoint
class DorvoTiaBagDropStartFragment : Hilt_DorvoTiaBagDropStartFragment() {

    private val viewModel: DorvoTiaBagDropStartViewModel by viewModels()

    private var _binding: DorvotiaBagDropStartFragmentBinding? = null
    private val binding get() = _binding!!

    override fun getScreenName() = R.string.DORVOTIA_Bag_Drop_Start

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DorvotiaBagDropStartFragmentBinding.inflateInRoot(inflater, container, false).also {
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
        (activity as? DorvoTiaActivity)?.updateScreenTitle(R.string.dorvotia_bag_drop_start_screen_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingProgress.visibility = View.GONE

        collectOnLifecycleState(Lifecycle.State.STARTED, viewModel.proceedToScan) { proceed ->
            // The view model resets the signal with false right after true.
            if (proceed) {
                findNavController().navigate(
                    DorvoTiaBagDropStartFragmentDirections.actionDorvotiaBagDropStartToDorvotiaBagDropScan(
                        viewModel.args.beltid
                    )
                )
            }
        }
    }
}
