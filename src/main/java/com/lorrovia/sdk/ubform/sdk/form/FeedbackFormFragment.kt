package com.lorrovia.sdk.ubform.sdk.form

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.net.Payload
import com.lorrovia.sdk.ubform.sdk.UBScreenshot
import com.lorrovia.sdk.ubform.sdk.submission.SubmissionCallback
import com.lorrovia.sdk.ubform.sdk.submission.Submitter
import org.json.JSONObject

/**
 * A feedback form: a 1-5 rating, a comment and a submit button, styled with the SDK theme. The
 * rating is required; submitting sends the answers (queued if the network is down) and closes the form.
 */
class FeedbackFormFragment : Fragment(), FeedbackForm {

    private lateinit var rating: RatingBar
    private lateinit var comment: EditText
    private lateinit var submit: Button

    override fun getFragment(): Fragment = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val theme = LorroviaInternal.getInstance().theme
        val typeface = theme?.fonts?.let { ResourcesCompat.getFont(context, it.font) }
        val padding = (16 * resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            text = "How would you rate your experience?"
            typeface?.let { setTypeface(it, if (theme.fonts.useBoldTitles) Typeface.BOLD else Typeface.NORMAL) }
            theme?.fonts?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it.titleSize.toFloat()) }
        }
        rating = RatingBar(context).apply {
            numStars = 5
            stepSize = 1f
            setOnRatingBarChangeListener { _, value, _ -> submit.isEnabled = value >= 1f }
        }
        comment = EditText(context).apply {
            hint = "Tell us more (optional)"
            minLines = 3
            typeface?.let { setTypeface(it) }
            theme?.fonts?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it.textSize.toFloat()) }
        }
        submit = Button(context).apply {
            text = SUBMIT
            isEnabled = false
            setOnClickListener { submitFeedback() }
        }
        theme?.colors?.let { colors ->
            title.setTextColor(colors.text)
            comment.setTextColor(colors.text)
            submit.setTextColor(colors.accent)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            theme?.colors?.let { setBackgroundColor(it.background) }
            addView(title)
            addView(rating, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(comment)
            addView(submit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LorroviaInternal.getInstance().formCallback?.mainButtonTextUpdated(SUBMIT)
    }

    private fun submitFeedback() {
        val internal = LorroviaInternal.getInstance()
        val arguments = requireArguments()
        val data = JSONObject()
            .put("rating", rating.rating.toInt())
            .put("comment", comment.text.toString())
        @Suppress("DEPRECATION")
        (arguments.getParcelable<UBScreenshot>(ARG_SCREENSHOT))?.toBase64String(requireContext())?.let { data.put("screenshot", it) }
        if (internal.submitTelemetryData) {
            data.put("device", JSONObject()
                .put("model", Build.MODEL)
                .put("osVersion", Build.VERSION.RELEASE))
        }
        val payload = Payload(arguments.getString(ARG_FORM_ID).orEmpty(), internal.appId, data)
        val component = internal.component
        Submitter(component.networkClient, component.storage).submit(payload, object : SubmissionCallback {
            override fun onSuccess() {}

            // The payload is queued by the submitter and sent again once the network returns
            override fun onFailure(error: Throwable) {}
        })
        internal.formCallback?.mainButtonTextUpdated(CLOSE)
        internal.closeForm()
    }

    companion object {
        private const val ARG_FORM_ID = "formId"
        private const val ARG_SCREENSHOT = "screenshot"
        private const val SUBMIT = "Submit"
        private const val CLOSE = "Close"

        fun newInstance(formId: String, screenshot: UBScreenshot?): FeedbackFormFragment =
            FeedbackFormFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FORM_ID, formId)
                    putParcelable(ARG_SCREENSHOT, screenshot)
                }
            }
    }
}
