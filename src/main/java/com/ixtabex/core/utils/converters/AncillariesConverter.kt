/*
 * Turns an ancillaries response into bag, sport-equipment, carry-on and lounge selections on a
 * BookFlight. Each priced offer goes through lounge, bag, carry-on and sport collectors, which
 * fill per-traveller, per-journey holders in local lists and a map. After the loop, the bag
 * holders get an entry for every journey and passenger pair and their prefixed codes are spread
 * across piece counts. The results are then written onto the flight. Lounge extras are merged with
 * the flight's existing ones before the merged list is filtered by the selected journeys' origins,
 * so those two calls must stay in that order.
 */
package com.ixtabex.core.utils.converters

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import app.codes.BagRule
import com.ixtabex.core.viewmodel.CarryOnBag
import com.ixtabex.core.viewmodel.CarryOnBagOptions
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.AncillariesRS
import com.ixtabex.network.model.Bag
import com.ixtabex.network.model.BaggageDetail
import com.ixtabex.network.model.Pricing
import com.ixtabex.network.model.ProductGroup
import com.ixtabex.network.model.ServiceFamilyNames
import com.ixtabex.network.model.SubGroup
import com.ixtabex.network.model.Weight
import com.ixtabex.network.model.checkin.PricedOffer
import com.ixtabex.search.model.BagItem
import com.ixtabex.search.model.BagItemHolder
import com.ixtabex.search.model.SportItem
import com.ixtabex.search.model.SportItemHolder
import com.ixtabex.search.model.SportTypeEnum
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.LoungeAccess
import com.ixtabex.search.model.details.LoungeAccessExtra
import com.ixtabex.search.model.details.Passenger
import kotlin.collections.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedList
import java.util.regex.Pattern

@StabilityInferred(parameters = 0)
class AncillariesConverter(private val ancillaries: AncillariesRS?) : Converter<BookFlight, Void> {

    /**
     * Works only through side effects on f and always returns null, because the output type is
     * Void.
     */
    override fun convert(f: BookFlight?): Void? {
        process(f)
        return null
    }

    /**
     * Always returns null; a null flight or a null response leaves everything unchanged.
     */
    fun process(flight: BookFlight?): Void? {
        applyAncillaries(flight)
        return null
    }

    /**
     * The holders and the carry-on map are rebuilt on every call, and the flight's bag and sport
     * holder lists are replaced, not appended to.
     */
    private fun applyAncillaries(flight: BookFlight?) {
        ancillaries?.let { ancillaries ->
            if (flight != null) {
                val loungeExtras: MutableList<LoungeAccessExtra> = LinkedList()
                val sportItemHolders: MutableList<SportItemHolder> = ArrayList()
                val bagItemHolders: MutableList<BagItemHolder> = ArrayList()
                val allPrebooked: Boolean
                val carryOnMap = mutableMapOf<Pair<String, String>, CarryOnBag>()
                // Computed once before the loop; when true, sport offers are skipped entirely and
                // the flight ends up with an empty sport holder list.
                allPrebooked = allSportEquipmentPrebooked(flight)
                for (offer in ancillaries.getPricedOffers()) {
                    this.collectLoungeOffer(offer, loungeExtras)
                    // Every bag holder reached through an offer gets its limit set to BAG_LIMIT
                    // (3) here.
                    addBagOffer(offer, bagItemHolders, flight, Companion.BAG_LIMIT)
                    addCarryOnOptions(offer, flight, carryOnMap)
                    if (!allPrebooked) {
                        addSportOffer(offer, sportItemHolders)
                    }
                }
                // carryOnBagOptions is left as it was when no offer produced a carry-on entry.
                if (!carryOnMap.isEmpty())
                    flight.carryOnBagOptions = CarryOnBagOptions(carryOnMap)
                // Runs after all offers are applied, so it only adds holders and placeholder items
                // that the offers did not already create.
                createBagHolders(bagItemHolders, flight)
                // Has to follow createBagHolders and the pricing steps, because it reads the
                // codes, pieces and prices those steps store per piece count.
                redistributeCodes(bagItemHolders)
                flight.bagItemHolders = bagItemHolders
                flight.sportItemHolders = sportItemHolders
                // mergeLoungeAccess replaces the flight's lounge list, and filterLoungeAccess then
                // narrows that replaced list.
                mergeLoungeAccess(loungeExtras, flight)
                filterLoungeAccess(flight)
            }
        }
    }

