// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// The load of one image that ImageManager.load(url) starts to describe; nothing more of it is called.
package com.salesforce.marketingcloud.media;

import android.net.Uri;

public class RequestCreator {

    final ImageManager imageManager;
    final Uri uri;

    RequestCreator(ImageManager imageManager, Uri uri) {
        this.imageManager = imageManager;
        this.uri = uri;
    }
}
