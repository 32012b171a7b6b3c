/*
 * A text view that binds a Clause through TextBinder, handing it the optional click listener, and
 * then enables taps on links in the bound text.
 */
package com.brivabex.zalladex.ui_kit.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.brivabex.zalladex.ui_kit.utils.ClickData
import extensions.TextBinder
import app.ui.model.Clause

class RevPayTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatTextView(context, attrs) {

    fun bindClause(
        clause: Clause?,
        listener: ((ClickData) -> Unit)? = null
    ) {
        TextBinder.bindClause(
            textView = this,
            clause = clause,
            listener = listener
        )
        // Without this movement method, clickable spans would not respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
