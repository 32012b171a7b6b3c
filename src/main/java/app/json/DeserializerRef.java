/*
 * Declares a Jackson annotation, kept at runtime and placed on types or annotation types, whose
 * single value names a PropertyNamingStrategy class.
 */
package app.json;

import com.fasterxml.jackson.annotation.JacksonAnnotation;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@JacksonAnnotation
public @interface DeserializerRef {
    // Without an explicit value, the referenced class is PropertyNamingStrategy itself.
    Class<? extends PropertyNamingStrategy> value() default PropertyNamingStrategy.class;
}
