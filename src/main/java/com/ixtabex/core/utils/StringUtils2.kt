package com.ixtabex.core.utils

import android.text.TextUtils
import java.util.regex.Pattern

object StringUtils2 {
    @JvmStatic
    fun toTitleCase(str: String?): String {
        if (TextUtils.isEmpty(str) || str == null) {
            return ""
        }
        val array = str.split(" ").let {
            val result = ArrayList<String>()
            for (paragraphStr in it) {
                // Lowercasing first means "DUBLIN airport" becomes "Dublin Airport", not just a
                // capitalised first letter.
                var str = paragraphStr.lowercase()
                str =
                    (if (!str.isEmpty()) {
                        str[0].titlecase() + str.substring(1)
                    } else {
                        str
                    })

                result.add(str)
            }
            return@let result
        }
        return array.joinToString(separator = " ")
    }

    /**
     * This function will extract a text before "(", and it will remove the braces "[..]".
     * @param text The input text
     * @return Will return something like "the text"
     */
    fun extractNameBeforeParen(text: String?): String {
        // A "." is always appended, so null input returns "." rather than "".
        return (text?.split("(")?.get(0)?.replace("[", "")?.replace("]", "") ?: "") + "."
    }

    /**
     * This function will extract a text between "[" and "]".
     * @param text The input text
     * @return Will return something like "the text"
     */
    fun extractBracketedText(text: String?): String {
        // Input without "[" returns "", as does null.
        return text?.split("[")?.getOrNull(1)?.split("]")?.get(0) ?: ""
    }

    // Returns the last URL found in the input string, without the parentheses around it
    fun extractUrl(input: String?): String {
        var result = ""
        val pattern =
            Pattern.compile("\\(?\\b(https?://|www[.]|ftp://)[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]")
        if (input != null) {
            val matcher = pattern.matcher(input)
            while (matcher.find()) {
                val raw = matcher.group()
                result = if (raw.startsWith("(") && raw.endsWith(")")) raw.substring(1, raw.length - 1) else raw
            }
        }
        return result
    }

    /**
     * Keeps the text after the first ".", upper-cased, so "ie.dub" gives "DUB". Text without a dot
     * is returned unchanged, case included.
     */
    fun extractCountryCode(countryCode: String): String {
        var countryCode = countryCode
        if (countryCode.isNotEmpty()) {
            val index = countryCode.indexOf(".")
            if (index != -1) {
                countryCode = countryCode.substring(index + 1).uppercase()
            }
        }
        return countryCode
    }

    fun stripNonNumeric(src: String): String? {
        return if (TextUtils.isEmpty(src)) {
            ""
        } else src.replace("[^-0-9]".toRegex(), "")

    }
}
