package parcel.support;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import retention.AnnotationTargetKind;
import retention.RetentionAnnotation;
import retention.RetentionLevel;
import retention.TargetAnnotation;

/**
 * Has source retention and an empty Java target list, so it never reaches class files. Only a
 * property target is declared.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({})
@RetentionAnnotation(RetentionLevel.SOURCE)
@TargetAnnotation(allowedTargets = {AnnotationTargetKind.PROPERTY})
public @interface SourceOnlyMarker {
}
