/*
 * Runs the check-in payment screen: it builds the card, cardholder and mobile fields, then drives
 * the view from the view model's flows. onViewCreated binds the layout and calls initUI, which
 * sets up the fields and starts collecting view actions while STARTED. It then calls observeData,
 * which collects payment types and screen data while RESUMED and payment status while STARTED.
 * Each flow goes to a collector object that receives this fragment and the binding.
 * setupPaymentStatus maps each PaymentStatus to the progress dialog, a 3DS challenge, an error
 * dialog, or navigation to confirmation or the seat map.
 */
package com.ixtabex.module.checkInPurchase.presentation

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.ixtabex.checkin.view.CheckInPaymentErrorDialogFragment
import com.ixtabex.checkin.view.CheckInSeatsFragment
import com.ixtabex.core.listener.TermsLinkSpan
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.BundleValueCache
import com.ixtabex.core.utils.CardTypeHelper
import com.ixtabex.core.utils.CountryPhoneCodeLoader
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.core.view.adapter.CountryAdapter
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.core.view.base.ConfirmationFragment
import com.ixtabex.core.view.custom.ContinueWithBasketComponent
import com.ixtabex.core.view.custom.FutureDatePickerField
import com.ixtabex.core.view.custom.layout.BasketLayout
import com.ixtabex.core.view.custom.layout.BasketLayout.BasketStrategyType
import com.ixtabex.databinding.RefactoredCardholderAddressDetailsBinding
import com.ixtabex.databinding.CheckInPurchaseFragmentBinding
import com.ixtabex.databinding.MobileRefactoredBinding
import com.ixtabex.databinding.RefactoredCardDetailsBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.common.repeatObserving
import com.ixtabex.search.model.book.BookFlight
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeParameters
import ui.form.ScrollToInvalidFieldHelper
import com.ixtabex.module.purchase.presentation.CvvKeyListener

class CheckInPurchaseFragment : BaseIxtaBexFragment(R.layout.check_in_purchase_fragment) {

    /**
     * Scoped to this fragment with viewModels(), so it outlives configuration changes. The same
     * instance is given to the data binding, to the card-type callback and to every collector.
     */
    val viewModel: CheckInPurchaseViewModel by viewModels()

    val scrollToFirstInvalidFieldHelper = ScrollToInvalidFieldHelper()

