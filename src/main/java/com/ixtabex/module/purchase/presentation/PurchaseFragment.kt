/*
 * Runs the review-and-purchase screen on top of PurchaseViewModel, and tells the activity-scoped
 * MainViewModel about logins. onViewCreated binds the layout and connects the radio groups and the
 * card and cardholder fields to view model calls. It then subscribes one collector object per view
 * model flow through repeatObserving, and those collectors call back into the internal populate,
 * show, update and clear helpers here to redraw parts of the screen. The fragment also builds the
 * DCC conversion text, its terms page and the change fee rows. The error dialog buttons reset the
 * payment state.
 */
package com.ixtabex.module.purchase.presentation

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.ixtabex.architecture.screen.voucher.views.AviosPaymentView
import com.ixtabex.architecture.screen.voucher.views.VoucherDividerView
import com.ixtabex.architecture.screen.voucher.views.VoucherPinView
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.CountryPhoneCodeLoader
import com.ixtabex.core.utils.ErrorDialogFragment
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.RadioGroupController
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.core.view.TermsAndConditionsFragment
import com.ixtabex.core.view.adapter.CountryAdapter
import com.ixtabex.core.view.base.ChangeFeeItem
import com.ixtabex.core.view.custom.ContinueWithBasketComponent
import com.ixtabex.core.view.custom.FutureDatePickerField
import com.ixtabex.core.view.custom.layout.BasketLayout
import com.ixtabex.core.view.custom.layout.PassengerLayout3
import com.ixtabex.databinding.RefactoredCardholderAddressDetailsBinding
import com.ixtabex.databinding.RefactoredCardDetailsBinding
import com.ixtabex.databinding.RefactoredReviewPurchaseBinding
import com.ixtabex.module.common.MainViewModel
import com.ixtabex.module.common.isRevolutAvailable
import com.ixtabex.module.common.repeatObserving
import com.ixtabex.mobile.R
import com.ixtabex.search.adapter.TripSummaryAdapter
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filter
import java.util.Locale
import ui.form.ScrollToInvalidFieldHelper
import com.ixtabex.core.view.base.ChangeFeeItem.ChangeFeeType
import com.ixtabex.databinding.ChangeFeesBinding

private const val DIALOG_LINE_HEIGHT = 0.2f

/**
 * Fills the change fee container from scratch on each call, so a repeated emission redraws the
 * rows instead of appending to them. ITEM entries use the item row layout with a title and a
 * price; every other type uses the total row, which only gets the price. The whole block is made
 * visible even when the list is empty.
 */
internal fun populateChangeFees(binding: ChangeFeesBinding, list: List<ChangeFeeItem>, inflater: LayoutInflater) {
    binding.changeFeesContainer.removeAllViews()

    val changeFeesView = binding.root
    changeFeesView.visibility = View.VISIBLE
    list.forEach {
        val isItem = it.type == ChangeFeeType.ITEM
        val parent = binding.changeFeesContainer
        // Inflating against the root gives each row its layout params, while attachToRoot false
        // leaves adding the row to the container to the line below.
        val view = inflater.inflate(
            if (isItem) R.layout.change_fees_price_item else R.layout.change_fees_price_total,
            binding.root as ViewGroup,
            false
        )
        if (isItem) {
            view.findViewById<TextView>(R.id.change_fees_price_item_title).text = it.title
        }
        view.findViewById<TextView>(R.id.change_fees_price_item_price).text = it.priceDescription
        parent.addView(view)
    }
}

/**
 * Hilt-injected screen whose layout comes through the constructor; it also serves as the clickable
 * span listener and the error dialog listener.
 */
