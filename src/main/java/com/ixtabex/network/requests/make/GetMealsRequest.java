/*
 * Calls ShoppingAdapter's getMeals with no call parameters and decodes the reply into Meals.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.travelextra.Meals;
import com.ixtabex.network.requests.BaseRequest;

public class GetMealsRequest extends BaseRequest<Meals> {
	public GetMealsRequest() {
		super("ShoppingAdapter", "getMeals", Meals.class);
	}

}
