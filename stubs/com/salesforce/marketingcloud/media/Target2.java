// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// What a loaded image goes to, held weakly so a view that is gone is not kept.
package com.salesforce.marketingcloud.media;

import java.lang.ref.WeakReference;

public class Target2<T> {

    private final WeakReference<T> reference;

    public Target2(T target) {
        this.reference = new WeakReference<>(target);
    }

    public T get() {
        return reference.get();
    }
}
