/*
 * Wraps an AirCheckInRequest as a BaseRequest to "checkIn" on "CheckInAdapter", parsed into
 * AirCheckInResponse.
 */
package com.ixtabex.network.requests;

import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.utils.JsonUtils;

public class CheckInRequest extends BaseRequest<AirCheckInResponse> {

    /**
     * The JSON string is built here, so the request object's state at construction is what gets
     * sent.
     */
    public CheckInRequest(AirCheckInRequest requestObj) {
        super("CheckInAdapter",
              "checkIn",
              AirCheckInResponse.class,
              JsonUtils.toJson(requestObj, true));
    }

}
