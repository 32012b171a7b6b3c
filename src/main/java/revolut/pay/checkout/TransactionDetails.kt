package revolut.pay.checkout

import com.brivabex.zalladex.api.a_2

data class TransactionDetails(
    val id: String,
    val currency: a_2,
    val amount: Long?,
)
