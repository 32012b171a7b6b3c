// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// The image to load and the drawable resource to show when it has no picture (0: none).
package com.salesforce.marketingcloud.media;

import android.net.Uri;

public class Request2 {

    final Uri uri;
    final int placeholder;

    public Request2(Uri uri, int placeholder) {
        this.uri = uri;
        this.placeholder = placeholder;
    }

    String key() {
        return uri.toString();
    }
}
