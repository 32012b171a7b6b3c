/*
 * Turns a nullable TripSummaryResponse from the shopping network model into the app's TripSummary
 * model, returning null when there is no response. convert is the only entry point. It copies
 * price totals and savings, maps the outbound and optional inbound journey into segments and
 * fares, and maps each passenger's bags, seats, sports equipment and priority boarding. It then
 * builds two views of the travel extras: basket rows, whose labels are formatted from string
 * resources through the application context, and analytics entries built mostly from raw codes and
 * totals. The class holds no state between calls; priority boarding charges read the journey again
 * to find the destination for each departure airport.
 */
package com.ixtabex.core.utils.converters

import android.text.TextUtils
import com.ixtabex.IxtaBexApplication
import com.ixtabex.core.model.ConsolidatedFareSummary
import com.ixtabex.core.model.FlightFare
import com.ixtabex.core.model.FlightFareInfo
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.PaxBagInfo
import com.ixtabex.core.model.PaxFareSummary
import com.ixtabex.core.model.PaxInfo
import com.ixtabex.core.model.PaxSeatInfo
import com.ixtabex.core.model.PaxShortHaulCabinBagsInfo
import com.ixtabex.core.model.PaxShortHaulCabinBagsSummary
import com.ixtabex.core.model.PaxSportEquipmentInfo
import com.ixtabex.core.model.PricePointDetails
import com.ixtabex.core.model.SegmentInfo
import com.ixtabex.core.model.Totals
import com.ixtabex.core.model.TravelExtraAnalyticsDetails
import com.ixtabex.core.model.TravelExtraBasketDetails
import com.ixtabex.core.model.TravelExtraBasketDetails.Pair
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.model.TripSummaryAttributes
import com.ixtabex.core.utils.CarParkTitle
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.mobile.R
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.search.model.ProductSubTypeEnum
import com.ixtabex.search.model.ProductTypeEnum
import com.ixtabex.shopping.model.tripsummary.Attributes
import com.ixtabex.shopping.model.tripsummary.CarHireDetails
import com.ixtabex.shopping.model.tripsummary.CarParkingDetails
import com.ixtabex.shopping.model.tripsummary.DiscountBreakdown
import com.ixtabex.shopping.model.tripsummary.Fare
import com.ixtabex.shopping.model.tripsummary.FareSummary
import com.ixtabex.shopping.model.tripsummary.HeathrowExpressDetails
import com.ixtabex.shopping.model.tripsummary.InsuranceDetails
import com.ixtabex.shopping.model.tripsummary.InsuranceSummary
import com.ixtabex.shopping.model.tripsummary.Journey
import com.ixtabex.shopping.model.tripsummary.LoungeDetails
import com.ixtabex.shopping.model.tripsummary.MealsDetails
import com.ixtabex.shopping.model.tripsummary.OutInbound
import com.ixtabex.shopping.model.tripsummary.PassengerSummary
import com.ixtabex.shopping.model.tripsummary.PassengersSummary
import com.ixtabex.shopping.model.tripsummary.PriceInfo
import com.ixtabex.shopping.model.tripsummary.PricePointSummary
import com.ixtabex.shopping.model.tripsummary.PriorityBoardingDetails
import com.ixtabex.shopping.model.tripsummary.Trip
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import java.io.Serializable
import java.text.ParseException
import java.util.ArrayList
import java.util.Arrays

/**
 * Stateless converter: every helper builds new model objects from its argument, so one instance
 * can be reused for any number of responses.
 */
