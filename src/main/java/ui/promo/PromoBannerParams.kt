/*
 * Carries the transaction data a promo banner is built from.
 */
package ui.promo

import com.brivabex.zalladex.api.Currency

data class PromoBannerParams(
    val transactionId: String,
    val currency: Currency,
    val paymentAmount: Long?,
    val customer: CustomerInfo?,
)
