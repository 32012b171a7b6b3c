/*
 * Builds a card-flip animation for a view with front and back children: the view turns around its
 * Y axis in two equal halves while shrinking and regrowing, and the visible child swaps at the
 * halfway point. The back child's visibility decides the direction. The set is returned unstarted
 * for the caller to start, though building it already resets rotationY.
 */
package com.ixtabex.module.boardpass.presentation.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.ixtabex.mobile.R
import com.ixtabex.module.common.utils.setupRotationYAnimation
import com.ixtabex.module.common.utils.setupScaleXAnimation
import com.ixtabex.module.common.utils.setupScaleYAnimation

private const val ZOOM_INTERMEDIATE_VALUE = 0.6f
private const val ZOOM_MAX_VALUE = 1f
private const val ZOOM_MINIMUM_VALUE = 0.5f

fun setupBoardingPassFlipAnimation(
    view: View,
    duration: Long,
): AnimatorSet {
    val frontView = view.findViewById<View>(R.id.front_view)
    val backView = view.findViewById<View>(R.id.back_view)

    // A visible back turns from 180 to 360 to reveal the front; a hidden or missing back turns
    // from 0 to 180.
    return if (backView?.visibility == View.VISIBLE) {
        setupFlipAndZoomAnimation(view, duration, startRotation = 180f, endRotation = 360f) {
            backView?.visibility = View.GONE
            frontView?.visibility = View.VISIBLE
        }
    } else {
        setupFlipAndZoomAnimation(view, duration, startRotation = 0f, endRotation = 180f) {
            frontView?.visibility = View.GONE
            backView?.visibility = View.VISIBLE
        }
    }
}

private fun setupFlipAndZoomAnimation(
    view: View,
    duration: Long,
    startRotation: Float,
    endRotation: Float,
    onFirstEnd: () -> Unit,
): AnimatorSet {
    // Snaps the view to the start angle, so each flip begins from a known rotation whatever it was
    // before.
    view.rotationY = startRotation
    val flipAnimator =
        setupFlipAnimation(view, duration, startRotation, endRotation, onFirstEnd)
    val zoomAnimator = setupZoomAnimation(view, duration)
    return AnimatorSet().apply { playTogether(flipAnimator, zoomAnimator) }
}

private fun setupFlipAnimation(
    view: View,
    duration: Long,
    startRotation: Float,
    endRotation: Float,
    onFirstEnd: () -> Unit,
): AnimatorSet {
    // For example, a 1000 ms duration gives two 500 ms halves; an odd duration loses a millisecond
    // to integer division.
    val animatorDuration = duration / 2
    // For example, 0 and 180 give 90, and 180 and 360 give 270, the edge-on angles where the swap
    // of children is not seen.
    val middleRotation = startRotation + (endRotation - startRotation) / 2
    val rotateAnimator1 = setupRotationYAnimation(view, 
        animatorDuration,
        startRotation,
        middleRotation
    )
    rotateAnimator1.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit

        // Android also calls this after a cancel, so the children are swapped even when the flip
        // is cut short.
        override fun onAnimationEnd(animation: Animator) {
            onFirstEnd()
        }
    })
    val rotateAnimator2 = setupRotationYAnimation(view, 
        animatorDuration,
        middleRotation,
        endRotation
    )
    return AnimatorSet().apply {
        playSequentially(rotateAnimator1, rotateAnimator2)
    }
}

private fun setupZoomAnimation(view: View, duration: Long): AnimatorSet {
    val values =
        floatArrayOf(
            ZOOM_MAX_VALUE,
            ZOOM_INTERMEDIATE_VALUE,
            ZOOM_MINIMUM_VALUE,
            ZOOM_INTERMEDIATE_VALUE,
            ZOOM_MAX_VALUE
        )
    val scaleXAnimator = setupScaleXAnimation(view, 
        duration,
        LinearInterpolator(),
        *values
    )
    val scaleYAnimator = setupScaleYAnimation(view, 
        duration,
        LinearInterpolator(),
        *values
    )
    return AnimatorSet().apply {
        playTogether(scaleXAnimator, scaleYAnimator)
    }
}
