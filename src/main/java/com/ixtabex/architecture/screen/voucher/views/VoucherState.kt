package com.ixtabex.architecture.screen.voucher.views

/**
 * Fixed set of voucher screen states; being sealed lets a when over it skip an else branch.
 */
sealed class VoucherState {
    object VoucherStateOption1 : VoucherState()
    object VoucherStateOption2 : VoucherState()
    object VoucherStateOption3 : VoucherState()
    object VoucherStateOption4 : VoucherState()
    object VoucherStateOption5 : VoucherState()
    object VoucherStateOption6 : VoucherState()
}
