/*
 * Posts a SetApisRequest as a single JSON string parameter to ShoppingAdapter's setAPIS procedure
 * and expects a String reply.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.trips.SetApisRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MMBSetApisRequest extends BaseRequest<String> {

    public MMBSetApisRequest(SetApisRequest setApisRequest) {
        super("ShoppingAdapter", "setAPIS", String.class, JsonUtils.toJson(setApisRequest));
    }

}
