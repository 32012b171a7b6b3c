/*
 * Turns a dashboard response into a BookFlight marked with the DASHBOARD state. convert sets the
 * journeys first, then hands the partly built BookFlight to the passenger and travel extras
 * converters, then fills contact, priority boarding, disruption, SMS, group and multi-city data.
 * The private helpers each read one part of the response and return a value or null.
 */
package com.ixtabex.core.utils.converters

import android.text.TextUtils
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.toAirJourneys
import com.ixtabex.network.model.summary.SummaryResponse
import com.ixtabex.network.model.trips.ContactInfo
import com.ixtabex.network.model.trips.DashboardResponse
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.PriorityBoarding
import com.ixtabex.search.model.details.PriorityBoardingExtra
import com.ixtabex.search.model.details.PriorityBoardingPassenger
import com.ixtabex.search.model.details.TripContact

class DashboardConverter : Converter<DashboardResponse, BookFlight> {

    /**
     * Return object with converted data.
     * @param data DashboardResponse.
     * @return BookFlight
     */
    override fun convert(data: DashboardResponse?): BookFlight {
        val bookFlight: BookFlight = BookFlight()

        // A null response yields this fresh BookFlight with only its defaults.
        data ?: return bookFlight

        bookFlight.airJourneys = data.flightsSummary.toAirJourneys()
        bookFlight.setIsRedemptionPnr(data.isRedemptionPnr)
        bookFlight.mmbState = BookFlight.MMBState.DASHBOARD
        // Currency is only overwritten when the fare info carries a code, and HTML is stripped
        // before PriceUtils maps it.
        if (data.fareInfo?.currencyCode != null) {
            bookFlight.currencyCode =
                PriceUtils.getCurrencyCode(
                    PriceUtils.stripHtml(data.fareInfo?.currencyCode),
                )
        }

        // Long-haul status comes from the first journey summary alone, and any missing link in the
        // chain gives false.
        bookFlight.isTransatlantic = data.flightsSummary?.journeySummary?.getOrNull(0)?.isLongHaul() == true || false

        bookFlight.passengers = TravelerInfoPassengersConverter.convertPassengers(data, bookFlight)

        TravelExtrasInfoConverter(bookFlight)
            .convert(data.travelExtrasInfo)

        bookFlight.boardingExtra = buildPriorityBoardingExtra(data.fareInfo)
        bookFlight.tripContact = buildTripContact(data.contactInfo)

        val converter = DisruptedInfoConverter()
        bookFlight.setDisruptedInfos(converter.convert(data))

        // An empty or null price leaves the existing sms value untouched.
        val smsPrice = findSmsPrice(data)
        if (!TextUtils.isEmpty(smsPrice)) {
            bookFlight.sms = smsPrice
        }

        data.bookingReferenceInfo?.let { bookFlight.setGroup(it.isGroupBooking) }
        bookFlight.setIsMultiCity(data.isMulticityVisible)
        return bookFlight
    }

    /**
     * Prefers the fare-level SMS summary price and falls back to the first passenger with SMS
     * notification enabled only when that summary is absent. Example: passengers [A off, B on at
     * 2.00, C on at 3.00] give 2.00. A summary with a null price returns null without falling
     * back.
     */
    private fun findSmsPrice(data: DashboardResponse): String? {
        if (data.fareInfo == null) {
            return null
        }
        val smsDetails = data.fareInfo!!.smsDetails
        val passengersDetails = data.fareInfo!!.passengersDetails
        if (smsDetails != null && smsDetails.smsSummary != null) {
            return smsDetails.smsSummary.price
        } else if (passengersDetails != null && passengersDetails.passengerSummary != null) {
            for (passengerSummary in passengersDetails.passengerSummary) {
                if (passengerSummary != null && passengerSummary.isSmsNotificationEnabled) {
                    return passengerSummary.smsNotificationPrice
                }
            }
        }
        return null
    }

    /**
     * Returns null when the response has no contact, so tripContact becomes null.
     */
    private fun buildTripContact(contact: ContactInfo?): TripContact? {
        if (contact != null) {
            val tripContact = TripContact()
            tripContact.email = contact.getEmailAddress()
            tripContact.mobileNumber = contact.getPhoneNo()
            return tripContact
        }
        return null
    }

    /**
     * Groups the passengers' priority boarding entries by origin airport.
     *
     * @param summary fare summary holding the passengers details
     */
    private fun buildPriorityBoardingExtra(summary: SummaryResponse?): PriorityBoardingExtra? {
        // b is true only when the summary, its passenger details and a non-empty passenger list
        // all exist, which is what the later non-null assertion relies on.
        val b = summary?.passengersDetails?.let { details ->
            details.passengerSummary != null && details.passengerSummary.isNotEmpty()
        } ?: false
        // Once b is true an extra is returned even if no passenger has boarding entries, and its
        // list is then empty. TravelExtrasConverter counts any non-null boardingExtra as priority
        // boarding.
        if (b) {
            val priorityBoardingExtra = PriorityBoardingExtra()
            val boardings: MutableList<PriorityBoarding?> = ArrayList<PriorityBoarding?>()
            for (passengerSummary in summary!!.passengersDetails.passengerSummary) {
                if (passengerSummary == null || passengerSummary.priorityBoardingDetails == null || passengerSummary.priorityBoardingDetails.priorityBoardingSummary == null) {
                    continue
                }
                // Each entry is grouped by origin airport through a linear search of the list
                // built so far, which keeps first-seen airport order. Example: A has LHR and JFK
                // and B has LHR, giving [LHR: A, B] then [JFK: A].
                for (priorityBoardingSummary in passengerSummary.priorityBoardingDetails.priorityBoardingSummary) {
                    var priorityBoardingFound: PriorityBoarding? = null
                    for (boarding in boardings) {
                        if (boarding?.airportCode == priorityBoardingSummary.origin) {
                            priorityBoardingFound = boarding
                            break
                        }
                    }
                    if (priorityBoardingFound == null) {
                        priorityBoardingFound = PriorityBoarding()
                    }
                    var passengers: MutableList<PriorityBoardingPassenger?>? = priorityBoardingFound.pax
                    if (passengers == null) {
                        passengers = ArrayList<PriorityBoardingPassenger?>()
                    }
                    val priorityBoardingPassenger = PriorityBoardingPassenger()
                    priorityBoardingPassenger.name = passengerSummary.passengerName
                    passengers.add(priorityBoardingPassenger)
                    priorityBoardingFound.pax = passengers
                    // A newly created entry has no airport code yet, so this step both labels it
                    // and appends it to the list. A found entry already has its code and is not
                    // appended again.
                    if (priorityBoardingFound.airportCode == null) {
                        priorityBoardingFound.airportCode = priorityBoardingSummary.origin
                        boardings.add(priorityBoardingFound)
                    }
                }
            }
            priorityBoardingExtra.priorityBoardings = boardings
            return priorityBoardingExtra
        } else {
            return null
        }
    }
}
