// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// Shows a loaded image in its view, or the request's placeholder when the load has no picture.
package com.salesforce.marketingcloud.media;

import android.widget.ImageView;

final class ViewBinder {

    private ViewBinder() {
    }

    static void bind(ImageView view, int placeholder, RequestHandler.Result result) {
        if (result != null && result.bitmap != null) {
            view.setImageBitmap(result.bitmap);
        } else if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
    }
}
