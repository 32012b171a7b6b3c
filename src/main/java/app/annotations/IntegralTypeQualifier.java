/*
 * Declares the qualifier the Checker Framework gives to int, long and char literals; because it
 * sits below both the char and numeric qualifiers, such a literal fits either.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.LiteralKind;

/**
 * Retained at runtime on type uses and type parameters. SubtypeOf names CharTypeQualifier and
 * NumericTypeQualifier together.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierForLiterals({
    // Only these three literal kinds are listed, so float and double literals do not take this
    // qualifier.
    LiteralKind.INT,
    LiteralKind.LONG,
    LiteralKind.CHAR
})
@SubtypeOf({CharTypeQualifier.class, NumericTypeQualifier.class})
public @interface IntegralTypeQualifier { }
