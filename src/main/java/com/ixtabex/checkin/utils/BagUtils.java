package com.ixtabex.checkin.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.AncillariesRS;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.checkin.PricedOffer;
import com.ixtabex.search.model.BagItem;
import com.ixtabex.search.model.BagItemHolder;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.Passenger;

import app.codes.BagRule;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Static helpers that align bag item holders with prebooked and included bag data during check-in.
 * Most methods change the holders they are given.
 */
public class BagUtils {
    // =========================================================================
    // BagItemHolder related logic START
    // =========================================================================

    /**
     * Remove price entries whose keys are below the given number
     * @param bagItem item to be stripped
     * @param number number of baggage in package that is to be included for free
     * @return stripped BagItem
     */
    public static BagItem removePriceEntriesBelow(BagItem bagItem, int number) {
        // Only keys 1 to 3 are considered; for number 3 this removes keys 1 and 2, and any number
        // of 1 or below removes nothing. The map is changed in place and the same item is
        // returned.
        for (int index = 1; index < 4; index++) {
            if (index < number) {
                bagItem.getPriceAmountMap().remove(index);
            }
        }
        return bagItem;
    }

    /**
     * Check if provided BagItemHolder contains any available BagItem
     * @param bagItemHolder holder to search through
     * @return if item exists return true, false otherwise
     */
    public static boolean hasAvailableItem(BagItemHolder bagItemHolder) {
        for (BagItem item : bagItemHolder.getBagItemList()) {
            if (item.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Change MAP keys as multiple bags can be prebooked and need to be added to base number
     * @param map map with entries
     * @param prebookedNumber number that needs to be added to key
     * @param <T> type parameter of MAP
     */
    private static <T> void shiftMapKeys(Map<Integer, T> map, int prebookedNumber) {
        // The copy starts empty, so only shifted keys remain. With keys 1,2 and a shift of 2 the
        // result is keys 3,4, which carry the old values of 1 and 2.
        Map<Integer, T> tmpMap = new HashMap<>();
        Integer tmpKey;
        T tmpValue;
        // Iterates the original map while writing to the copy, so the source is not modified
        // during iteration.
        for (Integer key : map.keySet()) {
            tmpKey = key;
            tmpValue = map.get(key);
            tmpMap.put(tmpKey + prebookedNumber, tmpValue);
        }
        map.clear();
        map.putAll(tmpMap);
    }

    /**
     * Change BagItemHolder according to bag prebooked
     * @param bagItemHolder holder to be changed
     * @param bag Bag object holding prebook data
     */
    private static boolean applyPrebookedBag(BagItemHolder bagItemHolder, Bag bag) {

        boolean applied = false;
        if (!bag.isPrebooked()) return false;

        int bagNumber;
        BagItem bagItem;
        // Keeps only digits of the size text, so "23kg" gives 23. A size with no digits makes
        // parseInt throw NumberFormatException.
        int bagWeight = Integer.parseInt(bag.getBagSize().replaceAll("[^\\d]", ""));
        for (BagItem item : bagItemHolder.getBagItemList()) {
            if (item.getWeight() == bagWeight) {
                bagNumber = bag.getNumber();
                bagItem = item;
                // A missing or zero cost marks the bag as included; a charged bag is recorded as
                // prebooked and its per-count maps are moved up by the bag number.
                if (bag.getCost() == null || (bag.getCost().isZero())) {
                    bagItem.setIncluded(bagNumber, true);
                } else {
                    bagItem.setPreBooked(bagNumber);
                    shiftMapKeys(bagItem.getCodeListMap(), bagNumber);
                    shiftMapKeys(bagItem.getPriceAmountMap(), bagNumber);
                    shiftMapKeys(bagItem.getAddedPieces(), bagNumber);
                }
                // Every item whose weight matches is updated, not just the first.
                applied = true;
            }
        }
        return applied;
    }

    /**
     * Update Bag holder data so only specific weight of bag is listed as included
     * @param bagItemHolder eg list holder to be updated
     * @param bag containing data about selected weight eg one 23kg bag
     * @return boolean indicating if actions should continue, true if yes, false otherwise
     */
    public static boolean updateBagItemsForWeight(BagItemHolder bagItemHolder, Bag bag) {
        // A bag that is not prebooked leaves the holder untouched and lets the caller continue.
        if (!bag.isPrebooked()) return true;

        boolean shouldProceed = false;
        int bagNumber;
        BagItem bagItem;
        int bagWeight = Integer.parseInt(bag.getBagSize().replaceAll("[^\\d]", ""));
        for (BagItem item : bagItemHolder.getBagItemList()) {
            // Lighter items lose all prices, so they cannot be offered alongside the prebooked
            // weight.
            if (item.getWeight() < bagWeight) {
                item.getPriceAmountMap().clear();
            }
            else if (item.getWeight() == bagWeight) {
                bagNumber = bag.getNumber();
                bagItem = item;
                bagItem.setIncluded(bagNumber, true);
                // The bag count itself is priced at zero, and removePriceEntriesBelow drops
                // smaller counts; for bag number 2 key 1 is removed and key 2 becomes 0.
                bagItem.getPriceAmountMap().put(bagNumber, 0f);
                item = removePriceEntriesBelow(bagItem, bagNumber);
            }
            else {
                shouldProceed = true;
            }
            // Also proceeds when any item still lists more than one price entry, meaning at least
            // one paid option remains.
            shouldProceed |= item.getPriceAmountMap().size() > 1;
        }
        return shouldProceed;
    }

    /**
     * Find out if planned bookFlight has include-in-price type BagItem
     * @param bookFlight currently stored book flight object
     * @return boolean indicating if at least one BagItem is set to be included in price
     */
    public static boolean hasIncludedBagItem(@NonNull BookFlight bookFlight) {
        for (BagItemHolder bagItemHolder : bookFlight.getBagItemHolders()) {
            for (BagItem bagItem : bagItemHolder.getBagItemList()) {
                if (bagItem.isIncluded()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Find mandatory Extra
     * @return true if it exists
     */
    public static boolean hasMandatoryOffer(BookFlight bookFlight, @Nullable AncillariesRS ancillariesRS) {
        // In here we only care for mandatory Extras that are for checked in passengers
        if(ancillariesRS != null && ancillariesRS.getPricedOffers() != null && !ancillariesRS.getPricedOffers().isEmpty()) {
            // Sets of references for the selected passengers and journeys make the lookups below
            // independent of pair order.
            TreeSet<String> rphsOfCheckedInPassengers = new TreeSet<>();
            TreeSet<String> journeysToBeCheckedInRph = new TreeSet<>();

            for(PassengerCheckInSelectMap checkInSelectMap : bookFlight.getSelectedPassengersForCheckIn()) {
                rphsOfCheckedInPassengers.add(checkInSelectMap.getPassenger().getRph());
                journeysToBeCheckedInRph.add(checkInSelectMap.getJourney().getRph());
            }

            for(PricedOffer pricedOffer : ancillariesRS.getPricedOffers()) {
                if(pricedOffer.getMandatoryInd()) {
                    // Only the first origin-destination and the first traveler reference of each
                    // offer are compared; an offer with an empty list throws
                    // IndexOutOfBoundsException.
                    if(   journeysToBeCheckedInRph.contains(pricedOffer.getOriginDestinations().get(0).getRph())
                            && rphsOfCheckedInPassengers.contains(pricedOffer.getPricing().getTravelerRPHs().get(0))
                    ) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Search inside provided BagItemHolder for at least one zero weight BagItem
     * @param bagItemHolder holder object to be searched
     * @return if zero weight item exists return true, false otherwise
     */
    private static boolean hasZeroWeightItem(@NonNull BagItemHolder bagItemHolder) {
        for (BagItem item : bagItemHolder.getBagItemList()) {
            if (item.getWeight() == 0) {
                return true;
            }
        }
        return false;
    }

    // =========================================================================
    // BagItemHolder related logic END
    // =========================================================================

    /**
     * Determine if bag selection is allowed for current passenger, this is PASSENGER specific
     * @param checkInSelectMap pair containing passenger and his journey
     * @param longHaul flag indicating if this journey is LONG HAUL
     * @param bookFlight currently stored book flight object
     * @return true if selection is allowed, false otherwise
     */
    public static boolean isBagSelectionAllowed(PassengerCheckInSelectMap checkInSelectMap, Boolean longHaul, BookFlight bookFlight) {

        AirJourney journey = checkInSelectMap.getJourney();
        Passenger passenger = checkInSelectMap.getPassenger();

        // Unboxing longHaul throws NullPointerException when it is null.
        if (longHaul) {
            // On long haul a non-infant with no prebooked bag for this journey may still select
            // bags if any holder in the booking has an included item.
            if (
                        TypePassenger.INFANT != passenger.getType()
                            && !passenger.getPreBookedBags().containsKey(journey)
                            && !hasIncludedBagItem(bookFlight)
            ) {
                return false;
            }
        } else {
            if (TypePassenger.INFANT == passenger.getType()) {
                return true;
            }
            Bag bag = null;
            // A missing journey entry makes get return null and the chained call throw, which is
            // caught and leaves bag null. An empty inner map throws NoSuchElementException
            // instead, which is not caught.
            try {
                bag = passenger.getPreBookedBags().get(journey).values().iterator().next();
            } catch (NullPointerException ignored) {}

            // A prebooked small sport bag blocks bag selection on short haul.
            if (bag != null && isSmallSportBag(bag)) {
                return false;
            }
            if (!passenger.getPreBookedBags().containsKey(journey)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Determine if passenger needs to be shown priority boarding field or a generic one
     * @param checkInSelectMap pair containing passenger and his journey
     * @return true if selection is allowed, false otherwise
     */
    public static boolean hasPriorityBoarding(PassengerCheckInSelectMap checkInSelectMap) {

        AirJourney journey = checkInSelectMap.getJourney();
        Passenger passenger = checkInSelectMap.getPassenger();

        // Infant needs to display checkbox (generic one) so no need to perform checks
        if (TypePassenger.INFANT == passenger.getType()) {
            return true;
        }

        // first case - selectable priority boarding
        return passenger.getPriorityBoarding().containsKey(journey)
                && passenger.getPriorityBoarding().get(journey) != null
                && passenger.getPriorityBoarding().get(journey).getIncluded();
    }

    /**
     * Determine if passenger needs to be shown LoungeAccess field
     * @param bookFlight currently stored book flight object
     * @param checkInSelectMap pair containing passenger and his journey
     * @return true if LoungeAccess should be shown, false otherwise
     */
    public static boolean isLoungeAccessAvailable(BookFlight bookFlight, PassengerCheckInSelectMap checkInSelectMap) {

        // False when there are no lounge extras; otherwise every extra must pass all three checks.
        boolean isAvailable = !bookFlight.getLoungeAccessExtras().isEmpty();
        for(LoungeAccessExtra extra: bookFlight.getLoungeAccessExtras()) {
            isAvailable &= !extra.getPreBookedPassengerList().isEmpty();
            isAvailable &= !bookFlight.areAllJourneysBusinessType();
            // On long haul the passenger need not be on the extra's prebooked list, but the list
            // must still be non-empty.
            isAvailable &= (extra.getPreBookedPassengerList().contains(checkInSelectMap.getPassenger())
                    || bookFlight.isLonghaul());
        }
        return isAvailable;
    }

    /**
     * Determine if sport equipment is already included in price for this customer, return TRUE in such
     * case, FALSE otherwise
     *
     * @param checkInSelectMap pair containing passenger and his journey
     * @return boolean indicating if equipment was prebooked or not
     */
    public static boolean hasPrebookedSportEquipment(PassengerCheckInSelectMap checkInSelectMap) {
        Map<AirJourney, SportEquipment> sportEquipment = checkInSelectMap.getPassenger().getSportEquipment();
        AirJourney journey = checkInSelectMap.getJourney();
        Passenger passenger = checkInSelectMap.getPassenger();

        // Include also Infant, this will block checkboxes
        return TypePassenger.INFANT.equals(passenger.getType()) || (
                !sportEquipment.isEmpty()
                && sportEquipment.containsKey(journey)
                && sportEquipment.get(journey).isPrebooked()
        );
    }

    /**
     * Determine if passenger has sport equipment prebooked and optionally shall we show the field
     * or not
     * @param checkInSelectMap pair containing passenger and his journey
     * @return boolean indicating if sport equipment exists and should be shown, return TRUE it's available or should be shown instead of checkbox
     */
    public static boolean hasSportEquipment(PassengerCheckInSelectMap checkInSelectMap) {
        Map<AirJourney, SportEquipment> sportEquipment = checkInSelectMap.getPassenger().getSportEquipment();
        return !sportEquipment.isEmpty() && sportEquipment.containsKey(checkInSelectMap.getJourney());
    }

    /**
     * True when the bag's subgroup equals one of the subgroups of BagRule.SH_SMALL;
     * TextUtils.equals treats two nulls as equal.
     */
    private static boolean isSmallSportBag(Bag bag) {

        String bagSubGroup = bag.getSubGroup();
        for (String subgroup : BagRule.SH_SMALL.codes) {
            if (TextUtils.equals(subgroup, bagSubGroup))
                return true;
        }
        return false;
    }

    /**
     * Update all BagItemHolders to match prebooked data
     * @param bookFlight currently stored book flight object
     * @return boolean informing, that at least single holder was changed
     */
    public static boolean updateBagItemHolders(BookFlight bookFlight) {

        boolean hasChanged = false;
        boolean hasPrebooked;
        for (BagItemHolder bagItemHolder : bookFlight.getBagItemHolders()) {
            for (PassengerCheckInSelectMap checkInSelectMap : bookFlight.getSelectedPassengersForCheckIn()) {

                AirJourney journey = checkInSelectMap.getJourney();

                // Only the holder whose flight and traveller references match this journey and
                // passenger is updated.
                if ((bagItemHolder == null || !journey.getRph().equals(bagItemHolder.getFlightRph()))) {
                    continue;
                }

                Passenger passenger = checkInSelectMap.getPassenger();
                if ((passenger == null || !passenger.getRph().equals(bagItemHolder.getTravellerRph()))) {
                    continue;
                }

                // Long haul applies every prebooked bag; short haul only uses the first bag
                // returned by getBags for the journey, which throws if that list is empty.
                hasPrebooked = passenger.getPreBookedBags().containsKey(journey)
                        && !passenger.getPreBookedBags().get(journey).isEmpty();
                if (hasPrebooked) {
                    if (bookFlight.isLonghaul()) {
                        Map<String, Bag> prebookedBags = passenger.getPreBookedBags().get(journey);
                        for (Bag bag : prebookedBags.values()) {
                            hasChanged |= applyPrebookedBag(bagItemHolder, bag);
                        }
                    } else {
                        Bag bag = passenger.getBags(journey).get(0);
                        hasChanged |= updateBagItemsForWeight(bagItemHolder, bag);
                    }
                } else {
                    // Without prebooked bags a zero weight item is added once per holder, so
                    // repeated calls do not duplicate it.
                    hasChanged |= hasAvailableItem(bagItemHolder);
                    if (!hasZeroWeightItem(bagItemHolder)) {
                        BagItem zeroWeightItem = new BagItem();
                        zeroWeightItem.setWeight(0);
                        bagItemHolder.getBagItemList().add(zeroWeightItem);
                    }
                }
            }
        }
        return hasChanged;
    }

}