class TripSummaryConverter : Converter<TripSummaryResponse?, TripSummary?> {
    /**
     * A null response gives null. Otherwise a TripSummary is always returned, and each section
     * stays unset when its part of the response is missing.
     */
    override fun convert(from: TripSummaryResponse?): TripSummary? {
        //noinspection ConstantConditions
        if (from == null)
            return null
        val tsr = TripSummary()
        tsr.tripSummaryAttributes = convertAttributes(from.attributes)
        val journey = from.journey
        // totals collects values from totalSummary, the journey and passengersSummary, but it is
        // put on the result only inside the journey branch.
        val totals = Totals()
        if (from.totalSummary != null) {
            totals.totalPrice = from.totalSummary.totalPrice
            totals.totalDue = from.totalSummary.totalDue
        }
        if (journey != null) {
            tsr.promoCode = journey.promoCode
            // This is the only place totals is attached to the result, so a response without a
            // journey leaves tsr.totals unset.
            tsr.totals = totals
            totals.adminFee = journey.adminFee
            if (journey.totals != null) {
                totals.fullTotalFare = journey.totals.fullTotalFare
                // Goes through unboxDoubleOrZero before formatting, so the fare total reaches the
                // formatter as a double rather than a nullable value.
                totals.totalFare =
                    PriceUtils.formatDoubleTwoDecimals(
                        PriceUtils.unboxDoubleOrZero(
                            journey.totals.totalFare
                        )
                    )
                totals.discount = journey.totals.discount
                // consolidatedFareSummary is built only when the list exists. Each entry fills one
                // passenger-type slot of the summary.
                if (journey.totals.consolidatedFareSummary != null) {
                    val consolidatedFareSummary = ConsolidatedFareSummary()
                    fillConsolidatedFares(journey.totals.consolidatedFareSummary, consolidatedFareSummary)
                    totals.consolidatedFareSummary = consolidatedFareSummary
                }
            }
            if (journey.savings != null) {
                // The overall saving is kept alongside three per-product amounts. Each amount is
                // looked up by product type and subtype, and it is 0 when the breakdown has no
                // matching entry.
                totals.totalDiscount = journey.savings.total.toFloat()
                totals.bagsFullDiscount = discountAmountFor(
                    journey.savings.discountsBreakdown,
                    ProductTypeEnum.ANCILLARY,
                    ProductSubTypeEnum.BAG
                )
                totals.seatsFullDiscount = discountAmountFor(
                    journey.savings.discountsBreakdown,
                    ProductTypeEnum.ANCILLARY,
                    ProductSubTypeEnum.SEAT
                )
                totals.fareFullDiscount = discountAmountFor(
                    journey.savings.discountsBreakdown,
                    ProductTypeEnum.AIR,
                    ProductSubTypeEnum.AIR
                )
            }
            // This reads attributes.currency without a null check, so any response that has a
            // journey is expected to have attributes too. filterNotNull narrows the list type,
            // because convertJourneys only ever holds non-null entries.
            tsr.journeyInfos = convertJourneys(journey, from.attributes.currency).filterNotNull()
        }

        val passengersSummary = from.passengersSummary
        if (passengersSummary != null) {
            // paxInfos returns null only when passengerSummary is missing, and then paxInfos on
            // the result stays null.
            tsr.paxInfos = paxInfos(passengersSummary)?.filterNotNull()
            totals.totalPassengersPrice = passengersSummary.passengerSummaryTotalMobile
            totals.fullTotal = passengersSummary.fullTotal
        }
        tsr.voucherSummary = from.voucherSummary

        // The basket and analytics details are always non-null objects. Their fields stay empty
        // when the response has no travel extras.
        tsr.travelExtraBasketDetails = buildBasketDetails(from)
        tsr.travelExtraAnalyticsDetails = buildAnalyticsDetails(from)
        tsr.smsPrice = if (from.smsDetails == null) null else from.smsDetails.price
        tsr.dccDetails = from.dccDetails
        // The result is null unless the response carries all three price point values.
        tsr.pricePointDetails = convertPricePoint(from.pricePointSummary)

        return tsr
    }

    /**
     * A PricePointDetails is built only when covered booking, total amount and total points are
     * all non-null, which makes the !! assertions below hold. The constructor takes them in the
     * order covered booking, amount, points.
     */
    private fun convertPricePoint(from: PricePointSummary?): PricePointDetails? {
        return if (
            from == null
            || from.pricePointTotalPoints == null ||
            from.pricePointTotalAmount == null || from.pricePointCoveredBooking == null
        ) {
            null
        } else PricePointDetails(
            from.pricePointCoveredBooking!!,
            from.pricePointTotalAmount!!,
            from.pricePointTotalPoints!!
        )
    }

    /**
     * Returns the discountAmount of the first entry whose type and subtype both match. Null
     * entries, a null or empty list, and no match all give 0f. For example, with entries
     * (ANCILLARY, BAG, 5.0) and (ANCILLARY, BAG, 3.0), a BAG lookup returns 5.0.
     */
    private fun discountAmountFor(
        breakdowns: List<DiscountBreakdown>?,
        productType: ProductTypeEnum,
        productSubType: ProductSubTypeEnum
    ): Float {
        if (breakdowns != null && breakdowns.isNotEmpty()) {
            for (d in breakdowns) {
                if (d?.productType == productType && d.productSubType == productSubType) {
                    return d.discountAmount
                }
            }
        }
        return 0f
    }

