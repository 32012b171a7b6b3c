/*
 * Configures a checkout form's card fields whenever the card type or the holder country changes in
 * its spinners. setupCardSelection must run first: it loads the length limits into the shared
 * fields, applies the state rule for the current country, fills the card spinner and installs both
 * listeners. On each card choice, CardSelectionListener asks the callback whether the card is
 * allowed. It then reconfigures one extra field as CVV, issue number, bank id or hidden, and
 * switches the number and date fields between card and account mode. Finally it may lock the
 * holder country and resets the number field's length rules and validators.
 */
package com.ixtabex.core.utils

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.AdapterView
import com.ixtabex.core.model.Country
import com.ixtabex.core.validation.BaseValidator
import com.ixtabex.core.validation.CardNumberRangeValidator
import com.ixtabex.core.validation.DefaultValidationChain
import com.ixtabex.core.validation.MinLengthValidator
import com.ixtabex.core.validation.RegexValidator
import com.ixtabex.core.view.custom.view.CardNumberView
import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.mobile.R
import com.ixtabex.network.model.purchase.PaymentOption
import com.ixtabex.search.adapter.PaymentOptionAdapter
import payment.CardSelectionCallback

object CardTypeHelper {

    /**
     * Holds the limits loaded by loadLengthLimits and shared with the listeners, which read them
     * later; each stays 0 until setupCardSelection has run with a non-null context.
     */
    private var minCvvLength = 0
    private var maxCvvLength = 0
    private var minTextLength = 0
    private var maxIssueNumberLength = 0
    private var maxBankIdLength = 0
    /**
     * Digits per displayed group of the card number, used to add room for the separating spaces in
     * applyCardLengthRules.
     */
    const val groupSize = 4
    const val GERMANY_CODE = "GE"
    private const val IRELAND_CODE = "LS"

    fun setupCardSelection(
        cardSpinner: FloatLabelView,
        context: Context,
        holderCountrySpinner: FloatLabelView,
        cardNumberEditText: CardNumberView,
        cardDateSpinner: FloatLabelView,
        bankIdEditText: FloatLabelView?,
        cardState: FloatLabelView,
        paymentOptionList: List<PaymentOption>,
        callback: CardSelectionCallback?,
        addCheckForOtherView: Runnable? = null
    ) {
        // Load constraint rules
        loadLengthLimits(context)

        // setup countries with state
        holderCountrySpinner.setOnItemSelectedListener(
            CountrySelectionListener(
                holderCountrySpinner,
                cardState,
                addCheckForOtherView
            )
        )

        // initialize state field for the current country
        applyHolderCountryRules(
            holderCountrySpinner.selectedObject as Country?,
            cardState
        )

        // set card types and it's logic
        val selectedCard = cardSpinner.selectedObject
        // The current selection is read before the adapter is replaced, and it is put back only if
        // the new option list still contains it by equals.
        val adapter = PaymentOptionAdapter(context, paymentOptionList)
        cardSpinner.setAdapter(adapter)

        if (paymentOptionList.contains(selectedCard)) {
            cardSpinner.selectedObject = selectedCard
        }

        cardSpinner.setOnItemSelectedListener(
            CardSelectionListener(
                paymentOptionList,
                callback,
                context,
                bankIdEditText,
                cardNumberEditText,
                cardDateSpinner,
                holderCountrySpinner,
                cardSpinner
            )
        )
    }

