/*
 * Builds ObjectAnimators that drive a view's Y rotation or its X or Y scale over a given duration
 * in milliseconds. None of them is started here, so the caller starts or combines them.
 */
package com.ixtabex.module.common.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View

fun setupRotationYAnimation(view: View, duration: Long, from: Float, to: Float): Animator {
    return ObjectAnimator.ofFloat(
        view,
        View.ROTATION_Y,
        from,
        to
    ).apply {
        this.duration = duration
    }
}

/**
 * The values are keyframes: a single value animates from the property's current value to it, and
 * two or more are passed through in order.
 */
fun setupScaleXAnimation(
    view: View,
    duration: Long,
    interpolator: TimeInterpolator? = null,
    vararg values: Float
): Animator {
    return ObjectAnimator.ofFloat(
        view,
        View.SCALE_X,
        *values
    ).apply {
        this.duration = duration
        // A null interpolator leaves the animator's default in place instead of overwriting it.
        interpolator?.also {
            this.interpolator = it
        }
    }
}

fun setupScaleYAnimation(
    view: View,
    duration: Long,
    interpolator: TimeInterpolator? = null,
    vararg values: Float
): Animator {
    return ObjectAnimator.ofFloat(
        view,
        View.SCALE_Y,
        *values
    ).apply {
        this.duration = duration
        interpolator?.also {
            this.interpolator = it
        }
    }
}
