package com.ixtabex.core.utils;

/**
 * Marks a fragment that stands for a whole screen of a flow (as opposed to a part of one).
 */
public interface ScreenMarker {
}
