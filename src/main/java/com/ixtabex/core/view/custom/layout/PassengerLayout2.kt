/*
 * Builds a vertical card listing one passenger's travel extras: a name header, then either a
 * single infant-with-guardian row or rows for seats, checked bags, priority boarding or cabin bag,
 * and sports equipment. bindPassenger clears the essentials container and calls the private add
 * helpers in a fixed order. Each helper builds an EssentialLayoutData, wraps it in an
 * EssentialLayout and appends it to the container. Index 0 of the journeys list is treated as the
 * outbound journey and index 1 as the return, and each row has at most two columns.
 */
package com.ixtabex.core.view.custom.layout

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.databinding.PassengerLayoutNewBinding
import com.ixtabex.mobile.R
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.Bag
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.search.model.details.Passenger
import app.codes.BagRule

class PassengerLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Assigned once in init and read only through getBinding, so every bind reuses the same
     * inflated views.
     */
    private var binding: PassengerLayoutNewBinding? = null

    init {
        // Passing this as the parent inflates the layout's views directly into this LinearLayout.
        binding = PassengerLayoutNewBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        setBackgroundResource(R.drawable.item_background)
    }

    fun bindPassenger(airJourneys: List<AirJourney>, passenger: Passenger, isLongHaul: Boolean, allowOriginFallback: Boolean, hidePriorityBoarding: Boolean) {
        getBinding().passengerName.text = StringUtils.toTitleCase(passenger.firstName, passenger.familyName)
        // Clearing first keeps a repeated bind from stacking a second set of rows under the first.
        getBinding().essentials.removeAllViews()
        // Infants get only the guardian row, with no seat, bag, boarding or sport rows.
        if (passenger.type == TypePassenger.INFANT) {
            val view = inflate(context, R.layout.passenger_layout_infant_item, null)

            val infantParent = passenger.guardian
            // A missing guardian yields empty name parts rather than skipping the row.
            val firstName = infantParent?.firstName ?: ""
            val lastName = infantParent?.familyName ?: ""
            view.findViewById<TextView>(R.id.infantName).text = resources.getString(R.string.my_trips_traveler_with, StringUtils.toTitleCase(firstName, lastName))
            getBinding().essentials.addView(view)
        } else {
            addSeatRows(airJourneys, passenger)
            addBagRow(airJourneys, passenger, isLongHaul, allowOriginFallback)
            // For example, a short-haul trip where one journey is regional and the other is not
            // still gets the row. An empty journeys list counts as all-regional, so it gets none.
            val shouldShowPriorityBoarding = !isLongHaul && !areAllRegional(airJourneys) && !hidePriorityBoarding
            if (shouldShowPriorityBoarding) addPriorityBoardingRow(airJourneys, passenger)
            addSportRows(airJourneys, passenger)
        }
    }

    private fun addSeatRows(airJourneys: List<AirJourney>, passenger: Passenger) {
        // When every journey has the same number of segments, segments are paired across journeys;
        // otherwise they are paired within each journey.
        if (airJourneys.size == airJourneys.takeWhile { it.airsegments.size == airJourneys.first().airsegments.size }.size) {
            // Flattening means odd counts pair across journeys: two one-segment journeys A and C
            // give the single row (A, C).
            val segmentList = mutableListOf<Airsegment>()
            airJourneys.forEach {
                segmentList.addAll(it.airsegments)
            }
            var i = 0
            // Each pass consumes two segments; a trailing odd one gets a null partner, so segments
            // s0, s1, s2 give rows (s0, s1) and (s2, null).
            while (i < segmentList.size) {
                getBinding().essentials.addView(
                    createSeatRow(Pair(segmentList[i++], if (segmentList.size > i) segmentList[i++] else null), passenger)
                )
            }
        } else {
            // With uneven counts, pairing restarts per journey: one-segment A and two-segment B, C
            // give rows (A, null) and (B, C).
            airJourneys.forEach { journey ->
                var i = 0
                while (i < journey.airsegments.size) {
                    getBinding().essentials.addView(
                        createSeatRow(
                            Pair(journey.airsegments[i++], if (journey.airsegments.size > i) journey.airsegments[i++] else null),
                            passenger
                        )
                    )
                }
            }
        }
    }

    /**
     * A bag row is always added, even when both columns end up as "No Bags".
     */
    private fun addBagRow(airJourneys: List<AirJourney>, passenger: Passenger, isLongHaul: Boolean, allowOriginFallback: Boolean) {
        val bagsItem = buildBagItem(airJourneys, passenger, isLongHaul, allowOriginFallback)
        val view = EssentialLayout(context)
        view.setEssential(bagsItem)
        getBinding().essentials.addView(view)
    }

    private fun addPriorityBoardingRow(airJourneys: List<AirJourney>, passenger: Passenger) {
        val boardingItem = buildPriorityBoardingItem(airJourneys, passenger)
        val view = EssentialLayout(context)
        view.setEssential(boardingItem)
        getBinding().essentials.addView(view)
    }

    private fun addSportRows(airJourneys: List<AirJourney>, passenger: Passenger) {
        // Journeys are grouped two at a time, so three journeys give the pairs (j0, j1) and (j2,
        // null).
        val pairs = mutableListOf<Pair<AirJourney, AirJourney?>>()
        var i = 0
        while (i < airJourneys.size) {
            pairs.add(Pair(airJourneys[i++], if (airJourneys.size > i) airJourneys[i++] else null))
        }

        pairs.forEach { pair ->
            val type = EssentialItemView.EssentialType.SPORT
            // The descriptions always come from journeys 0 and 1, whichever pair is being built.
            val data = EssentialLayoutData(
                type,
                getJourneyRoute(pair.first),
                passenger.sportEquipment[pair.first]?.typeSport ?: "",
                getJourneyRoute(pair.second),
                passenger.sportEquipment[pair.second]?.typeSport ?: "",
                getEssentialDescription(airJourneys.first(), passenger, type),
                getEssentialDescription(airJourneys.getOrNull(1), passenger, type),
            )
            // Rows whose description is null or empty are not added.
            if (!data.description.isNullOrEmpty()) {
                val view = EssentialLayout(context)
                view.setEssential(data)
                getBinding().essentials.addView(view)
            }
        }
    }

    /**
     * The second column's route is empty, its seat is "No Seat" and its description is null when
     * the pair has no second segment.
     */
    private fun createSeatRow(pair: Pair<Airsegment, Airsegment?>, passenger: Passenger): EssentialLayout {
        val type = EssentialItemView.EssentialType.SEAT
        val layoutData = EssentialLayoutData(
            type,
            getSegmentRoute(pair.first),
            getSeatLabel(pair.first, passenger),
            getSegmentRoute(pair.second),
            getSeatLabel(pair.second, passenger),
            resources.getString(
                R.string.moba_seat_description_pattern,
                "${passenger.firstName} ${passenger.familyName}",
                "${pair.first.sourceAirportCode} ${pair.first.destinationAirportCode}"
            ),
            pair.second?.let {
                resources.getString(
                    R.string.moba_seat_description_pattern,
                    "${passenger.firstName} ${passenger.familyName}",
                    "${it.sourceAirportCode} ${it.destinationAirportCode}"
                )
            }
        )
        val view = EssentialLayout(context)
        view.setEssential(layoutData)
        return view
    }

    /**
     * The route runs from the first segment's source airport to the last segment's destination; a
     * null journey gives an empty string.
     */
    private fun getJourneyRoute(journey: AirJourney?): String {
        return journey?.let {
            context.resources.getString(
                R.string.search_flight_to_pattern,
                it.airsegments.first().sourceAirportCode,
                it.airsegments.last().destinationAirportCode
            )
        } ?: ""
    }

    private fun getSegmentRoute(airsegment: Airsegment?): String {
        return airsegment?.let {
            context.resources.getString(
                R.string.search_flight_to_pattern,
                it.sourceAirportCode,
                it.destinationAirportCode
            )
        } ?: ""
    }

    /**
     * "No Seat" covers both a missing segment and a segment with no entry in passenger.seats.
     */
    private fun getSeatLabel(airsegment: Airsegment?, passenger: Passenger): String {
        return airsegment?.let { airsegment ->
            passenger.seats[airsegment]?.let { resources.getString(R.string.seat_pattern, it.seatNumber) } ?: "No Seat"
        } ?: "No Seat"
    }

    private fun getBinding(): PassengerLayoutNewBinding {
        // Non-null because init assigns binding before any other method can run.
        return binding!!
    }

    /**
     * Bags are looked up per journey in passenger.bags, and the values of the inner map become the
     * bag list; only journeys 0 and 1 are read.
     */
    private fun buildBagItem(airJourneys: List<AirJourney>, passenger: Passenger, isLongHaul: Boolean, allowOriginFallback: Boolean): EssentialLayoutData {
        var bagListOrigin = mutableListOf<Bag>()
        var bagListDest = mutableListOf<Bag>()
        if (passenger.bags.isNotEmpty()) {
            for (i in airJourneys.indices) {
                passenger.bags[airJourneys[i]]?.values?.toMutableList()?.let { safeBagList ->
                    when (i) {
                        0 -> {
                            bagListOrigin = safeBagList
                        }
                        1 -> {
                            bagListDest = safeBagList
                        }
                    }
                }
            }
        }
        // When only the outbound journey has bags, reuse them for the return journey.
        if (bagListOrigin.isNotEmpty() && bagListDest.isEmpty() && allowOriginFallback) {
            // Both variables then point at the same list, so the return column repeats the
            // outbound totals.
            bagListDest = bagListOrigin
        }

        var originBagCount = 0
        var totalOriginBagsWeight = 0
        // Null bags and bags whose subGroup matches the bag_none_subgroup string, ignoring case,
        // are skipped.
        bagListOrigin.forEach { bag ->
            if (bag != null && !resources.getString(R.string.bag_none_subgroup).equals(bag.subGroup, ignoreCase = true)) {
                originBagCount += bag.number.toInt()
                // A bag with an empty or "0" size adds to the count but not to the weight.
                if (!TextUtils.isEmpty(bag.bagSize) && "0" != bag.bagSize) {
                    // Long-haul bags that match their BagRule weight count once per piece. Two
                    // 23-sized bags whose rule weight is 23 add 46, or only 23 when not long-haul.
                    val bagWeight = if (isLongHaul && isStandardBagSize(bag)) {
                        bag.bagSize.toInt() * bag.number.toInt()
                    } else {
                        bag.bagSize.toInt()
                    }
                    totalOriginBagsWeight += bagWeight
                }
            }
        }
        // If the weight is zero the text is "No Bags" even when pieces were counted. The plural
        // form is chosen by the count, and the weight and count fill the pattern.
        val originBags = if (totalOriginBagsWeight > 0) {
            resources.getQuantityString(
                R.plurals.flight_bags_string_result_plural, originBagCount, totalOriginBagsWeight, originBagCount
            )
        } else {
            "No Bags"
        }

        var destBagCount = 0
        var totalDestBagsWeight = 0
        bagListDest.forEach { bag ->
            if (bag != null && !resources.getString(R.string.bag_none_subgroup).equals(bag.subGroup, ignoreCase = true)) {
                // The same counting and weighting rules as the outbound loop, applied to the
                // return list.
                destBagCount += bag.number.toInt()
                if (!TextUtils.isEmpty(bag.bagSize) && "0" != bag.bagSize) {
                    val bagWeight = if (isLongHaul && isStandardBagSize(bag)) {
                        bag.bagSize.toInt() * bag.number.toInt()
                    } else {
                        bag.bagSize.toInt()
                    }
                    totalDestBagsWeight += bagWeight
                }
            }
        }
        val destBags = if (totalDestBagsWeight > 0) {
            resources.getQuantityString(
                R.plurals.flight_bags_string_result_plural, destBagCount, totalDestBagsWeight, destBagCount
            )
        } else {
            "No Bags"
        }
        // With fewer than two journeys the return column is blank instead of showing "No Bags".
        val isOneWay = airJourneys.size < 2
        val type = EssentialItemView.EssentialType.BAG
        return EssentialLayoutData(
            type,
            getJourneyRoute(airJourneys[0]),
            originBags,
            getJourneyRoute(airJourneys.getOrNull(1)),
            if (isOneWay) "" else destBags,
            getEssentialDescription(airJourneys.first(), passenger, type),
            getEssentialDescription(airJourneys.getOrNull(1), passenger, type),
        )
    }

    /**
     * Returns null for a null journey, which leaves the second column without a description.
     * Otherwise the pattern is filled with the passenger's name, the journey's end airports and
     * the type's enum name.
     */
    private fun getEssentialDescription(airJourney: AirJourney?, passenger: Passenger, type: EssentialItemView.EssentialType): String? {
        return airJourney?.let {
            resources.getString(
                R.string.moba_essential_description_pattern,
                "${passenger.firstName} ${passenger.familyName}",
                "${it.airsegments.first().sourceAirportCode} ${it.airsegments.last().destinationAirportCode}",
                type.name
            )
        }
    }

    /**
     * The row type is chosen from both journeys together: a regional journey or an added priority
     * purchase on either one turns the whole row into PRIORITY_BOARDING.
     */
    private fun buildPriorityBoardingItem(airJourneys: List<AirJourney>, passenger: Passenger): EssentialLayoutData {
        val journeyOnePriority = passenger.priorityBoarding[airJourneys[0]]
        val journeyTwoPriority = if (airJourneys.size > 1) passenger.priorityBoarding[airJourneys[1]] else null

        // Stays false only when neither journey is regional and neither has added priority, which
        // gives CABIN_BAG.
        var isPriority = false
        val journeyOne = if (airJourneys.first().isRegional) {
            isPriority = true
            resources.getString(R.string.sh_cabin_bag_review_title_carry_regional)
        } else {
            if (journeyOnePriority?.hasAdded() == true) {
                isPriority = true
                resources.getString(R.string.sh_cabin_bag_review_title_carry_pattern, 10)
            } else {
                resources.getString(R.string.sh_cabin_bag_review_title_free_weightless_pattern)
            }
        }
        // A missing second journey is not regional and has no priority entry, so it still gets the
        // free-weightless text.
        val journeyTwo = if (airJourneys.getOrNull(1)?.isRegional == true) {
            isPriority = true
            resources.getString(R.string.sh_cabin_bag_review_title_carry_regional)
        } else {
            if (journeyTwoPriority?.hasAdded() == true) {
                isPriority = true
                resources.getString(R.string.sh_cabin_bag_review_title_carry_pattern, 10)
            } else {
                resources.getString(R.string.sh_cabin_bag_review_title_free_weightless_pattern)
            }
        }
        // For example, an outbound journey without priority and a return with it gives
        // PRIORITY_BOARDING, with the free-weightless text first and the carry text second.
        val type = if (isPriority) EssentialItemView.EssentialType.PRIORITY_BOARDING else EssentialItemView.EssentialType.CABIN_BAG
        return EssentialLayoutData(
            type,
            getJourneyRoute(airJourneys.first()),
            journeyOne,
            getJourneyRoute(airJourneys.getOrNull(1)),
            journeyTwo,
            getEssentialDescription(airJourneys.first(), passenger, type),
            getEssentialDescription(airJourneys.getOrNull(1), passenger, type),
        )
    }

    private fun isStandardBagSize(bag: Bag): Boolean {
        // A bag is standard only when its subGroup maps to a BagRule whose weight equals the bag's
        // numeric size.
        val expectedBag = BagRule.fromSubGroup(bag.subGroup)
        return expectedBag != null && expectedBag.weight == bag.bagSize.toInt()
    }

    /**
     * all returns true for an empty list.
     */
    private fun areAllRegional(airJourneys: List<AirJourney>) = airJourneys.all { it.isRegional }
}
