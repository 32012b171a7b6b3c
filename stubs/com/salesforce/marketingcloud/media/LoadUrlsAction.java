// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// Brings web images into the disk cache ahead of their use.
package com.salesforce.marketingcloud.media;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

class LoadUrlsAction {

    final ImageManager manager;
    private final List<String> urls;
    private final DiskCache diskCache;
    private final Callback2 callback;

    LoadUrlsAction(ImageManager manager, List<String> urls, DiskCache diskCache, Callback2 callback) {
        this.manager = manager;
        this.urls = urls;
        this.diskCache = diskCache;
        this.callback = callback;
    }

    Callback2 getCallback() {
        return callback;
    }

    /**
     * Downloads every url not cached yet. A failed url does not stop the others; the first
     * failure is returned, null when all are cached.
     */
    Exception run(Downloader downloader) {
        Exception error = null;
        for (String url : urls) {
            try {
                InputStream cached = diskCache.get(url);
                if (cached != null) {
                    cached.close();
                } else {
                    diskCache.put(url, downloader.open(Uri.parse(url)));
                }
            } catch (IOException | RuntimeException e) {
                if (error == null) {
                    error = e;
                }
            }
        }
        try {
            diskCache.flush();
        } catch (IOException e) {
            if (error == null) {
                error = e;
            }
        }
        return error;
    }
}
