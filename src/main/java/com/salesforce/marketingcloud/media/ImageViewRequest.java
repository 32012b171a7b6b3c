/*
 * Action bound to an ImageView: on success it binds the result into the view with the request's
 * placeholder and then notifies the callback; on error it only notifies the callback.
 */
package com.salesforce.marketingcloud.media;

import android.widget.ImageView;

@android.annotation.SuppressLint("UnknownNullness")
public class ImageViewRequest extends Action2<ImageView> {
   Callback2 callback;

   /**
    * After reset, later onError or onLoaded calls no longer reach the old callback.
    */
   @Override void reset() {
      super.reset();
      callback = null;
   }

   public ImageViewRequest(
      ImageManager imageManager,
      Target2<ImageView> target,
      Request2 request,
      Callback2 callback
   ) {
      super(imageManager, target, request);
      this.callback = callback;
   }

   @Override void onError(Exception exception) {
      if (callback != null) {
         callback.onError(exception);
      }
   }

   @Override void onLoaded(RequestHandler.Result result) {
      ImageView imageView = target != null ? target.get() : null;

      // If the target is missing or get returns null, nothing is bound and the callback is not
      // called.
      if (imageView == null) return;

      ViewBinder.bind(imageView, getRequest().placeholder, result);

      if (callback != null) {
         callback.onSuccess();
      }
   }
}