    /**
     * Every map on the item is keyed by the piece count taken from the offer's additional code, so
     * offers for different quantities of the same weight sit side by side on one BagItem.
     */
    private fun applyBagPricing(item: BagItem, pricedOffer: PricedOffer) {
        val productCodeStr =
            (pricedOffer.serviceFamily.productGroups[0].subGroups[0] as SubGroup).additionalCode
        // For example, an additional code of "ABCD-1+2" gives n = 3, and "ABCD2" gives n = 2.
        val n = countPieces(productCodeStr)
        val amount: Pricing = pricedOffer.pricing
        item.currency = amount.pricingCurrency
        // Overwrites any earlier quantity for this piece count, so the last offer with a given
        // count wins.
        item.addedPieces[n] = Integer.valueOf(amount.offerQty)
        val price = amount.amount.toFloat()
        val pg = pricedOffer.serviceFamily.productGroups[0]
        val sg = pg.subGroups[0]
        // Creates the code list for this piece count the first time it is seen, so codes from
        // later offers with the same count are appended to it.
        val codeList = item.codeListMap[n] ?: LinkedList<String>().also {
            item.codeListMap[n] = it
        }
        codeList.add(productCodeStr)
        // Product and subgroup are taken only from an offer whose first subgroup has a non-empty
        // code.
        if (sg != null && !TextUtils.isEmpty(sg.code)) {
            item.productGroup = pg.code.code
            item.subGroup = sg.code
        }
        // Only the first price seen for a piece count is kept, both as total and as unit price;
        // later offers with the same count do not change it.
        if (!item.priceAmountMap.containsKey(n)) {
            item.priceAmountMap[n] = price
        }
        if (!item.unitPriceAmountMap.containsKey(n)) {
            item.unitPriceAmountMap[n] = price
        }
    }

    /**
     * Long-haul offers are grouped by weight per piece, derived from the last baggage detail.
     */
    private fun applyLonghaulBag(holder: BagItemHolder, pricedOffer: PricedOffer) {
        if (hasBaggageDetail(pricedOffer)) {
            val baggageDetail: BaggageDetail =
                pricedOffer.tpaextensions.checkedItemDetails.baggageDetails.last()
            val weight: Weight = baggageDetail.weight
            // A missing or zero piece count skips the offer; this also keeps the division below
            // from dividing by zero.
            val pieces = baggageDetail.pieces?.toInt() ?: 0
            if (pieces == 0) return
            // Integer division, so a total of 46 over 2 pieces gives 23, and 47 over 2 also gives
            // 23.
            val productWeight = (weight.weight!!.toInt() / pieces)
            val bagItem: BagItem = findOrCreateBagItem(holder.bagItemList, productWeight)
            applyBagPricing(bagItem, pricedOffer)
        }
    }

