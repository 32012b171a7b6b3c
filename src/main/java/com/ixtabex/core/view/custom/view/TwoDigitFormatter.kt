/*
 * Formats NumberPicker values as two-digit numbers, so 7 is shown as 07, using a
 * java.util.Formatter that writes into a StringBuilder the class reuses.
 */
package com.ixtabex.core.view.custom.view

import android.widget.NumberPicker
import java.util.Locale

internal class TwoDigitFormatter : NumberPicker.Formatter {
    private val builder = StringBuilder()
    private var formatter: java.util.Formatter
    private var zeroDigit = 0.toChar()
    private val formatArgs = arrayOfNulls<Any>(1)

    init {
        val locale = Locale.getDefault()
        formatter = createFormatter(locale)
        zeroDigit = getZeroDigit(locale)
    }

    private fun createFormatter(locale: Locale): java.util.Formatter {
        return java.util.Formatter(builder, locale)
    }

    private fun getZeroDigit(locale: Locale): Char {
        return '0'
    }

    private fun updateLocale(locale: Locale) {}
    override fun format(value: Int): String {
        val currentLocale = Locale.getDefault()
        if (zeroDigit != getZeroDigit(currentLocale)) {
            updateLocale(currentLocale)
        }
        formatArgs[0] = value
        // Clearing the shared builder first makes the formatter's text hold only this value, not
        // every value formatted before it.
        builder.delete(0, builder.length)
        formatter.format("%02d", *formatArgs)
        return formatter.toString()
    }
}
