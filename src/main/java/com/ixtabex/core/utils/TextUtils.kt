/*
 * String helpers: span helpers that lay a click style plus a ForegroundColorSpan over one range,
 * null and blank checks, email masking, title casing and initials. The click range is found by
 * text search, taken from an existing URLSpan, or is the newly appended text.
 */
package com.ixtabex.core.utils

import android.content.res.Resources
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import androidx.annotation.ColorInt
import com.ixtabex.mobile.R
import java.util.Locale

/**
 * Apply a `ClickableSpan` subclass character style to the link found in the given `spannableString`,
 * matching on the text of the string resource `stringId`. It looks up for that text in the `spannableString`,
 * and then sets the span to the link range found, if any.
 */
@JvmOverloads
fun applyClickSpan(
    stringId: Int,
    spannableString: SpannableString,
    clickableSpan: CharacterStyle,
    resources: Resources,
    colorId: Int = R.color.palette_teal
) {
    val linkText: String = resources.getString(stringId)
    applyClickSpanToLink(linkText, spannableString, clickableSpan, resources, colorId)
}

@JvmOverloads
fun replaceUrlSpan(
    span: URLSpan,
    spannableStringBuilder: SpannableStringBuilder,
    clickableSpan: CharacterStyle,
    resources: Resources,
    colorId: Int = R.color.palette_teal
) {
    // The range and flags are read before the URLSpan is removed, so the new spans take its exact
    // place; once the span is removed, getSpanStart would return -1.
    val start: Int = spannableStringBuilder.getSpanStart(span)
    val end: Int = spannableStringBuilder.getSpanEnd(span)
    val flags: Int = spannableStringBuilder.getSpanFlags(span)

    spannableStringBuilder.setSpan(clickableSpan, start, end, flags)

    spannableStringBuilder.setSpan(
        ForegroundColorSpan(resources.getColor(colorId)), start, end, flags
    )

    spannableStringBuilder.removeSpan(span)
}

@JvmOverloads
fun applyClickSpanToLink(
    link: String,
    spannableString: SpannableString,
    clickableSpan: CharacterStyle,
    resources: Resources,
    colorId: Int = R.color.palette_teal
) {
    // Only the first match is used. For example, link "here" in "Tap here or here" gives the range
    // 4..8, and a missing link gives -1, so no span is set.
    val startLink: Int = spannableString.toString().indexOf(link)

    if (startLink >= 0 &&
        (startLink + link.length) <= spannableString.toString().length
    ) {
        spannableString.setSpan(
            clickableSpan,
            startLink, startLink + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(colorId)),
            startLink, startLink + link.length,
            0
        )
    }
}

fun appendColoredSpan(
    ssb: SpannableStringBuilder,
    text: CharSequence,
    what: Any,
    flags: Int,
    @ColorInt color: Int
): SpannableStringBuilder {

    // start is taken before the append, so both spans cover just the new text. For example, "ab"
    // plus "cd" gives the range 2..4.
    val start: Int = ssb.length
    ssb.append(text)

    ssb.setSpan(what, start, ssb.length, flags)
    ssb.setSpan(ForegroundColorSpan(color), start, ssb.length, 0)

    return ssb
}

inline fun String?.replaceRegexMatches(
    pattern: Regex,
    crossinline transform: (matchContent: String) -> CharSequence
): String? {
    // A null receiver gives null. Otherwise every match is replaced by the string form of what
    // transform returns.
    return this?.let {
        pattern.replace(it) { matchResult ->
            transform(matchResult.value)
        }
    }
}

fun areAllBlank(vararg str: CharSequence): Boolean {
    // With no arguments, all() is true, and the same holds for areNoneBlankOrNull.
    return str.all { isBlank(it) }
}

fun isBlank(str: CharSequence?): Boolean {
    return str == null || str.isBlank()
}

fun isNotEmpty(str: CharSequence?): Boolean {
    return (str?.isNotEmpty() == true)
}

/**
 * Returns true only when none of the given sequences is null or blank.
 */
fun areNoneBlankOrNull(vararg str: CharSequence?): Boolean {
    return str.all { !it.isNullOrBlank() }
}

fun CharSequence?.maskEmailLocalPart() = this?.let {
    // Each character before the first '@' becomes 'x', so "ab@c" becomes "xx@c". Text without '@'
    // is returned unchanged.
    it.indexOf('@').takeIf { i -> i != -1 }?.let { indexOfAt ->
        it.replaceRange(0, indexOfAt, "x".repeat(indexOfAt))
    } ?: it
}

/**
 * Upper-cases the first character, lower-cases the rest and upper-cases every character
 * that follows one of '_', ' ', '-', '.' or '\''.
 */
private fun String.capitalizeWords(): String {
    // substring(0, 1) throws on an empty string, and toTitleCase avoids this by first returning
    // early on blank input.
    val capitalized = this.substring(0, 1).uppercase(Locale.ROOT) + this.substring(1).lowercase(Locale.ROOT)
    val sb = StringBuilder()
    var capitalizeNext = false
    for (char in capitalized) {
        // Separators are kept and upper-case the next character, so "o'neil-SMITH" becomes
        // "O'Neil-Smith".
        if (char == '_' || char == ' ' || char == '-' || char == '.' || char == '\'') {
            sb.append(char)
            capitalizeNext = true
        } else if (capitalizeNext) {
            sb.append(char.toString().uppercase(Locale.ROOT))
            capitalizeNext = false
        } else {
            sb.append(char)
        }
    }
    return sb.toString()
}

fun String?.toTitleCase(vararg others: String?): String {
    if (this.isNullOrBlank()) {
        return ""
    }
    if (this.length == 1 && others.isEmpty()) {
        return this.uppercase(Locale.ROOT)
    }
    if (others.isNotEmpty()) {
        // Null parts are skipped and the rest are joined with single spaces, so
        // "red".toTitleCase(null, "FOX") gives "Red Fox".
        val builder = StringBuilder(this)
        others.forEach {
            if (it != null) {
                builder.append(" ")
                builder.append(it)
            }
        }
        return builder.toString().capitalizeWords()
    }
    return this.capitalizeWords()
}

@JvmOverloads
fun String?.getInitials(str2: String? = ""): String {
    // For example, "red fox".getInitials("blue") joins "RF" and "B" into "RFB" and keeps "RF".
    val initials = this.getFirstLetters() + str2.getFirstLetters()
    return initials.substring(0, if (2 <= initials.length) 2 else initials.length)
}

private fun String?.getFirstLetters(): String {
    return if (!this.isNullOrBlank()) {
        // Trimming and collapsing whitespace leaves no empty words, so word[0] cannot fail.
        this.trim().replace(Regex("\\s+"), " ")
            .split(" ")
            .map { word: String -> word[0].toString() }
            .joinToString("")
            .uppercase(Locale.ROOT)
    } else ""
}
