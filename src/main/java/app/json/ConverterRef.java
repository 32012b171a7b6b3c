/*
 * Declares a Jackson annotation, kept at runtime and placed on types or annotation types, whose
 * single value names a ValueInstantiator subclass.
 */
package app.json;

import com.fasterxml.jackson.annotation.JacksonAnnotation;
import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@JacksonAnnotation
public @interface ConverterRef {

    // No default, so every use must name a ValueInstantiator class.
    Class<? extends ValueInstantiator> value();
}
