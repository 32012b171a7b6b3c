/*
 * Turns a PricePointAnalyticWrapper into analytics params for a points-with-cash payment.
 * addParams finds the first selected price point, its 1-based position and a summary of every
 * option, then writes them under fixed keys. Missing data is written as the literal string "null"
 * or "0/0" rather than being left out.
 */
package com.ixtabex.core.utils.analytics

import app.analytics.PricePointAnalyticWrapper
import com.ixtabex.core.model.avios.PricePoint
import com.ixtabex.core.utils.PriceUtils

/**
 * Event for avios pwa payment handling
 */
class AviosPointsEventHandler constructor(
    val wrapper: PricePointAnalyticWrapper
) : AnalyticsEvent(false) {

    /**
     * Returns the first entry flagged selected and ignores any later ones. A null or empty list
     * gives null.
     */
    private val selectedPricePoint: PricePoint?
        get() {
            var priceSelected: PricePoint? = null
            for (pricePoint in wrapper.list.orEmpty()) {
                if(pricePoint.selected) {
                    priceSelected = pricePoint
                    break
                }
            }
            return priceSelected
        }

    /**
     * Each entry adds its amount, currency symbol, a dash, its points and a bar. toInt truncates,
     * so 50.9 shows as 50. A null or empty list yields an empty string.
     */
    private val pricePointsSummary: String
        get() {
            val points = StringBuilder()
            for (point in wrapper.list.orEmpty()) {
                points.append("${point.monetaryPrice.toInt()}${PriceUtils.resolveCurrencySymbol(point.currency)}-${point.points}|")
            }
            return points.toString()
        }

    private fun indexOfPricePoint(pricePoint: PricePoint?): Int? {
        return wrapper.list?.indexOf(pricePoint)
    }

    override fun addParams(params: MutableMap<String, Any>) {
        super.addParams(params)
        val pricePoint: PricePoint? = selectedPricePoint
        with(params) {
            put("voucherApplied", "pwaApplied")
            put("transactionID", wrapper.transactionId)
            // indexOf is 0-based, so the second of three options is written as "2/3".
            val selectedOption = indexOfPricePoint(pricePoint)?.plus(1)
            if (pricePoint != null) {
                put("pwaOptionSelected", "$selectedOption/${wrapper.list?.size}")
                put("pwaCashedDiscount", "${PriceUtils.resolveCurrencySymbol(pricePoint.currency)}${pricePoint.monetaryPrice.toInt()}")
            } else {
                put("pwaCashedDiscount", "null")
                put("pwaOptionSelected", "0/0")
            }
            put("pwaEquivalentAvios", pricePoint?.points.toString())
            val optionsPresented = pricePointsSummary
            if(optionsPresented != "") put("pwaOptionsPresented", optionsPresented)
            else put("pwaOptionsPresented", "null")
        }
    }
}
