/*
 * Calls extendUiSession on ShoppingAdapter without call parameters and reads the reply as a
 * SessionResponse.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.core.model.SessionResponse;
import com.ixtabex.network.requests.BaseRequest;

public class MakeExtendSessionRequest extends BaseRequest<SessionResponse> {

	public MakeExtendSessionRequest() {
		super("ShoppingAdapter", "extendUiSession", SessionResponse.class);
	}

}
