package ui.promo;

/**
 * The possible button sizes.
 */
public enum ButtonSize {
    /**
     * Ordinals follow declaration order, so reordering shifts ordinal() and compareTo.
     */
    EXTRA_SMALL,
    SMALL,
    MEDIUM,
    LARGE,
}
