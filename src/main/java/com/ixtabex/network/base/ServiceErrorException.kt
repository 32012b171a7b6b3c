/*
 * Wraps a ServiceError in an IOException so it can be thrown where I/O failures are expected; the
 * exception message is left unset.
 */
package com.ixtabex.network.base

import java.io.IOException

open class ServiceErrorException(val serviceError: ServiceError) : IOException(){
}
