/*
 * Sends an UpdateBagRequest as JSON to ShoppingAdapter's updateSportsBags and decodes the reply
 * into a bags Datum, not the String that MakeBagRequest reads.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.UpdateBagRequest;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MakeSportRequest extends BaseRequest<Datum> {
	public MakeSportRequest(UpdateBagRequest updateBagRequest) {
		super("ShoppingAdapter", "updateSportsBags", Datum.class, JsonUtils.toJson(updateBagRequest));
	}

}