    /**
     * Builds one PaxInfo per passenger summary, in response order. Each sub-list is null rather
     * than empty when the passenger has no details of that kind.
     */
    private fun paxInfos(passengersSummary: PassengersSummary?): MutableList<PaxInfo?>? {
        if (passengersSummary == null || passengersSummary.passengerSummary == null) {
            return null
        }

        val list: MutableList<PaxInfo?> = ArrayList<PaxInfo?>()
        for (summary in passengersSummary.passengerSummary) {
            list.add(
                PaxInfo().apply {
                    bags = bagInfos(summary)
                    seats = seatInfos(summary)
                    sports = sportEquipmentInfos(summary)
                    shortHaulCabinBags = shortHaulCabinBagInfo(summary)
                    name = summary.passengerName
                }
            )
        }

        return list
    }

    /**
     * Built from the passenger's priority boarding details. A tripType of "round", in any letter
     * case, becomes true; any other value becomes false.
     */
    private fun shortHaulCabinBagInfo(summary: PassengerSummary?): PaxShortHaulCabinBagsInfo? {
        if (summary == null ||
            summary.priorityBoardingDetails == null ||
            summary.priorityBoardingDetails.priorityBoardingSummary == null
        ) {
            return null
        }
        val list: MutableList<PaxShortHaulCabinBagsSummary> = ArrayList()
        for (s in summary.priorityBoardingDetails.priorityBoardingSummary) {
            list.add(
                PaxShortHaulCabinBagsSummary(
                    "round".equals(s.tripType, ignoreCase = true),
                    s.price,
                    s.segmentId,
                    s.origin,
                    s.destination,
                    s.journeyId,
                    s.isIncluded
                )
            )
        }
        // The total is the one given by the response. It is not summed from the list.
        return PaxShortHaulCabinBagsInfo(
            summary.priorityBoardingDetails.total,
            list
        )
    }

    /**
     * Null when the passenger has no sport bag summary. Otherwise there is one entry per sport
     * bag, and the round-trip flag is derived the same case-insensitive way.
     */
    private fun sportEquipmentInfos(summary: PassengerSummary?): MutableList<PaxSportEquipmentInfo?>? {
        if (summary == null
            || summary.sportBagsDetails == null
            || summary.sportBagsDetails.sportBagsSummary == null
        ) {
            return null
        }
        val result = mutableListOf<PaxSportEquipmentInfo?>()
        for (s in summary.sportBagsDetails.sportBagsSummary) {
            result.add(
                PaxSportEquipmentInfo(
                    s.bagDescription,
                    s.price,
                    s.origin,
                    s.destination,
                    "round".equals(s.tripType, ignoreCase = true)
                )
            )
        }
        return result
    }

    private fun bagInfos(summary: PassengerSummary?): MutableList<PaxBagInfo>? {
        if (summary == null)
            return null
        if (summary.bagsDetails == null || summary.bagsDetails.bagsSummary == null)
            return null

        val list: MutableList<PaxBagInfo> = ArrayList<PaxBagInfo>()
        // qty is turned into a string here. Both the display weight and the numeric weight are
        // kept, together with price, full price and discount.
        for (bagsSummary in summary.bagsDetails.bagsSummary) {
            list.add(
                PaxBagInfo(
                    bagsSummary.qty.toString(),
                    bagsSummary.displayBagWeight,
                    bagsSummary.getBagWeight(),
                    bagsSummary.price,
                    bagsSummary.origin,
                    bagsSummary.destination,
                    "round".equals(bagsSummary.tripType, ignoreCase = true),
                    bagsSummary.fullPrice,
                    bagsSummary.discount
                )
            )
        }
        return list
    }

    /**
     * Null when either the seat details or their summary list is missing. Otherwise each seat
     * keeps its number, route, price, full price and discount.
     */
    private fun seatInfos(summary: PassengerSummary?): MutableList<PaxSeatInfo>? {
        if (summary == null)
            return null

        if (summary.seatsDetails == null || summary.seatsDetails.seatsSummary == null)
            return null

        val list: MutableList<PaxSeatInfo> = ArrayList<PaxSeatInfo>()
        for (seatsSummary in summary.seatsDetails.getSeatsSummary()) {
            list.add(
                PaxSeatInfo(
                    seatsSummary.price,
                    seatsSummary.seatNo,
                    seatsSummary.origin,
                    seatsSummary.destination,
                    seatsSummary.fullPrice,
                    seatsSummary.discount
                )
            )
        }
        return list
    }


