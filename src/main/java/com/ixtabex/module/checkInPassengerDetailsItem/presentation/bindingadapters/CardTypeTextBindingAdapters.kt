/*
 * Connects a card-type field on a FloatLabelView to its model in both directions, using a string
 * resource id as the value. The setter stores the id as the view's selected object and shows the
 * resolved string. The listener adapter attaches a text watcher that calls the binding's onChange
 * after each text change. Data binding then reads the selected object back through the getter, so
 * the model receives the id rather than the text.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.ixtabex.core.view.custom.view.FloatLabelView

@InverseBindingAdapter(attribute = "app:setCardTypeText")
fun getCardTypeText(floatLabelView: FloatLabelView): Any? {
    return floatLabelView.selectedObject
}

@BindingAdapter("app:setCardTypeText")
fun setCardTypeText(floatLabelView: FloatLabelView, value: Any?) {
    // Values that are not Int are ignored, so the field keeps its current selection and text.
    if (value is Int) {
        if (value != 0) {
            floatLabelView.selectedObject = value
            floatLabelView.setText(floatLabelView.context.resources.getString(value))
        } else {
            // Zero is treated as "no card type" and clears both the selection and the text,
            // because zero cannot be resolved as a string resource.
            floatLabelView.selectedObject = null
            floatLabelView.setText(null)
        }
    }
}

@BindingAdapter("setCardTypeTextAttrChanged")
fun setCardTypeTextListener(floatLabelView: FloatLabelView, listener: InverseBindingListener?) {
    listener?.let {
        floatLabelView.addTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                it.onChange()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
}
