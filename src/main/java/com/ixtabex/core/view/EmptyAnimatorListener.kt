/*
 * Provides empty implementations of all four Animator.AnimatorListener callbacks, so an open
 * subclass overrides only the callbacks it needs.
 */
package com.ixtabex.core.view

import android.animation.Animator

/**
 * To avoid implementing unused methods of [Animator.AnimatorListener]
 */
open class EmptyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
