/*
 * Single-method contract for objects that can be put back through reset().
 */
package com.ixtabex.core.network.base;

public interface Resettable {
    void reset();
}
