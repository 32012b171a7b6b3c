/*
 * Declares an empty final class with no fields or methods at all.
 */
package com.ixtabex.network.model;

public final class StubD2 {}
