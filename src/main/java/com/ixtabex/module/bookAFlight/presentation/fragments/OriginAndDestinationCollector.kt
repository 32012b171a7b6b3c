package com.ixtabex.module.bookAFlight.presentation.fragments

import android.view.View
import androidx.core.content.ContextCompat
import com.ixtabex.mobile.R
import com.ixtabex.module.bookAFlight.presentation.states.OriginAndDestinationState
import kotlinx.coroutines.flow.FlowCollector

class OriginAndDestinationCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<OriginAndDestinationState> {

    /**
     * Visibility of every origin and destination view depends only on whether the code is null or
     * empty; the name never decides it.
     */
    override suspend fun emit(value: OriginAndDestinationState) {
        // With no origin code the select prompt shows and the code and name views are GONE; with a
        // code it is the reverse.
        fragment.binding.bookAFlightOriginSelect.visibility =
            if (value.originCode.isNullOrEmpty()) View.VISIBLE else
                View.GONE
        // Null code or name become empty text so stale text from an earlier state is cleared.
        fragment.binding.bookAFlightOriginCode.text =
            value.originCode ?: ""
        fragment.binding.bookAFlightOriginName.text =
            value.originName ?: ""
        fragment.binding.bookAFlightOriginCode.visibility =
            if (value.originCode.isNullOrEmpty()) View.GONE else
                View.VISIBLE
        fragment.binding.bookAFlightOriginName.visibility =
            if (value.originCode.isNullOrEmpty()) View.GONE else
                View.VISIBLE
        // The destination views follow the same rule as the origin views, keyed on
        // destinationCode.
        fragment.binding.bookAFlightDestinationSelect.visibility =
            if (value.destinationCode.isNullOrEmpty()) View.VISIBLE else
                View.GONE
        fragment.binding.bookAFlightDestinationCode.text =
            value.destinationCode ?: ""
        fragment.binding.bookAFlightDestinationName.text =
            value.destinationName ?: ""
        fragment.binding.bookAFlightDestinationCode.visibility =
            if (value.destinationCode.isNullOrEmpty()) View.GONE else
                View.VISIBLE
        fragment.binding.bookAFlightDestinationName.visibility =
            if (value.destinationCode.isNullOrEmpty()) View.GONE else
                View.VISIBLE
        // The switcher shows as disabled if either code is null or empty, and enabled only when
        // both are set.
        if (value.originCode.isNullOrEmpty()) {
            fragment.binding.bookAFlightDirectionSwitcher.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.book_a_flight_direction_switcher_disabled))
        } else if (value.destinationCode.isNullOrEmpty()) {
            fragment.binding.bookAFlightDirectionSwitcher.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.book_a_flight_direction_switcher_disabled))
        } else {
            fragment.binding.bookAFlightDirectionSwitcher.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.book_a_flight_direction_switcher_enabled))
        }
        // The destination error is reset once a destination code exists; an empty code leaves any
        // shown error alone.
        if (!value.destinationCode.isNullOrEmpty()) {
            fragment.resetDestinationError()
        }
    }
}
