/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixtabex.core.view.base.ei;

public final class EIPlaceholderJ {}
