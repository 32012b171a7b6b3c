/*
 * Carries the voucher number and PIN sent to look up or redeem a voucher.
 */
package com.ixtabex.shopping.model.voucher

data class VoucherRequest (
    val voucherPin: String,
    val voucherNumber: String
)
