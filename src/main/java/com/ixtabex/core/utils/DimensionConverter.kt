/*
 * Converts density-independent pixels to whole screen pixels using the context's display metrics.
 */
package com.ixtabex.core.utils

import android.content.Context
import android.util.TypedValue

object DimensionConverter {
    fun dpToPx(dp: Float, context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        val pixelsValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
        // toInt truncates, so 1.5dp at density 3.0 gives 4.5 and returns 4.
        return pixelsValue.toInt()
    }
}
