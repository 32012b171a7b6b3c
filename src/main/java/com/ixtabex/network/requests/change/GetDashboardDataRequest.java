/*
 * Prepares a ShoppingAdapter getDashboardData call that carries the DashboardRequest as one JSON
 * string from JsonUtils.toJsonWithNull, with the reply typed as DashboardResponse.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.trips.DashboardRequest;
import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class GetDashboardDataRequest extends BaseRequest<DashboardResponse> {
	public GetDashboardDataRequest(DashboardRequest dashboardRequest) {
		super("ShoppingAdapter", "getDashboardData", DashboardResponse.class, JsonUtils.toJsonWithNull(dashboardRequest));
	}

}
