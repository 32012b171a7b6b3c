package com.ixtabex.network.model.purchase;

import java.util.List;

/**
 * The payment methods (card brands, Avios) a payment may use.
 */
public class PaymentOptionsResponse {

    private List<PaymentOption> paymentOptions;

    public PaymentOptionsResponse() {
    }

    public PaymentOptionsResponse(List<PaymentOption> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public List<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }
}
