package com.ixtabex

import kotlinx.serialization.Serializable

/** Kind of API gateway: the legacy mobile REST API or the digital API gateway. */
@Serializable
enum class ApiType {
    Legacy,
    Digital,
}
