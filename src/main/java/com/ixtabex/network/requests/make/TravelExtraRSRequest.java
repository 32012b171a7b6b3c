package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.travelextra.TravelExtraResponse;
import com.ixtabex.network.requests.BaseRequest;

/**
 * Get that contains info like list of baggage meals and offsets
 */
public class TravelExtraRSRequest extends BaseRequest<TravelExtraResponse> {

	public TravelExtraRSRequest() {
		// No arguments; the reply is parsed as TravelExtraResponse for the baggage and meal lists.
		super("ShoppingAdapter", "getTravelExtraData", TravelExtraResponse.class);
	}
}
