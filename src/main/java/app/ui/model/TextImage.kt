/*
 * Describes an image rendered from a text string, with colours as packed ARGB ints and sizes in
 * dp.
 */
package app.ui.model

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

/**
 * Text defaults to white, and background and border to transparent, but textSize and imageSize
 * have no defaults.
 */
data class TextImage(
    val text: String,
    @ColorInt val textColor: Int = Color.WHITE,
    @ColorInt val backgroundColor: Int = Color.TRANSPARENT,
    @ColorInt val borderColor: Int = Color.TRANSPARENT,
    @Dimension(unit = Dimension.DP) val textSize: Int,
    @Dimension(unit = Dimension.DP) val imageSize: Int
) : ImageSource
