/*
 * Type-level annotation, readable by reflection at runtime, holding a string list that is empty by
 * default; subclasses inherit it from an annotated superclass.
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
@Target(ElementType.TYPE)
public @interface ContainerTypes {
    String[] containerOf() default {};
}