    /**
     * Appends a sentence that lists the term names to the text view's current text, then turns
     * each term into a TermsLinkSpan coloured teal. The lounge term is listed only if some lounge
     * extra has passengers or pre-booked passengers. The list has three terms without lounge and
     * four with it. generateLinkString then adds three more terms that get links only if they
     * already appear in the text.
     */
    private fun addLinkToTerms(bookFlight: BookFlight, tv: TextView) {
        val termsToHighlightList: MutableList<String> = mutableListOf()
        if (bookFlight.loungeAccessExtras.any { it.passenger.isNotEmpty() || it.preBookedPassengerList.isNotEmpty() }) {
            termsToHighlightList += getString(R.string.travel_extras_lounge_title)
        }
        termsToHighlightList += getString(R.string.setting_travel_info_baggage)
        termsToHighlightList += getString(R.string.checkout_authorize_seats)
        termsToHighlightList += getString(R.string.checkout_authorize_fare_rules)
        val sb = StringBuilder(tv.text.toString())
        sb.append(generateLinkString(termsToHighlightList))
        val spannableString = SpannableString(sb.toString())
        for (highlightOption in termsToHighlightList) {
            val linkSpan = TermsLinkSpan(
                highlightOption,
                bookFlight,
                this,
                activity
            )
            // indexOf finds the first occurrence of the term, so an earlier copy in the authorize
            // text gets the link instead of the one in the appended list. A term that is not found
            // gives -1 and is skipped.
            val snippetStartIndex = spannableString.toString().indexOf(highlightOption)
            if (snippetStartIndex > 0 && snippetStartIndex + highlightOption.length <= spannableString.toString().length) {
                spannableString.setSpan(
                    linkSpan,
                    snippetStartIndex,
                    snippetStartIndex + highlightOption.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Uses the same range as the link span, so the linked words are also the teal
                // ones.
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.palette_teal)),
                    snippetStartIndex,
                    snippetStartIndex + highlightOption.length,
                    0
                )
            }
        }
        tv.text = spannableString
        // Lets the text view pass taps on the link spans set above; without it the spans would
        // draw but not react.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Puts a space before the first term and ", " before each later one, then ends with a space,
     * the closing term word and a period. For example, [baggage, seats, fare rules] becomes "
     * baggage, seats, fare rules <term>.". Every index above 0 matches the second branch. This
     * method changes the caller's list: three terms are added after the sentence is built. An
     * empty list returns "" and stays unchanged.
     */
    private fun generateLinkString(termsToHighlightList: MutableList<String>): String {
        val stringBuilder = StringBuilder()

        if (termsToHighlightList.isNotEmpty()) {
            termsToHighlightList.forEachIndexed { index, fieldToHighlightKey ->
                when {
                    index == 0 -> {
                        stringBuilder.append(' ')
                            .append(fieldToHighlightKey)
                    }
                    index > 0 && index < termsToHighlightList.size -> {
                        stringBuilder.append(", ")
                            .append(fieldToHighlightKey)
                    }
                }
            }
            // These terms are linked but not listed in the sentence
            termsToHighlightList += getString(R.string.checkout_authorize_privacy_statements)
            termsToHighlightList += getString(R.string.checkout_authorize_condition_of_carriage)
            termsToHighlightList += getString(R.string.checkout_authorize_condition_of_contract)
            stringBuilder.append(' ')
                .append(getString(R.string.checkout_authorize_term))
                .append('.')
        }

        return stringBuilder.toString()
    }

    /**
     * Empties the card number, CVV and expiry fields, including the picker's selected object.
     * validateAndTrim is then run on each field so its validation state matches the empty value.
     * Focus moves to the card number only if that field is visible. The agree box is unchecked, so
     * the user must accept the terms again before paying.
     */
    private fun clearForm(binding: CheckInPurchaseFragmentBinding) = with(binding.cardDetailsContainer) {
        cvvText.setText(null)
        cardNumberText.setText(null)
        expDateSpinner.setText(null)
        expDateSpinner.selectedObject = null
        cvvText.validateAndTrim()
        cardNumberText.validateAndTrim()
        expDateSpinner.validateAndTrim()
        if (cardNumberText.visibility == View.VISIBLE) {
            cardNumberText.requestFocus()
        }
        binding.agreeCheckbox.isChecked = false
    }

    /**
     * Points the basket at this fragment and picks the CHECK_IN strategy with the flight's
     * long-haul flag before the booking is submitted to it.
     */
    fun initBasketLayout(bookFlight: BookFlight, basketLayout: BasketLayout) = with(basketLayout) {
        fragment = this@CheckInPurchaseFragment
        setStrategyWithLonghaul(BasketStrategyType.CHECK_IN, bookFlight.isLonghaul)
        submitToPresenter(bookFlight)
    }

    private fun initCardDetails(binding: RefactoredCardDetailsBinding) = with(binding) {
        paymentInfoHeader.setText(R.string.checkout_payment_info)
        // Binds the expiry field to a future-date picker built with all null arguments.
        FutureDatePickerField(null, null, null).bindDatePicker(expDateSpinner)
        cvvText.keyListener = CvvKeyListener()
        // Stays disabled until setupPaymentOptions receives a state that is not UnSelectable.
        cardTypeSpinner.isEnabled = false
    }

    private fun initCardHolder(binding: RefactoredCardholderAddressDetailsBinding) = with(binding) {
        countrySpinner.adapter = CountryAdapter(requireActivity(), false, false)
        countrySpinner.strings = CountryPhoneCodeLoader.startLoading() as Array<CharSequence>
    }

    /**
     * The total is read from the button after updateBasket has filled it. The basket expands only
     * for a positive total, so a total of 0.0 keeps it collapsed. The same total is copied to
     * viewModel.totalPrice.
     */
    fun initContinueButton(bookFlight: BookFlight, button: ContinueWithBasketComponent) =
        with(button) {
            setupBasket(this@CheckInPurchaseFragment, BasketStrategyType.CHECK_IN, bookFlight.isLonghaul)
            currency = PriceUtils.resolveCurrencySymbol(bookFlight.currencyCode)
            updateBasket(bookFlight)
            setExpandable(totalPrice > 0.0)
            viewModel.totalPrice = totalPrice
        }

    private fun initMobile(binding: MobileRefactoredBinding) = with(binding) {
        countryAccessCodeSpinner.adapter = CountryAdapter(requireActivity(), true, true)
        // The listener gets both the mobile binding and this fragment.
        countryAccessCodeSpinner.onItemSelectedListener = CountryItemSelectedListener(binding, this@CheckInPurchaseFragment)
    }

    /**
     * Formats the authorize text with the currency symbol and the basket's total, which must
     * already be set on basketLayout. The result is parsed as HTML. addLinkToTerms then appends
     * the term list and links it, working on the plain string of that text.
     */
    fun initTermsAndConditions(bookFlight: BookFlight, textView: TextView, basketLayout: BasketLayout) {
        val fareRulesText = String.format(
            getString(R.string.checkin_checkout_authorize),
            PriceUtils.resolveCurrencySymbol(bookFlight.currencyCode),
            PriceUtils.formatFloatTwoDecimals(basketLayout.totalPrice)
        )

        textView.text = Html.fromHtml(fareRulesText)
        addLinkToTerms(bookFlight, textView)
    }

    /**
     * Sets the continue button's position flags and confirm label. It sets up the card, cardholder
     * and mobile sections, then starts collecting one-off view actions.
     */
    private fun initUI(binding: CheckInPurchaseFragmentBinding) = with(binding) {
        continueButton.applyPositions(true, false, false)
        continueButton.setContinueButtonText(R.string.checkout_confirm_button)

        initCardDetails(cardDetailsContainer)
        initCardHolder(cardDetailsContainer.cardholderAddressDetails)
        initMobile(checkInPurchaseLayout)
        observeActions(binding)
    }

    private fun observeActions(
        binding: CheckInPurchaseFragmentBinding,
    ) {
        repeatObserving(Lifecycle.State.STARTED) {
            viewModel.viewActions.collect(ViewActionsCollector(this@CheckInPurchaseFragment, binding))
        }
    }

    private fun observeData(binding: CheckInPurchaseFragmentBinding) {
        // Payment types and screen data are collected only while the fragment is RESUMED and
        // restart on each resume.
        repeatObserving(Lifecycle.State.RESUMED) {
            viewModel.paymentTypesState.collect(PaymentTypesCollector(this@CheckInPurchaseFragment, binding))
        }

        repeatObserving(Lifecycle.State.RESUMED) {
            viewModel.screenData.collect(ScreenDataCollector(this@CheckInPurchaseFragment, binding))
        }

        // Payment status is collected while STARTED. A result that arrives while stopped, such as
        // during the 3DS challenge screen, is handled when the screen starts again.
        repeatObserving(Lifecycle.State.STARTED) {
            viewModel.paymentStatus.collect(PaymentStatusCollector(this@CheckInPurchaseFragment, binding))
        }
    }

    /**
     * Opens a new seat screen with this fragment's arguments, a seat-selection error message and
     * the toBeRecalled flag. Popping the "CheckInSeatsFragment" entry inclusively first removes it
     * and everything above it. The new one is then added under the same name, so the back stack
     * holds at most one such entry.
     */
    private fun openSeatsWithSeatMapRecall() {
        val checkInSeatFragment = CheckInSeatsFragment()

        val args = Bundle()
        if (arguments != null) {
            args.putAll(arguments)
        }
        args.putString("seatsErrorMessage", resources.getString(R.string.seat_check_in_error_selection))
        args.putBoolean("toBeRecalled", true)
        checkInSeatFragment.arguments = args

        parentFragmentManager.popBackStack("CheckInSeatsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)

        parentFragmentManager
            .beginTransaction()
            .replace(R.id.content_frame, checkInSeatFragment, "CheckInSeatsFragment")
            .addToBackStack("CheckInSeatsFragment")
            .commit()
    }

    /**
     * UnSelectable only disables the card type spinner. Any other state enables it and hands the
     * spinners, card fields and payment options to CardTypeHelper, with the view model as
     * callback. The CVV field is passed as bankIdEditText. The extra check sends the
     * "pform_countrySelector" field analytics event.
     */
    fun setupPaymentOptions(state: PaymentOptionsState, binding: CheckInPurchaseFragmentBinding) {
        if (state is PaymentOptionsState.UnSelectable) {
            binding.cardDetailsContainer.cardTypeSpinner.isEnabled = false
        } else {
            binding.cardDetailsContainer.cardTypeSpinner.isEnabled = true

            CardTypeHelper.setupCardSelection(
                cardSpinner = binding.cardDetailsContainer.cardTypeSpinner,
                context = requireContext(),
                holderCountrySpinner = binding.cardDetailsContainer.cardholderAddressDetails.countrySpinner,
                cardNumberEditText = binding.cardDetailsContainer.cardNumberText,
                cardDateSpinner = binding.cardDetailsContainer.expDateSpinner,
                bankIdEditText = binding.cardDetailsContainer.cvvText,
                cardState = binding.cardDetailsContainer.cardholderAddressDetails.stateCountry,
                paymentOptionList = state.paymentOptions,
                callback = viewModel,
                addCheckForOtherView = {
                    viewModel.sendFieldAnalytics("pform_countrySelector")
                }
            )
        }
    }

    /**
     * Loading shows progress, and most other branches hide it. CardChallenge leaves the progress
     * dialog up and passes the result to the status's receiver. Only CardInvalid and ErrorDialog
     * reset the status after they act. The two navigation branches leave it set.
     */
    fun setupPaymentStatus(status: PaymentStatus, binding: CheckInPurchaseFragmentBinding) {
        when(status) {
            PaymentStatus.CardInvalid -> {
                InternetActionManager.existing.hideProgressDialog()
                showMessage(getString(R.string.error_invalid_card))
                clearForm(binding)
                viewModel.resetPaymentStatus()
            }
            PaymentStatus.Loading -> {
                InternetActionManager.existing.onRequestStarted()
            }
            PaymentStatus.None -> {
                InternetActionManager.existing.hideProgressDialog()
            }
            is PaymentStatus.CardChallenge -> {
                val cardStatus = status.challengeProcessCardPaymentStatus

                // Starts the challenge on the current activity, so the fragment may stop until it
                // ends.
                cardStatus.transaction.doChallenge(
                    requireActivity(),
                    ChallengeParameters().apply {
                        // Fills the challenge parameters from the 3DS authentication response:
                        // server transaction ID, ACS reference number, signed content and ACS
                        // transaction ID.
                        set3DSServerTransactionID(cardStatus.threeDSAuthResponse.serverTransId)
                        acsRefNumber = cardStatus.threeDSAuthResponse.acsReferenceNumber
                        acsSignedContent = cardStatus.threeDSAuthResponse.acsSignedContent
                        acsTransactionID = cardStatus.threeDSAuthResponse.acsTransId
                    },
                    status.challengeStatusReceiver,
                    10
                )
            }
            is PaymentStatus.ErrorDialog -> {
                InternetActionManager.existing.hideProgressDialog()
                showPaymentDialog(status.bookFlight)
                clearForm(binding)
                // The status is reset so the dialog is not shown again when the RESUMED or STARTED
                // collectors restart.
                viewModel.resetPaymentStatus()
            }
            is PaymentStatus.OpenConfirmation -> {
                InternetActionManager.existing.hideProgressDialog()
                // Stores the booking under "bookFlight" through BundleValueCache, keyed to the
                // bundle that becomes the confirmation screen's arguments.
                BundleValueCache.putBundleValue(status.bundle, "bookFlight", status.bookFlight)

                ConfirmationFragment().apply {
                    arguments = status.bundle
                }.also {
                    startIxtabexFlightFragment(it, false)
                }
            }
            PaymentStatus.OpenSeatsMap -> {
                InternetActionManager.existing.hideProgressDialog()
                openSeatsWithSeatMapRecall()
            }
        }
    }

    fun showMessage(message: String) {
        SnackbarHelper.showSnackbarError(view, message)
    }

    private fun showPaymentDialog(bookFlight: BookFlight) {
        val dialogFragment = CheckInPaymentErrorDialogFragment()
        val args = Bundle()
        dialogFragment.arguments = args
        // The bundle is already the dialog's arguments object, so the value stored after
        // assignment still reaches the dialog.
        BundleValueCache.putBundleValue(args, "bookFlight", bookFlight)
        dialogFragment.show(parentFragmentManager, "paymentDialog")
    }

    override fun getScreenName() = R.string.CHIN_Purchase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the title in onCreate, before any view exists.
        actionBarController.setTitle(getString(R.string.check_in_checkout_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs before observeData, so adapters, listeners and the disabled card spinner are
        // ready before any collector can deliver data. The binding's lifecycle owner is the view
        // lifecycle, so bound observations end with the view.
        CheckInPurchaseFragmentBinding.bind(view).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel

            initUI(binding)
            observeData(binding)
        }
    }
}
