/*
 * Holds a voucher's currency code, symbol and deducted amount as strings.
 */
package app.voucher

data class VoucherDetails(var currencyCode: String, var currencySymbol: String, var voucherAmountDeducted: String)
