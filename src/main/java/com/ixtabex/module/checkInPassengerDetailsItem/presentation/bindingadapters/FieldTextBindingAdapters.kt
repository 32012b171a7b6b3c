/*
 * Two-way binding of a FloatLabelView's plain text. The setter writes the text, and a watcher on
 * the inner EditText tells the binding when the text changes. The getter then reads the text back,
 * with an empty field mapped to null.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.ixtabex.core.view.custom.view.FloatLabelView

@InverseBindingAdapter(attribute = "app:text")
fun getFloatLabelViewText(floatLabelView: FloatLabelView): String? {
    // A missing or zero-length editable returns null, so an empty field is sent to the model as
    // null rather than "".
    val editable = floatLabelView.getEditable(false)
    return if (editable != null && editable.length != 0) {
        floatLabelView.getEditable(false).toString()
    } else null
}

@BindingAdapter("app:text")
fun setFloatLabelViewText(floatLabelView: FloatLabelView, value: String?) {
    // The text is written only when it differs from the current text, which stops a value that
    // echoes back from the getter from causing another setText. For example, null against "" still
    // calls setText(null).
    if (value != floatLabelView.editText?.text?.toString()) {
        floatLabelView.setText(value)
    }
}

@BindingAdapter("textAttrChanged")
fun setFloatLabelViewTextListener(floatLabelView: FloatLabelView, listener: InverseBindingListener?) {
    listener?.let {
        // The watcher is added to the inner EditText; if editText is null, no listener is attached
        // and model updates stop.
        floatLabelView.editText?.addTextChangedListener(object : TextWatcher {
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
