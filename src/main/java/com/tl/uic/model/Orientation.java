package com.tl.uic.model;

/**
 * Screen orientation reported in the {@link DeviceInfo}.
 */
public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
