/*
 * Checks the length of a phone number in two layouts and sets error state on the views: a
 * three-field country, area and number form, and a single-field form. Each validate method builds
 * a string from its views and fails once that string is longer than 15 characters, after marking
 * the errors. Otherwise it clears any earlier errors and returns true.
 */
package com.ixtabex.core.validation

import android.view.View
import android.widget.TextView
import com.ixtabex.checkin.view.uct.SingleFieldPhoneNumber
import com.ixtabex.core.view.custom.view.FloatLabelView

/**
 * Checks that phone numbers are not longer than 15 characters.
 *
 * Important: spaces are also characters.
 */
object PhoneNumberValidator {
    private fun isTooLong(phoneNumber: String) =
        phoneNumber.length > 15

    private fun setFieldErrors(
        isPhoneNumberError: Boolean,
        countryAccessCodeView: FloatLabelView,
        areaAccessCodeView: FloatLabelView,
        phoneNumberView: FloatLabelView,
        phoneNumberErrorView: TextView
    ) {
        if (isPhoneNumberError) {
            // Each field gets a one-space error, while the message itself is shown in the separate
            // error view.
            countryAccessCodeView.setError(" ")
            areaAccessCodeView.setError(" ")
            phoneNumberView.setError(" ")
            phoneNumberErrorView.visibility = View.VISIBLE
        } else {
            countryAccessCodeView.clearErrors()
            areaAccessCodeView.clearErrors()
            phoneNumberView.clearErrors()
            phoneNumberErrorView.visibility = View.GONE
        }
    }

    private fun setSingleFieldError(
        isPhoneNumberError: Boolean,
        phoneNumberView: SingleFieldPhoneNumber,
        phoneNumberErrorView: TextView
    ) {
        if (isPhoneNumberError) {
            // Only the number view inside the single-field control is marked.
            phoneNumberView.numberView.setError(" ")
            phoneNumberErrorView.visibility = View.VISIBLE
        } else {
            phoneNumberView.numberView.clearErrors()
            phoneNumberErrorView.visibility = View.GONE
        }
    }

    @JvmStatic
    fun validatePhoneNumber(
        countryAccessCode: FloatLabelView,
        areaAccessCode: FloatLabelView,
        phoneNumber: FloatLabelView,
        phoneNumberError: TextView
    ): Boolean {
        // Only plus signs are dropped from the country code; for the parts "+49", "30" and
        // "1234567890" the total is 14 characters, which passes.
        val countryCode: String = countryAccessCode.toString().replace("+", "")
        val area = areaAccessCode.toString()
        val number = phoneNumber.toString()
        val total = countryCode + area + number
        // Exactly 15 characters passes; 16 fails.
        val isTooLong = isTooLong(total)
        if (isTooLong) {
            setFieldErrors(isTooLong, countryAccessCode, areaAccessCode, phoneNumber, phoneNumberError)
            return false
        }
        // Errors are cleared only while the error view is showing.
        if (phoneNumberError.visibility != View.GONE) {
            setFieldErrors(false, countryAccessCode, areaAccessCode, phoneNumber, phoneNumberError)
        }
        return true
    }

    @JvmStatic
    fun validateUsPhoneNumber(
        usPhoneNumberSingleField: SingleFieldPhoneNumber,
        usPhoneNumberSingleFieldError: TextView
    ): Boolean {
        // Spaces in the single field count toward the 15-character limit.
        val text = usPhoneNumberSingleField.numberView.toString()
        val isTooLong = isTooLong(text)
        if (isTooLong) {
            setSingleFieldError(isTooLong, usPhoneNumberSingleField, usPhoneNumberSingleFieldError)
            return false
        }
        if (usPhoneNumberSingleField.visibility != View.GONE) {
            setSingleFieldError(false, usPhoneNumberSingleField, usPhoneNumberSingleFieldError)
        }
        return true
    }
}
