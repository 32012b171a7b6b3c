/*
 * Holds one voucher's number, currency, pricing-currency value, expiry date and allocated amount.
 */
package com.ixtabex.shopping.model.voucher

data class Data(
    val number: String,
    val voucherCurrency: String,
    val valueInPricingCurrency: Double,
    val expiryDate: String,
    val totalAllocatedToVoucher: Double
)
