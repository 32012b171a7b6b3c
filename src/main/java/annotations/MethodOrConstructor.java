/*
 * Documented marker with no elements, usable only on methods and constructors, and kept in class
 * files but not at runtime.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({
    ElementType.METHOD,
    ElementType.CONSTRUCTOR,
})
public @interface MethodOrConstructor {
}