    /**
     * Each fare summary fills the slot for its lowercased paxType. An unknown type falls into the
     * adult slot, and a later entry for the same slot overwrites an earlier one. For example,
     * "Adult" followed by "SENIOR" leaves only the SENIOR figures in adultsPaxFareSummary.
     */
    private fun fillConsolidatedFares(
        from: List<FareSummary>,
        consolidatedFareSummary: ConsolidatedFareSummary
    ) {
        for (c in from) {
            val summary = PaxFareSummary()
            copyFareSummary(summary, c)
            when (c.paxType.lowercase()) {
                "adult" -> consolidatedFareSummary.adultsPaxFareSummary = summary;
                "child" -> consolidatedFareSummary.childrenPaxFareSummary = summary;
                "infant" -> consolidatedFareSummary.infantsPaxFareSummary = summary;
                "youngadult" -> consolidatedFareSummary.youngAdultsPaxFareSummary = summary;
                else -> consolidatedFareSummary.adultsPaxFareSummary = summary;
            }
        }
    }

    /**
     * Copies the six fare figures. A null source leaves summary as it was constructed.
     */
    private fun copyFareSummary(
        summary: PaxFareSummary,
        c: FareSummary?
    ) {
        if (c == null) return
        summary.numberOfPersons = c.numberOfPersons
        summary.discount = c.discount
        summary.fullFare = c.fullFare
        summary.fare = c.fare
        summary.tax = c.tax
        summary.total = c.total
    }

    /**
     * Keeps only the change-flight flag and the currency from the attributes.
     */
    private fun convertAttributes(attributes: Attributes?): TripSummaryAttributes? {
        return if (attributes == null) null else TripSummaryAttributes(
            attributes.isChangeFlightFlow,
            attributes.currency
        )
    }

    /**
     * Always converts the outbound leg. The inbound leg is added second only when present, so the
     * list has one or two entries, outbound first.
     */
    private fun convertJourneys(journey: Journey, currency: String): List<JourneyInfo?> {
        return if (journey.inbound == null) listOf<JourneyInfo?>(
            convertJourney(journey.outbound, currency)
        )
        else Arrays.asList(convertJourney(journey.outbound, currency), convertJourney(journey.inbound, currency))
    }

    /**
     * Requires trips to be non-empty, because trips[0] is read. The journey counts as flown when
     * either it or its first trip is flagged as flown.
     */
    private fun convertJourney(inbound: OutInbound, currency: String?): JourneyInfo {
        val journeyInfo = JourneyInfo()
        journeyInfo.segments = convertSegments(inbound.trips)
        journeyInfo.isFlown = inbound.flown || inbound.trips[0].isFlown
        journeyInfo.selectedFare = convertFareInfo(inbound.priceInfo, currency)
        return journeyInfo
    }

    /**
     * A null priceInfo still gives a fare info: the price comes from a zero subtotal and the fare
     * list is empty.
     */
    private fun convertFareInfo(fareInfo: PriceInfo?, currency: String?): FlightFareInfo {
        val flightFareInfo = FlightFareInfo()
        flightFareInfo.currency = currency
        flightFareInfo.price =
            PriceUtils.formatDoubleTwoDecimals(PriceUtils.unboxDoubleOrZero(fareInfo?.subTotal))
        flightFareInfo.fares = convertFares(fareInfo?.fares)
        return flightFareInfo
    }

    /**
     * A null fare list gives an empty mutable list, never null.
     */
    private fun convertFares(fares: MutableList<Fare>?): MutableList<FlightFare> {
        val result = mutableListOf<FlightFare>()
        if (fares != null) {
            for (fare in fares) {
                result.add(convertFare(fare))
            }
        }
        return result
    }

