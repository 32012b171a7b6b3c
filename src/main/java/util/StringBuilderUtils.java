package util;

/**
 * Starts a StringBuilder with a text followed by a separator, ready for the next part.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static StringBuilder appendWithSeparator(String text, String separator) {
        return new StringBuilder(text).append(separator);
    }
}
