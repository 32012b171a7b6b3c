/*
 * A navigation bar that inflates a layout holding a back arrow and a title, then offers two
 * setters: one binds a Clause into the title, and one attaches the back arrow's click handler.
 */
package com.brivabex.zalladex.ui_kit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivabex.zalladex.ui_kit.utils.ClickData
import app.ui.model.Clause
import com.ixtabex.mobile.R

class NavBar : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    /**
     * Both are assigned in initViews, which each constructor calls, so the views exist before any
     * setter runs.
     */
    private lateinit var goBackButton: ImageView
    private lateinit var title: RevPayTextView

    private fun initViews(context: Context) {
        View.inflate(context, R.layout.internal_revolut_pay_navbar, this)

        goBackButton = findViewById(R.id.internalZallaDex_navbarBackArrow)
        title = findViewById(R.id.internalZallaDex_navbarTitle)
    }

    /**
     * The optional listener is handed with the clause to the title's bindClause.
     */
    fun setClause(
        clause: Clause,
        listener: ((ClickData) -> Unit)? = null
    ) {
        title.bindClause(clause, listener)
    }

    fun setOnBackClickListener(clickListener: View.OnClickListener) {
        goBackButton.setOnClickListener(clickListener)
    }
}
