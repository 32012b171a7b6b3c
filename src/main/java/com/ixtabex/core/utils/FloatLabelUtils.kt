package com.ixtabex.core.utils

import android.text.InputFilter
import android.text.InputType
import com.ixtabex.core.view.custom.view.FloatLabelView

/**
 * Common setup of code fields (voucher number, PIN): required, no suggestions, capitals, and
 * spaces dropped as they are typed or pasted, so the length checks count only the code.
 */
object FloatLabelUtils {

    private val NO_WHITESPACE = InputFilter { source, start, end, _, _, _ ->
        val part = source.subSequence(start, end)
        if (part.any { it.isWhitespace() }) part.filterNot { it.isWhitespace() } else null
    }

    @JvmStatic
    fun setup(field: FloatLabelView) {
        field.setRequired(true)
        field.setInputType(
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or
                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        )
        field.setFilters(arrayOf(NO_WHITESPACE, InputFilter.AllCaps()))
    }
}
