/*
 * Coordinates image loading: load and requestAll return builders bound to this manager, submit
 * hands actions to the dispatcher, and loadUrls dispatches a bulk load for a set of URLs. Results
 * come back on the main thread through mainHandler, which routes batch results to completeBatch
 * and single results to deliverResult on the manager carried in each message. actionsByTarget
 * keeps one live action per target and deferredByView one deferred request per ImageView. submit,
 * cancelRequest and delivery keep these maps current, and cancelRequest only acts on the main
 * thread.
 */
package com.salesforce.marketingcloud.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.salesforce.marketingcloud.storage.StorageProvider;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

@android.annotation.SuppressLint("UnknownNullness")
public class ImageManager {

   /**
    * Static, so it is shared by every instance; each message carries its own manager. Only codes 2
    * and 5 are handled, and any other message is ignored.
    */
   static final Handler mainHandler = new Handler(Looper.getMainLooper()) {
      @Override public void handleMessage(Message msg) {
         switch (msg.what) {
            case 2: // batch finished
               BatchResult result = (BatchResult) msg.obj;
               result.manager.completeBatch(result);
               break;
            case 5: // single load result
               LoadResult loadResult = (LoadResult) msg.obj;
               loadResult.manager.deliverResult(loadResult);
               break;
         }
      }
   };

   public enum LoadedFrom {
      MEMORY(Color.GREEN),
      DISK(Color.BLUE),
      NETWORK(Color.RED);

      final int color;

      LoadedFrom(int color) {
         this.color = color;
      }
   }

   public enum Priority {
      NORMAL, HIGH
   }

   final Context context;
   final Dispatcher dispatcher;
   final MemoryCache memoryCache;
   final DiskCache diskCache;
   public ReferenceQueue referenceQueue;
   /**
    * Weak keys: an entry disappears once its target is otherwise unreachable, so a pending load
    * does not keep a view alive.
    */
   final Map<Object, Action2> actionsByTarget;
   final Map<ImageView, DeferredRequest> deferredByView;
   private final List<RequestHandler> requestHandlers;

   @NonNull @SuppressWarnings("SameParameterValue") public MultiRequest requestAll(@NonNull List<String> glyphUrls) {
      return new MultiRequest(this, new ArrayList<>(glyphUrls));
   }

   @NonNull @SuppressWarnings("SameParameterValue") public RequestCreator load(@Nullable String url) {
      return new RequestCreator(this, url == null ? null : Uri.parse(url));
   }

   public ImageManager(Context context, Dispatcher dispatcher, MemoryCache memoryCache, DiskCache diskCache) {
      this.context = context;
      this.dispatcher = dispatcher;
      this.memoryCache = memoryCache;
      this.diskCache = diskCache;
      // The handler order is fixed here, disk handler before asset loader, and the list is made
      // read-only.
      List<RequestHandler> requestHandlers = new ArrayList<>(2);
      requestHandlers.add(new DiskRequestHandler(diskCache));
      requestHandlers.add(new AssetLoader(context));
      this.requestHandlers = Collections.unmodifiableList(requestHandlers);

      this.actionsByTarget = new WeakHashMap<>();
      this.deferredByView = new WeakHashMap<>();
   }

   List<RequestHandler> getRequestHandlers() {
      return requestHandlers;
   }

   void cancelRequest(Object target) {
      // The maps are plain WeakHashMaps with no locking, so off the main thread this returns
      // without doing anything.
      if (Looper.getMainLooper().getThread() != Thread.currentThread()) return;
      Action2 action = actionsByTarget.remove(target);
      if (action != null) {
         // reset clears per-request state, such as the callback in ImageViewRequest, before the
         // dispatcher is told to cancel.
         action.reset();
         dispatcher.cancel(action);
      }
      if (target instanceof ImageView) {
         ImageView targetView = (ImageView) target;
         DeferredRequest deferredRequest = deferredByView.remove(targetView);
         if (deferredRequest != null) {
            deferredRequest.cancel();
         }
      }
   }

   @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE) public void submit(Action2 action) {
      Object target = action.getTarget();
      if (target != null) {
         // Make sure we don't already have this action enqueued
         if (actionsByTarget.get(target) != action) {
            // A different action for the same target replaces the old one, which is cancelled
            // first; for an ImageView this also drops any deferred request. Resubmitting the same
            // action skips this but still reaches the dispatcher.
            cancelRequest(target);
            actionsByTarget.put(target, action);
         }
      }
      dispatcher.submit(action);
   }

   @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE) public void registerDeferred(ImageView imageView, DeferredRequest request) {
      // Only an existing deferred entry triggers cancellation, and that also cancels any live
      // action for the view before the new request is stored.
      if (deferredByView.containsKey(imageView)) {
         cancelRequest(imageView);
      }
      deferredByView.put(imageView, request);
   }

   public void loadUrls(Collection<String> urls) {
      loadUrls(urls, null);
   }

   @VisibleForTesting
   public void loadUrls(Collection<String> urls, Callback2 callback) {
      // Null or empty input dispatches nothing, and the callback is not called. The list is copied
      // so later changes by the caller do not reach the action.
      if (urls == null || urls.isEmpty()) return;
      dispatcher.dispatch(new LoadUrlsAction(this, new ArrayList<>(urls), diskCache, callback));
   }

   @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE) public Bitmap getCachedBitmap(String imageUrl) {
      return memoryCache.get(imageUrl);
   }

   @VisibleForTesting
   public void completeBatch(BatchResult result) {
      Action2 action = result.getAction();
      List<Action2> actions = result.getActions();
      // A batch may carry one action, a list of actions, or both, and all of them share the same
      // result or exception.
      boolean hasMultiple = actions != null && !actions.isEmpty();

      if (action == null && !hasMultiple) return;

      Exception e = result.getException();
      RequestHandler.Result loadedResult = result.getResult();

      if (action != null) {
         deliver(action, loadedResult, e);
      }

      if (hasMultiple) {
         // For example, a batch with one action plus a list of three delivers four times, each
         // with the same loadedResult.
         for (int i = 0, n = actions.size(); i < n; i++) {
            deliver(actions.get(i), loadedResult, e);
         }
      }
   }

   /**
    * Called for single results routed by mainHandler; with no callback set, the result is dropped.
    */
   public void deliverResult(LoadResult result) {
      Callback2 callback = result.request.getCallback();
      if (callback != null) {
         if (result.hasError()) {
            callback.onError(result.getError());
         } else {
            callback.onSuccess();
         }
      }
   }

   private void deliver(Action2 action, RequestHandler.Result result, Exception exception) {
      if (action.isCancelled()) return;
      // The entry is cleared before the callback, so an action submitted from inside onLoaded or
      // onError stays stored instead of being removed afterwards.
      actionsByTarget.remove(action.getTarget());
      // A non-null result takes precedence; the exception is used only when there is no result.
      if (result != null) {
         action.onLoaded(result);
      } else {
         action.onError(exception);
      }
   }

   /**
    * Builds the default setup: one memory cache shared by the dispatcher and the manager, a disk
    * cache in the provider's cache directory, and the shared main-thread handler for results.
    */
   @NonNull public static ImageManager create(Context context, StorageProvider storageProvider) {
      MemoryCache memoryCache = new MemoryCache(context);
      DiskCache diskCache = new DiskCache(storageProvider.getCacheDirectory());
      Dispatcher dispatcher = new Dispatcher(context, new Downloader(), mainHandler, memoryCache);
      return new ImageManager(context, dispatcher, memoryCache, diskCache);
   }
}
