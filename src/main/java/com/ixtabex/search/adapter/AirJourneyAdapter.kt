/*
 * Adapter for flight search results that extends ReviewAdapter and adds a price footer to each
 * journey card. onBindViewHolder skips header and footer rows, then maps the adapter position to a
 * journey index. The nested holder fills the segment views, the stopover labels and the header
 * card. It also fills a footer that it inflates once into the card's footer container. The footer
 * shows the price with its last two characters at half size. It adds a seats-left notice for one
 * to five seats and a struck-through full price for discounted fares.
 */
package com.ixtabex.search.adapter

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.getFarePrice
import com.ixtabex.core.view.custom.layout.MultiStopFlightCardView
import com.ixtabex.databinding.FlightPriceFooterBinding
import com.ixtabex.mobile.R
import com.ixtabex.network.model.AirJourney

class AirJourneyAdapter(
    private val currency: String,
    headerView: View?,
    footerView: View?,
    airJourneys: List<AirJourney>,
) : ReviewAdapter(headerView, footerView, airJourneys) {

    override fun createJourneyViewHolder(viewType: Int, parent: ViewGroup): JourneyViewHolder {
        return JourneyViewHolder(viewType, parent)
    }

    /**
     * Example: with a header view, adapter position 3 binds journeys[2]. Without one, it binds
     * journeys[3].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // -1 and -2 are the header and footer view types
        if (holder.itemViewType != TYPE_HEADER && holder.itemViewType != TYPE_FOOTER) {
            (holder as JourneyViewHolder).bind(
                journeys[holder.getAdapterPosition() - if (headerView != null) 1 else 0],
                currency
            )
        }
    }

    class JourneyViewHolder(viewType: Int, parent: ViewGroup) :
        ReviewAdapter.JourneyViewHolder(viewType, parent) {

        override val parent: ViewGroup = parent
        /**
         * The footer is inflated with attachToRoot true, so it joins footerContainer when the
         * holder is built and is reused on every bind.
         */
        private val footerBinding: FlightPriceFooterBinding =
            FlightPriceFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                binding.footerContainer,
                true
            )

        fun bind(airJourney: AirJourney, currency: String) {
            // If any segment view is a MultiStopFlightCardView, every segment in this card is
            // bound with flight numbers.
            val useFlightNumbers =
                segmentViews.firstOrNull { it is MultiStopFlightCardView } != null
            // Both view lists are indexed by segment count, so each must have at least as many
            // entries as the journey has segments. Null stopover views are skipped.
            for (i in 0 until airJourney.airsegments.size) {
                segmentViews[i].bindAirJourney(airJourney, i, useFlightNumbers)
                stopOverTimeViews[i]?.run {
                    text = airJourney.airsegments[i].stopOverDuration
                }
            }
            headerCard.setAirJourney(airJourney)
            footerBinding.flightPriceFooterPrice.text =
                formatPrice(currency, airJourney.getFarePrice())

            // Example: 3 seats shows the plural string for 3, while 0 or 6 seats hides the notice.
            // The else branch matters because recycled holders keep their old visibility.
            if (airJourney.seatsAvailable <= 5 && airJourney.seatsAvailable > 0) {
                footerBinding.seatsAvailable.visibility = View.VISIBLE
                footerBinding.seatsAvailable.text = itemView.resources.getQuantityString(
                    R.plurals.flight_summary_seats_number,
                    airJourney.seatsAvailable,
                    airJourney.seatsAvailable
                )
            } else {
                footerBinding.seatsAvailable.visibility = View.GONE
            }

            if (airJourney.isHasDiscount && airJourney.fareFullPrice != null) {
                footerBinding.flightPriceFooterFullPrice.visibility = View.VISIBLE
                footerBinding.flightPriceFooterFullPrice.text = footerBinding.flightPriceFooterFullPrice.resources
                    .getString(
                        R.string.discount_currency_value_pattern, currency,
                        airJourney.fareFullPrice
                    )
                // The strike-through flag is OR'd in, which keeps any other paint flags already
                // set.
                footerBinding.flightPriceFooterFullPrice.paintFlags =
                    footerBinding.flightPriceFooterFullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                footerBinding.flightPriceFooterFullPrice.visibility = View.GONE
            }
        }

        /**
         * Appends the formatted price to the currency and shrinks the last two characters.
         * Example: if the result is "€12.50", the "50" is drawn at half size. The combined string
         * needs at least two characters for the span range to be valid.
         */
        private fun formatPrice(currency: String, price: Float): Spannable {
            val builder = currency + PriceUtils.formatFloatTwoDecimals(price)
            val string: Spannable = SpannableString(builder)
            string.setSpan(RelativeSizeSpan(0.5f), string.length - 2, string.length, 0)
            return string
        }
    }
}
