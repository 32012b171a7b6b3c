/*
 * Displays an info message whose text comes from the SeasonalFlightView styleable and whose "next
 * available date" phrase is made tappable. Tapping that phrase passes the date stored by
 * setNextAvailableDate to the listener set by setOnNextDateClickListener, and does nothing while
 * no date is stored. The message text and its span are built once, in the constructor.
 */
package com.ixtabex.core.view.custom.view

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtabex.AppStyleables
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.mobile.R
import java.util.Date

class SeasonalFlightView : ConstraintLayout {

    private var messageView: TextView
    private var nextAvailableDate: Date? = null
    private lateinit var onNextDateClickListener: ((Date) -> Boolean)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        val view = View.inflate(context, R.layout.info_message, this)
        messageView = view.findViewById(R.id.tvInfoMessage)
        // Any exception while reading the attribute or applying the span is printed and swallowed,
        // so the view still builds, possibly with a plain or empty message.
        with(context.obtainStyledAttributes(attrs, AppStyleables.styleable.SeasonalFlightView)) {
            try {
                messageView.text = getString(0)
                applyClickableNextDate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun applyClickableNextDate() {
        val text = SpannableString(messageView.text)
        val nextDatePressed: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The lateinit listener is read here only when a date is set, so
                // setOnNextDateClickListener must be called before the user can tap with a date
                // present. The Boolean it returns is ignored.
                nextAvailableDate?.let { onNextDateClickListener.invoke(it) }
            }
        }

        StringUtils.applyClickSpanToLink("next available date", text, nextDatePressed, resources)

        messageView.text = text
        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpan.
        messageView.movementMethod = LinkMovementMethod.getInstance()

    }

    fun setNextAvailableDate(date: Date?) {
        nextAvailableDate = date
    }

    fun setOnNextDateClickListener(listener: (Date) -> Boolean) {
        onNextDateClickListener = listener
    }

    fun setContentVisible(isVisible: Boolean) {
        // Hidden content uses GONE, so the view takes no layout space.
        visibility = if (isVisible) VISIBLE else GONE
    }
}
