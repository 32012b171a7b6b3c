/*
 * Sends a LoginOBERequest serialized by JsonUtils.toJson to ShoppingAdapter's loginOBEProfile and
 * decodes the reply into ObeProfileResponse from the core model package.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.core.model.ObeProfileResponse;
import com.ixtabex.network.model.LoginOBERequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class LoginObeRequest extends BaseRequest<ObeProfileResponse> {

	public LoginObeRequest(LoginOBERequest loginOBERequest) {
		super("ShoppingAdapter", "loginOBEProfile", ObeProfileResponse.class, JsonUtils.toJson(loginOBERequest));
	}

}
