/*
 * Prepares ShoppingAdapter's getDashboard procedure, sending the DashboardRequest serialized by
 * JsonUtils.toJsonWithNull and reading the reply as DashboardResponse, the same pairing
 * GetDashboardDataRequest uses.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.trips.DashboardRequest;
import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class GetDashboardRequest extends BaseRequest<DashboardResponse> {
	public GetDashboardRequest(DashboardRequest dashboardRequest) {
		super("ShoppingAdapter", "getDashboard", DashboardResponse.class, JsonUtils.toJsonWithNull(dashboardRequest));
	}

}
