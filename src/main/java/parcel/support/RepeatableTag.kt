/*
 * Declares a repeatable marker annotation for classes and properties. It is kept only in source,
 * so reflection cannot see it at runtime.
 */
package parcel.support

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Repeatable
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY
)
@Suppress("unused")
annotation class RepeatableTag
