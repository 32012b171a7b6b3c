/*
 * Sends a BookingInfo as JSON to "retrieveSeatMap" on "SeatMapAdapter" and parses the seat map
 * reply into SeatMapResponseJSON.
 */
package com.ixtabex.network.requests;

import com.ixtabex.network.model.BookingInfo;
import com.ixtabex.network.model.airplane.SeatMapResponseJSON;
import com.ixtabex.network.utils.JsonUtils;

public class SeatMapResponsesRequest extends BaseRequest<SeatMapResponseJSON> {

    /**
     * The JSON is built at construction, so later edits to info are not sent.
     */
    public SeatMapResponsesRequest(BookingInfo info) {
        super(
                "SeatMapAdapter",
                "retrieveSeatMap",
                SeatMapResponseJSON.class,
                JsonUtils.toJson(info, true));
    }

}
