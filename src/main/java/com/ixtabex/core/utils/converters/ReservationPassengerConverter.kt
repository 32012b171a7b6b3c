/*
 * Builds booking models from a reservation response, reading only the first air reservation of a
 * ReservationFull and filling a BookFlight and a list of Passenger objects. populatePassengers
 * creates the passengers with names, titles, gender, birth date, contact details and rph, then
 * marks wheelchair assistance from special service requests. applyReservationTickets gives each
 * passenger the ticket numbers of the completed ticketings that match its rph and type, and writes
 * coupon numbers onto flight segments. markYoungAdults and applyPriorityBoarding then change
 * passenger types and priority boarding entries. All lookups go through passenger rph, so
 * passengers need rph set before the ticket and boarding steps can match anything.
 */
package com.ixtabex.core.utils.converters

import android.text.TextUtils
import app.codes.AncillaryCode
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.core.utils.ReadOnlyArraySet
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.viewmodel.AddedPriorityBoarding
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.AirReservation
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.FareTypeEnum
import com.ixtabex.network.model.PtcfareBreakdowns
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.model.SpecialServiceRequest
import com.ixtabex.network.model.SpecialServiceRequests
import com.ixtabex.network.model.Ticketing
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.search.model.PhysChallNameEnum
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.TripContact

/**
 * Holds no per-call state; its three fields are fixed values read by the methods below.
 */
object ReservationPassengerConverter {

    /**
     * Traveler reference whose surname becomes the booking surname in populatePassengers.
     */
    private val primaryRph = "1"

    /**
     * SSR codes that, in applyPriorityBoarding, give priority boarding on every journey to the
     * traveler linked through a frequent-flyer request with the same text.
     */
    private val frequentFlyerCodes = ReadOnlyArraySet(arrayOf("GOLD", "GPPP", "GXXX"))

    /**
     * Decides flight.isGDS for each ticketing passed to applyTicketToFlight.
     */
    private val gdsResolver = PseudoCityCodeChecker()

    private fun applyCorporateFlag(flight: BookFlight, ticketing: Ticketing?) {
        // The safe call also covers a null ticketing. The flag is only ever set to true, never
        // cleared, so one corporate ticketing marks the whole flight.
        if (ticketing?.pseudoCityCode != null) {
            if (ticketing.pseudoCityCode == Ticketing.PseudoCityCode.CORPORATE) {
                flight.isCorporate = true;
            }
        }
    }

    /**
     * Returns everything after the first 'C' or 'c', for example "1234567890C2" gives "2". With no
     * such letter it returns an empty string, which the caller takes as having no coupon.
     */
    private fun parseCouponNumber(ticketDocumentNbr: CharSequence): String {
        val couponIndex = ticketDocumentNbr.indexOfFirst { it == 'C' || it == 'c' }
        if (couponIndex != -1) {
            return ticketDocumentNbr.subSequence(couponIndex + 1, ticketDocumentNbr.length)
                .toString()
        }
        return ""
    }

    fun applyReservationTickets(
        reservationFull: ReservationFull,
        bookFlight: BookFlight,
        passengers: ArrayList<Passenger>,
    ) {
        // Only the first air reservation is read, so an empty reservation list throws.
        val air = reservationFull.airReservations[0] as AirReservation
        val ticketings = air.ticketings

        // Collect completed tickets
        val completedTickets = ArrayList<Ticketing>()
        // Only completed ticketings reach the passengers, but all ticketings go to applyTickets,
        // where isGDS and the corporate flag are applied even for incomplete ones.
        for (t in ticketings) if (isTicketingComplete(t)) completedTickets.add(t)

        // Map ticket docs to passengers
        assignTicketNumbers(passengers, completedTickets)

        // Apply ticketings to flight (BookFlight)
        applyTickets(bookFlight, ticketings)
    }

