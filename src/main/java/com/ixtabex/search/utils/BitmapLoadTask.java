/*
 * Loads an image by URL off the main thread as a small circular bitmap and shows it in an
 * ImageView. doInBackground first asks the object returned by IxtaBexApplication.getPicasso() for
 * the URL. On a miss it downloads through Picasso, scales to the target size, crops to a circle
 * and stores the result there under the URL. onPostExecute then shows the bitmap or, when it is
 * null, an error drawable.
 */
package com.ixtabex.search.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.utils.BitmapUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.mobile.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class BitmapLoadTask extends AsyncTask<Object, Void, Bitmap> {
    /**
     * Held weakly so a pending task does not keep a detached view alive; onPostExecute does
     * nothing once it is cleared.
     */
    protected final WeakReference<ImageView> imageViewRef;
    protected final int errorResId;
    protected final Context context;
    protected final int targetHeight;
    protected final int targetWidth;

    public BitmapLoadTask(ImageView imageView, int errorResId, Context context) {
        imageViewRef = new WeakReference<>(imageView);
        this.errorResId = errorResId;
        this.context = context;
        // Width and height both come from the same dimension, so the output is square.
        targetHeight = context.getResources().getDimensionPixelSize(R.dimen.travel_extra_min_height);
        targetWidth = context.getResources().getDimensionPixelSize(R.dimen.travel_extra_min_height);
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        // params[0] must be the URL String; it is read before the try, so a missing or non-String
        // argument throws out of doInBackground instead of returning null.
        final String url = (String) params[0];
        try {
            Bitmap bitmap = IxtaBexApplication.getPicasso().get(url);
            if (bitmap == null) {
                bitmap = downloadBitmap(url);
                if (bitmap != null) {
                    // Crop to circle bitmap
                    Bitmap smallBmp = BitmapUtils.scaleToFit(bitmap, targetWidth, targetHeight, useCenterCrop());
                    // scaleToFit may return the same bitmap, so the source is recycled only when a
                    // new one was made.
                    if (bitmap != smallBmp) {
                        bitmap.recycle();
                    }
                    Bitmap circularBitmap = BitmapUtils.createCircularBitmap(smallBmp, targetWidth, targetHeight);
                    smallBmp.recycle();
                    bitmap = circularBitmap;
                    // Set loaded circle bitmap to memory cache
                    IxtaBexApplication.getPicasso().put(url, bitmap);
                }
            }
            return bitmap;
        } catch (Exception e) {
            LogUtils2.logException(e);
            return null;
        }
    }

    /**
     * Subclasses override this to have scaleToFit use center crop.
     */
    protected boolean useCenterCrop() {
        return false;
    }

    protected Bitmap downloadBitmap(String url) throws IOException {
        return Picasso.get()
                .load(Uri.parse(url))
                .get();
    }

    @Override
    protected void onPostExecute(Bitmap b) {
        final ImageView imageView = imageViewRef.get();
        if (imageView != null) {
            if (b != null) {
                imageView.setImageBitmap(b);
            } else if (errorResId > 0) {
                imageView.setImageDrawable(context.getResources().getDrawable(errorResId));
            }
        }
    }
}
