package parcel.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import retention.AnnotationTargetKind;
import retention.RetentionAnnotation;
import retention.RetentionLevel;
import retention.TargetAnnotation;

/**
 * Type-use marker that is recorded in class files but not retained at runtime, so reflection
 * cannot see it.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
@RetentionAnnotation(RetentionLevel.BINARY)
@TargetAnnotation(allowedTargets = {AnnotationTargetKind.TYPE})
public @interface TypeUseBinaryMarker {
}
