/*
 * Sends an UpdateBagRequest as JSON to updateSelectedBags with a String reply. MakeSportRequest
 * posts the same type to updateSportsBags.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.UpdateBagRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MakeBagRequest extends BaseRequest<String> {

	public MakeBagRequest(UpdateBagRequest updateBagRequest) {
		super("ShoppingAdapter", "updateSelectedBags", String.class, JsonUtils.toJson(updateBagRequest));
	}

}
