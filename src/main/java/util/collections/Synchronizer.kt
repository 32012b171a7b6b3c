/*
 * Runs blocks while holding this object's monitor and returns their result.
 */
package util.collections

class Synchronizer {

    fun <T> runSynchronized(block: () -> T): T {
        synchronized(this) {
            return block()
        }
    }

}
