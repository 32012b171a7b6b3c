package ui.promo;

/**
 * The type of text to show in a box.
 */
public enum BoxText {
    /** No text. */
    NONE,
    /** Get cashback text. */
    GET_CASHBACK_VALUE,
}
