/*
 * Serializes a VoucherRequest with JsonUtils and hands that JSON, the strings ShoppingAdapter and
 * putVouchers, and VoucherResponse to BaseRequest.
 */
package com.ixtabex.network.requests.make

import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.JsonUtils
import com.ixtabex.shopping.model.voucher.VoucherRequest
import com.ixtabex.shopping.model.voucher.VoucherResponse

class PutVoucherRequest(body: VoucherRequest) :
    BaseRequest<VoucherResponse>(
        "ShoppingAdapter", "putVouchers", VoucherResponse::class.java,
        arrayOf(JsonUtils.toJson(body))
    )
