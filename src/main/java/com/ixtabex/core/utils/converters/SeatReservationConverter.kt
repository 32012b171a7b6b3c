/*
 * Builds Seat objects and attaches them to passengers or to a booking. addSeatsFromReservation
 * reads seat requests from the first air reservation and adds prebooked seats to passengers, while
 * addSeatFromPriced builds a priced seat and hands it to BookFlight. Both locate the target
 * segment by RPH through FlightSegmentHelper.findSegmentByRph.
 */
package com.ixtabex.core.utils.converters

import com.ixtabex.core.utils.FlightSegmentHelper
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.PlaceType
import com.ixtabex.network.model.Priced
import com.ixtabex.network.model.ProductGroup
import com.ixtabex.network.model.ReservationFull
import com.ixtabex.network.model.make.Cost
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.Seat

object SeatReservationConverter {

    @JvmStatic
    fun addSeatsFromReservation(reservationFull: ReservationFull, airJourneys: List<AirJourney>, passengers: List<Passenger>) {
        // Only the first air reservation and its first specialReqDetails entry are read, and the
        // null checks cover every step of that chain.
        val airReservation = reservationFull.airReservations[0]
        if (airReservation.travelerInfo != null && airReservation.travelerInfo.specialReqDetails != null
                && airReservation.travelerInfo.specialReqDetails.size != 0 && airReservation.travelerInfo.specialReqDetails[0]!=null &&
                airReservation.travelerInfo.specialReqDetails[0].seatRequests != null &&
                airReservation.travelerInfo.specialReqDetails[0].seatRequests.seatRequests != null
        ) {
            for (seatRequest in airReservation.travelerInfo.specialReqDetails[0].seatRequests.seatRequests) {
                if (seatRequest == null || seatRequest.travelerRefNumberRPHLists == null || seatRequest.flightRefNumberRPHLists == null
                        || seatRequest.travelerRefNumberRPHLists.isEmpty() || seatRequest.flightRefNumberRPHLists.isEmpty()) {
                    continue
                }
                val seat = Seat()
                // The seat number is the row followed by the in-row value; row 12 with "C" gives
                // "12C".
                seat.setSeatNumber(seatRequest.rowNumber.toString() + seatRequest.seatInRow)
                seat.setPrebooked(true)
                val segmentRph = seatRequest.flightRefNumberRPHLists[0]
                // The traveler RPH is treated as a 1-based index into passengers, so RPH "2" maps
                // to passengers[1]. RPHs larger than the list size are skipped.
                if (seatRequest.travelerRefNumberRPHLists != null && seatRequest.travelerRefNumberRPHLists[0] != null &&
                        passengers.size > 0 && passengers.size > seatRequest.travelerRefNumberRPHLists[0].toInt() - 1) {
                    passengers[seatRequest.travelerRefNumberRPHLists[0].toInt() - 1].addSeat(FlightSegmentHelper.findSegmentByRph(airJourneys, segmentRph), seat)
                }
            }
        }
    }

    fun addSeatFromPriced(priced: Priced, bookFlight: BookFlight) {
        val seat = Seat()
        val cost = Cost(priced.pricing.amount.toFloat(), priced.pricing.pricingCurrency)
        seat.cost = cost
        seat.qty = priced.pricing.offerQty
        // The place type is taken from the code of the first subgroup of the first product group.
        // Cost and quantity come straight from the pricing.
        seat.setPlaceType(PlaceType.getPlaceType((priced.serviceFamily.productGroups[0] as ProductGroup).subGroups[0].code))
        bookFlight.addSeat(FlightSegmentHelper.findSegmentByRph(bookFlight.airJourneys, priced.flightSegmentRPH), seat)
    }
}
