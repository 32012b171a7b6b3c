/*
 * Shows one trip extra, such as a seat or a bag, as a card with an icon, title, description and
 * count. The constructors inflate essential_layout except in edit mode. applyEssentialType then
 * sets the icon, default description, hint and count visibility for a type and records that type
 * for getEssentialType. setTitle waits until the title view has a width, after which fitTitleText
 * shrinks the title with a size span when it would not fit. The count and description setters let
 * callers overwrite the defaults after a type is applied.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.core.utils.ActivityViewUtils;
import com.ixtabex.mobile.R;

/**
 * Custom item view for a trip essential.
 */
public class EssentialItemView extends LinearLayout {

    /**
     * Exposed as constants so other classes can refer to these resource ids.
     */
    public static final int ESSENTIAL_SEGMENT_ID = R.id.essential_segment;
    public static final int ESSENTIAL_PASSENGER_ID = R.id.essential_passenger;

    /**
     * String resources used as the default description and hint text for each type.
     */
    private static final int NO_SEAT_TEXT = R.string.sh_cabin_bag_no_seat;
    private static final int ADD_SEAT_HINT = R.string.my_trip_manage_essentials_add_seat;
    private static final int NO_BAGS_TEXT = R.string.sh_cabin_bag_no_bags;
    private static final int FREE_BAG_TITLE_PATTERN = R.string.sh_cabin_bag_review_title_free_pattern;
    private static final int CARRY_BAG_TITLE_PATTERN = R.string.sh_cabin_bag_review_title_carry_pattern;
    private static final int ADD_BAG_HINT = R.string.my_trip_manage_essentials_add_bag;

    /**
     * Field initialisers run after the superclass constructor, so getContext() already returns the
     * context here.
     */
    private final String hyphenText = getContext().getString(R.string.hyphen_double);

    private TextView titleView;
    private TextView descriptionView;
    private ImageView iconView;
    private TextView countView;
    private EssentialType essentialType;

    @SuppressWarnings("unused")
    public enum EssentialType {
        SEAT, BAG, SPORT, PRIORITY_BOARDING, CABIN_BAG, REGIONAL_CABIN_BAG
    }

    public EssentialItemView(Context context) {
        this(context, null);
    }

