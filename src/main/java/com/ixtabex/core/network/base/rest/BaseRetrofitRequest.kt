/*
 * Typed base for Retrofit-backed loader requests, passing the context and request straight to
 * BaseLoaderRequest.
 */
package com.ixtabex.core.network.base.rest

import android.content.Context
import com.ixtabex.network.requests.BaseRequest

abstract class BaseRetrofitRequest<T>(
    context: Context?,
    request: BaseRequest<T>
) : BaseLoaderRequest<T>(context, request)
