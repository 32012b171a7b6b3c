package zalladex.mapper

import revolut.pay.checkout.CustomerDetails
import revolut.pay.checkout.TransactionDetails
import com.brivabex.zalladex.data.model.a_2
import com.brivabex.zalladex.data.model.c_2

/**
 * Arguments are positional, so their order must match the a_2 constructor; the nested transaction
 * info is mapped with toDataItem.
 */
fun CustomerDetails.toDataModel() = a_2(
        this.phoneNumber,
        this.emailAddress,
        this.name,
        this.localeCode,
        this.transactionInfo.toDataItem()
)

fun TransactionDetails.toDataItem() = c_2(
    this.identifier,
    this.currencyCode.toString(),
    this.amountValue
)
