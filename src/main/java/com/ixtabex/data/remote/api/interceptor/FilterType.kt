/*
 * Marks a Retrofit service method with the Filter class that validates its responses.
 */
package com.ixtabex.data.remote.api.interceptor

import com.ixtabex.network.filter.Filter
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class FilterType(val clazz: KClass<out Filter>)
