/*
 * Combines payment data, the selected Avios price point and an optional voucher into one TncData
 * value.
 */
package com.ixtabex.module.purchase.presentation

import com.ixtabex.core.model.avios.PricePoint

class TncDataCombiner {
    operator fun invoke(
        paymentData: PaymentData,
        avios: AviosState,
        voucher: VoucherData?,
    ): TncData {
        // The point is null when Avios isn't Loaded or no point is selected.
        val point = (avios as? AviosState.Loaded)?.points?.find { it.selected }
        return TncData(paymentData, point, voucher)
    }
}
