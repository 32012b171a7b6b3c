package com.ixtabex.core.utils;

import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.MealExtraKey;
import com.ixtabex.network.model.make.TravelInsurance;
import com.ixtabex.search.model.Meal;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.CarHireExtra;
import com.ixtabex.search.model.details.CarParkingExtra;
import com.ixtabex.search.model.details.HeathrowExpressExtra;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.MealExtra;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TravelExtrasUtils {

	/**
	 * Checks whether the price is greater than 0 and less than or equal to the minimum, or the minimum is negative
	 *
	 * @param minimum current minimum price, negative if not set
	 * @param price   given price to compare
	 * @return true if the given price is positive and not above the minimum, or the minimum is negative
	 */
	public static boolean isPriceWithinMinimum(float minimum, float price) {
		// A negative minimum means none set yet, so any price passes, including 0 or negative.
		// Otherwise e.g. minimum 10: 5 and 10 pass, 0 and 11 fail.
		return ((price > 0 && price <= minimum) || minimum < 0);
	}

	public static boolean hasAnyExtra(TravelInsurance insurance, CarHireExtra carHireExtra, CarParkingExtra carParkingExtra) {
		return insurance != null || carParkingExtra != null || carHireExtra != null;
	}

	public static Airsegment findAirSegmentByRph(BookFlight flight, String rph) {
		if (flight == null || flight.getAirJourneys() == null) {
			return null;
		}
		for (AirJourney journey : flight.getAirJourneys()) {
			for (Airsegment airsegment : journey.getAirsegments()) {
				// rph must not be null, and each journey's segment list must be non-null.
				if (rph.equals(airsegment.getRph())) {
					return airsegment;
				}
			}
		}
		return null;
	}

	/**
	 * Wrapper over getting parking extra cost.
	 *
	 * @param extra parking extra to get cost from
	 * @return parking extra cost
	 */
	public static float getParkingCost(CarParkingExtra extra) {
		return extra.getCost();
	}

	/**
	 * Gets label resource id for Heathrow Express extra
	 *
	 * @param extra Heathrow Express extra to get label resource id
	 * @return string resource id
	 */
	public static int getHeathrowExpressLabel(HeathrowExpressExtra extra) {
		// Return decides single or return; express picks express-saver labels, otherwise
		// business-first.
		if (extra.isExpress() && extra.isReturn()) {
			return R.string.heathrow_express_express_saver_return;
		}
		else if (!extra.isExpress() && extra.isReturn()) {
			return R.string.heathrow_express_business_first_return;
		}
		else if (extra.isExpress()) {
			return R.string.heathrow_express_express_saver_single;
		}
		else {
			return R.string.heathrow_express_business_first_single;
		}
	}

	/**
	 * Wrapper over getting travel insurance cost.
	 *
	 * @param insurance insurance to get cost from
	 * @return insurance cost
	 */
	public static float getInsurancePrice(TravelInsurance insurance) {
		return insurance.getPrice();
	}

	/**
	 * Counts meals cost.
	 *
	 * @param meals meals to count, may be null
	 * @return cost
	 */
	public static float sumMealCosts(List<Meal> meals) {
		float mealsCost = 0;
		if (meals != null) {
			for (Meal each : meals) {
				if (each.getCost() != null) {
					mealsCost += each.getCost().getCost();
				}
			}
		}
		return mealsCost;
	}

	/**
	 * Counts lounge access cost
	 *
	 * @param loungeAccessExtras list of lounge access extra not nullable
	 * @return cost
	 */
	public static float sumLoungeCosts(List<LoungeAccessExtra> loungeAccessExtras) {
		float totalCost = 0;
		for (LoungeAccessExtra loungeAccessExtra : loungeAccessExtras) {
			// Each lounge is charged once per passenger and once more per pre-booked passenger,
			// e.g. cost 20 with 2 and 1 gives 60.
			totalCost += loungeAccessExtra.getLoungeAccess().getCost() * loungeAccessExtra.getPassenger().size();
			totalCost += loungeAccessExtra.getLoungeAccess().getCost() * loungeAccessExtra.getPreBookedPassengerList().size();
		}
		return totalCost;
	}

	/**
	 * Counts meal extra cost
	 *
	 * @param meals meals to count, may be null
	 * @return cost
	 */
	public static float sumMealExtraCosts(List<MealExtra> meals) {
		float totalCost = 0;
		if (meals == null) {
			return totalCost;
		}
		for (MealExtra each : meals) {
			// Extras without meals and meals without cost are skipped, so nulls add 0.
			if (each.getMeal() == null) {
				continue;
			}
			for (Meal meal : each.getMeal()) {
				if (meal.getCost() != null) {
					totalCost += meal.getCost().getCost();
				}
			}
		}
		return totalCost;
	}

	/**
	 * Groups {@link Meal} by {@link com.ixtabex.network.model.MealExtraKey}
	 *
	 * @param mealExtras list of meal extras not nullable
	 * @return map containing mapping from key to meals list
	 */
	public static Map<MealExtraKey, List<Meal>> groupMealsByKey(List<MealExtra> mealExtras) {
		Map<MealExtraKey, List<Meal>> result = new LinkedHashMap<>();
		for (MealExtra eachMeal : mealExtras) {
			for (Meal eachMealExtra : eachMeal.getMeal()) {
				// Meals group by name and segment; merging depends on MealExtraKey equality. The
				// LinkedHashMap keeps first-seen order.
				MealExtraKey key = new MealExtraKey();
				key.name = eachMealExtra.getName();
				key.segmentRph = eachMeal.getSegmentRph();
				List<Meal> meals = result.get(key);
				if (meals == null) {
					meals = new ArrayList<>();
					result.put(key, meals);
				}
				meals.add(eachMealExtra);
			}
		}
		return result;
	}
}
