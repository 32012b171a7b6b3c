/*
 * Final class with no fields, methods or constructors of its own.
 */
package com.ixtabex.core.view.custom;

public final class EmptyPickerMarker {
}
