/*
 * Derives extras flags for the booked flight's passengers selected for check-in and stores them in
 * a Bundle. populateBundle combines BagUtils checks per passenger, writes five boolean keys, and
 * returns true only when every included extra is already covered and no bag offer needs showing.
 */
package com.ixtabex.checkin.controller;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.utils.BagUtils;
import com.ixtabex.network.model.AncillariesRS;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.book.BookFlight;

/**
 * Builder for bundle Flags for Controller creation logic
 *
 * */
public class BundleFlagsBuilder {

    private final BookFlight bookFlight;

    public BundleFlagsBuilder(BookFlight bookFlight) {
        this.bookFlight = bookFlight;
    }

    /**
     * Populates bundle with data.
     * */
    public boolean populateBundle(Bundle bundle, @Nullable AncillariesRS ancillariesRS){
        boolean newBags = BagUtils.updateBagItemHolders(bookFlight);
        boolean mandatoryOffer = BagUtils.hasMandatoryOffer(bookFlight, ancillariesRS);

        // The three Included flags start true and stay false once any counted passenger fails the
        // matching check; allowControllers never changes.
        boolean packageUpgradeIncluded = true;
        boolean sportIncluded = true;
        boolean allowControllers = true;
        boolean loungeAccessIncluded = true;
        boolean hasSport = false;
        for (PassengerCheckInSelectMap map : bookFlight.getSelectedPassengersForCheckIn()) {

            // Infants affect no flag; with only infants, all three Included flags stay true and
            // hasSport stays false.
            if (map.getPassenger().getType() == TypePassenger.INFANT) {
                continue;
            }
            hasSport = hasSport || BagUtils.hasSportEquipment(map);
            // The guard stops further calls after the first failure; for example, adult A with
            // prebooked equipment and adult B without gives false.
            if (sportIncluded) {
                sportIncluded = BagUtils.hasPrebookedSportEquipment(map);
            }
            if (packageUpgradeIncluded) {
                // A passenger counts when bag selection is allowed, or, on a flight that is not
                // long-haul, when it has priority boarding.
                packageUpgradeIncluded = BagUtils.isBagSelectionAllowed(map, bookFlight.isLonghaul(), bookFlight)
                        || (!bookFlight.isLonghaul() && BagUtils.hasPriorityBoarding(map));
            }
            if (loungeAccessIncluded) {
                loungeAccessIncluded = BagUtils.isLoungeAccessAvailable(bookFlight, map);
            }
        }

        // GDS bookings force both availability flags to false, so hasBags is false for them.
        boolean extrasAvailable = newBags & !bookFlight.isGDS();
        boolean bagsAvailable = mandatoryOffer & !bookFlight.isGDS();

        bundle.putBoolean("bagsIncl", packageUpgradeIncluded);
        bundle.putBoolean("sportsIncl", sportIncluded);
        bundle.putBoolean("loungesIncl", loungeAccessIncluded);
        bundle.putBoolean("hasSport", hasSport);
        bundle.putBoolean("hasBags", extrasAvailable || bagsAvailable);

        // Equals loungeAccessIncluded && packageUpgradeIncluded && sportIncluded with neither
        // extrasAvailable nor bagsAvailable, since allowControllers is always true.
        return !(!allowControllers || !loungeAccessIncluded || !packageUpgradeIncluded
                || extrasAvailable || bagsAvailable
                || !sportIncluded);
    }
}
