package com.lorrovia.sdk.ubform.sdk.form.model

/**
 * The look of feedback forms; colours left null keep the form's defaults.
 */
data class LorroviaTheme(
    val fonts: UbFonts,
    val colors: UbColors?
)
