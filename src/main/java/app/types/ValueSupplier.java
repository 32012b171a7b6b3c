package app.types;

/**
 * A function that supplies an {@code Object}.
 */
public interface ValueSupplier extends ValueSource<Object> {
    /**
     * The return type is fixed to Object, matching the ValueSource<Object> type argument.
     */
    Object getValue();
}
