/*
 * Sends a DCCInfo as a JSON string to ShoppingAdapter's getDCCInfo and types the reply as
 * DCCResponse.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.DCCInfo;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class DCCInfoRequest extends BaseRequest<DCCResponse> {

	public DCCInfoRequest(DCCInfo dccInfo) {
		super("ShoppingAdapter", "getDCCInfo", DCCResponse.class, JsonUtils.toJson(dccInfo));
	}

}
