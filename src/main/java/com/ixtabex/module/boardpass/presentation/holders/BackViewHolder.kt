package com.ixtabex.module.boardpass.presentation.holders

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.ixtabex.boardpass.utils.BoardingPassMapper
import com.ixtabex.boardpass.utils.CustomTagHandler
import com.ixtabex.mobile.R
import com.ixtabex.module.boardpass.presentation.model.BoardingPassView

/**
 * The class represents back view of [BoardingPassViewHolder] that contains travel information
 * and info about booking at the back side.
 *
 * @property view that represents the screen content.
 * @property onClickToFlipListener the callback that will be fired when click event taken place.
 * */
internal class BackViewHolder(private val view: View, private val onClickToFlipListener: () -> Unit) {

    private val travelInfo: WebView? = view.findViewById(R.id.boardpass_info_web_view)
    private val lateInfo: TextView? = view.findViewById(R.id.boardpass_travel_info_text_view)
    private val bookingReference: TextView? = view.findViewById(R.id.board_pass_booking_reference)
    private val ticketNumber: TextView? = view.findViewById(R.id.board_pass_ticket_number)

    /**
     * Resolves each image source in the HTML as a drawable resource name in this app's package,
     * and sizes it to its intrinsic bounds so it is drawn at all.
     */
    private val htmlImageGetter: Html.ImageGetter = Html.ImageGetter { source ->
        val resources = view.context.resources
        val resourceId = resources.getIdentifier(
            source,
            "drawable", view.context.packageName
        )
        val drawable = ResourcesCompat.getDrawable(resources, resourceId, null)
        // Without bounds the drawable has a zero size and draws nothing; a name with no matching
        // resource yields id 0, so a null drawable is returned.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable
    }

    private val htmlTagHandler = CustomTagHandler(view.context.resources.getDimensionPixelSize(R.dimen.padding_medium))

    private val tapDetector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    private fun setupBookingReference(view: TextView, reference: String) {
        val bookingRef = view.resources.getString(R.string.boarding_pass_pnr_new)
        val builder = SpannableStringBuilder(bookingRef)
        // Only the label is bold; the span is exclusive at both ends, so the reference appended
        // after it stays plain.
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, bookingRef.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(' ').append(reference)
        view.text = builder
    }

    private fun setupLateInfo(view: TextView) {
        view.text = BoardingPassMapper.loadFormattedInfo(
            view.resources,
            R.string.boarding_pass_policy_travel_late,
            htmlImageGetter,
            htmlTagHandler
        )
    }

    /**
     * A null or blank ticket number clears the view's text, so a recycled row does not keep
     * an earlier pass's number.
     */
    private fun setupTicketNumber(view: TextView, ticketNumber: CharSequence?) {
        view.text = null
        ticketNumber?.run {
            if (isNotBlank()) {
                val ticketInfoPrefix = view.resources.getString(R.string.boarding_pass_ticket_number)
                val builder = SpannableStringBuilder(ticketInfoPrefix)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, ticketInfoPrefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(' ').append(ticketNumber)
                view.text = builder
            }
        }
    }

    private fun setupTravelInfo(view: WebView) {
        view.loadUrl(TRAVEL_INFO_FILE_NAME)
        // The font size is set after loadUrl, but the page is loaded asynchronously, so the
        // setting still applies when it renders.
        view.settings.defaultFontSize = DEFAULT_FONT_SIZE
        view.setOnClickListener {
            onClickToFlipListener()
        }
        // The touch listener returns false so the WebView still scrolls and handles links; it only
        // turns a tap into a click, which a WebView does not deliver to its click listener
        // on its own.
        view.setOnTouchListener { v, event ->
            if (tapDetector.onTouchEvent(event)) {
                v.performClick()
            }
            false
        }
    }

    /**
     * Binds passed [boardingPassView] with back view of [BoardingPassViewHolder].
     * */
    fun bind(boardingPassView: BoardingPassView) {
        travelInfo?.apply {
            setupTravelInfo(this)
        }
        // Each part of the back side is optional in the layout; a missing view is skipped.
        lateInfo?.apply {
            setupLateInfo(this)
        }
        bookingReference?.apply {
            setupBookingReference(this, boardingPassView.pnr)
        }
        ticketNumber?.apply {
            setupTicketNumber(this, boardingPassView.ticketNumber)
        }
    }

    companion object {
        private const val DEFAULT_FONT_SIZE = 9
        private const val TRAVEL_INFO_FILE_NAME = "file:///android_asset/travelInfo.html"
    }
}
