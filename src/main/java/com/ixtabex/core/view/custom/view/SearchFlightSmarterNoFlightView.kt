/*
 * Shows a no-flights message for one leg of a search, with up to three clickable alternative dates
 * or a search-again button. Each bind call first hides all slots and the button, then picks the
 * outbound or inbound LegMessage and derives the title text. It then either shows the server-error
 * text with the button, or fills date slots from the nearby items that FlexDayItemsUtils returns.
 * The button appears only when no slot was filled. Taps go to the Listener stored by bind, so bind
 * must run before any click handler exists.
 */
package com.ixtabex.core.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ixtabex.core.model.FlexDayItem
import com.ixtabex.core.utils.FlexDayItemsUtils
import com.ixtabex.mobile.R
import com.ixtabex.shopping.model.fixed.LegMessage
import com.ixtabex.core.utils.PriceUtils

class SearchFlightSmarterNoFlightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var actionButton: Button
    private lateinit var flexDayItemOneContainer: LinearLayout
    private lateinit var flexDayItemOneDate: TextView
    private lateinit var flexDayItemOnePrice: TextView
    private lateinit var flexDayItemTwoContainer: LinearLayout
    private lateinit var flexDayItemTwoDate: TextView
    private lateinit var flexDayItemTwoPrice: TextView
    private lateinit var flexDayItemThreeContainer: LinearLayout
    private lateinit var flexDayItemThreeDate: TextView
    private lateinit var flexDayItemThreePrice: TextView

    /**
     * Set only in bind; every click handler in this view reads it at tap time, so it always
     * reaches the listener from the latest bind.
     */
    private lateinit var listener: Listener

    init {
        inflateViews(context)
    }

    interface Listener {
        fun onSearchAgain()
        fun onFlexDayItemSelection(
            flexDayItem: FlexDayItem
        )
    }

    /**
     * A null message counts as "not a no-flight case" and leaves the title and subtitle unchanged.
     */
    private fun isInboundNoFlight(
        inboundLegMessage: LegMessage?
    ): Boolean {
        return if (inboundLegMessage != null)
            showLegMessage(inboundLegMessage)
        else false
    }

    private fun isOutboundNoFlight(
        outboundLegMessage: LegMessage?
    ): Boolean {
        return if (outboundLegMessage != null)
            showLegMessage(outboundLegMessage)
        else false
    }

    /**
     * Fills the three slots in list order from qualifying items and returns true when at least one
     * slot was shown; a null or empty list returns false without touching the slots.
     */
    private fun bindFlexDayItems(
        flexDayItems: List<FlexDayItem>?
    ): Boolean {
        if (!flexDayItems.isNullOrEmpty()) {
            flexDayItemOneContainer.visibility = View.GONE
            flexDayItemTwoContainer.visibility = View.GONE
            flexDayItemThreeContainer.visibility = View.GONE
            var itemCount = INDEX_ONE
            var hasFlexDayItems = false
            // An item qualifies only when isService is exactly true, so a null value counts as
            // false, and it is neither no-flights nor no-seats. For example, with five items where
            // the second has no seats, items one, three and four fill slots one to three, and item
            // five is skipped once the limit is reached.
            flexDayItems.forEach { flexDayItem ->
                if (flexDayItem.isService == true
                    && !flexDayItem.isNoFlights
                    && !flexDayItem.isNoSeats
                ) {
                    // itemCount starts at INDEX_ONE (0), so the values 0, 1 and 2 map straight
                    // onto the three slots, and it increases only for items that were shown.
                    if (itemCount < FLEX_DAY_ITEM_LIMIT) {
                        hasFlexDayItems = true
                        val price = PriceUtils.formatPrice(
                            flexDayItem.price?.toDoubleOrNull() ?: 0.0,
                            flexDayItem.currency
                        )
                        when (itemCount) {
                            INDEX_ONE -> {
                                flexDayItemOneDate.text = flexDayItem.stringDate
                                flexDayItemOnePrice.text = price
                                flexDayItemOneContainer.visibility = View.VISIBLE
                                // Each slot's handler captures its own item, and a later bind
                                // replaces it.
                                flexDayItemOneContainer.setOnClickListener {
                                    listener.onFlexDayItemSelection(flexDayItem)
                                }
                            }
                            INDEX_TWO -> {
                                flexDayItemTwoDate.text = flexDayItem.stringDate
                                flexDayItemTwoPrice.text = price
                                flexDayItemTwoContainer.visibility = View.VISIBLE
                                flexDayItemTwoContainer.setOnClickListener {
                                    listener.onFlexDayItemSelection(flexDayItem)
                                }
                            }
                            INDEX_THREE -> {
                                flexDayItemThreeDate.text = flexDayItem.stringDate
                                flexDayItemThreePrice.text = price
                                flexDayItemThreeContainer.visibility = View.VISIBLE
                                flexDayItemThreeContainer.setOnClickListener {
                                    listener.onFlexDayItemSelection(flexDayItem)
                                }
                            }
                        }
                        itemCount++
                    }
                }
            }
            return hasFlexDayItems
        }
        return false
    }

    /**
     * Writes the server-error text only when the argument is false; with true, it keeps whatever
     * text showLegMessage already set.
     */
    private fun updateServerError(isServerError: Boolean) {
        if (!isServerError) {
            titleView.text =
                context.getText(R.string.fsr_server_error_title)
            subtitleView.text =
                context.getText(R.string.fsr_server_error_subtitle)
        }
    }

    private fun showLegMessage(
        legMessage: LegMessage
    ): Boolean {
        // A null code or any code outside these five returns false and leaves the text as it was;
        // any of the five writes the same no-flight title and subtitle.
        legMessage.code?.let { code ->
            when (code) {
                SOLD_OUT_CODE,
                NOT_FOUND_SEASONAL_CODE,
                NOT_FOUND_CODE,
                NO_SERVICE_CODE,
                NO_SERVICE_SEASONAL_CODE -> {
                    titleView.text = resources.getString(R.string.search_flight_not_available_no_flight_available)
                    subtitleView.text = resources.getString(R.string.search_flight_not_available_search_alternative)
                    return true
                }
                else -> {
                    return false
                }
            }
        }
        return false
    }

    private fun inflateViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.search_flight_smarter_no_flight_view, this)
        titleView =
            findViewById(R.id.search_flight_smarter_no_flight_view_title)
        subtitleView =
            findViewById(R.id.search_flight_smarter_no_flight_view_subtitle)
        actionButton =
            findViewById(R.id.search_flight_smarter_no_flight_view_button)
        flexDayItemOneContainer =
            findViewById(R.id.search_flight_smarter_no_flight_view_flex_day_item_one)
        flexDayItemOneDate =
            findViewById(R.id.search_flight_smarter_no_flight_view_flex_day_item_one_date)
        flexDayItemOnePrice =
            findViewById(R.id.search_flight_smarter_no_flight_view_flex_day_item_one_price)
        flexDayItemTwoContainer =
            findViewById(R.id.search_flight_smarter_no_flight_view_flex_day_item_two)
        flexDayItemTwoDate =
            findViewById(R.id.search_flight_smarter_no_flight_view_flex_day_item_two_date)
        flexDayItemTwoPrice =
            findViewById(R.id.search_flight_smarter_no_flight_view_flex_day_item_two_price)
        flexDayItemThreeContainer =
            findViewById(R.id.search_flight_smarter_no_flight_view_flex_day_item_three)
        flexDayItemThreeDate =
            findViewById(R.id.search_flight_smarter_no_flight_view_flex_day_item_three_date)
        flexDayItemThreePrice =
            findViewById(R.id.search_flight_smarter_no_flight_view_flex_day_item_three_price)
    }

    /**
     * Resets visibility from any previous bind so slots and the button only show if this bind
     * turns them on again.
     */
    private fun hideFlexDayItems() {
        flexDayItemOneContainer.visibility = View.GONE
        flexDayItemTwoContainer.visibility = View.GONE
        flexDayItemThreeContainer.visibility = View.GONE
        actionButton.visibility = View.GONE
    }

    private fun setupSearchAgainButton(
        hasFlexDayItems: Boolean
    ) {
        // The search-again button is the fallback: it is shown only when no alternative date slot
        // is visible.
        if (!hasFlexDayItems) {
            actionButton.visibility = View.VISIBLE
            actionButton.setOnClickListener {
                listener.onSearchAgain()
            }
        } else {
            actionButton.visibility = View.GONE
        }
    }

    fun bind(
        whichLegIsIt: Int,
        lastSearched: String?,
        outboundLegMessage: LegMessage?,
        inboundLegMessage: LegMessage?,
        okDateList: List<FlexDayItem>?,
        flexDayItem: FlexDayItem,
        listener: Listener
    ) {
        // Resetting comes first because bindFlexDayItems may return early on an empty list without
        // hiding anything.
        hideFlexDayItems()
        this.listener = listener
        // Only whichLegIsIt == 0 selects the outbound message; every other value uses the inbound
        // one. This call can already write the no-flight text as a side effect.
        val noFlight = when (whichLegIsIt) {
            INDEX_ONE -> {
                isOutboundNoFlight(outboundLegMessage)
            }
            else -> {
                isInboundNoFlight(inboundLegMessage)
            }
        }
        if (FlexDayItemsUtils.isItemOnOrBefore(
                flexDayItem,
                whichLegIsIt,
                lastSearched
            )
        ) {
            // In this branch, any no-flight text written above is replaced by the server-error
            // text, and the search-again button is always shown.
            updateServerError(false)
            setupSearchAgainButton(false)
        } else {
            // When noFlight is true, the leg message text stays; when it is false, the
            // server-error text takes its place.
            updateServerError(noFlight)
            setupSearchAgainButton(
                bindFlexDayItems(
                    FlexDayItemsUtils.getNearbyFlexDayItems(
                        okDateList, flexDayItem, whichLegIsIt, lastSearched
                    )
                )
            )
        }
    }

    /**
     * Sets the same strings as updateServerError(false) but leaves the slots and button as they
     * are.
     */
    fun showServerError() {
        titleView.setText(R.string.fsr_server_error_title)
        subtitleView.setText(R.string.fsr_server_error_subtitle)
    }

    companion object {
        const val FLEX_DAY_ITEM_LIMIT = 3
        const val NO_SERVICE_SEASONAL_CODE = "NO_SERVICE_SEASONAL"
        const val NOT_FOUND_SEASONAL_CODE = "NOT_FOUND_SEASONAL"
        const val NO_SERVICE_CODE = "NO_SERVICE"
        const val NOT_FOUND_CODE = "NOT_FOUND"
        const val SOLD_OUT_CODE = "SOLD_OUT"
        /**
         * These indexes serve both as slot positions and as the leg selector, where 0 means
         * outbound.
         */
        const val INDEX_ONE = 0
        const val INDEX_TWO = 1
        const val INDEX_THREE = 2
    }
}
