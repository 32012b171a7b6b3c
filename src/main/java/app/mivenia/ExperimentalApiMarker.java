package app.mivenia;

import retention.e_2;
import retention.f_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;

/**
 * Marks an API as experimental; using it requires an opt-in.
 */
@ce.c_2
@e_2(ce.a_2.BINARY)
@f_2(allowedTargets = ce.b_2.ANNOTATION_CLASS)
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@RequiresOptIn
@SinceKotlin(version = "1.8")
public @interface ExperimentalApiMarker { }
