/*
 * Passes currency conversion, price formatting and the zero check straight to PriceUtils static
 * helpers.
 */
package app.format

import com.ixtabex.core.utils.PriceUtils

class PriceFormatter {
    fun convertCurrency(currencyCode: String): String {
        return PriceUtils.convertCurrency(currencyCode)
    }

    fun formatPrice(price: Float): String =
        PriceUtils.getStringByFloat(price)

    fun isWholeAmount(amount: Float): Boolean =
        PriceUtils.isZeroFloat(amount)
}
