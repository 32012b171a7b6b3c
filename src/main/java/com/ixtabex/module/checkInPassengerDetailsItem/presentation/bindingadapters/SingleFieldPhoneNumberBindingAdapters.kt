/*
 * Two-way binding of the number part of a SingleFieldPhoneNumber. The setter writes through
 * setValue on the composite view. A watcher on the number's inner EditText tells the binding when
 * the text changes. The getter then reads the number text back, with empty text mapped to null.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.ixtabex.checkin.view.uct.SingleFieldPhoneNumber

@InverseBindingAdapter(attribute = "app:text")
fun getFloatLabelViewText(singleFieldPhoneNumber: SingleFieldPhoneNumber): String? {
    // A missing or zero-length editable returns null, so an empty number is sent to the model as
    // null.
    val editable = singleFieldPhoneNumber.numberView.getEditable(false)
    return if (editable != null && editable.length != 0) {
        singleFieldPhoneNumber.numberView.getEditable(false).toString()
    } else null
}

@BindingAdapter("app:text")
fun setFloatLabelViewText(singleFieldPhoneNumber: SingleFieldPhoneNumber, value: String?) {
    // The value is compared with the number view's text before being written. This keeps a value
    // that echoes back from the getter from being written again.
    if (value != singleFieldPhoneNumber.numberView.text.toString()) {
        singleFieldPhoneNumber.setValue(value)
    }
}

@BindingAdapter("textAttrChanged")
fun setFloatLabelViewTextListener(singleFieldPhoneNumber: SingleFieldPhoneNumber, listener: InverseBindingListener?) {
    listener?.let {
        // Only edits to the number's inner EditText notify the binding; if that EditText is null,
        // no listener is attached.
        singleFieldPhoneNumber.numberView.editText?.addTextChangedListener(object : TextWatcher {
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
