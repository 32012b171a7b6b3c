/*
 * Declares a Jackson annotation, kept at runtime and placed on types or other annotations, that
 * names a builder's setter prefix and build method. The two names default to "with" and "build". A
 * nested holder copies the two names into final fields, either given directly or read from an
 * annotation instance.
 */
package app.json;

import com.fasterxml.jackson.annotation.JacksonAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@JacksonAnnotation
public @interface BuilderConfig {
    String DEFAULT_WITH_PREFIX = "with";
    String DEFAULT_BUILD_METHOD_NAME = "build";

    String withPrefix() default DEFAULT_WITH_PREFIX;

    String buildMethodName() default DEFAULT_BUILD_METHOD_NAME;

    class BuilderNames {
        public final String withPrefix;
        public final String buildMethodName;

        /**
         * Arguments come build method name first and prefix second, the reverse of the field
         * order, so swapping them at a call site compiles but mixes up the two names.
         */
        public BuilderNames(String buildMethodName, String withPrefix) {
            this.withPrefix = withPrefix;
            this.buildMethodName = buildMethodName;
        }

        public BuilderNames(BuilderConfig builderConfig) {
            this(builderConfig.buildMethodName(), builderConfig.withPrefix());
        }
    }
}
