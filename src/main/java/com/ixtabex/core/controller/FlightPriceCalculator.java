/*
 * Fills the basket container with fare breakdown rows for a BookFlight and returns the total. It
 * uses the row helpers from BasketFareController. There is one group of rows per passenger type
 * that is present, then admin and change fee rows when they are positive, then a total row. The
 * currency symbol is resolved from the model's currency code, and each amount is formatted to two
 * decimals before it is displayed.
 */
package com.ixtabex.core.controller;

import android.widget.LinearLayout;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.book.BookFlight;

public class FlightPriceCalculator extends BasketFareController {

    public FlightPriceCalculator(BaseIxtaBexFragment baseIxtaBexFragment) {
        super(baseIxtaBexFragment);
    }

    @Override
    public float calculatePrice(final LinearLayout fragmentContainer, final Object data, final String currencySymbol2) {
        // If data is not a BookFlight, this cast throws a ClassCastException.
        BookFlight model = (BookFlight) data;
        String baseCurrencyCode = model.getCurrencyCode();

        String currencySymbol = PriceUtils.resolveCurrencySymbol(baseCurrencyCode);

        String adult = PriceUtils.formatDoubleTwoDecimals(model.getAdultTax());
        String adultBase = PriceUtils.formatDoubleTwoDecimals(model.getAdultFare());
        String adultSum = PriceUtils.formatDoubleTwoDecimals(model.getAdultTax() + model.getAdultFare());
        int countAdultPassenger = model.getCountPassengerByType(TypePassenger.ADULT);
        int countYongAdultPassenger = model.getCountPassengerByType(TypePassenger.YOUNG_ADULT);
        int countChildPassenger = model.getCountPassengerByType(TypePassenger.CHILD);
        int countInfantPassenger = model.getCountPassengerByType(TypePassenger.INFANT);
        int adultsTemp;

        // Group bookings take the party size from the first segment
        if (model.isGroup()) {
            // A group booking with no journeys or no segments throws an IndexOutOfBoundsException
            // here.
            final AirJourney airJourney = model.getAirJourneys().get(0);
            final Airsegment airSegment = airJourney.getAirsegments().get(0);
            adultsTemp = airSegment.getNumberInParty();
        } else {
            adultsTemp = countAdultPassenger;
        }

        // The adult rows appear only if there are real adult passengers. For a group booking,
        // however, they are counted with the party size rather than the adult count.
        if (model.getCountPassengerByType(TypePassenger.ADULT) > 0) {
            addPassengerRows(fragmentContainer, TypePassenger.ADULT, adultsTemp, adultSum, adultBase, adult, currencySymbol);
        }
        if (model.getCountPassengerByType(TypePassenger.YOUNG_ADULT) > 0) {
            // Young adults are shown with the ADULT type and with the adult amounts.
            addPassengerRows(fragmentContainer, TypePassenger.ADULT, countYongAdultPassenger, adultSum, adultBase, adult, currencySymbol);
        }
        if (model.getCountPassengerByType(TypePassenger.CHILD) > 0) {
            String child = PriceUtils.formatDoubleTwoDecimals(model.getChildTax());
            String childBase = PriceUtils.formatDoubleTwoDecimals(model.getChildFare());
            String childSum = PriceUtils.formatDoubleTwoDecimals(model.getChildTax() + model.getChildFare());
            addPassengerRows(fragmentContainer, TypePassenger.CHILD, countChildPassenger, childSum, childBase, child, currencySymbol);
        }
        if (model.getCountPassengerByType(TypePassenger.INFANT) > 0) {
            String infant = PriceUtils.formatDoubleTwoDecimals(model.getInfantTax());
            String infantBase = PriceUtils.formatDoubleTwoDecimals(model.getInfantFare());
            String infantSum = PriceUtils.formatDoubleTwoDecimals(model.getInfantTax() + model.getInfantFare());
            addPassengerRows(fragmentContainer, TypePassenger.INFANT, countInfantPassenger, infantSum, infantBase, infant, currencySymbol);
        }

        // A fee row is added only when the fee is positive. A fee of zero or less adds no row, but
        // any negative value is still added into the total.
        if (model.getAdminFee() > 0) {
            addFeeRow(PriceUtils.formatDoubleTwoDecimals(model.getAdminFee()),
                    currencySymbol, R.string.basket_flight_taxes_admin_fee, fragmentContainer);
        }

        if (model.getChangeFee() > 0) {
            addFeeRow(PriceUtils.formatDoubleTwoDecimals(model.getChangeFee()),
                    currencySymbol, R.string.basket_flight_taxes_change_fee, fragmentContainer);
        }

        // Group bookings use the party size, not the adult count. Young adults are added at adult
        // fare and tax. Example: adult fare 100 plus tax 20 for 2 adults, child
        // 80 plus 10 for 1, admin fee 5 gives 240 + 90 + 5 = 335.
        double totalFare = (model.getAdultTax() + model.getAdultFare()) * adultsTemp;
        totalFare += (model.getAdultTax() + model.getAdultFare()) * countYongAdultPassenger;
        totalFare += (model.getChildFare() + model.getChildTax()) * countChildPassenger;
        totalFare += (model.getInfantTax() + model.getInfantFare()) * countInfantPassenger;
        totalFare += model.getAdminFee();
        totalFare += model.getChangeFee();

        // Added after all passenger and fee rows. The double is then narrowed to the float that is
        // returned.
        addTotalRow(PriceUtils.formatDoubleTwoDecimals(totalFare), currencySymbol, fragmentContainer);
        return (float) totalFare;
    }

}
