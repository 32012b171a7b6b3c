/*
 * Calls ShoppingAdapter's getPassengerInfo with no call parameters and maps the reply onto
 * PassengerInfoResponse.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.PassengerInfoResponse;
import com.ixtabex.network.requests.BaseRequest;

public class MakePassengerInfoRequest extends BaseRequest<PassengerInfoResponse> {

	public MakePassengerInfoRequest() {
		super("ShoppingAdapter", "getPassengerInfo", PassengerInfoResponse.class);
	}
}
