/*
 * Turns a VoucherApplied model into analytics fields. addParams lets the base event add its fields
 * first, then copies the transaction id, event name, voucher number, allocated total, percentage,
 * remaining balance and expiry date under fixed keys.
 */
package com.ixtabex.core.utils.analytics

import com.ixtabex.core.utils.analytics.model.VoucherApplied

class VoucherAppliedAnalyticsEvent(enabled: Boolean, private val voucherApplied: VoucherApplied) :
    AnalyticsEvent(enabled) {

    public override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        params["transactionID"] = voucherApplied.transactionId
        params["voucherApplied"] = voucherApplied.eventName
        params["VoucherNumber"] = voucherApplied.voucherNumber
        params["totalAllocatedToVoucher"] = voucherApplied.totalAllocatedToVoucher
        params["VoucherPercentage"] = voucherApplied.voucherPercentage
        params["totalBalanceOnVoucher"] = voucherApplied.totalBalanceOnVoucher
        params["expiryDate"] = voucherApplied.expiryDate
    }

    /**
     * Returns the same instance that was passed to the constructor.
     */
    fun getVoucherApplied(): VoucherApplied {
        return voucherApplied
    }
}
