/*
 * Asks ShoppingAdapter's getCurrentTimeout, with no call parameters, for a SessionResponse.
 * MakeExtendSessionRequest returns the same type.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.core.model.SessionResponse;
import com.ixtabex.network.requests.BaseRequest;

public class MakeCurrentTimeoutRequest extends BaseRequest<SessionResponse> {

	public MakeCurrentTimeoutRequest() {
		super("ShoppingAdapter", "getCurrentTimeout", SessionResponse.class);
	}

}
