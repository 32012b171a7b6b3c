/*
 * Runtime-retained marker for fields, parameters and local variables, tied through its
 * ModifierSpec meta-annotation to the FINAL modifier kind.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({
    ElementType.FIELD,
    ElementType.PARAMETER,
    ElementType.LOCAL_VARIABLE,
})
@ModifierSpec(modifier = ModifierKind.FINAL)
public @interface FinalField {
}
