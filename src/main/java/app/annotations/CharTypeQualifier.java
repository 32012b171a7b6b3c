package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.UpperBoundFor;

/**
 * The same char kind and Character class appear in both org.checkerframework.framework.qual.DefaultFor and UpperBoundFor, so a change to one should
 * be mirrored in the other.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@org.checkerframework.framework.qual.DefaultFor(
    typeKinds = TypeKind.CHAR,
    types = Character.class
)
@SubtypeOf(DefaultTypeQualifier.class)
@UpperBoundFor(
    typeKinds = TypeKind.CHAR,
    types = Character.class
)
public @interface CharTypeQualifier { }
