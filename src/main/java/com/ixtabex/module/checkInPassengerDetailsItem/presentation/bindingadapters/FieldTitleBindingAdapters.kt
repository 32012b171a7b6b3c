/*
 * Fills a title spinner with the list that matches the passenger type, then selects and shows the
 * given title.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.bindingadapters

import android.content.Context
import android.text.TextUtils
import androidx.databinding.BindingAdapter
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.mobile.R
import com.ixtabex.network.model.TypePassenger

@BindingAdapter(value = ["app:title", "app:typePassenger"], requireAll = true)
fun setTitle(spinner: FloatLabelView, title: String?, passenger: TypePassenger?) {
    // The list is rebuilt only when the title differs from the current selection.
    if (spinner.getSelectedObject() != title) {
        val context: Context = spinner.context
        // Infant and child have their own lists; any other type, including null, uses the general
        // list.
        val stringArrayId: Int = when (passenger) {
            TypePassenger.INFANT -> R.array.passenger_details_title_infant_list
            TypePassenger.CHILD -> R.array.passenger_details_title_children_list
            else -> R.array.passenger_details_title_list
        }
        spinner.setStrings(context.resources.getStringArray(stringArrayId))
        // The selection is cleared first, so an empty title leaves nothing selected after the list
        // is replaced.
        spinner.setSelectedObject(null)
        if (!TextUtils.isEmpty(title)) {
            spinner.setSelectedObject(title)
        }
        // The shown text always comes from the title in title case, even when no selection was
        // made.
        spinner.setText(StringUtils.toTitleCase(title))
    }
}
