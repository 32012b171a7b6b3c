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
 * Type-use marker that the compiler discards. It exists only for source-level tools and never
 * reaches class files.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE_USE)
@RetentionAnnotation(RetentionLevel.SOURCE)
@TargetAnnotation(allowedTargets = {AnnotationTargetKind.TYPE})
public @interface TypeUseSourceMarker {
}
