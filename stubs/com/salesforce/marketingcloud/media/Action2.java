// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// One load of a request for a target; a reset or cancelled action is not delivered to.
package com.salesforce.marketingcloud.media;

public abstract class Action2<T> {

    final ImageManager imageManager;
    final Target2<T> target;
    private final Request2 request;
    private volatile boolean cancelled;

    Action2(ImageManager imageManager, Target2<T> target, Request2 request) {
        this.imageManager = imageManager;
        this.target = target;
        this.request = request;
    }

    Request2 getRequest() {
        return request;
    }

    /**
     * The target itself, or null when there is none or it is gone.
     */
    Object getTarget() {
        return target != null ? target.get() : null;
    }

    boolean isCancelled() {
        return cancelled;
    }

    void reset() {
        cancelled = true;
    }

    abstract void onLoaded(RequestHandler.Result result);

    abstract void onError(Exception exception);
}
