/*
 * Keeps objects that cannot go into a Bundle in one process-wide LRU cache of up to 10000 entries,
 * and puts only a random UUID string into the Bundle under the caller's key. putBundleValue writes
 * the UUID and then caches the value under it; getFromBundle reads the UUID back and returns the
 * cached value. Entries can drop out through LRU eviction, and lookups then return null.
 */
package com.ixtabex.core.utils

import android.os.Bundle
import android.util.LruCache
import java.util.UUID

/** Global cache for some Bundle values which don't implement Parcelable/Serializable. */
class BundleValueCache private constructor() {
    private val cache = LruCache<String, Any>(10000)

    companion object {
        @JvmStatic
        val instance = BundleValueCache()

        @JvmStatic
        fun hasBundleValue(bundle: Bundle?, key: String?): Boolean {
            // Both the UUID string in the bundle and a live cache entry for it are needed, so an
            // evicted entry counts as absent.
            return bundle != null && key != null && bundle.getString(key) != null && instance.cache[bundle.getString(key)] != null
        }

        @JvmStatic
        fun putBundleValue(bundle: Bundle?, key: String?, value: Any?) {
            if (bundle != null && key != null) {
                // Each call makes a fresh UUID, so putting again under the same key points the
                // bundle at a new entry and the old one stays until evicted.
                val bundleKey = UUID.randomUUID().toString()
                bundle.putString(key, bundleKey)
                putValue(bundleKey, value)
            }
        }

        @JvmStatic
        fun <T> getFromBundle(bundle: Bundle, key: String, type: Class<T>): T? {
            return if (hasBundleValue(bundle, key)) {
                val bundleKey = bundle.getString(key)!!
                getValue(bundleKey, type)
            } else null
        }

        /**
         * Not everything belongs in Bundle: use this cache for those objects.
         * A null value removes the cached entry.
         */
        @JvmStatic
        private fun putValue(key: String, value: Any?) {
            // A null value with no entry under the key stores nothing.
            if (null == value && null != instance.cache[key]) {
                instance.cache.remove(key)
            } else if (null != value) {
                instance.cache.put(key, value)
            }
        }

        /**
         * @return value cast into template provided class
         */
        @JvmStatic
        fun <T> getValue(key: String, clazz: Class<T>): T? {
            val cached = instance.cache[key]
            // The class must match exactly, so a subclass instance asked for as its superclass
            // gives null.
            return if (null != cached && cached.javaClass == clazz) clazz.cast(cached) else null
        }
    }
}
