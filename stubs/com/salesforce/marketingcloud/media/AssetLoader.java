// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// Loads images from the app's assets (file:///android_asset/...).
package com.salesforce.marketingcloud.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

class AssetLoader extends RequestHandler {

    private static final String ASSET_PATH = "/android_asset/";

    private final Context context;

    AssetLoader(Context context) {
        this.context = context;
    }

    @Override
    boolean canHandle(Request2 request) {
        String path = request.uri.getPath();
        return "file".equals(request.uri.getScheme()) && path != null && path.startsWith(ASSET_PATH);
    }

    @Override
    Result load(Request2 request) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getAssets().open(request.uri.getPath().substring(ASSET_PATH.length()))) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        return bitmap != null ? new Result(bitmap, ImageManager.LoadedFrom.DISK) : null;
    }
}
