/*
 * An empty final class that declares no fields or methods.
 */
package com.ixtabex.boardpass.adapters;

public final class BoardPassUtilities {
}
