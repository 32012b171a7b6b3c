package com.ixtabex.module.purchase.presentation

import com.ixtabex.core.view.custom.ContinueWithBasketComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A voucher and Avios cannot pay together: an applied voucher closes the Avios option and shows
 * the voucher as applied; removing it opens both again.
 */
internal class VoucherStateCollector(
    private val scope: CoroutineScope,
    private val component: ContinueWithBasketComponent,
    private val fragment: PurchaseFragment,
) : FlowCollector<VoucherData?> {
    override suspend fun emit(value: VoucherData?) {
        if (value != null) {
            fragment.voucherPinView?.restoreAppliedState()
            fragment.aviosView.showVoucherForbidden()
        } else {
            fragment.voucherPinView?.restoreApplyState()
            fragment.aviosView.resetVoucherState()
        }
        component.updateBasket(fragment.viewModel.tripSummary.value)
    }
}
