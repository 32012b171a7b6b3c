// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// Told how a load ended.
package com.salesforce.marketingcloud.media;

public interface Callback2 {

    void onSuccess();

    void onError(Exception exception);
}