    /**
     * Each nullable numeric field is unboxed before being passed to FlightFare, and
     * passengerQuantity goes through intOrZero.
     */
    private fun convertFare(fare: Fare): FlightFare {
        return FlightFare(
            fare.passengerType,
            PriceUtils.unboxDoubleOrZero(fare.carrierImposedCharge),
            PriceUtils.unboxDoubleOrZero(fare.price),
            PriceUtils.unboxDoubleOrZero(fare.taxesCharges),
            PriceUtils.unboxDoubleOrZero(fare.discount),
            PriceUtils.unboxDoubleOrZero(fare.subTotal),
            PriceUtils.unboxDoubleOrZero(fare.changeFee),
            PriceUtils.intOrZero(fare.passengerQuantity)
        )
    }

    private fun convertSegments(trips: MutableList<Trip>): MutableList<SegmentInfo> {
        val result = mutableListOf<SegmentInfo>()

        for (trip in trips) {
            result.add(convertSegment(trip))
        }
        return result
    }

    /**
     * The operating airline supplies airlineName and operatingAirlineCode. The carrier airline
     * supplies flightAirline and carrierAirlineCode. The segment keeps both so codeshare flights
     * can show each one.
     */
    private fun convertSegment(trip: Trip): SegmentInfo {
        val segmentInfo = SegmentInfo()
        segmentInfo.fromCode = trip.departure.airportCode
        segmentInfo.departDate = trip.departure.date
        segmentInfo.toCode = trip.arrival.airportCode
        segmentInfo.arrivalDate = trip.arrival.date
        segmentInfo.operatingAirlineCode = trip.operatingAirline.code
        // The numeric flight number is stored as text. flightCode is copied separately from
        // trip.code.
        segmentInfo.flightNumber = trip.number.toString()
        segmentInfo.airlineName = trip.operatingAirline.name
        segmentInfo.stopoverTime = trip.stopoverDuration
        segmentInfo.flightAirline = trip.carrierAirline.name
        segmentInfo.flightCode = trip.code
        segmentInfo.durationTime = trip.duration
        segmentInfo.fareType = trip.fareType
        segmentInfo.carrierAirlineCode = trip.carrierAirline.code
        return segmentInfo
    }

    /**
     * The extras rows and the insurance rows are filled independently. Insurance appears in the
     * basket even when travelExtrasDetails is missing.
     */
    private fun buildBasketDetails(tripSummary: TripSummaryResponse?): TravelExtraBasketDetails {
        val extraBasketDetails = TravelExtraBasketDetails()
        if (tripSummary != null && tripSummary.travelExtrasDetails != null) {
            val extrasDetails = tripSummary.travelExtrasDetails
            extraBasketDetails.carParking = carParkingDetails(extrasDetails.carParkingDetails)
            extraBasketDetails.carHire = carHirePair(extrasDetails.carHireDetails)
            // The raw car hire details are stored even when carHirePair returns null because a
            // date failed to parse.
            extraBasketDetails.carHireDetails = extrasDetails.carHireDetails
            extraBasketDetails.heathrowExpress = heathrowPair(extrasDetails.heathrowExpressDetails)
            extraBasketDetails.meals = mealPairs(extrasDetails.mealsDetails)
            extraBasketDetails.priorityBoarding = priorityBoardingPairs(extrasDetails.priorityBoardingDetails)
            extraBasketDetails.lounge = loungeAccessPairs(extrasDetails.loungeDetails)
            extraBasketDetails.total = extrasDetails.travelExtrasDetailsTotalMobile
        }
        if (tripSummary != null && tripSummary.insuranceDetails != null) {
            extraBasketDetails.insurance = insurancePairs(tripSummary.insuranceDetails)
        }
        return extraBasketDetails
    }

    /**
     * Returns an empty object when there are no travel extras. Insurance analytics are therefore
     * skipped in that case, which differs from buildBasketDetails.
     */
    private fun buildAnalyticsDetails(tripSummary: TripSummaryResponse?): TravelExtraAnalyticsDetails {
        val res = TravelExtraAnalyticsDetails()
        if (tripSummary == null || tripSummary.travelExtrasDetails == null) {
            return res
        }
        val extrasDetails = tripSummary.travelExtrasDetails
        res.carParking = carParkingAnalyticsPair(extrasDetails.carParkingDetails)
        res.carHire = carHireAnalyticsPair(extrasDetails.carHireDetails)
        res.heathrowExpress = heathrowAnalytics(extrasDetails.heathrowExpressDetails)
        res.meals = mealRoutePairs(extrasDetails.mealsDetails)
        res.insurance = insurancePair(tripSummary.insuranceDetails)
        res.lounge = loungeAnalyticsPairs(extrasDetails.loungeDetails)
        // The full response is passed along so each priority boarding airport can be matched to a
        // journey direction.
        res.priorityBoarding = priorityBoardingCharges(extrasDetails.priorityBoardingDetails, tripSummary)
        return res
    }

