package com.ixtabex.network.model;

/**
 * Model encapsulating data used while modifying meals.
 */
public class UpdateMealRequest {

    /**
     * Action to apply to the meal selection; passed through as given.
     */
    private String action;
    /**
     * Whether given passenger has selected a meal or not.
     */
    private Boolean mealSelected;
    /**
     * Meal code of the selected meal.
     */
    private String selectedMealCode;

    /**
     * {@link #action}
     */
    public void setAction(String action) {
        // Sets the action to apply to this meal selection.
        this.action = action;
    }

    /**
     * {@link #mealSelected}
     */
    public void setMealSelected(Boolean mealSelected) {
        // Boxed, so null leaves the value unset rather than false.
        this.mealSelected = mealSelected;
    }

    /**
     * {@link #selectedMealCode}
     */
    public void setSelectedMealCode(String selectedMealCode) {
        this.selectedMealCode = selectedMealCode;
    }
}
