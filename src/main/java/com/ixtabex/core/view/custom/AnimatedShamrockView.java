package com.ixtabex.core.view.custom;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixtabex.mobile.R;

/**
 * The shamrock of the digital membership card; while it is on screen it slowly turns about its
 * vertical axis.
 */
public class AnimatedShamrockView extends AppCompatImageView {

    private static final long TURN_DURATION = 3000L;

    private ObjectAnimator animator;

    public AnimatedShamrockView(Context context) {
        this(context, null);
    }

    public AnimatedShamrockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedShamrockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getDrawable() == null) {
            setImageResource(R.drawable.ic_ixtabex_shamrock_small);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        if (isAttachedToWindow() && isShown()) {
            if (animator == null) {
                animator = ObjectAnimator.ofFloat(this, View.ROTATION_Y, 0f, 360f);
                animator.setDuration(TURN_DURATION);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.start();
            }
        } else {
            stopAnimation();
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            setRotationY(0f);
        }
    }
}
