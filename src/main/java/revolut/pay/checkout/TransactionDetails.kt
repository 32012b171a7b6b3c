package revolut.pay.checkout

import com.brivabex.zalladex.api.Currency2

data class TransactionDetails(
    val id: String,
    val currency: Currency2,
    val amount: Long?,
)
