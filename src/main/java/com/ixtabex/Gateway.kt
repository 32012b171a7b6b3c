/*
 * Serializable gateway settings whose derived properties read host and apiType, the latter
 * serialized under the name type.
 */
package com.ixtabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Gateway(

    val host: String,

    val key: String,

    @SerialName("type")
    val apiType: ApiType

) {

    val environmentName: String
        get() = host.replace("https://mobile-rest-api-gateway.", "")
            .replace(".non-prod.legacy.ei.aero", "")
            .replace(".prod.legacy.ei.aero", "")
            .let {
                // A host that no replacement changed is reported as prod.
                if (it == host) {
                    "prod"
                } else it
            }

    val isLegacy: Boolean
        get() = apiType == ApiType.Legacy
}
