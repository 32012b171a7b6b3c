/*
 * Turns the asynchronous Retrofit calls of SandboxZallaDexService into the callback-style
 * SandboxApi. authenticate posts a constant request body for an order and passes the transaction
 * token from the response to onSuccess. confirm and cancel post that token to the accept or reject
 * endpoint and report only success or failure. Each call is enqueued and returns at once, and the
 * result arrives later through one of two private Callback classes. Both classes pass transport
 * failures from onFailure straight to onError and wrap non-success responses in HttpException.
 */
package com.brivabex.zalladex.data.sandbox

import com.brivabex.zalladex.data.sandbox.models.SandboxAuthenticationRequest
import com.brivabex.zalladex.data.sandbox.models.SandboxAuthenticationResponseDto
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class SandboxZallaDexRepositoryImpl(
    private val sandboxZallaDexService: SandboxZallaDexService
) : SandboxApi {

    override fun authenticate(
        orderPublicId: String,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Sends fixed JSON Accept and Content-Type headers and a constant payload, and the result
        // goes through AuthenticateCallback.
        sandboxZallaDexService.authenticate(
            orderPublicId = orderPublicId,
            acceptHeader = "application/json",
            contentTypeHeader = "application/json",
            payload = SandboxAuthenticationRequest(24, 2560, 1440)
        ).enqueue(
            AuthenticateCallback(
                onSuccess = onSuccess,
                onError = onError
            )
        )
    }

    override fun confirm(
        transactionToken: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        sandboxZallaDexService.acceptPayment(
            transactionToken = transactionToken,
            acceptHeader = "application/json",
            contentTypeHeader = "application/json"
        ).enqueue(
            VoidCallback(
                onSuccess = onSuccess,
                onError = onError
            )
        )
    }

    override fun cancel(
        transactionToken: String,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Mirrors confirm step for step but calls the reject endpoint, so the two differ only in
        // which transaction outcome the server records.
        sandboxZallaDexService.rejectPayment(
            transactionToken = transactionToken,
            acceptHeader = "application/json",
            contentTypeHeader = "application/json"
        ).enqueue(
            VoidCallback(
                onSuccess = onSuccess,
                onError = onError
            )
        )
    }

    private class AuthenticateCallback(
        private val onSuccess: (String) -> Unit,
        private val onError: (Throwable) -> Unit
    ) : Callback<SandboxAuthenticationResponseDto> {
        override fun onFailure(
            call: Call<SandboxAuthenticationResponseDto>,
            t: Throwable
        ) = onError(t)

        override fun onResponse(
            call: Call<SandboxAuthenticationResponseDto>,
            response: Response<SandboxAuthenticationResponseDto>
        ) {
            // Retrofit's body() is null for non-2xx responses and the DTO field can still be null
            // after Gson parsing, so the token is read null-safely before the status is checked.
            // For example, a 200 with no token is not 422, so it falls through to the
            // HttpException branch.
            val transactionToken = response.body()?.transactionToken
            when {
                response.isSuccessful && transactionToken != null -> onSuccess.invoke(transactionToken)
                // 422 is reported as a dedicated sandbox error instead of a generic HTTP failure
                response.code() == 422 -> onError.invoke(SandboxException.INSTANCE)
                else -> onError.invoke(HttpException(response))
            }
        }
    }

    /**
     * Shared by confirm and cancel, whose response bodies are never read.
     */
    private class VoidCallback(
        private val onSuccess: () -> Unit,
        private val onError: (Throwable) -> Unit
    ) : Callback<ResponseBody> {
        override fun onFailure(
            call: Call<ResponseBody>,
            t: Throwable
        ) = onError(t)

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            // Any 2xx code counts as success, including a 204 with an empty body, and anything
            // else becomes an HttpException that carries the response.
            if (response.isSuccessful) {
                onSuccess.invoke()
            } else {
                onError.invoke(HttpException(response))
            }
        }
    }
}
