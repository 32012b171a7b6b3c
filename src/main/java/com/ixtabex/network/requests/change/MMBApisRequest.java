/*
 * Sends a PassengerTripContact as JSON to ShoppingAdapter's updatePassengerInfo procedure and
 * leaves the reply untyped as Object.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.PassengerTripContact;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MMBApisRequest extends BaseRequest<Object> {
	public MMBApisRequest(PassengerTripContact passengerTripContact) {
		super("ShoppingAdapter", "updatePassengerInfo", Object.class, JsonUtils.toJson(passengerTripContact));
	}

}
