package app.consent;

import xg.l_2;

/**
 * Same three values as ToggleState but a separate type, so values do not interchange.
 */
public enum ToggleMode {
    Grant,
    Deny,
    NoToggle;

    @l_2
    public static final Marker marker = new Marker();

    public static final class Marker {
    }
}
