/*
 * Converts a density-independent length to pixels using the display metrics, truncating any
 * fraction.
 */
package app.cyvifen

import android.content.res.Resources
import android.util.TypedValue

fun dpToPx(dp: Float, resources: Resources): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