    /**
     * Short-haul offers are filtered against the first code of the bags the passenger already has
     * on this journey; that code is the bag subgroup followed by the bag number.
     */
    private fun applyShorthaulBag(holder: BagItemHolder, pricedOffer: PricedOffer, existingCodes: List<String>?) {
        val rphCode: String? =
            if (existingCodes != null && !existingCodes.isEmpty()) existingCodes[0] else null
        if (hasBaggageDetail(pricedOffer)) {
            val productCodeStr =
                (pricedOffer.serviceFamily.productGroups[0].subGroups[0] as SubGroup).additionalCode
            // With an existing bag, the offer must not have a lower rule than that bag and must
            // fit its category; without one, codes that contain "+" or CODE_PREFIX are dropped.
            if (rphCode != null) {
                // Both codes must be at least four characters long, and the rule is looked up from
                // those first four characters.
                val existing = BagRule.fromSubGroup(rphCode.substring(0, 4))
                val new = BagRule.fromSubGroup(productCodeStr.substring(0, 4))
                // When the existing bag's rule compares greater than the offered one, the offer is
                // ignored.
                if (existing != null && new != null
                    && existing.compareTo(new) > 0
                ) return
                if (productCodeStr.length > 4) {
                    // Only a differing fifth character needs a check. The offer is accepted when
                    // it matches codePattern of the existing code or equals its dashed form; for
                    // "ABCD2" these are the pattern CODE_PREFIX + "C[MLX]-2" and the string
                    // "ABCD-2".
                    if (productCodeStr.substring(4, 5) != rphCode.substring(4, 5)) {
                        if (new == BagRule.SH_EXTRA
                            && rphCode.substring(4, 5) == "1"
                            && productCodeStr.substring(4, 5) == "2"
                        ) {
                            // SH_EXTRA going from 1 to 2 is accepted
                        } else if (!codePattern(rphCode).matcher(productCodeStr).matches()
                            && productCodeStr != rphCode.substring(0, 4) + "-" + rphCode.substring(4)
                        ) {
                            return
                        }
                    }
                }
                // An offer whose code is the dashed form of the existing bag code (for example
                // "ABCD-2" against "ABCD2") has its price amount set to "0.00" on the offer itself
                // before pricing reads it.
                if (productCodeStr == rphCode.substring(0, 4) + "-" + rphCode.substring(4)) pricedOffer.pricing.amount = "0.00"
            } else if (productCodeStr.contains("+") || productCodeStr.contains(CODE_PREFIX)) {
                return
            }
            val baggageDetail: BaggageDetail =
                pricedOffer.tpaextensions.checkedItemDetails.baggageDetails.last()
            // Short-haul items are grouped by the raw weight of the last baggage detail, without
            // dividing by the piece count.
            val item: BagItem = findOrCreateBagItem(holder.bagItemList, baggageDetail.weight.weight!!)
            applyBagPricing(item, pricedOffer)
        }
    }

    /**
     * Only subgroup codes that exactly match a SportTypeEnum constant name are used, so
     * findOrCreateSportItem's valueOf cannot fail on this path.
     */
    private fun applySportOffer(holder: SportItemHolder, pricedOffer: PricedOffer) {
        if (isSportOffer(pricedOffer)) {
            val product = pricedOffer.serviceFamily.productGroups[0]
            val detail = product.subGroups[0]
            if (detail != null && !TextUtils.isEmpty(detail.code) && SportTypeEnum.values().any { it.name == detail.code }) {
                val item = findOrCreateSportItem(holder.sportItems, detail.code)
                val price: Pricing = pricedOffer.pricing
                val currentPrice: Float = price.amount.toFloat()
                item.currency = price.pricingCurrency
                item.price = currentPrice
                item.productGroup = product.code.code
                item.additionalCode = detail.additionalCode
                item.subGroup = detail.code
                // Availability follows the price: an offer priced at 0 leaves the item
                // unavailable.
                item.setAvailable(currentPrice > 0.0f)
            }
        }
    }

    /**
     * Needs complete details, a coded first product group, and a non-null first subgroup.
     */
    private fun isSportOffer(pricedOffer: PricedOffer): Boolean {
        return hasCompleteDetails(pricedOffer) && hasProductGroup(pricedOffer) && !(pricedOffer.serviceFamily.productGroups[0] as ProductGroup).getSubGroups().isEmpty() && (pricedOffer.serviceFamily.productGroups[0] as ProductGroup).subGroups[0] != null
    }

    /**
     * Checks only the first baggage detail for a weight, while the callers read the last one.
     */
    private fun hasBaggageDetail(pricedOffer: PricedOffer): Boolean {
        return hasCompleteDetails(pricedOffer) && pricedOffer.tpaextensions.checkedItemDetails != null && !pricedOffer.tpaextensions.checkedItemDetails.baggageDetails.isEmpty() && pricedOffer.tpaextensions.checkedItemDetails.baggageDetails[0] != null && pricedOffer.tpaextensions.checkedItemDetails.baggageDetails[0].weight != null
    }

