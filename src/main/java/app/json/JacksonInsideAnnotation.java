/*
 * Declares an empty marker annotation that is kept at runtime, applies only to types, and is
 * itself marked as a Jackson annotation.
 */
package app.json;

import com.fasterxml.jackson.annotation.JacksonAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@JacksonAnnotation
@Target({ElementType.TYPE})
public @interface JacksonInsideAnnotation {
}
