/*
 * Joins five strings into one StringBuilder, in argument order.
 */
package app.consent2;

public final class StringBuilderFactory {
    public static StringBuilder concat(String v1, String v2, String v3, String v4, String v5) {
        // A null v1 throws; later nulls append "null".
        return new StringBuilder(v1).append(v2)
                .append(v3)
                .append(v4)
                .append(v5);
    }
}
