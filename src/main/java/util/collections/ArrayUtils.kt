/*
 * Helpers for searching sorted arrays and sizing arrays, plus shared empty arrays.
 */
package util.collections

@JvmField
val EMPTY_INTS = IntArray(0)

@JvmField
val EMPTY_LONGS = LongArray(0)

@JvmField
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        // ushr binds looser than +, so this computes (lo + hi) ushr 1, which stays non-negative
        // even if the sum overflows.
        val mid = lo + hi ushr 1
        val i = array[mid]
        if (i < value) {
            lo = mid + 1
            continue
        }
        if (i <= value) {
            return mid
        }
        hi = mid - 1
    }
    // A miss returns the complement of the insertion point, which is always negative; for example,
    // 5 in [1, 3, 7] ends with lo 2 and returns -3.
    return (lo.inv())
}

fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = lo + hi ushr 1
        val i = array[mid]
        if (i < value) {
            lo = mid + 1
            continue
        }
        if (i <= value) {
            return mid
        }
        hi = mid - 1
    }
    return (lo.inv())
}

fun equal(a: Any?, b: Any?): Boolean {
    return if (a == b) true else a != null && a == b
}

fun idealArraySize(minSize: Int): Int {
    var hi: Int
    for (i in 4..31) {
        // Candidates are powers of two minus 12 (4, 20, 52 and so on); for example, minSize 30
        // gives 52.
        hi = (1 shl i) - 12
        if (minSize <= hi) {
            return hi
        }
    }
    return minSize
}

fun idealIntArraySize(i: Int): Int {
    return idealArraySize(i * 4) / 4
}

fun idealLongArraySize(i: Int): Int {
    return idealArraySize(i * 8) / 8
}
