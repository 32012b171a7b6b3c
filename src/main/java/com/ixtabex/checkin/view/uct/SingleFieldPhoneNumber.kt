/*
 * Wraps a single phone-number input in a FrameLayout. The number and error views are public, so
 * callers read the input and show errors on them directly, while setValue only fills the input.
 */
package com.ixtabex.checkin.view.uct

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.mobile.R

class SingleFieldPhoneNumber @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val numberView: FloatLabelView
    val errorView: TextView

    init {
        // The layout is inflated into this view, so both findViewById lookups must come after it.
        inflate(context, R.layout.mobile_layout_single_field, this)
        numberView = findViewById(R.id.phone_number)
        errorView = findViewById(R.id.phone_number_single_field_error_tv)
    }

    fun setValue(text: String?) {
        numberView.setText(text)
    }

}
