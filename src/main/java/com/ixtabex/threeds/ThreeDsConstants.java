/*
 * Holds one shared integer constant, VALUE, which is set to 10.
 */
package com.ixtabex.threeds;

/**
 * Constants storage
 */
public final class ThreeDsConstants {

    public static final int VALUE = 10;
}
