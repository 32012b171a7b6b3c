package app.consent;

import xg.l_2;

/**
 * Consent toggle state; NoToggle means no grant or deny control applies.
 */
public enum ToggleState {
    Grant,
    Deny,
    NoToggle;

    @l_2
    public static final Marker marker = new Marker();

    public static final class Marker {
    }
}
