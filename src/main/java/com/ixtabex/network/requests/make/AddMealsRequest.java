/*
 * Posts a CodeList as one JSON string to ShoppingAdapter's postMeals. DeleteMealsRequest sends the
 * same type to deleteMeals.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.travelextra.CodeList;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class AddMealsRequest extends BaseRequest<String> {
	public AddMealsRequest(CodeList codeList) {
		super("ShoppingAdapter", "postMeals", String.class, JsonUtils.toJson(codeList));

	}

}
