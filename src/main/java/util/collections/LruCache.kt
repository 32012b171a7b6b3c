/*
 * Wraps an access-ordered LinkedHashMap, so each get or put moves its key to the end and iteration
 * runs from least to most recently used. The class sets no size limit.
 */
package util.collections

class LruCache<K : Any, V : Any>(initialCapacity: Int = 16, loadFactor: Float = 0.75f) {

    private val map: LinkedHashMap<K, V> = LinkedHashMap(initialCapacity, loadFactor, true)

    fun get(key: K): V? = map[key]

    fun getEntries(): Set<Map.Entry<K, V>> = map.entries

    fun isEmpty(): Boolean = map.isEmpty()

    fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    fun remove(key: K): V? = map.remove(key)

    constructor(original: LruCache<out K, V>) : this() {
        for (entry in original.getEntries()) {
            put(entry.key, entry.value)
        }
    }
}
