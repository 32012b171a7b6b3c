/*
 * Holds nothing, and the private constructor blocks any instances.
 */
package mlkit.init;

public final class EmptyHolder {
    private EmptyHolder() {
    }
}
