/*
 * Shows a HeaderItem's textRes string in the header row's text view and sets no listeners.
 */
package com.ixtabex.trips.view.flightsdetails

import com.ixtabex.databinding.FlightDetailsElementHeaderBinding

class TextViewHolder(val binding: FlightDetailsElementHeaderBinding) :
    ItemViewHolder<HeaderItem>(binding.root) {

    override fun bind(item: HeaderItem) {
        binding.flightDetailsElementText.setText(item.textRes)
    }
}
