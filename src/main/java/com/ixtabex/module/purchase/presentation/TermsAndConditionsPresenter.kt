/*
 * Builds the checkout terms-and-conditions text for a TextView and turns named documents and
 * extras in it into clickable teal links. displayTermsAndConditions stores the trip summary and
 * payment choices and then calls configureTermsAndConditions. That method resolves currency and
 * price, picks a payment sentence (voucher, Avios, DCC or card), adds a car parking sentence in
 * MAKE mode and writes the plain text to the view. addTermAndConditions then gathers link labels,
 * and addLink rebuilds the text as a SpannableString with one click span per label it finds.
 * tripSummary is lateinit, so displayTermsAndConditions must run before any other method.
 */
package com.ixtabex.module.purchase.presentation

import android.content.res.Resources
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ixtabex.core.model.JourneyInfo
import com.ixtabex.core.model.TravelExtraBasketDetails
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.mobile.R
import com.ixtabex.search.model.book.BookFlight
import java.lang.ref.WeakReference
import java.math.BigDecimal

/**
 * The journey map is filtered to journeys whose fare changed before each link span gets it, mode
 * gates the car parking and fare basis text, and the listener is passed to every span created.
 */
class TermsAndConditionsPresenter(
    private val bookFlight: BookFlight,
    private val selectedInMakeJourneyInfoMap: Map<Int, JourneyInfo>,
    private val mode: BookingFlowMode,
    private val resources: Resources,
    tncTextView: TextView,
    private val clickableSpanListener: CheckoutClickableSpanPresenter.CheckoutClickableSpanListener
) {

    /**
     * Held weakly so the presenter does not keep the view alive; each write first calls get() and
     * does nothing once the view is collected.
     */
    private val textView = WeakReference(tncTextView)

    /**
     * Assigned only in displayTermsAndConditions; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tripSummary: TripSummary
    /**
     * Both selections come from the latest display call; when both are set, the voucher wording
     * wins over Avios.
     */
    private var selectedAvios: PricePoint? = null
    private var selectedVoucher: VoucherData? = null

    /**
     * The payment sentence is chosen in a fixed priority: voucher, then Avios, then DCC, then
     * plain card. Example: with a voucher and Avios both selected, only the voucher text is
     * produced. The selectedAvios parameter shadows the field, and callers pass the field.
     */
    private fun getBasicTermsAndConditions(
        price: String,
        currencySymbol: String,
        currencyCode: String,
        isDcc: Boolean,
        selectedAvios: PricePoint?,
        isCarParkingAdded: Boolean
    ): StringBuilder {

        // If covered by voucher(s), display different text
        val builder: StringBuilder
        if (selectedVoucher != null) {
            builder = termsAndConditionsForVoucher(
                selectedVoucher!!,
                currencyCode,
                currencySymbol,
                price
            )
        } else if (selectedAvios != null) {
            builder = termsAndConditionsForAvios(
                selectedAvios,
                currencyCode,
                currencySymbol,
                price,
                isCarParkingAdded
            )
        } else if (isDcc) {
            builder = formatTermsAndConditionsString(
                R.string.checkout_authorize_with_dcc,
                currencyCode,
                currencySymbol,
                price
            )
        } else {
            builder = formatTermsAndConditionsString(
                R.string.checkout_authorize,
                currencyCode,
                currencySymbol,
                price
            )
        }
        return builder
    }

    private fun termsAndConditionsForVoucher(
        voucher: VoucherData,
        currencyCode: String,
        currencySymbol: String,
        price: String
    ): StringBuilder {
        val builder: StringBuilder
        // A price that parses to zero means the voucher covers everything, so the text names no
        // card amount. A non-numeric price makes toFloat throw NumberFormatException.
        if (PriceUtils.isZeroFloat(price.toFloat())) {
            builder = getVoucherOnlyTermsAndConditions(voucher)
        } else {
            builder = getVoucherAndCardTermsAndConditions(
                price,
                currencySymbol,
                currencyCode,
                voucher
            )
        }
        return builder
    }

    private fun termsAndConditionsForAvios(
        selectedAvios: PricePoint,
        currencyCode: String,
        currencySymbol: String,
        price: String,
        isCarParkingAdded: Boolean
    ): StringBuilder {
        val builder: StringBuilder
        // Fully covered means the Avios cash value equals the total fare and no further purchase
        // is needed, so only the points are shown.
        if (isFullyCoveredByAvios(selectedAvios, tripSummary)) {
            builder = formatTermsAndConditionsString(
                R.string.checkout_authorize_with_avios_no_payment,
                PriceUtils.getStringByDecimal(selectedAvios.points)
            )
            // The period closes this sentence before configureTermsAndConditions appends the car
            // parking sentence after a space.
            if (isCarParkingAdded)
                builder.append('.')
        } else {
            // Prefers the symbol and falls back to the code, such as "GBP", when the symbol was
            // blanked as unresolvable.
            val currency = if (!StringUtils.isBlank(currencySymbol)) currencySymbol else currencyCode
            builder = formatTermsAndConditionsString(
                R.string.checkout_authorize_with_avios,
                PriceUtils.getStringByDecimal(selectedAvios.points),
                currency,
                price
            )
        }
        return builder
    }

    // Resolves the currency and price to show, then builds the terms text
    private fun configureTermsAndConditions() {

        //TODO: Methods bellow can be simplified not using tripSummary as param but several params instead
        val isDCC = !StringUtils.isBlank(tripSummary.dccCurrencyCode)

        // With DCC, the converted currency and price are used. Otherwise the booking currency is
        // used with totalDue, or bookFlight.totalPrice as text when totals are missing.
        val (currencyCode, price) = if (isDCC) {
            val currencyCode = tripSummary.dccCurrencyCode ?: "" // TODO: remove empty string
            val price = tripSummary.dccPrice ?: "" // TODO: remove empty string
            currencyCode to price
        } else {
            val currencyCode = bookFlight.currencyCode ?: "" // TODO: remove empty string
            val price =
                tripSummary.totals?.totalDue ?: bookFlight.totalPrice.toString()
            currencyCode to price
        }
        // When the resolved symbol equals the code it is treated as unknown, and the following
        // line blanks it so later branches show the code.
        var currencySymbol = PriceUtils.resolveCurrencySymbol(currencyCode)
        // If currency symbol couldn't be determined, ship empty string instead
        if (currencySymbol == currencyCode) currencySymbol = ""

        // Null unless car parking is in the basket; with DCC the foreign amount is used, otherwise
        // the original amount.
        val carParkingPrice = getCarParkingPriceIfExists(isDCC)
        configureTermsAndConditions(price, currencySymbol, currencyCode, carParkingPrice, isDCC)
    }


    private fun configureTermsAndConditions(
        price: String,
        currencySymbol: String,
        currencyCode: String,
        carParkingPrice: String?,
        isDCC: Boolean
    ) {
        val basicTnC: StringBuilder
        val carParkingTnC: StringBuilder?
        if (mode === BookingFlowMode.MAKE && carParkingPrice != null) {
            val carParkingBigDecimal = BigDecimal(carParkingPrice)
            val otherPrice = BigDecimal(price)
            val priceNoCP = otherPrice.subtract(carParkingBigDecimal)
            basicTnC = getBasicTermsAndConditions(
                PriceUtils.getStringByFloat(priceNoCP),
                currencySymbol,
                currencyCode,
                isDCC,
                selectedAvios,
                true
            )
            carParkingTnC = getCarParkingTermsAndConditions(
                currencyCode,
                currencySymbol,
                PriceUtils.getStringByFloat(carParkingBigDecimal)
            )
        } else {
            basicTnC = getBasicTermsAndConditions(
                price,
                currencySymbol,
                currencyCode,
                isDCC,
                selectedAvios,
                false
            )
            carParkingTnC = null
        }
        if (carParkingTnC != null) {
            // if car parking added, append it to basic TnC after a space
            basicTnC.append(' ').append(carParkingTnC)
        }
        // The fully-covered result, which also requires no purchase, is what later selects the
        // PWA100 confirm wording and the extra legal links.
        val pwa100 = isFullyCoveredByAvios(selectedAvios, tripSummary)
        val textView = textView.get()
        // The plain text must be written first, because addLink reads it back from the view as the
        // prefix of the final string.
        textView?.text = basicTnC
        addTermAndConditions(pwa100)
    }

    private fun addTermAndConditions(pwa100Case: Boolean) {

        // Labels are added in display order: basket extras, seats, baggage, fare basis (not in
        // ADD_SEATS mode), then fare rules.
        val toAddList = ArrayList<String>()

        tripSummary.travelExtraBasketDetails?.let { addDetailsToList(toAddList, it) }


        var string = resources.getString(R.string.checkout_authorize_seats)
        toAddList.add(string)

        string = resources.getString(R.string.setting_travel_info_baggage)
        toAddList.add(string)

        if (mode !== BookingFlowMode.ADD_SEATS) {
            string = resources.getString(R.string.checkout_authorize_fare_basis)
            toAddList.add(string)
        }

        string = resources.getString(R.string.checkout_authorize_fare_rules)
        toAddList.add(string)

        addLink(toAddList, pwa100Case)
    }

    private fun addLink(list: MutableList<String>, isPWA100Case: Boolean) {
        val textView = textView.get() ?: return

        // The payment sentence is kept only when something is being paid or an Avios or voucher
        // option is applied; otherwise the text is just the link sentence.
        val startString =
            if (tripSummary.isPurchaseNeeded || selectedAvios != null || selectedVoucher != null) {
                textView.text.toString()
            } else {
                ""
            }
        // generateLinkString also appends further link texts to the list
        val str = SpannableString(startString + generateLinkString(list, isPWA100Case))
        for (subString in list) {

            val checkoutClickableSpanPresenter = CheckoutClickableSpanPresenter(
                subString,
                bookFlight,
                selectedInMakeJourneyInfoMap.values.filter { it.previouslySelectedFare != it.selectedFare },
                clickableSpanListener
            )

            // Only the first occurrence of each label gets a span, so a label whose text also
            // appears earlier, for example inside the payment sentence, is linked there instead.
            val i = str.toString().indexOf(subString)

            // Rejects -1 (label not found) and also a match at position 0; the link sentence
            // begins with a space, so its labels never sit at 0.
            if (i > 0 && i + subString.length <= str.toString().length) {
                str.setSpan(
                    checkoutClickableSpanPresenter,
                    i,
                    i + subString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // A separate foreground span colours the same range teal, because the click span
                // alone does not set the colour.
                str.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            textView.context,
                            R.color.palette_teal
                        )
                    ), i, i + subString.length, 0
                )
            }
        }

        textView.text = str
        val m = LinkMovementMethod.getInstance()
        // Without LinkMovementMethod, taps on the click spans would not be delivered.
        textView.movementMethod = m
    }

    /**
     * Returns an empty string and leaves the list unchanged when there are no labels. Otherwise it
     * builds a leading space, the confirm phrase and the labels joined by ", ". Example: [Seats,
     * Baggage] gives " <confirm> Seats, Baggage " followed by a closing phrase.
     */
    private fun generateLinkString(toAddList: MutableList<String>, isPWA100Case: Boolean): String {

        val builder = StringBuilder()

        if (!toAddList.isEmpty()) {
            builder.append(' ')
            if (isPWA100Case) {
                builder.append(resources.getString(R.string.checkout_authorize_confirm_pwa100))
            } else {
                builder.append(resources.getString(R.string.checkout_authorize_confirm))
            }

            // Add links separated by commas
            var i = 0
            for (link in toAddList) {
                if (i == 0) {
                    builder.append(' ').append(link)
                } else if (i > 0 && i < toAddList.size) {
                    builder.append(", ").append(link)
                }
                i++
            }
            builder.append(' ')

            // These labels go into the list only, not into the builder; addLink can link them only
            // where their text occurs in the closing phrase or elsewhere in the string.
            val string = resources.getString(R.string.checkout_authorize_privacy_statements)
            toAddList.add(string)
            val string2 = resources.getString(R.string.checkout_authorize_dangerous_goods)
            toAddList.add(string2)
            val string3 = resources.getString(R.string.checkout_authorize_with_dcc_payment_tnc_link)
            toAddList.add(string3)

            // Card payment, full Avios cover or a voucher add the carriage and contract labels and
            // use the longer closing phrase.
            if (tripSummary.isPurchaseNeeded || isPWA100Case || selectedVoucher != null) {
                // added cards payment or selected vouchers
                val string4 = resources.getString(R.string.checkout_authorize_condition_of_carriage)
                toAddList.add(string4)
                val string5 = resources.getString(R.string.checkout_authorize_condition_of_contract)
                toAddList.add(string5)
                builder.append(resources.getString(R.string.checkout_terms_and_conditions_additional_links))
            } else {
                builder.append(resources.getString(R.string.checkout_terms_and_conditions))
            }
        }

        return builder.toString()
    }

    private fun getVoucherAndCardTermsAndConditions(
        price: String,
        currencySymbol: String,
        currencyCode: String,
        voucherData: VoucherData
    ): StringBuilder {
        // The argument order (voucher code, symbol and deducted amount, then booking code, symbol
        // and remaining price) must match the placeholders in the format resource.
        return formatTermsAndConditionsString(
            R.string.checkout_authorize_with_voucher_and_card,
            voucherData.currencyCode,
            voucherData.currencySymbol,
            PriceUtils.getStringByFloat(voucherData.amountDeducted),
            currencyCode,
            currencySymbol,
            price
        )
    }

    private fun getVoucherOnlyTermsAndConditions(voucherData: VoucherData): StringBuilder {
        return formatTermsAndConditionsString(
            R.string.checkout_authorize_with_voucher,
            voucherData.currencyCode,
            voucherData.currencySymbol,
            PriceUtils.getStringByFloat(voucherData.amountDeducted)
        )
    }

    private fun formatTermsAndConditionsString(
        @StringRes resourceId: Int,
        vararg args: String
    ): StringBuilder {
        // The resource is used as a String.format pattern and the result is parsed as HTML, so
        // markup in the resource is converted rather than shown literally.
        val postInitiatePaymentTermsAndConditions = resources.getString(resourceId)

        val tncTextFormatted = String.format(postInitiatePaymentTermsAndConditions, *args)
        val tncTextFormattedSpannable: Spanned =
            Html.fromHtml(tncTextFormatted, Html.FROM_HTML_MODE_LEGACY)

        // StringBuilder copies only the characters, so styling spans produced by Html.fromHtml are
        // not carried into the result.
        return StringBuilder(tncTextFormattedSpannable)
    }

    private fun isFullyCoveredByAvios(selectedAviosPoint: PricePoint?, tripSummary: TripSummary): Boolean {
        return isPWA100(selectedAviosPoint, tripSummary) && !tripSummary.isPurchaseNeeded
    }

    /**
     * Return true if this is a PWA for 100% case
     */
    private fun isPWA100(selectedAviosPoint: PricePoint?, tripSummary: TripSummary): Boolean {
        // Compares as floats, so "150.00" and 150 match. A null totalFare yields a null Float, the
        // comparison is false, and the method returns false.
        if (selectedAviosPoint != null && tripSummary.totals != null) {
            if (selectedAviosPoint.monetaryPrice.toFloat() == tripSummary.totals?.totalFare?.toFloat()) {
                return true
            }
        }
        return false
    }

    private fun getCarParkingTermsAndConditions(
        currencyCode: String,
        currencySymbol: String,
        carParkingPrice: String
    ): StringBuilder {
        // A blank symbol is replaced by the code plus a space, giving text such as "EUR 25.00".
        return formatTermsAndConditionsString(
            R.string.checkout_authorize_car_parking,
            if (StringUtils.isBlank(currencySymbol)) currencyCode + " " else currencySymbol,
            carParkingPrice
        )
    }

    /**
     * Despite its name, the Boolean is the DCC flag: true reads the foreign amount and false the
     * original amount.
     */
    private fun getCarParkingPriceIfExists(currencySymbol: Boolean): String? {
        var carParkingPrice: String? = null
        if (tripSummary.isCarParkingAdded) {
            if (currencySymbol) {
                carParkingPrice = tripSummary.travelExtraBasketDetails?.carParking?.foreignAmount
            } else {
                carParkingPrice = tripSummary.travelExtraBasketDetails?.carParking?.originalAmount
            }
        }
        return carParkingPrice
    }

    private fun addDetailsToList(toAddList: MutableList<String>, details: TravelExtraBasketDetails) {
        var addedText: String
        // Car parking and Heathrow Express need only be non-null; lounge, insurance, meals and
        // priority boarding must also be non-empty before their titles become link labels.
        if (details.carParking != null) {
            addedText = resources.getString(R.string.basket_travel_extras_car_parking)
            toAddList.add(addedText)
        }
        if (details.lounge != null && !details.lounge!!.isEmpty()) {
            addedText = resources.getString(R.string.travel_extras_lounge_title)
            toAddList.add(addedText)
        }
        if (details.insurance != null && !details.insurance!!.isEmpty()) {
            addedText = resources.getString(R.string.travel_extras_travel_insurance)
            toAddList.add(addedText)
        }
        if (details.heathrowExpress != null) {
            addedText = resources.getString(R.string.travel_extras_heathrow_express)
            toAddList.add(addedText)
        }
        if (details.meals != null && !details.meals!!.isEmpty()) {
            addedText = resources.getString(R.string.checkout_authorize_meals)
            toAddList.add(addedText)
        }
        if (details.priorityBoarding != null && !details.priorityBoarding!!.isEmpty()) {
            addedText = resources.getString(R.string.checkout_authorize_priority_boarding)
            toAddList.add(addedText)
        }
    }

    /**
     * Each call replaces all stored state and rebuilds the whole text from scratch, so it can be
     * called again whenever the payment choice changes.
     */
    fun displayTermsAndConditions(
        tripSummary: TripSummary,
        selectedAvios: PricePoint?,
        selectedVoucher: VoucherData?
    ) {

        this.tripSummary = tripSummary

        this.selectedAvios = selectedAvios
        this.selectedVoucher = selectedVoucher

        configureTermsAndConditions()
    }


}
