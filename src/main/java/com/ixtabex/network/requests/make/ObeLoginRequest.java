package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.ObeLogin;
import com.ixtabex.network.model.bags.Body;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Request when user has booking and he loggs in
 */
public class ObeLoginRequest extends BaseRequest<Body> {

	public ObeLoginRequest(ObeLogin obeLogin) {
		// Sends the login model as one JSON string argument to the ShoppingAdapter authOBEProfile
		// call, parsed back as Body.
		super("ShoppingAdapter", "authOBEProfile", Body.class, JsonUtils.toJson(obeLogin));
	}
}
