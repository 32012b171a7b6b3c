/*
 * Adapts ThreadLocalRandom to Kotlin's Random so each call draws from the calling thread's own
 * generator.
 */
package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * A Random source backed by the current thread's [ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * Fetched on every access, so no thread keeps another thread's instance.
     */
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()

    /**
     * Upper bounds are exclusive, and ThreadLocalRandom throws IllegalArgumentException for
     * invalid bounds.
     */
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current()
        .nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current()
        .nextLong(from, until)
}
