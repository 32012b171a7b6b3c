/*
 * Two-way binding of a spinner's text. The setter compares the value with the selected object but
 * only sets the text. The getter returns the selected object, and the text watcher makes the
 * binding read it back after each text change.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.ixtabex.core.view.custom.view.FloatLabelView

@InverseBindingAdapter(attribute = "app:spinnerText")
fun getSpinnerText(floatLabelView: FloatLabelView): Any? {
    return floatLabelView.selectedObject
}

@BindingAdapter("app:spinnerText")
fun setSpinnerText(floatLabelView: FloatLabelView, value: Any?) {
    if (value != floatLabelView.selectedObject) {
        // A null value is passed to setText as null, and the selected object is not changed here.
        floatLabelView.setText(value?.toString())
    }
}

@BindingAdapter("spinnerTextAttrChanged")
fun setSpinnerTextListener(floatLabelView: FloatLabelView, listener: InverseBindingListener?) {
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
