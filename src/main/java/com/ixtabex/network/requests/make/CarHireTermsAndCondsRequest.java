/*
 * Sends an UpdateCarHireRequest as JSON to getCarHireTnC and reads CarHireTnC back.
 * MakeUpdateCarHireRequest sends the same type to carHireSelectedBean instead.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.UpdateCarHireRequest;
import com.ixtabex.network.model.travelextra.CarHireTnC;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class CarHireTermsAndCondsRequest extends BaseRequest<CarHireTnC> {
	public CarHireTermsAndCondsRequest(UpdateCarHireRequest updateCarHireRequest) {
		super("ShoppingAdapter", "getCarHireTnC", CarHireTnC.class, JsonUtils.toJson(updateCarHireRequest));
	}

}
