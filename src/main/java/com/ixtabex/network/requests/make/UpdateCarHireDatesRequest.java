/*
 * Sends an UpdateCarHireRequest, turned into a JSON string by JsonUtils, to updateCarHireDates on
 * ShoppingAdapter and reads the reply as a CarHireBooking.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.UpdateCarHireRequest;
import com.ixtabex.network.model.travelextra.CarHireBooking;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Updates existing CarHire reservation request
 */
public class UpdateCarHireDatesRequest extends BaseRequest<CarHireBooking> {

	public UpdateCarHireDatesRequest( UpdateCarHireRequest request ) {
		super("ShoppingAdapter", "updateCarHireDates", CarHireBooking.class, JsonUtils.toJson(request));
	}
}
