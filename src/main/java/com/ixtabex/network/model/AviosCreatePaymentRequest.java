/*
 * Payment request whose three-argument constructor fixes the method to "PWAP" and leaves
 * dccTransactionId and channelType null.
 */
package com.ixtabex.network.model;

public class AviosCreatePaymentRequest extends CreatePaymentRequest {

    public AviosCreatePaymentRequest() {
    }

    public AviosCreatePaymentRequest(Float amount, String currencyCode, String paymentData) {
        super(amount, currencyCode, paymentData, "PWAP");
    }

}
