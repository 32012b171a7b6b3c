/*
 * Looks up the title, checkbox, body text and error text views inside a given root view once at
 * construction, so callers can reuse these references.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.ixtabex.mobile.R

@StabilityInferred(parameters = 0)
class UctCheckBoxViewHolder(root: View) {

    /**
     * All four properties are resolved in order when the holder is created, from the root passed
     * to the constructor.
     */
    var title: TextView = root.findViewById(R.id.uct_title)

    var checkbox: CheckBox = root.findViewById(R.id.uct_checkbox)

    var text: TextView = root.findViewById(R.id.uct_text)

    var errorText: TextView = root.findViewById(R.id.uct_error)

}
