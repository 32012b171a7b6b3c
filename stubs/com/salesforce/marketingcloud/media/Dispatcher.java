// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds ImageManager, ImageViewRequest and DiskCache of its
// image loader, this is one of the classes they use.
// Runs loads on worker threads and posts their outcome to ImageManager's main-thread handler:
// message 2 with a BatchResult for an image load, message 5 with a LoadResult for a LoadUrlsAction.
// Actions that ask for an image already loading join that load.
package com.salesforce.marketingcloud.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@SuppressWarnings("rawtypes")
class Dispatcher {

    private static final int BATCH_COMPLETE = 2;
    private static final int LOAD_URLS_COMPLETE = 5;

    /** The loads under way, by image key. */
    private static final class Hunt {
        Action2 action;
        final List<Action2> joined = new ArrayList<>();
        Future<?> future;
    }

    private final Downloader downloader;
    private final Handler mainHandler;
    private final MemoryCache memoryCache;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Map<String, Hunt> hunts = new HashMap<>();

    Dispatcher(Context context, Downloader downloader, Handler mainHandler, MemoryCache memoryCache) {
        this.downloader = downloader;
        this.mainHandler = mainHandler;
        this.memoryCache = memoryCache;
    }

    void submit(final Action2 action) {
        final String key = action.getRequest().key();
        Bitmap cached = memoryCache.get(key);
        if (cached != null) {
            post(action, new ArrayList<>(), new RequestHandler.Result(cached, ImageManager.LoadedFrom.MEMORY), null);
            return;
        }
        synchronized (hunts) {
            Hunt hunt = hunts.get(key);
            if (hunt != null) {
                if (hunt.action == null) {
                    hunt.action = action;
                } else {
                    hunt.joined.add(action);
                }
                return;
            }
            final Hunt started = new Hunt();
            started.action = action;
            hunts.put(key, started);
            started.future = executor.submit(() -> {
                RequestHandler.Result result = null;
                Exception exception = null;
                try {
                    result = load(action.imageManager, action.getRequest());
                    memoryCache.put(key, result.bitmap);
                } catch (IOException | RuntimeException e) {
                    exception = e;
                }
                synchronized (hunts) {
                    hunts.remove(key);
                    post(started.action, new ArrayList<>(started.joined), result, exception);
                }
            });
        }
    }

    /**
     * Takes the action out of its load; a load that no action waits for any more is stopped.
     */
    void cancel(Action2 action) {
        String key = action.getRequest().key();
        synchronized (hunts) {
            Hunt hunt = hunts.get(key);
            if (hunt == null) {
                return;
            }
            if (hunt.action == action) {
                hunt.action = null;
            } else {
                hunt.joined.remove(action);
            }
            if (hunt.action == null && hunt.joined.isEmpty()) {
                hunts.remove(key);
                hunt.future.cancel(false);
            }
        }
    }

    void dispatch(final LoadUrlsAction action) {
        executor.execute(() -> {
            Exception error = action.run(downloader);
            mainHandler.sendMessage(mainHandler.obtainMessage(LOAD_URLS_COMPLETE,
                    new LoadResult(action.manager, action, error)));
        });
    }

    /**
     * The first request handler that has the image gives it; a web image none has is downloaded.
     */
    private RequestHandler.Result load(ImageManager manager, Request2 request) throws IOException {
        for (RequestHandler handler : manager.getRequestHandlers()) {
            if (handler.canHandle(request)) {
                RequestHandler.Result result = handler.load(request);
                if (result != null) {
                    return result;
                }
            }
        }
        String scheme = request.uri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            throw new IOException("No image at " + request.uri);
        }
        Bitmap bitmap;
        try (InputStream in = downloader.open(request.uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + request.uri);
        }
        return new RequestHandler.Result(bitmap, ImageManager.LoadedFrom.NETWORK);
    }

    private void post(Action2 action, List<Action2> joined, RequestHandler.Result result, Exception exception) {
        ImageManager manager = action != null ? action.imageManager
                : joined.isEmpty() ? null : joined.get(0).imageManager;
        if (manager == null) {
            return;
        }
        mainHandler.sendMessage(mainHandler.obtainMessage(BATCH_COMPLETE,
                new BatchResult(manager, action, joined, result, exception)));
    }
}
