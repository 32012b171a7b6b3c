/*
 * Bundles payment data with the optionally selected price point and voucher.
 */
package com.ixtabex.module.purchase.presentation

import com.ixtabex.core.model.avios.PricePoint

data class TncData(
        val paymentData: PaymentData,
        val selectedPricePoint: PricePoint?,
        val selectedVoucher: VoucherData?
)
