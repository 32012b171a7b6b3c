/*
 * Shows acknowledgement text with links and two checkboxes that must both be checked. The host
 * calls setAnalytics to enable click tracking, and uses isAllChecked or firstUncheckedBox to
 * validate the form. When validation fails, the host calls showError, which tints every unchecked
 * box red and shows the shared error text. Checking a box removes its own tint and hides the
 * error.
 */
package com.ixtabex.checkin.view.uct

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.ixtabex.core.utils.ActivityViewUtils
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.mobile.R

class UctInfoAcknowledgementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Stays null until setAnalytics is called, so checkbox changes made before that call are not
     * tracked.
     */
    private var analytics: AnalyticsTracker? = null
    private var screenName: String? = null


    private val messageView: TextView
    private val understandBox: CheckBox
    private val confirmBox: CheckBox
    private val errorView: TextView

    init {
        inflate(context, R.layout.uct_acknowledgement_layout, this)
        // A fixed tag lets a parent find this view with findViewWithTag.
        tag = TAG
        messageView = findViewById(R.id.tv_text)
        understandBox = findViewById(R.id.cb_understand)
        confirmBox = findViewById(R.id.cb_confirm)
        errorView = findViewById(R.id.tv_error)
        setupListeners()
    }

    private fun setupListeners() {
        // Sets the default text at construction; setAcknowledgementText can later replace it.
        val text = context.getString(R.string.uct_acknowledgement_text)
        setHtmlText(text)
        // Checking this box hides the shared error even if the other box is still unchecked and
        // red. Unchecking leaves the tint unchanged. The click event is logged on every change, in
        // both directions.
        understandBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                understandBox.buttonTintList = null
                hideError()
            }
            analytics?.trackClickEvent(
                ClickEvent(
                    "selPaxForm_Acknowledge_Confirm_CheckBox1",
                    screenName
                )
            )
        }
        confirmBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                confirmBox.buttonTintList = null
                hideError()
            }
            analytics?.trackClickEvent(
                ClickEvent(
                    "selPaxForm_Acknowledge_Confirm_CheckBox2",
                    screenName
                )
            )
        }
    }

    private fun setHtmlText(text: String) {
        // Links in the text open in an external viewer
        ActivityViewUtils.setLinkifiedHtml(messageView, text, { _, urlSpan ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlSpan.url)))
            null
        })
    }

    /**
     * The understand box is checked first. If both boxes are unchecked, the result is
     * understandBox; if only confirm is unchecked, it is confirmBox; if both are checked, it is
     * null.
     */
    val firstUncheckedBox: CheckBox?
        get() = if (!understandBox.isChecked) {
            understandBox
        } else if (!confirmBox.isChecked) {
            confirmBox
        } else {
            null
        }

    fun showError() {
        // Only the boxes that are still unchecked get the red tint, so a checked box keeps its
        // normal look.
        val tintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.palette_error_red))
        if (!understandBox.isChecked) {
            understandBox.buttonTintList = tintList
        }
        if (!confirmBox.isChecked) {
            confirmBox.buttonTintList = tintList
        }
        errorView.visibility = VISIBLE
    }

    fun setAcknowledgementText(text: String?) {
        // A null text keeps whatever is shown now and makes it visible, an empty text hides the
        // message, and any other text replaces it.
        if (text == null) {
            messageView.visibility = VISIBLE
        } else if (text.isNotEmpty()) {
            setHtmlText(text)
            messageView.visibility = VISIBLE
        } else {
            messageView.visibility = GONE
        }
    }

    fun hideError() {
        errorView.visibility = GONE
    }

    /**
     * True only when both boxes are checked; firstUncheckedBox is null in exactly the same case.
     */
    val isAllChecked: Boolean get() =
        understandBox.isChecked && confirmBox.isChecked

    fun setAnalytics(analytics: AnalyticsTracker, screenName: String) {
        this.analytics = analytics
        this.screenName = screenName
    }

    companion object {
        const val TAG = "tag_uct_info_acknowledgement_view"
    }

}
