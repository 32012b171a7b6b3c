// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// Waits until its view has been laid out, then starts the load; cancel() stops the wait.
package com.salesforce.marketingcloud.media;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

class DeferredRequest implements ViewTreeObserver.OnPreDrawListener {

    private final WeakReference<ImageView> view;
    private final Runnable start;

    DeferredRequest(ImageView view, Runnable start) {
        this.view = new WeakReference<>(view);
        this.start = start;
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        ImageView target = view.get();
        if (target == null) {
            return true;
        }
        ViewTreeObserver observer = target.getViewTreeObserver();
        if (!observer.isAlive()) {
            return true;
        }
        if (target.getWidth() <= 0 || target.getHeight() <= 0) {
            return true;
        }
        observer.removeOnPreDrawListener(this);
        start.run();
        return true;
    }

    void cancel() {
        ImageView target = view.get();
        if (target != null) {
            ViewTreeObserver observer = target.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }
        }
    }
}
