/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixtabex.core.view.custom.view;

public final class CustomViewFlags {
}
