/*
 * Turns a Clause tree into styled, clickable text for a TextView. setClauseText calls
 * renderClause. A plain text clause appends its text. A localised clause builds a string resource
 * through buildText. Either result gets one click span over its whole length when its model is a
 * Click. buildText swaps each nested Clause argument for a placeholder, formats the resource,
 * renders the nested clauses recursively and splices them back, so nested links keep their own
 * spans.
 */
package com.brivabex.zalladex.ui_kit.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.ui.model.Clause
import app.ui.model.TextClause
import app.ui.model.TextLocalisedClause
import com.brivabex.zalladex.ui_kit.model.Click
import com.brivabex.zalladex.ui_kit.model.UiModel

class ClauseTextFormatter(
    val context: Context
) {

    class ClickableClauseSpan(
        private val callback: ((ClickData) -> Unit)?,
        private val model: UiModel
    ) : ClickableSpan() {

        /**
         * The cast holds because applyClickSpan only creates this span for Click models.
         */
        override fun onClick(v: View) {
            callback?.invoke(ClickData((model as Click).id, model.parcel))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Falls back to the fixed colour when the Click gives none.
            ds.color = (model as Click).color ?: Color.parseColor("#0666EB")
            ds.isUnderlineText = model.isLinkUnderlined
        }
    }

    private fun applyClickSpan(
        textBuilder: SpannableStringBuilder,
        model: UiModel,
        onClick: ((ClickData) -> Unit)?
    ): CharSequence {
        // Other models return the text unspanned. The inclusive flags make text inserted at either
        // edge clickable too.
        if (model is Click) {
            textBuilder.setSpan(
                ClickableClauseSpan(onClick, model),
                0, textBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return textBuilder
    }

    private fun renderClause(clause: Clause, onClick: ((ClickData) -> Unit)? = null): CharSequence {
        val textBuilder = SpannableStringBuilder()
        return when (clause) {
            is TextClause -> applyClickSpan(
                textBuilder.append(clause.text),
                clause.style,
                onClick
            )
            is TextLocalisedClause -> applyClickSpan(
                textBuilder.append(
                    buildText(
                        clause.stringResource,
                        clause.args,
                        onClick
                    )
                ),
                clause.uiModel,
                onClick
            )
        }
    }

    /**
     * Index 0 yields "%0$uikit%". It is passed as an argument value, so formatting leaves it as
     * literal text.
     */
    private fun createPlaceholder(index: Int) = "%$index\$uikit%"

    private fun buildText(
        stringId: Int,
        args: List<Any>,
        onClick: ((ClickData) -> Unit)?
    ): CharSequence {
        var counter = 0
        val placeholders = mutableListOf<String>()
        val formatArgs = args.map {
            when (it) {
                is Clause -> {
                    // The counter advances only for Clause arguments, so the placeholders line up
                    // in order with spannedArgs below.
                    val placeholder = createPlaceholder(counter++)
                    placeholders.add(placeholder)
                    placeholder
                }

                is CharSequence -> it
                is Int -> context.resources.getString(it)
                else -> throw IllegalArgumentException("Unsupported getString argument $it")
            }
        }

        val formatted = context.resources.getString(stringId, *(formatArgs.toTypedArray()))

        val spannedArgs = args.mapNotNull {
            if (it is Clause) renderClause(it, onClick) else null
        }

        // Each placeholder is replaced by the rendered clause at the same index, and the inserted
        // spans are kept.
        return TextUtils.replace(
            formatted,
            placeholders.toTypedArray(),
            spannedArgs.toTypedArray()
        )
    }

    fun setClauseText(
        clause: Clause,
        textView: TextView,
        onClick: ((ClickData) -> Unit)? = null
    ) {
        textView.text = renderClause(clause, onClick)
    }
}
