/*
 * Fetches ShoppingAdapter's getMMBTripSummary with no call parameters, expecting a SummaryResponse
 * reply.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.summary.SummaryResponse;
import com.ixtabex.network.requests.BaseRequest;

public class MMBTripSummaryRequest extends BaseRequest<SummaryResponse> {

	public MMBTripSummaryRequest() {
		super("ShoppingAdapter", "getMMBTripSummary", SummaryResponse.class);
	}

}