    /**
     * Applies value from list of flights (ticketings)
     *
     * @param flight flight detailed data
     * @param ticketings flight ticketings
     */
    private fun applyTickets(flight: BookFlight, ticketings: ArrayList<Ticketing>) {
        for (t in ticketings) applyTicketToFlight(flight, t)
    }

    /**
     * Apply flow for every single ticket item
     *
     * @param flight flight detailed data
     * @param ticketing ticket item
     */
    private fun applyTicketToFlight(flight: BookFlight, ticketing: Ticketing?) {
        // Every ticketing overwrites isGDS, so the last ticketing in the list sets its final
        // value.
        flight.isGDS = gdsResolver.isPseudoCityCodeAllowed(ticketing)

        if ((ticketing != null) && isTicketingComplete(ticketing)) {
            val segments = flight.airJourneys

            // Only the first segment reference is used; isTicketingComplete has already made sure
            // the list is not empty.
            val segmentRph = ticketing.flightSegmentRefNumbers[0]
            val segment = findSegmentByRph(segments, segmentRph)
            if (segment != null) {
                val couponRph = parseCouponNumber(ticketing.ticketDocumentNbr)
                // An empty coupon leaves any coupon set by an earlier ticketing unchanged.
                if (couponRph.isNotEmpty()) segment.couponRph = couponRph
            }
        }
        applyCorporateFlag(flight, ticketing)
    }

    /**
     * Checks whether a ticket item has all fields needed for assignment
     *
     * @param ticketing ticket item
     * @return true if ticket item has all necessary fields
     */
    fun isTicketingComplete(ticketing: Ticketing): Boolean {
        // Complete means at least one traveler reference, at least one segment reference and a
        // non-empty document number.
        return !(ticketing.travelerRefNumbers == null ||
                ticketing.travelerRefNumbers.size <= 0 ||
                ticketing.flightSegmentRefNumbers == null ||
                ticketing.flightSegmentRefNumbers.isEmpty() ||
                ticketing.ticketDocumentNbr.isEmpty())
    }

    /**
     * Attach ticket numbers for every passenger
     *
     * @param passengers list of passengers
     * @param ticketings ticket items
     */
    private fun assignTicketNumbers(passengers: ArrayList<Passenger>, ticketings: List<Ticketing>) {
        // Replaces each passenger's ticket number map, so running this twice leaves only the
        // latest result.
        for (i in passengers) i.setTicketDocumentNbrs(mapTicketNumbers(ticketings, i))
    }

    /**
     * Maps flight segment references to ticket document numbers of the passenger
     *
     * @param ticketings ticket items
     * @param passenger passenger details
     * @return ticket document numbers keyed by flight segment reference
     */
    private fun mapTicketNumbers(
        ticketings: List<Ticketing>,
        passenger: Passenger
    ): java.util.HashMap<String, String> {
        val matchingTickets = ArrayList<Ticketing>()
        for (t in ticketings) {
            // Only the first traveler reference is compared, and the type must also match. Because
            // toTypePassenger returns only ADULT, CHILD or INFANT, a passenger whose type is
            // YOUNG_ADULT never matches here.
            if (t.travelerRefNumbers[0] != passenger.rph) continue
            val customRequestDataType =
                toTypePassenger(t.passengerTypeCode)
            if (customRequestDataType != passenger.type) continue
            matchingTickets.add(t)
        }

        // Keyed by segment reference, so a later ticketing for the same segment replaces an
        // earlier one. The result is copied into a HashMap, which does not keep insertion order.
        val res = LinkedHashMap<String, String>(matchingTickets.size.coerceAtLeast(16))
        for (t in matchingTickets) {
            val flightNumber = t.flightSegmentRefNumbers[0]
            // Keeps the text before the first uppercase 'C', for example "1234567890C2" gives
            // "1234567890". Without an uppercase 'C' the whole number is kept.
            val ticketDocNumber: String = t.ticketDocumentNbr.substringBefore("C")
            res[flightNumber] = ticketDocNumber
        }
        return HashMap(res)
    }

