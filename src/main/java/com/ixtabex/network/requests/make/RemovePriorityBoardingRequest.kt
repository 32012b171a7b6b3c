/*
 * Sends a CarryOnRequest as JSON to ShoppingAdapter's deletePriorityBoarding and reads the reply
 * as a plain String.
 */
package com.ixtabex.network.requests.make

import com.ixtabex.network.model.CarryOnRequest
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.JsonUtils

class RemovePriorityBoardingRequest(request: CarryOnRequest) :
    BaseRequest<String>(
        "ShoppingAdapter",
        "deletePriorityBoarding",
        String::class.java,
        JsonUtils.toJson(request)
    )
