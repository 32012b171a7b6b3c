/*
 * Converts the traveler info of a DashboardResponse into Passenger objects. For each passenger it
 * rebuilds the pre-booked seats, bags and sport equipment from the leg details of its travel
 * essentials, keyed by the segments or journeys of the given BookFlight. convertPassengers calls
 * one builder per extra type for each passenger detail, then marks priority boarding across the
 * finished list using the fare info's passenger summaries. Segments and journeys are found through
 * FlightSegmentHelper by rph, and leg details whose rph matches nothing are dropped. A missing or
 * empty passenger detail list yields an empty list.
 */
package com.ixtabex.core.utils.converters

import com.ixtabex.core.utils.FlightSegmentHelper
import android.text.TextUtils
import com.ixtabex.core.extension.secondOrNull
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.core.viewmodel.AddedPriorityBoarding
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.Bag
import com.ixtabex.network.model.PlaceType
import com.ixtabex.network.model.SportEquipment
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.network.model.summary.PassengerSummary
import com.ixtabex.network.model.trips.DashboardResponse
import com.ixtabex.network.model.trips.PassengerDetail
import com.ixtabex.network.model.trips.TravelEssentialsInfo
import com.ixtabex.search.model.SportTypeEnum
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.Seat
import java.util.regex.Pattern

/**
 * Transforms the `passengerDetails` array from get manage booking/My Trips response to List<[Passenger]>
 */
object TravelerInfoPassengersConverter {

    /**
     * Matches a whole display value such as "23kg", in any case, and captures the part before the
     * unit as group 1.
     */
    private val WEIGHT_PATTERN = Pattern.compile("(\\w+)kg", Pattern.CASE_INSENSITIVE)

    @JvmStatic
    fun convertPassengers(
        dashboardResponse: DashboardResponse,
        bookFlight: BookFlight
    ): List<Passenger> {
        val travelerInfoDto = dashboardResponse.travelerInfo
        val passengerList = mutableListOf<Passenger>()
        if (travelerInfoDto != null && travelerInfoDto.passengerDetails != null && travelerInfoDto.passengerDetails.isNotEmpty()) {
            for (passengerDetail in travelerInfoDto.passengerDetails) {
                val passenger = Passenger(TypePassenger.find(passengerDetail.passengerType))
                passenger.isAssistanceNeededAdded = passengerDetail.isSpecialServiceRequested
                passenger.assistanceNeeded = passengerDetail.specialServiceRequest
                // The first word of passengerName becomes the first name, and the remaining words,
                // joined by single spaces, become the family name. For example, "Ana Maria Lopez"
                // gives "Ana" and "Maria Lopez". A one-word name leaves familyName null.
                passenger.firstName =
                    passengerDetail.passengerName.split(" ").let {
                        it.first()
                    }
                passenger.familyName =
                    passengerDetail.passengerName.split(" ").drop(1).joinToString(" ").ifEmpty { null }
                passenger.goldCircleNumber = passengerDetail.frequentFlyerNo
                passenger.rph = passengerDetail.passengerId
                // The id read as an Int, minus one, so an id of 1 gives 0; a null id also gives 0.
                passenger.passengerId = (passengerDetail.passengerId?.toInt() ?: 1) - 1
                passenger.redressNumber = passengerDetail.redressNumber
                passenger.seats = buildSeatsMap(
                    passengerDetail.travelEssentialsInfo,
                    bookFlight.airJourneys
                )
                passenger.bags = buildBagsMap(
                    passengerDetail,
                    bookFlight.airJourneys,
                    bookFlight.isLonghaul
                )

                passenger.sportEquipment = buildSportEquipmentMap(
                    passengerDetail,
                    bookFlight.airJourneys
                )

                passengerList.add(passenger)
            }
            // Runs only after every passenger is built, because it looks passengers up by rph
            // across the whole list.
            assignPriorityBoarding(
                bookFlight.airJourneys, passengerList,
                dashboardResponse.fareInfo.passengersDetails?.passengerSummary.orEmpty()
            )
        }
        return passengerList
    }

