/*
 * Holds no members; the private constructor prevents creating instances.
 */
package util;

public final class Constants {
    private Constants() {
    }
}
