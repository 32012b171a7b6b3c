/*
 * Inflates the voucher divider layout into a ConstraintLayout so the divider can be created from
 * code.
 */
package com.ixtabex.architecture.screen.voucher.views

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtabex.mobile.R

class VoucherDividerView(context: Context) : ConstraintLayout(context) {
    init {
        inflate(context, R.layout.layout_voucher_divider, this)
    }
}
