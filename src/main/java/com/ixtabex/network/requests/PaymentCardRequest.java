/*
 * Fetches "paymenttypes" through "getReferenceData" on "ReferenceDataAdapter" and parses the reply
 * as an array of PaymentOption.
 */
package com.ixtabex.network.requests;

import com.ixtabex.network.model.purchase.PaymentOption;

public class PaymentCardRequest extends BaseRequest<PaymentOption[]> {

    /**
     * The only parameter passed; it is constant, so every instance sends the same request.
     */
    private static final String PAYMENT_CARD_PARAM = "paymenttypes";

    public PaymentCardRequest() {
        super(
                "ReferenceDataAdapter",
                "getReferenceData",
                PaymentOption[].class,
                PAYMENT_CARD_PARAM);

    }
}
