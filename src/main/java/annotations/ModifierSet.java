/*
 * Meta-annotation that attaches a set of modifiers to another annotation type, given either as
 * compiler-model Modifier values or as ModifierKind values.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ModifierSet {
    @Deprecated
    Modifier[] value() default {};

    ModifierKind[] modifier() default {};
}
