package ui.promo;

/**
 * The possible button radius values.
 */
public enum ButtonRadius {
    /**
     * Ordinals follow declaration order, so reordering shifts ordinal() and compareTo.
     */
    NONE,
    SMALL,
    MEDIUM,
    LARGE,
}
