package zalladex.mapper

import revolut.pay.checkout.CustomerDetails
import revolut.pay.checkout.TransactionDetails
import com.brivabex.zalladex.data.model.CustomerDetailsDto
import com.brivabex.zalladex.data.model.TransactionDetailsDto

/**
 * Arguments are positional, so their order must match the CustomerDetailsDto constructor; the nested transaction
 * info is mapped with toDataItem.
 */
internal fun CustomerDetails.toDataModel() = CustomerDetailsDto(
        this.phone,
        this.email,
        this.fullName,
        this.locale,
        this.transactionDetails.toDataItem()
)

internal fun TransactionDetails.toDataItem() = TransactionDetailsDto(
    this.id,
    this.currency.toString(),
    this.amount
)
