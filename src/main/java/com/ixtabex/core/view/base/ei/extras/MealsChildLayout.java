/*
 * Vertical panel that lets a user browse meals in a swipeable image pager and read the name,
 * description and cost of the meal in view. setMealExtra loads the meal list or shows a
 * not-available message; swiping reaches showMeal through pageChangeListener. The pager adapter
 * reports add and remove taps to onExtraAdd, which updates selectedMeal and passes the change on
 * to the MealAddCallback. setCurrency should be called before meals are shown, because showMeal
 * formats the cost with it.
 */
package com.ixtabex.core.view.base.ei.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.custom.WrappingViewPager;
import com.ixtabex.mobile.R;
import com.ixtabex.search.adapter.ImagePagerAdapter;
import com.ixtabex.search.adapter.TravelExtraPagerAdapter;
import com.ixtabex.search.callback.ExtraAddCallback;
import com.ixtabex.search.callback.MealAddCallback;
import com.ixtabex.search.model.Meal;
import com.ixtabex.search.model.details.MealExtra;
import com.ixtabex.search.model.details.TravelExtraPagerItem;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MealsChildLayout extends LinearLayout implements ExtraAddCallback {

    /**
     * Starts as MealAddCallback.EMPTY so onExtraAdd can always call it, even before
     * setExtraCallback is used.
     */
    private MealAddCallback extraCallback;

    private WrappingViewPager mealsPager;
    private TextView nameTextView;
    private TextView costTextView;
    private TextView messageTextView;
    private TextView descriptionTextView;
    private TextView termsTextView;

    private ImagePagerAdapter mealAdapter;
    private List<Meal> meals;
    private String currency;
    /**
     * The meal the user last added or that setSelectedMeal set; getCurrentPosition uses it to find
     * the matching page.
     */
    private Meal selectedMeal;
    private View contentView;
    private View changeGroup;

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            // Pages are built from meals in list order by getPagerItems, so the page index is also
            // the index into meals.
            showMeal(meals.get(position));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public MealsChildLayout(Context context) {
        super(context);
        extraCallback = MealAddCallback.EMPTY;
        initViews(context);
    }

    public MealsChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        extraCallback = MealAddCallback.EMPTY;
        initViews(context);
    }

    private void showMeal(Meal meal) {
        // A null or empty meal leaves the previously shown texts as they were.
        if (meal != null && !meal.isEmpty()) {
            nameTextView.setText(meal.getName());
            descriptionTextView.setText(meal.getDescription());
            costTextView.setText(getResources().getString(R.string.basket_price_pattern, currency,
                    PriceUtils.formatFloatTwoDecimals(meal.getCost().getCost())));
            Animation disappear = new AlphaAnimation(1.0f, 0.0f);
            disappear.setDuration(200);
            changeGroup.startAnimation(disappear);
            Animation appear = new AlphaAnimation(0.0f, 1.0f);
            appear.setDuration(200);
            // The later startAnimation call replaces the earlier one on the same view, so the
            // visible effect is a 200 ms fade-in of the changed fields.
            changeGroup.startAnimation(appear);
        }
    }

    /**
     * Page items carry only each meal's identifier and image path; the text fields are filled
     * separately by showMeal.
     */
    private List<TravelExtraPagerItem> getPagerItems() {
        List<TravelExtraPagerItem> items = new LinkedList<>();
        for (Meal meal : meals) {
            TravelExtraPagerItem pagerItem = new TravelExtraPagerItem();
            pagerItem.setIdentifier(meal.getIdentifier());
            pagerItem.setImagePath(meal.getImagePath());
            items.add(pagerItem);
        }
        return items;
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.meals_layout_child, this);

        setWeightSum(1);
        setBackgroundColor(getResources().getColor(R.color.palette_white));
        setOrientation(LinearLayout.VERTICAL);

        mealsPager = (WrappingViewPager) findViewById(R.id.meals_pager);
        // Side padding of two sevenths of the screen width on each side
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the metrics stay at width 0, which gives a pager padding of 0.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displaymetrics);
        }

        int width = displaymetrics.widthPixels;
        mealsPager.setClipToPadding(false);
        // For example, a 1080 px wide screen gives 1080 * 2 / 7 = 308 px on each side, leaving 464
        // px for the centred page; with clipToPadding off the neighbouring pages show inside the
        // padding.
        int pagerPadding = width * 2 / 7;
        mealsPager.setPadding(pagerPadding, 0, pagerPadding, 0);
        mealsPager.setPageMargin(context.getResources().getDimensionPixelSize(R.dimen.new_default_margin));
        nameTextView = (TextView) findViewById(R.id.meals_name);
        descriptionTextView = (TextView) findViewById(R.id.meals_short_description);
        costTextView = (TextView) findViewById(R.id.meals_cost);
        termsTextView = (TextView) findViewById(R.id.meals_terms_and_condition_text_view);
        TabLayout pageIndicator = (TabLayout) findViewById(R.id.meal_indicator);

        messageTextView = (TextView) findViewById(R.id.meals_message);
        changeGroup = findViewById(R.id.meal_change_group);
        contentView = findViewById(R.id.meal_content);
        // The adapter starts with no pages; setMealExtra fills it once meal data arrives.
        mealAdapter = new TravelExtraPagerAdapter(context, LayoutInflater.from(context),
                new ArrayList<TravelExtraPagerItem>(), R.drawable.mmb_addmeal);
        mealAdapter.setCallback(this);
        mealsPager.setAdapter(mealAdapter);
        mealsPager.setCurrentItem(0);
        mealsPager.setOnPageChangeListener(pageChangeListener);

        // The tab indicator follows the pager's adapter, so it must be linked after setAdapter.
        pageIndicator.setupWithViewPager(mealsPager);
    }

    /**
     * Returns the index of the first meal equal to selectedMeal, or 0 when there is no selected
     * meal, its identifier is not positive or no meal matches.
     */
    private int getCurrentPosition() {
        int position = 0;
        if (selectedMeal != null && selectedMeal.getIdentifier() > 0) {
            int i = 0;
            for (Meal meal : meals) {
                if (meal.equals(selectedMeal)) {
                    return i;
                }
                i++;
            }
        }
        return position;
    }

    @Override
    public void onExtraAdd(float number, int position) {

        // The adapter sends a page index of 0 or more for an add and a negative value for a
        // removal; for example, 2.0 moves the pager to page 2 and marks meals.get(2) as selected.
        boolean added = ((int) number >= 0);
        if (added) {
            mealsPager.setCurrentItem((int) number);
            Meal meal = meals.get((int) number);
            meal.setSelected(true);
            selectedMeal = meal;
            extraCallback.onMealAdd(added, meal);
        } else {
            // A removal acts on the last selected meal rather than on a page index.
            selectedMeal.setSelected(false);
            extraCallback.onMealAdd(added, selectedMeal);
        }
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExtraCallback(MealAddCallback extraCallback) {
        this.extraCallback = extraCallback;
    }

    public void setMealExtra(MealExtra extra) {
        // Both the content and the message are hidden first, so a null extra leaves the panel
        // blank.
        contentView.setVisibility(View.INVISIBLE);
        messageTextView.setVisibility(View.GONE);
        if (extra != null) {
            if (!extra.isAvailable() || extra.getMeal() == null || extra.getMeal().isEmpty()) {
                messageTextView.setVisibility(View.VISIBLE);
                String message = extra.getMessage();
                // A message supplied with the extra takes priority; otherwise business and
                // non-business cabins get different default texts.
                if (message == null) {
                    if (extra.isBusiness()) {
                        message = getResources().getString(R.string.meals_not_available_business_msg);
                    } else {
                        message = getResources().getString(R.string.meals_not_available_msg);
                    }
                }
                messageTextView.setText(message);
            } else {
                meals = extra.getMeal();
                if (meals.size() > 0) {
                    contentView.setVisibility(View.VISIBLE);
                    // Prebooked meals are shown but cannot be selected in the adapter.
                    mealAdapter.setSelectionEnabled(!extra.isPrebooked());
                    mealAdapter.setItems(getPagerItems());
                    // Shows the meal matching the current selection, or the first meal; the
                    // pager's current page is not moved here.
                    showMeal(meals.get((selectedMeal != null) ? getCurrentPosition() : 0));
                }
            }
        }
    }

    /**
     * The meal must not be null, and when its identifier is positive, meals must already be loaded
     * by setMealExtra for the position lookup to work.
     */
    public void setSelectedMeal(Meal meal) {
        selectedMeal = meal;
        mealsPager.setCurrentItem(getCurrentPosition());
        showMeal(meal);
        // Only a meal flagged as selected is highlighted in the adapter; -1 clears any highlight.
        mealAdapter.setSelectedPosition(meal.isSelected() ? getCurrentPosition() : -1);
    }

    public void setTermsOnClickListener(OnClickListener termsOnClickListener) {
        termsTextView.setOnClickListener(termsOnClickListener);
    }
}
