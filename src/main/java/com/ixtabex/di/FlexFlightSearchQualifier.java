/*
 * Qualifier that separates this binding from same-typed ones; being class-retained, runtime
 * reflection cannot read it.
 */
package com.ixtabex.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Qualifier
public @interface FlexFlightSearchQualifier {
}
