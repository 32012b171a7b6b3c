package ui.promo;

/**
 * The possible text values of a box.
 */
public enum BoxTextValue {
    /**
     * Ordinals follow declaration order (HIGH 0, MEDIUM 1). Reordering changes ordinal() and
     * compareTo.
     */
    HIGH,
    MEDIUM,
}
