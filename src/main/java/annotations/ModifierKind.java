package annotations;

/**
 * An analogous enum for modifiers.
 */
public enum ModifierKind {
    /**
     * The public keyword.
     */
    PUBLIC,

    /**
     * The protected keyword
     */
    PROTECTED,

    /**
     * The private keyword.
     */
    PRIVATE,

    /**
     * The abstract keyword.
     */
    ABSTRACT,

    /**
     * The default keyword.
     */
    DEFAULT,

    /**
     * The static keyword.
     */
    STATIC,

    /**
     * The final keyword.
     */
    FINAL,

    /**
     * The transient keyword.
     */
    TRANSIENT,

    /**
     * The volatile keyword.
     */
    VOLATILE,

    /**
     * The synchronized keyword.
     */
    SYNCHRONIZED,

    /**
     * The native keyword.
     */
    NATIVE,

    /**
     * The strictfp keyword.
     */
    STRICTFP,
}
