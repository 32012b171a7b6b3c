/*
 * Turns a booked flight into a check-in request for the service, covering the flights, the
 * passengers, the coupons and the priced extras. The converter keeps the step, the
 * passenger-flight map, the card and the request sources, and hands them to buildCheckInRequest on
 * each convert call. The request is filled in a fixed order: first the message from the step, then
 * the non-cancelled segments, then the passenger infos built from those segments, then the
 * per-coupon passenger flight infos built from those passenger infos, and then the offer and
 * payment, baggage, correlation ID and point of sale. The passenger-flight map is filled as a side
 * result, so a caller can resolve journey and passenger RPHs after the call.
 */
package com.ixtabex.core.utils.converters

import android.text.TextUtils
import com.ixtabex.checkin.model.CheckInStep
import com.ixtabex.checkin.model.PassengerCheckInSelectMap
import com.ixtabex.checkin.model.PassengerFlightMap
import com.ixtabex.checkin.utils.ApiInfoUtils2
import com.ixtabex.core.model.Error
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.viewmodel.AddedPriorityBoarding
import com.ixtabex.network.model.AdditionalBaggageInfo
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.Apiinfo
import com.ixtabex.network.model.ArrivalInformation
import com.ixtabex.network.model.Bag
import com.ixtabex.network.model.BaggageInfo
import com.ixtabex.network.model.BookingInfo
import com.ixtabex.network.model.BookingReferenceID
import com.ixtabex.network.model.CarrierInfo
import com.ixtabex.network.model.CouponInfo
import com.ixtabex.network.model.DepartureInformation
import com.ixtabex.network.model.ExemptBaggageDetails
import com.ixtabex.network.model.FlightInfo
import com.ixtabex.network.model.FrequentTravelerInfo
import com.ixtabex.network.model.MessageFunction
import com.ixtabex.network.model.Offer
import com.ixtabex.network.model.PassengerFlightInfo
import com.ixtabex.network.model.PassengerInfo
import com.ixtabex.network.model.PaymentAmount
import com.ixtabex.network.model.PaymentCard
import com.ixtabex.network.model.PaymentDetail
import com.ixtabex.network.model.PaymentInfo
import com.ixtabex.network.model.PlaceType
import com.ixtabex.network.model.Pos
import com.ixtabex.network.model.Priced
import com.ixtabex.network.model.Pricing
import com.ixtabex.network.model.ProductGroup
import com.ixtabex.network.model.RequestSource
import com.ixtabex.network.model.SeatBoardingInfo
import com.ixtabex.network.model.ServiceFamily
import com.ixtabex.network.model.SpecialServiceRequest
import com.ixtabex.network.model.SubGroup
import com.ixtabex.network.model.TicketingInfo
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.network.model.checkin.TpaExtensions
import com.ixtabex.network.utils.CrossServicesAuthStorage
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.LoungeAccess
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.Seat
import java.util.LinkedList
import java.util.Locale

/**
 * Implements Converter. The four settings are fixed when the object is built, so one instance
 * always builds requests for the same step, card and sources.
 */
class CheckInConverter : Converter<BookFlight, AirCheckInRequest> {
    /**
     * Decides the message function, whether coupons share one ticketing info, and whether APIS
     * infos are copied. When it is null, no message function is set.
     */
    private val step: CheckInStep?
    private val passengerFlightMap: PassengerFlightMap?
    private val paymentCard: PaymentCard?
    private val requestSources: List<RequestSource>?

    @JvmOverloads
    constructor(
        step: CheckInStep?,
        passengerFlightMap: PassengerFlightMap? = null,
        card: PaymentCard? = null,
        requestSources: List<RequestSource>? = null,
    ) {
        this.step = step
        this.passengerFlightMap = passengerFlightMap
        paymentCard = card
        this.requestSources = requestSources
    }

    /**
     * A null flight is accepted. The request then carries at most the message function.
     */
    override fun convert(flight: BookFlight?): AirCheckInRequest {
        return buildCheckInRequest(flight, step, passengerFlightMap, paymentCard, requestSources)
    }

