/*
 * Fills the meal cell of each passenger row for the air segment set through setAirsegment. A
 * selected meal shows its name with the active icon; otherwise the cell shows the add prompt with
 * the deactivated icon. When meals are marked unavailable, a pre-order message replaces the text,
 * worded by the business flag, and the icon is always the deactivated one.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.search.model.Meal;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;
import java.util.Map;

public class MealAdapter extends PassengerIconAdapter {

    private boolean business;
    private Airsegment airsegment;
    private boolean available = true;

    public MealAdapter(LayoutInflater inflater, Context context, List<Passenger> objects) {
        super(inflater, context, objects);
    }

    @Override
    public void bindHolder(Passenger passengerFir, IconViewHolder holder) {
        Map<Airsegment, Meal> meals = passengerFir.getMeals();
        // The empty Meal is used when the passenger's map has no entry for the segment, so the row
        // shows the add prompt. A key mapped to null skips binding entirely and leaves the row's
        // previous text.
        Meal meal = new Meal();

        if (meals.containsKey(airsegment)) {
            meal = meals.get(airsegment);
        }

        if (meal == null) {
            return;
        }

        // A meal counts as chosen only when it is non-empty and selected, and the text and the
        // icon both use this same test.
        String mealType = meal.isEmpty() || !meal.isSelected() ? context.getString(R.string.flight_bag_add) : meal.getName();
        int mealIconRes = getMealIconRes(!meal.isEmpty() && meal.isSelected());

        // When meals are not available, show the pre-order message instead.
        if (!available) {
            // The business flag only picks between the two pre-order messages, and it has no
            // effect while meals are available.
            mealType = business ? context.getString(R.string.travel_extras_pre_order_meals_included) :
                    context.getString(R.string.travel_extras_pre_order_meals_not_available);
            mealIconRes = getMealIconRes(false);
        }

        bindMealView(holder, mealType, mealIconRes);
    }

    public int getMealIconRes(boolean enabled) {
        return enabled ? R.drawable.ic_rebranding_travel_extras_meal_small : R.drawable.ic_rebranding_travel_extras_meal_small_deactivated;
    }

    public void setAirsegment(Airsegment airsegment) {
        this.airsegment = airsegment;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public void bindMealView(IconViewHolder holder, String text, int resId) {
        holder.descriptionView.setText(text);
        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }
}
