package com.ixtabex.core.utils

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.view.View
import androidx.annotation.ArrayRes
import com.ixtabex.mobile.R
import java.util.Calendar
import java.util.Date
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

// Kotlin forms of the helpers in DateUtils, TextUtils.kt and SeasonalDestinations.

/** Sets the time of day to midnight. */
fun Calendar.clearTime() = DateUtils.clearTime(this)

/** ISO date-time read as UTC unless the text names its own offset; null when unreadable. */
fun String?.parseIsoDateUtc(): Date? = DateUtils.parseIsoDateUtc(this)

/** "dd MMM yyyy {at} HH:mm", read in UTC when asked. */
fun formatDateAtTime(millis: Long, atText: String, isUtcFormat: Boolean): String =
    DateUtils.formatDateAtTime(millis, atText, isUtcFormat)

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNullOrBlank(): Boolean {
    contract { returns(false) implies (this@isNullOrBlank != null) }
    return this == null || this.all { it.isWhitespace() }
}

/** True when the view and all its parents are visible. */
fun isViewVisible(view: View): Boolean = isVisibleInHierarchy(view)

fun applyClickSpanFromResource(
    stringId: Int,
    spannableString: SpannableString,
    clickableSpan: CharacterStyle,
    resources: Resources,
    colorId: Int = R.color.palette_teal,
) = applyClickSpan(stringId, spannableString, clickableSpan, resources, colorId)

/** Drawable ids listed in a typed array resource. */
fun getImageResourceIds(context: Context, @ArrayRes arrayId: Int): IntArray =
    SeasonalDestinations.getImageResourceIds(context, arrayId)
