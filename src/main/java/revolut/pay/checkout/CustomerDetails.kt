/*
 * Holds a customer's contact details and transaction details. Only the phone is required.
 */
package revolut.pay.checkout

data class CustomerDetails(
    val phone: String,
    val email: String?,
    val fullName: String?,
    val locale: String?,
    val transactionDetails: TransactionDetails
)
