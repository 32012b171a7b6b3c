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
 * Recorded in class files but invisible to runtime reflection. It may be placed on classes only.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@RetentionAnnotation(RetentionLevel.BINARY)
@TargetAnnotation(allowedTargets = {AnnotationTargetKind.CLASS})
public @interface Keep {
}
