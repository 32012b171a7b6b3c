/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixtabex.core.utils;

public final class ReservedExtensions {}