    /**
     * Both dates are parsed with the server format and re-formatted with the display format into
     * the description pattern. A ParseException is logged and gives null, so no car hire row is
     * shown.
     */
    private fun carHirePair(carHireDetails: CarHireDetails?): Pair<String, String>? {
        return if (carHireDetails != null) try {
            val pickupDate = DateUtils.getFormats().serverDateFormat().parse(carHireDetails.pickUpDate)
            val dropDate = DateUtils.getFormats().serverDateFormat().parse(carHireDetails.dropDate)
            Pair(
                IxtaBexApplication.getAppContext().getString(
                    R.string.travel_extras_car_hire_description_pattern,
                    carHireDetails.pickUpLocationCode,
                    DateUtils.getFormats().displayDateFormat().format(pickupDate),
                    DateUtils.getFormats().displayDateFormat().format(dropDate)
                ),
                carHireDetails.carHireDetailsTotal
            )
        } catch (e: ParseException) {
            LogUtils2.logException(e)
            null
        } else null
    }

    /**
     * The analytics entry uses the pick-up location code instead of a formatted description.
     */
    private fun carHireAnalyticsPair(carHireDetails: CarHireDetails?): Pair<String, String>? {
        return if (carHireDetails != null) Pair(
            carHireDetails.pickUpLocationCode,
            carHireDetails.carHireDetailsTotal
        ) else null
    }

    /**
     * noOfDays selects the plural form and fills the day count. The description is replaced by a
     * localized name when CarParkTitle.fromDescription recognizes it; otherwise the raw
     * description is shown.
     */
    private fun carParkingDetails(carParkingDetails: CarParkingDetails?): TravelExtraBasketDetails.CarParkingDetails? {
        if (carParkingDetails != null) {
            val cpt = carParkingDetails.description
            val parkingTitle = CarParkTitle.fromDescription(cpt)
            val title: String = IxtaBexApplication.getAppContext().getResources().getQuantityString(
                R.plurals.travel_extras_car_parking_description_pattern,
                carParkingDetails.noOfDays,
                carParkingDetails.noOfDays,
                parkingTitle?.let {
                    IxtaBexApplication.getAppContext().getResources().getString(it.nameRes)
                } ?: cpt
            )
            return TravelExtraBasketDetails.CarParkingDetails(
                title,
                carParkingDetails.carParkingDetailsTotal
            )
        }
        return null
    }

    /**
     * The analytics entry is keyed by airport rather than by the display title.
     */
    private fun carParkingAnalyticsPair(carParkingDetails: CarParkingDetails?): Pair<String, String>? {
        return if (carParkingDetails != null) Pair(
            carParkingDetails.airport,
            carParkingDetails.carParkingDetailsTotal
        ) else null
    }

    /**
     * The label is the ticket count, " x ", and the ticket type. For example, 2 tickets of type
     * Return give "2 x Return".
     */
    private fun heathrowPair(heathrowExpressDetails: HeathrowExpressDetails?): Pair<String, String>? {
        return if (heathrowExpressDetails != null) Pair(
            heathrowExpressDetails.totalNoOfTickets.toString() + " x " + heathrowExpressDetails.ticketType,
            heathrowExpressDetails.heathrowExpressDetailsTotal
        ) else null
    }

    private fun heathrowAnalytics(heathrowExpressDetails: HeathrowExpressDetails?): TravelExtraAnalyticsDetails.HeathrowExpress? {
        return if (heathrowExpressDetails != null) TravelExtraAnalyticsDetails.HeathrowExpress(
            heathrowExpressDetails.totalNoOfTickets,
            heathrowExpressDetails.heathrowExpressDetailsTotal
        ) else null
    }

    /**
     * Each meal row formats quantity, description, origin and destination into the meal pattern,
     * paired with its price. A missing summary list gives null.
     */
    private fun mealPairs(mealsDetails: MealsDetails?): MutableList<Pair<String, String>>? {
        if (mealsDetails != null && mealsDetails.mealSummary != null) {
            val result = mutableListOf<Pair<String, String>>()
            for (m in mealsDetails.mealSummary) {
                result.add(
                    Pair<String, String>(
                        IxtaBexApplication.getAppContext().getString(
                            R.string.travel_extras_meal_description_pattern,
                            m.qty,
                            m.description,
                            m.origin,
                            m.destination
                        ), m.price
                    )
                )
            }
            return result
        }
        return null
    }

