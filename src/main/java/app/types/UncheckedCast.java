/*
 * Casts any object to a caller-chosen type, unchecked at compile time.
 */
package app.types;

public final class UncheckedCast {
    private UncheckedCast() {}

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object obj) {
        return (T) obj;
    }
}
