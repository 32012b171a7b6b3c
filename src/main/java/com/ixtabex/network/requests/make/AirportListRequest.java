/*
 * Calls ShoppingAdapter's getAirportDetails without call parameters, with the reply typed as an
 * AirportsResponse array rather than a single object.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.search.model.AirportsResponse;

public class AirportListRequest extends BaseRequest<AirportsResponse[]> {
	public AirportListRequest() {
		super("ShoppingAdapter", "getAirportDetails", AirportsResponse[].class);
	}

}
