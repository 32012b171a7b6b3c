/*
 * Appends a value and one terminator character to the caller's builder, then returns the builder's
 * whole accumulated text.
 */
package app.consent;

public final class StringAppender {
    public static String appendAndTerminate(StringBuilder builder, String value, char terminator) {
        builder.append(value);
        builder.append(terminator);
        return builder.toString();
    }
}
