/*
 * Sends a SetSelectedRequest as JSON to ShoppingAdapter's setTrips endpoint, version v1, with a
 * String response type; service, endpoint and version match ManageSetSelectedFlightRequest.
 */
package com.ixtabex.network.requests.shopping;

import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;
import com.ixtabex.shopping.model.selected.SetSelectedRequest;

public class ShoppingSetSelectedFlightRequest extends BaseRequest<String> {

	private static final String SERVICE = "ShoppingAdapter";
	private static final String ENDPOINT = "setTrips";
	private static final String VERSION = "v1";

	public ShoppingSetSelectedFlightRequest(final SetSelectedRequest request) {
		super(SERVICE, ENDPOINT, String.class, VERSION, JsonUtils.toJson(request));
	}

}
