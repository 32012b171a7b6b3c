package com.ixtabex.module.purchase.presentation

import android.content.res.Resources
import android.view.View
import com.ixtabex.core.model.Country
import com.ixtabex.core.utils.CardTypeMapper
import com.ixtabex.data.remote.dto.EmailDto
import com.ixtabex.network.model.Address
import com.ixtabex.network.model.CardHolderNameDetails
import com.ixtabex.network.model.CardNumber
import com.ixtabex.network.model.CardType
import com.ixtabex.network.model.CountryName
import com.ixtabex.network.model.PaymentCard
import com.ixtabex.network.model.PaymentForm
import com.ixtabex.network.model.SeriesCode
import com.ixtabex.network.model.StateProv
import com.ixtabex.network.model.purchase.PaymentOption
import com.ixtabex.search.model.book.BookFlight
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * What the customer types into the card payment form (two-way bound by the card form layouts),
 * and the payment form sent to pay with that card.
 */
class CardInformationState @Inject constructor(
    scope: CoroutineScope,
    private val resources: Resources,
) {
    val cardType = MutableStateFlow<PaymentOption?>(null)

    /**
     * The card number as shown, grouped with spaces.
     */
    val cardNumberFormatted = MutableStateFlow<String?>(null)

    /**
     * The card number as sent: its digits only.
     */
    val cardNumber: StateFlow<String> = cardNumberFormatted
        .map { number -> number.orEmpty().filter { it.isDigit() } }
        .stateIn(scope, SharingStarted.Eagerly, "")

    val cardDate = MutableStateFlow<String?>(null)
    val cardCvv = MutableStateFlow<String?>(null)
    val holderFirstName = MutableStateFlow<String?>(null)
    val holderLastName = MutableStateFlow<String?>(null)
    val addressLine1 = MutableStateFlow<String?>(null)
    val addressLine2 = MutableStateFlow<String?>(null)
    val holderCountry = MutableStateFlow<Country?>(null)
    val holderCity = MutableStateFlow("")
    val holderState = MutableStateFlow("")
    val holderZip = MutableStateFlow("")

    private val _cardInputUpdated = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Emits each time the customer leaves a card field, when what was typed there is complete.
     */
    val cardInputUpdated: SharedFlow<Unit> = _cardInputUpdated.asSharedFlow()

    fun cardInputFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            _cardInputUpdated.tryEmit(Unit)
        }
    }

    /**
     * A card type, expiry date or holder country picked in the form completes that field, as
     * leaving a typed card field does.
     */
    fun cardTypeChanged() {
        _cardInputUpdated.tryEmit(Unit)
    }

    fun cardExpirationDateChanged() {
        _cardInputUpdated.tryEmit(Unit)
    }

    fun cardHolderCountryChanged() {
        _cardInputUpdated.tryEmit(Unit)
    }

    /**
     * The card, its holder and the billing address as the payment request carries them; the
     * card type also goes on the booking as its payment type.
     */
    fun getPaymentForm(bookFlight: BookFlight, paymentOptions: List<PaymentOption>): PaymentForm {
        val cardTypeName = cardType.value?.paymentCardName

        val cardHolderCard = CardHolderNameDetails().apply {
            surname = holderLastName.value
            givenNames = listOf(holderFirstName.value)
        }

        // "MM/YYYY" or "MMYYYY" becomes "MMYY"; any other shape gives an empty expiry date.
        val expireDate = cardDate.value?.let { value ->
            val index = value.indexOf("/")
            when {
                index != -1 -> value.substring(0, index) + value.substring(index + 3)
                value.length == 6 -> value.substring(0, 2) + value.substring(4)
                else -> ""
            }
        }.orEmpty()

        val address = Address().also { address ->
            address.addressLines.add(addressLine1.value)
            // A blank second line is left out rather than sent empty.
            addressLine2.value?.takeIf { it.isNotBlank() }?.let { address.addressLines.add(it) }
            holderCountry.value?.let {
                address.countryName = CountryName(it.code)
                address.county = it.code
            }
            address.cityName = holderCity.value
            address.postalCode = holderZip.value
            holderState.value?.takeIf { it.isNotBlank() }?.let { address.stateProv = StateProv(it) }
        }

        val paymentCard = PaymentCard().apply {
            cardNumber = CardNumber().also { it.plainText = this@CardInformationState.cardNumber.value }
            this.expireDate = expireDate
            seriesCode = SeriesCode(cardCvv.value)
            // The card code comes from the payment options when one matches, else from the card
            // name itself.
            val cardCode = CardTypeMapper.cardNameToCode(resources, paymentOptions, cardTypeName)
            val formattedType = if (cardCode != null) {
                CardTypeMapper.cardCodeToTypeCode(resources, cardCode)
            } else {
                CardTypeMapper.friendlyToCardCode(resources, cardTypeName)
            }
            this.cardCode = cardCode
            this.cardType = CardType(code = formattedType)
            cardHolderNameDetails = cardHolderCard
            this.address = address
            emails.add(EmailDto(bookFlight.tripContact.email))
        }

        return PaymentForm().apply {
            this.paymentCard = paymentCard
        }.also {
            bookFlight.paymentType = cardTypeName
        }
    }
}
