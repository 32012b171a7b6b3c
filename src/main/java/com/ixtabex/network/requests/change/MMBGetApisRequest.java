/*
 * Calls ShoppingAdapter's getAPIS with sessionId and then messageId as two positional parameters,
 * in that order, expecting an ApisDatum.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.trips.ApisDatum;
import com.ixtabex.network.requests.BaseRequest;

public class MMBGetApisRequest extends BaseRequest<ApisDatum> {

    public MMBGetApisRequest(String sessionId, String messageId) {
        super("ShoppingAdapter", "getAPIS", ApisDatum.class, sessionId, messageId);
    }

}
