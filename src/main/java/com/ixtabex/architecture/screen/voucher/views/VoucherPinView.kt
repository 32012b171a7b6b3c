/*
 * A collapsible voucher-entry panel that inflates its own layout and toggles between a collapsed
 * title and an expanded body when the title is clicked. Expanding shows either a blocking message
 * (currency or partner-airline restriction) or the voucher and PIN fields with an apply button.
 * Apply validates both lengths, then posts the pair through VoucherService. Success swaps the
 * button for an applied-voucher summary; failure maps the server error code onto the message box
 * and field errors. The flags expanded, applied and errorShown carry state between these paths,
 * and the host calls restoreApplyState or restoreAppliedState to choose which click handler the
 * title uses.
 */
package com.ixtabex.architecture.screen.voucher.views

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager

import com.ixtabex.core.model.ApiGatewayFeatureToggles
import com.ixtabex.core.model.FeatureTogglesHolder
import com.ixtabex.core.utils.FloatLabelUtils
import com.ixtabex.core.utils.DimensionConverter
import com.ixtabex.core.utils.linkifyText
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.utils.isVisible
import com.ixtabex.core.utils.analytics.ComponentMessageEvent.ComponentType
import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.mobile.R
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.network.refactor.service.VoucherService
import com.ixtabex.search.model.Constants
import com.ixtabex.shopping.model.voucher.VoucherRequest
import com.ixtabex.shopping.model.voucher.VoucherResponse

/**
 * currencyError and the derived partnerAirlinesError pick the blocking branches of
 * showExpandedState and collapseExpandedState. listener receives the apply, remove, expand and
 * analytics events raised by this view.
 */
