/*
 * Converts the selected meal CodeList to JSON with JsonUtils and passes it as the only argument of
 * putMeals on ShoppingAdapter, expecting a String.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.travelextra.CodeList;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Send user selected meals during booocking submission
 */
public class UpdateMealsRequest extends BaseRequest<String> {

	public UpdateMealsRequest(CodeList meals) {
		super("ShoppingAdapter", "putMeals", String.class, JsonUtils.toJson(meals));
	}
}
