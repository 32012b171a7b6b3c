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
 * The same char kind and Character class appear in both rg.e_2 and k0_2, so a change to one should
 * be mirrored in the other.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@rg.e_2(
    typeKinds = h0_2.CHAR,
    types = Character.class
)
@f0_2(DefaultTypeQualifier.class)
@k0_2(
    typeKinds = h0_2.CHAR,
    types = Character.class
)
public @interface CharTypeQualifier { }
