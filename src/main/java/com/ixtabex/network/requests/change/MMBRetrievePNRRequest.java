/*
 * Sends a RetrievePNRRequest, serialized by JsonUtils.toJsonWithNull, to ShoppingAdapter's
 * retrievePNR and reads the reply as the same DashboardResponse type that the dashboard requests
 * use.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.network.model.trips.RetrievePNRRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MMBRetrievePNRRequest extends BaseRequest<DashboardResponse> {

	public MMBRetrievePNRRequest(RetrievePNRRequest retrievePNRRequest) {
		super("ShoppingAdapter", "retrievePNR", DashboardResponse.class, JsonUtils.toJsonWithNull(retrievePNRRequest));
	}

}
