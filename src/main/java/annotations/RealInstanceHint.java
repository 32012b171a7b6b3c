/*
 * Runtime-visible hint for classes or annotation types, inherited by subclasses, whose string
 * defaults to a message suggesting a real instance instead.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({
    ElementType.TYPE,
    ElementType.ANNOTATION_TYPE,
})
public @interface RealInstanceHint {
    String value() default "Create a real instance instead";
}
