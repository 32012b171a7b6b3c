/*
 * Adds a tappable join link to the shared upsell layout from HomeScreenLocationView. The link's
 * span sends taps to a listener that can be set at any time after construction.
 */
package com.ixtabex.home.view

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.mobile.R

/**
 * Home screen AerClub upsell view
 */
class HomeScreenAerClubUpsellView(context: Context) : HomeScreenLocationView(context) {

    /**
     * Read at click time rather than captured when the span is built, so a listener set after init
     * still receives taps. Null means taps do nothing.
     */
    private var linkClickListener: View.OnClickListener? = null

    init {
        setupLinkText()
    }

    /**
     * Runs after the parent's init, so binding is already inflated. The span marks part of the
     * current text using the join-link string resource and a white colour.
     */
    private fun setupLinkText() {
        val textView = binding.aerclubUpsellJoinLinkTextView
        val text = SpannableString(textView.text.toString())
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkClickListener?.onClick(widget)
            }
        }
        StringUtils.applyClickSpanFromResource(
            R.string.aerclub_upsell_message_join_link,
            text,
            clickableSpan,
            textView.context.resources,
            R.color.palette_white
        )
        textView.text = text
        // ClickableSpan gets no taps unless the TextView uses LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setLinkClickListener(listener: View.OnClickListener?) {
        linkClickListener = listener
    }
}
