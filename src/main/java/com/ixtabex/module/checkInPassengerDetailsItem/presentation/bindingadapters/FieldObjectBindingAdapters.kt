/*
 * Binds a FloatLabelView's selected object to the model in both directions. The setter stores the
 * object and, for some types, shows a text for it. The text watcher then notifies the binding,
 * which reads the object back through the getter. A null value blanks the field, except on the
 * assistance-needed spinner, which shows its first list entry instead.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.mobile.R
import com.ixtabex.network.model.State
import com.ixtabex.search.model.PhysChallNameEnum

@InverseBindingAdapter(attribute = "app:selectedObject")
fun getSelectedObject(floatLabelView: FloatLabelView): Any? {
    return floatLabelView.selectedObject
}

@BindingAdapter("selectedObjectAttrChanged")
fun setListener(floatLabelView: FloatLabelView, listener: InverseBindingListener?) {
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

@BindingAdapter("app:selectedObject")
fun setSelectedObject(floatLabelView: FloatLabelView, value: Any?) {
    // An object equal to the current selection is not stored again, so rebinding the same value
    // does not rewrite the text.
    if (value != floatLabelView.selectedObject) {
        if (value is State) {
            value.getStateName(floatLabelView.context)
        }
        floatLabelView.selectedObject = value
        // Only PhysChallNameEnum gets display text here; any other type only updates the
        // selection.
        if (value is PhysChallNameEnum) {
            floatLabelView.setText(value.getString(floatLabelView.context))
        }
    }

    // Null clears the text even when the selection was already null, because this block runs
    // outside the equality check.
    if (value == null) {
        floatLabelView.setText("")
    }

    // On the assistance-needed spinner, the first array entry replaces the empty text set just
    // above. So a null value shows that entry rather than a blank field.
    if (value == null && floatLabelView.id == R.id.assistance_needed_spinner) {
        floatLabelView.setText(floatLabelView.context.resources.getStringArray(R.array.passenger_details_assistance_needed_list)[0])
    }
}
