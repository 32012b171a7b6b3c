// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// Loads web images that are in the disk cache.
package com.salesforce.marketingcloud.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

class DiskRequestHandler extends RequestHandler {

    private final DiskCache diskCache;

    DiskRequestHandler(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    @Override
    boolean canHandle(Request2 request) {
        String scheme = request.uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    Result load(Request2 request) throws IOException {
        String url = request.key();
        Bitmap bitmap;
        try (InputStream in = diskCache.get(url)) {
            if (in == null) {
                return null;
            }
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            // An entry that is no image is dropped so that it is loaded again.
            diskCache.remove(url);
            return null;
        }
        return new Result(bitmap, ImageManager.LoadedFrom.DISK);
    }
}
