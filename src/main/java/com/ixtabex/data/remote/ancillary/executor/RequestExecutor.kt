package com.ixtabex.data.remote.ancillary.executor

import android.content.Context
import com.ixtabex.core.network.base.rest.DefaultHeadersRequest
import com.ixtabex.network.requests.BaseRequest

/**
 * Runs one adapter procedure request (as RequestFactory builds them) as a ServiceCall, with the
 * client and session headers of [DefaultHeadersRequest]; the screens hand it to
 * InternetActionManager or to the ancillary services.
 */
class RequestExecutor<T : Any>(context: Context?, request: BaseRequest<T>) :
    DefaultHeadersRequest<T>(context, request)
