/*
 * Turns each LoyaltyProgram into a FrequentFlyerProgram. When a known entry exists for the program
 * code, its error message and number prefix are used; otherwise both come from a length rule read
 * out of the validation regex. A null input list yields null.
 */
package com.ixtabex.core.utils.converters

import com.ixtabex.core.model.FrequentFlyerProgram
import com.ixtabex.core.model.LoyaltyProgram
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.mobile.R

class FrequentFlyerProgramConverter : Converter<List<LoyaltyProgram>, Array<FrequentFlyerProgram>> {

    override fun convert(input: List<LoyaltyProgram>?): Array<FrequentFlyerProgram>? =
        input
            ?.map { (airlineCode, programCode, validationRegex) ->
                val minLength = PriceUtils.parseFirstPlaceholder(validationRegex)
                val maxLength = PriceUtils.parseMaxLength(validationRegex)
                val numberMask = FrequentFlyerProgram.find(programCode)
                // With no matching entry the prefix is empty, and the error text depends on the
                // two lengths: equal values select the exact-length message, different values the
                // maximum-length one.
                if (numberMask == null) {
                    val errorResId =
                        if (minLength == maxLength) R.string.message_wrong_frequent_flyer_number_exact_length else R.string.message_wrong_frequent_flyer_number_max_length
                    FrequentFlyerProgram(
                        airlineCode,
                        programCode,
                        validationRegex,
                        errorResId,
                        "",
                        maxLength
                    )
                } else
                    FrequentFlyerProgram(
                        airlineCode,
                        programCode,
                        validationRegex,
                        numberMask.errorResId,
                        numberMask.prefix,
                        maxLength
                    )
            }
            ?.toTypedArray()
}
