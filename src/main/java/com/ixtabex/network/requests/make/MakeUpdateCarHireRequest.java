/*
 * Sends an UpdateCarHireRequest as JSON to ShoppingAdapter's carHireSelectedBean procedure and
 * decodes the reply as CarHireBooking. The same body type also feeds getCarHireTnC.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.UpdateCarHireRequest;
import com.ixtabex.network.model.travelextra.CarHireBooking;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MakeUpdateCarHireRequest extends BaseRequest<CarHireBooking> {

	public MakeUpdateCarHireRequest(UpdateCarHireRequest requestBody) {
		super("ShoppingAdapter", "carHireSelectedBean", CarHireBooking.class, JsonUtils.toJson(requestBody));
	}

}
