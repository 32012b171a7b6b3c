/*
 * Calls getMakeTravelExtras with no call parameters and keeps the reply as a String.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.requests.BaseRequest;

public class MakeTravelExtrasRequest extends BaseRequest<String> {
	public MakeTravelExtrasRequest() {
		super("ShoppingAdapter", "getMakeTravelExtras", String.class);
	}

}
