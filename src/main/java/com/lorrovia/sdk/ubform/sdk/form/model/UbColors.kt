package com.lorrovia.sdk.ubform.sdk.form.model

import androidx.annotation.ColorInt

/**
 * Colours of a form: its accent (buttons, rating), text and background.
 */
data class UbColors(
    @ColorInt val accent: Int,
    @ColorInt val text: Int,
    @ColorInt val background: Int
)
