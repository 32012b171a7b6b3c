/*
 * Sends a CodeList as a single JSON string to ShoppingAdapter's deleteMeals procedure, with a
 * String reply.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.travelextra.CodeList;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class DeleteMealsRequest extends BaseRequest<String> {
	public DeleteMealsRequest(CodeList codeList) {
		super("ShoppingAdapter", "deleteMeals", String.class, JsonUtils.toJson(codeList));
	}

}
