/*
 * Sends an UpdateSeatsRequest as JSON to updateSeats and decodes an UpdateSeatsResponse.
 * MMBChooseSeatsRequest calls the same procedure but reads a String reply.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.UpdateSeatsRequest;
import com.ixtabex.network.model.UpdateSeatsResponse;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MakeUpdateSeatsRequest extends BaseRequest<UpdateSeatsResponse> {

	public MakeUpdateSeatsRequest(UpdateSeatsRequest requestBody) {
		super("ShoppingAdapter", "updateSeats", UpdateSeatsResponse.class, JsonUtils.toJson(requestBody));
	}

}
