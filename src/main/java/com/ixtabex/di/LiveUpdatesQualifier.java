/*
 * Qualifier that singles out one binding of a shared type, recorded in class files but unreadable
 * through reflection.
 */
package com.ixtabex.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Qualifier
public @interface LiveUpdatesQualifier {
}
