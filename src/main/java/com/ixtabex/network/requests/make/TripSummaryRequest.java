package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.summary.SummaryResponse;
import com.ixtabex.network.requests.BaseRequest;

/**
 * Make request for getting trips summary.
 * <p/>
 * "shoppingAdapter": "ShoppingAdapter",
 * "getTripSummary": "getTripSummary"
 */
public class TripSummaryRequest extends BaseRequest<SummaryResponse> {

    /**
     * Takes no params, so the call depends only on server-side state.
     */
    public TripSummaryRequest() {
        super("ShoppingAdapter",
                "getTripSummary",
                SummaryResponse.class
        );
    }
}
