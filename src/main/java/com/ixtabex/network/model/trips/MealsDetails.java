/*
 * Holds meal totals, a display total, a quantity and a list of meal summary entries through plain
 * accessors with no derived values. The total and the display total are set independently.
 */
package com.ixtabex.network.model.trips;

import java.util.ArrayList;
import java.util.List;

public class MealsDetails {

    private int displayTotalForMeals;

    /**
     * Starts empty, but the setter stores the reference it is given, null included, and the getter
     * returns the live list.
     */
    private List<Object> mealSummary = new ArrayList<>();

    private int totalForMeals;

    /**
     * Object-typed even though it is a quantity, so callers must check its runtime type before
     * treating it as a number.
     */
    private Object totalMealQty;


    public int getDisplayTotalForMeals() {
        return displayTotalForMeals;
    }

    public List<Object> getMealSummary() {
        return mealSummary;
    }

    public int getTotalForMeals() {
        return totalForMeals;
    }

    public Object getTotalMealQty() {
        return totalMealQty;
    }

    public void setDisplayTotalForMeals(int displayTotalForMeals) {
        this.displayTotalForMeals = displayTotalForMeals;
    }

    public void setMealSummary(List<Object> mealSummary) {
        this.mealSummary = mealSummary;
    }

    public void setTotalForMeals(int totalForMeals) {
        this.totalForMeals = totalForMeals;
    }

    public void setTotalMealQty(Object totalMealQty) {
        this.totalMealQty = totalMealQty;
    }
}