    companion object {
        /**
         * Service code for baggage items. Sport equipment items use it too, together with
         * SPORT_EQUIPMENT_EXT_CODE.
         */
        private const val BAGGAGE_CHARGES_CODE = "C_BAGGAGE_CHARGES"
        private const val SPORT_EQUIPMENT_EXT_CODE = "S_SportEquipment"
        private const val ALL_CODE = "ALL"
        /**
         * Service code that addPriorityBoardingPricing writes on its items.
         */
        private const val BAGGAGE_CHARGES_SERVICE_CODE = "C_BAGGAGE_CHARGES"
        private const val LOUNGE_SUB_GROUP_CODE: String = "EISG"
        private const val BAG_SERVICE_NAME: String = "BGCH"
        private const val PRIORITY_BOARDING_SUB_GROUP = "WPBS"

        /**
         * Shared by every convert call. Each call creates a fresh request, but it writes into the
         * same passengerFlightMap.
         */
        private fun buildCheckInRequest(
            flight: BookFlight?,
            step: CheckInStep?,
            passengerFlightMap: PassengerFlightMap?,
            card: PaymentCard?,
            requestSources: List<RequestSource>?,
        ): AirCheckInRequest {
            val airCheckInRequest = AirCheckInRequest()

            // Sends exactly one message function, built from the step's message.
            step?.apply {
                val messages = ArrayList<MessageFunction>()
                messages.add(MessageFunction(message))
                airCheckInRequest.messageFunctions = messages
            }

            // Both lists are filled by the same loop. The segment list later limits which segments
            // passengers get coupons for.
            val flightInfos: MutableList<FlightInfo> = ArrayList<FlightInfo>()
            val airsegments = mutableListOf<Airsegment>()
            if (flight != null) {
                airCheckInRequest.surname = flight.surname

                // The labels let return@inner skip a single segment without leaving the journey
                // loop.
                flight.airJourneys.forEach outer@ { airJourney: AirJourney ->
                    airJourney.airsegments.forEach inner@ { airsegment: Airsegment ->
                        val error = flight.getError(airsegment.rph)
                        // A segment flagged FLIGHT_CANCELLED is left out of every part of the
                        // request. It gets no FlightInfo, no coupons and no journeyRPHMap entry.
                        if (error != null && error.errorType == Error.ErrorType.FLIGHT_CANCELLED) {
                            return@inner
                        }
                        airsegments.add(airsegment)
                        val departureInformation = DepartureInformation(
                            locationCode = airsegment.sourceAirportCode,
                            dateOfDeparture = DateUtils.reformatServiceDateWithOffset(airsegment.departDateTime)
                        )
                        // Arrival carries only the airport code. Only the departure side carries a
                        // date.
                        val arrivalInformation = ArrivalInformation(locationCode = airsegment.destinationAirportCode)
                        val operatingCarrierInfos = CarrierInfo(
                            airsegment.operatingAirLineCode,
                            airsegment.operatingFlightNumber
                        )
                        flightInfos.add(
                            FlightInfo(
                                airsegment.rph,
                                arrivalInformation,
                                departureInformation,
                                listOf(operatingCarrierInfos))
                        )
                        // The rph must be a decimal integer string, or Integer.valueOf throws
                        // NumberFormatException and the build stops. Later segments with the same
                        // rph replace earlier map entries.
                        passengerFlightMap?.journeyRPHMap?.put(Integer.valueOf(airsegment.rph), airJourney)
                    }
                }

                airCheckInRequest.flightInfos = flightInfos
                // Must run after the segment loop, because coupons are built only for the
                // collected non-cancelled segments.
                val passengerInfos = buildPassengerInfos(
                    flight,
                    passengerFlightMap,
                    airsegments,
                    step
                )

                airCheckInRequest.passengerInfos = passengerInfos
                // Reads the coupon infos from passengerInfos, so it has to come after them.
                airCheckInRequest.passengerFlightInfos = buildPassengerFlightInfos(flight, step, passengerInfos)

                applyOffer(flight, card, airCheckInRequest)

                airCheckInRequest.baggageInfos = buildBaggageInfos(flight.passengers)

                airCheckInRequest.correlationID = CrossServicesAuthStorage.safeCorrelationId

                // An empty list is treated like null, and pos stays unset.
                if (requestSources?.isNotEmpty() == true) {
                    airCheckInRequest.pos = Pos(requestSources)
                }
            }

            return airCheckInRequest
        }

        /**
         * Builds the offer from the priced extras. The offer is dropped when there are no items,
         * and payment info is added only when there are items and a card.
         */
        private fun applyOffer(
            flight: BookFlight,
            card: PaymentCard?,
            airCheckInRequest: AirCheckInRequest,
        ) {
            val offer = Offer()
            var totalAmount = 0.0f
            val priceds = LinkedList<Priced>()

            // Each add*Pricing call appends to priceds and returns its own sum, so the order of
            // calls fixes the order of offer items. The first item that carries a currency gives
            // the payment currency.
            totalAmount += addSeatPricing(flight, priceds)
            totalAmount += addLoungePricing(flight, priceds)
            totalAmount += addSportEquipmentPricing(flight, priceds)
            totalAmount += addBaggagePricing(flight, priceds)
            totalAmount += addPriorityBoardingPricing(flight, priceds)

            offer.priceds = priceds
            airCheckInRequest.offer = offer

            // With no priced items there is nothing to pay for, so the offer is removed and no
            // payment info is built, even if a card was given.
            if (offer.priceds == null || offer.priceds.isEmpty()) {
                airCheckInRequest.offer = null
            } else {
                card?.let {
                    // Changes the caller's card object in place before it is attached to the
                    // request.
                    cleanCardDetails(it)
                    val offerCurrency = getOfferCurrency(offer)
                    // The total is a Float sum of the raw amounts. For example, a 12.5 seat plus a
                    // 30 lounge gives 42.5, which is then formatted by PriceUtils.
                    val totalAmountFormatted = PriceUtils.getRoundedString(totalAmount)
                    airCheckInRequest.paymentInfo = buildPaymentInfo(it, offerCurrency, totalAmountFormatted)
                }
            }
        }

        /**
         * Removes entries in place. After a removal the index steps back, so the element that
         * shifted into that slot is checked too. For example, ["", "", "A"] becomes ["A"]. Null
         * and zero-length entries go, but whitespace-only entries stay.
         */
        private fun removeEmptyStrings(list: MutableList<out CharSequence>?) {
            if (list == null) return
            var i = 0
            while (i < list.size) {
                if (TextUtils.isEmpty(list[i])) {
                    list.removeAt(i)
                    i--
                }
                i++
            }
        }

        /**
         * Strips empty entries from the address lines and the holder's name lists. A null card,
         * address or name details is skipped.
         */
        private fun cleanCardDetails(paymentCard: PaymentCard?) {
            paymentCard?.apply {
                address?.run {
                    removeEmptyStrings(addressLines)
                }
                cardHolderNameDetails?.run {
                    removeEmptyStrings(givenNames)
                    removeEmptyStrings(middleNames)
                    removeEmptyStrings(nameTitles)
                }
            }
        }

        /**
         * For each journey key in a passenger's bag info map, adds one BaggageInfo per segment.
         * Two journeys with two and one segments give three entries. Returns null instead of an
         * empty list, so the request field stays unset.
         */
        private fun buildBaggageInfos(passengers: List<Passenger>): MutableList<BaggageInfo>? {
            val baggageInfos = mutableListOf<BaggageInfo>()

            for (passenger in passengers) {
               passenger.passengerBagInfoMap?.let {bagInfoMap->
                   bagInfoMap.let {
                       // Only the key is used here. buildBaggageInfoList looks the value up again
                       // by journey.
                       for ((key, _) in it) {
                           val bagInfos = buildBaggageInfoList(key, passenger)

                           baggageInfos.addAll(bagInfos)
                       }
                   }
               }
            }

            return if (baggageInfos.isEmpty()) null else baggageInfos
        }

        /**
         * One priced item per chargeable bag entry of each non-infant passenger, linked to the
         * journey through origDestRPH, not to a segment. Returns the sum of the raw costs.
         */
        private fun addBaggagePricing(flight: BookFlight, priceds: MutableList<Priced>): Float {
            var totalAmount = 0.0f
            for (passenger in flight.passengersWithoutInfants) {
                val journeyBagMap: Map<AirJourney, Map<String, Bag>>? = passenger.bags

                if (passenger.type == TypePassenger.INFANT || journeyBagMap == null || journeyBagMap.isEmpty()) {
                    continue
                }

                for (entry in journeyBagMap) {
                    val bagMap: Map<String, Bag>? = entry.value
                    // Each journey in the map must have a non-null bag map, or the !! throws.
                    for (bag in bagMap!!.values) {
                        // An entry is skipped when it has no cost, no usable journey segments, is
                        // prebooked or has a count of zero or less.
                        if (bag?.cost == null || entry.key == null || entry.key.airsegments == null || entry.key.airsegments.isEmpty()
                            || entry.key.airsegments[0] == null || bag.isPrebooked || bag.number.toInt() <= 0) {
                            continue
                        }
                        val priced = Priced()
                        priced.origDestRPH = entry.key.rph
                        val pricing = Pricing()
                        val cost = bag.cost.cost
                        totalAmount += cost
                        // The item amount is formatted to two decimals, while the total keeps the
                        // unrounded cost.
                        pricing.amount = PriceUtils.formatFloatTwoDecimals(cost)
                        pricing.pricingCurrency = flight.currencyCode
                        pricing.offerQty =
                            if (bag.addedPieces == null) bag.number.toString() else bag.addedPieces.toString()
                        pricing.travelerRPHs = listOf(passenger.rph)

                        val serviceFamily = ServiceFamily()
                        serviceFamily.name = BAG_SERVICE_NAME
                        val productGroup = ProductGroup()
                        productGroup.code = ProductGroup.Code.BAG
                        // When codeList has no entry for the bag count, one subgroup is built from
                        // bag.subGroup. Otherwise one subgroup is built per non-empty code listed
                        // for that count.
                        if (bag.codeList == null || bag.number <= 0 || !bag.codeList.containsKey(bag.number)) {
                            val subGroup = SubGroup()
                            // The code is set only for values longer than four characters, and
                            // then it is the first four of them (for example, "ABCDEF" gives
                            // "ABCD"). Shorter values travel only in additionalCode.
                            if (bag.subGroup != null && bag.subGroup.length > 4) {
                                subGroup.code = bag.subGroup.substring(0, 4)
                            }
                            subGroup.additionalCode = bag.subGroup
                            productGroup.subGroups = listOf(subGroup)
                        } else {
                            val subGroups: MutableList<SubGroup> = LinkedList()
                            val codes = bag.codeList[bag.number]

                            codes?.takeIf { it.isNotEmpty() }?.forEach {
                                if (TextUtils.isEmpty(it)) {
                                    return@forEach
                                }
                                val subGroup = SubGroup()

                                if (it.length > 4) {
                                    subGroup.code = it.substring(0, 4)
                                }
                                subGroup.additionalCode = it
                                subGroups.add(subGroup)
                            }

                            productGroup.subGroups = subGroups
                        }
                        serviceFamily.productGroups = listOf(productGroup)
                        serviceFamily.serviceCode = BAGGAGE_CHARGES_CODE
                        priced.pricing = pricing
                        priced.serviceFamily = serviceFamily
                        priced.travelerRPH = passenger.rph
                        priceds.add(priced)
                    }
                }
            }
            return totalAmount
        }

        /**
         * Adds one item per selected passenger and journey where priority boarding was added and
         * is not included in the fare. A pair selected twice yields two items.
         */
        private fun addPriorityBoardingPricing(flight: BookFlight, priceds: MutableList<Priced>): Float {
            var totalAmount = 0.0f
            val list = ArrayList<Priced>()
            val selectedPassengersForCheckIn: List<PassengerCheckInSelectMap> = flight.selectedPassengersForCheckIn

            for (selectedPassengerSimple in selectedPassengersForCheckIn) {
                val selectedPassengerRph = selectedPassengerSimple.passenger.rph
                for (passenger in flight.passengers) {
                    if (passenger.rph == selectedPassengerRph) {
                        val addedPriorityBoarding: AddedPriorityBoarding? =
                            passenger.priorityBoarding[selectedPassengerSimple.journey]
                        // Skips pairs with nothing added, or with a service already included in
                        // the fare.
                        if (addedPriorityBoarding == null || !addedPriorityBoarding.hasAdded() || addedPriorityBoarding.included) continue
                        val priced = Priced()
                        priced.origDestRPH = selectedPassengerSimple.journey.rph
                        priced.travelerRPH = selectedPassengerRph
                        // Writes straight into the serviceFamily and list fields of a new Priced,
                        // so it relies on them being non-null by default.
                        priced.serviceFamily.serviceCode = BAGGAGE_CHARGES_SERVICE_CODE

                        val productGroup = ProductGroup()
                        productGroup.code = ProductGroup.Code.PRIORITY_BOARDING
                        productGroup.subGroups.add(SubGroup(PRIORITY_BOARDING_SUB_GROUP))
                        priced.serviceFamily.productGroups.add(productGroup)

                        val pricing = Pricing()
                        pricing.amount = String.format(Locale.ENGLISH, "%.2f", addedPriorityBoarding.priceValue)
                        pricing.pricingCurrency = flight.currencyCode
                        pricing.travelerRPHs = listOf(selectedPassengerRph)
                        priced.pricing = pricing
                        list.add(priced)
                    }
                }
            }
            priceds.addAll(list)
            // The total comes from the rounded strings, so a price of 9.999 is sent as "10.00" and
            // adds 10.0.
            totalAmount += list.sumOf {
                it.pricing.amount.toDouble()
            }.toFloat()
            return totalAmount
        }

        /**
         * Adds one item per lounge extra per passenger who has not prebooked it, each with
         * quantity one. The currency comes from the lounge offer, not from the flight.
         */
        private fun addLoungePricing(flight: BookFlight, priceds: MutableList<Priced>): Float {
            var totalAmount = 0.0f

            flight.loungeAccessExtras.forEach { loungeAccessExtra->
                if (loungeAccessExtra == null || loungeAccessExtra.loungeAccess == null) {
                    return@forEach
                }
                loungeAccessExtra.passenger?.takeIf { it.isNotEmpty() }?.forEach { passenger->
                    if (passenger == null || loungeAccessExtra.preBookedPassengerList.indexOf(passenger) >= 0) {
                        return@forEach
                    }
                    val loungeAccess: LoungeAccess = loungeAccessExtra.loungeAccess
                    val priced = Priced()
                    priced.flightSegmentRPH = loungeAccessExtra.rph
                    val pricing = Pricing()
                    pricing.amount = PriceUtils.formatFloatTwoDecimals(loungeAccess.cost)
                    pricing.pricingCurrency = loungeAccess.currencyCode
                    pricing.travelerRPHs = listOf(passenger.rph)
                    pricing.offerQty = "1"
                    val serviceFamily = ServiceFamily()
                    serviceFamily.name = null
                    val productGroup = ProductGroup()
                    productGroup.code = ProductGroup.Code.LOUNGE_ACCESS
                    val subGroup = SubGroup()
                    subGroup.code = LOUNGE_SUB_GROUP_CODE
                    productGroup.subGroups = listOf(subGroup)
                    serviceFamily.productGroups = listOf(productGroup)
                    serviceFamily.serviceCode = ALL_CODE
                    priced.pricing = pricing
                    priced.serviceFamily = serviceFamily
                    priced.travelerRPH = passenger.rph
                    totalAmount += loungeAccess.cost
                    priceds.add(priced)
                }
            }

            return totalAmount
        }

        /**
         * Builds one entry per coupon of every ticketing info of every passenger info, then sorts
         * the entries.
         */
        private fun buildPassengerFlightInfos(
            flight: BookFlight,
            checkInstep: CheckInStep?,
            passengerInfos: List<PassengerInfo>,
        ): List<PassengerFlightInfo> {
            val passengerFlightInfos: MutableList<PassengerFlightInfo> = mutableListOf<PassengerFlightInfo>()

            for (passengerInfo in passengerInfos) {
                for (ticketingInfo in passengerInfo.ticketingInfos!!) {
                    for (couponInfo in ticketingInfo.couponInfos!!) {
                        val passengerFlightInfo = PassengerFlightInfo()

                        val referenceID = BookingReferenceID()
                        // Every entry takes its booking reference from the first journey, so the
                        // flight must have at least one journey. The isNotEmpty check further down
                        // comes after this point.
                        referenceID.id = (flight.airJourneys[0] as AirJourney).pnrRef
                        referenceID.type = (flight.airJourneys[0] as AirJourney).bookingReferenceType
                        val bookingInfo = BookingInfo()
                        bookingInfo.bookingReferenceIDs = listOf(referenceID)
                        passengerFlightInfo.bookingInfo = bookingInfo
                        passengerFlightInfo.passengerRPH = passengerInfo.rph
                        // Only the first flight RPH is read. addCouponInfo always stores a
                        // one-element list.
                        passengerFlightInfo.flightRPH = couponInfo.flightRPHs[0]

                        // APIS data is copied only during the APIS step, and the coupon is matched
                        // to it by flight and passenger RPH.
                        if (checkInstep === CheckInStep.APIS) {
                            passengerFlightInfo.apiinfos = findApiInfos(
                                flight,
                                couponInfo.flightRPHs[0],
                                passengerInfo.rph
                            )
                        }

                        if (flight.passengers.isNotEmpty() && flight.airJourneys.isNotEmpty()) {
                            val allSegments: MutableList<Airsegment> = mutableListOf<Airsegment>()

                            flight.airJourneys.forEach { airJourney ->
                                airJourney.airsegments.forEach { airSegment ->
                                    allSegments.add(airSegment)
                                }
                            }
                            // Ends as the last segment, across all journeys, whose rph matches the
                            // coupon. It stays null when none matches, and then no seat is sent.
                            var currentFlightSegment: Airsegment? = null

                            allSegments.forEach { seg ->
                                if (seg.rph == couponInfo.flightRPHs[0]) {
                                    currentFlightSegment = seg
                                }
                            }
                            flight.passengers.forEach { passenger ->
                                if (passengerInfo.rph == passenger.rph) {
                                    // Frequent flyer data is sent only with a program ID and
                                    // either a gold number or a last frequent flyer number.
                                    if (!TextUtils.isEmpty(passenger.programID) && (!TextUtils.isEmpty(passenger.goldFrequentNumber) || !TextUtils.isEmpty(
                                            passenger.lastFrequentFlyerNumber
                                        ))
                                    ) {
                                        val frequentTravelerInfo = FrequentTravelerInfo()
                                        // With no gold number, the last number is sent with the
                                        // DELETE operation, under lastProgramID or, when that is
                                        // empty, programID. Otherwise the gold number is sent
                                        // under programID.
                                        if (TextUtils.isEmpty(passenger.goldFrequentNumber)) {
                                            frequentTravelerInfo.setProgramID(
                                                if (!TextUtils.isEmpty(passenger.lastProgramID)) passenger.lastProgramID else passenger.programID
                                            )
                                            frequentTravelerInfo.setMembershipID(passenger.lastFrequentFlyerNumber)

                                            val tpaExtensions = TpaExtensions()
                                            tpaExtensions.frequentFlyerOperation =
                                                TpaExtensions.FrequentFlyerOperation.DELETE.code
                                            frequentTravelerInfo.tpaExtensions = tpaExtensions
                                        } else {
                                            frequentTravelerInfo.setProgramID(passenger.programID)
                                            frequentTravelerInfo.setMembershipID(passenger.goldFrequentNumber)
                                        }

                                        passengerFlightInfo.frequentTravelerInfo = frequentTravelerInfo
                                    }
                                    // The assistance code is sent only when one is set and it has
                                    // not already been added.
                                    if (!TextUtils.isEmpty(passenger.assistanceNeeded) && !passenger.isAssistanceNeededAdded()) {
                                        val specialServiceRequest = SpecialServiceRequest()
                                        specialServiceRequest.ssrcode = passenger.assistanceNeeded
                                        passengerFlightInfo.specialServiceRequests = listOf(
                                            specialServiceRequest
                                        )
                                    }
                                    // Passengers with no type, or with the adult, young adult or
                                    // child type, send their own seat on this segment, unless it
                                    // is prebooked.
                                    if ((passenger.type == null || passenger.type === TypePassenger.ADULT || passenger.type === TypePassenger.YOUNG_ADULT || passenger.type === TypePassenger.CHILD) && currentFlightSegment != null && passenger.getSeat(
                                            currentFlightSegment
                                        ) != null
                                    ) {
                                        if (!passenger.getSeat(currentFlightSegment)
                                                .isPrebooked
                                        ) {
                                            val seatBoardingInfo = SeatBoardingInfo()
                                            seatBoardingInfo.seatNumber =
                                                passenger.getSeat(currentFlightSegment).seatNumber
                                            passengerFlightInfo.seatBoardingInfo = seatBoardingInfo
                                        }
                                    } else if (passenger.type === TypePassenger.INFANT && currentFlightSegment != null &&
                                        passenger.guardian?.getSeat(currentFlightSegment) != null &&
                                        passenger.guardian!!.getSeat(currentFlightSegment).isPrebooked.not()
                                    ) {
                                        val seat = passenger.guardian.getSeat(currentFlightSegment)
                                        val seatBoardingInfo = SeatBoardingInfo()
                                        seatBoardingInfo.seatNumber = seat.seatNumber
                                        passengerFlightInfo.seatBoardingInfo = seatBoardingInfo
                                    }
                                }
                            }
                        }
                        passengerFlightInfos.add(passengerFlightInfo)
                    }
                }
            }

            // Compares the RPHs as strings, so "10" sorts before "2". Entries with the same flight
            // are ordered by passenger.
            passengerFlightInfos.sortWith { t1, t2 ->
                val flightRphResult: Int = t1.flightRPH.compareTo(t2.flightRPH)
                if (flightRphResult == 0) t1.passengerRPH.compareTo(t2.passengerRPH) else flightRphResult
            }
            return passengerFlightInfos
        }

        /**
         * Without a selection, every passenger gets every collected segment. With a selection,
         * each passenger gets the segments of their selected journeys that survived the
         * cancellation filter.
         */
        private fun buildPassengerInfos(
            bookFlight: BookFlight,
            passengerFlightMap: PassengerFlightMap?,
            airsegments: List<Airsegment>,
            step: CheckInStep?,
        ): MutableList<PassengerInfo> {
            val passengerInfos = ArrayList<PassengerInfo>()

            if (bookFlight.selectedPassengersForCheckIn.isEmpty()) {
                // This counter is only the key for passengerRPHMap. PassengerInfo keeps the
                // passenger's own rph.
                var rph = 1

                for (passenger in bookFlight.passengers) {
                    addPassenger(passengerFlightMap, airsegments, passengerInfos, rph++, passenger, step)
                }
            } else {
                // Groups by passenger, which relies on Passenger equals and hashCode. Selecting
                // the same journey twice adds its segments twice.
                val passengerFlightsMap: MutableMap<Passenger, MutableList<Airsegment>> = HashMap()

                bookFlight.selectedPassengersForCheckIn.forEach { selectedPassengerSimple ->
                    val passenger = selectedPassengerSimple.passenger
                    val sourcePassengerSegments: MutableList<Airsegment>?
                    val journey = selectedPassengerSimple.journey

                    sourcePassengerSegments = if (!passengerFlightsMap.containsKey(passenger)) {
                        ArrayList()
                    } else {
                        passengerFlightsMap[passenger]
                    }
                    sourcePassengerSegments?.addAll(journey.airsegments.filter { seg -> airsegments.any { it.rph == seg.rph } })
                    passengerFlightsMap[passenger] = sourcePassengerSegments!!
                }

                var rph = 1

                // HashMap iteration order is not defined, so which counter value a passenger gets
                // in passengerRPHMap can vary from run to run.
                passengerFlightsMap.entries.forEach { passengerEntry ->
                    val passenger = passengerEntry.key
                    addPassenger(
                        passengerFlightMap,
                        passengerEntry.value,
                        passengerInfos,
                        rph++,
                        passenger,
                        step
                    )
                }
            }

            if (passengerInfos.size > 1) {
                // Sorts by the passenger RPH string, so the output order does not depend on the
                // map order.
                passengerInfos.sortBy {
                    it.passengerRPH
                }
            }
            return passengerInfos
        }

        /**
         * Wraps the card in one payment detail that holds one amount. With a null card, an empty
         * PaymentInfo comes back.
         */
        private fun buildPaymentInfo(
            paymentCard: PaymentCard?,
            offerCurrency: String?,
            totalAmount: String?,
        ): PaymentInfo {
            return PaymentInfo().apply {
                if (paymentCard != null) {
                    this.paymentCard = paymentCard
                    val paymentDetails = LinkedList<PaymentDetail>()
                    val detail = PaymentDetail()
                    val paymentAmounts = LinkedList<PaymentAmount>()
                    val amount = PaymentAmount()
                    amount.amount = totalAmount
                    amount.currencyCode = offerCurrency
                    paymentAmounts.add(amount)
                    detail.paymentAmounts = (paymentAmounts)
                    paymentDetails.add(detail)
                    this.paymentDetails = paymentDetails
                }
            }
        }

        /**
         * Adds one item per non-infant seat that is chosen, not prebooked and not auto-assigned.
         * Only the fee of the first amenity counts toward the total.
         */
        private fun addSeatPricing(
            flight: BookFlight,
            priceds: MutableList<Priced>,
        ): Float {
            var totalAmount = 0.0f

            val tmpPriceds = ArrayList<Priced>()

            for (passenger in flight.passengers) {
                if (passenger.type === TypePassenger.INFANT) continue

                val seatMap: Map<Airsegment, Seat> = passenger.seats
                for (entry in seatMap.entries) {
                    val airSegment = entry.key
                    val seat: Seat = entry.value

                    // Prebooked and auto-assigned seats are not charged again.
                    if (airSegment == null || seat == null || seat.isPrebooked || seat.placeType === PlaceType.AUTO_ASSIGN) continue

                    val priced = Priced()

                    priced.flightSegmentRPH = airSegment.rph

                    priced.travelerRPH = passenger.rph

                    val serviceFamily = ServiceFamily()
                    serviceFamily.serviceCode = ALL_CODE

                    val productGroups = LinkedList<ProductGroup>()
                    val productGroup = ProductGroup().apply {
                        code = ProductGroup.Code.SEAT
                    }

                    val subGroups = LinkedList<SubGroup>()
                    productGroups.add(productGroup)

                    val pricing = Pricing()
                    // A seat with no amenities, or one whose first amenity has no fee, still
                    // yields an item. That item has no amount, no currency and no subgroup.
                    if (!seat.amenities.isEmpty()) {
                        val amenity = seat.amenities[0]
                        val fee = amenity.fee
                        if (fee != null) {
                            val amount = fee.amount
                            totalAmount += amount
                            // Uses Float.toString, not the two-decimal formatting. For example,
                            // 12.5 is sent as "12.5".
                            pricing.amount = amount.toString()
                            pricing.pricingCurrency = fee.currencyCode
                        }
                        val subGroup = SubGroup()
                        subGroup.code = amenity.secondaryCode
                        subGroups.add(subGroup)
                    }
                    pricing.travelerRPHs = listOf(passenger.rph)

                    productGroup.subGroups = subGroups

                    serviceFamily.productGroups = productGroups

                    priced.pricing = pricing

                    priced.serviceFamily = serviceFamily

                    tmpPriceds.add(priced)
                }
            }

            if (!tmpPriceds.isEmpty()) {
                // Sort by flight segment RPH, then traveler RPH
                tmpPriceds.sortWith(compareBy(Priced::getFlightSegmentRPH, Priced::getTravelerRPH))
                priceds.addAll(tmpPriceds)
            }
            return totalAmount
        }

        /**
         * Adds one item per journey of each non-infant passenger with unbooked sport equipment.
         * The item is attached to the journey's first segment and has quantity one.
         */
        private fun addSportEquipmentPricing(
            flight: BookFlight,
            priceds: MutableList<Priced>,
        ): Float {
            var totalAmount = 0.0f

            for (passenger in flight.passengersWithoutInfants) {
                val sportEquipmentMap = passenger.sportEquipment
                if (passenger.type == TypePassenger.INFANT || sportEquipmentMap == null || sportEquipmentMap.isEmpty()) {
                    continue
                }

                sportEquipmentMap.forEach { (airJourney, value) ->
                    if (value?.cost == null || airJourney == null || airJourney.airsegments == null ||
                        airJourney.airsegments.isEmpty() || airJourney.airsegments[0] == null || value.isPrebooked
                    ) {
                        return@forEach
                    }
                    val priced = Priced()
                    priced.flightSegmentRPH = airJourney.airsegments[0].rph
                    val pricing = Pricing().apply {
                        val cost = value.cost.cost
                        totalAmount += cost
                        amount = PriceUtils.formatFloatTwoDecimals(cost)
                        pricingCurrency = value.cost.currency
                        offerQty = "1"
                        travelerRPHs = listOf(passenger.rph)
                    }

                    val serviceFamily = ServiceFamily()
                    serviceFamily.name = value.subGroup

                    val productGroup = ProductGroup()
                    productGroup.code = ProductGroup.Code.SPORT_EQUIPMENT

                    val subGroup = SubGroup()
                    subGroup.code = value.subGroup
                    subGroup.additionalCode = value.additionalCode

                    productGroup.subGroups = listOf(subGroup)

                    serviceFamily.productGroups = listOf(productGroup)
                    serviceFamily.serviceCode = BAGGAGE_CHARGES_CODE
                    serviceFamily.extServiceCode = SPORT_EQUIPMENT_EXT_CODE

                    priced.pricing = pricing
                    priced.serviceFamily = serviceFamily
                    priced.travelerRPH = passenger.rph

                    priceds.add(priced)
                }
            }
            return totalAmount
        }

        /**
         * Finds the flight's existing entry for the same flight and passenger RPH, compared
         * without regard to case, and returns its APIS infos. It returns null when there are no
         * entries or none matches.
         */
        private fun findApiInfos(
            flight: BookFlight?,
            currentCouponFlightRph: String,
            currentPassengerInfoRph: String,
        ): List<Apiinfo>? {
            if (flight?.passengerFlightInfos == null) {
                return null
            }

            for (passengerFlightInfo in flight.passengerFlightInfos) {
                if (passengerFlightInfo.flightRPH.equals(
                        currentCouponFlightRph,
                        ignoreCase = true
                    ) && passengerFlightInfo.passengerRPH.equals(currentPassengerInfoRph, ignoreCase = true)
                ) {
                    var rph = 0
                    // Changes the flight's own objects: it renumbers the rph values from "1"
                    // upward and clears the document type on destination or residence entries that
                    // carry addresses.
                    passengerFlightInfo.apiinfos.forEach { apiinfo ->
                        apiinfo.rph = (++rph).toString()
                        if (ApiInfoUtils2.isDestinationOrResidence(apiinfo) && apiinfo.addresses != null && apiinfo.addresses.isNotEmpty()) {
                            apiinfo.docType = null
                        }
                    }
                    return passengerFlightInfo.apiinfos
                }
            }
            return null
        }

        private fun getOfferCurrency(offer: Offer): String? {
            // Null when there are no items or no item carries a currency.
            return if (offer.priceds == null || offer.priceds.size == 0) {
                null
            } else {
                // Items without a currency are passed over, such as seats that have no fee.
                offer.priceds.firstOrNull { it?.pricing?.pricingCurrency != null }?.pricing?.pricingCurrency
            }
        }

        /**
         * Returns one BaggageInfo per segment of the journey. The loop index is unused, so every
         * entry has the same counts and the same journey RPH.
         */
        private fun buildBaggageInfoList(
            journey: AirJourney,
            passenger: Passenger,
        ): List<BaggageInfo> {
            val list = ArrayList<BaggageInfo>()

            val passengerBagInfo = passenger.passengerBagInfoMap[journey]

            for (i in journey.airsegments.indices) {
                val baggageInfo = BaggageInfo()
                baggageInfo.passengerRPH = passenger.rph
                // The counts stay null when the passenger has no bag info for this journey.
                baggageInfo.checkedBagCountTotal = passengerBagInfo?.totalCheckedNumber?.toString()

                // This type is fully qualified because the checkin TpaExtensions class is imported
                // under the same simple name.
                val tpaExtensions = com.ixtabex.network.model.TpaExtensions()
                val exemptBaggageDetails = ExemptBaggageDetails()

                exemptBaggageDetails.exemptBagCountTotal = passengerBagInfo?.totalExemptNumber?.toString()
                tpaExtensions.exemptBaggageDetails = exemptBaggageDetails

                tpaExtensions.additionalBaggageInfo = AdditionalBaggageInfo(journey.rph)
                baggageInfo.tpaExtensions = tpaExtensions
                list.add(baggageInfo)
            }
            return list
        }

        /**
         * Appends one PassengerInfo and records the counter rph in passengerRPHMap. Both of the
         * info's RPH fields take the passenger's own rph.
         */
        fun addPassenger(
            passengerFlightMap: PassengerFlightMap?,
            airsegments: List<Airsegment>,
            passengerInfos: MutableList<PassengerInfo>,
            rph: Int,
            passenger: Passenger,
            step: CheckInStep?,
        ) {
            val ticketingInfos = ArrayList<TicketingInfo>()
            val passengerInfo = PassengerInfo()
            passengerInfo.rph = passenger.rph
            if (passenger.passengerInfo != null) {
                passengerInfo.contactInfos = passenger.passengerInfo.contactInfos
            }

            // The CHECK_IN and ADD_BOARDING_PASS steps put all coupons into one ticketing info.
            // Every other step gives each segment its own ticketing info.
            if (step === CheckInStep.CHECK_IN || step === CheckInStep.ADD_BOARDING_PASS) {
                addCheckInTicketing(airsegments, passenger, ticketingInfos)
            } else {
                addTicketingInfos(airsegments, passenger, ticketingInfos)
            }
            // Contact infos are not sent when the passenger has emergency contact info
            if (passenger.isHasEmergencyContactInfo) {
                passengerInfo.contactInfos = null
            }

            passengerInfo.ticketingInfos = ticketingInfos
            passengerInfo.passengerRPH = passenger.rph
            passengerInfos.add(passengerInfo)
            passengerFlightMap?.passengerRPHMap?.put(rph, passenger)
        }

        /**
         * Every segment writes into the same ticketing info. The accounting code and serial
         * therefore come from the last segment that has a ticket number. The info is added even
         * when it ends up with no coupons.
         */
        fun addCheckInTicketing(
            airSegments: Collection<Airsegment>,
            passenger: Passenger,
            ticketingInfos: MutableCollection<TicketingInfo>,
        ) {
            val ticketingInfo = TicketingInfo()
            airSegments.forEach { airSegment ->
                addCouponInfo(passenger, airSegment, ticketingInfo)
            }
            ticketingInfos.add(ticketingInfo)
        }

        /**
         * A segment without a ticket number still adds a ticketing info, with no coupon.
         */
        fun addTicketingInfos(
            airSegments: Collection<Airsegment>,
            passenger: Passenger,
            ticketingInfos: MutableCollection<TicketingInfo>,
        ) {
            airSegments.forEach { airSegment ->
                val ticketingInfo = TicketingInfo()
                addCouponInfo(passenger, airSegment, ticketingInfo)
                ticketingInfos.add(ticketingInfo)
            }
        }

        /**
         * Adds a coupon only when the passenger has a ticket number for the segment.
         */
        fun addCouponInfo(
            passenger: Passenger,
            airSegment: Airsegment,
            ticketingInfo: TicketingInfo,
        ) {
            val ticketDocumentNumber: String? = passenger.ticketDocumentNbrs[airSegment.rph]
            if (ticketDocumentNumber != null) {
                // The number must have at least 13 characters, or substring throws. Characters 0
                // to 2 form the accounting code and characters 3 to 12 the serial. For example,
                // "1234567890123" splits into "123" and "4567890123", with no check digit.
                ticketingInfo.airlineAccountingCode = ticketDocumentNumber.substring(0, 3)
                ticketingInfo.formAndSerialNumber = ticketDocumentNumber.substring(3, 13)

                val couponInfo = CouponInfo()
                if (ticketDocumentNumber.length >= 14) {
                    // Document number check digit is not always defined
                    couponInfo.documentNumberCheckDigit = ticketDocumentNumber.substring(13)
                }
                // A null or empty coupon RPH is sent as an empty string.
                couponInfo.couponNumber = airSegment.couponRph.takeIf { !it.isNullOrEmpty() } ?: ""
                couponInfo.flightRPHs = listOf(airSegment.rph)
                ticketingInfo.couponInfos.add(couponInfo)
            }
        }
    }
}
