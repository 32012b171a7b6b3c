/*
 * Sends an AddCarParkingRequest as a single JSON string to ShoppingAdapter's addCarParking
 * procedure and keeps the reply as a String.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.AddCarParkingRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MakeAddCarParkingRequest extends BaseRequest<String> {

	public MakeAddCarParkingRequest(AddCarParkingRequest request) {
		super("ShoppingAdapter", "addCarParking", String.class, JsonUtils.toJson(request));
	}

}
