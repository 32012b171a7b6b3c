package com.ixtabex.module.myTripDetails.presentation.passengers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.databinding.MyTripDetailsPassengerBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.common.repeatObserving
import com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel

/**
 * Passengers tab of the trip details: every passenger of the booking and the trip contact.
 */
class MyTripDetailsPassengersFragment : BaseIxtaBexFragment(R.layout.my_trip_details_passenger_refactored) {

    /**
     * Scoped to the parent fragment, so the tabs share one view model.
     */
    private val viewModel: MyTripDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val adapter = MyTripDetailsPassengersAdapter()

    /**
     * The tab reports no screen name of its own; the parent fragment tracks the tabs.
     */
    override fun getScreenName(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.from(requireContext()).trackClickEvent(ClickEvent.PASS_ESSENTIALS_PANEL_TAB)
        val binding = MyTripDetailsPassengerBinding.bind(view)
        binding.summaryList.layoutManager = LinearLayoutManager(requireContext())
        binding.summaryList.adapter = adapter

        repeatObserving(lifecycleState = Lifecycle.State.STARTED) {
            viewModel.passengersScreenState.collect { state -> adapter.submitItems(state.items) }
        }
    }
}