    /**
     * The key joins origin, destination and description with no separator. For example, "LHR",
     * "JFK" and "Vegan" give "LHRJFKVegan".
     */
    private fun mealRoutePairs(mealsDetails: MealsDetails?): MutableList<Pair<String, String>>? {
        if (mealsDetails != null && mealsDetails.mealSummary != null) {
            val result = mutableListOf<Pair<String, String>>()
            for (m in mealsDetails.mealSummary) {
                result.add(Pair(m.origin + m.destination + m.description, m.price))
            }
            return result
        }
        return null
    }

    /**
     * The summary list is iterated without a null check, so it must be present whenever the
     * details are.
     */
    private fun priorityBoardingPairs(priorityBoardingDetails: PriorityBoardingDetails?): MutableList<Pair<String, String>>? {
        if (priorityBoardingDetails != null) {
            val result = mutableListOf<Pair<String, String>>()
            for (pb in priorityBoardingDetails.priorityBoardingSummary) {
                // The airport code is looked up in CountryUtils' airport meanings map. A code that
                // is not in the map passes null into the title pattern.
                val title = IxtaBexApplication.getAppContext().getString(
                    R.string.travel_extras_priority_boarding_title_pattern,
                    CountryUtils.getInstance().getAirportMeanings()[pb.airportCode]
                )
                // The "included" suffix is appended only when some passengers are already covered.
                // The whole title is then prefixed with the total passenger count through the
                // multiplier pattern.
                val res = if (pb.includedPassengers.toInt() > 0)
                    title + " " + IxtaBexApplication.getAppContext().getString(
                        R.string.travel_extras_priority_boarding_title_pattern_included,
                        pb.includedPassengers
                    ) else
                    title
                val titleWithMultiplier = IxtaBexApplication.getAppContext().getString(
                    R.string.travel_extras_title_multiplier_pattern,
                    pb.totalPassengers,
                    res
                )
                result.add(
                    Pair<String, String>(
                        titleWithMultiplier,
                        PriceUtils.formatFloatTwoDecimals(pb.price.toFloat())
                    )
                )
            }
            return result
        }
        return null
    }

    /**
     * Builds analytics charges only for directions that can be resolved and for passengers who
     * actually pay. Entries with no airport, with no journey direction departing from that
     * airport, with nothing to charge, or with a non-positive price are skipped.
     */
    private fun priorityBoardingCharges(
        priorityBoardingDetails: PriorityBoardingDetails?,
        tripSummary: TripSummaryResponse
    ): MutableList<PriorityBoardingCharge>? {
        if (priorityBoardingDetails == null) {
            return null
        }
        val list: MutableList<PriorityBoardingCharge> = ArrayList<PriorityBoardingCharge>()
        for (summary in priorityBoardingDetails.priorityBoardingSummary) {
            val from = summary.airportCode
            if (TextUtils.isEmpty(from)) continue
            val to = findArrivalCode(from, tripSummary)
            if (TextUtils.isEmpty(to)) continue
            val price = summary.price
            // Only passengers not already covered by the fare are charged
            val passengerCount = summary.totalPassengers!! - summary.includedPassengers!!
            // signum() <= 0 drops both zero and negative prices.
            if (passengerCount <= 0 || price == null || price.signum() <= 0) continue
            list.add(
                PriorityBoardingCharge(
                    from,
                    to,
                    passengerCount,
                    price.toDouble()
                )
            )
        }
        return list
    }

    // Returns the final arrival airport of the direction that departs from the given airport, or "" if none does
    private fun findArrivalCode(
        from: String,
        tripSummary: TripSummaryResponse
    ): String {
        // The outbound leg is checked before the inbound one, and a null leg is skipped. Only the
        // first segment's departure is compared, and the last segment's arrival is returned. For
        // example, LHR→AMS→NBO matched on "LHR" gives "NBO", while "AMS" matches nothing.
        for (inbound in arrayOf<OutInbound?>(
            tripSummary.journey?.outbound,
            tripSummary.journey?.inbound
        )) {
            if (inbound != null) {
                val trips = inbound.trips
                val firstTrip = trips[0]
                if (from == firstTrip.departure.airportCode) {
                    return trips[trips.size - 1].arrival.airportCode
                }
            }
        }

        // The caller treats the empty string with TextUtils.isEmpty as "not found".
        return ""
    }

