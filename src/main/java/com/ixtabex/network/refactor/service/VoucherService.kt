/*
 * Adds and removes vouchers through the shared REST base class. Each method creates a fresh
 * endpoint proxy from getRetrofit() and passes it to callEndPoint with needToken set. It also
 * names the class the reply is parsed into: VoucherResponse for adding and String for removing.
 */
package com.ixtabex.network.refactor.service

import com.ixtabex.network.refactor.listener.IxtaBexResponseListener
import com.ixtabex.shopping.model.voucher.VoucherRequest
import com.ixtabex.shopping.model.voucher.VoucherResponse

class VoucherService : IxtaBexRestService() {

    fun addVoucher(
        body: VoucherRequest,
        listener: IxtaBexResponseListener<VoucherResponse>
    ) {
        callEndPoint(
            getRetrofit().create(IxtabexServiceEndpoints::class.java).addVoucher(body),
            listener,
            needToken = true,
            responseType = VoucherResponse::class.java
        )
    }

    fun removeVoucher(
        listener: IxtaBexResponseListener<String>
    ) {
        callEndPoint(
            getRetrofit().create(IxtabexServiceEndpoints::class.java).removeVoucher(),
            listener,
            needToken = true,
            responseType = String::class.java
        )
    }
}
