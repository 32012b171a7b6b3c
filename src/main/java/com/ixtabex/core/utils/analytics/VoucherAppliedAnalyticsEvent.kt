package com.ixtabex.core.utils.analytics

import com.ixtabex.core.utils.analytics.model.VoucherApplied

/**
 * Whether the event is enabled is decided by the caller, unlike the fare events, which always pass
 * false.
 */
class VoucherAppliedAnalyticsEvent(enabled: Boolean, private val voucherApplied: VoucherApplied) :
    AnalyticsEvent(enabled) {

    /**
     * Copies every voucher field under its fixed key; the mixed key casing is kept as written.
     */
    override fun fillParams(params: MutableMap<String, Any>) {
        super.fillParams(params)
        params["transactionID"] = voucherApplied.transaction
        params["voucherApplied"] = voucherApplied.event
        params["VoucherNumber"] = voucherApplied.voucherNo
        params["totalAllocatedToVoucher"] = voucherApplied.allocated
        params["VoucherPercentage"] = voucherApplied.percentage
        params["totalBalanceOnVoucher"] = voucherApplied.balance
        params["expiryDate"] = voucherApplied.expiry
    }

    fun getVoucherApplied(): VoucherApplied {
        return voucherApplied
    }
}
