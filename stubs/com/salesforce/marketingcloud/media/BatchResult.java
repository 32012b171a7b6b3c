// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// The outcome of loading one image, for the action that asked first and the ones that asked for
// the same image while it loaded. Either result or exception is set.
package com.salesforce.marketingcloud.media;

import java.util.List;

@SuppressWarnings("rawtypes")
class BatchResult {

    final ImageManager manager;
    private final Action2<?> action;
    private final List<Action2> actions;
    private final RequestHandler.Result result;
    private final Exception exception;

    BatchResult(ImageManager manager, Action2<?> action, List<Action2> actions,
            RequestHandler.Result result, Exception exception) {
        this.manager = manager;
        this.action = action;
        this.actions = actions;
        this.result = result;
        this.exception = exception;
    }

    Action2<?> getAction() {
        return action;
    }

    List<Action2> getActions() {
        return actions;
    }

    RequestHandler.Result getResult() {
        return result;
    }

    Exception getException() {
        return exception;
    }
}
