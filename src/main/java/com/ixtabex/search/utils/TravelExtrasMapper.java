/*
 * Totals the billed travel extras in a booking summary into one price per TravelExtras.TypeExtra.
 * getTravelExtrasPrices hands the billed-booking part (priority boarding, Heathrow Express, meals,
 * lounge) and the billed-card part (car hire, parking, insurance) to one put helper each, then
 * totals sports bags from the passenger details. Each helper writes only its own key and only when
 * its data is present, so a missing extra is absent from the map rather than zero. Lounge and
 * priority boarding add further conditions. Prices are parsed from strings with
 * PriceUtils.parsePrice, except car hire, whose summaries give a number.
 */
package com.ixtabex.search.utils;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.network.model.make.JourneySummary;
import com.ixtabex.network.model.summary.BilledBookingSummary;
import com.ixtabex.network.model.summary.BilledCardSummary;
import com.ixtabex.network.model.summary.CarHireSummary;
import com.ixtabex.network.model.summary.CarParkingSummary;
import com.ixtabex.network.model.summary.HeathrowExpressSummary;
import com.ixtabex.network.model.summary.LoungeSummary;
import com.ixtabex.network.model.summary.MealSummary;
import com.ixtabex.network.model.summary.MealsDetails;
import com.ixtabex.network.model.summary.PassengerSummary;
import com.ixtabex.network.model.summary.PassengersDetails;
import com.ixtabex.network.model.summary.PriorityBoardingDetails;
import com.ixtabex.network.model.summary.PriorityBoardingSummary;
import com.ixtabex.network.model.summary.SportsBagSummary;
import com.ixtabex.network.model.summary.SummaryResponse;
import com.ixtabex.network.model.summary.TravelInsuranceDetails;
import com.ixtabex.search.model.book.TravelExtras;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects {@link TravelExtras} prices from a {@link SummaryResponse}.
 */
public final class TravelExtrasMapper {

    private static final String ROUND_TRIP = "round";

    private TravelExtrasMapper() {
    }

    /**
     * Counts legs over every journey, e.g. an outbound with two legs and a return with one give 3;
     * a missing flights summary or journey list gives 0.
     */
    private static int countLegs(SummaryResponse summaryResponse) {
        int legsCount = 0;
        if (summaryResponse != null && summaryResponse.getFlightsSummary() != null &&
                summaryResponse.getFlightsSummary().getJourneySummary() != null) {
            for (JourneySummary journey : summaryResponse.getFlightsSummary().getJourneySummary()) {
                legsCount += journey.getLegsSummary().size();
            }
        }
        return legsCount;
    }

    /**
     * The size of the passenger summary list, or 0 when any part of the path to it is missing.
     */
    private static int countPassengers(SummaryResponse summaryResponse) {

        if (summaryResponse != null && summaryResponse.getPassengersDetails() != null
                && summaryResponse.getPassengersDetails().getPassengerSummary() != null) {
            return summaryResponse.getPassengersDetails().getPassengerSummary().size();
        }
        return 0;
    }

    /**
     * Get the travel extras prices data from {@link SummaryResponse}
     *
     * @param booking booking information
     * @return the extras prices map, empty if data are not present
     */
    public static Map<TravelExtras.TypeExtra, Float> getTravelExtrasPrices(SummaryResponse booking) {
        Map<TravelExtras.TypeExtra, Float> pricesMap = new HashMap<>();
        if (booking != null && booking.getTravelExtrasSummary() != null) {
            BilledBookingSummary billedBooking = booking.getTravelExtrasSummary().getBilledBookingSummary();
            BilledCardSummary billedCard = booking.getTravelExtrasSummary().getBilledCardSummary();
            if (billedBooking != null) {
                // Both counts come from the whole booking because the priority-boarding check
                // compares passenger-legs against their product.
                putPriorityBoarding(pricesMap, billedBooking.getPriorityBoardingDetails(),
                        countPassengers(booking), countLegs(booking));
                putHeathrowExpress(pricesMap, billedBooking.getHeathrowExpressSummary());
                putMeals(pricesMap, billedBooking.getMealsDetails());
                putLounge(pricesMap, billedBooking.getLoungeSummary(), booking.getTripType());
            }
            if (billedCard != null) {
                putCarHire(pricesMap, billedCard.getCarHireSummary());
                putCarParking(pricesMap, billedCard.getCarParkingSummary());
                putTravelInsurance(pricesMap, billedCard.getTravelInsuranceDetails());
            }
            // Sports totals depend only on passenger details, so they are collected even when both
            // billed summaries are null.
            putSports(booking, pricesMap);
        }
        return pricesMap;
    }


    private static void putCarHire(Map<TravelExtras.TypeExtra, Float> pricesMap, List<CarHireSummary> carHireSummary) {
        if (carHireSummary != null && !carHireSummary.isEmpty()) {
            // Sums the numeric prices of all hire entries; an empty or null list adds no key.
            float sum = 0;
            for (CarHireSummary carHire : carHireSummary) {
                sum += carHire.getPrice();
            }
            pricesMap.put(TravelExtras.TypeExtra.CAR_HIRE, sum);
        }
    }

