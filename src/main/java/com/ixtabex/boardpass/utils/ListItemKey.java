/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixtabex.boardpass.utils;

public final class ListItemKey {}
