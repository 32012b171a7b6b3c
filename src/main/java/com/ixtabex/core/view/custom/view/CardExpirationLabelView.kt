/*
 * Wraps FloatLabelView as a card expiry field that checks input with ExpirationDateValidator and
 * reshapes autofilled expiry values before they reach the field. Each of the three constructors
 * does the same two setup steps: on Android O and later it routes the edit text's autofill values
 * into applyAutofillValue, and then it adds the validator.
 */
package com.ixtabex.core.view.custom.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.autofill.AutofillValue
import androidx.annotation.RequiresApi
import com.ixtabex.core.extension.formatMonthYear
import com.ixtabex.core.validation.ExpirationDateValidator
import java.util.Calendar

class CardExpirationLabelView : FloatLabelView {

    constructor(context: Context?) : super(context) {
        // Autofill values exist only from API 26, so older devices get the validator alone and no
        // autofill hook.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editText.setAutofillValueListener { applyAutofillValue(it) }
        }
        addValidator(ExpirationDateValidator())
    }

    // Normalizes autofilled expiry dates: date values are formatted, "MM/YY" text gets a four-digit year
    @RequiresApi(Build.VERSION_CODES.O)
    private fun applyAutofillValue(value: AutofillValue) {
        // Calendar.MONTH is zero-based, so an August date reaches formatMonthYear as month 7 with
        // its four-digit year.
        if (value.isDate) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = value.dateValue
            setText(formatMonthYear(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)))
        } else if (value.isText) {
            val dateText = value.textValue
            val dateParts = dateText.split("/")
            if (dateParts.size == 2) {
                // Only a two-character part after the slash gets the prefix, so "08/27" becomes
                // "08/2027", while "08/2027" stays unchanged.
                val year = dateParts.mapIndexed { index, s -> if (index == 1 && s.length == 2) "20$s" else s }
                val yearText = year.joinToString("/")
                // Text with no slash or with more than one, such as "0827", skips this branch and
                // is passed unchanged to autofill(value).
                setText(yearText)
            } else autofill(value)
        } else autofill(value)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editText.setAutofillValueListener { applyAutofillValue(it) }
        }
        addValidator(ExpirationDateValidator())
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editText.setAutofillValueListener { applyAutofillValue(it) }
        }
        addValidator(ExpirationDateValidator())
    }
}
