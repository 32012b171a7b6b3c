/*
 * One-way adapters that pass a prefix and a maximum length to a PrefixFloatLabelView.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters

import androidx.databinding.BindingAdapter
import com.ixtabex.core.view.custom.view.PrefixFloatLabelView

@BindingAdapter("app:setPrefix")
fun setPrefix(prefixFloatLabelView: PrefixFloatLabelView, prefix:String?) {
    // The prefix is reapplied only when it differs from the current one, so an equal value changes
    // nothing.
    if (prefixFloatLabelView.getPrefix() != prefix) {
        prefixFloatLabelView.setPrefix(prefix)
    }
}

@BindingAdapter("app:setMaxLength")
fun setMaxLength(prefixFloatLabelView: PrefixFloatLabelView, maxLength:Int) {
    prefixFloatLabelView.setMaxLength(maxLength)
}
