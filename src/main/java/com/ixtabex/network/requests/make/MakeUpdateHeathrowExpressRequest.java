/*
 * Sends an UpdateHeathrowExpressRequest as one JsonUtils.toJson string to ShoppingAdapter's
 * updateHex procedure and decodes the reply into TravelExtraResponse, the same type
 * MMBTravelExtraRSRequest reads.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.travelextra.TravelExtraResponse;
import com.ixtabex.network.model.travelextra.UpdateHeathrowExpressRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MakeUpdateHeathrowExpressRequest extends BaseRequest<TravelExtraResponse> {
	public MakeUpdateHeathrowExpressRequest(UpdateHeathrowExpressRequest updateHeathrowExpressRequest) {
		super("ShoppingAdapter", "updateHex", TravelExtraResponse.class, JsonUtils.toJson(updateHeathrowExpressRequest));
	}

}