    /**
     * For each priority boarding entry in the summaries, finds the first journey with a segment
     * flying the same origin and destination. It then stores a new AddedPriorityBoarding for that
     * journey on the passenger whose rph equals the summary's passengerId. A summary with no
     * matching passenger, an entry with no matching journey, or a null priorityBoarding map
     * changes nothing.
     */
    private fun assignPriorityBoarding(
        airJourneys: MutableList<AirJourney>,
        passengerList: MutableList<Passenger>,
        passengersSummary: List<PassengerSummary>
    ) {
        // associateBy keeps the last passenger when an rph repeats.
        val paxById = passengerList.associateBy { it.rph }
        passengersSummary.forEach { summary ->
            val priorityBoardingSummary = summary.priorityBoardingDetails?.priorityBoardingSummary
            if (!priorityBoardingSummary.isNullOrEmpty()) {
                priorityBoardingSummary.forEach { pb ->
                    val foundJourney = airJourneys.firstOrNull { airJourney ->
                        airJourney.airsegments.any {
                            it.sourceAirportCode == pb.origin &&
                                    it.destinationAirportCode == pb.destination
                        }
                    }
                    if (foundJourney != null) {
                        paxById[summary.passengerId]?.priorityBoarding?.set(
                            foundJourney,
                            AddedPriorityBoarding(true, false, 0, 0f)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only leg details flagged isAdded and having a display value become seats. Each seat is keyed
     * by the segment found by rph and marked pre-booked, with quantity "1" and the display value
     * as its seat number. A later leg detail for the same segment replaces the earlier seat.
     */
    private fun buildSeatsMap(
        travelInfoDto: TravelEssentialsInfo?,
        airJourneyList: List<AirJourney>?
    ): MutableMap<Airsegment, Seat> {
        val map = mutableMapOf<Airsegment, Seat>()
        if (travelInfoDto != null) {
            if (travelInfoDto.seatsOnSegmentsList != null && airJourneyList != null && travelInfoDto.seatsOnSegmentsList.legDetails != null) {
                for (legDetailDto in travelInfoDto.seatsOnSegmentsList.legDetails) {
                    if (legDetailDto.isAdded && !TextUtils.isEmpty(legDetailDto.displayValue)) {
                        val seat = Seat()
                        val segment = FlightSegmentHelper.findSegmentByRph(airJourneyList, legDetailDto.rph.toString())
                        if (segment != null) {
                            map[segment] = seat
                            if (!TextUtils.isEmpty(legDetailDto.textKey)) {
                                seat.placeType = PlaceType.getPlaceType(legDetailDto.textKey)
                            }
                            seat.isPrebooked = true
                            seat.qty = "1"
                            seat.seatNumber = legDetailDto.displayValue
                        }
                    }
                }
            }
        }
        return map
    }


    /**
     * Builds, per journey, a map from sub group to one pre-booked Bag. A leg detail counts only
     * with both a display value and a text key: the text key is read as the bag count and the
     * display value as the weight. totalBagWeight and lastId carry over between leg details, which
     * is what lets consecutive entries merge.
     */
    private fun buildBagsMap(
        paxDetailDto: PassengerDetail?,
        airJourneyList: List<AirJourney>?,
        isLongHaul: Boolean
    ): MutableMap<AirJourney, MutableMap<String?, Bag>> {
        var lastId = 0
        var totalBagWeight = 0

        // Keyed by sub group, which a bag read from the dashboard leaves null (HashMap takes a null key).
        val bagsPerCurrentSegmentGroupMap: MutableMap<AirJourney, MutableMap<String?, Bag>> =
            HashMap()
        if (paxDetailDto != null &&
            paxDetailDto.travelEssentialsInfo != null &&
            paxDetailDto.travelEssentialsInfo.bagsOnSegmentsList != null &&
            paxDetailDto.travelEssentialsInfo.bagsOnSegmentsList.legDetails != null &&
            airJourneyList != null
        ) {

            for (legDetailDto in paxDetailDto.travelEssentialsInfo.bagsOnSegmentsList.legDetails) {
                if (legDetailDto != null && !TextUtils.isEmpty(legDetailDto.displayValue) && !TextUtils.isEmpty(
                        legDetailDto.textKey
                    )
                ) {
                    val airJourney = FlightSegmentHelper.findJourneyByRph(airJourneyList, legDetailDto.rph.toString())
                    val bag = Bag()
                    bag.isPrebooked = true
                    try {
                        // Example: text key "2" with display value "23kg" gives number 2 and
                        // bagSize "23" on short haul, and bagSize "46" (2 × 23) on long haul. A
                        // display value that does not match the pattern leaves number and size
                        // unset.
                        var bagNum = Integer.valueOf(legDetailDto.textKey)
                        val weightMatcher = WEIGHT_PATTERN.matcher(legDetailDto.displayValue)
                        if (weightMatcher.matches()) {
                            totalBagWeight = Integer.valueOf(weightMatcher.group(1))
                            if (isLongHaul) {
                                totalBagWeight =
                                    bagNum * Integer.valueOf(weightMatcher.group(1))
                            }
                            bag.number = bagNum
                            bag.bagSize = totalBagWeight.toString()
                        }

                        // Bags of the same segment and sub group are merged into one entry
                        if (bagsPerCurrentSegmentGroupMap.containsKey(airJourney)) {
                            if (bagsPerCurrentSegmentGroupMap[airJourney]!!.containsKey(bag.subGroup)) {
                                if (bagsPerCurrentSegmentGroupMap[airJourney]!![bag.subGroup]?.bagSize != null &&
                                    lastId == legDetailDto.rph
                                ) {
                                    val bagBySubGroup =
                                        bagsPerCurrentSegmentGroupMap[airJourney]!![bag.subGroup]
                                    if (isLongHaul) {
                                        totalBagWeight += Integer.valueOf(bagBySubGroup?.bagSize ?: "0")
                                        bagNum += bagBySubGroup?.number ?: 0
                                    }
                                    bag.number = bagNum
                                    bag.bagSize = totalBagWeight.toString()
                                }
                            }
                        }
                        lastId = legDetailDto.rph
                    } catch (e: NumberFormatException) {
                        LogUtils2.logError("Wrong number format for bags")
                    }
                    // The bag overwrites whatever its sub group held in that journey, so a journey
                    // keeps one bag per sub group. A bag whose rph finds no journey is not stored.
                    var bagsPerSubGroupMap = bagsPerCurrentSegmentGroupMap[airJourney]
                    if (bagsPerSubGroupMap == null && airJourney != null) {
                        bagsPerSubGroupMap = HashMap()
                        bagsPerCurrentSegmentGroupMap[airJourney] = bagsPerSubGroupMap
                    }
                    bagsPerSubGroupMap?.put(bag.subGroup, bag)
                }
            }
        }
        return bagsPerCurrentSegmentGroupMap
    }

    private fun buildSportEquipmentMap(
        paxDetailDto: PassengerDetail?,
        airJourneyList: List<AirJourney>?
    ): MutableMap<AirJourney, SportEquipment> {
        val sportEquipmentMap: MutableMap<AirJourney, SportEquipment> = HashMap()
        if (paxDetailDto != null && paxDetailDto.travelEssentialsInfo != null &&
            paxDetailDto.travelEssentialsInfo.sportsBagsOnSegmentsList != null &&
            paxDetailDto.travelEssentialsInfo.sportsBagsOnSegmentsList.legDetails != null
            && airJourneyList != null
        ) {
            for (legDetailDto in paxDetailDto.travelEssentialsInfo.sportsBagsOnSegmentsList.legDetails) {
                // Each journey keeps only the last sport item; an rph with no matching journey
                // is skipped.
                if (legDetailDto != null && !TextUtils.isEmpty(legDetailDto.textKey)) {
                    val airJourney = FlightSegmentHelper.findJourneyByRph(airJourneyList, legDetailDto.rph.toString())
                    val sportEquipment = SportEquipment()
                    sportEquipment.isPrebooked = true
                    // The text key serves both as the sub group and as the key for finding the
                    // sport type. An unknown key leaves typeSport unset.
                    sportEquipment.subGroup = legDetailDto.textKey
                    val sportType: SportTypeEnum? =
                        SportTypeEnum.find(legDetailDto.textKey)
                    if (sportType != null) {
                        sportEquipment.typeSport = sportType.toString()
                    }
                    if (airJourney != null) sportEquipmentMap[airJourney] = sportEquipment
                }
            }
        }
        return sportEquipmentMap
    }

}
