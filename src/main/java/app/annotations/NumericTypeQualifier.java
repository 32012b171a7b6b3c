package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import rg.f0_2;
import rg.h0_2;
import rg.k0_2;

/**
 * Type qualifier for numeric types.
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@rg.e_2(
    typeKinds = {
        h0_2.BYTE,
        h0_2.INT,
        h0_2.LONG,
        h0_2.SHORT,
        h0_2.FLOAT,
        h0_2.DOUBLE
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
@f0_2(DefaultTypeQualifier.class)
@k0_2(
    typeKinds = { h0_2.FLOAT, h0_2.DOUBLE },
    types = { Float.class, Double.class }
)
public @interface NumericTypeQualifier { }
