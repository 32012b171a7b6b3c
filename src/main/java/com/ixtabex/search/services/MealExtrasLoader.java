/*
 * Builds one MealExtra for each passenger and segment pair from a Meals response. Every extra is
 * marked available, and is marked business when the segment's fare type contains "bus". Segments
 * that carry a message still produce extras but get no meals. Other segments add a Meal for each
 * menu entry that has a meal code or can take one from its code list. loadInBackground returns
 * buildMealExtras, which walks the segments in order and, for each pair, finds or creates the
 * extra, applies the fare type and adds the meals.
 */
package com.ixtabex.search.services;

import android.content.Context;
import android.text.TextUtils;

import androidx.loader.content.AsyncTaskLoader;

import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.network.model.make.Cost;
import com.ixtabex.network.model.travelextra.MealList;
import com.ixtabex.network.model.travelextra.Meals;
import com.ixtabex.network.model.travelextra.MealsOnSegment;
import com.ixtabex.network.model.travelextra.PassengerMealList;
import com.ixtabex.search.model.Meal;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.MealExtra;

import java.util.ArrayList;
import java.util.List;

public class MealExtrasLoader extends AsyncTaskLoader<List<MealExtra>> {
    /**
     * Traveller id given to the single extra created for a message segment that has no passenger
     * list.
     */
    public static final String ANY_PASSENGER_ID = "-1";
    private BookFlight bookFlight;
    private final Meals meals;

    public MealExtrasLoader(Context context, Meals meals, BookFlight bookFlight) {
        super(context);
        this.meals = meals;
        this.bookFlight = bookFlight;
    }

    /**
     * A meal is added when it has a meal code, or when it has none but a non-empty code list,
     * whose first entry is written back into the MealList as its code. Null meals, and meals with
     * neither a code nor a code list, are skipped.
     */
    private void addMeals(MealExtra mealExtra, PassengerMealList passengerMealList) {
        for (MealList meal : passengerMealList.getMealList()) {
            if (meal == null || meal.getMealCode() != null || meal.getCodeList() == null || meal.getCodeList().isEmpty()) {
                if (meal != null) {
                    if (meal.getMealCode() != null) {
                        // The title and description are title-cased, the meal name becomes the
                        // image path, and the single meal code becomes the code list.
                        Meal m = new Meal();
                        Cost cost = new Cost();
                        cost.setCost(meal.getPrice());
                        m.setCost(cost);
                        m.setName(StringUtils.toTitleCase(meal.getProductTitle()));
                        m.setDescription(StringUtils.toTitleCase(meal.getDescription()));
                        m.setIdentifier(meal.getProductId());
                        m.setImagePath(meal.getName());
                        m.setCodeList(meal.getMealCode());
                        mealExtra.getMeal().add(m);
                    }
                }
            } else {
                // Fall back to the first code when no meal code is set
                meal.setMealCode(meal.getCodeList().get(0));
                // The first code in the list may itself be null, and then nothing is added.
                if (meal.getMealCode() != null) {
                    Meal m = new Meal();
                    Cost cost = new Cost();
                    cost.setCost(meal.getPrice());
                    m.setCost(cost);
                    m.setName(StringUtils.toTitleCase(meal.getProductTitle()));
                    m.setDescription(StringUtils.toTitleCase(meal.getDescription()));
                    m.setIdentifier(meal.getProductId());
                    m.setImagePath(meal.getName());
                    m.setCodeList(meal.getMealCode());
                    mealExtra.getMeal().add(m);
                }
            }
        }
    }

    /**
     * Matches on segment and traveller ids together. One passenger on two segments gets two
     * extras, and repeated calls for the same pair reuse one extra.
     */
    private MealExtra findOrCreateExtra(List<MealExtra> mealExtras, String passengerId, String segmentRph) {
        MealExtra extra = null;
        for (MealExtra mealExtra : mealExtras) {
            if (mealExtra.getSegmentRph().equals(segmentRph) && mealExtra.getTravellerRph().equals(passengerId)) {
                extra = mealExtra;
            }
        }
        if (extra != null) {
            return extra;
        }
        extra = new MealExtra();
        extra.setTravellerRph(passengerId);
        extra.setSegmentRph(segmentRph);
        mealExtras.add(extra);
        return extra;
    }

    private List<MealExtra> buildMealExtras() {
        ArrayList<MealExtra> mealExtras = new ArrayList();
        // Null meals, or a null or empty segment list, give an empty list.
        if (!(this.meals == null || this.meals.getMealsOnSegments() == null || this.meals.getMealsOnSegments().isEmpty())) {
            for (MealsOnSegment mealsOnSegment : this.meals.getMealsOnSegments()) {
                if (mealsOnSegment != null) {
                    MealExtra mealExtra;
                    // A segment that carries a message gets extras marked available but never gets
                    // meals added. A null or empty passenger list gives one extra for any passenger.
                    if (mealsOnSegment.getMessage() != null) {
                        if (mealsOnSegment.getPassengerMealList() == null || mealsOnSegment.getPassengerMealList().isEmpty()) {
                            // The segment id is turned into a string so that equals can compare it
                            // with the stored segmentRph.
                            applyFareType(mealsOnSegment, findOrCreateExtra(mealExtras, ANY_PASSENGER_ID, String.valueOf(mealsOnSegment.getSegmentId())));
                        } else {
                            for (PassengerMealList list2 : mealsOnSegment.getPassengerMealList()) {
                                applyFareType(mealsOnSegment, findOrCreateExtra(mealExtras, list2.getPassengerId(), String.valueOf(mealsOnSegment.getSegmentId())));
                            }
                        }
                    } else if (mealsOnSegment.getPassengerMealList() != null && !mealsOnSegment.getPassengerMealList().isEmpty()) {
                        for (PassengerMealList list2 : mealsOnSegment.getPassengerMealList()) {
                            // Entries without a passenger id or meal list are skipped, so such a
                            // passenger gets no extra on this segment.
                            if (!(list2 == null || TextUtils.isEmpty(list2.getPassengerId()) || list2.getMealList() == null)) {
                                mealExtra = findOrCreateExtra(mealExtras, list2.getPassengerId(), String.valueOf(mealsOnSegment.getSegmentId()));
                                applyFareType(mealsOnSegment, mealExtra);
                                addMeals(mealExtra, list2);
                            }
                        }
                    }
                }
            }
        }
        return mealExtras;
    }

    private void applyFareType(MealsOnSegment mealsOnSegment, MealExtra mealExtra) {
        // The test is a case-sensitive substring check: "business" matches and "Business" does
        // not, and a null or empty fare type gives false. Every extra that reaches this method is
        // also marked available.
        boolean isBusiness = (TextUtils.isEmpty(mealsOnSegment.getFareType()) || !mealsOnSegment.getFareType().contains("bus")) ? false : true;
        mealExtra.setBusiness(isBusiness);
        mealExtra.setAvailable(true);
    }

    /**
     * Uses the segment id directly as an index into the journey list, so the id must be a valid
     * zero-based position.
     */
    private boolean isBusinessSegment(int segmentId) {
        return this.bookFlight.getAirJourneys().get(segmentId).getFareType().isBusiness();
    }

    @Override
    public List<MealExtra> loadInBackground() {
        return buildMealExtras();
    }
}
