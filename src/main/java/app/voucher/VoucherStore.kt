/*
 * Keeps the latest voucher response in one shared mutable field. buildVoucherDetails needs it set
 * and throws a NullPointerException otherwise.
 */
package app.voucher

import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.shopping.model.voucher.VoucherResponse

object VoucherStore {
    var voucherResponse: VoucherResponse? = null

    @JvmStatic
    fun hasVoucherAllocation(): Boolean {
        // A local copy lets the null check and the read use the same value.
        val response = voucherResponse
        return response != null && response.totalAllocatedToVoucher > 0
    }

    @JvmStatic
    fun buildVoucherDetails(): VoucherDetails {
        // Resolves the symbol, then converts it back into a short code.
        val currencySymbol = PriceUtils.resolveCurrencySymbol(voucherResponse!!.voucherCurrency)
        val voucherCurrencyCode =
            PriceUtils.convertShortCode(currencySymbol)
        val voucherAmount = voucherResponse!!.totalAllocatedToVoucher.toString()

        return VoucherDetails(voucherCurrencyCode, currencySymbol, voucherAmount)
    }

}
