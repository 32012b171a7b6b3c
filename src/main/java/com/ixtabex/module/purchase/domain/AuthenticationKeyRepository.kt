/*
 * Fetches an authentication key as a suspend call. Callers may omit params to get
 * default-constructed request parameters, and must handle a null result.
 */
package com.ixtabex.module.purchase.domain

import com.ixtabex.network.model.phub.AuthenticationKeyResponse
import com.ixtabex.network.requests.AuthenticationKeyRequestParams

interface AuthenticationKeyRepository {
    suspend fun getAuthenticationKey(
        params: AuthenticationKeyRequestParams = AuthenticationKeyRequestParams()
    ): AuthenticationKeyResponse?
}
