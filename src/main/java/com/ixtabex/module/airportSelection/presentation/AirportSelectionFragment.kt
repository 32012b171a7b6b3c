package com.ixtabex.module.airportSelection.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtabex.core.controller.ActionBarController
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.databinding.FragmentAirportBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.airportSelection.domain.AirportWithCountry.AirportWithCountryData
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists airports to pick an origin or a destination from; the choice goes back to the opening
 * screen as a "search_request_key" fragment result and the screen closes.
 */
@AndroidEntryPoint
class AirportSelectionFragment : Hilt_AirportSelectionFragment() {

    private val viewModel: AirportSelectionViewModel by viewModels()

    private var _binding: FragmentAirportBinding? = null
    private val binding get() = _binding!!

    private val airportsAdapter = AirportsAdapter { onAirportClicked(it) }

    override fun getScreenName(): Int = if (viewModel.isDestinationAirport) {
        R.string.BKNG_SelectDestinationAirport
    } else {
        R.string.BKNG_SelectOriginAirport
    }

    override fun getActionBarController(): ActionBarController {
        if (actionBarController == null) {
            actionBarController = AirportSelectionActionBarController(
                requireActivity() as BaseIxtaBexActivity, this
            ) { viewModel.onSearchTextChanged(it) }
        }
        return actionBarController
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        _binding = FragmentAirportBinding.inflate(inflater, container, false)
        binding.listAirports.layoutManager = LinearLayoutManager(requireContext())
        binding.listAirports.adapter = airportsAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.airports.collect { airportsAdapter.submitList(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        getActionBarController().setTitle(
            getString(
                if (viewModel.isDestinationAirport) R.string.title_activity_search_destination_airports
                else R.string.title_activity_search_departure_airports
            )
        )
        // Resize lets the list stay above the keyboard while the search field is open.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onPause() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onAirportClicked(airport: AirportWithCountryData) {
        val result = Bundle()
        result.putBoolean("destinationAirport", viewModel.isDestinationAirport)
        result.putString(
            "extraSearchAirportName",
            getString(R.string.search_flight_direction_pattern, airport.airportMeaning, airport.airportCode)
        )
        result.putString("extraSearchAirportMeaning", airport.airportMeaning)
        result.putString("extraSearchAirportCode", airport.airportCode)
        setFragmentResult("search_request_key", result)
        onBackPressed()
    }
}
