/*
 * Turns a reservation response into a BookFlight booking model. convert reads only the first air
 * reservation: it builds one AirJourney per origin-destination option, assigns fare types from the
 * price breakdowns and stamps the booking reference on each journey. It then passes the shared
 * BookFlight, journey list and passenger list through helper converters for passengers, seats,
 * tickets, extras, fees, infants, prices and warnings. Order matters: journeys must exist before
 * fare typing and segment lookups. Passengers must be filled before seat, ticket,
 * traveller-request and infant steps, which find passengers by RPH. The companion holds the
 * parsing and lookup helpers, several of which other converters call.
 */
package com.ixtabex.core.utils.converters

import android.text.TextUtils
import android.util.SparseArray
import app.codes.AncillaryCode
import app.codes.ProductCode
import com.ixtabex.core.utils.CountryUtils
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2 as LogUtils
import com.ixtabex.core.utils.isValidFlightNumber
import com.ixtabex.network.model.AirItinerary
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.FareTypeEnum
import com.ixtabex.network.model.FlightSegment
import com.ixtabex.network.model.Priced
import com.ixtabex.network.model.ProductGroup
import com.ixtabex.network.model.PtcfareBreakdown
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.model.SpecialReqDetail
import com.ixtabex.network.model.SpecialServiceRequest
import com.ixtabex.network.model.SpecialServiceRequests
import com.ixtabex.network.model.make.Cost
import com.ixtabex.network.model.make.TravelInsurance
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.CarHireExtra
import com.ixtabex.search.model.details.CarParkingExtra
import com.ixtabex.search.model.details.HeathrowExpress
import com.ixtabex.search.model.details.HeathrowExpressExtra
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.TripContact
import java.text.ParseException
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import patterns.SportRequestPatterns

/**
 * Has no fields, so all state lives in the BookFlight being built and in locals of convert.
 */
