/*
 * Shows a list of air journeys with one flight card per journey, between an optional header view
 * and an optional footer view. Each journey's view type is its segment count, so a card built for
 * a given number of segments is only reused for journeys with that same count. The header and
 * footer take negative types instead. When a card is created, its holder builds one segment view
 * per segment and places a stop-over line before each segment after the first. Binding then fills
 * those views by segment index, removing the header offset from each adapter position.
 */
package com.ixtabex.search.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.utils.FlightSegmentView
import com.ixtabex.core.view.custom.layout.HeaderFlightCard
import com.ixtabex.core.view.custom.layout.MultiStopFlightCardView
import com.ixtabex.core.view.custom.layout.ViewBindingLayout
import com.ixtabex.databinding.StandardFlightCardWrapperBinding
import com.ixtabex.mobile.R
import com.ixtabex.network.model.AirJourney

/**
 * Adapter that creates the [android.view.View]s for each [AirJourney] attached to the view holder.
 */
open class ReviewAdapter(
    /**
     * The View to display as the header
     */
    protected val headerView: View?,
    /**
     * The View to display as the footer
     */
    protected val footerView: View?,
    /**
     * The journeys to use when creating the view holder
     */
    airJourneys: List<AirJourney>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Journeys in display order; index i is shown at adapter position i + 1 when a header is
     * present, otherwise at position i.
     */
    protected val journeys: List<AirJourney>
    override fun getItemCount(): Int {
        // Adds one slot each for a header and a footer, e.g. 3 journeys with both views give 5
        // items.
        var dateValuesCount = 0
        if (headerView != null) ++dateValuesCount
        if (footerView != null) ++dateValuesCount
        return journeys.size + dateValuesCount // header, routes, footer
    }

    override fun getItemViewType(position: Int): Int {
        if (headerView != null && position == 0) return TYPE_HEADER
        if (footerView != null && position == itemCount - 1) return TYPE_FOOTER
        // Journey rows return their segment count as view type. For example, with a header,
        // position 2 maps to journeys[1], and if that journey has 3 segments the type is 3.
        return journeys[position - if (headerView != null) 1 else 0].getAirsegments().size
    }

    protected open fun createJourneyViewHolder(segments: Int, parent: ViewGroup): JourneyViewHolder {
        return JourneyViewHolder(segments, parent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The !! holds because these types are only returned while the matching view is
            // non-null.
            TYPE_HEADER -> PlaceholderViewHolder(headerView!!)
            TYPE_FOOTER -> PlaceholderViewHolder(footerView!!)
            else -> createJourneyViewHolder(viewType, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer views arrive already built, so there is nothing to bind.
        if (holder.getItemViewType() == TYPE_HEADER || holder.getItemViewType() == TYPE_FOOTER) return
        // Uses the holder's current adapter position and removes the header offset in the same way
        // getItemViewType does.
        val journey = journeys[holder.getAdapterPosition() - if (headerView != null) 1 else 0]
        // Relies on the holder having been created for this same segment count, which the view
        // type guarantees. Index 0 has no stop-over entry, so the safe call skips it.
        for (segment in 0 until journey.getAirsegments().size) {
            (holder as JourneyViewHolder).segmentViews.get(segment)
                .bindAirJourney(journey, segment, false)
            // the first segment has no stop-over line
            holder.stopOverTimeViews.get(segment)
                ?.setText(journey.getAirsegments().get(segment).getStopOverDuration())
        }
        (holder as JourneyViewHolder).headerCard.setAirJourney(journey)
    }

    /**
     * Wraps the header or footer view as given and carries no binding logic.
     */
    class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Initialises a [JourneyViewHolder]
     *
     * @param segments Number of segments in the journey
     * @param parent The [ViewGroup] that holds this view
     */
    open class JourneyViewHolder(
        segments: Int,
        open val parent: ViewGroup,
        val binding: StandardFlightCardWrapperBinding =
            StandardFlightCardWrapperBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false)
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Index n holds the view for segment n, which onBindViewHolder relies on when binding by
         * segment.
         */
        private val stopOverSegments: MutableList<FlightSegmentView> = ArrayList(segments)
        val segmentViews: List<FlightSegmentView>
            get() = stopOverSegments

        /**
         * Keyed by segment index from 1 upward; the first segment has no entry.
         */
        val stopOverTimeViews: SparseArray<TextView> = SparseArray()

        val headerCard: HeaderFlightCard
            get() = binding.standardFlightCardWrapperHeader

        init {
            var segment = 0
            // For 3 segments the flights group ends up with five children in order: segment 0,
            // stop-over 1, segment 1, stop-over 2, segment 2.
            while (segment < segments) {
                val flightSegmentView: ViewBindingLayout
                // every segment after the first is preceded by a stop-over line
                if (segment != 0) {
                    // Inflated against itemView only so it gets layout params; it is attached to
                    // the flights group below, not to itemView.
                    val stopOverLayout: View = LayoutInflater.from(binding.getRoot().getContext())
                        .inflate(R.layout.stop_over_line, itemView as ViewGroup, false)
                    stopOverTimeViews.put(
                        segment,
                        stopOverLayout.findViewById<View>(R.id.search_flight_stop_over_time) as TextView
                    )
                    binding.standardFlightCardWrapperFlightsGroup.addView(stopOverLayout)
                    // Spaces the stop-over line from the segment above it by the default margin.
                    val layoutParams = stopOverLayout.getLayoutParams() as LinearLayout.LayoutParams
                    layoutParams.topMargin = binding.getRoot().getContext().getResources()
                        .getDimensionPixelSize(R.dimen.default_margin)
                    stopOverLayout.setLayoutParams(layoutParams)
                    // Segments after the first use the multi-stop card view, while the first uses
                    // a plain ViewBindingLayout.
                    flightSegmentView = MultiStopFlightCardView(binding.getRoot().getContext())
                } else {
                    flightSegmentView = ViewBindingLayout(binding.getRoot().getContext())
                }
                stopOverSegments.add(flightSegmentView)
                binding.standardFlightCardWrapperFlightsGroup.addView(flightSegmentView)
                segment++
            }
        }
    }

    companion object {
        /**
         * Negative so they cannot clash with segment-count view types, which are zero or more.
         */
        const val TYPE_HEADER = -1
        const val TYPE_FOOTER = -2
    }

    init {
        journeys = airJourneys
    }
}
