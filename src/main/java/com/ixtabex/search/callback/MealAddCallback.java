package com.ixtabex.search.callback;

import com.ixtabex.search.model.Meal;

public interface MealAddCallback {

    /**
     * Shared instance that can be passed where meal selection changes should be ignored.
     */
    MealAddCallback EMPTY = new EmptyMealAddCallback();

    /**
     * Called to notify that selected {@link Meal} state should be changed.
     *
     * @param selected - indicates if the caller is currently selected {@code true} or not {@code false}.
     * @param meal     - clicked meal.
     */
    void onMealAdd(boolean selected, Meal meal);

    /**
     * Does nothing with input params.
     *
     * @param selected - indicates if the caller is currently selected {@code true} or not {@code false}.
     * @param meal     - clicked meal.
     */
    static void noOpMealAdd(final boolean selected, final Meal meal) {
        // Takes the same arguments as onMealAdd and ignores them, so it can serve as a method
        // reference to that callback.
        noOpMealAddHelper(selected, meal);
    }

    private static void noOpMealAddHelper(final boolean selected, final Meal meal) {
        // Nothing.
    }
}
