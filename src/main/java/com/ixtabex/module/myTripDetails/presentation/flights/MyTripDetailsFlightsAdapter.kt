/*
 * Feeds a RecyclerView with flight-detail rows. Each FlightDetailItem variant maps to its own
 * layout resource, and that resource id is also the view type. getItemViewType picks the layout
 * id, onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts the
 * item back to the variant that holder expects, so the three when blocks must stay in step. The
 * two ClickableSpan listeners given to the adapter are passed to every button holder and are only
 * used for the links in the change-flight subtext.
 */
package com.ixtabex.module.myTripDetails.presentation.flights

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.utils.FlightSegmentView
import com.ixtabex.core.utils.appendColoredSpan
import com.ixtabex.core.utils.isNullOrBlank
import com.ixtabex.core.view.custom.layout.MultiStopFlightCardView
import com.ixtabex.core.view.custom.layout.ViewBindingLayout
import com.ixtabex.databinding.FlightDetailsElementButtonBinding
import com.ixtabex.databinding.FlightDetailsElementHeaderBinding
import com.ixtabex.databinding.MyTripDisruptionNoticeBinding
import com.ixtabex.databinding.StandardHomeFlightCardWrapperBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.myTripDetails.presentation.ButtonType
import com.ixtabex.module.myTripDetails.presentation.FlightDetailItem
import com.ixtabex.module.myTripDetails.presentation.HeaderType
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment

/**
 * The same two span instances are shared by every ButtonViewHolder this adapter creates, so they
 * end up attached to the text of more than one row.
 */
