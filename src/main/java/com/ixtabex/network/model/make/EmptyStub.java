/*
 * An empty final class; the compiler supplies only its default constructor.
 */
package com.ixtabex.network.model.make;

public final class EmptyStub {
}
