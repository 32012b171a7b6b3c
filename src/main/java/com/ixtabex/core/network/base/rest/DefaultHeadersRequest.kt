/*
 * Adds fixed device, browser and OS headers, plus optional correlation, token and XSRF headers, to
 * the headers built by BaseServiceRequest. It also sends failures to handleError after the
 * parent's own failure handling. The optional values are read from the shared
 * CrossServicesAuthStorage and CookieStorage objects each time headers are built, so every request
 * carries whatever those stores hold at that moment.
 */
package com.ixtabex.core.network.base.rest

import android.content.Context
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.requests.BaseRequest
import com.ixtabex.network.utils.CookieStorage
import com.ixtabex.network.utils.CrossServicesAuthStorage
import java.net.MalformedURLException

open class DefaultHeadersRequest<T : Any>(context: Context?, request: BaseRequest<T>) :
    BaseServiceRequest<T>(context, request) {
    @Throws(MalformedURLException::class)
    override fun buildHeaders(): MutableMap<String, String> {
        val headers = super.buildHeaders()
        headers.put(DEVICE, "android")
        headers.put(BROWSER, "chrome")
        headers.put(OS, "androidOS")
        // Each optional header is added only when StringUtils.isBlank says its stored value is not
        // blank, so a missing value leaves the header out.
        if (!StringUtils.isBlank(CrossServicesAuthStorage.correlationId)) {
            headers.put("X-Correlation-ID", CrossServicesAuthStorage.correlationId)
        }

        if (!StringUtils.isBlank(CrossServicesAuthStorage.headerXToken)) {
            headers.put("X-Token", CrossServicesAuthStorage.headerXToken)
        }

        if (!StringUtils.isBlank(CookieStorage.getXsrfToken())) {
            headers.put("X-XSRF-TOKEN", CookieStorage.getXsrfToken())
        }

        return headers
    }

    override fun onFailure(error: ServiceError) {
        super.onFailure(error)
        handleError(error)
    }

    companion object {

        private const val DEVICE = "device"
        private const val BROWSER = "browser"
        private const val OS = "os"
    }
}
