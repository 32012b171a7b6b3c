/*
 * Converts each offered car hire from the network model into a CarHire detail model, one output
 * item per input item in the same order. convert owns the loop and the null-list case, while
 * toCarHire copies fields one by one and reshapes a few of them: prices go through PriceUtils,
 * dates go through DateUtils, and the automatic flag is inverted into a manual flag.
 */
package com.ixtabex.core.utils.converters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.network.model.travelextra.AgeSurcharge;
import com.ixtabex.network.model.travelextra.OfferedCarHireList;
import com.ixtabex.search.model.details.CarHire;

import java.util.ArrayList;
import java.util.List;

public final class CarHireConverter implements Converter<List<? extends OfferedCarHireList>, List<CarHire>> {

    @NonNull
    @Override
    public List<CarHire> convert(@Nullable final List<? extends OfferedCarHireList> offeredList) {
        // A null input list yields this empty list, never null, matching the NonNull contract.
        final List<CarHire> carHireList = new ArrayList<>();

        if (offeredList != null) {
            for (final OfferedCarHireList item : offeredList) {
                carHireList.add(toCarHire(item));
            }
        }

        return carHireList;
    }


    /**
     * Expects the per-day charge, its currency and the details to be present; only the total
     * charge, id, automatic flag and age surcharge are checked for null.
     */
    private CarHire toCarHire(@NonNull final OfferedCarHireList offeredCarHireList) {
        final CarHire carHire = new CarHire();
        carHire.setCostPerDay(offeredCarHireList.getPerDayCharge().getValue());
        if (offeredCarHireList.getTotalCharge() != null) {
            // When the total charge is absent, full cost keeps whatever value CarHire starts with.
            carHire.setFullCost(PriceUtils.formatPriceOrZero(offeredCarHireList.getTotalCharge().getValue()));
        }
        carHire.setNumberOfDays(offeredCarHireList.getNumberOfDays());
        carHire.setCountDoor(offeredCarHireList.getDoors());
        carHire.setCountPerson(offeredCarHireList.getDetails().getPassengerQuantity());
        carHire.setHasAirConditioning(offeredCarHireList.getDetails().getAirConditioning());
        // A missing id becomes -1, so the identifier is always set.
        carHire.setIdentifier(offeredCarHireList.getId() != null ? offeredCarHireList.getId() : -1);
        carHire.setImagePath(offeredCarHireList.getCarPictureUrl());
        carHire.setVendorImagePath(offeredCarHireList.getVendorPictureURL());
        carHire.setVendorCode(offeredCarHireList.getVendorCode());
        // Keeps three states: automatic true gives manual false, automatic false gives manual
        // true, and an unknown automatic flag stays null.
        carHire.setManual(offeredCarHireList.getAutomatic() != null ? !offeredCarHireList.getAutomatic() : null);
        carHire.setNameCar(offeredCarHireList.getCarDescription());
        carHire.setCurrency(PriceUtils.resolveCurrencySymbol(offeredCarHireList.getPerDayCharge().getCurrency().getCode()));
        carHire.setCountCases(offeredCarHireList.getDetails().getBaggageQuantity());
        carHire.setPickUpLocationCode(offeredCarHireList.getPickUpLocationCode());
        carHire.setPickUpLocationName(offeredCarHireList.getPickUpLocationName());
        carHire.setReturnLocationCode(offeredCarHireList.getReturnLocationCode());
        carHire.setReturnLocationName(offeredCarHireList.getReturnLocationName());
        carHire.setClassName(offeredCarHireList.getCarClassName());
        carHire.setAviosCollectionFrom(offeredCarHireList.getAviosCollectionFrom());
        carHire.setPickUpDate(DateUtils.parseIsoDateUtc(offeredCarHireList.getPickUpDate()));
        carHire.setReturnDate(DateUtils.parseIsoDateUtc(offeredCarHireList.getReturnDate()));

        final AgeSurcharge ageSurcharge = offeredCarHireList.getAgeSurcharge();

        // A missing surcharge is stored as null rather than zero.
        carHire.setAgeSurcharge(ageSurcharge != null ? ageSurcharge.getValue() : null);

        return carHire;
    }
}
