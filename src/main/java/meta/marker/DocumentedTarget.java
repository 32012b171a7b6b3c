/*
 * Memberless marker for types, fields, methods and constructors; because it is Documented, its
 * uses show up in generated Javadoc.
 */
package meta.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface DocumentedTarget {
}
