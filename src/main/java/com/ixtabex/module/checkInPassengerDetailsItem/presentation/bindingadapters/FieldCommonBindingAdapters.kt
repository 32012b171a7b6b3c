/*
 * One-way binding adapters that pass layout attributes to a FloatLabelView: required flag, enabled
 * state, visibility, error, hint and a minimum-length validator.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters

import android.view.View
import androidx.databinding.BindingAdapter
import com.ixtabex.core.validation.MinLengthValidator
import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.mobile.R

@BindingAdapter("app:setRequired")
fun setRequired(floatLabelView: FloatLabelView, required: Boolean) {
    floatLabelView.setRequired(required)
}

@BindingAdapter("app:setEnabled")
fun setEnabled(floatLabelView: FloatLabelView, enabled: Boolean) {
    floatLabelView.isEnabled = enabled
}

@BindingAdapter("app:setVisibility")
fun setVisibility(floatLabelView: FloatLabelView, isVisible: Boolean) {
    // False maps to GONE rather than INVISIBLE, so a hidden field takes up no layout space.
    floatLabelView.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("app:setError")
fun setError(floatLabelView: FloatLabelView, error: CharSequence?) {
    // The error is reassigned only when it differs, so rebinding with an equal error leaves the
    // view's current error as it is.
    if (floatLabelView.error != error) {
        floatLabelView.error = error
    }
}

@BindingAdapter("app:setHint")
fun setHint(floatLabelView: FloatLabelView, value: Any?) {
    // Zero or non-Int values leave the current hint in place.
    if (value is Int && value != 0) {
        floatLabelView.hint = floatLabelView.context.resources.getString(value)
    }
}

@BindingAdapter(value = ["app:firstValidator",])
fun setFirstValidator(floatLabelView: FloatLabelView, first: Boolean) {
    // Each call with true adds another MinLengthValidator, and false adds nothing.
    if (first) {
        floatLabelView.addValidator(MinLengthValidator(floatLabelView.context.resources.getInteger(R.integer.min_length_text)))
    }
}
