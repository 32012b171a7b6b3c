/*
 * Describes a transaction by id and currency, with an amount that may be null.
 */
package revolut.pay.checkout

import com.brivabex.zalladex.api.Currency

data class TransactionDetails(
    val id: String,
    val currency: Currency,
    val amount: Long?,
)
