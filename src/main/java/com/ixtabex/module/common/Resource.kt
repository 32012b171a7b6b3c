/*
 * Wraps the states a use-case flow emits; Success may hold null data.
 */
package com.ixtabex.module.common

sealed interface Resource<out T> {
    object Loading : Resource<Nothing>
    data class Success<out T>(val data: T? = null) : Resource<T>
    data class Error(val exception: Throwable) : Resource<Nothing>
}
