/*
 * Extends the CirclePageIndicator page-dot view so that it ignores touches while the view is
 * disabled. All three constructors pass straight to the parent, and the enabled check happens only
 * in onTouchEvent.
 */
package com.ixtabex.core.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.viewpagerindicator.CirclePageIndicator

class BoardingPassCirclePageIndicator : CirclePageIndicator {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs,
        defStyle
    )

    // Touches are consumed without effect while the indicator is disabled
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (isEnabled) {
            super.onTouchEvent(event)
        } else true
    }
}
