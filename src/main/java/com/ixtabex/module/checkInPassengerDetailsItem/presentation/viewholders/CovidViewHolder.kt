/*
 * Runs the optional health-declaration section of a passenger check-in form. A yes/no radio
 * question reveals a destination address block, two phone blocks, an email field and a refusal
 * checkbox. The init block looks up every view under rootLayout and attaches listeners, so the
 * lateinit fields can be used only once construction has finished. Values leave the class in two
 * ways: analytics events on clicks and inline errors, and, while the reuse-address checkbox is
 * ticked, field values pushed into reuseAddressCallback. The host form calls isCovidValid on
 * submit, which works out the required fields from what was typed and then hands validation and
 * scrolling to scrollToFirstInvalidFieldHelper.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewholders

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import com.ixtabex.checkin.callback.CheckInFormListener
import com.ixtabex.core.model.Country
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.utils.analytics.ComponentMessageEvent
import com.ixtabex.core.validation.EmailValidator
import com.ixtabex.core.validation.MinLengthValidator
import com.ixtabex.core.view.TextChangeListener
import com.ixtabex.core.view.adapter.CountryAdapter
import com.ixtabex.core.view.adapter.StateAdapter
import com.ixtabex.core.view.base.BaseIxtaBexActivity
import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.mobile.R
import com.ixtabex.search.model.USAState

import ui.form.ScrollToInvalidFieldHelper

/**
 * Wraps an already inflated section layout. isCovedViewVisible only sets the starting visibility,
 * screenName is attached to inline-error analytics events, and a null reuseAddressCallback turns
 * off all address mirroring.
 */
