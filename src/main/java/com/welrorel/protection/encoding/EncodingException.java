package com.welrorel.protection.encoding;

/**
 * Thrown when encoded input cannot be decoded.
 */
public final class EncodingException extends Exception {
    
    /**
     * Package-private, so only classes in this package create it; the cause is kept for callers.
     */
    EncodingException(Exception ex) {
        
        super(ex);
    }
    
}
