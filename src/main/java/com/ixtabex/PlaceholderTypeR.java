/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixtabex;

public final class PlaceholderTypeR {
}
