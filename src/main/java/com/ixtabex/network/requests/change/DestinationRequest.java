/*
 * Builds a ShoppingAdapter getPlanPageDestinations call whose positional parameters are the
 * elements of planPageRequest's request list, with the reply typed as AirportLists.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.AirportLists;
import com.ixtabex.network.model.PlanPageRequest;
import com.ixtabex.network.requests.BaseRequest;

public class DestinationRequest extends BaseRequest<AirportLists> {
	public DestinationRequest(PlanPageRequest planPageRequest) {
		super("ShoppingAdapter", "getPlanPageDestinations", AirportLists.class, planPageRequest.getRequest()
				.toArray());
	}

}
