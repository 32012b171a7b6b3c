/*
 * Inflates a row layout and, from XML attributes, sets its label text and shows or hides a set of
 * tick views, each driven by one bit of an integer flags attribute. All of this happens once,
 * during construction. No setters change it later.
 */
package com.ixtabex.core.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.AppStyleables;
import com.ixtabex.mobile.R;

/**
 * Simple view with checkmark icon inside and check symbol.
 */
public class FareBenefitItem extends LinearLayout {

    /**
     * Bit values read from the fares attribute. Each bit controls one tick view on its own, so
     * flags combine by OR: for example, 1|4 = 5 shows only the low and flex ticks.
     */
    private static final int FLAG_LOW_TICK = 1;
    private static final int FLAG_PLUS_TICK = 2;
    private static final int FLAG_FLEX_TICK = 4;
    private static final int FLAG_BUSINESS_TICK = 8;
    private static final int FLAG_BUSINESS_FLEX_TICK = 16;
    private static final int FLAG_AER_SPACE_TICK = 32;
    /**
     * Unlike the other bits, this one shows nothing. It overrides the business-flex tick to
     * INVISIBLE so the tick keeps its layout space: 16|64 = 80 leaves that tick invisible rather
     * than visible.
     */
    private static final int FLAG_BUSINESS_FLEX_HIDDEN = 64;

    public FareBenefitItem(Context context) {
        this(context, null);
    }

    public FareBenefitItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public FareBenefitItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.fare_benefit_item_layout, this);

        isInEditMode();
        // When built from code without XML attributes, the layout is inflated but the text and
        // ticks keep the layout's own defaults.
        if (attrs == null) {
            return;
        }

        TypedArray arr = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.ViewStyleables.FareBenefitItem, 0, 0);

        // Assumes the inflated layout's first child is a ViewGroup whose first child is the label
        // TextView. Reordering the layout breaks these casts.
        TextView textView = ((TextView) ((ViewGroup) this.getChildAt(0)).getChildAt(0));
        textView.setText(arr.getText(R.styleable.FareBenefitItem_fareBenefitItem_text));

        // A missing attribute reads as 0, which hides every tick.
        int flags = arr.getInt(R.styleable.FareBenefitItem_fareBenefitItem_fares, 0);
        findViewById(R.id.fare_benefit_low_tick).setVisibility((flags & FLAG_LOW_TICK) > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.fare_benefit_plus_tick).setVisibility((flags & FLAG_PLUS_TICK) > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.fare_benefit_flex_tick).setVisibility((flags & FLAG_FLEX_TICK) > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.fare_benefit_aer_space_tick).setVisibility((flags & FLAG_AER_SPACE_TICK) > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.fare_benefit_business_tick).setVisibility((flags & FLAG_BUSINESS_TICK) > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.fare_benefit_business_flex_tick).setVisibility((flags & FLAG_BUSINESS_FLEX_TICK) > 0 ? View.VISIBLE : View.GONE);
        // Runs after the business-flex visibility is set above, so this INVISIBLE wins over it.
        if ((flags & FLAG_BUSINESS_FLEX_HIDDEN) > 0) {
            findViewById(R.id.fare_benefit_business_flex_tick).setVisibility(View.INVISIBLE);
        }
        // Recycled after the last attribute read. The array must not be read after this.
        arr.recycle();
    }
}
