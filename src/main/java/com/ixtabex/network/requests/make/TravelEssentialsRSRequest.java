package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.network.requests.BaseRequest;

/**
 * Gets all baggage meals packts in bulk
 */
public class TravelEssentialsRSRequest extends BaseRequest<Datum> {

	public TravelEssentialsRSRequest() {
		// No arguments are sent; the response is parsed as a single Datum.
		super("ShoppingAdapter", "getTravelEssentialsRS", Datum.class);
	}
}
