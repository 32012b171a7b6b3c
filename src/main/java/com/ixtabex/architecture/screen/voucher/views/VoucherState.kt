/*
 * A closed set of six singleton voucher states, so a when over VoucherState can be exhaustive
 * without an else branch.
 */
package com.ixtabex.architecture.screen.voucher.views

sealed class VoucherState {
    object LoggedIn : VoucherState()
    object LoggedOut : VoucherState()
    object AgeInfo : VoucherState()
    object NotMember : VoucherState()
    object VoucherForbidden : VoucherState()
    object PointsAvailable : VoucherState()
}