@AndroidEntryPoint
internal class PurchaseFragment : Hilt_PurchaseFragment(
    R.layout.refactored_review_purchase_layout
), CheckoutClickableSpanPresenter.CheckoutClickableSpanListener, ErrorDialogFragment.ErrorDialogListener {

    internal val viewModel: PurchaseViewModel by viewModels()
    /**
     * Built on first use with requireContext, so it may only be touched while the fragment is
     * attached; the view model receives its point clicks as listener.
     */
    internal val aviosView by lazy { AviosPaymentView(requireContext(), viewModel) }
    internal val scrollToFirstInvalidFieldHelper = ScrollToInvalidFieldHelper()

    /**
     * Set only when displayDiscountInfo adds the voucher view in the MAKE flow, so it stays null
     * in the other flows.
     */
    internal var voucherPinView: VoucherPinView? = null
    var termsAndConditionsPresenter : TermsAndConditionsPresenter? = null

    /**
     * Shared with the host activity; here it is only told about a finished login.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Returns a string resource id that the view model picked once from the flow mode: MAKE gets
     * the booking name and the other modes get the manage name.
     */
    override fun getScreenName(): Int =
        viewModel.screenNameResId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loyalty data starts loading before any view exists; onLoginFinished repeats the call
        // after a login.
        viewModel.loadLoyaltyData(requireActivity())
        actionBarController.setTitle(R.string.checkout_review_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's data binding expressions reach the view model through this variable.
        val binding = RefactoredReviewPurchaseBinding.bind(view).apply {
            viewModel = this@PurchaseFragment.viewModel
        }
        // initUI sets up listeners and adapters on the fresh views, and observeEvents then starts
        // the collectors that fill them.
        initUI(binding)
        observeEvents(binding)
    }

    private fun initUI(binding: RefactoredReviewPurchaseBinding) {
        // Keeps the card and REVOLUT buttons mutually exclusive and forwards the checked id; the
        // view model maps any id it does not know to CARD.
        RadioGroupController(
            binding.paymentTypeChooser.paymentCard,
            binding.paymentTypeChooser.paymentRevolut
        ).setGroupListener { _, id ->
            viewModel.paymentTypeChanged(id)
        }
        // The callback hands the pay flow listener and this fragment's lifecycle to
        // executeRevolutPayment, which attaches both to the order flow.
        binding.continueButton.setupZallaDex(viewModel) { listener ->
            viewModel.executeRevolutPayment(listener, lifecycle)
        }
        initCardDetails(binding.reviewPurchaseCardDetailsContainer)
        initCardHolder(binding.reviewPurchaseCardDetailsContainer.cardholderAddressDetails)
        initDcc(binding)
        binding.continueButton.setDiscountDisplayable(true)
        // The saved message starts as null, so the filter stops the collector from showing an
        // empty error.
        repeatObserving(Lifecycle.State.STARTED) {
            viewModel.carryOnErrorMessage
                .filter { !it.isNullOrEmpty() }
                .collect(CarryOnErrorCollector(this@PurchaseFragment))
        }
    }

    /**
     * Each call starts its own repeatObserving block. Actions and card payment state are observed
     * from Lifecycle.State.CREATED and the rest from STARTED.
     */
    private fun observeEvents(binding: RefactoredReviewPurchaseBinding) {
        observeStaticData(binding)
        observePaymentData(binding)
        observePaymentMethods(binding)
        observeTnc(binding)
        observeVoucherState(binding.continueButton)
        observeAviosState(binding)
        observePaymentState()
        observeActions(binding)
        observeDccState(binding)
        observeRevolutPaymentState()
    }

    /**
     * Actions is a one-shot SharedFlow, so the collector gets the binding to act on whichever
     * event arrives.
     */
    private fun observeActions(binding: RefactoredReviewPurchaseBinding) {
        repeatObserving(Lifecycle.State.CREATED) {
            viewModel.actions
                .collect(ActionsCollector(this@PurchaseFragment, binding))
        }
    }

    /**
     * Besides the binding, the collector receives the coroutine scope of the repeatObserving
     * block.
     */
    private fun observeAviosState(binding: RefactoredReviewPurchaseBinding) {
        repeatObserving(Lifecycle.State.STARTED) {
            viewModel.aviosState
                .collect(AviosStateCollector(this@PurchaseFragment, binding, this))
        }
    }

    private fun observeDccState(binding: RefactoredReviewPurchaseBinding) {
        repeatObserving(Lifecycle.State.STARTED) {
            viewModel.dccRatesState.collect(DccRatesStateCollector(this@PurchaseFragment, binding))
        }
    }

    private fun observePaymentState() {
        repeatObserving(Lifecycle.State.CREATED) {
            viewModel.cardPaymentState
                .collect(
                    CardPaymentStateCollector(
                        this@PurchaseFragment
                    )
                )
        }
    }

    private fun observeRevolutPaymentState() {
        repeatObserving(Lifecycle.State.STARTED) {
            viewModel.revolutPaymentState
                .collect(RevolutPaymentStateCollector(this@PurchaseFragment))
        }
    }

    /**
     * The collector gets this block's coroutine scope and the continue button that shows the
     * basket.
     */
    private fun observeVoucherState(component: ContinueWithBasketComponent) {
        repeatObserving(Lifecycle.State.STARTED) {
            viewModel.voucherState
                .collect(VoucherStateCollector(this, component, this@PurchaseFragment))
        }
    }

    private fun observeTnc(binding: RefactoredReviewPurchaseBinding) {
        repeatObserving(Lifecycle.State.STARTED) {
            viewModel.tncData.collect(TncDataCollector(binding, this@PurchaseFragment))
        }
    }

    private fun observePaymentMethods(binding: RefactoredReviewPurchaseBinding) {
        repeatObserving(Lifecycle.State.STARTED) {
            viewModel.paymentOptionsState
                .collect(PaymentOptionsCollector(binding, this@PurchaseFragment))
        }
    }

    private fun observePaymentData(binding: RefactoredReviewPurchaseBinding) {
        repeatObserving(Lifecycle.State.STARTED) {
            viewModel.paymentData
                .collect(PaymentDataCollector(this@PurchaseFragment, binding))
        }
    }

    private fun observeStaticData(binding: RefactoredReviewPurchaseBinding) {
        repeatObserving(Lifecycle.State.STARTED) {
            viewModel.staticScreenData
                .collect(StaticScreenDataCollector(this@PurchaseFragment, binding))
        }
    }

    /**
     * Hides both the title and the radio group; updatePaymentInfo calls this when nothing is owed.
     */
    internal fun hidePaymentChooser(binding: RefactoredReviewPurchaseBinding) {
        binding.payWithCardTitleView.isVisible = false
        binding.paymentTypeChooser.paymentType.isVisible = false
    }

    /**
     * updatePaymentInfo calls this only when the loaded options include REVOLUT.
     */
    internal fun showPaymentChooser(binding: RefactoredReviewPurchaseBinding) {
        binding.payWithCardTitleView.isVisible = true
        binding.paymentTypeChooser.paymentType.isVisible = true
    }

    /**
     * Sets the card block's header and background, sends an analytics field event each time the
     * expiry picker is clicked, and restricts CVV input through CvvKeyListener.
     */
    private fun initCardDetails(containerBinding: RefactoredCardDetailsBinding) {
        containerBinding.apply {
            paymentInfoHeader.setText(R.string.review_purchase_card_title)
            root.setBackgroundResource(R.drawable.profile_items_layout)
            FutureDatePickerField(null, null, null).attachClickListener(expDateSpinner) {
                viewModel.sendFieldAnalytics(
                    "pform_expiryDateSelector"
                )
            }
            cvvText.setKeyListener(CvvKeyListener())
        }
    }

    /**
     * The country spinner gets both an adapter and the list of country names from
     * CountryPhoneCodeLoader.
     */
    private fun initCardHolder(addressBinding: RefactoredCardholderAddressDetailsBinding) {
        addressBinding.let {
            it.countrySpinner.adapter = CountryAdapter(requireActivity(), false, false)
            it.countrySpinner.setStrings(
                CountryPhoneCodeLoader.getCountryNames() as Array<CharSequence>
            )
        }
    }

    /**
     * Any change of the checked price radio calls dccChanged, with true only for the foreign price
     * button; dccChanged ignores the call unless rates are Available.
     */
    private fun initDcc(b: RefactoredReviewPurchaseBinding) {
        RadioGroupController(
            b.reviewPurchaseForeignPrice,
            b.reviewPurchaseOriginalPrice
        )
            .setGroupListener { _, id ->
                viewModel.dccChanged(id == b.reviewPurchaseForeignPrice.id)
            }
    }

    /**
     * The childCount check adds the voucher view, a divider and the points view only once per view
     * hierarchy, so later emissions of static data do not duplicate them. The voucher view gets
     * the flight's currency, partner and regional flags.
     */
    private fun displayDiscountInfo(
        binding: RefactoredReviewPurchaseBinding,
        flightData: BookFlight
    ) {
        if (binding.voucherContainer.childCount == 0) {
            binding.payWithVoucherOrAvios.isVisible = true
            val voucherView = VoucherPinView(
                requireContext(),
                viewModel,
                flightData.isDifferentCurrency,
                flightData.isOperatedByPartnerAirline,
                flightData.isRegionalFlight
            )
            binding.voucherContainer.addView(voucherView)
            voucherPinView = voucherView
            binding.voucherContainer.addView(VoucherDividerView(requireContext()))
            // aviosView is lazy and created once per fragment instance, so it is detached from any
            // container of an earlier view before being added to this one.
            (aviosView.parent as? ViewGroup)?.removeView(aviosView)
            binding.voucherContainer.addView(aviosView)
        }
    }

    /**
     * Each flow adds its own block: MAKE adds the discount views, CHANGE adds the fee rows, and
     * ADD_SEATS and ADD_BAGS only set a different screen name on the continue button.
     */
    internal fun populateExtraInfo(
        binding: RefactoredReviewPurchaseBinding,
        bookingFlowMode: BookingFlowMode,
        flightData: BookFlight,
        changeFees: List<ChangeFeeItem>
    ) {
        when (bookingFlowMode) {
            BookingFlowMode.MAKE -> displayDiscountInfo(binding, flightData)
            BookingFlowMode.CHANGE -> {
                populateChangeFees(
                    binding.reviewPurchaseChangeFees,
                    changeFees,
                    layoutInflater
                )
            }

            BookingFlowMode.ADD_SEATS, BookingFlowMode.ADD_BAGS -> {
                binding.continueButton.setScreenName(
                    requireContext().getString(R.string.MNG_FlightSummary)
                )
            }

            else -> {}
        }
    }

    /**
     * Sets up the basket with the long-haul flag and the currency symbol, then gives the flight
     * list an adapter over the outbound journeys and the journey map.
     */
    internal fun populateFlightData(
        binding: RefactoredReviewPurchaseBinding,
        flightData: BookFlight,
        outboudJourneys: List<JourneyInfo>,
        journeys: Map<Int, JourneyInfo>,
        isMakeFlow: Boolean
    ) {
        binding.continueButton.setupBasket(
            this,
            BasketLayout.BasketStrategyType.SHOPPING,
            flightData.isLonghaul
        )
        binding.continueButton.setCurrency(PriceUtils.resolveCurrencySymbol(flightData.currencyCode))
        binding.reviewPurchaseFlightsView.adapter =
            TripSummaryAdapter(outboudJourneys, journeys, isMakeFlow)
    }

    /**
     * Keeps the existing passenger rows when their count matches and rebinds them in place;
     * otherwise it clears the container and builds new rows. With two rows and three passengers
     * the container is emptied and three rows are created; with three rows and three passengers,
     * all three are rebound. The flags sent to each row come from the flow mode, so MAKE sets none
     * of them.
     */
    internal fun populatePassengers(
        binding: RefactoredReviewPurchaseBinding,
        passengers: List<Passenger>,
        book: BookFlight,
        additionalInfo: List<Triple<String, String, String>>,
        flowMode: BookingFlowMode
    ) {
        val isChange = flowMode == BookingFlowMode.CHANGE
        val isSeats = flowMode == BookingFlowMode.ADD_SEATS
        val isBags = flowMode == BookingFlowMode.ADD_BAGS

        val passengerLayoutParams =
            binding.reviewPurchasePassengersView.layoutParams as LinearLayout.LayoutParams
        val margin = passengerLayoutParams.leftMargin + passengerLayoutParams.rightMargin
        // This is the horizontal space the rows lose to padding and margins. For example, padding
        // of 16 + 16 and margins of 8 + 8 give 48, and each row receives that value through
        // setFullParentPaddingValue.
        val passengerExtraPadding =
            binding.reviewPurchasePassengersView.paddingLeft + binding.reviewPurchasePassengersView.paddingRight + margin
        if (binding.reviewPurchasePassengersView.childCount != passengers.size) {
            binding.reviewPurchasePassengersView.removeAllViews()
        }
        for ((index, passenger) in passengers.withIndex()) {
            val view = binding.reviewPurchasePassengersView.getChildAt(index)
            // When the child at this index is missing or is not a PassengerLayout3, a new row is
            // appended to the end of the container.
            val passengerLayout = if (view is PassengerLayout3) {
                view
            } else {
                val passengerLayout = PassengerLayout3(activity, null)
                binding.reviewPurchasePassengersView.addView(passengerLayout)
                passengerLayout
            }
            passengerLayout.setFullParentPaddingValue(passengerExtraPadding)
            passengerLayout.bindPassenger(
                book,
                book.airJourneys,
                passenger,
                isChange,
                isSeats,
                isBags,
                additionalInfo
            )
        }
    }

    internal fun resetDcc(binding: RefactoredReviewPurchaseBinding) {
        binding.reviewPurchaseDccLayout.visibility = View.GONE
    }

    /**
     * Shows the DCC block with the conversion text and both price options; each option is
     * formatted as currency code, symbol and a price with two decimals.
     */
    internal fun showDcc(
        currency: DccRatesState.Available,
        summary: TripSummary,
        binding: RefactoredReviewPurchaseBinding
    ) {
        binding.reviewPurchaseDccLayout.visibility = View.VISIBLE
        // Without LinkMovementMethod the ClickableSpan in the description would not react to taps.
        binding.reviewPurchaseForeignPriceDescription.movementMethod =
            LinkMovementMethod.getInstance()
        binding.reviewPurchaseForeignPriceDescription.text = getCurrencyConversionText(
            currency.isEcbMargin,
            currency.marginRate,
            currency.rateDate,
            currency.rate
        )

        binding.reviewPurchaseForeignPrice.text = Html.fromHtml(
            resources.getString(
                R.string.review_purchase_card_currency_pattern_title, currency.foreignCurrency,
                PriceUtils.getCurrencySymbol(currency.foreignCurrency),
                PriceUtils.formatFloatTwoDecimals(currency.foreignPrice.toFloat())
            ), Html.FROM_HTML_MODE_LEGACY
        )
        binding.reviewPurchaseOriginalPrice.text = Html.fromHtml(
            resources.getString(
                R.string.review_purchase_card_currency_pattern_title, currency.originalCurrency,
                PriceUtils.getCurrencySymbol(currency.originalCurrency),
                PriceUtils.formatFloatTwoDecimals(currency.originalPrice.toFloat())
            ), Html.FROM_HTML_MODE_LEGACY
        )

        // The checked radio mirrors whether the trip summary currently carries a DCC currency;
        // getDccRates sets one whenever rates arrive.
        if (summary.dccCurrencyCode != null) {
            binding.reviewPurchaseForeignPrice.isChecked = true
        } else {
            binding.reviewPurchaseOriginalPrice.isChecked = true
        }
    }

    /**
     * Builds the DCC description from a bold header with the rate date and the rate to four
     * decimals, then the margin, an optional provider sentence when isEcbMargin is true, and a
     * link to the terms page. The rate is formatted with Locale.UK, so "1.23456" becomes "1.2346"
     * with a dot on any device. A rate string that is not a number makes toFloat throw.
     */
    private fun getCurrencyConversionText(
        isEcbMargin: Boolean,
        margin: String,
        currencyRateDate: String,
        currencyRate: String
    ): SpannableString {
        val boldText = getString(
            R.string.review_purchase_card_home_currency_header, currencyRateDate, String.format(
                Locale.UK,
                "%.4f", currencyRate.toFloat()
            )
        )
        val linkText = getString(R.string.review_purchase_card_home_currency_terms)

        val ss = SpannableString(
            getString(
                R.string.review_purchase_card_home_currency_description,
                boldText, margin, if (isEcbMargin) {
                    getString(R.string.review_purchase_card_home_currency_margin_provider)
                } else "", linkText
            )
        )

        // Styles the first boldText.length characters, which are the header only as long as the
        // description format starts with it.
        ss.setSpan(object : TypefaceSpan("") {
            override fun updateDrawState(ds: TextPaint) {
                ds.typeface = Typeface.createFromAsset(
                    requireContext().assets,
                    FONT_DIODRUM_SEMIBOLD
                )
            }
        }, 0, boldText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // The span ends one character before the end of the text, so it covers linkText when
        // exactly one character follows it. For a text of length 100 and a 10-character link, it
        // runs from 89 to 99.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startFragment(
                    TermsAndConditionsFragment.create(
                        getString(R.string.app_name),
                        createTermsAndConditionsSpannableString(margin, isEcbMargin),
                        true
                    )
                )
            }
        }, ss.length - linkText.length - 1, ss.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return ss
    }

    override fun openTermsAndConditions(bundle: Bundle?) {
        startFragment(TermsAndConditionsFragment(), bundle)
    }

    /**
     * Opens the terms only while DCC rates are Available and builds the page from their margin and
     * provider flag; otherwise the tap does nothing.
     */
    override fun openTermsAndConditions() {
        val state = viewModel.dccRatesState.value
        if (state is DccRatesState.Available) {
            startFragment(
                TermsAndConditionsFragment.create(
                    getString(R.string.app_name),
                    createTermsAndConditionsSpannableString(state.marginRate, state.isEcbMargin),
                    true
                )
            )
        }
    }

    /**
     * Builds the terms page from four strings that alternate heading and description. The first
     * description names the margin and one of two provider strings, picked by isEcbMargin.
     */
    private fun createTermsAndConditionsSpannableString(
        margin: String,
        isEcbMargin: Boolean
    ): SpannableStringBuilder {

        val headers = arrayOf(
            getString(R.string.review_purchase_cart_home_currency_tnc_h1),
            getString(
                R.string.review_purchase_cart_home_currency_tnc_d1, margin,
                if (isEcbMargin) {
                    getString(R.string.review_purchase_cart_home_currency_ecb)
                } else getString(R.string.review_purchase_cart_home_currency_reuters)
            ),
            getString(R.string.review_purchase_cart_home_currency_tnc_h2),
            getString(R.string.review_purchase_cart_home_currency_tnc_d2)
        )

        val ssb = SpannableStringBuilder()

        headers.forEachIndexed { i, header ->
            ssb.append(header)
                .append("\n\n")
            // Even indexes get the heading style and odd indexes the description style. The span
            // leaves out the two newlines just appended: for a first header of length 5 the
            // builder is 7 long and the span runs from 0 to 5.
            ssb.setSpan(
                if (i % 2 == 0) {
                    getHeaderStyle()
                } else {
                    getDescriptionStyle()
                },
                ssb.length - header.length - 2,
                ssb.length - 2,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        return ssb
    }

    /**
     * Each time the text is drawn, this loads the regular font from assets and applies the
     * description size and black colour.
     */
    private fun getDescriptionStyle() = object : TypefaceSpan("") {
        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = Typeface.createFromAsset(
                requireContext().assets,
                FONT_DIODRUM_REGULAR
            )
            ds.textSize = requireContext().resources.getDimension(R.dimen.tnc_description)
            ds.color = requireContext().resources.getColor(R.color.palette_greyscale_black)
        }
    }

    /**
     * Works like the description style, but with the semibold font and the heading size.
     */
    private fun getHeaderStyle() = object : TypefaceSpan("") {
        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = Typeface.createFromAsset(
                requireContext().assets,
                FONT_DIODRUM_SEMIBOLD
            )
            ds.textSize = requireContext().resources.getDimension(R.dimen.tnc_header)
            ds.color = requireContext().resources.getColor(R.color.palette_greyscale_black)
        }
    }

    /**
     * Empties the card number, the CVV and the expiry (including the picker's selected value) and
     * clears their errors. It then moves focus to the card number when that field is visible and
     * unchecks the terms checkbox.
     */
    internal fun clearForm(binding: RefactoredReviewPurchaseBinding) {
        binding.reviewPurchaseCardDetailsContainer.apply {
            cvvText.setText(null)
            cardNumberText.setText(null)
            expDateSpinner.setText(null)
            expDateSpinner.setSelectedObject(null)

            cvvText.clearErrors()
            cardNumberText.clearErrors()
            expDateSpinner.clearErrors()

            if (cardNumberText.isVisible) {
                cardNumberText.requestFocus()
            }
        }
        binding.baseCheckoutAgreeCheckbox.isChecked = false
    }

    /**
     * Redraws the payment area for the given summary and payment type. When a purchase is needed,
     * CARD shows the card fields, shows the DCC block only with Available rates and disables the
     * REVOLUT button; REVOLUT hides both and enables that button. When nothing is owed, the card
     * fields and the chooser are hidden, and the button reads book_now if isDcc is true.
     */
    internal fun updatePaymentInfo(
        summary: TripSummary,
        paymentSelection: PaymentTyeSelected,
        isDcc: Boolean,
        binding: RefactoredReviewPurchaseBinding
    ) {
        binding.continueButton.setExpandable(true)
        binding.continueButton.setProgressVisibility(false)
        binding.continueButton.updateBasket(summary)
        if (summary.isPurchaseNeeded) {
            when (paymentSelection) {
                PaymentTyeSelected.CARD -> {
                    binding.continueButton.setContinueButtonText(getString(R.string.checkout_review_confirm_button))
                    binding.reviewPurchaseCardDetailsContainer.root.isVisible = true
                    binding.reviewPurchaseDccLayout.isVisible =
                        viewModel.dccRatesState.value is DccRatesState.Available
                    binding.continueButton.setRevolutEnabled(false)
                }

                PaymentTyeSelected.REVOLUT -> {
                    binding.reviewPurchaseCardDetailsContainer.root.isVisible = false
                    binding.reviewPurchaseDccLayout.isVisible = false
                    binding.continueButton.setRevolutEnabled(true)
                }

                else -> {

                }
            }
            // This branch only ever shows the chooser; the no-purchase branch below is the one
            // that hides it.
            if (viewModel.paymentOptionsState.value.paymentOptions.isRevolutAvailable()) {
                showPaymentChooser(binding)
            }
        } else {
            binding.reviewPurchaseCardDetailsContainer.root.isVisible = false
            binding.continueButton.setContinueButtonText(
                if (isDcc) getString(R.string.book_now) else getString(R.string.checkout_review_confirm_button_no_payment)
            )
            hidePaymentChooser(binding)
        }
    }


    internal fun showDialog(message: String, postAction: () -> Unit) {
        // The view is inflated without a parent because the dialog supplies its own container.
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        @SuppressLint("InflateParams")
        val viewGroup = inflater.inflate(R.layout.dialog_no_title_layout, null)
        val text: TextView = viewGroup.findViewById(R.id.dialog_message)
        // Android spaces lines as text height times the multiplier plus the extra amount. With the
        // line height as extra and 0.2 as multiplier, a 50 px line becomes about 60 px.
        text.setLineSpacing(text.lineHeight.toFloat(), 0.2f)
        text.text = message
        val builder = AlertDialog.Builder(context, R.style.Alert_Dialog_Claim)
        builder.setView(viewGroup)
        // The OK button runs postAction once tapped; the dialog has no other button.
        builder.setPositiveButton(R.string.ok) { _, _ -> postAction() }
        builder.create().show()
    }

    /**
     * After a login the profile and session are loaded again and the activity's view model is told
     * about it.
     */
    fun onLoginFinished() {
        viewModel.loadLoyaltyData(requireActivity())
        mainViewModel.onPurchaseLoggedIn(true)
    }

    internal fun showMessage(message: String) {
        SnackbarHelper.show(view, message)
    }

    /**
     * CheckoutClickableSpanListener
     */
    override fun openActivity(intent: Intent) {
        startActivity(intent)
    }

    /**
     * ErrorDialogListener
     */
    override fun onErrorDialogOkayButtonClick() {
        // Both error dialog buttons only return revolutPaymentState to PaymentNA; the card payment
        // state stays as it is.
        viewModel.resetPaymentState()
    }

    override fun onErrorDialogCancelButtonClick() {
        viewModel.resetPaymentState()
    }

    /**
     * Asset paths of the fonts that the DCC text and the terms spans load.
     */
    companion object {
        private const val FONT_DIODRUM_SEMIBOLD = "fonts/diodrum_semibold.otf"
        private const val FONT_DIODRUM_REGULAR = "fonts/diodrum_regular.otf"
    }

}
