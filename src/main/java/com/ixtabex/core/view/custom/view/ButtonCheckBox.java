/*
 * A horizontal checkbox-like control made of an icon and a text switcher, with its own checked
 * flag. Clicks on the control or on either child go through onClick to toggle. There an optional
 * listener can veto the change beforehand and is told of it afterwards, and a completed toggle
 * plays a jump animation on the icon. setChecked sets the flag directly, without asking or telling
 * the listener and without the icon animation.
 */
package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtabex.mobile.R;

public class ButtonCheckBox extends LinearLayout implements Checkable, View.OnClickListener {

    /**
     * Two-step callback: beforeCheckedChange runs first and can cancel the toggle;
     * onCheckedChanged runs only if the state actually flipped.
     */
    public interface OnCheckedChangeListener {

        /**
         * @param isChecked the current checked state, before the change
         * @return true if the change is allowed, false otherwise
         */
        boolean beforeCheckedChange(boolean isChecked);

        void onCheckedChanged(boolean isChecked);
    }

    @Bind(R.id.button_checkbox_icon)
    ImageView iconView;

    @Bind(R.id.button_checkbox_text)
    TextSwitcher textSwitcher;
    private boolean               checked  = false;
    private OnCheckedChangeListener listener;

    public ButtonCheckBox(final Context context) {
        super(context);
        this.initView();
    }

    public ButtonCheckBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    private void initView() {
        // The children are inflated into this layout itself, which is why the binding below can
        // find their ids.
        LayoutInflater.from(getContext()).inflate(R.layout.button_checkbox_view_layout, this);

        this.setClipToPadding(false);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER);

        // Must follow inflation; binding earlier would not find the icon and text views.
        ButterKnife.bind(this);

        // The whole control is clickable too, so a tap on the padding around the children also
        // toggles.
        this.setOnClickListener(this);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    @OnClick({R.id.button_checkbox_icon, R.id.button_checkbox_text})
    public void onClick(final View v) {
        // The state is compared before and after the toggle so a vetoed toggle, which leaves
        // checked unchanged, does not notify the listener. For example, a veto from false keeps
        // false and nothing is reported.
        final boolean wasChecked = this.checked;
        toggle();
        if (listener != null) {
            if (wasChecked != this.checked) {
                listener.onCheckedChanged(this.checked);
            }
        }
    }

    @Override
    public void setChecked(final boolean checked) {
        this.checked = checked;
        // The switcher's current animations are kept, removed around the state change and put back
        // afterwards, so the same Animation objects serve later text changes.
        final Animation inAnimation = textSwitcher.getInAnimation();
        final Animation outAnimation = textSwitcher.getOutAnimation();
        textSwitcher.setInAnimation(null);
        textSwitcher.setOutAnimation(null);
        // With false, animateIcon does nothing, so a programmatic change shows no jump.
        animateIcon(false);
        textSwitcher.setInAnimation(inAnimation);
        textSwitcher.setOutAnimation(outAnimation);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggle() {
        // Without a listener every toggle is allowed; with one, the flag flips and animates only
        // when beforeCheckedChange returns true for the current state.
        if (listener != null) {
            if (listener.beforeCheckedChange(this.checked)) {
                this.checked = !this.checked;
                animateIcon(true);
            }
        } else {
            this.checked = !this.checked;
            animateIcon(true);
        }

    }

    private void animateIcon(final boolean animate) {
        if (animate) {
            // The animation is loaded again on each animated toggle and attached with setAnimation
            // rather than startAnimation, so it runs as the icon is next drawn.
            final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_jump);
            this.iconView.setAnimation(animation);
        }
    }

}
