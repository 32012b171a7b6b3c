/*
 * IllegalStateException with a non-null message. When built from another exception, a missing
 * message becomes empty.
 */
package com.ixtabex.data.repository

class AviosTokenException(override val message: String) : IllegalStateException() {
    constructor(exception: Exception) : this(exception.message ?: "")
}
