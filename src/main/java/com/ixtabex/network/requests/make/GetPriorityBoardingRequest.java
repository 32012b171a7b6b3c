/*
 * Requests getPriorityBoarding from ShoppingAdapter with no call parameters and maps the reply
 * onto the PriorityBoardingV2 model.
 */
package com.ixtabex.network.requests.make;

import com.ixtabex.network.model.travelextra.PriorityBoardingV2;
import com.ixtabex.network.requests.BaseRequest;

public class GetPriorityBoardingRequest extends BaseRequest<PriorityBoardingV2> {
    public GetPriorityBoardingRequest() {
        super("ShoppingAdapter", "getPriorityBoarding", PriorityBoardingV2.class);
    }

}