    /**
     * Shared null guard for the extensions, pricing and service family that the checks above
     * dereference.
     */
    private fun hasCompleteDetails(pricedOffer: PricedOffer): Boolean {
        return pricedOffer.tpaextensions != null && pricedOffer.pricing != null && pricedOffer.serviceFamily != null
    }

    /**
     * Accepts a null offer and returns false for it; the first product group must carry a code.
     */
    private fun hasProductGroup(pricedOffer: PricedOffer?): Boolean {
        return pricedOffer != null && pricedOffer.serviceFamily != null && !pricedOffer.serviceFamily.productGroups.isEmpty() && pricedOffer.serviceFamily.productGroups[0] != null && (pricedOffer.serviceFamily.productGroups[0] as ProductGroup).code != null
    }

    /**
     * Returns true when there are no selected passenger mappings at all. Null mappings or mappings
     * without a passenger are skipped.
     */
    private fun allSportEquipmentPrebooked(f: BookFlight): Boolean {
        for (selectMap in f.getSelectedPassengersForCheckIn()) {
            if (selectMap == null || selectMap.passenger == null) continue
            // Any selected passenger with no sport equipment means not everything is prebooked.
            if (selectMap.getPassenger().getSportEquipment().isEmpty()) return false
            val sportMap = selectMap.getPassenger().getSportEquipment()
            val sportHolders = sportMap.entries
            for (holder in sportHolders) {
                val journey = holder.key
                // An entry fails when it is not prebooked or is keyed to another journey; a null
                // journey key counts as matching any journey.
                if (!holder.value.isPrebooked || !(journey == null || journey == selectMap.getJourney())) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Keeps only lounge extras whose origin code equals the first segment's source airport of a
     * journey selected for check-in. Extras with an empty origin are dropped.
     */
    private fun filterLoungeAccess(f: BookFlight) {
        if (f.getLoungeAccessExtras() != null && !f.getLoungeAccessExtras().isEmpty()) {
            // A set, so each selected journey is visited once even when several passengers share
            // it.
            val journeys = HashSet<AirJourney>()
            for (map in f.getSelectedPassengersForCheckIn()) {
                journeys.add(map.journey)
            }
            val loungeAccessExtras: MutableList<LoungeAccessExtra> = ArrayList()
            for (journey in journeys) {
                for (loungeAccess in f.getLoungeAccessExtras()) {
                    if (!TextUtils.isEmpty(loungeAccess.originLocationCode) && loungeAccess.originLocationCode == journey.airsegments[0].sourceAirportCode) {
                        loungeAccessExtras.add(loungeAccess)
                    }
                }
            }
            f.setLoungeAccessExtras(loungeAccessExtras)
        }
    }

    /**
     * Matches by rph equality; a null rph never matches, and null is returned when no journey has
     * this rph.
     */
    private fun findJourney(rph: String?, flight: BookFlight): AirJourney? {
        for (journey in flight.airJourneys) {
            if (journey.rph != null && journey.rph == rph) {
                return journey
            }
        }
        return null
    }

    /**
     * Compares weights as ints. When several items share a weight, the last one in the list is
     * returned, because the loop does not stop at the first match.
     */
    private fun findOrCreateBagItem(items: MutableList<BagItem>, weight: Int): BagItem {
        var bagItem: BagItem? = null
        for (item in items) {
            if (item.weight != null && item.weight.toInt() == weight) {
                bagItem = item
            }
        }
        if (bagItem == null) {
            bagItem = BagItem()
            bagItem.weight = weight
            items.add(bagItem)
        }
        return bagItem
    }

    /**
     * Holders are unique per traveller and flight rph pair; a missing pair is appended to items
     * and returned.
     */
    private fun findOrCreateBagHolder(items: MutableList<BagItemHolder>, travellerRph: String, flightRph: String): BagItemHolder {
        var holder: BagItemHolder? = null
        for (itemHolder in items) {
            if (itemHolder.flightRph == flightRph && itemHolder.travellerRph == travellerRph) {
                holder = itemHolder
            }
        }
        if (holder == null) {
            holder = BagItemHolder()
            holder.travellerRph = travellerRph
            holder.flightRph = flightRph
            items.add(holder)
        }
        return holder
    }

    /**
     * An item matches a booked bag only when both the weight and a code-list entry under the bag's
     * number line up. createBagHolders adds exactly such an entry so that a repeated bag is not
     * added twice.
     */
    private fun findMatchingBagItem(bagItems: List<BagItem>?, bag: Bag): BagItem? {
        if (bagItems == null) {
            return null
        }
        for (item in bagItems) {
            // A null bag size counts as 0, while a non-numeric size makes Integer.valueOf throw
            // NumberFormatException.
            val weight =  if (bag.bagSize != null) Integer.valueOf(bag.bagSize) else 0
            if ((item.weight != null && item.weight.toInt() == weight) && item.codeListMap.containsKey(bag.number)) {
                return item
            }
        }
        return null
    }

    /**
     * Returns null when the passenger or journey is not found or has no bags, which
     * applyShorthaulBag treats as having no existing bag.
     */
    private fun getBagCodes(flightRph: String, travellerRph: String, flight: BookFlight): List<String>? {
        val passenger = findPassenger(travellerRph, flight)
        val journey = findJourney(flightRph, flight)
        if (passenger != null && journey != null && !passenger.getBags(journey).isEmpty()) {
            val codeList: MutableList<String> = ArrayList()
            for (bag in passenger.getBags(journey)) {
                // Each code is the subgroup string with the bag number appended, for example
                // "ABCD" and 2 give "ABCD2".
                codeList.add(bag.subGroup + bag.number)
            }
            return codeList
        }
        return null
    }

    /**
     * Linear search by rph, returning null for a null or unmatched rph.
     */
    private fun findPassenger(rph: String, flight: BookFlight): Passenger? {
        for (passenger in flight.getPassengers()) {
            if (passenger.rph != null && passenger.rph == rph) {
                return passenger
            }
        }
        return null
    }

    /**
     * valueOf throws IllegalArgumentException for names outside SportTypeEnum, so callers must
     * pass a valid constant name.
     */
    private fun findOrCreateSportItem(items: MutableList<SportItem>, code: String): SportItem {
        var sportItem: SportItem? = null
        for (item in items) {
            if (item.sportTypeEnum == SportTypeEnum.valueOf(code)) {
                sportItem = item
            }
        }
        if (sportItem == null) {
            sportItem = SportItem()
            sportItem.sportTypeEnum = SportTypeEnum.valueOf(code)
            items.add(sportItem)
        }
        return sportItem
    }

    /**
     * Same lookup-or-append rule as findOrCreateBagHolder, applied to sport holders.
     */
    private fun findOrCreateSportHolder(items: MutableList<SportItemHolder>, travellerRph: String, flightRph: String): SportItemHolder {
        var holder: SportItemHolder? = null
        for (itemHolder in items) {
            if (itemHolder.flightRph == flightRph && itemHolder.travellerRph == travellerRph) {
                holder = itemHolder
            }
        }
        if (holder == null) {
            holder = SportItemHolder()
            holder.travellerRph = travellerRph
            holder.flightRph = flightRph
            items.add(holder)
        }
        return holder
    }

    /**
     * Only BAG offers that name a traveller and an origin-destination rph are used, and only when
     * that rph matches one of the flight's journeys.
     */
    private fun addBagOffer(offer: PricedOffer, items: MutableList<BagItemHolder>, flight: BookFlight, baseLimit: Int) {
        if (
            hasProductGroup(offer) &&
            (offer.serviceFamily.productGroups[0] as ProductGroup).code == ProductGroup.Code.BAG &&
            offer.pricing != null &&
            !offer.pricing.travelerRPHs.isEmpty() &&
            !TextUtils.isEmpty(offer.pricing.travelerRPHs[0]) &&
            !offer.originDestinations.isEmpty() &&
            offer.originDestinations[0] != null &&
            !TextUtils.isEmpty(offer.originDestinations[0].rph)
        ) {
            val travelerRPHs = offer.pricing.travelerRPHs
            val travelerRPH: String = travelerRPHs[0]
            val flightRph: String = offer.originDestinations[0].rph
            val journey = findJourney(flightRph, flight)
            if (journey == null)
                return
            val holder = findOrCreateBagHolder(items, travelerRPH, flightRph)
            // Reset on every offer that reaches this holder, so the limit is always baseLimit and
            // is not accumulated.
            holder.setBagLimit(baseLimit)
            // Long-haul offers are grouped by weight per piece; short-haul offers are filtered
            // against the bags already booked.
            if (flight.isLonghaul) {
                applyLonghaulBag(holder, offer)
            } else {
                val existingCodes = getBagCodes(flightRph, travelerRPH, flight)
                applyShorthaulBag(holder, offer, existingCodes)
            }
        }
    }

    /**
     * Unlike addBagOffer, this does not check that the flight rph matches a journey before
     * creating a holder.
     */
    private fun addSportOffer(offer: PricedOffer?, items: MutableList<SportItemHolder>) {
        if (
            offer != null &&
            hasProductGroup(offer) &&
            (offer.serviceFamily.productGroups[0] as ProductGroup).code == ProductGroup.Code.SPORT_EQUIPMENT &&
            offer.pricing != null &&
            !offer.pricing.travelerRPHs.isEmpty() &&
            !TextUtils.isEmpty(offer.pricing.travelerRPHs[0]) &&
            !offer.originDestinations.isEmpty() &&
            offer.originDestinations[0] != null &&
            !TextUtils.isEmpty(offer.originDestinations[0].rph)
        ) {
            val travellerRph: String = offer.pricing.travelerRPHs[0]
            val flightRph: String = offer.originDestinations[0].rph
            // A holder is created even if applySportOffer then rejects the offer, so an empty
            // holder can remain in the list.
            val holder: SportItemHolder = findOrCreateSportHolder(items, travellerRph, flightRph)
            applySportOffer(holder, offer)
        }
    }

    /**
     * Entries are keyed by journey rph and passenger rph; a later offer for the same pair
     * overwrites the earlier one.
     */
    private fun addCarryOnOptions(
        pricedOffer: PricedOffer, flight: BookFlight,
        carrayOnMapOffers: MutableMap<Pair<String, String>, CarryOnBag>
    ) {
        // An offer without an origin-destination, a traveller, or a priority-boarding product
        // group is skipped.
        val journeyRph = pricedOffer.originDestinations?.getOrNull(0)?.rph ?: return
        val passengerRph = pricedOffer.pricing?.travelerRPHs?.getOrNull(0) ?: return
        val priorityBoardingServiceFamily =
            pricedOffer.serviceFamily
                ?.productGroups
                ?.find { it.code == ProductGroup.Code.PRIORITY_BOARDING }
                ?: return
        val airJourney = flight.airJourneys.find { it.rph == journeyRph }
        val passenger = flight.passengers.find { it.rph == passengerRph }
        // passengers without any added priority boarding
        val aliveCount = flight.passengers
            .filter {
                // A passenger with a null priority-boarding map counts as having none added.
                if (it.priorityBoarding != null) it.priorityBoarding.none { entry -> entry.value.isAdded } else true
            }
            .size
        // A missing weight gives 0, and the value is not used when building the entry below.
        val bagWeight =
            pricedOffer.tpaextensions?.checkedItemDetails?.baggageDetails?.getOrNull(0)?.weight?.weight
                ?.toInt() ?: 0
        val carryOnPrice = pricedOffer.pricing.amount?.toFloat() ?: 0.0f
        // True only when this passenger has priority boarding marked as added on this very
        // journey.
        val addedPriorityBoarding =
            airJourney != null && passenger?.priorityBoarding?.get(airJourney)?.isAdded ?: false
        // True when the offered quantity is lower than the number of passengers without priority
        // boarding. For example, offerQty "2" with 3 such passengers gives true, and a non-numeric
        // quantity counts as 0.
        val paidUnit = (pricedOffer.pricing.offerQty.toIntOrNull() ?: 0) < aliveCount
        // Checked after the values above are computed, so a missing journey only stops the entry
        // from being stored.
        if (airJourney == null) return
        // Dimensions are fixed. The price is shown only when boarding is not already added and
        // paidUnit is false; otherwise it is 0.
        carrayOnMapOffers[Pair(journeyRph, passengerRph)] = CarryOnBag(
            isCabinBagEnabled = !addedPriorityBoarding,
            isCabinBagAdded = false,
            isCarryOnEnabled = !addedPriorityBoarding,
            isCarryOnAdded = paidUnit,
            isIncluded = false,
            isPrePurchased = addedPriorityBoarding,
            isSoldout = false,
            isRegional = false,
            isUnavailable = false,
            bagDepth = 24,
            bagWidth = 40,
            bagHeight = 55,
            bagInventory = pricedOffer.pricing.offerQty.toIntOrNull() ?: 0,
            price = if (!addedPriorityBoarding && !paidUnit) carryOnPrice else 0.0f,
            isEditable = true,
        )
    }

    /**
     * Copies prebooked passengers and passengers from the first existing flight extra with the
     * same origin. The flight's list must be non-null here, because it is iterated before being
     * replaced.
     */
    private fun mergeLoungeAccess(loungeExtras: List<LoungeAccessExtra>, flight: BookFlight) {
        for (loungeData in loungeExtras) {
            for (l in flight.getLoungeAccessExtras()) {
                if (loungeData.originLocationCode == l.originLocationCode) {
                    loungeData.preBookedPassengerList.addAll(l.preBookedPassengerList)
                    loungeData.getPassenger().addAll(l.getPassenger())
                    break
                }
            }
        }
        // The flight's lounge list becomes exactly the offers collected in this pass, so existing
        // extras with no matching offer are dropped.
        flight.setLoungeAccessExtras(loungeExtras)
    }

    /**
     * Reads the first short description and the first origin-destination without checking them, so
     * a lounge offer without them throws.
     */
    private fun collectLoungeOffer(offer: PricedOffer, loungeExtras: MutableList<LoungeAccessExtra>) {
        if (offer.serviceFamily != null && ServiceFamilyNames.LOUNGE.nameString == offer.serviceFamily.serviceCode) {
            val extra = LoungeAccess()
            extra.cost = offer.pricing.amount.toFloat()
            extra.currencyCode = offer.pricing.pricingCurrency
            extra.description = (offer.shortDescriptions[0].value)
            extra.name = (offer.serviceFamily.shortDescription)
            val loungeAccessExtra = LoungeAccessExtra(extra)
            for (multiMedia in offer.multimedias) {
                for (imageFormat in multiMedia.imageFormats) {
                    loungeAccessExtra.pictures.add(imageFormat.url)
                }
            }
            loungeAccessExtra.rph = (offer.originDestinations[0].rph)
            loungeAccessExtra.originLocationCode = (offer.originDestinations[0].originLocation.locationCode)
            // contains relies on LoungeAccessExtra.equals to skip duplicate offers.
            if (!loungeExtras.contains(loungeAccessExtra)) {
                loungeExtras.add(loungeAccessExtra)
            }
        }
    }

    /**
     * Makes sure every journey and passenger pair has a holder and gives each already-booked bag a
     * placeholder item when no priced item matches it.
     */
    private fun createBagHolders(bagItems: MutableList<BagItemHolder>, flight: BookFlight) {
        for (journey in flight.airJourneys) {
            for (passenger in flight.passengers) {
                val holder =
                    findOrCreateBagHolder(bagItems, passenger.rph, journey.rph)
                // Copied from the journey on every pass, whether the holder was just created or
                // came from an offer.
                holder.isBusiness = (journey.isBusiness)
                for (bag in passenger.getBags(journey)) {
                    if (findMatchingBagItem(
                            holder.getBagItemList(),
                            bag
                        ) == null
                    ) {
                        // Placeholder items get a weight and subgroup but no price or added
                        // pieces.
                        val item = BagItem()
                        val size = if (bag.bagSize != null) Integer.valueOf(bag.bagSize) else 0
                        item.weight = size
                        item.subGroup = (bag.subGroup)
                        // An empty list under the bag number makes findMatchingBagItem recognise
                        // this bag later, and gives redistributeCodes a key to work with.
                        item.codeListMap[bag.number] = ArrayList()
                        holder.getBagItemList().add(item)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared between short-haul filtering, codePattern, countPieces and redistributeCodes as
         * the start of prefixed codes.
         */
        private const val CODE_PREFIX: String = "WU"
        /**
         * Passed to every bag holder reached through an offer.
         */
        private const val BAG_LIMIT = 3

        // Sums the '+'-separated piece counts found after the code's prefix
        private fun countPieces(productCode: String?): Int {
            // Null codes or codes shorter than five characters count as 0 pieces.
            if (productCode != null && productCode.length >= 5) {
                // A prefixed code that contains both "X" and "1" is counted as 2 pieces before any
                // summing.
                if (productCode.contains(CODE_PREFIX)) {
                    if (productCode.contains("X")) {
                        if (productCode.contains("1")) return 2
                    }
                }
                // Counts are read after the last dash, or from index 4 when there is none. Parts
                // that are not all digits are ignored, so "ABCD-1+A" gives 1.
                val pieces: String = if (productCode.contains("-")) productCode.substring(
                    productCode.lastIndexOf("-") + 1
                ) else productCode.substring(4)
                val rawPieceList: Array<String> =
                    pieces.split("\\+".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                var totalPieces = 0
                for (piece in rawPieceList) {
                    if (!TextUtils.isEmpty(piece)) {
                        if (TextUtils.isDigitsOnly(piece)) totalPieces += Integer.valueOf(piece)
                    }
                }
                return totalPieces
            }
            return 0
        }

        /**
         * The code must be at least five characters. Its third character and everything from index
         * 4 on are built into the regex.
         */
        private fun codePattern(rph: String): Pattern {
            val extra = rph.substring(2, 3)
            val category = rph.substring(4)
            return Pattern.compile("$CODE_PREFIX$extra[MLX]-$category")
        }

        /**
         * In each bag item, finds a prefixed code under the smallest piece count and folds that
         * count's code, added pieces and price into every larger count.
         */
        private fun redistributeCodes(items: List<BagItemHolder>) {
            for (holder in items) {
                // Now redistribute pieces with prefix codes
                for (item in holder.getBagItemList()) {
                    val map = item.codeListMap
                    var cheapestCode: String? = null
                    val cheapestQty: Int?
                    val cheapestPieces: Int
                    if (map != null) {
                        // Throws NoSuchElementException when an item has no piece-count keys.
                        cheapestQty = Collections.min(map.keys)
                        // A smallest count of 0 leaves the item unchanged.
                        if (cheapestQty != null && cheapestQty != 0) {
                            cheapestPieces =
                                if (item.addedPieces.containsKey(cheapestQty)) item.addedPieces[cheapestQty] ?: 0 else 0
                            val codes = map[cheapestQty]
                            if (codes != null) {
                                for (code in codes) {
                                    // When several prefixed codes share the smallest count, the
                                    // last one wins. A code shorter than the prefix makes
                                    // substring throw.
                                    if (CODE_PREFIX == code.substring(0, CODE_PREFIX.length)) {
                                        cheapestCode = code
                                    }
                                }
                            }
                        } else {
                            cheapestPieces = 0
                        }
                    } else {
                        cheapestQty = null
                        cheapestPieces = 0
                    }
                    // Nothing is redistributed when the smallest count has no prefixed code.
                    if (cheapestCode != null) {
                        // Prepends the code so it comes first in each other count's list.
                        for ((qty, code) in map!!) {
                            if (qty != cheapestQty)
                                code.add(0, cheapestCode)
                        }
                        // For example, added pieces {1: 1, 3: 2} with smallest count 1 become {1:
                        // 1, 3: 3}.
                        for (entry in item.addedPieces.entries) {
                            if (entry.key != cheapestQty) {
                                entry.setValue(entry.value + cheapestPieces)
                            }
                        }
                        // With prices {1: 10.0, 3: 25.0}, the price for count 3 becomes 35.0,
                        // while unit prices stay unchanged.
                        val cheapestPrice = item.priceAmountMap[cheapestQty] ?: 0.0f
                        for (entry in item.priceAmountMap.entries) {
                            if (entry.key != cheapestQty)
                                entry.setValue(entry.value + cheapestPrice)
                        }
                    }
                }
            }
        }
    }
}
