/*
 * Implements MealAddCallback with a method that ignores the selection flag and the meal.
 */
package com.ixtabex.search.callback;

import com.ixtabex.search.model.Meal;

public final class EmptyMealAddCallback implements MealAddCallback {

    @Override
    public final void onMealAdd(final boolean selected, final Meal meal) {
        // No-op
    }
}
