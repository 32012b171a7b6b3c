/*
 * Makes the first occurrence of a phrase in a TextView's current text tappable. The extension
 * copies the text into a SpannableString and has applyClickSpanToLink put a ClickableSpan and the
 * default colour over that phrase. It then sets LinkMovementMethod so that taps reach the span.
 * LinkTextUtils only forwards to the extension.
 */
package com.ixtabex.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

fun TextView.linkifyText(linkText: String, link: String?, context: Context): TextView = this.run {

    val originalText: String = this.text.toString()
    val wordToSpan = SpannableString(originalText)

    val clickable = object : ClickableSpan() {
        override fun onClick(view: View) {
            // A null link still gets the span and the colour, but tapping it does nothing.
            link?.let {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(link)
                context.startActivity(intent)
            }
        }
    }.also {
        applyClickSpanToLink(linkText, wordToSpan, it, resources)
    }

    this.text = wordToSpan
    this.movementMethod = LinkMovementMethod.getInstance()

    this
}

object LinkTextUtils {

    /** Turns the first match of [text] in [target]'s text into a link to [url] (no action when null). */
    fun linkifyText(target: TextView, text: String, url: String?, context: Context): TextView =
        target.linkifyText(text, url, context)
}
