/*
 * Serializes an UpdateSeatsRequest with JsonUtils.toJson for ShoppingAdapter's updateSeats call
 * and reads the reply as a plain String, not UpdateSeatsResponse.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.UpdateSeatsRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MMBChooseSeatsRequest extends BaseRequest<String> {

    public MMBChooseSeatsRequest(UpdateSeatsRequest requestBody) {
        super("ShoppingAdapter", "updateSeats", String.class, JsonUtils.toJson(requestBody));
    }
}
