/*
 * Method marker whose ModifierSpec lists PUBLIC, PRIVATE, STATIC and FINAL; the annotation itself
 * has no elements and stays in class files.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@ModifierSpec(modifier = {
    ModifierKind.PUBLIC,
    ModifierKind.PRIVATE,
    ModifierKind.STATIC,
    ModifierKind.FINAL,
})
public @interface ModifiersRequired {
}
