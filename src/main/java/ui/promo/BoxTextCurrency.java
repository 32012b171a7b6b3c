package ui.promo;

/**
 * The currency to use in a box.
 */
public enum BoxTextCurrency {
    /** The British pound. */
    GBP,
    /** The euro. */
    EUR,
    /** The US dollar. */
    USD,
}