class ReservationConverter :
    Converter<ReservationFull, BookFlight> {

    /**
     * Returns null for a null input, or when the reservation list is null, empty or starts with a
     * null entry. Every later step reads airReservations[0], so any further reservations are
     * ignored.
     */
    override fun convert(from: ReservationFull?): BookFlight? {
        return from?.let { response ->
            if (
                response.airReservations.isNullOrEmpty() ||
                response.airReservations[0] == null
            ) {
                return null
            }
            // Both maps are keyed by airport location code, and buildJourneys uses them to fill
            // segment airport names and country codes.
            val countryUtils = CountryUtils.loadInstance()
            val airportMeanings = countryUtils.getAirportMeanings()
            val airCodesToCountryCodes = countryUtils.getAirportCountryCodes()

            val airJourneys = buildJourneys(
                airportMeanings,
                airCodesToCountryCodes,
                response.airReservations[0].airItinerary
            )

            // Needs the built journeys, because mapFareBreakdowns writes isLonghaul and
            // fareBasisCode straight onto them.
            assignFareTypes(airJourneys, response)

            // Assign the booking reference to each journey
            for (journey in airJourneys) {
                // The check does not depend on the journey, so either every journey gets the first
                // booking reference ID and type, or none gets pnrRef.
                if (hasBookingRefId(response)) {
                    journey.pnrRef = response.airReservations[0].bookingReferenceIDs[0].id
                    journey.bookingReferenceType =
                        response.airReservations[0].bookingReferenceIDs[0].type
                }
            }

            // Filled by populatePassengers, refined by the seat, ticket and young-adult steps,
            // then stored on the booking, so these calls must keep their order.
            val flownPassengers = ArrayList<Passenger>()
            val tripContact = TripContact()
            val bookingflight = BookFlight().apply {
                isReferralB = hasReferralPaymentText(response)
                setAirJourneys(airJourneys)
                setIsMultiCity()
                // Follows the first journey's isLonghaul. buildJourneys sets this from the route,
                // and mapFareBreakdowns may overwrite it when a fare basis code carries segment
                // RPH "0".
                isTransatlantic = airJourneys.isNotEmpty() && airJourneys[0].isLonghaul
            }

            // Must run before the seat, ticket and request steps, because they need the passengers
            // and trip contact it produces.
            ReservationPassengerConverter.populatePassengers(bookingflight, response, flownPassengers, tripContact)
            SeatReservationConverter.addSeatsFromReservation(
                response,
                airJourneys,
                flownPassengers
            )
            ReservationPassengerConverter.applyReservationTickets(response, bookingflight, flownPassengers)

            val priceInfo = response.airReservations.firstOrNull()?.priceInfo
            // Gets the first reservation's PTC fare breakdowns; null is passed through when there
            // is no price info.
            ReservationPassengerConverter.markYoungAdults(flownPassengers, priceInfo?.ptcfareBreakdowns)

            if (airJourneys.isNotEmpty()) {
                // This is the millisecond arrival of the last journey, which buildJourneys took
                // from that journey's last segment with a parsable arrival time.
                bookingflight.arrivalDateTime = airJourneys.last().arrivalDateTime
            }
            // Any count above one counts as a round trip, so a three-journey booking also sets
            // isRoundTrip.
            bookingflight.isRoundTrip = airJourneys.size > 1
            bookingflight.passengers = flownPassengers
            bookingflight.tripContact = tripContact

            // Currency comes from the first payment amount. If that is blank, the base fare
            // currency of the first itinerary total fare is used, then its total fare currency. If
            // all are blank, the blank payment value stays.
            bookingflight.currencyCode =
                response.airReservations[0].fulfillment?.paymentDetails?.paymentDetails?.getOrNull(0)?.paymentAmounts?.getOrNull(0)?.currencyCode
            if (bookingflight.currencyCode.isNullOrBlank()) {
                val itinTotalFare = response.airReservations.firstOrNull()?.priceInfo?.itinTotalFares?.firstOrNull()
                val baseFareCurrencyCode = itinTotalFare?.baseFare?.currencyCode
                if (baseFareCurrencyCode.isNullOrBlank()) {
                    val totalFareCurrencyCode = itinTotalFare?.totalFare?.currencyCode
                    if (!totalFareCurrencyCode.isNullOrBlank()) {
                        bookingflight.currencyCode = totalFareCurrencyCode
                    }
                } else {
                    bookingflight.currencyCode = baseFareCurrencyCode
                }
            }

            // Runs after passengers are stored on the booking, since frequent-flyer requests
            // inside it look passengers up in flight.passengers.
            applyProductGroups(bookingflight, response)

            applyOsiFees(bookingflight, response)
            markNonAstral(bookingflight, response)
            // Also needs flight.passengers set, because guardians are matched by passenger RPH.
            linkInfantGuardians(bookingflight, response)
            // Priority boarding is applied only to non-transatlantic bookings, using the requests
            // of the first special-request detail.
            if (!bookingflight.isTransatlantic) {
                val specialServiceRequests = (response.airReservations.first().travelerInfo?.specialReqDetails?.firstOrNull())?.specialServiceRequests
                ReservationPassengerConverter.applyPriorityBoarding(bookingflight.airJourneys, flownPassengers, specialServiceRequests)
            }
            // Prices, travel extras and warnings come last, after fees, extras and passengers are
            // on the booking.
            BookFlightFareMapper.applyReservationPrices(bookingflight, response)
            TravelExtrasConverter.populateTravelExtras(bookingflight, response)
            applyWarnings(bookingflight, response)
            bookingflight
        }
    }

    companion object {
        /**
         * Compared with each segment's source and destination codes to decide whether Heathrow
         * Express extras apply.
         */
        const val LHR_CODE = "LHR"
        private const val ADULT_CODE = "adt"
        private const val CHILD_CODE = "chd"

        /**
         * The whole request text must match: a dot, two word-or-space runs split by a slash, one
         * space, then a captured token of two digits, three word characters and two word
         * characters. linkInfantGuardians parses that token with shortDateFormat.
         */
        private val BIRTH_DATE_PATTERN: Pattern =
            Pattern.compile("\\.[\\w\\s]+/[\\w\\s]+\\s(\\d{2}\\w{3}\\w{2})")

        /**
         * True only when the request is non-null and both its flight and traveller RPH lists are
         * non-null, non-empty and start with a non-null entry.
         */
        @JvmStatic
        fun isValidSpecialRequest(request: SpecialServiceRequest?): Boolean =
            request != null &&
                request.flightRefNumberRPHLists != null && request.travelerRefNumberRPHLists != null &&
                request.flightRefNumberRPHLists.isNotEmpty() && request.travelerRefNumberRPHLists.isNotEmpty() &&
                request.flightRefNumberRPHLists[0] != null && request.travelerRefNumberRPHLists[0] != null

        /**
         * Returns the private adult code constant; getChildCode does the same for the child
         * constant.
         */
        fun getAdultCode() = ADULT_CODE

        fun getChildCode() = CHILD_CODE

        /**
         * Adds a journey for each non-null option with at least one flight segment. Segments
         * missing an arrival airport, departure airport or operating airline are skipped, but
         * their journey is still added. If every segment is skipped, airsegments stays empty and
         * isLonghaul and tripDuration are left unset. Journey times come from the kept segments:
         * departure from the first, arrival from the last one with a parsable arrival.
         */
        @JvmStatic
        fun buildJourneys(
            airports: Map<String, String>,
            countryCodes: Map<String, String>,
            itinerary: AirItinerary?
        ): List<AirJourney> {
            val airJourneys = ArrayList<AirJourney>()
            itinerary?.originDestinationOptions?.originDestinationOptions?.let { originDestOptions ->
                for (originDestinationOption in originDestOptions) {
                    if (originDestinationOption == null || originDestinationOption.flightSegments.isNullOrEmpty()) {
                        continue
                    }
                    val flightSegments = originDestinationOption.flightSegments

                    val airJourney = AirJourney().apply {
                        rph = originDestinationOption.rph
                    }
                    airJourneys.add(airJourney)

                    val airSegments = ArrayList<Airsegment>()
                    airJourney.airsegments = airSegments

                    var segment: FlightSegment? = null
                    var firstSegment = true

                    for (flightSegment in flightSegments) {
                        if (
                            flightSegment?.arrivalAirport == null ||
                            flightSegment.operatingAirline == null ||
                            flightSegment.departureAirport == null
                        ) {
                            continue
                        }
                        val airsegment = Airsegment()
                        airsegment.rph = flightSegment.rph
                        // Moves the segment's arrival forward by its day-change count before the
                        // arrival is copied, so the segment and journey arrival fields already
                        // include the extra days.
                        adjustArrivalDate(flightSegment)
                        airsegment.arrivalDateTime = flightSegment.arrivalDateTime
                        airsegment.departDateTime = flightSegment.departureDateTime
                        // Parse failures are swallowed. A departure that fails to parse also skips
                        // departDate and the arrival fields for this segment, because those
                        // assignments come after it inside the same try.
                        try {
                            if (!TextUtils.isEmpty(flightSegment.departureDateTime)) {
                                val date =
                                    DateUtils.getInstance().serviceDateTimeFormat
                                        .parse(flightSegment.departureDateTime)
                                // Only the first kept segment may set the journey departure. If
                                // its departure string is empty, no later segment sets it, because
                                // firstSegment still turns false.
                                if (firstSegment) {
                                    airJourney.departDateTime = date.time
                                }
                            }
                            airsegment.departDate = flightSegment.departureDateTime
                            if (!TextUtils.isEmpty(flightSegment.arrivalDateTime)) {
                                val date = DateUtils.getInstance().serviceDateTimeFormat
                                    .parse(flightSegment.arrivalDateTime)
                                // Each parsable segment overwrites the journey arrival, so the
                                // value left is from the last one.
                                airJourney.arrivalDateTime = date.time
                                airsegment.arrivalDate = flightSegment.arrivalDateTime
                            }
                        } catch (ignored: ParseException) {
                        }
                        // The departure string is taken once, from the first kept segment. The
                        // arrival string below is overwritten by every kept segment.
                        if (airJourney.departDateTimeStr == null) {
                            airJourney.departDateTimeStr = flightSegment.departureDateTime
                        }
                        airJourney.arrivalDateTimeStr = flightSegment.arrivalDateTime
                        airsegment.sourceAirportCode =
                            flightSegment.departureAirport.locationCode
                        airsegment.destinationAirportCode =
                            flightSegment.arrivalAirport.locationCode
                        // Names and country codes are looked up by location code, so codes missing
                        // from the CountryUtils maps leave these fields null.
                        airsegment.sourceAirportName =
                            airports[flightSegment.departureAirport.locationCode]
                        airsegment.destinationAirportName =
                            airports[flightSegment.arrivalAirport.locationCode]
                        val depCountryCode = countryCodes[flightSegment.departureAirport.locationCode]
                        val arrCountryCode = countryCodes[flightSegment.arrivalAirport.locationCode]

                        airsegment.sourceAirportCountryCode = depCountryCode

                        airsegment.destinationAirportCountryCode = arrCountryCode

                        airsegment.destinationAirportCity =
                            flightSegment.arrivalAirport.city
                        airsegment.sourceAirportCity =
                            flightSegment.departureAirport.city
                        airsegment.segmentTripDuration = flightSegment.flightDuration
                        airsegment.flightNumber = flightSegment.flightNumber
                        airsegment.operatingFlightNumber =
                            flightSegment.operatingAirline.flightNumber
                        airsegment.operatingAirLineCode =
                            flightSegment.operatingAirline.code
                        airsegment.operatingAirLineName =
                            flightSegment.operatingAirline.value
                        airsegment.isIxtabexUK = hasEiukComment(flightSegment)
                        // The marketing airline fills the operating code and name separately, each
                        // only when the operating value is empty. A segment can therefore mix an
                        // operating code with a marketing name.
                        if (flightSegment.marketingAirline != null &&
                            TextUtils.isEmpty(airsegment.operatingAirLineCode) &&
                            !TextUtils.isEmpty(flightSegment.marketingAirline.code)
                        ) {
                            airsegment.operatingAirLineCode =
                                flightSegment.marketingAirline.code
                        }
                        if (flightSegment.marketingAirline != null &&
                            TextUtils.isEmpty(airsegment.operatingAirLineName) &&
                            !TextUtils.isEmpty(flightSegment.marketingAirline.value)
                        ) {
                            airsegment.operatingAirLineName =
                                flightSegment.marketingAirline.value
                        }
                        // segment holds the previous kept segment, so the stopover is the gap from
                        // its arrival to this departure. The first segment gets none.
                        if (segment != null) {
                            airsegment.stopOverDuration = DateUtils.formatDurationBetween(
                                flightSegment.departureDateTime,
                                segment.arrivalDateTime
                            )
                        }
                        airsegment.numberInParty = flightSegment.numberInParty
                        val flightNumber = flightSegment.flightNumber
                        // Each segment's isLonghaul comes only from isValidFlightNumber on its own
                        // flight number. The journey flag below comes from the route instead.
                        airsegment.isLonghaul = isValidFlightNumber(flightNumber)
                        airSegments.add(airsegment)

                        segment = flightSegment
                        firstSegment = false
                    }

                    // The journey's isLonghaul comes from isBusinessRoute between the first
                    // segment's source and the last segment's destination. tripDuration becomes
                    // the pipe-joined segment durations.
                    if (airJourney.airsegments?.isNotEmpty() == true) {
                        airJourney.isLonghaul = CountryUtils.loadInstance().isBusinessRoute(
                            airJourney.airsegments[0].sourceAirportCode,
                            airJourney.airsegments[airJourney.airsegments.size - 1]
                                .destinationAirportCode
                        )
                        airJourney.tripDuration = joinSegmentDurations(airJourney)
                    }
                }
            }
            return airJourneys
        }

        /**
         * Returns early when the day-change count is empty or "0", or when there is no arrival
         * time. Otherwise it adds that many days to the date part before 'T', keeps the time part
         * from 'T' on, and writes the result back. toInt accepts a sign, so "-1" moves the date
         * back one day.
         */
        fun adjustArrivalDate(flightSegment: FlightSegment) {
            val daysStr = flightSegment.dateChangeNbr.orEmpty()
            if (
                TextUtils.isEmpty(daysStr) ||
                daysStr == "0"
            ) {
                return
            }
            val arrivalDateTimeVal = flightSegment.arrivalDateTime.orEmpty()
            if (TextUtils.isEmpty(arrivalDateTimeVal)) {
                return
            }
            val timeString = arrivalDateTimeVal.substring(arrivalDateTimeVal.indexOf('T'))
            val dateString = arrivalDateTimeVal.substring(0, arrivalDateTimeVal.indexOf('T'))
            val daysToAdd = daysStr.toInt()

            var arrivalDate: java.util.Date
            try {
                arrivalDate = DateUtils.getInstance().dateOnlyFormat.parse(dateString)
                val calendar = Calendar.getInstance()
                calendar.time = arrivalDate
                calendar.add(Calendar.DAY_OF_YEAR, daysToAdd)
                arrivalDate = calendar.time
                // Resetting the count to "0" makes a second call return early, so the days are
                // never added twice.
                flightSegment.arrivalDateTime = DateUtils.getInstance().dateOnlyFormat.format(arrivalDate) + timeString
                flightSegment.dateChangeNbr = "0"
            } catch (ignore: ParseException) {
            }
        }

        /**
         * Fare types are first collected per segment RPH and per journey index from the PTC
         * breakdowns. Itinerary booking codes then raise segments to BUSINESS, and the result is
         * applied to journeys. Nothing happens, and journeys keep their existing fareType, when
         * there are no breakdowns.
         */
        fun assignFareTypes(airJourneys: List<AirJourney>, reservationFull: ReservationFull) {
            if (!hasPtcFareBreakdowns(reservationFull)) {
                return
            }

            val fareBreakdowns = reservationFull.airReservations[0].priceInfo.ptcfareBreakdowns.ptcfareBreakdowns
            val fareTypePerSegmentRPH: MutableMap<String, FareTypeEnum> = HashMap()
            val fareTypePerJourney = SparseArray<FareTypeEnum>()

            mapFareBreakdowns(
                fareBreakdowns,
                fareTypePerJourney,
                fareTypePerSegmentRPH,
                airJourneys
            )

            // Must follow mapFareBreakdowns, because it skips segments already marked
            // BUSINESS_FLEX there and overwrites any other type.
            applyItineraryFareTypes(reservationFull, fareTypePerSegmentRPH)
            setJourneyFareTypes(airJourneys, fareTypePerJourney, fareTypePerSegmentRPH)
        }

        @JvmStatic
        fun findJourneyByRph(bookFlight: BookFlight, rph: String): AirJourney? {
            val airJourneys = bookFlight.airJourneys
            return findJourneyInList(airJourneys, rph)
        }

        @JvmStatic
        fun findJourneyInList(airJourneys: List<AirJourney>, rph: String): AirJourney? {
            for (journey in airJourneys) {
                for (airsegment in journey.airsegments) {
                    if (airsegment.rph == rph) {
                        return journey
                    }
                }
            }
            return null
        }

        /**
         * Null or empty RPHs return null at once; otherwise the first segment with an equal RPH
         * across all journeys is returned.
         */
        fun findSegmentByRph(journeys: List<AirJourney>, segmentRph: String?): Airsegment? {
            if (segmentRph.isNullOrEmpty()) {
                return null
            }
            for (journey in journeys) {
                for (airsegment in journey.airsegments) {
                    if (segmentRph == airsegment.rph) {
                        return airsegment
                    }
                }
            }
            return null
        }

        /**
         * Returns the first request whose ssrcode equals ssrCode and whose traveller and flight
         * RPH lists contain the priced item's traveller and segment RPHs. Returns null if none
         * matches or the list is absent.
         */
        private fun findRequest(
            priced: Priced,
            requests: SpecialServiceRequests?,
            ssrCode: String
        ): SpecialServiceRequest? {
            if (requests?.specialServiceRequests != null) {
                for (request in requests.specialServiceRequests) {
                    if ((
                            request != null &&
                                request.travelerRefNumberRPHLists != null &&
                                request.flightRefNumberRPHLists != null
                            ) &&
                        ssrCode == request.ssrcode
                    ) {
                        if (
                            request.travelerRefNumberRPHLists.contains(priced.travelerRPH) &&
                            request.flightRefNumberRPHLists.contains(priced.flightSegmentRPH)
                        ) {
                            return request
                        }
                    }
                }
            }
            return null
        }

        /**
         * Durations are joined in segment order, so segments with durations "PT2H" and "PT1H" give
         * "PT2H|PT1H".
         */
        private fun joinSegmentDurations(journey: AirJourney): String {
            val durations = ArrayList<String?>()
            for (airsegment in journey.airsegments) {
                durations.add(airsegment.segmentTripDuration)
            }
            return TextUtils.join("|", durations)
        }

        /**
         * Checks substrings in a fixed priority and the first hit wins: BFX before BUS, then PLS,
         * then the flex group, then AER_SPACE. A code containing both the BFX and BUS codes
         * therefore maps to BUSINESS_FLEX. With no hit, or an empty code, the passed-in type (LOW
         * from every caller here) is returned.
         */
        private fun mapFareType(fareBasisCode: String?, fte: FareTypeEnum): FareTypeEnum {
            var fte = fte
            if (TextUtils.isEmpty(fareBasisCode)) {
                return fte
            }
            if (fareBasisCode!!.contains(ProductCode.BFX.code)) {
                fte = FareTypeEnum.BUSINESS_FLEX
            } else if (fareBasisCode.contains(ProductCode.BUS.code)) {
                fte = FareTypeEnum.BUSINESS
            } else if (fareBasisCode.contains(ProductCode.PLS.code)) {
                fte = FareTypeEnum.PLUS
            } else if (
                fareBasisCode.contains(ProductCode.FLEX.code) ||
                fareBasisCode.contains(ProductCode.FLXL.code) ||
                fareBasisCode.contains(ProductCode.USFX.code) ||
                fareBasisCode.contains(ProductCode.USFF.code) ||
                fareBasisCode.contains(ProductCode.FLX3.code) ||
                fareBasisCode.contains(ProductCode.FLX4.code)
            ) {
                fte = FareTypeEnum.FLEX
            } else if (fareBasisCode.contains(ProductCode.AER_SPACE.code)) {
                fte = FareTypeEnum.AER_SPACE
            }

            return fte
        }

        /**
         * Makes a new car hire extra. Its id comes from the priced item's first booking reference
         * when there is one.
         */
        private fun addCarHire(priced: Priced, flight: BookFlight) {
            val carHireExtra = CarHireExtra()
            if (hasBookingRefs(priced)) {
                carHireExtra.id = priced.bookingReferenceIDs[0].id
            }
            flight.setCarHire(carHireExtra)
        }

        /**
         * Same pattern as car hire, but the first booking reference ID goes into bookingRef.
         */
        private fun addCarParking(priced: Priced, flight: BookFlight) {
            val carParkingExtra = CarParkingExtra()
            if (hasBookingRefs(priced)) {
                carParkingExtra.bookingRef = priced.bookingReferenceIDs[0].id
            }
            flight.setCarParking(carParkingExtra)
        }

        /**
         * Does nothing unless some segment touches LHR. The first Heathrow Express priced item
         * creates the extra, with outbound and return flags read from its subgroup code. Every
         * such item then appends its booking references and adds its pricing amount to
         * tktPriceCalculated, so the totals build up across items.
         */
        private fun addHeathrowExpress(priced: Priced, flight: BookFlight) {
            if (!hasLhrSegment(flight)) {
                return
            }
            var heathrowExpressExtra = flight.heathrowExpress
            if (heathrowExpressExtra == null) {
                heathrowExpressExtra = HeathrowExpressExtra()
                heathrowExpressExtra.isExpress = isHeathrowExpressOutbound(priced)
                heathrowExpressExtra.isReturn = isHeathrowExpressReturn(priced)

                flight.setHeathrowExpress(heathrowExpressExtra)
            }
            // Existing references are kept and new ones added with ";" between them. For example,
            // "A1" plus references B1 and B2 gives "A1;B1;B2".
            val bookingRef = StringBuilder()
            if (!TextUtils.isEmpty(heathrowExpressExtra.bookingRef)) {
                bookingRef.append(heathrowExpressExtra.bookingRef)
                if (priced.bookingReferenceIDs.isNotEmpty()) {
                    bookingRef.append(";")
                }
            }
            for (i in 0 until priced.bookingReferenceIDs.size) {
                if (i > 0) {
                    bookingRef.append(";")
                }
                bookingRef.append(priced.bookingReferenceIDs[i].id)
            }

            var heathrowExpressTraveler = heathrowExpressExtra.heathrowExpress
            if (heathrowExpressTraveler == null) {
                heathrowExpressTraveler = HeathrowExpress()
                heathrowExpressExtra.heathrowExpress = heathrowExpressTraveler
            }
            // This adds to the running ticket price rather than replacing it, so two priced items
            // of 10 and 15 give 25.
            heathrowExpressTraveler.tktPriceCalculated =
                heathrowExpressTraveler.tktPriceCalculated + priced.pricing.amount.toFloat()
            heathrowExpressExtra.bookingRef = bookingRef.toString()
        }

        /**
         * Gathers every segment of every journey and returns true at the first segment whose
         * source or destination is LHR_CODE.
         */
        private fun hasLhrSegment(flight: BookFlight): Boolean {
            val airJourneys = flight.airJourneys
            val airsegments = ArrayList<Airsegment>()
            for (journey in airJourneys) {
                airsegments.addAll(journey.airsegments)
            }
            if (airsegments.isEmpty()) {
                return false
            }
            for (airsegment in airsegments) {
                if (
                    airsegment.destinationAirportCode == LHR_CODE ||
                    airsegment.sourceAirportCode == LHR_CODE
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * Reads fixed character positions of the first subgroup code: index 3 equal to 'E' sets
         * the outbound flag, and index 2 equal to 'R' sets the return flag below.
         */
        private fun isHeathrowExpressOutbound(priced: Priced): Boolean {
            return hasProductGroup(priced) &&
                priced.serviceFamily.productGroups[0].subGroups[0].code[3] == 'E'
        }

        private fun isHeathrowExpressReturn(priced: Priced): Boolean {
            return hasProductGroup(priced) &&
                priced.serviceFamily.productGroups[0].subGroups[0].code[2] == 'R'
        }

        /**
         * True when the non-empty fare code contains any of the BUS, BFX, USFF or USFX product
         * codes. It drives each journey's isLonghaul when the fare basis applies to every segment.
         */
        private fun isBusinessFareCode(fareCode: String?): Boolean =
            !TextUtils.isEmpty(fareCode) &&
                (
                    fareCode!!.contains(ProductCode.BUS.code) ||
                        fareCode.contains(ProductCode.BFX.code) ||
                        fareCode.contains(ProductCode.USFF.code) ||
                        fareCode.contains(ProductCode.USFX.code)
                    )

        /**
         * True only when the first product group's first subgroup has a non-empty code; both
         * Heathrow Express flags depend on it.
         */
        private fun hasProductGroup(priced: Priced) =
            priced.serviceFamily?.productGroups
                ?.firstOrNull()?.subGroups
                ?.firstOrNull()?.code
                ?.isNotEmpty() == true

        /**
         * Walks the OSI extensions of the first booking reference. Admin and change fees are
         * stored as doubles and SMS as a string, each taken from the cost parsed out of the OSI
         * text. A later entry with the same code overwrites an earlier one.
         */
        private fun applyOsiFees(flight: BookFlight, response: ReservationFull) {
            if (hasOsiExtensions(response)) {
                for (osi in response.airReservations[0].bookingReferenceIDs[0].tpaExtensions.ixtaBexOSIs) {
                    if (AncillaryCode.ADMIN_FEE.code == osi.code) {
                        flight.setAdminFee(parseCost(osi.text).cost.toDouble())
                    }
                    if (AncillaryCode.CHANGE_FEE.code == osi.code) {
                        flight.setChangeFee(parseCost(osi.text).cost.toDouble())
                    }
                    if (AncillaryCode.SMS.code == osi.code) {
                        flight.setSms(parseCost(osi.text).cost.toString())
                    }
                }
            }
        }

        /**
         * Traveller requests are applied first, so lounge extras from requests exist before lounge
         * priced items are sorted and costed below.
         */
        private fun applyProductGroups(flight: BookFlight, response: ReservationFull) {
            applyTravelerRequests(flight, response)

            val specialReqDetails: List<SpecialReqDetail>? =
                response.airReservations[0].travelerInfo?.specialReqDetails

            if (response.airReservations == null || response.airReservations.isEmpty() ||
                response.airReservations[0].offer == null ||
                response.airReservations[0].offer.priceds == null
            ) {
                return
            }

            val loungePricedList = ArrayList<Priced>()
            for (priced in response.airReservations[0].offer.priceds) {
                // A priced item with this service code gets its product groups replaced by a
                // single CAR_HIRE group, so the switch below routes it to addCarHire.
                if (
                    priced?.serviceFamily?.extServiceCode == "C_CarHire"
                ) {
                    val productGroup = ProductGroup()
                    productGroup.setCode(ProductGroup.Code.CAR_HIRE)
                    priced.serviceFamily.productGroups = Arrays.asList(productGroup)
                }
                // Items without a first product group code are skipped, so only coded items reach
                // the dispatch.
                if (
                    priced?.serviceFamily?.productGroups == null ||
                    priced.serviceFamily.productGroups.isEmpty() ||
                    priced.serviceFamily.productGroups[0].code == null
                ) {
                    continue
                }
                when (priced.serviceFamily.productGroups[0].code) {
                    ProductGroup.Code.CAR_HIRE -> addCarHire(priced, flight)
                    ProductGroup.Code.CAR_PARKING -> addCarParking(priced, flight)
                    ProductGroup.Code.TRAVEL_INSURANCE -> addTravelInsurance(priced, flight)
                    ProductGroup.Code.HEATHROW_EXPRESS -> addHeathrowExpress(priced, flight)
                    // Lounge items are only collected here and costed together once the loop ends.
                    ProductGroup.Code.LOUNGE_ACCESS -> loungePricedList.add(priced)
                    // The matching meal request is searched only in the first special-request
                    // detail. The meal is created and named even when no request is found.
                    ProductGroup.Code.MEAL -> {
                        val request = if (specialReqDetails != null) {
                            findSpecialRequestForPriced(
                                priced,
                                specialReqDetails.firstOrNull()?.specialServiceRequests
                            )
                        } else {
                            null
                        }
                        MealReservationConverter.applyMealName(
                            MealReservationConverter.createMeal(priced, flight),
                            request
                        )
                    }
                    ProductGroup.Code.BAG -> {
                        // The booking-level isLonghaul chooses between adding a prebooked bag and
                        // updating the bags on a segment.
                        if (flight.isLonghaul) {
                            BagReservationConverter.addPrebookedBag(priced, flight)
                        } else {
                            BagReservationConverter.updateBagsForSegment(priced, flight)
                        }
                    }
                    ProductGroup.Code.SPORT_EQUIPMENT -> SportEquipmentConverter.applyPricing(priced, flight)
                    ProductGroup.Code.SEAT -> SeatReservationConverter.addSeatFromPriced(priced, flight)
                    else -> {}
                }
            }
            // Meals are sorted by segment RPH as strings, so "10" sorts before "2".
            if (flight.meals != null) {
                flight.meals.sortWith { o1, o2 -> o1.segmentRph.compareTo(o2.segmentRph) }
            }

            // The lounge extras are sorted by RPH before the lounge costs are computed over them.
            if (loungePricedList.isNotEmpty()) {
                flight.loungeAccessExtras.sortWith { o1, o2 -> o1.rph.compareTo(o2.rph) }
                LoungeAccessSupport.computeLoungeCost(loungePricedList, flight)
            }
        }

        /**
         * The SSR code is the first subgroup code of the first product group; this is only reached
         * from the MEAL branch, after that group's code was checked.
         */
        private fun findSpecialRequestForPriced(
            priced: Priced,
            specialRequests: SpecialServiceRequests?
        ): SpecialServiceRequest? {
            val ssrCode = priced.serviceFamily.productGroups[0].subGroups[0].code
            return findRequest(priced, specialRequests, ssrCode)
        }

        /**
         * Replaces the booking's travel insurance with a new one, carrying the first booking
         * reference when present.
         */
        private fun addTravelInsurance(priced: Priced, flight: BookFlight) {
            val travelInsurance = TravelInsurance()
            if (hasBookingRefs(priced)) {
                travelInsurance.bookingRef = priced.bookingReferenceIDs[0].id
            }
            flight.travelInsurance = travelInsurance
        }

        /**
         * Each response warning becomes an Error with the fixed first argument "Cancel" and the
         * warning's value, RPH, code and type, appended to flight.errors.
         */
        private fun applyWarnings(flight: BookFlight, response: ReservationFull) {
            if (response.warnings?.warnings != null) {
                for (warning in response.warnings.warnings) {
                    val error = com.ixtabex.core.model.Error(
                        "Cancel",
                        warning.value,
                        warning.rph,
                        warning.code,
                        warning.type
                    )
                    flight.errors.add(error)
                }
            }
        }

        /**
         * Scans every itinerary segment whose flight number passes isValidFlightNumber and marks
         * its RPH as BUSINESS when its booking designator is in the letter set. Types set earlier,
         * such as FLEX or PLUS, are overwritten; BUSINESS_FLEX is kept.
         */
        private fun applyItineraryFareTypes(
            response: ReservationFull,
            fareTypePerSegmentRPH: MutableMap<String, FareTypeEnum>
        ) {
            val itinerary = response.airReservations[0].airItinerary
            if (
                itinerary == null ||
                itinerary.originDestinationOptions == null ||
                itinerary.originDestinationOptions.originDestinationOptions == null
            ) {
                return
            }
            val originDestOptions = itinerary.originDestinationOptions.originDestinationOptions
            if (originDestOptions == null) {
                return
            }
            for (option in originDestOptions) {
                if (option?.flightSegments == null) {
                    continue
                }
                for (segment in option.flightSegments) {
                    if (segment == null) {
                        continue
                    }
                    val flightNumber = segment.flightNumber
                    if (isValidFlightNumber(flightNumber)) {
                        // BUSINESS_FLEX already implies business, so keeping it avoids downgrading
                        // the segment to plain BUSINESS.
                        if (fareTypePerSegmentRPH[segment.rph] == FareTypeEnum.BUSINESS_FLEX) {
                            continue
                        }
                        // The designator is upper-cased, so lower-case codes from the response
                        // still match the letter set.
                        val cabinCode = segment.resBookDesigCode.uppercase(Locale.getDefault())
                        if ("CDIJPU".contains(cabinCode)) {
                            fareTypePerSegmentRPH[segment.rph] = FareTypeEnum.BUSINESS
                        }
                    }
                }
            }
        }

        /**
         * For each non-null breakdown, the fare type of the first fare info goes to the
         * segment-RPH map when it names a segment. Otherwise it goes to the next journey index, so
         * two such breakdowns fill indices 0 and 1. The first fare basis code is then mapped
         * through mapFareType. When several breakdowns hit the same RPH, the last one wins.
         */
        private fun mapFareBreakdowns(
            fareBreakdowns: List<PtcfareBreakdown?>?,
            fareTypePerJourney: SparseArray<FareTypeEnum>,
            fareTypePerSegmentRPH: MutableMap<String, FareTypeEnum>,
            airJourneys: List<AirJourney>
        ) {
            if (fareBreakdowns == null) {
                return
            }
            // Counts only breakdowns stored by journey, so a breakdown stored by segment RPH does
            // not move the index.
            var journeyIndex = 0
            for (breakdown in fareBreakdowns) {
                if (breakdown == null) {
                    continue
                }
                val fareInfos = breakdown.fareInfos
                if (!fareInfos.isNullOrEmpty() && (fareInfos[0] != null) &&
                    (fareInfos[0].fareInfos != null) &&
                    fareInfos[0].fareInfos.isNotEmpty() &&
                    (fareInfos[0].fareInfos[0] != null) &&
                    (fareInfos[0].fareInfos[0].fareType != null)
                ) {
                    if (!TextUtils.isEmpty(fareInfos[0].fareInfos[0].flightSegmentRPH)) {
                        fareTypePerSegmentRPH[fareInfos[0].fareInfos[0].flightSegmentRPH] =
                            fareInfos[0].fareInfos[0].fareType
                    } else {
                        fareTypePerJourney.put(journeyIndex++, fareInfos[0].fareInfos[0].fareType)
                    }
                }
                if ((breakdown.fareBasisCodes != null)) {
                    if ((breakdown.fareBasisCodes.fareBasisCodes != null)) {
                        if (!breakdown.fareBasisCodes.fareBasisCodes.isNullOrEmpty() &&
                            (breakdown.fareBasisCodes.fareBasisCodes[0] != null)
                        ) {
                            val flightSegmentRph =
                                breakdown.fareBasisCodes.fareBasisCodes[0].flightSegmentRPH
                            val fareBasisCode = breakdown.fareBasisCodes.fareBasisCodes[0].value

                            // With RPH "0", each journey's isLonghaul is also reset from the fare
                            // basis code. The segment's fareBasisCode field is set only in the
                            // per-segment branch.
                            if (flightSegmentRph == "0") {
                                // RPH "0" applies the fare basis code to every segment
                                for (airJourney in airJourneys) {
                                    airJourney.isLonghaul = isBusinessFareCode(fareBasisCode)
                                    for (segment in airJourney.airsegments) {
                                        fareTypePerSegmentRPH[segment.rph] =
                                            mapFareType(fareBasisCode, FareTypeEnum.LOW)
                                    }
                                }
                            } else {
                                fareTypePerSegmentRPH[flightSegmentRph] =
                                    mapFareType(fareBasisCode, FareTypeEnum.LOW)
                                val segment: Airsegment? =
                                    findSegmentByRph(airJourneys, flightSegmentRph)

                                segment?.fareBasisCode = fareBasisCode
                            }
                        }
                    }
                }
            }
        }

        /**
         * Handles only infant requests in the first special-request detail that have at least two
         * traveller RPHs. The first RPH is the guardian and the second is the infant. Both must
         * match passengers with non-empty RPHs. The guardian is linked first, so a birth date that
         * fails to parse is logged and the link is kept.
         */
        private fun linkInfantGuardians(flight: BookFlight, response: ReservationFull) {
            if (hasNoSpecialRequests(response)) {
                return
            }
            val requests =
                response.airReservations[0].travelerInfo.specialReqDetails[0].specialServiceRequests.specialServiceRequests

            for (request in requests) {
                // Do we have an infant request?
                if (request == null ||
                    AncillaryCode.INFANT.code != request.ssrcode ||
                    request.travelerRefNumberRPHLists == null ||
                    request.travelerRefNumberRPHLists.size < 2
                ) {
                    continue
                }
                // Get traveler RPH
                val adultRph = request.travelerRefNumberRPHLists[0]
                val infantRph = request.travelerRefNumberRPHLists[1]
                var infant: Passenger? = null
                var adult: Passenger? = null
                // If several passengers share an RPH, the last one in the list is used.
                for (passenger in flight.passengers) {
                    if (passenger == null || TextUtils.isEmpty(passenger.rph)) {
                        continue
                    }
                    if (!TextUtils.isEmpty(adultRph) && passenger.rph == adultRph) {
                        adult = passenger
                    }
                    if (!TextUtils.isEmpty(infantRph) && passenger.rph == infantRph) {
                        infant = passenger
                    }
                }
                if (infant == null || adult == null) {
                    continue
                }
                infant.guardian = adult
                try {
                    val matcher: Matcher = BIRTH_DATE_PATTERN.matcher(request.text)
                    if (matcher.matches()) {
                        infant.birthDate = DateUtils.getInstance().shortDateFormat.parse(matcher.group(1))
                    }
                } catch (e: Exception) {
                    LogUtils.logException(e)
                }
            }
        }

        /**
         * Every journey starts as LOW. A type stored for its position wins; otherwise the
         * segment-RPH map is looked up with the journey's own RPH. For example, with journey RPH
         * "2" and a map entry "2" set to FLEX, the journey becomes FLEX.
         */
        private fun setJourneyFareTypes(
            airJourneys: List<AirJourney>,
            fareTypePerJourney: SparseArray<FareTypeEnum>,
            fareTypePerSegmentRPH: Map<String, FareTypeEnum>
        ) {
            var journeyIndex = 0
            val defaultFareType = FareTypeEnum.LOW
            for (airJourney in airJourneys) {
                airJourney.fareType = defaultFareType
                // A journey index with no stored type falls through to the RPH lookup instead of
                // staying LOW.
                if (fareTypePerJourney.size() > 0 && fareTypePerJourney[journeyIndex] != null) {
                    // Simple case, not using segment RPH
                    airJourney.fareType = fareTypePerJourney[journeyIndex]
                } else if (fareTypePerSegmentRPH.isNotEmpty() && fareTypePerSegmentRPH.containsKey(
                        airJourney.rph
                    )
                ) {
                    airJourney.fareType = fareTypePerSegmentRPH[airJourney.rph]
                }
                journeyIndex++
            }
        }

        /**
         * True only when the first reservation's first booking reference has a non-empty id; any
         * null along the way gives false.
         */
        private fun hasBookingRefId(response: ReservationFull?): Boolean {
            return !response?.airReservations?.firstOrNull()?.bookingReferenceIDs?.firstOrNull()?.id.isNullOrEmpty()
        }

        /**
         * True only when the first payment text of the first reservation is exactly "referralB".
         */
        private fun hasReferralPaymentText(response: ReservationFull): Boolean {
            val paymentTexts = response.airReservations.firstOrNull()?.fulfillment?.paymentTexts
            return !paymentTexts.isNullOrEmpty() &&
                paymentTexts[0] != null &&
                "referralB" == paymentTexts[0].value
        }

        /**
         * True when the priced item's booking reference list is non-empty and its first entry is
         * non-null.
         */
        private fun hasBookingRefs(priced: Priced) =
            (
                priced.bookingReferenceIDs.isNotEmpty() &&
                    priced.bookingReferenceIDs[0] != null
                )

        /**
         * True when any comment on the segment has exactly the value "EIUK:TRUE"; a null or empty
         * comment list gives false.
         */
        private fun hasEiukComment(flightSegment: FlightSegment): Boolean {
            val comments = flightSegment.comments
            if (comments.isNullOrEmpty()) {
                return false
            }
            return comments.any { freeTextType -> freeTextType.value == "EIUK:TRUE" }
        }

        /**
         * True when any link from travellerInfo down to the first detail's request list is null,
         * or that list is empty.
         */
        private fun hasNoSpecialRequests(response: ReservationFull): Boolean {
            val travelerInfo = response.airReservations[0].travelerInfo
            return (travelerInfo == null) ||
                (travelerInfo.specialReqDetails == null) ||
                travelerInfo.specialReqDetails.isEmpty() ||
                (travelerInfo.specialReqDetails[0] == null) ||
                (travelerInfo.specialReqDetails[0].specialServiceRequests == null) ||
                (travelerInfo.specialReqDetails[0].specialServiceRequests.specialServiceRequests == null) ||
                travelerInfo.specialReqDetails[0].specialServiceRequests.specialServiceRequests.isNullOrEmpty()
        }

        /**
         * True when the first booking reference of the first reservation has a non-empty OSI
         * extension list.
         */
        private fun hasOsiExtensions(response: ReservationFull?) =
            !response?.airReservations?.firstOrNull()?.bookingReferenceIDs?.firstOrNull()?.tpaExtensions
                ?.ixtaBexOSIs.isNullOrEmpty()

        /**
         * True when the first reservation has price info with a non-null breakdown container. The
         * inner breakdown list may still be null, and mapFareBreakdowns handles that.
         */
        private fun hasPtcFareBreakdowns(response: ReservationFull?): Boolean {
            return !(
                (response == null) ||
                    response.airReservations.isEmpty() ||
                    (response.airReservations[0] == null) ||
                    (response.airReservations[0].priceInfo == null) ||
                    (response.airReservations[0].priceInfo.ptcfareBreakdowns == null)
                )
        }

        /**
         * Walks every special-request detail and dispatches each request by its AncillaryCode.
         * Codes fromCode does not know are skipped by the continue in the elvis. Lounge requests
         * are gathered and attached in one call after the loop.
         */
        private fun applyTravelerRequests(flight: BookFlight, response: ReservationFull) {
            val travelerInfo = response.airReservations[0].travelerInfo ?: return
            val specialReqDetails = travelerInfo.specialReqDetails ?: return
            val loungeRequests = LinkedList<SpecialServiceRequest>()

            for (specialReqDetail in specialReqDetails) {
                if (specialReqDetail?.specialServiceRequests == null ||
                    specialReqDetail.specialServiceRequests.specialServiceRequests == null
                ) {
                    continue
                }
                for (request in specialReqDetail.specialServiceRequests.specialServiceRequests) {
                    if (request == null) {
                        continue
                    }
                    // Both sport codes go to the same sport equipment handler.
                    when (AncillaryCode.fromCode(request.ssrcode) ?: continue) {
                        AncillaryCode.LOUNGE -> {
                            loungeRequests.add(request)
                        }
                        AncillaryCode.BAG -> {
                            BagReservationConverter.addBagFromSpecialRequest(request, flight)
                        }
                        AncillaryCode.SPORT -> {
                            SportEquipmentConverter.applySportEquipmentRequest(request, flight)
                        }
                        AncillaryCode.SPORT_GOLF -> {
                            SportEquipmentConverter.applySportEquipmentRequest(request, flight)
                        }
                        // The frequent-flyer number and program are set on the passenger matched
                        // by the first traveller RPH, and only when the request names an airline.
                        AncillaryCode.FREQUENT_FLYER -> {
                            if (request.airline != null) {
                                val rph = request.travelerRefNumberRPHLists[0]
                                val passenger = ReservationPassengerConverter.findPassengerByRph(rph, flight.passengers)
                                if (passenger != null) {
                                    passenger.goldCircleNumber = request.text
                                    passenger.programID = request.airline.code
                                    passenger.isFrequentFlyerHasBeenSet = true
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            // After the lounge requests are attached, the resulting lounge extras are also added
            // to copyLoungeExtra.
            LoungeAccessSupport.attachLoungeRequests(loungeRequests, flight)
            flight.copyLoungeExtra.addAll(flight.loungeAccessExtras)
        }

        /**
         * Spaces are removed before the whole string must match COST_PATTERN. Group 2 becomes the
         * float amount, or 0 when that group did not take part, and group 1 is the second Cost
         * argument. A text that does not match gives the default Cost().
         */
        private fun parseCost(cost: String): Cost {
            val m = SportRequestPatterns.COST_PATTERN.matcher(Regex(" ").replace(cost, ""))
            return if (m.matches()) {
                val priceText = m.group(2)
                Cost(
                    if (priceText != null) {
                        priceText.toFloat()
                    } else {
                        0f
                    },
                    m.group(1)
                )
            } else {
                Cost()
            }
        }

        /**
         * Any record locator on the first booking reference's extensions sets isNonAstral. The
         * flag is never cleared here.
         */
        private fun markNonAstral(flight: BookFlight, response: ReservationFull) {
            val locators = response.airReservations.firstOrNull()
                ?.bookingReferenceIDs?.firstOrNull()
                ?.tpaExtensions
                ?.recordLocators

            if (!locators.isNullOrEmpty()) {
                flight.isNonAstral = true
            }
        }
    }
}
