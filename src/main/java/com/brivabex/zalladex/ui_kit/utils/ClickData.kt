/*
 * Identifier and optional payload handed to click callbacks by clickable clause spans.
 */
package com.brivabex.zalladex.ui_kit.utils

data class ClickData(val id: String, val parcel: Any? = null)
