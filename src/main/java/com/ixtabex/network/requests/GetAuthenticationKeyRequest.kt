/*
 * Builds a payment hub request to the authenticationkey endpoint that sends the parameters as JSON
 * and parses the reply into GetAuthenticationKeyResponse.
 */
package com.ixtabex.network.requests

import com.ixtabex.network.model.PaymentHubRequest
import com.ixtabex.network.model.phub.GetAuthenticationKeyResponse
import com.ixtabex.network.utils.JsonUtils

class GetAuthenticationKeyRequest(params: AuthenticationKeyRequestParams) : PaymentHubRequest<GetAuthenticationKeyResponse>(
    "authenticationkey",
    GetAuthenticationKeyResponse::class.java,
    JsonUtils.toJson(params)
)