internal class MyTripDetailsFlightsAdapter(
    private val changeFeeListener: ClickableSpan,
    private val fullDetailsListener: ClickableSpan,
) : ListAdapter<FlightDetailItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FlightDetailItem>() {
    /**
     * Diffing rests entirely on the items' equals, so items must implement value equality for
     * unchanged rows to be kept.
     */
    override fun areContentsTheSame(oldItem: FlightDetailItem, newItem: FlightDetailItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Because identity is also full equality, an item whose content changes is seen by DiffUtil as
     * a removal plus an insertion, not as an in-place change.
     */
    override fun areItemsTheSame(oldItem: FlightDetailItem, newItem: FlightDetailItem): Boolean {
        return oldItem == newItem
    }

}) {

    // The when has no else branch, so it must cover every variant. Disruption is compared by
    // equality, as a single object, while the others are matched by type.
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is FlightDetailItem.Button -> R.layout.flight_details_element_button
            FlightDetailItem.Disruption -> R.layout.my_trip_disruption_notice
            is FlightDetailItem.Flight -> R.layout.standard_home_flight_card_wrapper
            is FlightDetailItem.Header -> R.layout.flight_details_element_header
        }
    }

    // Each cast is only valid because onCreateViewHolder built the holder from the view type that
    // getItemViewType chose for this same position.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FlightViewHolder -> {
                holder.bind(getItem(position) as FlightDetailItem.Flight)
            }
            is ButtonViewHolder -> holder.bind(getItem(position) as FlightDetailItem.Button)
            is HeaderViewHolder -> holder.bind(getItem(position) as FlightDetailItem.Header)
            is DisruptionViewHolder -> holder.bind()
            else -> {
                // Only reached if onCreateViewHolder returned a holder class that is not listed
                // here.
                throw IllegalStateException("incorrect view holder type: $holder")
            }
        }
    }

    // Every branch inflates with attachToRoot false, because RecyclerView attaches the item view
    // itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.flight_details_element_button -> {
                ButtonViewHolder(
                    FlightDetailsElementButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    changeFeeListener,
                    fullDetailsListener,
                )
            }
            R.layout.flight_details_element_header -> {
                HeaderViewHolder(
                    FlightDetailsElementHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            R.layout.my_trip_disruption_notice -> {
                DisruptionViewHolder(
                    MyTripDisruptionNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            R.layout.standard_home_flight_card_wrapper -> {
                FlightViewHolder(
                    StandardHomeFlightCardWrapperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                // Thrown for any view type that getItemViewType did not produce.
                throw IllegalStateException("incorrect view type: $viewType")
            }
        }
    }

    // Shows one fixed label per HeaderType. The when has no else branch, so a new header type
    // needs a string added here.
    class HeaderViewHolder(val binding: FlightDetailsElementHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(flightDetailItem: FlightDetailItem.Header) {
            binding.flightDetailsElementText.setText(when (flightDetailItem.headerType) {
                HeaderType.Manage -> R.string.my_trips_header_manage
                HeaderType.ChooseSeats -> R.string.my_trips_header_manage_sets
                HeaderType.ChooseBags -> R.string.my_trips_header_manage_bags
                HeaderType.ChooseSeatsAndBags -> R.string.my_trips_header_manage_seats_and_bags
                HeaderType.Itinerary -> R.string.my_trips_header_itinerary
            })
        }
    }

    class ButtonViewHolder(
        private val binding: FlightDetailsElementButtonBinding,
        private val changeFlightFeeListener: ClickableSpan,
        private val changeFlightFullDetailsListener: ClickableSpan,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Cached at construction and used for the string array, the fee pattern and the link
         * colour in the subtext.
         */
        private val context: Context = itemView.context
        /**
         * Holds the most recently bound item, so the click listeners invoke the current row's
         * action after recycling. Before the first bind it is null and clicks do nothing.
         */
        private var data: FlightDetailItem.Button? = null

        init {
            // Set once per holder rather than in bind, which works only because the listener reads
            // data at click time.
            itemView.setOnClickListener {
                data?.action?.invoke()
            }
        }

        /**
         * ChangeFlightWithInfo and ChangeFlight share the same icon, label and view id; they
         * differ only in the subtext that handleSubtextInfo adds.
         */
        private fun getButtonData(buttonType: ButtonType): ButtonInfo {
            return when (buttonType) {
                ButtonType.Receipt -> ButtonInfo(
                    R.drawable.ic_rebranding_fare_summary,
                    R.string.my_trip_details_fare_summary,
                    R.id.flight_details_button_fare_receipt
                )
                ButtonType.ChangeFlightWithInfo, ButtonType.ChangeFlight -> ButtonInfo(
                    R.drawable.ic_rebranding_calendar,
                    R.string.my_trip_details_change_flight,
                    R.id.flight_details_button_change_flight
                )
                ButtonType.AddSeats -> ButtonInfo(
                    R.drawable.ic_seat,
                    R.string.my_trip_details_choose_seats,
                    R.id.flight_details_button_choose_seats
                )
                ButtonType.AddBags -> ButtonInfo(
                    R.drawable.ic_bag_1,
                    R.string.my_trip_details_choose_bags,
                    R.id.flight_details_button_choose_bags
                )
                ButtonType.CancelBooking -> ButtonInfo(
                    R.drawable.ic_rebranding_plane_none_teal,
                    R.string.my_trip_details_cancel_booking,
                    R.id.flight_details_button_cancel_booking
                )
                ButtonType.ChangeName -> ButtonInfo(
                    R.drawable.ic_rebranding_passengers,
                    R.string.my_trip_details_change_name,
                    R.id.flight_details_button_change_name
                )
            }
        }

        /**
         * The else branch must hide both views, because a holder that last showed a
         * ChangeFlightWithInfo row can be recycled for another button type.
         */
        private fun handleSubtextInfo(button: FlightDetailItem.Button) {
            binding.apply {
                if (button.buttonType == ButtonType.ChangeFlightWithInfo) {
                    flightDetailsElementDivider.visibility = View.VISIBLE
                    flightDetailsElementButtonSubtext.visibility = View.VISIBLE

                    // Without LinkMovementMethod, the ClickableSpans in the subtext would not
                    // receive taps.
                    flightDetailsElementButtonSubtext.movementMethod = LinkMovementMethod.getInstance()
                    // Assigned on every bind, which replaces the previous listener rather than
                    // adding a second one.
                    flightDetailsElementButtonSubtext.setOnClickListener {
                        // Only react when the click did not land on one of the link spans
                        if ((it as TextView).selectionStart == -1 && it.selectionEnd == -1) {
                            data?.action?.invoke()
                        }
                    }
                    flightDetailsElementButtonSubtext.text = prepareChangeFlightSubtext(button)
                } else {
                    flightDetailsElementDivider.visibility = View.GONE
                    flightDetailsElementButtonSubtext.visibility = View.GONE
                }
            }
        }

        /**
         * Expects the string array to hold at least three entries: plain lead text, the fee link
         * text, a format string with one slot for the fee, and the full-details link text taken as
         * the last entry. With exactly three entries, template[2] is used both as the format and
         * as the link text.
         */
        private fun prepareChangeFlightSubtext(flightDetailItem: FlightDetailItem.Button): CharSequence {
            val template = context.resources.getStringArray(R.array.my_trip_change_flight_subtext)

            val sb = SpannableStringBuilder(template[0])
            appendColoredSpan(
                sb,
                text = template[1],
                what = changeFlightFeeListener,
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                color = ContextCompat.getColor(context, R.color.palette_teal)
            )

            // A null or blank fee gives an empty string, so the format slot disappears and the
            // sentence reads without a price. Otherwise the fee goes through the pattern resource,
            // for example "45" becomes whatever that pattern makes of it.
            val formattedFee = if (flightDetailItem.changeFee.isNullOrBlank()) {
                ""
            } else {
                context.resources.getString(
                    R.string.my_trip_details_change_fee_from_pattern,
                    flightDetailItem.changeFee
                )
            }
            // String.format uses the default locale, and template[2] must not contain more
            // placeholders than the single argument given.
            sb.append(String.format(template[2], formattedFee))
            appendColoredSpan(
                sb,
                text = template.last(),
                what = changeFlightFullDetailsListener,
                flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                color = ContextCompat.getColor(context, R.color.palette_teal)
            )

            return sb
        }

        /**
         * data is set first so that any click after this point runs the new item's action.
         * itemView.id is then changed to a per-button id.
         */
        fun bind(flightDetailItem: FlightDetailItem.Button) {
            data = flightDetailItem
            val buttonData = getButtonData(flightDetailItem.buttonType)

            itemView.id = buttonData.id
            binding.flightDetailsElementButtonLabel.setText(buttonData.text)
            // compoundDrawables is ordered left, top, right, bottom. Only the first slot is
            // replaced, and the set is passed back as start, top, end, bottom, so the icon lands
            // at the start and the other three drawables are kept.
            val drawable = binding.flightDetailsElementButtonLabel.compoundDrawables
            drawable[0] = ContextCompat.getDrawable(binding.flightDetailsElementButtonLabel.context, buttonData.icon)
            TextViewCompat.setCompoundDrawablesRelative(
                binding.flightDetailsElementButtonLabel,
                drawable[0],
                drawable[1],
                drawable[2],
                drawable.last(),
            )

            handleSubtextInfo(flightDetailItem)
        }

        /**
         * Groups the icon, label and view id chosen for one ButtonType.
         */
        data class ButtonInfo(
            @DrawableRes val icon: Int,
            @StringRes val text: Int,
            @IdRes val id: Int,
        )
    }

    // Builds the flight cards by hand on each bind, rather than through a fixed layout.
    class FlightViewHolder(val binding: StandardHomeFlightCardWrapperBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Done once per holder. It zeroes the top and bottom margins of the root's first child
            // and expects that child to exist with MarginLayoutParams.
            binding.rootView.nullifyVerticalPadding()
        }

        /**
         * A stop-over journey gets a MultiStopFlightCardView, and any other journey gets a
         * ViewBindingLayout. Both are bound with 0 as the second argument, while the second card
         * uses 1.
         */
        private fun createFlightCard(airJourney: AirJourney, isStopOverFlight: Boolean): FlightSegmentView {
            val view = if (isStopOverFlight) MultiStopFlightCardView(itemView.context) else ViewBindingLayout(itemView.context)
            view.bindAirJourney(airJourney, 0, isStopOverFlight)
            return view
        }

        /**
         * Inflated with itemView as parent only so the layout params are MarginLayoutParams, which
         * the top-margin change needs. This assumes itemView is a ViewGroup. The label shows the
         * second segment's stopOverDuration.
         */
        private fun createStepOverView(secondSegment: Airsegment): View {
            val context = itemView.context
            val stopOverView = LayoutInflater.from(context)
                .inflate(R.layout.stop_over_line, itemView as ViewGroup, false)
            (stopOverView.layoutParams as MarginLayoutParams).let {
                it.topMargin = context.resources.getDimensionPixelSize(R.dimen.default_margin)
                stopOverView.layoutParams = it
            }
            stopOverView.findViewById<TextView>(R.id.search_flight_stop_over_time).text = secondSegment.stopOverDuration
            return stopOverView
        }

        /**
         * Always a multi-stop card, bound with 1 and true, and added only after the stop-over
         * line.
         */
        private fun createStopOverFlightCard(airJourney: AirJourney): MultiStopFlightCardView {
            val view = MultiStopFlightCardView(itemView.context)
            view.bindAirJourney(airJourney, 1, true)
            return view
        }

        private fun ViewGroup.nullifyVerticalPadding() {
            val view = getChildAt(0)
            (view.layoutParams as MarginLayoutParams).let {
                it.setMargins(it.leftMargin, 0, it.rightMargin, 0)
                view.layoutParams = it
            }
        }

        /**
         * The card group is cleared first so that views from a recycled row do not pile up. For
         * example, two segments give three children (first card, stop-over line, second card),
         * while one segment gives a single card. Segments after index 1 get no view of their own
         * here.
         */
        fun bind(flightDetailItem: FlightDetailItem.Flight) {
            val airJourney = flightDetailItem.airJourney
            val isStopOverFlight = airJourney.airsegments.size > 1
            binding.standardFlightCardWrapperFlightsGroup.removeAllViews()
            binding.standardFlightCardWrapperFlightsGroup.addView(createFlightCard(airJourney, isStopOverFlight))

            if (isStopOverFlight) {
                binding.standardFlightCardWrapperFlightsGroup.addView(createStepOverView(airJourney.airsegments[1]))
                binding.standardFlightCardWrapperFlightsGroup.addView(createStopOverFlightCard(airJourney))
            }

            // The header is set from the same journey after the cards are rebuilt.
            binding.standardFlightCardWrapperHeader.setAirJourney(airJourney)
        }
    }

    // Has no data to bind; the notice's content comes entirely from its layout.
    class DisruptionViewHolder(val binding: MyTripDisruptionNoticeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {

        }
    }
}
