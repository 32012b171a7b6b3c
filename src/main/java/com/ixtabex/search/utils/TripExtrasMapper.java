/*
 * Builds a map of the same shape as TravelExtrasMapper, but from a trip summary's basket details.
 * Car hire and Heathrow Express take the parsed second value of a single pair. Lounge, insurance,
 * priority boarding and meals sum the second values of their pair lists. Car parking uses its
 * original amount, and sports totals the equipment prices across passengers. A missing trip
 * summary or basket gives an empty map.
 */
package com.ixtabex.search.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.PaxInfo;
import com.ixtabex.core.model.PaxSportEquipmentInfo;
import com.ixtabex.core.model.TravelExtraBasketDetails;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.search.model.book.TravelExtras;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripExtrasMapper {

    /**
     * Sums the parsed second element of each pair; an empty list gives 0.
     */
    private static float sumPairs(@NonNull List<TravelExtraBasketDetails.Pair<String, String>> pairs) {
        float sum = 0;

        for (TravelExtraBasketDetails.Pair<String, String> pair : pairs) {
            sum += PriceUtils.parsePrice(pair.getSecond());
        }

        return sum;
    }

    /**
     * Get the travel extras prices data from {@link TripSummary}
     *
     * @param tripSummary tripSummary extras
     * @return extras prices map, empty if extras are not present
     */
    public static Map<TravelExtras.TypeExtra, Float> getTravelExtrasPrices(TripSummary tripSummary) {
        Map<TravelExtras.TypeExtra, Float> pricesMap = new HashMap<>();
        if (tripSummary == null || tripSummary.getTravelExtraBasketDetails() == null) return pricesMap;

        TravelExtraBasketDetails extraBasketDetails = tripSummary.getTravelExtraBasketDetails();

        putCarParking(pricesMap, TravelExtras.TypeExtra.CAR_PARKING, extraBasketDetails.getCarParking());
        putSingleExtra(pricesMap, TravelExtras.TypeExtra.CAR_HIRE, extraBasketDetails.getCarHire());
        putSingleExtra(pricesMap, TravelExtras.TypeExtra.HEATHROW_EXPRESS, extraBasketDetails.getHeathrowExpress());

        // List extras are stored whenever the list is non-null, so an empty list records 0 rather
        // than leaving the key out.
        putListExtra(pricesMap, TravelExtras.TypeExtra.LOUNGE_ACCESS, extraBasketDetails.getLounge());
        putListExtra(pricesMap, TravelExtras.TypeExtra.TRAVEL_INSURANCE, extraBasketDetails.getInsurance());
        putListExtra(pricesMap, TravelExtras.TypeExtra.PRIORITY_BOARDING, extraBasketDetails.getPriorityBoarding());
        putListExtra(pricesMap, TravelExtras.TypeExtra.MEALS, extraBasketDetails.getMeals());

        putSports(pricesMap, tripSummary);
        return pricesMap;
    }

    private static void putSports(Map<TravelExtras.TypeExtra, Float> pricesMap, @NonNull TripSummary tripSummary) {
        // -1 marks that no sports equipment has been seen; the first item resets it to 0 before
        // adding. So no equipment at all adds no key, while equipment whose prices total 0 stores
        // 0. Example: prices parsed as 20 and 15 give 35.
        float sum = -1f;

        List<PaxInfo> paxInfoList = tripSummary.getPaxInfos();
        if (paxInfoList != null) for (PaxInfo paxInfo : tripSummary.getPaxInfos()) {
            if (paxInfo.getSports() != null) for (PaxSportEquipmentInfo sportEquipment : paxInfo.getSports()) {
                if (sum < 0f) sum = 0f;
                sum += PriceUtils.parsePrice(sportEquipment.getPrice());
            }
        }

        if (sum >= 0f) pricesMap.put(TravelExtras.TypeExtra.SPORTS, sum);
    }

    private static void putCarParking(@NonNull Map<TravelExtras.TypeExtra, Float> pricesMap,
                                      @NonNull TravelExtras.TypeExtra extra,
                                      TravelExtraBasketDetails.CarParkingDetails parkingDetails) {
        // Car parking takes its original amount rather than a pair value; null details add no key.
        if (parkingDetails != null) pricesMap.put(extra, PriceUtils.parsePrice(parkingDetails.getOriginalAmount()));
    }

    private static void putSingleExtra(@NonNull Map<TravelExtras.TypeExtra, Float> pricesMap,
                                       @NonNull TravelExtras.TypeExtra extra,
                                       @Nullable TravelExtraBasketDetails.Pair<String, String> pair) {
        // A null pair adds no key; otherwise the parsed second value is stored as it comes.
        if (pair != null) pricesMap.put(extra, PriceUtils.parsePrice(pair.getSecond()));
    }

    private static void putListExtra(@NonNull Map<TravelExtras.TypeExtra, Float> pricesMap,
                                     @NonNull TravelExtras.TypeExtra extra,
                                     @Nullable List<TravelExtraBasketDetails.Pair<String, String>> pairs) {
        if (pairs != null) pricesMap.put(extra, sumPairs(pairs));
    }
}
