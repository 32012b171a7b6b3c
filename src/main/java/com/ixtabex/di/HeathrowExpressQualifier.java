/*
 * Qualifier marking one binding among several of the same type, kept in bytecode but invisible to
 * reflection.
 */
package com.ixtabex.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Qualifier
public @interface HeathrowExpressQualifier {
}
