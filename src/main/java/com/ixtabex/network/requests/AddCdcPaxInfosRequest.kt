/*
 * Builds a PassengerAPIAdapter addCDCPaxInfo request whose single argument is the passenger list
 * serialized to JSON.
 */
package com.ixtabex.network.requests

import com.ixtabex.network.model.CdcPaxInfos
import com.ixtabex.network.utils.JsonUtils

class AddCdcPaxInfosRequest(request: List<CdcPaxInfos>) : BaseRequest<Any?>(
        "PassengerAPIAdapter",
        "addCDCPaxInfo",
        Any::class.java,
        arrayOf<Any>(JsonUtils.toJson(request))
) {
}
