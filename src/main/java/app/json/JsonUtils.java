/*
 * A final class whose only constructor is private, so it can be neither instantiated nor extended.
 */
package app.json;

public final class JsonUtils {

    private JsonUtils() {
    }
}
