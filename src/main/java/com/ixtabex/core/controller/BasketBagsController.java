/*
 * Builds the bag lines of a booking basket. parseBagsDto turns raw weight, quantity and price text
 * into BagBasketDto values, and groupBagsBySegment buckets them by route. aggregateBags folds one
 * bucket into a single summed DTO, which formatBagsSummary or formatShcbBags turn into a localised
 * string; buildRouteLabel supplies a route suffix. bagsMatchBetweenSegments compares the outbound
 * and return buckets so a caller can show one round-trip line instead of two. The static helpers
 * keep no state.
 */
package com.ixtabex.core.controller;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.mobile.R;

import basket.BagBasketDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BasketBagsController extends BasePriceCalculator {

    protected final int seatLabelResId = R.string.seat;
    /**
     * Group 1 is one or two digits plus "kg". Then come a space and any single character other
     * than a closing bracket, then group 3, one or two digits plus "lbs". Group 4 must be "&" or
     * ")". So "23kg (50lbs)" matches with groups "23kg" and "50lbs".
     */
    private static final String bagWeightPattern = "(\\d{1,2}kg) ([^)])(\\d{1,2}lbs)([&)])";

    /**
     * Returns 1 when keys 0 and 1 hold equal lists, compared in order through BagBasketDto.equals,
     * else 0. A null map or a missing key 1 gives 0.
     */
    protected static int bagsMatchBetweenSegments(final Map<Integer, List<BagBasketDto>> bagMap){
        if (bagMap == null || bagMap.get(1) == null)
            return 0;
        final List<BagBasketDto> firstSegBags = new ArrayList<>(bagMap.get(0));
        final List<BagBasketDto> secondSegBags = new ArrayList<>(bagMap.get(1));
        return firstSegBags.equals(secondSegBags) ? 1 : 0;
    }

    /**
     * Sums quantities, prices and undiscounted prices, and hasDiscounts stays true once any bag
     * has discounts. On long haul a bag with quantity above 1 counts its weight per piece,
     * otherwise once. For example, 20kg x2 plus 15kg x1 gives 55kg on long haul but 35kg on short
     * haul, with quantity 3 either way. Origin and destination come from the last bag. A null or
     * empty list returns null.
     */
    protected static BagBasketDto aggregateBags(@Nullable List<BagBasketDto> currentSegBags, boolean isHaulLong) {
        BagBasketDto tmpBag = null;
        if (currentSegBags != null){
            int i = 0;
            int weightKg = 0;
            int weightLbs = 0;
            int totQty = 0;
            float bagPrice = 0;
            float priceWithoutDiscounts = 0;
            boolean hasDiscounts = false;
            int quantity;
            while (currentSegBags.size() > i){
                tmpBag = currentSegBags.get(i);
                quantity = tmpBag.getQuantity();
                totQty += quantity;
                bagPrice += tmpBag.getPrice();
                priceWithoutDiscounts += tmpBag.getPriceWithoutDiscounts();
                if (!hasDiscounts){
                    hasDiscounts = tmpBag.hasDiscounts();
                }
                if (quantity > 1 && isHaulLong) {
                    if (tmpBag.getWeightLbs() != 0) {
                        weightLbs += tmpBag.getWeightLbs() * quantity;
                    }
                    weightKg += tmpBag.getWeightKg() * quantity;
                }
                else {
                    if (tmpBag.getWeightLbs() != 0) {
                        weightLbs += tmpBag.getWeightLbs();
                    }
                    weightKg += tmpBag.getWeightKg();
                }

                // tmpBag holds the running total only until the next pass overwrites it with the
                // next input bag, so the value returned is the one rebuilt after the last bag.
                tmpBag = new BagBasketDto(weightKg,
                        weightLbs,
                        totQty,
                        bagPrice,
                        tmpBag.getOrigin(),
                        tmpBag.getDestination(),
                        hasDiscounts,
                        priceWithoutDiscounts);
                i++;
            }
        }
        return tmpBag;
    }

    /**
     * A non-zero pound weight selects the patterns that also print pounds. isRound selects the
     * round-trip patterns, which take no origin or destination. Quantity both picks the plural
     * form and is a format argument. A null DTO returns null.
     */
    protected static String formatBagsSummary(final Context context, final BagBasketDto bagsBasketControllerDto, final boolean isRound){
        if (bagsBasketControllerDto == null)
            return null;
        final int quantity = bagsBasketControllerDto.getQuantity();
        final int weightKg = bagsBasketControllerDto.getWeightKg();
        final int weightLbs = bagsBasketControllerDto.getWeightLbs();
        final String origin = bagsBasketControllerDto.getOrigin();
        final String destination = bagsBasketControllerDto.getDestination();
        if (bagsBasketControllerDto.getWeightLbs() != 0){
            if (isRound) {
                return context.getResources().getQuantityString(R.plurals.basket_bags_lbs_round_pattern_new, quantity, weightKg, weightLbs, quantity);
            } else {
                return context.getResources().getQuantityString(R.plurals.basket_bags_lbs_pattern, quantity, weightKg, weightLbs, quantity, origin, destination);
            }
        } else {
            if (isRound){
                return context.getResources().getQuantityString(R.plurals.basket_bags_round_pattern_new, quantity, weightKg, quantity);
            } else {
                return context.getResources().getQuantityString(R.plurals.basket_bags_pattern, quantity, weightKg, quantity, origin, destination);
            }
        }
    }

    /**
     * The round-trip string is loaded without arguments, so shcbText and segmentText matter only
     * for a one-way trip.
     */
    protected static String formatShcbBags(final Context context, boolean isRound, final String shcbText, final String segmentText) {
        return isRound ? context.getResources().getString(R.string.basket_shcb_bags_round_pattern_new) : context.getResources().getString(R.string.basket_shcb_bags_pattern, shcbText, segmentText);
    }

    /**
     * Produces " (ORIGIN to DESTINATION)" with a leading space so it can be appended straight
     * after a title.
     */
    protected String buildRouteLabel(final String origin, final String destination, final Resources resources) {
        return new StringBuilder().append(" (").append(origin).append(" ")
                .append(resources.getString(R.string.search_flight_to))
                .append(" ")
                .append(destination)
                .append(")").toString();
    }

    // Without more than one segment bags are split into outbound (key 0) and return (key 1);
    // otherwise each run of bags with the same origin and destination gets its own key.
    protected Map<Integer, List<BagBasketDto>> groupBagsBySegment(final List<BagBasketDto> bags, final String firstSegOrigin, final boolean moreThanOneSeg){
        final Map<Integer, List<BagBasketDto>> bagsMap = new TreeMap<>();
        final List<BagBasketDto> firstBags = new ArrayList<>();
        List<BagBasketDto> tmpBags = new ArrayList<>();
        if (bags.size() > 0){
            if (!moreThanOneSeg){
                final List<BagBasketDto> returnBags = new ArrayList<>();
                // Bags whose origin equals firstSegOrigin go outbound; all others go to the return
                // list. A null firstSegOrigin sends every bag to the return list.
                for (BagBasketDto bagsBasketControllerDto : bags){
                    if (bagsBasketControllerDto.getOrigin().equals(firstSegOrigin)){
                        firstBags.add(bagsBasketControllerDto);
                    } else {
                        returnBags.add(bagsBasketControllerDto);
                    }
                    // Both keys are put on every pass, so a non-empty list always yields keys 0
                    // and 1, even when one side is empty. An empty list yields an empty map.
                    bagsMap.put(0, firstBags);
                    bagsMap.put(1, returnBags);
                }
            } else {
                String segOrigin = null;
                String segDestination = null;
                int i = 0;
                int k = 0;
                int j = 0;
                // i is the next free key and k the key of the current run. A bag joins the run
                // only when its origin and destination equal those of the bag just before it. So
                // A-B, A-B, B-C gives key 0 with two bags and key 1, while A-B, B-C, A-B gives
                // three keys.
                while (bags.size() > j){
                    if (segOrigin != null && segOrigin.equals(bags.get(j).getOrigin())
                            && segDestination != null && segDestination.equals(bags.get(j).getDestination())) {
                        if (j == 0){
                            firstBags.add(bags.get(j));
                            bagsMap.put(j, firstBags);
                        } else {
                            tmpBags.add(bags.get(j));
                            bagsMap.put(k, tmpBags);
                        }
                    } else {
                        tmpBags = new ArrayList<>();
                        tmpBags.add(bags.get(j));
                        bagsMap.put(i, tmpBags);
                        k = i;
                        i++;
                    }
                    segOrigin = bags.get(j).getOrigin();
                    segDestination = bags.get(j).getDestination();
                    j++;
                }
            }
        }
        return bagsMap;
    }

    /**
     * If weight, quantity or price is null, every parsed field stays zero, while origin,
     * destination and both discount values pass through.
     */
    protected BagBasketDto parseBagsDto(final String weight,
                                        final String quantity,
                                        final String price,
                                        final String origin,
                                        final String destination,
                                        boolean hasDiscounts,
                                        float bagPriceWithoutDiscounts) {
        int bagsWeightKg = 0;
        int bagsWeightLbs = 0;
        int bagQuantity = 0;
        float bagsPrice = 0;
        if (weight != null && quantity != null && price != null){
            final Pattern pattern = Pattern.compile(bagWeightPattern);
            Matcher matcher;
            try {
                matcher = pattern.matcher(weight);
                // The whole weight text is read first. Each regex match then replaces kg and lbs
                // from groups 1 and 3, so the last match wins, and text with no match keeps lbs at
                // 0.
                bagsWeightKg = PriceUtils.parseDigits(weight);
                while (matcher.find()){
                    bagsWeightLbs = PriceUtils.parseDigits(matcher.group(3));
                    bagsWeightKg = PriceUtils.parseDigits(matcher.group(1));
                }
                // Quantity is parsed before price. A NumberFormatException here therefore keeps
                // the weights but leaves quantity and price at 0, and the DTO is still built.
                bagQuantity = Integer.valueOf(quantity);
                bagsPrice = Float.valueOf(price);
            } catch (NumberFormatException e){
                LogUtils2.logError("Wrong number format for bags");
            }
        }
        return new BagBasketDto(bagsWeightKg, bagsWeightLbs, bagQuantity, bagsPrice, origin, destination, hasDiscounts, bagPriceWithoutDiscounts);
    }
}
