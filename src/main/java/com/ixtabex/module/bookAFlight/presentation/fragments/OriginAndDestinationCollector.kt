/*
 * Renders each emitted OriginAndDestinationState into the fragment's binding. Origin and
 * destination follow the same rule: a null or empty code shows the select prompt and hides the
 * code and name views, and otherwise the prompt is hidden and the code and name are shown. The
 * same two codes then set the direction switcher icon and decide whether the destination error is
 * reset.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import android.view.View
import androidx.core.content.ContextCompat
import com.ixtabex.mobile.R
import com.ixtabex.module.bookAFlight.presentation.states.OriginAndDestinationState
import kotlinx.coroutines.flow.FlowCollector

class OriginAndDestinationCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<OriginAndDestinationState> {

    override suspend fun emit(value: OriginAndDestinationState) {
        // Visibility depends only on the code, so a state with a code but a null name still shows
        // the name view with empty text.
        fragment.binding.originSelectText.visibility =
            if (value.originCode.isNullOrEmpty()) View.VISIBLE else
                View.GONE
        // A null code or name is written as an empty string, so text left from an earlier state is
        // cleared.
        fragment.binding.originCodeText.text =
            value.originCode ?: ""
        fragment.binding.originNameText.text =
            value.originName ?: ""
        fragment.binding.originCodeText.visibility =
            if (value.originCode.isNullOrEmpty()) View.GONE else
                View.VISIBLE
        fragment.binding.originNameText.visibility =
            if (value.originCode.isNullOrEmpty()) View.GONE else
                View.VISIBLE
        fragment.binding.destinationSelectText.visibility =
            if (value.destinationCode.isNullOrEmpty()) View.VISIBLE else
                View.GONE
        fragment.binding.destinationCodeText.text =
            value.destinationCode ?: ""
        fragment.binding.destinationNameText.text =
            value.destinationName ?: ""
        fragment.binding.destinationCodeText.visibility =
            if (value.destinationCode.isNullOrEmpty()) View.GONE else
                View.VISIBLE
        fragment.binding.destinationNameText.visibility =
            if (value.destinationCode.isNullOrEmpty()) View.GONE else
                View.VISIBLE
        // The switcher is enabled only when both codes are non-empty. For example, an origin "ABC"
        // with a null destination takes the second branch and stays disabled.
        if (value.originCode.isNullOrEmpty()) {
            fragment.binding.directionSwitcher.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.book_a_flight_direction_switcher_disabled))
        } else if (value.destinationCode.isNullOrEmpty()) {
            fragment.binding.directionSwitcher.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.book_a_flight_direction_switcher_disabled))
        } else {
            fragment.binding.directionSwitcher.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.book_a_flight_direction_switcher_enabled))
        }
        // The destination error is reset once a destination code exists; an empty destination
        // leaves any error that is already shown in place.
        if (!value.destinationCode.isNullOrEmpty()) {
            fragment.resetDestinationError()
        }
    }
}