    /**
     * Look for passenger with this key in list of items,
     *
     * @param rph string ref number to check
     * @param passengers Passengers list
     * @return founded entity or null
     */
    fun findPassengerByRph(rph: String, passengers: List<Passenger>): Passenger? {
        // Passengers with an empty rph never match, and with duplicate rph values the first one in
        // the list is returned.
        return passengers.find { !TextUtils.isEmpty(it.rph) && it.rph == rph }
    }

    /**
     * Search segment depends on segment reference number
     *
     * @param airJourneys list of journeys
     * @param segmentRph segment key
     * @return corresponding segment or null
     */
    private fun findSegmentByRph(airJourneys: List<AirJourney>, segmentRph: String?): Airsegment? {
        for (journey in airJourneys) {
            for (segment in journey.airsegments) {
                // Journeys and segments are searched in list order and the first match wins. A
                // null segmentRph matches a segment whose rph is also null.
                if (segmentRph == segment.rph) {
                    return segment
                }
            }
        }
        return null
    }

    /**
     * Converting string code to TypePassenger
     *
     * @param typeString TypePassengerCode
     * @return TypePassenger corresponding item
     */
    private fun toTypePassenger(typeString: String): TypePassenger {
        // Comparison ignores case. Any code other than the adult and child codes, unknown ones
        // included, becomes INFANT.
        when {
            typeString.equals(TypePassenger.ADULT.code, true) -> return TypePassenger.ADULT
            typeString.equals(TypePassenger.CHILD.code, true) -> return TypePassenger.CHILD
        }
        return TypePassenger.INFANT
    }

    /**
     * Extract youngAdult type to corresponding passengers
     *
     * @param passengers list of passengers
     * @param ptcFareBreakdowns Prices breakdown info for manipulating with passenger types
     */
    fun markYoungAdults(passengers: List<Passenger>, ptcFareBreakdowns: PtcfareBreakdowns?) {
        // Collects the rph of every traveler on a fare breakdown that has a passenger fare remark
        // valued YOUNG_ADULT. A null breakdown gives a null list, and then no passenger changes.
        var youngAdultFares: List<String?>? = ptcFareBreakdowns?.getPtcfareBreakdowns()
            ?.filterNotNull()
            ?.filter { fare ->
                fare.passengerFares.any { pf ->
                    pf.remarks.any { it.value == "YOUNG_ADULT" }
                }
            }?.flatMap { fare ->
                fare.travelerRefNumbers.map { it.rph }
            }

        for (passenger: Passenger in passengers) {
            // Passengers not in the list keep their current type; this method never changes a type
            // back.
            if (youngAdultFares != null && youngAdultFares.contains(passenger.rph)) {
                passenger.type = TypePassenger.YOUNG_ADULT
            }
        }
    }

