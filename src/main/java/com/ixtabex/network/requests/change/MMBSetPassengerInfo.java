/*
 * Sends a SetPassengerRequest through JsonUtils.toJson to setPassengerInfo.
 * MakeSetPassengerInfoRequest calls the same procedure but serializes with toJsonWithNull.
 */
package com.ixtabex.network.requests.change;

import com.ixtabex.network.model.SetPassengerRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class MMBSetPassengerInfo extends BaseRequest<String> {

    public MMBSetPassengerInfo(SetPassengerRequest setPassengerRequest) {
        super("ShoppingAdapter", "setPassengerInfo", String.class, JsonUtils.toJson(setPassengerRequest));
    }

}
