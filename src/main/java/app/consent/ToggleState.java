/*
 * Three toggle states (grant, deny or none) plus one shared, empty Marker instance.
 */
package app.consent;

import org.jetbrains.annotations.NotNull;

public enum ToggleState {
    Grant,
    Deny,
    NoToggle;

    @NotNull
    public static final Marker marker = new Marker();

    public static final class Marker {
    }
}