    @JvmStatic
    fun applyPriorityBoarding(
        airJourneys: List<AirJourney>,
        passengers: List<Passenger>,
        tempServiceRequests: SpecialServiceRequests?,
    ) {
        // If two journeys share an rph, the later one is kept in the map.
        val rphToJourney: Map<String?, AirJourney> = airJourneys.associateBy { it.rph }

        // PBRD requests add an entry for the first listed traveler on the journey named by the
        // first flight reference, storing the request's number. A request naming no known journey
        // or passenger is skipped.
        tempServiceRequests?.specialServiceRequests
            ?.filterNotNull()
            ?.filter { it.travelerRefNumberRPHLists != null }
            ?.forEach { req ->
                if (req.travelerRefNumberRPHLists.size > 0) {
                    val p = findPassengerByRph(req.travelerRefNumberRPHLists[0], passengers)
                    if (p != null && req.ssrcode == "PBRD") {
                        val journey =
                            rphToJourney[req.flightRefNumberRPHLists.getOrNull(0)]
                        if (journey != null) {
                            p.priorityBoarding[journey] = AddedPriorityBoarding(
                                true, true,
                                req.number.toInt(), 0f
                            )
                        }
                    }
                }
            }

        // Prepare text -> traveler RPH mapping
        val frequentFlyerMap = mutableMapOf<String, String?>()
        // The same filtered list is walked twice: first to map request text to traveler rph for
        // FREQUENT_FLYER requests, then to apply requests whose code is in frequentFlyerCodes. For
        // example, a FREQUENT_FLYER request with text "X" for traveler "2" and a GOLD request with
        // text "X" give traveler "2" an entry on every journey. A repeated text keeps its last
        // rph.
        val frequentFlyerRequests =
            tempServiceRequests?.specialServiceRequests?.filter { it != null && it.travelerRefNumberRPHLists != null }

        frequentFlyerRequests
            ?.forEach { req ->
                if (AncillaryCode.fromCode(req.ssrcode) == AncillaryCode.FREQUENT_FLYER) {
                    frequentFlyerMap[req.text] = req.travelerRefNumberRPHLists.firstOrNull()
                }
            }

        // Apply for frequent flyer requests
        frequentFlyerRequests?.forEach { req ->
            if (frequentFlyerCodes.contains(req.ssrcode)) {
                val rph = frequentFlyerMap[req.text]
                if (rph != null) {
                    // Entries are keyed by journey, so every later put replaces an earlier one.
                    // The infant and fare-type steps below can therefore overwrite a PBRD entry
                    // with one whose number is 0.
                    airJourneys.forEach { journey ->
                        passengers.find { it.rph == rph }?.let { passenger ->
                            passenger.priorityBoarding?.put(
                                journey,
                                AddedPriorityBoarding(true, true, 0, 0f, journey.isRegional)
                            )
                        }
                    }
                }
            }
        }

        // Apply for infants
        passengers.forEach { passenger ->
            passenger.infant?.let {
                // A passenger carrying an infant gets an entry on every journey.
                airJourneys.forEach { journey ->
                    passenger.priorityBoarding.put(
                        journey,
                        AddedPriorityBoarding(true, true, 0, 0f, journey.isRegional)
                    )
                }
            }
        }

        // Apply for specific fare types
        airJourneys.forEach { journey ->
            if (journey.fareType == FareTypeEnum.FLEX ||
                journey.fareType == FareTypeEnum.PLUS ||
                journey.fareType == FareTypeEnum.AER_SPACE
            ) {
                // On FLEX, PLUS and AER_SPACE journeys, every passenger gets an entry.
                passengers.forEach { passenger ->
                    passenger.priorityBoarding.put(
                        journey,
                        AddedPriorityBoarding(true, true, 0, 0f, journey.isRegional)
                    )
                }
            }
        }
    }


