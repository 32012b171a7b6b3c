/*
 * Describes an image source backed by a drawable resource ID, with three optional colour fields,
 * all null by default.
 */
package app.ui.model

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * The colour can be given as a colour resource, a packed colour int or a theme attribute.
 */
data class ResourceImage(
    @DrawableRes val drawableRes: Int,
    @ColorRes val colorRes: Int? = null,
    @ColorInt val color: Int? = null,
    @AttrRes val colorAttr: Int? = null

) : ImageSource
