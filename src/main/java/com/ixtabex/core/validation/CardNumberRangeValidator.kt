package com.ixtabex.core.validation

import com.ixtabex.core.view.custom.view.CardNumberView
import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.mobile.R

/**
 * Passes when the card type code has no known pattern, and fails when the number has fewer than
 * six non-whitespace characters.
 */
class CardNumberRangeValidator constructor(
    private val cardTypeCode: String,
    private val floatLabelView: FloatLabelView
) : BaseValidator() {
    init {
        defaultMessageId = R.string.error_card_number_does_not_match_card_type
    }

    /**
     * @return the validator for the given card type code if one exists, null otherwise.
     */
    private fun validatorFor(cardTypeCode: String): CardPatternValidator? {
        return when (cardTypeCode) {
            "VI" -> VisaRangeValidator
            "CA" -> MasterCardRangeValidator
            "AX" -> AmexRangeValidator
            "DS" -> DiscoverRangeValidator
            "DC" -> DinersRangeValidator
            "LS" -> LaserRangeValidator
            "SW" -> SwitchRangeValidator
            "VE" -> VisaElectronRangeValidator
            "TP" -> UatpRangeValidator
            else -> null
        }
    }

    /**
     * An unknown card type code yields no validator and is treated as matching.
     */
    private fun isMatchingCardType(
        abbr: String,
        cardNumber: String?
    ): Boolean = validatorFor(abbr)?.matches(cardNumber) ?: true

    override fun isValid(text: String?): Boolean {
        // A CardNumberView supplies its own card number value, and the text argument is ignored.
        val cardNumberValue = if (floatLabelView is CardNumberView) floatLabelView.getCardNumberValue() else text
        return isMatchingCardType(cardTypeCode, cardNumberValue)
    }

    private open class CardPatternValidator(cardNumberValidationPattern: String) {
        private val regex: Regex = Regex(pattern = cardNumberValidationPattern)

        /**
         * Checks whether the first six digits of a given card number
         * (whitespace ignored) match the pattern.
         */
        fun matches(str: String?): Boolean {
            // Only the first six characters are tested against the pattern, e.g. "4111 1111 1111"
            // is tested as "411111", so longer numbers match on their prefix alone.
            str
                ?.filterNot { it.isWhitespace() }
                ?.let { value ->
                    if (value.length >= 6) {
                        // IIN (bin) is first six digits
                        val binNumber: CharSequence = value.subSequence(0, 6)
                        // Regex.matches needs the whole six characters to match, so patterns
                        // written without ^ and $ still behave as anchored.
                        return regex.matches(binNumber)
                    }
                }
            return false
        }
    }

    /**
     * VISA range.
     * - Bank Identification Number 400000 - 499999.
     * - Sixth digit (security check digit) is not considered.
     */
    private object VisaRangeValidator : CardPatternValidator(VISA_RANGE)

    /**
     * VISA Electron range.
     * - Bank Identification Number
     * 4026xx, 4405xx, 4508xx, 4844xx, 4913xx, 4917xx, 4018xx and 417500.
     */
    private object VisaElectronRangeValidator : CardPatternValidator(VISA_ELECTRON_RANGE)

    /**
     * MasterCard range.
     * - Bank Identification Number 51 - 55, 22, 23 - 26, 270 - 271, 2720.
     * - Sixth digit (security check digit) is not considered.
     */
    private object MasterCardRangeValidator : CardPatternValidator(MASTERCARD_RANGE)

    /**
     * AMEX range.
     * - Bank Identification Number 340000 - 379999.
     * - Sixth digit (security check digit) is not considered.
     */
    private object AmexRangeValidator : CardPatternValidator(AMEX_RANGE)

    /**
     * Discover range.
     * - Bank Identification Number 6011, 64 or 65,
     * - also accepts the Diners Club range.
     * - Sixth digit (security check digit) is not considered.
     */
    private object DiscoverRangeValidator : CardPatternValidator(DISCOVER_RANGE)

    /**
     * Diners Club range.
     * - Bank Identification Number 300 - 305, 309, 36, 38, 39,
     * - Sixth digit is not considered.
     */
    private object DinersRangeValidator : CardPatternValidator(DINERS_RANGE)

    /**
     * Laser Card range.
     * - 6304, 6706, 6709, 6771 and 6178
     * - Sixth digit (security check digit) is not considered.
     */
    private object LaserRangeValidator : CardPatternValidator(LASER_RANGE)

    /**
     * Switch_Solo range.
     * - Bank Identification Number 4903, 4905, 4911, 4936, 5641, 50, 56 - 59,
     * - or 6 (not 6011, 6304, 6706, 6709, 6771, 6178, 64, 65).
     * - Sixth digit (security check digit) is not considered.
     */
    private object SwitchRangeValidator : CardPatternValidator(SWITCH_RANGE)

    /**
     * Universal Air Travel Plan (UATP) range.
     * - Bank Identification Number 1
     * - Sixth digit (security check digit) is not considered.
     */
    private object UatpRangeValidator : CardPatternValidator(UATP_RANGE)

    companion object {
        /**
         * The top-level alternation splits off "417500$" from the rest; the full-match call used
         * by matches makes both branches behave as exact six-character matches anyway.
         */
        private const val VISA_ELECTRON_RANGE = "^(4026|4405|4508|4844|4913|4917|4018)[0-9]{2}|417500$"
        private const val MASTERCARD_RANGE = "^(5[1-5]|22)[0-9]{4}|2[3-6][0-9]{4}|27[0-1][0-9]{3}|2720[0-9]{2}$"
        private const val AMEX_RANGE = "^3[47][0-9]{4}$"

        // Discover range: 6011, 64 or 65, plus the Diners Club range
        private const val DISCOVER_RANGE = "^(6(011|[45][0-9]{2})[0-9]{2})|(3(0[0123459]|[689][0-9])[0-9]{3})$"
        private const val DINERS_RANGE = "^3(0[0123459]|[689][0-9])[0-9]{3}$"
        private const val LASER_RANGE = "^(6304|6706|6709|6771|6178)[0-9]{2}$"
        /**
         * The negative lookahead keeps Discover and Laser prefixes such as 6011, 6304, 64 and 65
         * out of the "6" branch.
         */
        private const val SWITCH_RANGE = "^(4903|4905|4911|4936|5641|5[06789][0-9]{2}|6(?!(011|304|706|709|771|178|4[0-9]{2}|5[0-9]{2}))[0-9]{3})[0-9]{2}$"
        private const val UATP_RANGE = "^1[0-9]{5}$"
        private const val VISA_RANGE = "^4[0-9]{5}$"
    }
}
