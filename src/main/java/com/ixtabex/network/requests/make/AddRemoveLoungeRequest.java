/*
 * Sends a LoungeRequest, serialized by JsonUtils.toJson, to ShoppingAdapter's addRemovelounge
 * procedure (spelled with a lowercase l) and decodes the reply into LoungeAddResponse.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.LoungeAddResponse;
import com.ixtabex.network.model.LoungeRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class AddRemoveLoungeRequest extends BaseRequest<LoungeAddResponse> {
    public AddRemoveLoungeRequest(LoungeRequest loungeRequest) {
        super("ShoppingAdapter", "addRemovelounge", LoungeAddResponse.class, JsonUtils.toJson(loungeRequest));
    }

}
