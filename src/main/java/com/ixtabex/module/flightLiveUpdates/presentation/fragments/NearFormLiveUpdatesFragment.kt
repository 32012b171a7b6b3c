/*
 * Hosts a web view that shows the live updates page for one flight. create packs the flight
 * number, date, PNR, name and route index into the arguments. onViewCreated hands them to the view
 * model, which builds the address and publishes it on a state flow. The fragment loads each
 * non-empty address it collects while the view is started.
 */
package com.ixtabex.module.flightLiveUpdates.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixtabex.databinding.NearformLiveUpdatesBinding
import com.ixtabex.module.flightLiveUpdates.presentation.viewmodels.NearFormLiveUpdatesViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * create writes the arguments under these keys and onViewCreated reads them back, so both sides
 * must use the same names.
 */
private const val ARG_FLIGHT_NUMBER = "flightNumber"
private const val ARG_DEPARTURE_DATE = "date"
private const val ARG_PNR = "pnr"
private const val ARG_NAME = "name"
private const val ARG_ROUTE_INDEX = "routeIndex"

/**
 * Shows the live updates page of one flight in a web view; the view model picks the PNR or the
 * flight number address from the arguments.
 */
@AndroidEntryPoint
class NearFormLiveUpdatesFragment : Hilt_NearFormLiveUpdatesFragment() {

    private val viewModel: NearFormLiveUpdatesViewModel by viewModels()

    private var _binding: NearformLiveUpdatesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /** No screen of its own is tracked. */
    override fun getScreenName(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NearformLiveUpdatesBinding.inflate(inflater, container, false)
        // A plain WebViewClient keeps followed links inside this web view instead of handing them
        // to a browser. JavaScript is turned on so the page can run.
        binding.nearformLiveUpdatesWebview.webViewClient = WebViewClient()
        binding.nearformLiveUpdatesWebview.settings.javaScriptEnabled = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing argument arrives as null. This lets the view model fall back from the PNR
        // address to the flight number one.
        viewModel.fetchUrl(
            pnr = args.getString(ARG_PNR),
            name = args.getString(ARG_NAME),
            routeIndex = args.getString(ARG_ROUTE_INDEX),
            flightNumber = args.getString(ARG_FLIGHT_NUMBER),
            departureDate = args.getString(ARG_DEPARTURE_DATE),
        )
        // Collection pauses when the view stops. Because a StateFlow replays its latest value, a
        // recreated view loads the address that was already built.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.flightLiveUpdateUrl.collect { url ->
                // The address is empty until the view model has built it.
                if (url.isNotEmpty()) {
                    binding.nearformLiveUpdatesWebview.loadUrl(url)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun create(
            flightNumber: String?,
            departureDate: String?,
            pnr: String?,
            name: String?,
            routeIndex: String?,
        ) = NearFormLiveUpdatesFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_FLIGHT_NUMBER, flightNumber)
                putString(ARG_DEPARTURE_DATE, departureDate)
                putString(ARG_PNR, pnr)
                putString(ARG_NAME, name)
                putString(ARG_ROUTE_INDEX, routeIndex)
            }
        }
    }
}
