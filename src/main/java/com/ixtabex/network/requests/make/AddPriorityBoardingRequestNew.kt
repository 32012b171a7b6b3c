/*
 * Posts a CarryOnRequest, serialized to JSON, to ShoppingAdapter's postPriorityBoarding and reads
 * the reply as a plain String.
 */
package com.ixtabex.network.requests.make

import com.ixtabex.network.model.CarryOnRequest
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.JsonUtils

class AddPriorityBoardingRequestNew(request: CarryOnRequest) :
    BaseRequest<String>(
        "ShoppingAdapter",
        "postPriorityBoarding",
        String::class.java,
        JsonUtils.toJson(request)
    )
