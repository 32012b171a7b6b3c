/*
 * Shows a total price bar that is visible only while the total is nonzero. Callers set the
 * currency, the title and the show and hide animations, then pass each new total to setValue.
 * setValue always updates the price text, but changes visibility and plays the matching animation
 * only when the total moves between zero and nonzero. The price and title fields must be bound
 * before any setter runs.
 */
package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixtabex.core.utils.CurrencyUtils;
import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

public class AncillaryTotalBar extends LinearLayout {

    @Bind(R.id.base_sub_total_price)
    PriceLayout       priceView;
    @Bind(R.id.base_total_title)
    TextView          totalTitle;
    /**
     * Both animations are loaded with this view's context from the resource ids given to their
     * setters. setValue starts them as they are stored.
     */
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Starts false, so the first nonzero value shows the bar and a first zero value leaves it
     * untouched.
     */
    private boolean   shown;

    @SuppressWarnings("unused")
    protected AncillaryTotalBar() {
        super(null);
    }

    public AncillaryTotalBar(final Context context) {
        super(context);
    }

    public AncillaryTotalBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrency(final String currencySymbol) {
        priceView.setCurrency(CurrencyUtils.getCurrency(currencySymbol));
    }

    public void setHideAnimation(final int animationId) {
        this.hideAnimation = AnimationUtils.loadAnimation(getContext(), animationId);
    }

    public void setShowAnimation(final int animationId) {
        this.showAnimation = AnimationUtils.loadAnimation(getContext(), animationId);
    }

    public void setTotalTitle(final int title) {
        this.totalTitle.setText(title);
    }

    public void setValue(final float price) {
        priceView.setPrice(price);

        // Zero hides the bar and any other value, negatives included, shows it. For example, 0
        // then 12.5 shows it, 12.5 then 20 only updates the price, and 20 then 0 hides it.
        final boolean shouldBeVisible = price != 0;
        if (shown != shouldBeVisible) {
            if (shouldBeVisible) {
                setVisibility(VISIBLE);
                shown = true;
                startAnimation(showAnimation);
            } else {
                // INVISIBLE rather than GONE keeps the bar's space in the layout, so neighbouring
                // views do not move when the total drops to zero.
                setVisibility(INVISIBLE);
                shown = false;
                startAnimation(hideAnimation);
            }
        }
    }

}
