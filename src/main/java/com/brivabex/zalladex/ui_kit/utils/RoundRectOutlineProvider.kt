/*
 * Outline provider that gives a view a rounded-rectangle outline with a fixed corner radius,
 * either over its full bounds or inset by its padding.
 */
package com.brivabex.zalladex.ui_kit.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(
    val radius: Float,
    val usePadding: Boolean = false
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // The padded branch uses the measured size, while the full-bounds branch uses the laid-out
        // width and height.
        if (usePadding) {
            outline.setRoundRect(
                view.paddingLeft,
                view.paddingTop,
                view.measuredWidth - view.paddingRight,
                view.measuredHeight - view.paddingBottom,
                radius
            )
        } else {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}
