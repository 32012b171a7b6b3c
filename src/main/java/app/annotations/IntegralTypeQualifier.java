package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import rg.b0_2;
import rg.f0_2;
import rg.s_2;

/**
 * Retained at runtime on type uses and type parameters. f0_2 names CharTypeQualifier and
 * NumericTypeQualifier together.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@b0_2({
    s_2.INT,
    s_2.LONG,
    s_2.CHAR
})
@f0_2({CharTypeQualifier.class, NumericTypeQualifier.class})
public @interface IntegralTypeQualifier { }
