/*
 * Mirrors DestinationRequest for getPlanPageOrigins: each element of planPageRequest's request
 * list becomes a positional parameter, and the reply is typed AirportLists.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.AirportLists;
import com.ixtabex.network.model.PlanPageRequest;
import com.ixtabex.network.requests.BaseRequest;

public class OriginsRequest extends BaseRequest<AirportLists> {
    public OriginsRequest(PlanPageRequest planPageRequest) {
        super("ShoppingAdapter", "getPlanPageOrigins", AirportLists.class, planPageRequest.getRequest().toArray());
    }

}
