/*
 * Documents, for a method or constructor, a required replacement string plus import and
 * static-import lists that default to empty.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({
    ElementType.METHOD,
    ElementType.CONSTRUCTOR,
})
public @interface Replacement {
    String replacement();

    String[] imports() default {};

    String[] staticImports() default {};
}
