/*
 * Declares a runtime-visible type-use qualifier placed directly below IntegralTypeQualifier in the
 * Checker Framework subtype hierarchy.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(IntegralTypeQualifier.class)
public @interface ClassBoundAnnotation { }
