/*
 * Generic wrapper whose only field, data, carries a typed payload.
 */
package com.ixtabex.network.model

data class ApiResponse<T>(
    val data: T,
)
