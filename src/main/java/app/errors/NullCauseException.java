package app.errors;

/**
 * An {@linkplain Exception exception} whose {@link #getCause()} always returns {@code null}.
 */
public class NullCauseException extends Exception {
    /**
     * A cause set through initCause is stored, but it is never reported here.
     */
    @Override
    public Throwable getCause() {
        return null;
    }
}
