/*
 * Describes a voucher's value, currency, expiry and how much of it is already allocated.
 */
package com.ixtabex.shopping.model.voucher

data class VoucherResponse(
    val expiryDate: String,
    val number: String,
    val totalAllocatedToVoucher: Double,
    val voucherCurrency: String,
    val valueInPricingCurrency: Double
) {
    fun getVoucherPercentage(voucher: VoucherResponse): Double {
        // Takes the argument's fields, not this instance's; allocated 25.0 of value 100.0 gives
        // 25.0, and a zero value gives Infinity or NaN.
        return (voucher.totalAllocatedToVoucher * 100) / voucher.valueInPricingCurrency
    }
}
