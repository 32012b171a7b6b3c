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
 * Type qualifier for numeric types.
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@org.checkerframework.framework.qual.DefaultFor(
    typeKinds = {
        TypeKind.BYTE,
        TypeKind.INT,
        TypeKind.LONG,
        TypeKind.SHORT,
        TypeKind.FLOAT,
        TypeKind.DOUBLE
    },
    types = {
        // boxed forms of the primitive kinds in typeKinds
        Byte.class,
        Integer.class,
        Long.class,
        Short.class,
        Float.class,
        Double.class
    }
)
@SubtypeOf(DefaultTypeQualifier.class)
@UpperBoundFor(
    typeKinds = { TypeKind.FLOAT, TypeKind.DOUBLE },
    types = { Float.class, Double.class }
)
public @interface NumericTypeQualifier { }
