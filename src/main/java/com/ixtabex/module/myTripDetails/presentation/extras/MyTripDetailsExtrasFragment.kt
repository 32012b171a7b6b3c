package com.ixtabex.module.myTripDetails.presentation.extras

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.databinding.MyTripDetailsExtraRefactoredBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.common.repeatObserving
import com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel

/**
 * Extras tab of the trip details: the travel extras of the booking; tapping one opens it through
 * the shared view model, whose actions the flights tab handles.
 */
class MyTripDetailsExtrasFragment : BaseIxtaBexFragment(R.layout.my_trip_details_extra_refactored) {

    /**
     * Scoped to the parent fragment, so the tabs share one view model.
     */
    private val viewModel: MyTripDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val adapter = MyTripDetailsExtrasAdapter { travelExtra ->
        viewModel.travelExtrasSelected(travelExtra)
    }

    /**
     * The tab reports no screen name of its own; the parent fragment tracks the tabs.
     */
    override fun getScreenName(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MyTripDetailsExtraRefactoredBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        repeatObserving(lifecycleState = Lifecycle.State.STARTED) {
            viewModel.travelExtrasState.collect { state -> adapter.submitList(state.items) }
        }
    }
}
