/*
 * Two-constant enum whose name() returns the mixed-case strings OptedIn and OptedOut.
 */
package com.ixtabex.core.model;

public enum OptInStatus {
    OptedIn,
    OptedOut
}