    /**
     * Add customer data from air traveler elements
     *
     * @param bookFlight Object containing flight details.
     * @param reservationFull Data transfer object containing reservation details.
     * @param passengers list the passengers from travelers entities are added to.
     * @param tripContact Trip contacts data.
     */
    @JvmStatic
    fun populatePassengers(
        bookFlight: BookFlight,
        reservationFull: ReservationFull,
        passengers: MutableList<Passenger>,
        tripContact: TripContact?,
    ) {
        // Reassigns only the local copy, so a TripContact created here is not seen by the caller.
        var tripContact = tripContact
        // As in applyReservationTickets, only the first air reservation is read.
        val airReservation: AirReservation = reservationFull.airReservations[0]
        val travelerInfo = airReservation.travelerInfo

        // Populate traveler from air traveler elements
        if (travelerInfo != null && travelerInfo.airTravelers != null && !travelerInfo.airTravelers.isEmpty()) {
            for (traveller in travelerInfo.airTravelers) {
                if (traveller == null) continue

                if (traveller.getTravelerRefNumber() != null && traveller.getPersonName() != null) {
                    // Only the traveler whose rph equals primaryRph sets the booking surname.
                    if (primaryRph == traveller.getTravelerRefNumber().rph) {
                        bookFlight.surname = traveller.getPersonName().surname
                    }
                }

                if (tripContact == null) {
                    tripContact = TripContact()
                }

                // Each traveler with an email or phone overwrites the contact, so the last such
                // traveler in the list wins.
                if (traveller.emails != null && !traveller.emails.isEmpty() && traveller.emails[0] != null) {
                    tripContact.email = traveller.emails[0].value
                }

                if (traveller.telephones != null && !traveller.telephones.isEmpty() && traveller.telephones[0] != null) {
                    tripContact.prefix = traveller.telephones[0].areaCityCode
                    tripContact.country = traveller.telephones[0].countryAccessCode
                    tripContact.mobileNumber = traveller.telephones[0].phoneNumber
                }

                // Overwritten for every traveler, so the last traveler decides the group flag.
                bookFlight.isGroup = traveller.isGroupInd

                val passenger = Passenger(
                    toTypePassenger(
                        traveller.passengerTypeCode
                    )
                )

                // Starts empty so firstName is never null when no given names are present.
                passenger.firstName = ""

                if (traveller.getPersonName() != null) {
                    if (traveller.getPersonName().nameTitles != null && traveller.getPersonName().nameTitles.size > 0) {
                        passenger.title = StringUtils.toTitleCase(traveller.getPersonName().nameTitles[0])
                    }

                    if (traveller.getPersonName().givenNames != null && traveller.getPersonName().givenNames.size > 0) {
                        passenger.firstName = StringUtils.toTitleCase(traveller.getPersonName().givenNames[0])
                    }

                    passenger.familyName = StringUtils.toTitleCase(traveller.getPersonName().surname)
                }

                if (traveller.documents != null) {
                    // When there are several documents, later ones overwrite gender and birth
                    // date.
                    for (doc in traveller.documents) {
                        if (doc.gender != null) {
                            passenger.gender = StringUtils.toTitleCase(doc.gender)
                        }
                        if (doc.birthDate != null) {
                            try {
                                // A date that fails to parse is logged, and birth date stays
                                // unset.
                                val d = DateUtils.getInstance().getDateFormat().parse(doc.birthDate)
                                passenger.birthDate = d
                            } catch (e: Exception) {
                                LogUtils2.logException(e)
                            }
                        }
                    }
                }

                if (traveller.travelerRefNumber != null) {
                    passenger.rph = traveller.travelerRefNumber.rph
                }
                passenger.email = traveller.emails?.getOrNull(0)?.value

                passengers.add(passenger)
            }
        }

        // With no passengers, no one can match a special service request, so that step is skipped.
        if (passengers.isEmpty()) return

        // Populate traveler from SpecialServiceRequest
        if (travelerInfo?.specialReqDetails != null) {
            for (specialRequestDetail in travelerInfo.specialReqDetails) {
                if (specialRequestDetail == null) continue

                val serviceRequests: List<SpecialServiceRequest?>? =
                    specialRequestDetail.specialServiceRequests?.specialServiceRequests
                if (serviceRequests != null && !serviceRequests.isEmpty()) {
                    for (request in serviceRequests) {
                        if (request == null) continue
                        if (request.travelerRefNumberRPHLists != null && !request.travelerRefNumberRPHLists.isEmpty()) {
                            // Only the three wheelchair codes are handled, matched by the first
                            // traveler reference. A request with no matching passenger is skipped.
                            if (PhysChallNameEnum.WCHR.type == request.ssrcode || PhysChallNameEnum.WCHC.type == request.ssrcode || PhysChallNameEnum.WCHS.type == request.ssrcode) {
                                val matchedPassenger = findPassengerByRph(
                                    request.travelerRefNumberRPHLists[0]!!, passengers
                                )
                                if (matchedPassenger == null) continue
                                // When one passenger has several wheelchair requests, the last one
                                // processed sets the code.
                                matchedPassenger.setAssistanceNeeded(request.ssrcode)
                                matchedPassenger.isAssistanceNeededAdded = true
                            }
                        }
                    }
                }
            }
        }
    }
}
