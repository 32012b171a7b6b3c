/*
 * Calls a caller-chosen method on "FlifoAdapter" with the given parameter array, parsing the reply
 * as FlightInfoResponse.
 */
package com.ixtabex.network.requests;

import com.ixtabex.network.model.info.FlightInfoResponse;

public class NetworkFlightInfoRequest extends BaseRequest<FlightInfoResponse> {

    public NetworkFlightInfoRequest(final Object[] params, final String methodName) {
        super("FlifoAdapter", methodName, FlightInfoResponse.class, params);

    }
}
