/*
 * Holds the drawing settings for a promo banner: stroke, corner radius, accent color and the two
 * text color variants.
 */
package ui.promo

import android.graphics.Color
import androidx.annotation.ColorInt
import app.ui.layout.BackgroundColors
import app.ui.layout.ForegroundColors
import app.ui.layout.Spacing

data class PromoBannerUiParams(
    val strokeWidth: Float,
    val bannerCornerRadius: Float,
    @ColorInt val colorAccent: Int,
    val backgroundTextColorVariant: Spacing,
    val foregroundTextColorVariant: Spacing,
) {
    companion object {

        /**
         * Default banner: no stroke, 12F corners, the standard background and foreground color
         * sets.
         */
        fun createDefault() = PromoBannerUiParams(
            strokeWidth = 0F,
            bannerCornerRadius = 12F,
            colorAccent = Color.parseColor("#0666EB"),
            backgroundTextColorVariant = BackgroundColors,
            foregroundTextColorVariant = ForegroundColors
        )
    }
}