class VoucherPinView(
    context: Context,
    val listener: VoucherListener,
    private val currencyError: Boolean,
    partnerAirlinesFlag: Boolean,
    hidePartnerAirlines: Boolean,
) : ConstraintLayout(context) {
    private companion object {

        /**
         * Both lengths are exact requirements compared with !=, so a 15- or 17-character voucher
         * number fails just like an empty one.
         */
        const val VOUCHER_NUMBER_LENGTH = 16
        const val PIN_LENGTH = 4

        /**
         * These codes are matched against ServiceError.code in handleError to choose which field
         * or message reacts to a failed submit.
         */
        const val ERROR_VOUCHER_NOT_FOUND = "module.voucher.error.voucher_not_found"
        const val ERROR_PIN_INCORRECT = "module.voucher.error.pin_incorrect"
        const val ERROR_PIN_LOCKED = "module.voucher.error.pin_locked"
        const val ERROR_NAME_NOT_MATCH = "module.voucher.error.name_not_match"
        const val ERROR_IN_USE = "module.voucher.error.in_use"
        /**
         * This tab name is passed to listener.onExpandView each time the entry panel is expanded.
         */
        const val TAB_PAY_WITH_VOUCHER = "payWithVoucherTab"
    }

    /**
     * The toggles are read once at construction, and isMakeAvailable is checked on every submit.
     */
    private val featureToggles: ApiGatewayFeatureToggles =
        FeatureTogglesHolder.getApiGatewayFeatureToggles()
    /**
     * expanded is read by both title click handlers and both restore methods to decide whether the
     * next action opens or closes the panel.
     */
    private var expanded = false
    /**
     * applied is set only by a non-null success response and cleared by resetToApplyButton; it
     * decides whether expanding shows the apply button or the applied summary.
     */
    private var applied = false
    private lateinit var voucherField: FloatLabelView
    private lateinit var pinField: FloatLabelView
    private lateinit var infoText: TextView
    private lateinit var infoIcon: ImageView
    private lateinit var arrowIcon: ImageView
    private lateinit var applyButton: Button
    private lateinit var detailsGroup: Group
    private lateinit var mainRoot: ConstraintLayout
    private lateinit var titleLayout: ConstraintLayout
    private lateinit var amountText: TextView
    private lateinit var voucherNumberText: TextView
    private lateinit var amountDetailsText: TextView
    private lateinit var voucherAppliedLayout: ConstraintLayout
    /**
     * errorShown keeps the message box visible when the panel is re-expanded after a server error,
     * and a successful submit clears it.
     */
    private var errorShown = false
    private lateinit var removeVoucherText: TextView
    private lateinit var messageContainer: ConstraintLayout
    private lateinit var termsLayout: ConstraintLayout
    /**
     * appliedAmount holds the allocated total from the last successful submit and is what
     * onVoucherRemoved reports; it becomes null if the response or its total is null.
     */
    private var appliedAmount : Float? = 0f
    /**
     * This is true only when the flag is set and not hidden, for example flag true and hide false
     * gives true, but flag true and hide true gives false.
     */
    private val partnerAirlinesError = (!hidePartnerAirlines && partnerAirlinesFlag)

    /**
     * Both handlers are kept as fields so the restore methods can swap the title's click behaviour
     * between entry mode and applied mode.
     */
    private val expandClickListener = OnClickListener { handleExpandClick(it) }

    private val appliedClickListener = OnClickListener { handleAppliedExpandClick(it) }

    init {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why every findViewById in the block below resolves.
        val view = View.inflate(context, R.layout.layout_voucher_pin, this)
        view.apply {
            mainRoot = findViewById(R.id.mainRoot)
            titleLayout = findViewById(R.id.title)
            voucherField = findViewById<FloatLabelView>(R.id.edVoucher).apply(FloatLabelUtils::setup)
            pinField = findViewById<FloatLabelView>(R.id.edPin).apply(FloatLabelUtils::setup)
            infoText = findViewById<TextView>(R.id.tvInfoMessage)
            messageContainer = findViewById<ConstraintLayout>(R.id.message)
            infoIcon = findViewById(R.id.icon)
            amountText = findViewById(R.id.tv_amount)
            amountDetailsText = findViewById(R.id.voucher_amount)
            voucherNumberText = findViewById(R.id.voucher_number)
            removeVoucherText = findViewById(R.id.remove_voucher)
            voucherAppliedLayout = findViewById(R.id.voucherApplied)
            applyButton = findViewById<Button>(R.id.btnApply)
            detailsGroup = findViewById<Group>(R.id.group)
            arrowIcon = findViewById<ImageView>(R.id.img_voucher_arrow)
            termsLayout = findViewById(R.id.tvTerms)
            findViewById<TextView>(R.id.terms_and_conditions).linkifyText(
                linkText = context.getString(R.string.voucher_terms_conditions),
                link = Constants.VOUCHER_POLICY_URL,
                context = context,
            )

            // Focus listeners are attached at construction, so blur validation works on the first
            // expand before showExpandedState reattaches them.
            attachFocusListeners()
            // The order matters: the listener is notified, any previous message is hidden, then
            // validation runs, so a stale server message does not stay next to new field errors.
            applyButton.setOnClickListener {
                listener.onVoucherApplyClicked()
                hideMessage()
                validateAndSubmit()
            }

            // The remove text is styled as a link with a null target, and the actual click is
            // handled by the listener set just below.
            removeVoucherText.linkifyText(
                linkText = context.getString(R.string.voucher_remove_voucher),
                link = null,
                context = context,
            )

            // The service call decides the outcome, because the layout is reset and the fields are
            // cleared only in removeVoucher's success callback.
            removeVoucherText.setOnClickListener {
                listener.onVoucherRemoveClicked()
                removeVoucher(false)
            }

            titleLayout.setOnClickListener(expandClickListener)
        }
    }

    /**
     * Clearing focus first fires the focus listeners with hasFocus false, so an incomplete field
     * gets its error before a collapse detaches those listeners.
     */
    private fun handleExpandClick(view: View?) {
        clearInputFocus()
        if (expanded) {
            collapseExpandedState()
        } else {
            showExpandedState()
        }
    }

    /**
     * This runs after a successful removal so the next entry starts from empty fields.
     */
    private fun clearFieldTexts() {
        pinField.text.clear()
        voucherField.text.clear()
    }

    private fun showExpandedState() {
        attachFocusListeners() // Reattach listeners when the view is expanded
        listener.onExpandView(TAB_PAY_WITH_VOUCHER)
        expanded = true
        // The branches are checked in order, so a currency error wins over a partner-airline
        // error; both show only the message and never reveal the entry fields or the apply button.
        when {
            currencyError -> {

                messageContainer.visibility = View.VISIBLE
                infoText.text = context.getString(R.string.voucher_currency_error)
                listener.sendErrorToAnalytics(context.getString(R.string.voucher_currency_error),
                    null, ComponentType.TOAST)
                arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))

                // Cloning the current constraints and applying the edited copy changes only the
                // message box's bottom anchor and leaves every other constraint in place.
                val constraintSet = ConstraintSet()
                constraintSet.clone(mainRoot)
                // This pins the message box 16dp above the bottom of the root once the fields are
                // not shown.
                constraintSet.clear(messageContainer.id, ConstraintSet.BOTTOM)
                constraintSet.connect(
                    /* viewId = */ messageContainer.id,
                    /* side = */ ConstraintSet.BOTTOM,
                    /* toViewId = */ ConstraintSet.PARENT_ID,
                    /* toSide = */ ConstraintSet.BOTTOM,
                    /* margin = */ DimensionConverter.dpToPx(
                        16f,
                        context
                    )
                )
                constraintSet.applyTo(mainRoot)
            }
            // This branch repeats the currency layout with different text, so both blocking states
            // look the same apart from the wording.
            partnerAirlinesError -> {

                messageContainer.visibility = View.VISIBLE
                infoText.text = context.getString(R.string.voucher_partner_airlines_error)
                listener.sendErrorToAnalytics(context.getString(R.string.voucher_partner_airlines_error),
                    null, ComponentType.TOAST)
                arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))

                val constraintSet = ConstraintSet()
                constraintSet.clone(mainRoot)
                constraintSet.clear(messageContainer.id, ConstraintSet.BOTTOM)
                constraintSet.connect(
                    /* viewId = */ messageContainer.id,
                    /* side = */ ConstraintSet.BOTTOM,
                    /* toViewId = */ ConstraintSet.PARENT_ID,
                    /* toSide = */ ConstraintSet.BOTTOM,
                    /* margin = */ DimensionConverter.dpToPx(
                        16f,
                        context
                    )
                )
                constraintSet.applyTo(mainRoot)
            }
            else -> {
                // The box is hidden first and then shown again only if a server error is still
                // pending, which keeps an old error visible across a collapse and re-expand.
                messageContainer.visibility = View.GONE

                if (errorShown) {
                    messageContainer.visibility = View.VISIBLE
                }

                // applied decides whether the apply button or the applied summary is shown; the
                // summary replaces the button rather than sitting beside it.
                if (applied) {
                    applyButton.visibility = View.GONE
                    voucherAppliedLayout.visibility = View.VISIBLE
                } else {
                    applyButton.visibility = View.VISIBLE
                }

                arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))
                detailsGroup.visibility = View.VISIBLE
                termsLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The applied-mode title handler opens this state: the entry fields are hidden and only the
     * forbidden message and the terms are shown, while expanded is still set so the next click
     * collapses it.
     */
    private fun showForbiddenState() {
        arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))
        applyButton.visibility = View.GONE
        detailsGroup.visibility = View.GONE
        messageContainer.visibility = View.VISIBLE
        infoText.text = context.getString(R.string.voucher_use_voucher_is_forbidden)
        listener.sendErrorToAnalytics(context.getString(R.string.voucher_use_voucher_is_forbidden),
            null, ComponentType.TOAST)
        termsLayout.visibility = View.VISIBLE
        expanded = true

        val constraintSet = ConstraintSet()
        constraintSet.clone(mainRoot)
        constraintSet.clear(messageContainer.id, ConstraintSet.BOTTOM)
        constraintSet.connect(
            /* viewId = */ messageContainer.id,
            /* side = */ ConstraintSet.BOTTOM,
            /* toViewId = */ ConstraintSet.PARENT_ID,
            /* toSide = */ ConstraintSet.BOTTOM,
            /* margin = */ DimensionConverter.dpToPx(16f, context),
            )
        constraintSet.applyTo(mainRoot)
    }

    /**
     * The blocking-error states never revealed the fields, so collapsing only hides the message
     * and flips the arrow; the early return also leaves the focus listeners attached.
     */
    private fun collapseExpandedState() {
        if (currencyError || partnerAirlinesError) {
            messageContainer.visibility = View.GONE
            arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down))
            expanded = false
            return
        }
        removeFocusListeners() // Detach focus listeners when the view is collapsed
        if (applied) {
            voucherAppliedLayout.visibility = View.GONE
        }
        detailsGroup.visibility = View.GONE
        expanded = false
        arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down))
        applyButton.visibility = View.GONE
        termsLayout.visibility = View.GONE
        messageContainer.visibility = View.GONE
    }
    /**
     * Unlike collapseExpandedState, this leaves the applied summary and the focus listeners alone,
     * since applied mode never shows the entry fields.
     */
    private fun collapseAppliedView() {
        arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down))
        applyButton.visibility = View.GONE
        detailsGroup.visibility = View.GONE
        messageContainer.visibility = View.GONE
        termsLayout.visibility = View.GONE
        expanded = false
    }


    /**
     * The submit returns silently when the toggle is off and sends the raw field text; each call
     * creates a new VoucherService, and its callbacks update this view directly.
     */
    private fun submitVoucher() {
        if (!featureToggles.isMakeAvailable) return
        val request = VoucherRequest(voucherPin = pinField.getText().toString(),voucherNumber = voucherField.getText().toString())
        VoucherService().addVoucher(request, object :
            IxtaBexResponseListener<VoucherResponse> {

            override fun onFailure(reason: VoucherResponse?, e: ServiceError) {
                handleError(e)
            }

            override fun onSuccess(value: VoucherResponse?) {
                if (messageContainer.visibility == View.VISIBLE)
                    messageContainer.visibility == View.VISIBLE
                showVoucherApplied(value)
                // The amount is stored after the summary is drawn and before the listener is told,
                // so the host sees the same response that produced the summary.
                appliedAmount = value?.totalAllocatedToVoucher?.toFloat()
                listener.onVoucherApplied(value)
                errorShown = false
            }
        })
    }

    /**
     * In applied mode, opening the title shows the forbidden message instead of the entry fields.
     */
    private fun handleAppliedExpandClick(view: View?) {
        if (expanded) {
            collapseAppliedView()
        } else {
            showForbiddenState()
        }
    }
    private fun hideMessage() {
        if (messageContainer.isVisible) {
            messageContainer.visibility = View.GONE
        }
    }

    /**
     * Assigning the listeners replaces any previous ones, so repeated calls from showExpandedState
     * do not stack handlers.
     */
    private fun attachFocusListeners() {
        voucherField.onFocusChangeListener =
            OnFocusChangeListener { view, hasFocus -> onVoucherFocusChanged(view, hasFocus) }
        pinField.onFocusChangeListener =
            OnFocusChangeListener { view, hasFocus -> onPinFocusChanged(view, hasFocus) }
    }

    /**
     * The voucher number is checked only when the field loses focus, against the exact
     * 16-character length.
     */
    private fun onVoucherFocusChanged(view: View, hasFocus: Boolean) {
       validateField(voucherField,
           VOUCHER_NUMBER_LENGTH,
           hasFocus,
           context.getString(R.string.voucher_validation_failed))
    }

    private fun onPinFocusChanged(view: View, hasFocus: Boolean) {
        validateField(pinField,
            PIN_LENGTH,
            hasFocus,
            context.getString(R.string.voucher__pin_validation_failed))
    }

    /**
     * For example, a 16-character voucher with a 3-digit PIN passes the first check, sets the PIN
     * error in the second, and is never submitted.
     */
    private fun validateAndSubmit() {
        // Both fields are validated so that each shows its own error
        if (isVoucherValid() and isPinValid()) {
            submitVoucher()
        }
    }

    /**
     * Every failure is sent to analytics together with the typed voucher number. An ERROR_IN_USE
     * code uses the info styling, and all other codes, including a null error, take the error
     * path, which still sets errorShown even when there is no message to show.
     */
    private fun handleError(e: ServiceError?) {
        listener.sendErrorToAnalytics(e?.errorMsg, voucherField.text.toString(), ComponentType.TOAST)
        when {
            e?.code == ERROR_IN_USE -> {
                showInfoMessage(e.errorMsg)
                errorShown = true
            }

            else -> {
                showErrorMessage(e?.errorMsg)
                if (e?.code.equals(ERROR_VOUCHER_NOT_FOUND)) {
                    // A single-space error puts the field into its error state while the message
                    // box carries the actual text.
                    setVoucherError(" ")
                }
                if (e?.code.equals(ERROR_PIN_INCORRECT)) {
                    setPinError(" ")
                }
                if (e?.code.equals(ERROR_NAME_NOT_MATCH)) {
                    // For a name mismatch, StringUtils pulls the URL, the leading message and the
                    // bracketed link text out of errorMsg, and the message box is rewritten with
                    // that link.
                    val url = StringUtils.extractUrl(e?.errorMsg)
                    val errorMessage = StringUtils.extractNameBeforeParen(e?.errorMsg)

                    infoText.text = errorMessage
                    val linkText = StringUtils.extractBracketedText(e?.errorMsg)

                    infoText.linkifyText(
                        linkText = linkText,
                        link = url,
                        context = context,
                    )
                }
                errorShown = true
            }
        }
    }

    private fun removeFocusListeners() {
        pinField.onFocusChangeListener = null
        voucherField.onFocusChangeListener = null
    }

    /**
     * The info style swaps both the container background and the icon, so it overrides any earlier
     * error styling on the same box.
     */
    private fun showInfoMessage(message: String) {
        messageContainer.visibility = View.VISIBLE
        infoText.text = message
        messageContainer.setBackgroundResource(R.drawable.info_message_voucher)
        infoIcon.setImageDrawable(context.getDrawable(R.drawable.ic_rebranding_info_blue))
    }

    /**
     * A null message leaves the box exactly as it was, including its current visibility.
     */
    private fun showErrorMessage(message: String?) {
        if (message != null) {
            messageContainer.visibility = View.VISIBLE
            messageContainer.setBackgroundResource(R.drawable.bg_voucher_error)
            infoText.text = message
            infoIcon.setImageDrawable(context.getDrawable(R.drawable.ic_voucher_error))
        }
    }

    private fun setPinError(errorMessage: String) {
        pinField.setError(errorMessage)
    }

    private fun setVoucherError(errorMessage: String) {
        voucherField.setError(errorMessage)
    }

    /**
     * This check sets the field error as a side effect and never clears it; the length must be
     * exactly 4.
     */
    private fun isPinValid(): Boolean {
        return if (pinField.text.toString().length != PIN_LENGTH) {
            pinField.setError(context.getString(R.string.voucher__pin_validation_failed))
            false
        } else {
            true
        }
    }

    /**
     * The field error is only ever set here, never cleared; when the field gains focus, or the
     * length is right, nothing changes.
     */
    private fun validateField(
        field: FloatLabelView,
        requiredLength: Int,
        hasFocus: Boolean,
        errorMessage: String,
    ) {
        when {
            !hasFocus && field.text.toString().length != requiredLength -> field.setError(
                errorMessage)
        }
    }

    /**
     * This applies the same exact-length rule as isPinValid, using 16 and the voucher validation
     * message.
     */
    private fun isVoucherValid(): Boolean {
        return if (voucherField.text.toString().length != VOUCHER_NUMBER_LENGTH) {
            voucherField.setError(context.getString(R.string.voucher_validation_failed))
            false
        } else {
            true
        }
    }

    /**
     * A null response changes nothing, so applied stays false and the apply button remains.
     */
    private fun showVoucherApplied(response: VoucherResponse?) {
        if (response != null) {
            applied = true
            applyButton.visibility = View.GONE
            voucherAppliedLayout.visibility = View.VISIBLE

            val constraintSet = ConstraintSet()
            constraintSet.clone(mainRoot)
            // The terms move under the applied-voucher summary, which replaces the
            // apply button. The animated transition covers the change.
            constraintSet.clear(R.id.tvTerms, ConstraintSet.TOP)
            constraintSet.connect(R.id.tvTerms, ConstraintSet.TOP, R.id.voucherApplied, ConstraintSet.BOTTOM)
            TransitionManager.beginDelayedTransition(mainRoot)
            constraintSet.applyTo(mainRoot)

            val numberMessage = context.getString(R.string.voucher_number)
            // Each line fills a string-resource template; the currency passes through
            // Html.fromHtml so HTML entities render as symbols, and PriceUtils formats the
            // amounts.
            val numberText = String.format(numberMessage, response.number)
            voucherNumberText.text = numberText
            val amountMessage = context.getString(R.string.voucher_amount_currency)
            val amountText = String.format(amountMessage,
                Html.fromHtml(response.voucherCurrency),
                PriceUtils.formatDoubleTwoDecimals(response.totalAllocatedToVoucher))
            amountText.let { this.amountText.text = it }
            val amountDetailsMessage =
                context.getString(R.string.voucher_amount_currency_details)
            val amountDetailsText = String.format(amountDetailsMessage,
                Html.fromHtml(response.voucherCurrency),
                PriceUtils.formatDoubleTwoDecimals(response.valueInPricingCurrency))
            this.amountDetailsText.text = amountDetailsText
        }
    }

    /**
     * This reverses showVoucherApplied by showing the button again, anchoring the terms back under
     * btnApply and animating the change.
     */
    private fun resetToApplyButton() {
        applied = false
        voucherAppliedLayout.visibility = View.GONE
        applyButton.visibility = View.VISIBLE

        val constraintSet = ConstraintSet()
        constraintSet.clone(mainRoot)
        constraintSet.clear(R.id.tvTerms, ConstraintSet.TOP)
        constraintSet.connect(R.id.tvTerms, ConstraintSet.TOP, R.id.btnApply, ConstraintSet.BOTTOM)
        TransitionManager.beginDelayedTransition(mainRoot)
        constraintSet.applyTo(mainRoot)
    }

    /**
     * This re-arms the title for entry mode and redraws whichever expanded or collapsed state the
     * view was last in.
     */
    fun restoreApplyState() {
        titleLayout.setOnClickListener(expandClickListener)
        if (expanded) showExpandedState()
        else collapseExpandedState()
    }

    /**
     * This puts the title into applied mode, where expanding shows the forbidden message rather
     * than the fields.
     */
    fun restoreAppliedState() {
        titleLayout.setOnClickListener(appliedClickListener)
        if (expanded) showForbiddenState()
        else collapseAppliedView()
    }

    /**
     * When the focus listeners are attached, clearing focus triggers their blur validation on both
     * fields.
     */
    fun clearInputFocus() {
        pinField.clearFocus()
        voucherField.clearFocus()
    }

    /**
     * Only a successful removal notifies the listener with the last applied amount, then restores
     * the apply button and empties the fields; a failure changes no state.
     */
    fun removeVoucher(removedByUser: Boolean){
        VoucherService().removeVoucher(object : IxtaBexResponseListener<String> {

            override fun onFailure(value: String?, e: ServiceError) {

            }

            override fun onSuccess(value: String?) {
                listener.onVoucherRemoved(appliedAmount, removedByUser)
                resetToApplyButton()
                clearFieldTexts()

            }
        })
    }

    /**
     * onVoucherRemoved defaults removedByUser to false, so callers that omit it report a removal
     * not made by the user.
     */
    interface VoucherListener : VoucherView {
        fun onVoucherApplyClicked()
        fun onVoucherApplied(value: VoucherResponse?)
        fun onVoucherRemoveClicked()
        fun onVoucherRemoved(amount: Float?, removedByUser: Boolean = false)
    }
}
