/*
 * Sends a SelectExtrasRequest as one JSON string to ShoppingAdapter's manageTravelExtrasGrid and
 * leaves the reply untyped as Object for the caller to interpret.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.trips.SelectExtrasRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MMBTravelExtraGridRequest extends BaseRequest<Object> {

	public MMBTravelExtraGridRequest(SelectExtrasRequest selectExtrasRequest) {
		super("ShoppingAdapter", "manageTravelExtrasGrid", Object.class, JsonUtils.toJson(selectExtrasRequest));
	}

}
