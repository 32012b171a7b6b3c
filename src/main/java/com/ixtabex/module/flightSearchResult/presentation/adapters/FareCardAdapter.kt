/*
 * Feeds journeys into fare cards, led by a special-offer banner row while the fare-discount flag
 * is set. The journeys live in infoList, set through setFlightInfoList, and getItemCount reads
 * that list rather than the ListAdapter's own list. Every position lookup shifts by one while the
 * banner is shown. A journey's view type is its segment count, so each segment count gets its own
 * FareCardViewHolder pool, and -1 marks the banner. A new list resets the selected index and may
 * clear the saved scroll state.
 */
package com.ixtabex.module.flightSearchResult.presentation.adapters

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.databinding.FlightFareLayoutBinding
import com.ixtabex.databinding.SpecialOfferBannerBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.flightSearchResult.presentation.viewholders.FareCardViewHolder

/**
 * Negative so it can never clash with a journey view type, which is a segment count of zero or
 * more.
 */
private const val SPECIAL_OFFER_BANNER_VIEW_TYPE = -1

class FareCardAdapter(
    private val onFareClick: (JourneyInfo, List<FlightFareInfo>) -> Unit,
) : ListAdapter<JourneyInfo, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<JourneyInfo>() {
        override fun areItemsTheSame(oldItem: JourneyInfo, newItem: JourneyInfo) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: JourneyInfo, newItem: JourneyInfo) =
            oldItem == newItem
    }
) {

    private var hasFareDiscount: Boolean = false
    private var hasDiscountsOnAllFlights: Boolean = false

    // Setting a new index redraws both the old and the new card: 2 to 5 notifies 2 and 5, 3 to 3
    // notifies 3 once, and -1 to 4 notifies only 4.
    var selected: Int = -1
        set(value) {
            val oldSelected = field
            field = value
            if (oldSelected >= 0) {
                notifyItemChanged(oldSelected)
            }
            if (value >= 0 && value != oldSelected) {
                notifyItemChanged(value)
            }
        }

    // Сохранилось состояние скроллинга каждой карточки тарифов.
    private val scrollingPositions = SparseIntArray()

    // Список тарифов
    private var infoList: List<JourneyInfo> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SPECIAL_OFFER_BANNER_VIEW_TYPE -> {
                val binding = SpecialOfferBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).apply {
                    this.specialOfferBannerMessage.setText(R.string.flight_search_result_special_offer_banner_message)
                }
                object : RecyclerView.ViewHolder(binding.root) {}
            }
            else -> {
                val binding = FlightFareLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FareCardViewHolder(
                    flightFareLayoutBinding = binding,
                    onFareClick = onFareClick,
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only positive view types, journeys with at least one segment, are bound; the banner's
        // text is already set when it is created.
        if (holder.itemViewType > 0 && holder is FareCardViewHolder) {
            val realPosition = if (shouldShowSpecialOfferBanner()) position - 1 else position
            holder.refreshView(infoList[realPosition], !hasDiscountsOnAllFlights)
        }
    }

    private fun isNeedToClearScroll(
        flightOld: List<JourneyInfo>?,
        flightNew: List<JourneyInfo>?
    ): Boolean {
        // Returns false only when both lists are non-empty, equally long and equal item by item,
        // so an identical list keeps its scroll state; an empty old or new list always clears it.
        if (flightOld.isNullOrEmpty() || flightNew.isNullOrEmpty()) return true
        if (flightOld.size != flightNew.size) return true
        flightOld.forEachIndexed { index, _ ->
            if (flightOld[index] != flightNew[index]) return true
        }
        return false
    }

    fun setFlightInfoList(
        flightInfoList: List<JourneyInfo>,
        hasFareDiscount: Boolean,
        hasDiscountsOnAllFlights: Boolean
    ) {
        // Compared before infoList is replaced, otherwise the new list would be compared with
        // itself. Resetting selected then redraws the previously selected card.
        val isNeedToClearScroll = isNeedToClearScroll(infoList, flightInfoList)
        infoList = flightInfoList
        if (isNeedToClearScroll) {
            scrollingPositions.clear()
        }
        selected = -1
        this.hasFareDiscount = hasFareDiscount
        this.hasDiscountsOnAllFlights = hasDiscountsOnAllFlights
    }

    override fun getItemCount(): Int =
        if (shouldShowSpecialOfferBanner()) infoList.size + 1 else infoList.size

    override fun getItemViewType(position: Int): Int {
        // With the banner shown, position 0 is the banner and position 3 reads infoList[2].
        return if (shouldShowSpecialOfferBanner() && position == 0) {
            SPECIAL_OFFER_BANNER_VIEW_TYPE
        } else {
            val realPosition = if (shouldShowSpecialOfferBanner()) position - 1 else position
            infoList[realPosition].segments.size
        }
    }

    private fun shouldShowSpecialOfferBanner() = hasFareDiscount
}