class CovidViewHolder(
    covidRootLayout: View,
    linkClickListener: ClickableSpan,
    refusalLinkClickListener: ClickableSpan,
    scrollView: ScrollView,
    private val reuseAddressCallback: CheckInFormListener?,
    isCovedViewVisible: Boolean,
    private val scrollToFirstInvalidFieldHelper: ScrollToInvalidFieldHelper,
    private val analytics: AnalyticsTracker,
    private val screenName: String?
) {

    /**
     * Root of the section; every findViewById lookup and the visibility check in
     * isCovidQuestionVisible go through it.
     */
    private val rootLayout: View = covidRootLayout
    /**
     * Span attached to the link text inside the main question string by initCovidQuestionLink.
     */
    private val onLinkClick: ClickableSpan = linkClickListener
    /**
     * Span attached to the link text inside the refusal description by
     * initCovidRefusalQuestionLink.
     */
    private val onRefusalQuestionLinkClick: ClickableSpan = refusalLinkClickListener

    /**
     * Address and phone fields are public lateinit and are assigned by the init helpers, not here;
     * touching one before init finishes throws.
     */
    lateinit var addressLine: FloatLabelView
    lateinit var city: FloatLabelView
    lateinit var postalCode: FloatLabelView
    lateinit var destinationCountry: FloatLabelView
    lateinit var destinationState: FloatLabelView
    lateinit var primaryPhoneCountryCode: FloatLabelView
    lateinit var primaryPhonePrefix: FloatLabelView
    lateinit var primaryPhoneNumber: FloatLabelView
    lateinit var secondaryPhoneCountryCode: FloatLabelView
    lateinit var secondaryPhonePrefix: FloatLabelView
    lateinit var secondaryPhoneNumber: FloatLabelView

    private val context: Context
    private val unAnsweredError: TextView
    private val covidSelector: RadioGroup
    /**
     * Assigned later in init than the radio listener that uses it, which is fine because that
     * listener only runs when the user changes the answer.
     */
    private lateinit var covidAdditionalInfoLayout: View
    private lateinit var reuseAddress: CheckBox

    /**
     * Set to true on any change of the radio answer, and nothing in this class sets it back, so
     * isCovidValid treats the question as answered from then on.
     */
    private var isCovidQuestionAnswered = false

    private val covidQuestionTextView: TextView
    private val covidRefusalQuestionTextView: TextView
    val email: FloatLabelView
    val rejectCovidInfo: CheckBox

    /**
     * The visibility is applied first because it only needs rootLayout, which the property
     * initializers have already assigned.
     */
    init {
        showCovidQuestion(isCovedViewVisible)
        context = rootLayout.context

        unAnsweredError = rootLayout.findViewById(R.id.covid_question_error)
        covidSelector = rootLayout.findViewById(R.id.covid_radio_selector)
        // Every answer change marks the question answered and ends with cleanValidationState, so
        // errors from an earlier submit attempt do not stay on screen after switching answers.
        covidSelector.setOnCheckedChangeListener { _, id ->
            isCovidQuestionAnswered = true
            when (id) {
                R.id.yes -> {
                    covidAdditionalInfoLayout.visibility = View.VISIBLE
                    // Posting the scroll lets the newly visible layout be measured first. The
                    // offset is 100 dp turned into pixels with the system density, so a density of
                    // 2.0 scrolls down another 200 px.
                    scrollView.post {
                        scrollView.smoothScrollTo(
                            0,
                            scrollView.scrollY + (100 * Resources.getSystem().displayMetrics.density).toInt()
                        )
                    }
                    analytics.trackClickEvent(ClickEvent.CDC_YES_BUTTON)
                }

                R.id.no -> {
                    // Answering "no" wipes every entered value before the block is hidden, so
                    // hidden data is never validated or mirrored.
                    clearAllCovidData()
                    rootLayout.requestFocus()
                    covidAdditionalInfoLayout.visibility = View.GONE
                    (context as BaseIxtaBexActivity).hideKeyboard()
                    analytics.trackClickEvent(ClickEvent.CDC_NO_BUTTON)
                }
            }
            cleanValidationState()
        }

        covidAdditionalInfoLayout = rootLayout.findViewById(R.id.covid_layout)
        covidQuestionTextView = rootLayout.findViewById(R.id.covid_question_text_view)
        covidRefusalQuestionTextView = rootLayout.findViewById(R.id.covid_reject_description)
        email = rootLayout.findViewById(R.id.covid_email)
        // Email gets a format validator but no required flag in this class; the required state of
        // the other fields is set only in isCovidValid.
        email.addValidator(EmailValidator())
        rejectCovidInfo = rootLayout.findViewById(R.id.covid_reject_info)
        // Only ticking the refusal box is tracked; unticking sends no event.
        rejectCovidInfo.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                analytics.trackClickEvent(ClickEvent.CDC_REJECT_CLICK)
            }
        }

        initCovidQuestionLink()
        initCovidRefusalQuestionLink()
        initAddressLayout()
        initPhoneLayouts()
    }

    /**
     * reuseAddress is unticked first, so that the text watchers, which forward values only while
     * it is ticked, do not push the cleared blank values into the callback.
     */
    private fun clearAllCovidData() {
        reuseAddress.isChecked = false

        // Address fields are cleared only while they are enabled, so a disabled address block
        // filled through the setCovid* setters keeps its values.
        if (addressLine.isEnabled) {
            clearCovidAddressData()
        }

        listOf(
            primaryPhoneCountryCode,
            primaryPhonePrefix,
            primaryPhoneNumber,
            secondaryPhoneCountryCode,
            secondaryPhonePrefix,
            secondaryPhoneNumber,
            email,
        ).forEach { it.setText(null) }

        // Clearing the text of a spinner field does not clear its selected object, so the two
        // country-code selections are reset separately.
        listOf(primaryPhoneCountryCode, secondaryPhoneCountryCode).forEach { it.selectedObject = null }
        rejectCovidInfo.isChecked = false
    }

    /**
     * True when at least one of address line, city, country or state has text; for example, only a
     * city filled in gives true, and all four empty gives false.
     */
    private fun hasRequiredAddressInfo(): Boolean {
        return !(addressLine.isEmptyText() &&
            city.isEmptyText() &&
            destinationCountry.isEmptyText() &&
            destinationState.isEmptyText())
    }

    /**
     * destinationState is set up before destinationCountry because the country selection handler
     * writes to the state field.
     */
    private fun initAddressLayout() {
        initReuseAddress()
        initAddressLine()
        initCity()
        initPostalCode()
        initDestinationState()
        initDestinationCountry()
    }

    private fun initAddressLine() {
        addressLine = rootLayout.findViewById(R.id.covid_check_in_destination_address_line)
        // While reuse is ticked, each edit is forwarded to the callback through setFirstName.
        addressLine.addTextWatcher(object : TextChangeListener {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                reuseAddressCallback?.also { callback ->
                    if (reuseAddress.isChecked) {
                        callback.setFirstName(text.toString())
                    }
                }
            }
        })
    }

    private fun initCity() {
        city = rootLayout.findViewById(R.id.covid_check_in_destination_address_city)
        // While reuse is ticked, each city edit is forwarded through setDocumentNumber.
        city.addTextWatcher(object : TextChangeListener {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                reuseAddressCallback?.also { callback ->
                    if (reuseAddress.isChecked) {
                        callback.setDocumentNumber(text.toString())
                    }
                }
            }
        })
    }

    private fun initCovidQuestionLink() {
        // The clickable span is laid over the substring given by covid_question_link_text within
        // the full question string.
        val covidQuestion = SpannableString(context.getString(R.string.covid_question))
        StringUtils.applyClickSpanFromResource(
            R.string.covid_question_link_text,
            covidQuestion,
            onLinkClick,
            context.resources
        )
        // LinkMovementMethod is required for the ClickableSpan to get taps; without it the text
        // shows but does nothing when tapped.
        covidQuestionTextView.movementMethod = LinkMovementMethod.getInstance()
        covidQuestionTextView.text = covidQuestion
    }

    private fun initCovidRefusalQuestionLink() {
        // Same link setup as initCovidQuestionLink, using the refusal description and its own
        // span.
        val covidQuestion = SpannableString(context.getString(R.string.covid_reject_info_description))
        StringUtils.applyClickSpanFromResource(
            R.string.covid_refusal_question_link_text,
            covidQuestion,
            onRefusalQuestionLinkClick,
            context.resources
        )
        covidRefusalQuestionTextView.movementMethod = LinkMovementMethod.getInstance()
        covidRefusalQuestionTextView.text = covidQuestion
    }

    private fun initDestinationCountry() {
        destinationCountry = rootLayout.findViewById(R.id.covid_check_in_destination_address_country)
        // CountryAdapter is built with different flags here than in the phone blocks, where it
        // lists country calling codes.
        destinationCountry.setAdapterWithDefault(CountryAdapter(context, false, true), false)
        destinationCountry.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // The callback is sent only a real Country object; any other selected value is
                // skipped.
                val country = destinationCountry.selectedObject
                if (reuseAddressCallback != null) {
                    if (reuseAddress.isChecked && country is Country) {
                        reuseAddressCallback.setCountry(country)
                    }
                }
                // Choosing the United States turns the state field into a spinner with a fresh
                // StateAdapter and clears any typed text, so free text cannot stay next to a list
                // choice.
                if (country == Country.UNITED_STATES) {
                    destinationState.setText(null)
                    destinationState.setSpinner(true)
                    destinationState.setAdapter(StateAdapter(destinationState.context, Country.UNITED_STATES))
                } else {
                    // For any other country the state falls back to free text, and a previously
                    // chosen US state is dropped only if one was set.
                    if (destinationState.selectedObject != null) {
                        destinationState.selectedObject = null
                        destinationState.setText(null)
                    }
                    destinationState.setSpinner(false)
                    // Country.EMPTY works as a "none" entry: choosing it clears both the selection
                    // and the text.
                    if (country == Country.EMPTY) {
                        destinationCountry.selectedObject = null
                        destinationCountry.setText(null)
                    }
                }

                // The callback receives whether the state is now in spinner mode, for example true
                // after choosing the United States.
                if (reuseAddressCallback != null && reuseAddress.isChecked) {
                    reuseAddressCallback.setPassengerValid(destinationState.isSpinnerMode)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    private fun initDestinationState() {
        destinationState = rootLayout.findViewById(R.id.covid_check_in_destination_address_state_selector)
        // Typed state text is forwarded through setPhone only in free-text mode; in spinner mode
        // the item listener forwards the state instead.
        destinationState.addTextWatcher(object : TextChangeListener {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                reuseAddressCallback?.also { callback ->
                    if (reuseAddress.isChecked && !destinationState.isSpinnerMode) {
                        callback.setPhone(text.toString())
                    }
                }
            }
        })
        destinationState.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Forwards a list choice only in spinner mode and only when the selection really
                // is a USAState.
                if (reuseAddressCallback != null &&
                    reuseAddress.isChecked &&
                    destinationState.isSpinnerMode
                ) {
                    val state = destinationState.selectedObject
                    if (state is USAState) {
                        reuseAddressCallback.setUsState(state)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    private fun initPhoneLayouts() {
        val resources = context.resources

        // The primary and secondary blocks reuse one layout with the same child ids, so each
        // lookup is scoped to its own container.
        rootLayout.findViewById<View>(R.id.covid_primary_contact_number_layout).also { layout ->
            primaryPhoneCountryCode = layout.findViewById(R.id.country_access_code_spinner)
            primaryPhoneCountryCode.setAdapterWithDefault(CountryAdapter(context, true, true), false)
            primaryPhoneCountryCode.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    val country = primaryPhoneCountryCode.selectedObject
                    // Country.EMPTY resets the code picker. A real country shows its phoneCode
                    // formatted through phone_code_prefix_pattern. A null selection changes
                    // nothing.
                    if (country == Country.EMPTY) {
                        primaryPhoneCountryCode.selectedObject = null
                        primaryPhoneCountryCode.setText(null)
                    } else if (country != null) {
                        primaryPhoneCountryCode.setText(
                            context.getString(
                                R.string.phone_code_prefix_pattern,
                                (primaryPhoneCountryCode.selectedObject as Country).phoneCode
                            )
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
            primaryPhonePrefix = layout.findViewById(R.id.area_city_code_et)
            primaryPhoneNumber = layout.findViewById(R.id.phone_number_et)
            // Phone fields start optional; setPhoneFieldsRequired makes them required on submit if
            // any part of the phone has been entered.
            primaryPhoneCountryCode.setRequired(false)
            primaryPhonePrefix.setRequired(false)
            primaryPhoneNumber.setRequired(false)

            // The area code is checked against min_phone_length and the number against
            // min_length_text, both integers read from resources.
            primaryPhonePrefix.addValidator(
                MinLengthValidator(
                    resources.getInteger(R.integer.min_phone_length)
                )
            )
            primaryPhoneNumber.addValidator(
                MinLengthValidator(
                    resources.getInteger(R.integer.min_length_text)
                )
            )
        }

        rootLayout.findViewById<View>(R.id.covid_secondary_contact_number_layout).also { layout ->
            secondaryPhoneCountryCode = layout.findViewById(R.id.country_access_code_spinner)
            secondaryPhoneCountryCode.setAdapterWithDefault(CountryAdapter(context, true, true), false)
            secondaryPhoneCountryCode.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    val country = secondaryPhoneCountryCode.selectedObject
                    // Same Country.EMPTY reset and prefix formatting as the primary picker.
                    if (country == Country.EMPTY) {
                        secondaryPhoneCountryCode.selectedObject = null
                        secondaryPhoneCountryCode.setText(null)
                    } else if (country != null) {
                        secondaryPhoneCountryCode.setText(
                            context.getString(
                                R.string.phone_code_prefix_pattern,
                                (secondaryPhoneCountryCode.selectedObject as Country).phoneCode
                            )
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
            secondaryPhonePrefix = layout.findViewById(R.id.area_city_code_et)
            secondaryPhoneNumber = layout.findViewById(R.id.phone_number_et)
            // Same rules as the primary block: optional at first, with the same two minimum-length
            // validators.
            secondaryPhoneCountryCode.setRequired(false)
            secondaryPhonePrefix.setRequired(false)
            secondaryPhoneNumber.setRequired(false)

            secondaryPhonePrefix.addValidator(
                MinLengthValidator(
                    resources.getInteger(R.integer.min_phone_length)
                )
            )
            secondaryPhoneNumber.addValidator(
                MinLengthValidator(
                    resources.getInteger(R.integer.min_length_text)
                )
            )
        }
    }

    private fun initPostalCode() {
        postalCode = rootLayout.findViewById(R.id.covid_check_in_destination_address_postal)
        postalCode.addTextWatcher(object : TextChangeListener {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                reuseAddressCallback?.also { callback ->
                    if (reuseAddress.isChecked) {
                        callback.setLastName(text.toString())
                    }
                }
            }
        })
    }

    private fun initReuseAddress() {
        reuseAddress = rootLayout.findViewById(R.id.covid_reuse_address)
        // Consent is reported on every toggle. Ticking pushes each field that is not empty at that
        // moment to the callback, because the text watchers only catch later edits. Unticking
        // calls onSubmit instead.
        reuseAddress.setOnCheckedChangeListener { _, isChecked ->
            reuseAddressCallback?.setConsentChecked(isChecked)

            if (isChecked) {
                addressLine.text.toString().takeIf { it.isNotEmpty() }?.let {
                    reuseAddressCallback?.setFirstName(it)
                }
                city.text.toString().takeIf { it.isNotEmpty() }?.let {
                    reuseAddressCallback?.setDocumentNumber(it)
                }
                postalCode.text.toString().takeIf { it.isNotEmpty() }?.let {
                    reuseAddressCallback?.setLastName(it)
                }
                // The state is handled by mode: the spinner-mode flag is sent first, then either
                // the selected USAState in spinner mode or the raw text through setPhone in
                // free-text mode.
                destinationState.text.toString().takeIf { it.isNotEmpty() }?.let {
                    destinationState.isSpinnerMode.also { isSpinner ->
                        reuseAddressCallback?.setPassengerValid(isSpinner)
                        if (isSpinner) {
                            (destinationState.selectedObject as? USAState)?.let { state ->
                                reuseAddressCallback?.setUsState(state)
                            }
                        } else {
                            reuseAddressCallback?.setPhone(it)
                        }
                    }
                }
                (destinationCountry.selectedObject as? Country)?.let {
                    reuseAddressCallback?.setCountry(it)
                }
            } else {
                reuseAddressCallback?.onSubmit()
            }
        }
    }

    /**
     * Address is required only while the block is enabled and something was entered. For example,
     * enabled with only a postal code gives true, and disabled with every field filled gives
     * false.
     */
    private fun isAddressRequired(
        requiredAddressInfo: Boolean,
        postalCodeEntered: Boolean
    ): Boolean = addressLine.isEnabled && (requiredAddressInfo || postalCodeEntered)

    /**
     * Null or empty messages are dropped, so showing an error view with no text sends no
     * OPS_MESSAGE event.
     */
    private fun sendInlineErrorAnalyticsEvent(errorMessage: CharSequence?) {
        errorMessage?.takeIf { it.isNotEmpty() }?.also { message ->
            analytics.trackEvent(
                AnalyticsEvents.OPS_MESSAGE,
                ComponentMessageEvent(
                    screenName,
                    message.toString(),
                    ComponentMessageEvent.ComponentType.INLINE,
                    true
                )
            )
        }
    }

    /**
     * The postal code is required only when the address is required and a postal code was entered.
     * So an address line alone leaves the postal code optional, while a postal code alone makes
     * all five fields required.
     */
    private fun setAddressFieldsRequired(
        addressLineRequired: Boolean,
        postalCodeRequired: Boolean
    ) {
        addressLine.setRequired(addressLineRequired)
        city.setRequired(addressLineRequired)
        destinationState.setRequired(addressLineRequired)
        destinationCountry.setRequired(addressLineRequired)
        postalCode.setRequired(addressLineRequired && postalCodeRequired)
    }

    /**
     * All-or-nothing rule: if any of area code, number or country code is present, all three
     * become required. If all are blank and no code is chosen, all three become optional.
     */
    private fun setPhoneFieldsRequired(
        countryCode: FloatLabelView,
        areaCode: FloatLabelView,
        phoneNumber: FloatLabelView
    ) {
        val phoneNotEmpty = !(StringUtils.isBlank(areaCode.text) &&
            StringUtils.isBlank(phoneNumber.text) &&
            countryCode.selectedObject == null)

        countryCode.setRequired(phoneNotEmpty)
        areaCode.setRequired(phoneNotEmpty)
        phoneNumber.setRequired(phoneNotEmpty)
    }

    /**
     * Shows the unanswered-question error, reports its text to analytics and scrolls the radio
     * group into view.
     */
    private fun showUnAnsweredError() {
        unAnsweredError.visibility = View.VISIBLE
        sendInlineErrorAnalyticsEvent(unAnsweredError.text)
        scrollToFirstInvalidFieldHelper.scrollTo(covidSelector)
    }

    /**
     * Clears errors on every input field and hides the unanswered-question message; stored values
     * and required flags are left as they are.
     */
    fun cleanValidationState() {
        listOf(
            addressLine,
            city,
            postalCode,
            destinationCountry,
            destinationState,
            primaryPhoneCountryCode,
            primaryPhonePrefix,
            primaryPhoneNumber,
            secondaryPhoneCountryCode,
            secondaryPhonePrefix,
            secondaryPhoneNumber,
            email,
        ).forEach { it.clearErrors() }

        unAnsweredError.visibility = View.GONE
    }

    /**
     * The state is switched back to free-text mode before its selection is cleared, matching the
     * state used when no country is chosen.
     */
    fun clearCovidAddressData() {
        listOf(addressLine, city, postalCode).forEach {
            it.setText(null)
        }
        destinationCountry.selectedObject = null
        destinationCountry.setText(null)
        destinationState.setSpinner(false)
        destinationState.selectedObject = null
        destinationState.setText(null)
    }

    /**
     * Only makes the checkbox visible; it is never hidden again in this class.
     */
    fun displayCovidSameAddressCheckbox() {
        reuseAddress.visibility = View.VISIBLE
    }

    /**
     * The enabled state also decides whether clearAllCovidData wipes the address and whether
     * isAddressRequired can return true.
     */
    fun enableCovidAddressLayout(enable: Boolean) {
        listOf(
            addressLine,
            city,
            postalCode,
            destinationCountry,
            destinationState,
        ).forEach { it.isEnabled = enable }
    }

    /**
     * False both for "no" and for no answer at all.
     */
    fun hasBeenInInfectedArea(): Boolean = covidSelector.checkedRadioButtonId == R.id.yes

    fun isCovidQuestionVisible(): Boolean = rootLayout.visibility == View.VISIBLE

    /**
     * Takes the form's validity so far and returns the combined result. A hidden section returns
     * the input unchanged. An invalid input returns false without checking this section. An
     * answered question gets its required flags recomputed before field validation. An unanswered
     * one shows the error and returns false.
     */
    fun isCovidValid(valid: Boolean): Boolean {
        if (!isCovidQuestionVisible()) return valid
        var isValid = valid
        if (valid) {
            if (isCovidQuestionAnswered) {

                setPhoneFieldsRequired(
                    primaryPhoneCountryCode,
                    primaryPhonePrefix,
                    primaryPhoneNumber
                )

                setPhoneFieldsRequired(
                    secondaryPhoneCountryCode,
                    secondaryPhonePrefix,
                    secondaryPhoneNumber
                )

                // Required flags are recomputed on each call from the current text, so clearing
                // fields between attempts makes them optional again.
                val requiredAddressInfo = hasRequiredAddressInfo()
                val postalCodeNotEmpty = !postalCode.isEmptyText()

                setAddressFieldsRequired(
                    isAddressRequired(requiredAddressInfo, postalCodeNotEmpty),
                    postalCodeNotEmpty
                )

                // The helper receives the running result together with all thirteen fields, in the
                // order they appear on screen.
                isValid = scrollToFirstInvalidFieldHelper.validateFields(
                    isValid,
                    addressLine,
                    city,
                    postalCode,
                    destinationCountry,
                    destinationState,
                    primaryPhoneCountryCode,
                    primaryPhonePrefix,
                    primaryPhoneNumber,
                    secondaryPhoneCountryCode,
                    secondaryPhonePrefix,
                    secondaryPhoneNumber,
                    email
                )
            } else {
                // With the question visible but unanswered, submission fails even if every field
                // would pass.
                isValid = false
                showUnAnsweredError()
            }
        }
        return isValid
    }

    fun setCovidAddress(text: String?) {
        addressLine.setText(text)
    }

    fun setCovidCity(text: String?) {
        city.setText(text)
    }

    /**
     * A null country clears both the selection and the shown text.
     */
    fun setCovidDestinationCountry(country: Country?) {
        destinationCountry.selectedObject = country
        destinationCountry.setText(country?.name)
    }

    /**
     * Sets free text only; the US-state overload below also sets the selected object.
     */
    fun setCovidDestinationState(text: String?) {
        destinationState.setText(text)
    }

    fun setCovidDestinationStateSpinner(isSpinner: Boolean) {
        destinationState.setSpinner(isSpinner)
    }

    fun setCovidPostalCode(text: String?) {
        postalCode.setText(text)
    }

    /**
     * Only calls onReset on the callback, and does nothing when the callback is null.
     */
    fun setupCovidSameAddressCheckboxVisibility() {
        reuseAddressCallback?.onReset()
    }

    fun showCovidQuestion(visible: Boolean) {
        rootLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the USAState selection and shows its name; a null state clears both.
     */
    fun setCovidDestinationState(state: USAState?) {
        destinationState.selectedObject = state
        destinationState.setText(state?.name)
    }
}
