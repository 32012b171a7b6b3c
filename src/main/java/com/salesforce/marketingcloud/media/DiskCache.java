/*
 * Stores media bytes on disk under a hash of each URL, in a size-bounded LRU cache opened in the
 * given directory on first use. Every operation calls openCache first, so callers need no setup
 * step, and get and put run their cache access under the shared lock.
 */
package com.salesforce.marketingcloud.media;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.salesforce.marketingcloud.util.DiskLruCache;
import com.salesforce.marketingcloud.util.IoUtils;
import com.salesforce.marketingcloud.util.KeyUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class DiskCache {
   /**
    * 20480 * 1024 = 20,971,520 bytes, the cap passed to the cache when it opens.
    */
   private static final int MAX_SIZE_BYTES = 20480 * 1024; // 20mb

   private final File directory;
   private DiskLruCache diskLruCache;
   private final Object lock = new Object();

   DiskCache(File directory) {
      this.directory = directory;
   }

   /**
    * Opens the cache at most once; the null check sits inside the lock so two threads racing on
    * first use cannot both open it.
    */
   private void openCache() throws IOException {
      synchronized (lock) {
         if (diskLruCache == null) {
            diskLruCache = DiskLruCache.open(directory, 0, 1, MAX_SIZE_BYTES);
            lock.notifyAll();
         }
      }
   }

   /**
    * Entries are keyed by this hash, not the raw URL, so get, put and remove must all derive keys
    * here to reach the same entry.
    */
   private static String toKey(String url) {
      return KeyUtils.hash(url);
   }

   @WorkerThread @Nullable InputStream get(String url) throws IOException {
      openCache();
      String key = toKey(url);
      synchronized (lock) {
         DiskLruCache.Snapshot snapshot = diskLruCache.get(key);
         // A miss returns null; a hit returns the stream of value index 0, the same index put
         // writes.
         return snapshot != null ? snapshot.getInputStream(0) : null;
      }
   }

   @WorkerThread void remove(String url) throws IOException {
      openCache();
      diskLruCache.remove(toKey(url));
   }

   @WorkerThread void put(String url, InputStream data) throws IOException {
      openCache();
      String key = toKey(url);
      synchronized (lock) {
         DiskLruCache.Editor editor = diskLruCache.edit(key);
         // On a copy failure the edit is aborted so no partial entry is committed, then the error
         // is rethrown; the input stream is closed in every case, so callers must not reuse it.
         try {
            IoUtils.copy(data, editor.newOutputStream(0));
            editor.commit();
         } catch (IOException e) {
            editor.abort();
            throw e;
         } finally {
            IoUtils.closeQuietly((Closeable) data);
         }
      }
   }

   @WorkerThread void flush() throws IOException {
      openCache();
      diskLruCache.flush();
   }
}
