/*
 * Builds a ShoppingAdapter selectEssentialAncillary call whose only parameter is the
 * EssentialRequest serialized to JSON, with an untyped Object response.
 */
package com.ixtabex.network;

import com.ixtabex.network.model.trips.EssentialRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MMBSelectEssentialRequest extends BaseRequest<Object> {
    public MMBSelectEssentialRequest(EssentialRequest request) {
        super("ShoppingAdapter", "selectEssentialAncillary", Object.class, JsonUtils.toJson(request));
    }
}
