/*
 * Exception type that carries a ServiceError through the ServiceErrorException base.
 */
package com.ixtabex.data.repository

import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.base.ServiceErrorException

class BookerBarException(serviceError: ServiceError) : ServiceErrorException(serviceError) {
}
