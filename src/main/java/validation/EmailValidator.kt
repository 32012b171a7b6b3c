package validation

import android.util.Patterns

/**
 * Checks an e-mail address given with the customer's details; an absent or blank address is not valid.
 */
class EmailValidator {
    fun isValid(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
