/*
 * Lets an implementing object be switched between mutable and immutable.
 */
package com.ixtabex.network.model;

public interface Mutability {
    void setMutability(boolean mutable);
}
