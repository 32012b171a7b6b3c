package com.ixtabex.network.requests;

import com.ixtabex.network.model.CreateThreedsAuthenticateRequest;
import com.ixtabex.network.model.tokenex.ThreeDSAuthResponse;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Calls PaymentsHUBAdapter's threeDsAuth with the request serialized by the single-argument
 * toJson.
 */
public class GetThreedsAuthenticateRequest extends BaseRequest<ThreeDSAuthResponse> {

    public GetThreedsAuthenticateRequest(CreateThreedsAuthenticateRequest request) {
        super("PaymentsHUBAdapter", "threeDsAuth", ThreeDSAuthResponse.class, JsonUtils.toJson(request));
    }

}
