package com.ixtabex.network.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This field is not entity field
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Transient {
}
