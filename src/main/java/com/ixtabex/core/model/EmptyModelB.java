/*
 * A final class with no fields or members, so it holds no state.
 */
package com.ixtabex.core.model;

public final class EmptyModelB {
}
