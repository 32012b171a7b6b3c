/*
 * Attaches bags to passengers of a BookFlight from three sources: a bag special service request, a
 * priced prebooked item, and priced items merged into bags a passenger already has on a journey.
 * Each entry point finds the passenger by traveler RPH through ReservationPassengerConverter and
 * the journey by segment RPH through FlightSegmentHelper, and does nothing when either lookup
 * returns null. The first two create a new prebooked Bag and pass it to both addBag and
 * addPreBookedBag. updateBagsForSegment instead changes bags returned by getBags and adds each
 * call's price onto the existing cost, so applying the same Priced twice counts its amount twice.
 */
package com.ixtabex.core.utils.converters

import com.ixtabex.core.utils.FlightSegmentHelper
import android.text.TextUtils
import com.ixtabex.network.model.Bag
import com.ixtabex.network.model.BagPurchaseType
import com.ixtabex.network.model.Priced
import com.ixtabex.network.model.ProductGroup
import com.ixtabex.network.model.SpecialServiceRequest
import com.ixtabex.network.model.SubGroup
import com.ixtabex.network.model.make.Cost
import com.ixtabex.search.model.book.BookFlight
import app.codes.BagRule
import parsing.BagPatterns

object BagReservationConverter {

    /**
     * Adds a prebooked bag described by a bag special service request.
     * Long-haul bookings are skipped.
     *
     * @param bagSpecialRequest bags service request
     * @param bookFlight booking data
     */

    @JvmStatic
    fun addBagFromSpecialRequest(bagSpecialRequest: SpecialServiceRequest, bookFlight: BookFlight) {
        var bagInfo: Bag

        if (!FlightSegmentHelper.isValidSpecialRequest(bagSpecialRequest)) {
            return
        }

        // Because of this early return, isLonghaul is always false by the time it is passed to
        // BagRule.forWeight below.
        val isLonghaul = bookFlight.isLonghaul
        if (isLonghaul) {
            return
        }

        // Groups are read only after matches() succeeds: group 1 is used as the quantity and group
        // 4 as the weight text.
        val matcher = BagPatterns.pattern.matcher(bagSpecialRequest.text)
        // Only the first traveler RPH and the first flight RPH are used, so each list must hold at
        // least one entry or the indexing throws.
        val passengerRph = bagSpecialRequest.travelerRefNumberRPHLists[0]
        val passenger = ReservationPassengerConverter.findPassengerByRph(passengerRph, bookFlight.passengers)
        val segment = bagSpecialRequest.flightRefNumberRPHLists[0]
        val airJourney = FlightSegmentHelper.findJourneyByRph(bookFlight, segment)

        if (airJourney != null && passenger != null) {
            bagInfo = Bag()

            // When the text does not match, the bag is still added with default size, subgroup and
            // number, plus an empty Cost.
            if (matcher.matches()) {
                val bagQty = matcher.group(1)
                val bagShape = matcher.group(4)

                bagInfo.bagSize = bagShape

                if (!TextUtils.isEmpty(bagShape)) {
                    // bagShape must parse as an Int or toInt throws. The first code of the
                    // matching BagRule becomes the subgroup, and the subgroup stays null when no
                    // rule matches.
                    bagInfo.subGroup = BagRule.forWeight(bagShape.toInt(), isLonghaul)?.codes?.get(0)
                }

                if (TextUtils.isDigitsOnly(bagQty)) {
                    bagInfo.number = bagQty.toInt()
                }

            }

            bagInfo.cost = Cost()
            bagInfo.isPrebooked = true

            // The same Bag object is passed to both addBag and addPreBookedBag.
            passenger.addBag(airJourney, bagInfo)
            passenger.addPreBookedBag(airJourney, bagInfo)
        }
    }

