/*
 * Sends a DccRatesRequest, serialized to JSON, to the "getDccRates" operation through
 * PaymentHubRequest, expecting a GetDccRatesResponse back.
 */
package com.ixtabex.network.requests;

import com.ixtabex.network.model.DccRatesRequest;
import com.ixtabex.network.model.PaymentHubRequest;
import com.ixtabex.network.utils.JsonUtils;

public class GetDccRatesRequest extends PaymentHubRequest<GetDccRatesResponse> {

    public GetDccRatesRequest(DccRatesRequest request) {
        super("getDccRates", GetDccRatesResponse.class, JsonUtils.toJson(request));
    }
}
