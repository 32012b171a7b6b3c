package com.tl.uic.model;

/**
 * Implemented by the UIC model classes that can be cleared for reuse.
 */
public interface Resettable {

    /**
     * Clears the object's state.
     *
     * @return TRUE once cleared
     */
    Boolean reset();
}