    @JvmStatic
    fun addPrebookedBag(priced: Priced, bookFlight: BookFlight) {
        val bagInfo: Bag
        val travelerRph = priced.travelerRPH
        val passenger = ReservationPassengerConverter.findPassengerByRph(travelerRph, bookFlight.passengers)

        val segment = priced.flightSegmentRPH
        val airJourney = FlightSegmentHelper.findJourneyByRph(bookFlight, segment)
        if (passenger != null && airJourney != null) {
            // Single-segment journeys skip this check. For example, on a two-segment journey
            // priced against segment RPH "2", the bag is dropped unless segment "2" exists and is
            // long-haul.
            if (airJourney.airsegments.size > 1) {
                // Multi-segment journeys only take bags priced on a long-haul segment
                val segmentRph = priced.flightSegmentRPH
                val airSegment = airJourney.airsegments.firstOrNull { it.rph == segmentRph }
                if (airSegment == null || !airSegment.isLonghaul) {
                    return
                }
            }

            bagInfo = Bag()
            bagInfo.isPrebooked = true
            bagInfo.cost = Cost()
            bagInfo.cost.setCost(priced.pricing.amount.toFloat())
            bagInfo.cost.setCurrency(priced.pricing.pricingCurrency)

            // Product group and subgroup codes come from the first product group of the service
            // family and that group's first subgroup.
            bagInfo.productGroup = (priced.serviceFamily.productGroups[0] as ProductGroup).code.code
            bagInfo.subGroup = (priced.serviceFamily.productGroups[0] as ProductGroup).subGroups[0].code

            // A non-numeric offerQty gives a bag count of 0 instead of failing the whole
            // conversion.
            try {
                bagInfo.number = priced.pricing.offerQty.toInt()
            } catch (e: NumberFormatException) {
                bagInfo.number = 0
            }

            // bagSize is filled from the rule's weight only when the subgroup code maps to a
            // BagRule.
            BagRule.fromSubGroup(bagInfo.subGroup)?.apply {
                bagInfo.bagSize = this.weight.toString()
            }

            passenger.addBag(airJourney, bagInfo)
            passenger.addPreBookedBag(airJourney, bagInfo)
        }
    }

    @JvmStatic
    fun updateBagsForSegment(priced: Priced, bookFlight: BookFlight) {
        val travelerRph = priced.travelerRPH
        val passenger = ReservationPassengerConverter.findPassengerByRph(travelerRph, bookFlight.passengers)

        val segment = priced.flightSegmentRPH
        val airJourney = FlightSegmentHelper.findJourneyByRph(bookFlight, segment)

        if (passenger != null && airJourney != null) {

            // Iterates a snapshot copy of the journey's bags, so changes made to the passenger's
            // list during the loop do not disturb the iteration.
            for (bag in ArrayList(passenger.getBags(airJourney))) {

                if (bag == null) continue

                // The first Priced to touch a bag tags it with its segment RPH. A later Priced for
                // a different RPH hits return, not continue, which also stops processing the
                // remaining bags.
                if (TextUtils.isEmpty(bag.initialRph)) {
                    bag.initialRph = priced.flightSegmentRPH
                } else if (bag.initialRph != priced.flightSegmentRPH) {
                    // Bag already belongs to another segment
                    return
                }


                // hasSubGroupCode guards the casts and indexing on the next line, so a Priced
                // without a usable first subgroup leaves size, number and type unchanged.
                if (hasSubGroupCode((priced))) {
                    BagRule.fromSubGroup((priced.serviceFamily.productGroups[0] as ProductGroup).subGroups[0].code)?.apply {
                        bag.bagSize = this.weight.toString()

                        val bagPurchaseType =
                            BagPurchaseType.find((priced.serviceFamily.productGroups[0] as ProductGroup).subGroups[0].additionalCode)

                        // For example, with offerQty "1": a bag that already has a type and a
                        // non-UPGRADE purchase goes from number 1 to 2, while an UPGRADE or a bag
                        // with no type yet is set to 1.
                        if (bag.type != null && bagPurchaseType != BagPurchaseType.UPGRADE) {
                            bag.number += priced.pricing.offerQty.toInt()
                        } else {
                            bag.number = priced.pricing.offerQty.toInt()
                        }

                        bag.type = bagPurchaseType
                    }
                }

                // Costs accumulate. For example, an existing 10.0 plus an amount of 5.5 gives
                // 15.5, and the currency is always replaced by the latest Priced's currency.
                if (bag.cost == null) {
                    bag.cost = Cost()
                    bag.cost.setCost(priced.pricing.amount.toFloat())
                    bag.cost.setCurrency(priced.pricing.pricingCurrency)
                } else {
                    bag.cost.setCost(bag.cost.cost + priced.pricing.amount.toFloat())
                    bag.cost.setCurrency(priced.pricing.pricingCurrency)
                }

                //Fill bag data from the product group
                (priced.serviceFamily.productGroups[0] as ProductGroup).let { productGroup ->
                    bag.productGroup = productGroup.code.code
                    // The subgroup is overwritten only when the first subgroup entry exists and is
                    // non-null, while the product group code is always overwritten.
                    if (productGroup.subGroups.isNotEmpty() && productGroup.subGroups[0] != null) {
                        bag.subGroup = productGroup.subGroups[0].code
                    }
                }
            }
        }
    }

    /**
     * Returns false instead of propagating a RuntimeException, for example when productGroups or
     * subGroups is empty or null, and also when either first entry has the wrong type.
     */
    private fun hasSubGroupCode(priced: Priced): Boolean {
        return try {
            val productGroup = priced.serviceFamily.productGroups[0] as? ProductGroup ?: return false
            (productGroup.subGroups[0] as? SubGroup)?.code != null
        } catch (e: RuntimeException) {
            false
        }
    }

}
