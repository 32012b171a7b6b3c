package phone

/**
 * Validator to check the phone number
 */
class PhoneValidator {

    /**
     * Checks if the input phone is valid
     *
     * @param phone String containing the phone to check
     *
     * @return Boolean TRUE if String represents a valid phone number, FALSE otherwise
     */
    fun isValid(phone: String): Boolean {
        // The whole string must match, e.g. "+3531234567" (10 digits) passes, while spaces, dashes
        // or a missing plus fail.
        return phoneRegex.matches(phone)
    }

    companion object {
        /**
         * Regular expression to validate the phone number including its country code (+) - between 10 - 13 digits
         */
        val phoneRegex = Regex("^\\+[0-9]{10,13}$")
    }
}
