/*
 * Sends an UpdateMealRequest, converted to JSON by JsonUtils.toJson, to ShoppingAdapter's
 * updateMeals and keeps the reply as a String.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.UpdateMealRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class AddMealRequest extends BaseRequest<String> {
	public AddMealRequest(UpdateMealRequest updateMealRequest) {
		super("ShoppingAdapter", "updateMeals", String.class, JsonUtils.toJson(updateMealRequest));
	}

}
