/*
 * Binds a phone access-code field to a Country in both directions. The setter stores the Country
 * as the selected object and shows its phone code through a prefix pattern. The item-selected
 * listener reformats the text from the selection when the user picks an item. Each text change
 * fires the watcher, which makes the binding read the selected object back through the getter.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.ixtabex.core.model.Country
import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.mobile.R

@InverseBindingAdapter(attribute = "app:accessCode")
fun getAccessCode(floatLabelView: FloatLabelView): Any? {
    return floatLabelView.selectedObject
}

@BindingAdapter("app:accessCode")
fun setAccessCode(floatLabelView: FloatLabelView, value: Any?) {
    // Only a Country updates the field. Other non-null values leave the text and selection as they
    // are.
    // The selection is set before the text, as the text change writes the selection back to the
    // model through the inverse binding.
    if (floatLabelView.selectedObject != value && value is Country) {
        floatLabelView.selectedObject = value
        floatLabelView.setText(floatLabelView.context.getString(R.string.phone_code_prefix_pattern, value.phoneCode))
    } else if (value == null) {
        // Null clears both the selection and the text, so the field shows empty.
        floatLabelView.selectedObject = null
        floatLabelView.setText("")
    }

    // A new item-selected listener is passed on every call of this adapter, including calls that
    // change nothing above.
    floatLabelView.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            // The text is rebuilt from the view's current selection with the same pattern as the
            // setter. With no selection, the text is left as it is.
            if (floatLabelView.selectedObject != null) {
                floatLabelView.setText(floatLabelView.context.getString(R.string.phone_code_prefix_pattern,
                        (floatLabelView.selectedObject as Country).phoneCode))
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    })
}

/**
 * The watcher fires for text set by setAccessCode as well as for user edits, so model updates also
 * follow programmatic changes.
 */
@BindingAdapter("accessCodeAttrChanged")
fun setAccessCodeListener(floatLabelView: FloatLabelView, listener: InverseBindingListener?) {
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
