/*
 * Shows a price total that slides into view when the value is non-zero and slides out when it is
 * zero. init inflates the bound layout, starts invisible and loads default slide-up and slide-down
 * animations. setValue writes the price, then calls setShownAnimated, which compares against the
 * shown flag so an animation plays only on an actual change.
 */
package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.databinding.TotalLayoutBinding;
import com.ixtabex.mobile.R;

public class SlidingPriceView extends LinearLayout {

    TotalLayoutBinding binding;
    private Animation showAnimation;
    private Animation hideAnimation;
    private boolean shown = false;

    public SlidingPriceView(Context context) {
        super(context);
        init(context);
    }

    public SlidingPriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlidingPriceView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void hide() {
        // shown is cleared here, so further hide requests are ignored by setShownAnimated until
        // the view is shown again.
        setVisibility(View.INVISIBLE);
        shown = false;
        startAnimation(hideAnimation);
    }

    private void init(Context context) {
        binding = TotalLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Starts hidden to match shown being false, so the first non-zero setValue triggers the
        // slide-in.
        setVisibility(View.INVISIBLE);
        setShowAnimation(R.anim.slide_up);
        setHideAnimation(R.anim.slide_down);
    }

    private void show() {
        setVisibility(View.VISIBLE);
        shown = true;
        startAnimation(showAnimation);
    }

    public void setShownAnimated(boolean shown) {
        // A request matching the current state does nothing, which prevents replaying the same
        // animation.
        if (this.shown != shown) {
            if (shown) {
                show();
            } else {
                hide();
            }
        }
    }

    public void setCurrency(String currency) {
        // The currency code is converted by PriceUtils into the symbol the price field displays.
        binding.baseSubTotalPrice.setCurrency(PriceUtils.resolveCurrencySymbol(currency));
    }

    /**
     * The new animation is used on the next hide. An animation already running is unaffected.
     */
    public void setHideAnimation(@AnimRes int resId) {
        hideAnimation = AnimationUtils.loadAnimation(getContext(), resId);
    }

    public void setShowAnimation(@AnimRes int resId) {
        showAnimation = AnimationUtils.loadAnimation(getContext(), resId);
    }

    public void setValue(float price) {
        binding.baseSubTotalPrice.setPrice(price);
        // For example, setValue(0f) on a visible view slides it out. setValue(120.5f) on a hidden
        // view slides it in, and a later non-zero value only updates the text.
        setShownAnimated(price != 0);
    }
}
