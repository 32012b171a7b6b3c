/*
 * Draws one air journey as a stack of flight cards inside a wrapper with a header. bind clears the
 * flights group, then adds a card for the journey; when the journey has more than one segment it
 * also adds a stop-over line for segment 1 and a second card bound at index 1. The constructor
 * zeroes the vertical margins of the root's first child once.
 */
package com.ixtabex.trips.view.flightsdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixtabex.core.utils.FlightSegmentView
import com.ixtabex.core.view.custom.layout.MultiStopFlightCardView
import com.ixtabex.core.view.custom.layout.ViewBindingLayout
import com.ixtabex.databinding.StandardFlightCardWrapperBinding
import com.ixtabex.mobile.R
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment

class FlightViewHolder(var binding: StandardFlightCardWrapperBinding) :
    ItemViewHolder<FlightItem>(binding.root) {

    /**
     * Binds the card at index 0; isMultiStop selects the card class and is also passed on to
     * bindAirJourney.
     */
    private fun createFlightCard(journey: AirJourney, isMultiStop: Boolean): FlightSegmentView {
        val context = itemView.context
        return if (isMultiStop) {
            MultiStopFlightCardView(context)
        } else {
            ViewBindingLayout(context)
        }.apply {
            bindAirJourney(journey, 0, isMultiStop)
        }
    }

    private fun createStepOverView(airsegment: Airsegment): View {
        val context = itemView.context
        // Passing the parent gives the inflated view margin-capable layout params; it is not
        // attached here, because bind adds it.
        return LayoutInflater.from(context)
            .inflate(R.layout.stop_over_line, itemView as ViewGroup, false)
            .apply {
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    context.resources.getDimensionPixelSize(R.dimen.default_margin)
                // Reassigning through the setter makes the view apply the changed margin.
                layoutParams = layoutParams
                findViewById<TextView>(R.id.search_flight_stop_over_time).text =
                    airsegment.stopOverDuration
            }
    }

    private fun createStopOverFlightCard(journey: AirJourney): MultiStopFlightCardView {
        val context = itemView.context
        return MultiStopFlightCardView(context).apply {
            bindAirJourney(journey, 1, true)
        }
    }

    private fun nullifyVerticalPadding(group: ViewGroup) {
        val layoutParams = group.getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, 0)
        group.getChildAt(0).layoutParams = layoutParams
    }

    override fun bind(item: FlightItem) {
        val airJourney = item.airJourney
        // One segment gives one card; two segments give card 0, the stop-over line and card 1.
        // Only indices 0 and 1 are bound.
        val isMultiStop = airJourney.airsegments.size > 1
        // Recycled holders still hold the previous journey's views, which would otherwise pile up.
        binding.standardFlightCardWrapperFlightsGroup.removeAllViews()

        binding.standardFlightCardWrapperFlightsGroup.addView(
            createFlightCard(
                airJourney,
                isMultiStop
            )
        )

        if (isMultiStop) {
            binding.standardFlightCardWrapperFlightsGroup.addView(
                createStepOverView(
                    airJourney.airsegments[1]
                )
            )
            binding.standardFlightCardWrapperFlightsGroup.addView(createStopOverFlightCard(airJourney))
        }
        binding.standardFlightCardWrapperHeader.setAirJourney(airJourney)
    }

    init {
        nullifyVerticalPadding(binding.root as ViewGroup)
    }
}
