/*
 * Builds the add-priority-boarding call, with the response kept as a raw String.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.PriorityBoardingRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

/**
 * Make requests for add priority boarding
 * <p/>
 * "shoppingAdapter": "ShoppingAdapter",
 * "addPriorityBoarding": "addPriorityBoarding"
 */
public class AddPriorityBoardingRequest extends BaseRequest<String> {

    /**
     * The whole request model is serialized to one JSON string and sent as the single positional
     * parameter.
     */
    public AddPriorityBoardingRequest(PriorityBoardingRequest req) {
        super("ShoppingAdapter",
                "addPriorityBoarding",
                String.class,
                JsonUtils.toJson(req));
    }
}
