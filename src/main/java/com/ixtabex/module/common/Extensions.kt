/*
 * Shared extension helpers: coroutine collection tied to a ViewModel or a fragment's view
 * lifecycle, token URL-encoding, payment-option checks, date formatting and the mapping of a car
 * hire offer to a list item. Every Date helper first converts to a LocalDateTime in
 * ZoneId.systemDefault(), so its output follows the device time zone. The car hire mapping builds
 * its name text with toCarName.
 */
package com.ixtabex.module.common

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.viewmodel.LocalizedMessage
import com.ixtabex.core.viewmodel.LocalizedText
import com.ixtabex.mobile.R
import com.ixtabex.network.model.purchase.PaymentOption
import com.ixtabex.network.model.travelextra.OfferedCarHireList
import com.ixtabex.search.view.extras.carhire.CarHireItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Each value reaches block in turn, and collection stops only when viewModelScope is cancelled as
 * the ViewModel is cleared.
 */
fun <T> ViewModel.collectInViewModelScope(flowToCollect: Flow<T>, block: suspend (T) -> Unit) {
    viewModelScope.launch {
        flowToCollect.collect(block)
    }
}

fun String.encodeToken(): String {
    // URLEncoder uses form encoding, where a space becomes '+'. A literal plus is already "%2B"
    // before the replace, so only spaces turn into "%20": "a b+c" becomes "a+b%2Bc", then
    // "a%20b%2Bc".
    return URLEncoder.encode(this, StandardCharsets.UTF_8.name())
        .replace("+", "%20")
}

fun List<PaymentOption>.isCvvRequired(paymentCardCode: String?): Boolean {
    // Returns false for an empty list. A null code matches only options whose paymentCardCode is
    // also null.
    return any {
        (paymentCardCode == it.paymentCardCode) && it.isCvvRequired
    }
}

fun List<PaymentOption>.isRevolutAvailable(): Boolean =
    // "PCRV" - revolut code
    any {
        it.paymentTypeCode == "PCRV"
    }

fun Fragment.repeatObserving(
    lifecycleState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    // Reading viewLifecycleOwner throws outside the fragment's view lifetime, so call this only
    // after the view is created.
    viewLifecycleOwner.lifecycleScope.launch {
        // Cancels block when the view lifecycle drops below lifecycleState and starts it again
        // from the top each time it returns.
        viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
            block()
        }
    }
}

suspend fun <T> T.throwOrReturn(exception: Exception?, delay: Long): T {
    // The delay runs first, so an exception is only thrown after the wait.
    delay(delay)
    if (exception != null) throw exception
    return this
}

fun Date.toBirthDateFormat(): String {
    val time = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
    // MMM gives a month abbreviation in the default locale, so the text varies with device
    // language.
    val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
    return formatter.format(time)
}

fun Date.toBirthDateRequestFormat(): String {
    val time = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    return formatter.format(time)
}

fun String.toFormat(): String {
    // Expects an ISO local date-time without an offset; any other text throws
    // DateTimeParseException.
    val time = LocalDateTime.parse(this)

    val formatter1 = DateTimeFormatter.ofPattern("dd MMMM yyyy")
    val formatter2 = DateTimeFormatter.ofPattern("HH':'mm")

    return formatter1.format(time) + " at " + formatter2.format(time)
}

fun Date.toRequestDate(): String {
    val time = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
    // Keeps millisecond precision and writes no zone offset.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
    return formatter.format(time)
}

fun Date.toFormat(format: String): String {
    val time = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
    val formatter = DateTimeFormatter.ofPattern(format)
    return formatter.format(time)
}

fun Date.toFormat(): String {
    val time = this.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()

    val formatter1 = DateTimeFormatter.ofPattern("dd MMMM yyyy")
    val formatter2 = DateTimeFormatter.ofPattern("HH':'mm")

    return formatter1.format(time) + " at " + formatter2.format(time)
}

fun OfferedCarHireList.toCareHireListItem(): CarHireItem {
    // A missing id becomes -1 and missing details become empty strings. totalPrice pairs the
    // per-day currency symbol with the total charge value.
    return CarHireItem(
        id = id ?: -1,
        carType = carClassName,
        carTypeImageUrl = vendorPictureURL,
        carImageUrl = carPictureUrl,
        carName = carDescription.toCarName(),
        isAutomatic = automatic?.let {
            if (it) R.string.car_hire_automatic else R.string.car_hire_manual
        },
        hasAirConditioning = details?.airConditioning ?: false,
        passengers = details?.passengerQuantity?.toString() ?: "",
        bags = details?.baggageQuantity?.toString() ?: "",
        doors = doors?.takeIf { it != 0 }?.toString() ?: "",
        avoisPointsCollect = LocalizedMessage(
            R.string.car_hire_avois_points_collect,
            aviosCollectionFrom
        ),
        hasAvoisPoints = aviosCollectionFrom?.toInt()?.let { it > 0 } ?: false,
        totalPrice = PriceUtils.resolveCurrencySymbol(perDayCharge?.currency?.code) + PriceUtils.formatPriceOrZero(
            totalCharge?.value
        ),
        pricePerDayText = LocalizedText(
            R.plurals.car_hire_price_per_day,
            numberOfDays,
            numberOfDays,
            PriceUtils.formatPrice(perDayCharge?.value?.toDouble() ?: .0, perDayCharge?.currency?.code)
        ),
        ageSurcharge = ageSurcharge?.let {
            LocalizedMessage(
                R.string.car_hire_age_surcharge_per_day,
                it.value
            )
        },
        reserved = false,
        vendorCode = vendorCode
    )
}

// Car name in bold, followed by a smaller " or similar" suffix
fun String?.toCarName(): SpannableString {
    // The suffix uses a non-breaking space so "or similar" never wraps apart.
    val text = "${this ?: ""}$OR_SIMILAR"
    return SpannableString(text).apply {
        // Shrinks only the suffix, from the end of the receiver to the end of the text. For "Fiat
        // 500" (length 8 plus an 11-character suffix), the range 8..19 is scaled to 0.75 and 0..8
        // is bolded. A null receiver leaves an empty bold span and only the smaller suffix.
        setSpan(
            RelativeSizeSpan(PROPORTION),
            this@toCarName?.length ?: 0,
            this.length,
            0
        )
        setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            this@toCarName?.length ?: 0,
            0
        )
    }
}

private const val OR_SIMILAR = " or\u00a0similar"
private const val PROPORTION = 0.75f