    /**
     * Makes the state field required only for Canada and the United States each time a holder
     * country is picked, then runs the optional extra check.
     */
    class CountrySelectionListener(
        private val holderCountrySpinner: FloatLabelView,
        private val cardState: FloatLabelView,
        private val addCheckForOtherView: Runnable?
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            // Country selected
            val country = holderCountrySpinner.selectedObject as Country
            applyHolderCountryRules(country, cardState)
            addCheckForOtherView?.run()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
            // do nothing
        }
    }

    /**
     * Rebuilds the dependent fields for the picked option; position indexes paymentCardCodes, so
     * the list must be in the same order as the adapter.
     */
    class CardSelectionListener(
        private val paymentCardCodes: List<PaymentOption>,
        private val callback: CardSelectionCallback?,
        private val context: Context,
        private val bankIdEditText: FloatLabelView?,
        private val cardNumberEditText: CardNumberView,
        private val cardDateSpinner: FloatLabelView,
        private val holderCountrySpinner: FloatLabelView,
        private val cardSpinner: FloatLabelView
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            // Card item is selected
            paymentCardCodes.getOrNull(position)?.let { selectedOption ->
                val selectedCard = selectedOption.paymentCardCode.orEmpty()
                // With a null callback this check is skipped; a non-empty message rejects the
                // card, clearing the card type and number and stopping before any field is
                // changed.
                callback?.checkSelectedCard(selectedCard)?.let {
                    if (it.isNotEmpty()) {
                        // clear the card type selection
                        cardSpinner.setText("")
                        // remove entered card number if any
                        clearText(cardNumberEditText)
                        callback.onShowSelectionErrorMessage(it)
                        return
                    }
                }

                // Must run before the bank-id branch below, because both configure the same
                // bankIdEditText view and the later call wins.
                applyCvvRules(context, bankIdEditText, selectedOption)

                // ELV options and the GERMANY_CODE card switch to account mode: the extra field
                // becomes a required bank id, and the expiry date is hidden and no longer
                // required.
                if (selectedOption.isElvRequired || selectedCard == GERMANY_CODE) {
                    applyFieldConfigs(
                        view = bankIdEditText,
                        hint = context.getString(R.string.checkout_bank_id),
                        visibility = View.VISIBLE,
                        filters = buildInputFilters(maxBankIdLength)
                    )
                    applyValidator(
                        view = bankIdEditText,
                        validator = buildLengthValidator(minCvvLength),
                        required = true
                    )
                    cardNumberEditText.setHint(context.getString(R.string.checkout_account_number_hint))
                    cardDateSpinner.setVisibility(View.GONE)
                    cardDateSpinner.setRequired(false)
                } else {
                    cardNumberEditText.setHint(context.getString(R.string.checkout_card_number_hint))
                    cardDateSpinner.setVisibility(View.VISIBLE)
                    cardDateSpinner.setRequired(true)
                }

                applyCardCodeRules(holderCountrySpinner, selectedCard, context)

                // Spaces are stripped so that only digits are compared with the option's minSize
                // and maxSize; for example, "4111 1111" counts as 8.
                val plainCardNumber =
                    cardNumberEditText.toString().replace(" ".toRegex(), "")
                if (plainCardNumber.length > selectedOption.maxSize ||
                    plainCardNumber.length < selectedOption.minSize
                ) {
                    // clear card number on card selection if length is not proper
                    clearText(cardNumberEditText)
                }

                // Runs after any clearing, so the new limits apply to an empty or already valid
                // number.
                applyCardLengthRules(cardNumberEditText, selectedOption)
                attachCardValidator(cardNumberEditText, selectedOption)

            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
            // do nothing
        }
    }

    /**
     * Null views are skipped, so optional fields can be passed in directly.
     */
    private fun clearText(vararg views: FloatLabelView?) {
        for (view in views) view?.setText("")
    }

    // CVV length for the known card codes
    private fun resolveCardTypeId(option: PaymentOption): Int? = when (option.paymentCardCode) {
        "AX"                        -> 4
        "VE", "VI", "DC", "CA", "DS" -> 3
        else                        -> null

    }

    /**
     * When used for CVV, the same length also sets the input filter, so the field needs exactly
     * that many characters, for example 4 for "AX".
     */
    private fun buildLengthValidator(length: Int): BaseValidator =
        DefaultValidationChain().apply { chainWith(MinLengthValidator(length)) }

    /**
     * The issue number must reach the resource minimum length and then match the resource regex,
     * and a failure shows issue_number_message.
     */
    private fun buildIssueNumberValidator(context: Context): MinLengthValidator {
        val minLen = context.resources.getInteger(R.integer.min_length_text)
        val pattern = context.getString(R.string.ccissueno_regex)
        return MinLengthValidator(minLen).also {
            it.chainWith(RegexValidator(pattern, R.string.issue_number_message))
        }
    }

    private fun buildInputFilters(maxLength: Int): Array<InputFilter> =
        arrayOf(InputFilter.LengthFilter(maxLength))

    /**
     * A null context leaves the previously loaded limits unchanged.
     */
    private fun loadLengthLimits(context: Context?) {
        context?.let {
            maxCvvLength = it.resources.getInteger(R.integer.max_cvv_length)
            minTextLength = it.resources.getInteger(R.integer.min_length_text)
            minCvvLength = it.resources.getInteger(R.integer.min_cvv_length)
            maxIssueNumberLength = it.resources.getInteger(R.integer.max_issue_number_length)
            maxBankIdLength = it.resources.getInteger(R.integer.max_bank_id_number_length)
        }
    }

    private fun applyValidator(view: FloatLabelView?, validator: BaseValidator?, required: Boolean) {
        view?.let {
            it.setValidator(validator)
            it.setRequired(required)
        }
    }

    /**
     * A null or any other country makes the state optional and clears its shown errors.
     */
    private fun applyHolderCountryRules(
        country: Country?,
        view: FloatLabelView
    ) {
        if (Country.CANADA == country || Country.UNITED_STATES == country) {
            view.addValidator(DefaultValidationChain())
            view.setRequired(true)
        } else {
            view.setRequired(false)
            view.clearErrors()
        }
    }

    /**
     * A null view makes this a no-op. Without a validator, the field becomes optional and its
     * errors are cleared. The hint and filters are changed only when they are given, so earlier
     * filters stay in place otherwise.
     */
    private fun applyFieldConfigs(
        view: FloatLabelView?,
        hint: String? = null,
        visibility: Int,
        validator: BaseValidator? = null,
        filters: Array<InputFilter>? = null
    ) {
        view?.let {
            it.setVisibility(visibility)

            if (!hint.isNullOrEmpty()) {
                it.setHint(hint)
            }

            if (validator != null ) {
                it.setValidator(validator)
                it.setRequired(true)
            } else {
                it.setRequired(false)
                it.clearErrors()
            }

            if (filters != null) {
                it.setFilters(filters)
            }
        }
    }

    private fun applyCvvRules(context: Context, view: FloatLabelView?, option: PaymentOption) {
        // The issue-number check falls back to option.code when paymentCardCode is null.
        val cardCode = option.paymentCardCode ?: option.code

        // The branches are checked in order, so a CVV requirement takes precedence over the
        // issue-number case.
        when {
            option.isCvvRequired -> {
                val cardId = resolveCardTypeId(option)

                // show the field
                val length = cardId ?: maxCvvLength
                applyFieldConfigs(
                    view = view,
                    hint = context.getString(R.string.checkout_cvv),
                    visibility = View.VISIBLE,
                    validator = buildLengthValidator(length),
                    filters = buildInputFilters(length)
                )
            }

            context.getString(R.string.sw_card_type) == cardCode ||
                    option.isIssueNumberRequired -> {
                applyFieldConfigs(
                    view = view,
                    hint = context.getString(R.string.issue_number),
                    visibility =  View.VISIBLE,
                    filters = buildInputFilters(maxIssueNumberLength)
                )
                // The regex and length validator is attached, but the field stays optional, as
                // applyFieldConfigs already made it without a validator.
                applyValidator(
                    view = view,
                    validator = buildIssueNumberValidator(context),
                    required = false
                )
            }

            else -> {
                // clear leftover text, then hide the field
                clearText(view)
                applyFieldConfigs(
                    view = view,
                    visibility = View.GONE
                )
            }
        }
    }

    /**
     * Returns the authorization of the first option whose paymentCardCode equals cardCode, or null
     * for a null list or no match.
     */
    fun findAuthorization(
        cardList: List<PaymentOption>?,
        cardCode: String?
    ): PaymentOption.PaymentOptionAuthorization? =
        cardList?.firstOrNull { it.paymentCardCode == cardCode }?.authorization

    fun applyCardCodeRules(view: FloatLabelView?, cardCode: String, context: Context?) {
        if (context != null && view != null) {
            // Re-enabled first so that a country locked by an earlier card choice is released when
            // the new code matches none of the rules below.
            view.isEnabled = true

            if (context.getString(R.string.sw_card_type) == cardCode) {
                // set and disable the card holder countries for swich card type
                view.selectedObject = Country.UNITED_KINGDOM
                view.isEnabled = false
            }

            if (IRELAND_CODE == cardCode) {
                view.selectedObject = Country.IRELAND
                view.isEnabled = false
            }

            if (GERMANY_CODE == cardCode) {
                view.selectedObject = Country.GERMANY
                view.isEnabled = false
            }
        }
    }

    fun hasCvvRequiredOption(
        cardCode: String?,
        paymentOptions: List<PaymentOption>?
    ): Boolean {
        // Returns false for a null list, otherwise the CVV flag of the first option matching
        // either paymentCardCode or code, or false when none matches.
        paymentOptions ?: return false

        val matchedOption = paymentOptions.find {
            cardCode == it.paymentCardCode ||
                    cardCode == it.code
        }
        return matchedOption?.isCvvRequired ?: false
    }

    /**
     * Attaches a card number validator to [view] for the card code
     * of [paymentOption].
     */
    fun attachCardValidator(view: FloatLabelView, paymentOption: PaymentOption) {
        view.attachValidator(CardNumberRangeValidator(paymentOption.paymentCardCode.orEmpty(), view))
    }

    /**
     * Sets the length-based validator and input filter on [view]
     * according to the limits declared in [paymentOption].
     */
    fun applyCardLengthRules(view: FloatLabelView, paymentOption: PaymentOption) {
        view.setValidator(MinLengthValidator(paymentOption.minSize)
            .chainWith(DefaultValidationChain()))

        // allow for the spaces between digit groups
        val maxRaw = paymentOption.maxSize
        // Adds one slot per space between groups of groupSize. For example, a maxSize of 16 gives
        // 16 + 4 - 1 = 19, and a maxSize of 15 gives 15 + 3 = 18.
        val formattedMax = maxRaw + if (maxRaw % groupSize == 0) maxRaw / groupSize - 1
        else maxRaw / groupSize

        view.setFilters(buildInputFilters(formattedMax))
    }
}
