package com.ixtabex.module.dorvotia.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtabex.databinding.DorvoTiaSelectFragmentBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.dorvotia.presentation.DorvoTiaActivity
import com.ixtabex.module.dorvotia.presentation.adapters.DorvoTiaBagsAdapter
import com.ixtabex.module.dorvotia.presentation.states.DataState
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaSelectViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * First step at the kiosk: shows the trip of the closest boarding pass and the bags it allows, and
 * goes on to connect once a bag is picked.
 */
@AndroidEntryPoint
class DorvoTiaSelectFragment : Hilt_DorvoTiaSelectFragment() {

    private val viewModel: DorvoTiaSelectViewModel by viewModels()

    private var _binding: DorvoTiaSelectFragmentBinding? = null
    private val binding get() = _binding!!

    private val bagsAdapter = DorvoTiaBagsAdapter(emptyList()) { bag ->
        viewModel.onSelectDorvoTiaBag(bag)
    }

    override fun getScreenName() = R.string.DORVOTIA_Select

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DorvoTiaSelectFragmentBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(viewModel)
        }
        binding.bagList.layoutManager = LinearLayoutManager(requireContext())
        binding.bagList.adapter = bagsAdapter
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? DorvoTiaActivity)?.updateScreenTitle(R.string.dorvotia_select_screen_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.dataState.observe(viewLifecycleOwner) { state ->
            // Bags and trip are shown only once both are loaded; a failed load shows the no-bags
            // label.
            val loaded = state == DataState.SUCCESS
            binding.layoutTripDetails.visibility = if (loaded) View.VISIBLE else View.GONE
            binding.bagList.visibility = if (loaded) View.VISIBLE else View.GONE
            binding.labelBags.visibility = if (loaded) View.VISIBLE else View.GONE
            binding.labelNoBags.visibility = if (state == DataState.ERROR) View.VISIBLE else View.GONE
        }
        viewModel.tripInfo.observe(viewLifecycleOwner) { trip ->
            binding.layoutTripFlightWay.text = getString(
                R.string.dorvotia_select_flight_way_formatting, trip.originName, trip.destinationName
            )
            binding.layoutTripPnr.text = trip.bookingReference
        }
        viewModel.dorvoTiaAvailableBags.observe(viewLifecycleOwner) { bags ->
            bagsAdapter.updateDorvoTiaBagList(bags)
            binding.labelNoBags.visibility = if (bags.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.proceedToConnect.observe(viewLifecycleOwner) { bag ->
            // The view model clears the selection right after posting it, so a null is no
            // navigation.
            bag?.let {
                findNavController().navigate(
                    DorvoTiaSelectFragmentDirections.actionDorvotiaSelectToDorvotiaConnect(
                        viewModel.args.kioskid, it
                    )
                )
            }
        }
        viewModel.dorvoTiaErrorMessage.observe(viewLifecycleOwner) {
            (activity as? DorvoTiaActivity)?.showErrorSnackBar(it)
        }

        viewModel.retrieveDorvoTiaData()
    }
}
