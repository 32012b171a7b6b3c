/*
 * Binds one flight journey to a RecyclerView result card. The first row shows the origin, times
 * and airline labels. When the second leg has a stopover time, the row also gets a stops link that
 * expands to a second row, and a close link that collapses it again. refreshView is the entry
 * point: it stores the discount flag, lays out the segments, then copies the journey's fares into
 * faresList. All the cabin predicates refilter faresList on every call, so it must be assigned
 * before any of them runs. Tapping a cabin reports the journey and that cabin's full fare list
 * through onFareClick.
 */
package com.ixtabex.module.flightSearchResult.presentation.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.SegmentInfo
import com.ixtabex.core.utils.ActivityViewUtils
import com.ixtabex.core.utils.AirlineLogoUtils
import com.ixtabex.core.utils.normalizeAirline
import com.ixtabex.databinding.FlightFareLayoutBinding
import com.ixtabex.databinding.SegmentLayoutBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.flightSearchResult.presentation.customViews.FareType
import com.ixtabex.network.model.FareTypeEnum

/**
 * A recycled holder is rebound by calling refreshView again, which overwrites faresList, the
 * stored discount flag and every click listener this class sets.
 */
class FareCardViewHolder(
    private val flightFareLayoutBinding: FlightFareLayoutBinding,
    private val onFareClick: (JourneyInfo, List<FlightFareInfo>) -> Unit
) : RecyclerView.ViewHolder(flightFareLayoutBinding.root) {

    /**
     * Row that always starts at leg 0's origin; in the collapsed stopover layout it ends at leg
     * 1's destination.
     */
    private val firstSegment: SegmentLayoutBinding = flightFareLayoutBinding.firstSegment
    /**
     * Row for leg 1, shown only while the card is expanded.
     */
    private val secondSegment: SegmentLayoutBinding = flightFareLayoutBinding.secondSegment
    /**
     * Empty until the first setupFares; every cabin predicate reads it rather than taking a
     * parameter.
     */
    private var faresList = listOf<FlightFareInfo>()
    /**
     * Kept so collapseFareCard can redraw the card with the same flag it was last bound with.
     */
    private var canShowDiscountIndicator = true

    /**
     * Expanded layout: each row carries a single leg, so the second label is removed and the stops
     * link is made INVISIBLE, which keeps its space, unlike GONE.
     */
    private fun adjustSegments(info: SegmentInfo, segmentBinding: SegmentLayoutBinding) {
        segmentBinding.stopsLink.visibility = View.INVISIBLE
        segmentBinding.airlineNameSecond.visibility = View.GONE
        segmentBinding.airlineNameFirst.visibility = View.VISIBLE
        buildAirlineLabel(
            info.flightAirline,
            info.operatingAirlineCode,
            info.airlineName,
            info.flightNumber,
            segmentBinding.airlineNameFirst
        )
    }

    /**
     * Puts the operating airline's small logo as the left drawable (zeros mean no top, right or
     * bottom drawable). The text is HTML: the normalized flight airline, then the operating code
     * and flight number in bold, coloured with palette_dark_storm.
     */
    private fun buildAirlineLabel(
        airline: String,
        operatingAirlineCode: String,
        operatingAirlineName: String,
        flightNumber: String,
        view: TextView
    ) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            AirlineLogoUtils.getSmallLogoResource(
                operatingAirlineCode,
                operatingAirlineName, itemView.context
            ), 0, 0, 0
        )
        view.text = ActivityViewUtils.parseHtml(
            " ${normalizeAirline(airline)} \n" +
                    "                <b><font color = " + itemView.context.resources.getColor(R.color.palette_dark_storm) + ">\n" +
                    "                $operatingAirlineCode $flightNumber </font></b> "
        )
    }

    /**
     * Requires at least two legs, which refreshView checks. For legs A→B and B→C, the collapsed
     * row reads A…C, with leg 1's arrival time and a stops text built from B and leg 1's stopover
     * time.
     */
    private fun buildCardWithStopOver(info: JourneyInfo) {
        val listFirstSegment = listOf(firstSegment.airlineNameFirst, firstSegment.airlineNameSecond)

        firstSegment.destinationCodeText.text = info.segments[1].toCode
        firstSegment.arrivingTimeText.text = info.segments[1].arrivalTime
        firstSegment.stopsLink.text =
            String.format(
                itemView.context.getString(R.string.fare_card_stops),
                info.segments[0].toCode,
                info.segments[1].stopoverTime
            )
        // Must be visible because tapping it is the only way to expand.
        firstSegment.stopsLink.visibility = View.VISIBLE
        // Expanded-only views are hidden on every bind, since a recycled holder may have been left
        // expanded.
        ActivityViewUtils.hideViews(
            listOf<View>(
                secondSegment.segment,
                flightFareLayoutBinding.closeLink,
                flightFareLayoutBinding.goingFlightItemStopOverLine.stopOverContainer
            )
        )

        // Each leg's airline goes into its own label of the first row. Only two labels exist, so
        // only the first two legs are labelled.
        for ((index, segment) in info.segments.take(listFirstSegment.size).withIndex()) {
            // Needed because the expanded layout hides the second label and a recycled holder
            // keeps that state.
            listFirstSegment[index].visibility = View.VISIBLE
            buildAirlineLabel(
                segment.flightAirline,
                segment.operatingAirlineCode,
                segment.airlineName,
                segment.flightNumber,
                listFirstSegment[index]
            )
        }

        // Registering again on each bind replaces the previous listeners, so they always capture
        // the current journey and segments.
        firstSegment.stopsLink.setOnClickListener { buildExpandFareCard(info.segments) }
        flightFareLayoutBinding.closeLink.setOnClickListener { collapseFareCard(info) }
    }

    /**
     * Uses only list[0]. A journey with several legs whose leg 1 has an empty stopover time is
     * shown as its first leg alone.
     */
    private fun buildCardWithoutStopOver(list: List<SegmentInfo>) {
        val segment = list[0]

        // Same reset as the stopover layout, for holders recycled from an expanded card.
        ActivityViewUtils.hideViews(
            listOf<View>(
                secondSegment.segment,
                flightFareLayoutBinding.closeLink,
                flightFareLayoutBinding.goingFlightItemStopOverLine.stopOverContainer
            )
        )

        with(firstSegment) {
            destinationCodeText.text = segment.toCode
            arrivingTimeText.text = segment.arrivalTime
            stopsLink.visibility = View.INVISIBLE
            airlineNameSecond.visibility = View.GONE
            airlineNameFirst.visibility = View.VISIBLE
        }

        buildAirlineLabel(
            segment.flightAirline,
            segment.operatingAirlineCode,
            segment.airlineName,
            segment.flightNumber,
            firstSegment.airlineNameFirst
        )
    }

    /**
     * Reads only indices 0 and 1, so it needs at least two legs; any legs after the second are not
     * shown.
     */
    private fun buildExpandFareCard(list: List<SegmentInfo>) {

        ActivityViewUtils.showViews(
            listOf<View>(
                flightFareLayoutBinding.secondSegment.segment,
                flightFareLayoutBinding.closeLink,
                flightFareLayoutBinding.goingFlightItemStopOverLine.stopOverContainer
            )
        )

        // showViews has just made the container visible; with an empty stopover time, the whole
        // container is hidden again instead of showing blank text.
        if (!TextUtils.isEmpty(list[1].stopoverTime)) {
            flightFareLayoutBinding.goingFlightItemStopOverLine.stopOverText.text =
                list[1].stopoverTime
            flightFareLayoutBinding.goingFlightItemStopOverLine.stopOverText.visibility =
                View.VISIBLE
        } else {
            flightFareLayoutBinding.goingFlightItemStopOverLine.stopOverContainer.visibility =
                View.GONE
        }

        with(secondSegment) {
            originCodeText.text = list[1].fromCode
            leavingTimeText.text = list[1].departTime
            destinationCodeText.text = list[1].toCode
            arrivingTimeText.text = list[1].arrivalTime
            flyingTimeText.text = list[1].durationTime
        }

        // Replaces the leg 1 destination and arrival that the collapsed layout wrote, so row 0 now
        // ends where leg 0 ends.
        with(firstSegment) {
            arrivingTimeText.text = list[0].arrivalTime
            destinationCodeText.text = list[0].toCode
        }

        // Pairs each row with the leg of the same index, then relabels each row with just that
        // leg's airline.
        for ((index, view) in listOf(firstSegment, secondSegment).withIndex()) {
            adjustSegments(list[index], view)
        }
    }

    /**
     * Hides the expanded views, then rebinds from scratch. This restores the leg 1 end point, both
     * labels, the stops link and the fare layout with the stored flag.
     */
    private fun collapseFareCard(info: JourneyInfo) {
        ActivityViewUtils.hideViews(
            listOf<View>(
                secondSegment.segment,
                flightFareLayoutBinding.closeLink,
                flightFareLayoutBinding.goingFlightItemStopOverLine.stopOverContainer
            )
        )

        // Also reruns setupFares, so the fare items and their listeners are rebuilt on every
        // collapse.
        refreshView(info, canShowDiscountIndicator)
    }

    /**
     * Returns the first business fare in list order with seatCount above 0. It is null when there
     * are no business fares or all have zero seats.
     */
    private fun getBusinessFareWithAvailableSeats() =
        getBusinessFares().firstOrNull { it.seatCount > 0 }

    private fun getBusinessFares(): List<FlightFareInfo> {
        return getBusinessFares(faresList)
    }

    private fun getEconomyFareWithAvailableSeats() = getEconomyFares().firstOrNull {
        it.seatCount > 0
    }

    private fun getEconomyFares(): List<FlightFareInfo> {
        return getEconomyFares(faresList)
    }

    /**
     * The elvis operator binds tighter than >, so a null discount becomes 0.0 and does not count.
     * Any business fare with a positive discount turns the tag on, even one with no seats.
     */
    private fun getShowBusinessDiscountTag() = getBusinessFares().any { it.discount?.toDouble() ?: 0.0 > 0 }

    private fun getShowEconomyDiscountTag() = getEconomyFares().any { it.discount?.toDouble() ?: 0.0 > 0 }

    /**
     * With both cabins non-empty, exactly one of this predicate,
     * isBusinessAndEconomyFaresAvailable, isBusinessSoldOut and isEconomySoldOut holds. Which one
     * depends on whether each cabin has a fare with seats.
     */
    private fun isBothFaresSoldOut() =
        getBusinessFares().isNotEmpty() && getEconomyFares().isNotEmpty() && getEconomyFareWithAvailableSeats() == null && getBusinessFareWithAvailableSeats() == null

    private fun isBusinessAndEconomyFaresAvailable() =
        getBusinessFares().isNotEmpty() && getEconomyFares().isNotEmpty() && getBusinessFareWithAvailableSeats() != null &&
                getEconomyFareWithAvailableSeats() != null

    private fun isBusinessSoldOut() =
        getBusinessFares().isNotEmpty() && getEconomyFares().isNotEmpty() && getBusinessFareWithAvailableSeats() == null && getEconomyFareWithAvailableSeats() != null

    private fun isEconomySoldOut() =
        getBusinessFares().isNotEmpty() && getEconomyFares().isNotEmpty() && getBusinessFareWithAvailableSeats() != null && getEconomyFareWithAvailableSeats() == null

    /**
     * With economy empty, exactly one of this predicate and isOnlyBusinessSoldOut holds; the
     * economy-only pair works the same way.
     */
    private fun isOnlyBusinessAvailable() =
        getBusinessFares().isNotEmpty() && getEconomyFares().isEmpty() && getBusinessFareWithAvailableSeats() != null

    private fun isOnlyBusinessSoldOut() =
        getBusinessFares().isNotEmpty() && getEconomyFares().isEmpty() && getBusinessFareWithAvailableSeats() == null

    private fun isOnlyEconomyAvailable() =
        getEconomyFares().isNotEmpty() && getBusinessFares().isEmpty() && getEconomyFareWithAvailableSeats() != null

    /**
     * When faresList is empty, both cabins are empty and none of the eight predicates holds.
     */
    private fun isOnlyEconomySoldOut() =
        getBusinessFares().isEmpty() && !getEconomyFares().isEmpty() && getEconomyFareWithAvailableSeats() == null

    private fun setBothFaresAsVisible() {
        ActivityViewUtils.showViews(
            listOf<View>(
                flightFareLayoutBinding.businessFareItem,
                flightFareLayoutBinding.economyFareItem
            )
        )
    }

    /**
     * The hidden item is set GONE so it takes no space in the card.
     */
    private fun setBusinessFareAsVisible() {
        flightFareLayoutBinding.businessFareItem.visibility = View.VISIBLE
        flightFareLayoutBinding.economyFareItem.visibility = View.GONE
    }

    private fun setEconomyFareAsVisible() {
        flightFareLayoutBinding.businessFareItem.visibility = View.GONE
        flightFareLayoutBinding.economyFareItem.visibility = View.VISIBLE
    }

    /**
     * Only reached when both cabins have a fare with seats, so both price blocks below run. The
     * discount tag needs both the stored flag and a discounted fare in that cabin.
     */
    private fun setupBothFaresAvailable(info: JourneyInfo) {
        with(flightFareLayoutBinding) {
            setBothFaresAsVisible()
            businessFareItem.prepareFareCard(
                FareType.BUSINESS,
                canShowDiscountIndicator && getShowBusinessDiscountTag()
            )
            economyFareItem.prepareFareCard(
                FareType.ECONOMY,
                canShowDiscountIndicator && getShowEconomyDiscountTag()
            )

            // The price shown is the first fare with seats, but a tap passes every business fare,
            // sold-out ones included.
            getBusinessFareWithAvailableSeats()?.let { bFareInfo ->
                businessFareItem.setPriceToPriceTextView(bFareInfo)
                businessFareItem.setOnClickListener { onFareClick(info, getBusinessFares()) }
            }
            getEconomyFareWithAvailableSeats()?.let { eFareInfo ->
                economyFareItem.setPriceToPriceTextView(eFareInfo)
                economyFareItem.setOnClickListener { onFareClick(info, getEconomyFares()) }
            }
        }
    }

    private fun setupFares(info: JourneyInfo) {
        // Must come first: every predicate in the when below filters this field.
        faresList = info.fareInfoList

        // The three available cases are tried first; every other case, including partial
        // sell-outs, goes to setupSoldOutFares.
        when {
            isBusinessAndEconomyFaresAvailable() -> setupBothFaresAvailable(info)
            isOnlyBusinessAvailable() -> setupOnlyBusinessFareAvailable(info)
            isOnlyEconomyAvailable() -> setupOnlyEconomyFareAvailable(info)
            else -> setupSoldOutFares(info)
        }

    }

    private fun setupOnlyBusinessFareAvailable(info: JourneyInfo) {
        with(flightFareLayoutBinding) {
            setBusinessFareAsVisible()
            businessFareItem.prepareFareCard(
                FareType.ONLY_BUSINESS,
                canShowDiscountIndicator && getShowBusinessDiscountTag()
            )
            getBusinessFareWithAvailableSeats()?.let { bFareInfo ->
                businessFareItem.setPriceToPriceTextView(bFareInfo)
                businessFareItem.setOnClickListener { onFareClick(info, getBusinessFares()) }
            }
            // Clears any listener left on the hidden item by an earlier bind of this recycled
            // holder.
            economyFareItem.setOnClickListener(null)
        }
    }

    private fun setupOnlyEconomyFareAvailable(info: JourneyInfo) {
        with(flightFareLayoutBinding) {
            setEconomyFareAsVisible()
            economyFareItem.prepareFareCard(
                FareType.ONLY_ECONOMY,
                canShowDiscountIndicator && getShowEconomyDiscountTag()
            )

            getEconomyFareWithAvailableSeats()?.let { eFareInfo ->
                economyFareItem.setPriceToPriceTextView(eFareInfo)
                economyFareItem.setOnClickListener { onFareClick(info, getEconomyFares()) }
            }
            // Same reset as in the business-only case, for the hidden business item.
            businessFareItem.setOnClickListener(null)
        }
    }

    /**
     * No branch matches when the fare list is empty, and then no fare view is changed. Sold-out
     * items get no price and lose their click listener.
     */
    private fun setupSoldOutFares(info: JourneyInfo) {
        with(flightFareLayoutBinding) {
            when {
                // Business still has seats here, so the let always runs and the business item
                // stays tappable.
                isEconomySoldOut() -> {
                    setBothFaresAsVisible()
                    getBusinessFareWithAvailableSeats()?.let { bFareInfo ->
                        businessFareItem.setPriceToPriceTextView(bFareInfo)
                        businessFareItem.setOnClickListener { onFareClick(info, getBusinessFares()) }
                    }
                    businessFareItem.prepareFareCard(FareType.BUSINESS)
                    economyFareItem.prepareFareCard(FareType.ECONOMY_SOLD_OUT)
                    economyFareItem.setOnClickListener(null)
                }
                isBusinessSoldOut() -> {
                    setBothFaresAsVisible()
                    getEconomyFareWithAvailableSeats()?.let { eFareInfo ->
                        economyFareItem.setPriceToPriceTextView(eFareInfo)
                        economyFareItem.setOnClickListener { onFareClick(info, getEconomyFares()) }
                    }
                    businessFareItem.prepareFareCard(FareType.BUSINESS_SOLD_OUT)
                    economyFareItem.prepareFareCard(FareType.ECONOMY)
                    businessFareItem.setOnClickListener(null)
                }
                // Economy is empty here, so only the business item is shown.
                isOnlyBusinessSoldOut() -> {
                    setBusinessFareAsVisible()
                    businessFareItem.prepareFareCard(FareType.ONLY_BUSINESS_SOLD_OUT)
                    businessFareItem.setOnClickListener(null)
                }
                isOnlyEconomySoldOut() -> {
                    setEconomyFareAsVisible()
                    economyFareItem.prepareFareCard(FareType.ONLY_ECONOMY_SOLD_OUT)
                    economyFareItem.setOnClickListener(null)
                }
                isBothFaresSoldOut() -> {
                    setBothFaresAsVisible()
                    economyFareItem.prepareFareCard(FareType.ECONOMY_SOLD_OUT)
                    businessFareItem.prepareFareCard(FareType.BUSINESS_SOLD_OUT)
                    economyFareItem.setOnClickListener(null)
                    businessFareItem.setOnClickListener(null)
                }
            }

        }
    }

    /**
     * Needs at least one segment. The stopover layout is used only when there are at least two
     * legs and leg 1's stopover time is non-empty. For example, two legs with an empty stopover
     * time fall back to the single-leg layout.
     */
    fun refreshView(journeyInfo: JourneyInfo, canShowDiscountIndicator: Boolean) {
        this.canShowDiscountIndicator = canShowDiscountIndicator


        with(firstSegment) {
            originCodeText.text = journeyInfo.segments[0].fromCode
            leavingTimeText.text = journeyInfo.segments[0].departTime
            flyingTimeText.text = journeyInfo.segments[0].durationTime
        }

        if (journeyInfo.segments.size > 1 && !TextUtils.isEmpty(journeyInfo.segments[1].stopoverTime)) {
            buildCardWithStopOver(journeyInfo)
        } else {
            buildCardWithoutStopOver(journeyInfo.segments)
        }
        // Fares are set up last and do not depend on which segment layout was chosen.
        setupFares(journeyInfo)
    }

    /**
     * Business means BUSINESS or BUSINESS_FLEX. The economy filter below is its exact complement,
     * so each fare falls in exactly one cabin.
     */
    private fun getBusinessFares(fareInfoList: List<FlightFareInfo>) =
        fareInfoList.filter { it.fareType == FareTypeEnum.BUSINESS || it.fareType == FareTypeEnum.BUSINESS_FLEX }

    private fun getEconomyFares(fareInfoList: List<FlightFareInfo>) =
        fareInfoList.filter { it.fareType != FareTypeEnum.BUSINESS && it.fareType != FareTypeEnum.BUSINESS_FLEX }
}
