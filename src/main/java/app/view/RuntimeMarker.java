/*
 * Declares a Kotlin DSL marker annotation that is kept at runtime and has no members.
 */
package app.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.DslMarker;

@DslMarker
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
