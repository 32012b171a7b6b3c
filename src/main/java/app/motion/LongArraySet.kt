/*
 * Keeps distinct long values in a LongArray plus a separate size counter, so that only slots below
 * size count as members. add scans with contains before appending through putAt, which grows the
 * array when needed. Removal shifts later values left, so insertion order is preserved.
 */
package app.motion

import kotlin.math.max

// Set of long values kept in a growable array, in insertion order
class LongArraySet {
    /**
     * Only indices below size hold live values. The capacity starts at 2.
     */
    private var values: LongArray = LongArray(2)

    var size: Int = 0
        private set

    fun add(value: Long): Boolean =
        if (!contains(value)) {
            putAt(size, value)
            true
        } else {
            false
        }

    fun addValue(value: Long): Boolean = add(value)

    fun clear() {
        // Slots are not zeroed here; later writes overwrite them.
        size = 0
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) return true
        }
        return false
    }

    fun containsValue(value: Long): Boolean = contains(value)

    fun valueAt(index: Int): Long = values[index]

    fun lastIndex(): Int = size - 1

    fun isEmpty() = (size == 0)

    fun remove(value: Long): Boolean {
        for (i in 0 until size) {
            if (value == values[i]) {
                removeAt(i)
                return true
            }
        }
        return false
    }

    fun removeValue(value: Long): Boolean = remove(value)

    fun removeAt(index: Int): Boolean {
        return if (index < size) {
            // Each later value moves one slot left, and the leftover last slot is dropped by
            // decrementing size.
            for (i in index until size - 1) {
                values[i] = values[i + 1]
            }
            size--
            true
        } else {
            false
        }
    }

    fun putValue(index: Int, value: Long) = putAt(index, value)

    fun putAt(index: Int, value: Long) {
        if (index >= values.size) {
            // The new length is the larger of index+1 and double the current length. From length
            // 2, putAt(2) grows it to 4, while putAt(9) grows it to 10.
            val newValues = values.copyOf(max(index + 1, values.size * 2))
            this.values = newValues
        }

        values[index] = value

        if (index >= size) {
            size = index + 1
        }
    }
}
