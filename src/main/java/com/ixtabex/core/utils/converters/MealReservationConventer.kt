/*
 * Turns a priced meal service into a Meal and records it twice on the BookFlight: in the matching
 * passenger's per-segment meal map and in the MealExtra entry for that traveller and segment pair.
 * createMeal leaves the name unset, and applyMealName is called afterwards to fill it from a
 * special service request.
 */
package com.ixtabex.core.utils.converters

import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.network.model.Priced
import com.ixtabex.network.model.SpecialServiceRequest
import com.ixtabex.network.model.make.Cost
import com.ixtabex.search.model.Meal
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.MealExtra
import patterns.SportRequestPatterns

object MealReservationConverter {

    private fun findMealExtra(
        mealExtras: List<MealExtra>,
        travellerRPH: String,
        flightSegmentRPH: String,
    ): MealExtra? =
        mealExtras.firstOrNull {
            travellerRPH == it.travellerRph &&
                flightSegmentRPH == it.segmentRph
        }

    private fun buildMealName(req: SpecialServiceRequest): String {
        val matcher = SportRequestPatterns.mealNamePattern.matcher(req.text)
        // Group 1 of the pattern is title-cased and trimmed; text that does not match the whole
        // pattern gets the fixed name "Meal".
        return if (matcher.matches()) {
            StringUtils.toTitleCase(matcher.group(1)).trim()
        } else {
            "Meal"
        }
    }

    @JvmStatic
    fun createMeal(
        priced: Priced,
        bookFlight: BookFlight,
    ): Meal {
        val travelerRPH = priced.travelerRPH
        val flightSegmentRPH = priced.flightSegmentRPH
        val passengers = bookFlight.passengers
        val passenger =
            ReservationPassengerConverter.findPassengerByRph(
                travelerRPH,
                passengers,
            )
        val airJourneys = bookFlight.airJourneys
        val airsegment =
            ReservationConverter.findSegmentByRph(
                airJourneys,
                flightSegmentRPH,
            )

        val meal = Meal()
        val cost = Cost()
        cost.cost = PriceUtils.parsePrice(priced.pricing.amount)
        cost.currency = priced.pricing.pricingCurrency
        meal.cost = cost
        meal.isSelected = true
        // If no passenger matches the RPH, or the passenger has no meal map, the meal is recorded
        // only in the MealExtra list.
        if (passenger?.meals != null) {
            val meals = passenger.meals
            meals[airsegment] = meal
        }
        var mealExtras = bookFlight.meals
        if (mealExtras == null) {
            mealExtras = mutableListOf()
            bookFlight.meals = mealExtras
        }
        var mealExtra = findMealExtra(
            mealExtras,
            travelerRPH,
            flightSegmentRPH,
        )
        // A missing MealExtra is created once and marked prebooked, so later meals for the same
        // traveller and segment are appended to that same entry.
        if (mealExtra == null) {
            mealExtra = MealExtra()
            mealExtra.travellerRph = travelerRPH
            mealExtra.segmentRph = flightSegmentRPH
            mealExtra.isPrebooked = true
            mealExtras.add(mealExtra)
        }
        mealExtra.meal.add(meal)
        return meal
    }

    @JvmStatic
    fun applyMealName(
        meal: Meal?,
        request: SpecialServiceRequest?,
    ) {
        // If either argument is null, the meal is left unchanged.
        if (meal != null && request != null) {
            meal.name = buildMealName(request)
        }
    }
}
