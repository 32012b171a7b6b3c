/*
 * Pairs a mutable transaction id with an optional list of price points.
 */
package app.analytics

import com.ixtabex.core.model.avios.PricePoint

data class PricePointAnalyticWrapper(var transactionId: String, val list: List<PricePoint>?)
