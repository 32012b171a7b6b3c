package com.ixtabex.threeds;

/**
 * Checked exception carrying a message
 */
public class ThreeDsException extends Exception {
    /**
     * Checked exception that carries only a message.
     */
    public ThreeDsException(String message) {
        super(message);
    }
}
