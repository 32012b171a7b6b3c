/*
 * Sends a CreatePaymentRequest as JSON to the "createPayment" operation through PaymentHubRequest
 * and reads the reply as a plain String.
 */
package com.ixtabex.network.requests.avios;

import com.ixtabex.network.model.CreatePaymentRequest;
import com.ixtabex.network.model.PaymentHubRequest;
import com.ixtabex.network.utils.JsonUtils;

public class GetPaymentTokenRequest extends PaymentHubRequest<String> {

    public GetPaymentTokenRequest(CreatePaymentRequest request) {
        super("createPayment", String.class, JsonUtils.toJson(request));
    }
}
