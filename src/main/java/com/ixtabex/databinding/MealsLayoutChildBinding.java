/*
 * Binds the views of the meals_layout_child layout, whose content is placed directly into a
 * container that the caller supplies. inflate adds the layout's views to that parent and then
 * calls bind with the parent itself as the root. bind finds nine children by ID and returns a
 * binding only when every one is present, otherwise it throws.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.WrappingViewPager;
import com.ixtabex.mobile.R;
import com.google.android.material.tabs.TabLayout;

public final class MealsLayoutChildBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final View rootView;
    @androidx.annotation.NonNull
    public final LinearLayout changeGroup;
    @androidx.annotation.NonNull
    public final LinearLayout content;
    @androidx.annotation.NonNull
    public final TabLayout indicator;
    @androidx.annotation.NonNull
    public final TextView cost;
    @androidx.annotation.NonNull
    public final TextView message;
    @androidx.annotation.NonNull
    public final TextView name;
    @androidx.annotation.NonNull
    public final WrappingViewPager pager;
    @androidx.annotation.NonNull
    public final TextView shortDescription;
    @androidx.annotation.NonNull
    public final TextView termsAndConditionsText;

    /**
     * Parameter order must match the call in bind; five parameters are TextView, so swapping two
     * would compile and bind a field to the wrong view.
     */
    private MealsLayoutChildBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull LinearLayout mealChangeGroup, @androidx.annotation.NonNull LinearLayout mealContent, @androidx.annotation.NonNull TabLayout mealIndicator, @androidx.annotation.NonNull TextView mealsCost, @androidx.annotation.NonNull TextView mealsMessage, @androidx.annotation.NonNull TextView mealsName, @androidx.annotation.NonNull WrappingViewPager mealsPager, @androidx.annotation.NonNull TextView mealsShortDescription, @androidx.annotation.NonNull TextView mealsTermsAndConditionTextView) {
        this.rootView = rootView;
        this.changeGroup = mealChangeGroup;
        this.content = mealContent;
        this.indicator = mealIndicator;
        this.cost = mealsCost;
        this.message = mealsMessage;
        this.name = mealsName;
        this.pager = mealsPager;
        this.shortDescription = mealsShortDescription;
        this.termsAndConditionsText = mealsTermsAndConditionTextView;
    }

    @androidx.annotation.NonNull
    public static MealsLayoutChildBinding bind(@androidx.annotation.NonNull View rootView) {
        // i tracks the ID currently being looked up, so a null result leaves the name of the
        // missing view ready for the exception below.
        int i = R.id.meal_change_group;
        LinearLayout mealChangeGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (mealChangeGroup != null) {
            i = R.id.meal_content;
            LinearLayout mealContent = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (mealContent != null) {
                i = R.id.meal_indicator;
                TabLayout mealIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, i);
                if (mealIndicator != null) {
                    i = R.id.meals_cost;
                    TextView mealsCost = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (mealsCost != null) {
                        i = R.id.meals_message;
                        TextView mealsMessage = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (mealsMessage != null) {
                            i = R.id.meals_name;
                            TextView mealsName = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (mealsName != null) {
                                i = R.id.meals_pager;
                                WrappingViewPager mealsPager = (WrappingViewPager) ViewBindings.findChildViewById(rootView, i);
                                if (mealsPager != null) {
                                    i = R.id.meals_short_description;
                                    TextView mealsShortDescription = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (mealsShortDescription != null) {
                                        i = R.id.meals_terms_and_condition_text_view;
                                        TextView mealsTermsAndConditionTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (mealsTermsAndConditionTextView != null) {
                                            return new MealsLayoutChildBinding(rootView,
                                                                               mealChangeGroup,
                                                                               mealContent,
                                                                               mealIndicator,
                                                                               mealsCost,
                                                                               mealsMessage,
                                                                               mealsName,
                                                                               mealsPager,
                                                                               mealsShortDescription,
                                                                               mealsTermsAndConditionTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first six views are found but meals_pager is not, i is
        // R.id.meals_pager and the message names that resource; the later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static MealsLayoutChildBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent adds the inflated views to parent. bind
        // then searches parent, so if parent already holds views with these IDs, for instance from
        // an earlier call, the lookups may return those earlier views.
        inflater.inflate(R.layout.meals_layout_child, parent);
        return bind(parent);
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
