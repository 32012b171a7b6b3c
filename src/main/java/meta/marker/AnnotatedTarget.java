/*
 * Memberless marker for types, fields, methods and constructors, itself carrying TypeMarker; with
 * no Retention given it is recorded in class files but not readable at runtime.
 */
package meta.marker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import qualifiers.TypeMarker;

@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
@TypeMarker
public @interface AnnotatedTarget {
}
