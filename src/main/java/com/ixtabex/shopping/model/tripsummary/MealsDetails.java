/*
 * Holds the meals total string and the list of meal entries, which stays null unless filled.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.util.List;

public class MealsDetails {

    private String mealsDetailsTotal;
    private List<MealSummary> mealSummary = null;

    public List<MealSummary> getMealSummary() {
        return mealSummary;
    }

    public String getMealsDetailsTotal() {
        return mealsDetailsTotal;
    }
}
