package ui.promo;

/**
 * The possible theme modes.
 */
public enum ThemeMode {
    /**
     * Ordinals follow declaration order, so reordering shifts ordinal() and compareTo.
     */
    DARK,
    LIGHT,
    LIGHT_OUTLINED,
    DARK_OUTLINED,
}
