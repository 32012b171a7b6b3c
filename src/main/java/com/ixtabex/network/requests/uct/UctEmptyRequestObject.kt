/*
 * Generic request passing nulls and a single null argument, typed by clazz.
 */
package com.ixtabex.network.requests.uct

import com.ixtabex.network.requests.BaseRequest

class UctEmptyRequestObject<T>(clazz: Class<T>) : BaseRequest<T>(null, null, clazz, arrayOf<Any?>(null))