    public EssentialItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In edit mode nothing is inflated, so all child fields stay null.
        if (!isInEditMode()) {
            inflateLayout();
        }
    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.essential_layout, this);

        titleView = findViewById(R.id.essential_extra_item_title);
        descriptionView = findViewById(R.id.essential_extra_item_description);
        iconView = findViewById(R.id.essential_extra_item_icon);
        countView = findViewById(R.id.essential_extra_item_count);
        setBackgroundResource(R.drawable.essential_layout_background);
    }

    /**
     * Resize parameters of {@link #titleView} if its length greater than its size.
     *
     * @param title string whose length will be checked
     */
    public void fitTitleText(String title) {
        // A zero width means the view has not been laid out yet, and nothing is set at all;
        // setTitle covers that case by waiting for layout.
        if (titleView != null && titleView.getWidth() > 0) {
            float scale = ActivityViewUtils.calculateTextScale(titleView, title, titleView.getWidth());
            // A scale below 1 means the title needs shrinking; for example, 0.8 draws the whole
            // title at 80% of the view's text size. Otherwise the text is set unchanged.
            if (scale < 1) {
                SpannableString spannableString = new SpannableString(title);
                spannableString.setSpan(new RelativeSizeSpan(scale), 0, title.length(), 0);
                titleView.setText(spannableString);
            } else {
                titleView.setText(title);
            }
        }
    }

    /**
     * Method for changing view appearance for each {@link EssentialType}
     *
     * @param value         type of the essential. Changes icon and default description
     * @param showIcon      whether to show or hide icon for given essential type
     */
    public void applyEssentialType(EssentialType value, boolean showIcon) {
        Drawable icon;
        // Hidden first, so only BAG, which shows it again, starts with a visible count.
        countView.setVisibility(GONE);
        switch (value) {
            case SEAT:
                icon = getResources().getDrawable(R.drawable.ic_rebranding_seat);
                descriptionView.setText(NO_SEAT_TEXT);
                // A hint shows only while the text is empty, so it appears once a caller clears
                // the description set just above.
                descriptionView.setHint(ADD_SEAT_HINT);
                break;
            case BAG:
                icon = getResources().getDrawable(R.drawable.ic_rebranding_bag_medium);
                descriptionView.setText(NO_BAGS_TEXT);
                descriptionView.setHint(ADD_BAG_HINT);
                countView.setVisibility(VISIBLE);
                break;
            case SPORT:
                icon = getResources().getDrawable(R.drawable.ic_rebranding_travel_extras_sport_equipments);
                descriptionView.setText(hyphenText);
                break;
            case PRIORITY_BOARDING:
                icon = getResources().getDrawable(R.drawable.ic_shcb_carry_on_bag);
                descriptionView.setText(CARRY_BAG_TITLE_PATTERN);
                break;
            case CABIN_BAG:
                icon = getResources().getDrawable(R.drawable.ic_shcb_check_it_in_bag);
                descriptionView.setText(FREE_BAG_TITLE_PATTERN);
                break;
            case REGIONAL_CABIN_BAG:
                icon = getResources().getDrawable(R.drawable.ic_bag_priority_boarding);
                descriptionView.setText(hyphenText);
                break;
            default:
                icon = null;
                break;
        }

        // When the icon is hidden it stays INVISIBLE and keeps its space, and the count is hidden
        // too, even for BAG.
        if (showIcon) {
            iconView.setVisibility(VISIBLE);
            // mutate gives this view its own drawable state, so later changes to it do not reach
            // other users of the same resource.
            iconView.setImageDrawable(icon.mutate());
        } else {
            iconView.setVisibility(INVISIBLE);
            countView.setVisibility(GONE);
        }

        // Stored after the view changes, so getEssentialType reports the last type applied.
        essentialType = value;
    }

    /**
     * Returns the count text even while the count is hidden.
     */
    public String getCount() {
        return countView.getText().toString();
    }

    public String getDescription() {
        return descriptionView.getText().toString();
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public EssentialType getEssentialType() {
        return essentialType;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setCount(String count) {
        // A string count is always shown, even "0" or an empty string.
        countView.setText(count);
        countView.setVisibility(VISIBLE);
    }

    public void setCount(int units) {
        countView.setText(String.valueOf(units));
        // A numeric count shows only when positive: 0 is written as "0" but hidden.
        if (units > 0) {
            countView.setVisibility(VISIBLE);
        } else {
            countView.setVisibility(GONE);
        }

    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    /**
     * Always shows the icon; applyEssentialType with false hides it.
     */
    public void setEssentialType(EssentialType essentialType) {
        applyEssentialType(essentialType, true);
    }

    public void setIconVisibility(boolean visible) {
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        int iconVisibility = visible ? View.VISIBLE : View.INVISIBLE;
        iconView.setVisibility(iconVisibility);
    }

    public void setTitle(final String title) {
        // Before the first layout the width is 0, so fitting waits for a layout change.
        if (titleView.getWidth() == 0) {
            titleView.addOnLayoutChangeListener(
                    new OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v,
                                                   int left,
                                                   int top,
                                                   int right,
                                                   int bottom,
                                                   int oldLeft,
                                                   int oldTop,
                                                   int oldRight,
                                                   int oldBottom) {

                            int width = right - left;
                            // Acts on the first layout where the width is positive and differs
                            // from the previous one, for example going from 0 to 320 px. It then
                            // removes the listener, so the title is fitted once.
                            if (width > 0 && (oldRight - oldLeft) != width) {
                                fitTitleText(title);
                                titleView.removeOnLayoutChangeListener(this);
                            }
                        }
                    });
        } else {
            fitTitleText(title);
        }
    }
}
