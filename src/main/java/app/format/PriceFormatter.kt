package app.format

import com.ixtabex.core.utils.PriceUtils

class PriceFormatter {
    /**
     * Returns whatever PriceUtils.convertCurrency gives for the code.
     */
    fun convertCurrency(currencyCode: String): String {
        val s = PriceUtils.convertCurrency(currencyCode)
        return s
    }

    fun formatPrice(price: Float): String =
        PriceUtils.getStringByFloat(price)

    fun isWholeAmount(amount: Float): Boolean =
        PriceUtils.isZeroFloat(amount)
}
