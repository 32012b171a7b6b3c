// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// The load of several images that ImageManager.requestAll(urls) starts to describe; nothing more
// of it is called.
package com.salesforce.marketingcloud.media;

import java.util.List;

public class MultiRequest {

    final ImageManager imageManager;
    final List<String> urls;

    MultiRequest(ImageManager imageManager, List<String> urls) {
        this.imageManager = imageManager;
        this.urls = urls;
    }
}
