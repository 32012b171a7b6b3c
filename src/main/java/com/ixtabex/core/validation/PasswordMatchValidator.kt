/*
 * Accepts text only when it equals the stored password exactly, with case counted; a null text
 * always fails, and setPassword changes the reference for later checks.
 */
package com.ixtabex.core.validation

import com.ixtabex.mobile.R

/**
 * Validator for password.
 */
class PasswordMatchValidator constructor(
    private var password: String
) : BaseValidator() {
    override fun isValid(text: String?): Boolean {
        return text == password
    }

    override fun getMessageId(): Int {
        return R.string.profile_password_not_identical
    }

    fun getPassword(): String {
        return password
    }

    fun setPassword(password: String) {
        this.password = password
    }
}
