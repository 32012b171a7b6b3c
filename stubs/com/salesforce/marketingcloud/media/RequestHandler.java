// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// Loads the requests of the kinds it can handle.
package com.salesforce.marketingcloud.media;

import android.graphics.Bitmap;

import java.io.IOException;

public abstract class RequestHandler {

    abstract boolean canHandle(Request2 request);

    /**
     * The loaded image, or null when this handler has none for the request.
     */
    abstract Result load(Request2 request) throws IOException;

    public static final class Result {

        final Bitmap bitmap;
        final ImageManager.LoadedFrom loadedFrom;

        Result(Bitmap bitmap, ImageManager.LoadedFrom loadedFrom) {
            this.bitmap = bitmap;
            this.loadedFrom = loadedFrom;
        }
    }
}
