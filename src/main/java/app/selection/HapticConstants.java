/*
 * Holds two fixed integer effect codes, set once when the class loads and read through getters on
 * the shared INSTANCE; the primary code comes from HandleMove.of(0) and the secondary is the
 * literal 9.
 */
package app.selection;

import androidx.annotation.NonNull;

public final class HapticConstants {
    @NonNull
    public static final HapticConstants INSTANCE = new HapticConstants();

    private static final int PRIMARY_EFFECT;

    private static final int SECONDARY_EFFECT;

    public final int getPrimaryEffect() {
        return PRIMARY_EFFECT;
    }

    public final int getSecondaryEffect() {
        return SECONDARY_EFFECT;
    }

    private HapticConstants() {
        super();
    }

    static {
        PRIMARY_EFFECT = HandleMove.of(0);
        SECONDARY_EFFECT = 9;
    }
}
