/*
 * Declares a final class with no fields, methods or declared constructors.
 */
package com.ixtabex.network.model.info;

public final class BaggageInfo2 {
}
