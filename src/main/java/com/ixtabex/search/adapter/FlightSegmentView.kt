/*
 * Inflates one flight segment row and appends it to the given parent as soon as it is built. bind
 * then fills the codes, times, duration and carrier line from a SegmentInfo, plus the optional
 * day-difference and stopover labels. Visibility is set in both branches, so rebinding the same
 * view with another segment leaves no stale labels showing.
 */
package com.ixtabex.search.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtabex.core.model.SegmentInfo
import com.ixtabex.core.utils.normalizeAirline
import com.ixtabex.databinding.GoingFlightSegmentBinding
import com.ixtabex.mobile.R

class FlightSegmentView(context: Context?, parentView: ViewGroup) {

    /**
     * The row is inflated without a parent, so layout params on its XML root are not applied. The
     * init block then adds it to the parent.
     */
    var binding: GoingFlightSegmentBinding = GoingFlightSegmentBinding.inflate(LayoutInflater.from(context))

    init {
        parentView.addView(binding.root)
    }

    fun bind(segment: SegmentInfo) {
        binding.originCode.text = segment.fromCode
        binding.destinationCode.text = segment.toCode
        binding.leavingDateDiff.text = segment.departDateDiff
        binding.arrivingDateDiff.text = segment.arrivalDateDiff

        // Both day-difference labels are shown or hidden together. If only one is empty, both stay
        // visible and the empty one shows blank.
        if (TextUtils.isEmpty(segment.departDateDiff) && TextUtils.isEmpty(segment.arrivalDateDiff)) {
            binding.leavingDateDiff.visibility = View.GONE
            binding.arrivingDateDiff.visibility = View.GONE
        } else {
            binding.leavingDateDiff.visibility = View.VISIBLE
            binding.arrivingDateDiff.visibility = View.VISIBLE
        }

        binding.leavingTime.text = segment.departTime
        binding.arrivingTime.text = segment.arrivalTime

        val flightAirline = segment.flightAirline
        // Built as HTML: the normalized airline name, then the flight code and number in bold and
        // colored. getColor returns an int, so the color is inserted as that integer. Example:
        // code "AB" and number "123" render as a bold "AB123".
        binding.flightCarrier.text =
            Html.fromHtml(normalizeAirline(flightAirline) + " <b><font color = " +
                    binding.root.resources.getColor(R.color.palette_dark_storm, null) + ">" +
                    segment.flightCode + segment.flightNumber + "</font></b> ", Html.FROM_HTML_MODE_LEGACY)

        binding.flyingTime.text = segment.durationTime

        // The stopover line appears only when stopoverTime is non-empty.
        if (!TextUtils.isEmpty(segment.stopoverTime)) {
            binding.stopOverLine.stopOverText.text = segment.stopoverTime
            binding.stopOverLine.root.visibility = View.VISIBLE
        } else {
            binding.stopOverLine.root.visibility = View.GONE
        }
    }

}
