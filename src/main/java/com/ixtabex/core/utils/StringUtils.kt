package com.ixtabex.core.utils

import android.app.Activity
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.ixtabex.mobile.R
import java.util.Locale

/**
 * Text helpers called as `StringUtils.x` from Java and Kotlin. The span, blank and title-case rules
 * live in the top-level functions of TextUtils.kt and in [StringUtils2]; this object hands on to them.
 */
object StringUtils {

    @JvmStatic
    fun isBlank(str: CharSequence?): Boolean = com.ixtabex.core.utils.isBlank(str)

    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(str: CharSequence?): Boolean = str.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(str: CharSequence?): Boolean = com.ixtabex.core.utils.isNotEmpty(str)

    /** True when every value is blank. */
    @JvmStatic
    fun areAllBlank(vararg str: CharSequence?): Boolean = str.all { com.ixtabex.core.utils.isBlank(it) }

    /** True only when none of the values is null or blank. */
    @JvmStatic
    fun areNoneBlankOrNull(vararg str: CharSequence?): Boolean = com.ixtabex.core.utils.areNoneBlankOrNull(*str)

    /** The parts joined by single spaces (null parts skipped) with every word capitalised. */
    @JvmStatic
    fun toTitleCase(str: String?, vararg others: String?): String = str.toTitleCase(*others)

    /** A place name as shown on a trip card, capitalised word by word. */
    @JvmStatic
    fun format(str: String?): String = str.toTitleCase()

    /** Words split on spaces, each with a capital first letter and the rest lower case. */
    @JvmStatic
    fun capitalizeWords(str: String?): String = StringUtils2.toTitleCase(str)

    /** The first letter in capitals, the rest unchanged. */
    @JvmStatic
    fun capitalize(str: String?): String =
        if (str.isNullOrEmpty()) "" else str.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1)

    /** A label of a price row: first letter in capitals, the rest lower case. */
    @JvmStatic
    fun formatLabel(str: String?): String = capitalize(str?.lowercase(Locale.getDefault()))

    /** A constant name such as "YOUNG_ADULT" as a label, "Young adult". */
    @JvmStatic
    fun getStringByKey(key: String?): String = formatLabel(key?.replace('_', ' '))

    /** "true", "yes", "y" or "1" (any case) give true, other text false, null the default. */
    @JvmStatic
    fun isTrue(value: String?, defaultValue: Boolean): Boolean {
        if (value == null) return defaultValue
        return when (value.trim().lowercase(Locale.ROOT)) {
            "true", "yes", "y", "1" -> true
            else -> false
        }
    }

    /** First letters of the two names, at most two capitals ("Anna", "Smith" give "AS"). */
    @JvmStatic
    fun getInitialsOfPair(first: String?, second: String?): String = first.getInitials(second)

    @JvmStatic
    fun builder(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    @JvmStatic
    fun builderOf(first: String?, second: String?): StringBuilder = builder(first, second)

    @JvmStatic
    fun getRootView(activity: Activity): View = getContentView(activity)

    @JvmStatic
    fun getFitTextScale(textView: TextView, text: String, maxWidth: Int): Float =
        getFittedTextScale(textView, text, maxWidth)

    @JvmStatic
    fun extractUrl(text: String?): String = StringUtils2.extractUrl(text)

    @JvmStatic
    fun extractNameBeforeParen(text: String?): String = StringUtils2.extractNameBeforeParen(text)

    @JvmStatic
    fun extractBracketedText(text: String?): String = StringUtils2.extractBracketedText(text)

    @JvmStatic
    fun maskEmailLocalPart(text: CharSequence?): CharSequence? = text.maskEmailLocalPart()

    @JvmStatic
    fun replaceRegexMatches(text: String?, pattern: Regex, transform: (String) -> CharSequence): String? =
        text.replaceRegexMatches(pattern) { transform(it) }

    /** Sets the span (and the link colour) on the text of the string resource inside the text. */
    @JvmStatic
    @JvmOverloads
    fun applyClickSpanFromResource(
        stringId: Int,
        spannable: Spannable,
        span: CharacterStyle,
        resources: Resources,
        colorId: Int = R.color.palette_teal,
    ) {
        applyClickSpanToLink(resources.getString(stringId), spannable, span, resources, colorId)
    }

    @JvmStatic
    @JvmOverloads
    fun applyClickSpan(
        stringId: Int,
        spannable: Spannable,
        span: CharacterStyle,
        resources: Resources,
        colorId: Int = R.color.palette_teal,
    ) {
        applyClickSpanToLink(resources.getString(stringId), spannable, span, resources, colorId)
    }

    @JvmStatic
    @JvmOverloads
    fun setLink(
        stringId: Int,
        spannable: Spannable,
        span: CharacterStyle,
        resources: Resources,
        colorId: Int = R.color.palette_teal,
    ) {
        applyClickSpanToLink(resources.getString(stringId), spannable, span, resources, colorId)
    }

    @JvmStatic
    @JvmOverloads
    fun setLinkSpan(
        stringId: Int,
        spannable: Spannable,
        span: CharacterStyle,
        resources: Resources,
        colorId: Int = R.color.palette_teal,
    ) {
        applyClickSpanToLink(resources.getString(stringId), spannable, span, resources, colorId)
    }

    @JvmStatic
    @JvmOverloads
    fun setColoredLinkSpan(
        link: String,
        spannable: Spannable,
        span: CharacterStyle,
        resources: Resources,
        colorId: Int = R.color.palette_teal,
    ) {
        applyClickSpanToLink(link, spannable, span, resources, colorId)
    }

    /** Sets the span and the link colour on the first occurrence of the link text. */
    @JvmStatic
    @JvmOverloads
    fun applyClickSpanToLink(
        link: String,
        spannable: Spannable,
        span: CharacterStyle,
        resources: Resources,
        colorId: Int = R.color.palette_teal,
    ) {
        if (spannable is SpannableString) {
            com.ixtabex.core.utils.applyClickSpanToLink(link, spannable, span, resources, colorId)
            return
        }
        val start = spannable.toString().indexOf(link)
        if (start >= 0) {
            spannable.setSpan(span, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(resources.getColor(colorId)), start, start + link.length, 0)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun replaceUrlSpan(
        span: URLSpan,
        builder: SpannableStringBuilder,
        clickableSpan: CharacterStyle,
        resources: Resources,
        colorId: Int = R.color.palette_teal,
    ) {
        com.ixtabex.core.utils.replaceUrlSpan(span, builder, clickableSpan, resources, colorId)
    }

    /** [replaceUrlSpan] with the link colour given as a colour resource. */
    @JvmStatic
    fun replaceUrlSpanWithColor(
        span: URLSpan,
        builder: SpannableStringBuilder,
        clickableSpan: ClickableSpan,
        resources: Resources,
        colorId: Int,
    ) {
        com.ixtabex.core.utils.replaceUrlSpan(span, builder, clickableSpan, resources, colorId)
    }

    @JvmStatic
    fun appendColoredSpan(
        ssb: SpannableStringBuilder,
        text: CharSequence,
        what: Any,
        flags: Int,
        @ColorInt color: Int,
    ): SpannableStringBuilder = com.ixtabex.core.utils.appendColoredSpan(ssb, text, what, flags, color)
}
