/*
 * Calls getTravelExtrasGrid on ShoppingAdapter without arguments; the reply is typed only as
 * Object.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.requests.BaseRequest;

public class TravelExtraGridRSRequest extends BaseRequest<Object> {

	public TravelExtraGridRSRequest() {
		super("ShoppingAdapter", "getTravelExtrasGrid", Object.class);
	}
}
