/*
 * Backs the partner redirect screen: each text field reads the repository's redirect config and
 * passes it through mapPartnerText, which swaps in a string resource when the remote text is
 * missing and inserts the partner name. The logo is set once at construction from the operation
 * type. Continue builds the partner URL from the booking parameters and emits it as a single-use
 * event, while back emits its own event; both also send click and booking analytics.
 */
package com.ixtabex.architecture.screen.partners.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixtabex.architecture.common.viewmodel.IxtabexViewModel
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.mobile.R
import com.ixtabex.module.bookAFlight.presentation.analytics.BookAFlightAnalytics
import com.ixtabex.network.model.make.Metadata
import partners.Partner
import partners.PartnersRepository
import java.util.Locale

class PartnersRedirectViewModel(
    private val metadata: Metadata,
    private val bookingParams: BookingParams,
    repository: PartnersRepository,
    private val strings: StringResolver,
    private val analytics: AnalyticsTracker
) : IxtabexViewModel(), Partner {

    private val logoMutable = MutableLiveData<Int>()
    override val logo: LiveData<Int> = logoMutable

    override val header: LiveData<String> = repository.getRedirectConfig()
        .map { it?.header }
        .mapPartnerText(R.string.partner_redirect_header, metadata.partnerName)

    override val title: LiveData<String> = repository.getRedirectConfig()
        .map { it?.title }
        .mapPartnerText(R.string.partner_redirect_title, metadata.partnerName)

    override val message: LiveData<String> = repository.getRedirectConfig()
        .map { it?.text }
        .mapPartnerText(R.string.partner_redirect_message, metadata.partnerName)

    override val continueButtonText: LiveData<String> = repository.getRedirectConfig()
        .map { it?.ctaPositive }
        .mapPartnerText(R.string.partner_redirect_continue_button, metadata.partnerName)

    override val cancelButtonText: LiveData<String> = repository.getRedirectConfig()
        .map { it?.ctaNegative }
        .mapPartnerText(R.string.partner_redirect_cancel_button, null)

    private val continueEventMutable = MutableLiveData<SingleUseValue<String?>>()
    override val continueEvent: LiveData<SingleUseValue<String?>> = continueEventMutable

    private val backEventMutable = MutableLiveData<SingleUseValue<Any>>()
    override val backEvent: LiveData<SingleUseValue<Any>> = backEventMutable

    init {
        // Operation types missing from PARTNER_LOGO_MAP leave the logo value null.
        logoMutable.value = PARTNER_LOGO_MAP[metadata.operationType]
    }

    override fun onScreenShown() = Unit

    override fun onDataCleared() = Unit

    override fun onContinueClick() {
        // The URL is null when the metadata has no partner URL, so observers receive a
        // SingleUseValue holding null.
        continueEventMutable.value = SingleUseValue(buildPartnerUrl(bookingParams))
        analytics.trackClickEvent(ClickEvent.PARTNER_REDIRECT_CONTINUE)
        // Analytics treat the trip as a return when returnDate is set, regardless of fareType.
        BookAFlightAnalytics.sendBookAFlightPartnerContinueEvent(analytics, bookingParams.returnDate != null, bookingParams.departureCode, bookingParams.destinationCode, metadata.partnerName)
    }

    override fun onBackClick() {
        backEventMutable.value = SingleUseValue(Any())
        analytics.trackClickEvent(ClickEvent.PARTNER_REDIRECT_BACK)
        BookAFlightAnalytics.sendBookAFlightPartnerBackEvent(analytics, bookingParams.returnDate != null, bookingParams.departureCode, bookingParams.destinationCode, metadata.partnerName)
    }

    private fun buildPartnerUrl(params: BookingParams): String? {
        val baseUrl = metadata.partnerUrl ?: return null
        // The check ignores case, so a fareType of "return" also adds the second leg below.
        val isRoundTrip = params.fareType.equals("RETURN", ignoreCase = true)
        return buildString {
            append(baseUrl)
            append("?sourceAirportCode_0=").append(params.departureCode)
            append("&destinationAirportCode_0=").append(params.destinationCode)
            append("&departureDate_0=").append(params.departureDate)
            append("&fareType=").append(params.fareType.uppercase(Locale.getDefault()))
            append("&fareCategory=").append(params.fareCategory.uppercase(Locale.getDefault()))
            append("&numAdults=").append(params.adults)
            append("&numYoungAdults=").append(params.youngAdults)
            append("&numChildren=").append(params.children)
            append("&numInfants=").append(params.infants)
            append("&groupBooking=false")
            // The promo code parameter is added only when a code is present.
            params.promocode?.let { append("&promoCode=").append(it) }
            // The return leg swaps the airports: with departure MAD and destination BCN, leg 1
            // runs from BCN to MAD on returnDate.
            if (isRoundTrip) {
                append("&sourceAirportCode_1=").append(params.destinationCode)
                append("&destinationAirportCode_1=").append(params.departureCode)
                append("&departureDate_1=").append(params.returnDate)
            }
        }
    }

    // Falls back to the string resource when the remote text is missing, then fills in the optional argument.
    private fun LiveData<String?>.mapPartnerText(@StringRes resId: Int, argument: String?): LiveData<String> =
        this.map { it?.let { text -> if (argument != null) text.replace("%", "%%") else text }?.replace("{0}", "%s") }
            .map {
                // An empty remote text counts as missing, just like null, so the resource is used.
                if (it.isNullOrEmpty()) strings.getString(resId) else it
            }
            .map {
                // Placeholders were turned into %s and literal % escaped to %% earlier, so only
                // the partner name is substituted. For example, "Save 10% with {0}" with partner X
                // becomes "Save 10%% with %s", then "Save 10% with X". A resource fallback is
                // formatted as it stands, without that escaping.
                if (argument != null) it.format(argument) else it
            }

    private companion object {
        val PARTNER_LOGO_MAP = mapOf(
            "VY" to R.drawable.ic_vueling_logo
        )
    }
}
