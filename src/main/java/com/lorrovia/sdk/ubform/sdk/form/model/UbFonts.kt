package com.lorrovia.sdk.ubform.sdk.form.model

import androidx.annotation.FontRes

/**
 * Fonts of a form: the font resource, whether titles are bold, and the title, text and misc
 * sizes in sp.
 */
data class UbFonts(
    @FontRes val font: Int,
    val useBoldTitles: Boolean,
    val titleSize: Int,
    val textSize: Int,
    val miscSize: Int
)
