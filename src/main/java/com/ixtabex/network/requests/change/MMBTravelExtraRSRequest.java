/*
 * Calls ShoppingAdapter's getMMBTravelExtras without call parameters and maps the reply to
 * TravelExtraResponse.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.travelextra.TravelExtraResponse;
import com.ixtabex.network.requests.BaseRequest;

public class MMBTravelExtraRSRequest extends BaseRequest<TravelExtraResponse> {

	public MMBTravelExtraRSRequest() {
		super("ShoppingAdapter", "getMMBTravelExtras", TravelExtraResponse.class);
	}

}
