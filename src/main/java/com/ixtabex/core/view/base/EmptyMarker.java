/*
 * An empty final class with no fields, methods or declared constructors.
 */
package com.ixtabex.core.view.base;

public final class EmptyMarker {
}
