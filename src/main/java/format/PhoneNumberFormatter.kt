package format

/**
 * Reduces a phone number to the form sent to the server: a leading '+', if any, then digits only.
 */
object PhoneNumberFormatter {
    fun normalize(phone: String): String {
        val digits = phone.filter { it.isDigit() }
        return if (phone.trimStart().startsWith("+")) "+$digits" else digits
    }
}
