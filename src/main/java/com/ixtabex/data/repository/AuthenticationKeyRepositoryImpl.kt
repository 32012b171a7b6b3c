/*
 * Implements AuthenticationKeyRepository by passing each request unchanged to PaymentApiService.
 * It adds no caching, mapping or error handling, so any exception from the service reaches the
 * caller as it is.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.PaymentApiService
import com.ixtabex.module.purchase.domain.AuthenticationKeyRepository
import com.ixtabex.network.model.phub.AuthenticationKeyResponse
import com.ixtabex.network.requests.AuthenticationKeyRequestParams
import javax.inject.Inject

class AuthenticationKeyRepositoryImpl @Inject constructor(
    private val paymentApiService: PaymentApiService
) : AuthenticationKeyRepository {

    override suspend fun getAuthenticationKey(params: AuthenticationKeyRequestParams): AuthenticationKeyResponse =
        paymentApiService.getAuthenticationKey(params)
}
