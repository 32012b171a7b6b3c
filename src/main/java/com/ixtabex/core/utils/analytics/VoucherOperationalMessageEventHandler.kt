/*
 * Reports a voucher operational message with screen, message and component name under capitalized
 * keys. The Vouchers key is added only when a voucher number is present.
 */
package com.ixtabex.core.utils.analytics

data class VoucherOperationalMessageEventHandler(
    val screen: String,
    val error: String,
    val voucherNumber: String?,
    val component: ComponentMessageEvent.ComponentType
) : AnalyticsEvent(false) {

    override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        params["Screen"] = screen
        if (voucherNumber != null) {
            params["Vouchers"] = voucherNumber
        }
        params["Message"] = error
        params["Component"] = component.componentName
    }
}
