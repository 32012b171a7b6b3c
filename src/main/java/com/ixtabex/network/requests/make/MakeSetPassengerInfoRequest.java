/*
 * Sends a SetPassengerRequest to setPassengerInfo through JsonUtils.toJsonWithNull.
 * MMBSetPassengerInfo makes the same call but serializes with toJson.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.SetPassengerRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MakeSetPassengerInfoRequest extends BaseRequest<String> {

	public MakeSetPassengerInfoRequest(SetPassengerRequest requestBody) {
		super("ShoppingAdapter", "setPassengerInfo", String.class, JsonUtils.toJsonWithNull(requestBody));
	}

}
