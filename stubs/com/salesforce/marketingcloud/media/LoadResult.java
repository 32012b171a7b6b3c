// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// The outcome of a LoadUrlsAction.
package com.salesforce.marketingcloud.media;

class LoadResult {

    final ImageManager manager;
    final LoadUrlsAction request;
    private final Exception error;

    LoadResult(ImageManager manager, LoadUrlsAction request, Exception error) {
        this.manager = manager;
        this.request = request;
        this.error = error;
    }

    boolean hasError() {
        return error != null;
    }

    Exception getError() {
        return error;
    }
}
