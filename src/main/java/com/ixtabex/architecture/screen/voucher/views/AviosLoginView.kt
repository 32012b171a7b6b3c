/*
 * A constraint layout that inflates the Avios login layout and reports each tap of its login
 * button to the given listener.
 */
package com.ixtabex.architecture.screen.voucher.views

import android.content.Context
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtabex.mobile.R

class AviosLoginView(context: Context, val listener: LoginClickListener) : ConstraintLayout(context) {

    interface LoginClickListener {

        fun onLoginClick()
    }

    init {

        inflate(context, R.layout.layout_avios_login, this).apply {
            // The button is looked up once, at construction. Every click calls onLoginClick again,
            // with no debouncing.
            findViewById<Button>(R.id.review_and_purchase_login_button).apply {
                setOnClickListener {
                    listener.onLoginClick()
                }
            }
        }
    }
}
