package com.ixtabex.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier of the IO coroutine dispatcher. Runtime retention leaves this annotation readable
 * through reflection at runtime.
 */
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface IoDispatcher {
}