    private static void putCarParking(Map<TravelExtras.TypeExtra, Float> pricesMap, List<CarParkingSummary> carParkingSummary) {
        if (carParkingSummary != null && !carParkingSummary.isEmpty()) {
            float sum = 0;
            for (CarParkingSummary parking : carParkingSummary) {
                // Each parking display cost is parsed and added, so several bookings of parking
                // give one combined price.
                sum += PriceUtils.parsePrice(parking.getDisplayCost());
            }
            pricesMap.put(TravelExtras.TypeExtra.CAR_PARKING, sum);
        }
    }

    private static void putHeathrowExpress(Map<TravelExtras.TypeExtra, Float> pricesMap,
                                           HeathrowExpressSummary heathrowSummary) {
        // Only the display tickets cost is used; a summary without it adds no key.
        if (heathrowSummary != null && heathrowSummary.getDisplayTicketsCost() != null) {
            pricesMap.put(TravelExtras.TypeExtra.HEATHROW_EXPRESS, PriceUtils.parsePrice(heathrowSummary.getDisplayTicketsCost()));
        }
    }

    private static void putTravelInsurance(Map<TravelExtras.TypeExtra, Float> pricesMap,
                                           TravelInsuranceDetails insuranceDetails) {
        if (insuranceDetails != null && insuranceDetails.getInsuranceSummary() != null
                && !insuranceDetails.getInsuranceSummary().isEmpty()) {
            // Presence depends on the summary list, but the stored value is the single display
            // insurance cost, not a sum over the list.
            pricesMap.put(TravelExtras.TypeExtra.TRAVEL_INSURANCE, PriceUtils.parsePrice(insuranceDetails.getDisplayInsuranceCost()));
        }
    }

    private static void putLounge(Map<TravelExtras.TypeExtra, Float> pricesMap,
                                  List<LoungeSummary> loungeSummary, String tripType) {
        if (loungeSummary != null && !loungeSummary.isEmpty()) {
            float sum = 0;
            for (LoungeSummary loung : loungeSummary) {
                sum += PriceUtils.parsePrice(loung.getLoungeCost());
            }
            // The expected lounge count is 2 for a round trip and 1 for any other trip type.
            int legsCountFromRequest = ROUND_TRIP.equals(tripType) ? 2 : 1;
            // The entry is kept when the summed cost is anything other than positive zero, or when
            // the number of lounge entries matches the expected count. Example: a round trip with
            // two free lounges gives sum 0 and size 2, so 0 is stored; a round trip with one free
            // lounge is left out.
            if (Float.floatToRawIntBits(sum) != 0 || legsCountFromRequest == loungeSummary.size()) {
                pricesMap.put(TravelExtras.TypeExtra.LOUNGE_ACCESS, sum);
            }
        }
    }

    private static void putMeals(Map<TravelExtras.TypeExtra, Float> pricesMap,
                                 MealsDetails mealsDetails) {
        if (mealsDetails != null && mealsDetails.getMealSummary() != null && !mealsDetails.getMealSummary().isEmpty()) {

            float sum = 0;
            for (MealSummary meal : mealsDetails.getMealSummary()) {
                sum += PriceUtils.parsePrice(meal.getDisplayPrice());
            }
            pricesMap.put(TravelExtras.TypeExtra.MEALS, sum);
        }
    }

    private static void putPriorityBoarding(Map<TravelExtras.TypeExtra, Float> pricesMap,
                                            PriorityBoardingDetails priorityBoardingDetails, int totalPassengersCount,
                                            int totalLegCount) {
        if (priorityBoardingDetails != null && priorityBoardingDetails.getPriorityBoardingSummary() != null &&
                !priorityBoardingDetails.getPriorityBoardingSummary().isEmpty()) {
            int passengersLegsCount = 0;
            for (PriorityBoardingSummary priority : priorityBoardingDetails.getPriorityBoardingSummary()) {
                passengersLegsCount += priority.getTotalPassengers();
            }
            // Stored when the summaries cover every passenger on every leg, or when the parsed
            // total is positive. Example: 2 passengers and 3 legs need 6 passengers across the
            // summaries; with 6 a zero total is still stored, with 4 it is stored only if
            // positive.
            if ((passengersLegsCount == totalPassengersCount * totalLegCount) ||
                    PriceUtils.parsePrice(priorityBoardingDetails.getTotal()) > 0) {
                float priorityBoardingTotal = PriceUtils.parsePrice(priorityBoardingDetails.getTotal());
                pricesMap.put(TravelExtras.TypeExtra.PRIORITY_BOARDING, priorityBoardingTotal);
            }
        }
    }

    private static void putSports(SummaryResponse booking, Map<TravelExtras.TypeExtra, Float> pricesMap) {
        // Sports bags are read from the passenger details
        PassengersDetails passengersDetails = booking.getPassengersDetails();
        if (passengersDetails == null) return;

        float sum = 0f;
        // found separates having no sports bags, which adds no key, from bags whose prices total
        // 0, which stores 0.
        boolean found = false;
        for (PassengerSummary passenger : passengersDetails.getPassengerSummary()) {
            if (passenger == null || passenger.getSportsBagsDetails() == null
                    || passenger.getSportsBagsDetails().getSportsBagSummary() == null) {
                continue;
            }

            // Bags from all passengers add into one total.
            for (SportsBagSummary bag : passenger.getSportsBagsDetails().getSportsBagSummary()) {
                sum += PriceUtils.parsePrice(bag.getPrice());
                found = true;
            }
        }

        if (found) {
            pricesMap.put(TravelExtras.TypeExtra.SPORTS, sum);
        }
    }

}