    /**
     * Each lounge row formats the passenger count and access description, paired with its price.
     */
    private fun loungeAccessPairs(loungeDetails: LoungeDetails?): MutableList<Pair<String, String>>? {
        if (loungeDetails != null && loungeDetails.loungeSummary != null) {
            val result = mutableListOf<Pair<String, String>>()
            for (ls in loungeDetails.loungeSummary) {
                result.add(
                    Pair(
                        IxtaBexApplication.getAppContext().getString(
                            R.string.trip_summary_lounge_access, ls.noOfPassengers,
                            ls.loungeAccessDesc
                        ), ls.price
                    )
                )
            }
            return result
        }
        return null
    }

    /**
     * The analytics entry keeps the raw access description instead of the formatted string.
     */
    private fun loungeAnalyticsPairs(loungeDetails: LoungeDetails?): MutableList<Pair<String, String>>? {
        if (loungeDetails != null && loungeDetails.loungeSummary != null) {
            val result = mutableListOf<Pair<String, String>>()
            for (ls in loungeDetails.loungeSummary) {
                result.add(
                    Pair<String, String>(
                        ls.loungeAccessDesc, ls.price
                    )
                )
            }
            return result
        }
        return null
    }

    /**
     * The analytics entry has no label, only the sum of all insurance prices. Each price string is
     * parsed with parseFloatOrZero, so unparsable prices count as zero. For example, "10.50" and
     * "4.00" sum to 14.5 before formatting.
     */
    private fun insurancePair(insuranceDetails: InsuranceDetails?): Pair<String?, String>? {
        return if (insuranceDetails != null) {
            var total = 0f
            for (ins in insuranceDetails.insuranceSummary) {
                total += PriceUtils.parseFloatOrZero(ins.price)
            }
            Pair(null, PriceUtils.formatFloatTwoDecimals(total))
        } else {
            null
        }
    }

    /**
     * One basket row per insurance summary, labelled by passenger count and type. The price string
     * is shown unchanged.
     */
    private fun insurancePairs(insuranceDetails: InsuranceDetails?): MutableList<Pair<String, String>>? {
        if (insuranceDetails != null) {
            val result = mutableListOf<Pair<String, String>>()
            for (ins in insuranceDetails.insuranceSummary) {
                result.add(
                    Pair<String, String>(
                        insuranceLabel(ins),
                        ins.price
                    )
                )
            }
            return result
        }
        return null
    }

    /**
     * Produces "<qty> x <plural>". The quantity also selects the plural form; for example, 2
     * children give "2 x " followed by the plural form of the children resource.
     */
    private fun insuranceLabel(insurance: InsuranceSummary): String? {
        val pax = parsePassengerType(insurance.passengerType)
        val type = pluralForPassenger(pax)
        return insurance.passengerQty.toString() + " x " + IxtaBexApplication.getAppContext()
            .getResources().getQuantityString(type, insurance.passengerQty)
    }

    /**
     * Any type other than adult, young adult or child maps to the infants plural.
     */
    private fun pluralForPassenger(passengerType: TypePassenger): Int {
        return if (passengerType == TypePassenger.ADULT) R.plurals.adults
        else if (passengerType == TypePassenger.YOUNG_ADULT) R.plurals.young_adults
        else if (passengerType == TypePassenger.CHILD) R.plurals.children
        else R.plurals.infants
    }

    /**
     * The match is case-sensitive and does not lowercase first. Any string other than "adult",
     * "child" or "infant" becomes YOUNG_ADULT.
     */
    private fun parsePassengerType(passengerType: String): TypePassenger {
        return when (passengerType) {
            "adult" -> TypePassenger.ADULT;
            "child" -> TypePassenger.CHILD;
            "infant" -> TypePassenger.INFANT;
            else -> TypePassenger.YOUNG_ADULT;
        }
    }

    /**
     * One charged priority boarding direction: origin, destination, passengers not covered by the
     * fare, and the price as a double. It implements Serializable so it can be serialized with the
     * rest of the analytics details.
     */
    class PriorityBoardingCharge(
        val origin: String,
        val destination: String,
        val passengerCount: Int,
        val price: Double
    ) : Serializable
}
