/*
 * Produces a QR bitmap for a string off the main thread and shows it in an ImageView that is held
 * only weakly. doInBackground first looks the string up in the application's bitmap cache. On a
 * miss it builds a code sized by the qrcode_size dimension and stores it. onPostExecute scales
 * bitmaps larger than the view, or waits for a layout pass while the view has no height yet.
 * Execute params must be the string followed by a Context.
 */
package com.ixtabex.boardpass;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.utils.ActivityViewUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.mobile.R;
import com.google.zxing.WriterException;

import java.lang.ref.WeakReference;

public class QrCodeBitmapTask extends AsyncTask<Object, Void, Bitmap> {

    /**
     * Weak reference to the target {@link ImageView}.
     */
    private final WeakReference<ImageView> imageViewRef;

    public QrCodeBitmapTask(final ImageView imageView) {
        imageViewRef = new WeakReference<>(imageView);
    }

    /**
     * Re-runs onPostExecute from the layout listener, so a retry takes the same size checks as the
     * first attempt.
     */
    private void deliverBitmap(final Bitmap bitmap) {
        onPostExecute(bitmap);
    }

    @Override
    protected Bitmap doInBackground(final Object[] params) {
        final String string = (String) params[0];
        final Context context = (Context) params[1];
        try {
            // The cache is keyed by the encoded string, so a second pass with the same barcode
            // reuses the stored bitmap.
            Bitmap bitmap = IxtaBexApplication.getPicasso().get(string);
            if (bitmap == null) {
                bitmap = ActivityViewUtils.createQrCode(
                        string,
                        context.getResources()
                                .getDimensionPixelSize(R.dimen.qrcode_size)
                );
                IxtaBexApplication.getPicasso().put(string, bitmap);
            }
            return bitmap;
        } catch (final WriterException e) {
            // The error is only logged and null is returned, so onPostExecute leaves the view
            // untouched.
            LogUtils2.logException(e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Bitmap bitmap) {
        if (bitmap != null) {
            final ImageView imageView = imageViewRef.get();
            if (imageView != null) {
                // Only a bitmap taller or wider than the view is scaled; a smaller one is set as
                // is.
                if (bitmap.getHeight() > imageView.getHeight() ||
                        bitmap.getWidth() > imageView.getWidth()) {
                    if (imageView.getHeight() > 0) {
                        imageView.setImageBitmap(
                                ActivityViewUtils.scaleBitmap(
                                        bitmap,
                                        imageView.getHeight(),
                                        imageView.getWidth()
                                )
                        );
                    } else {
                        // The view is not laid out yet, retry once it is
                        imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(final View v, final int left, final int top,
                                    final int right, final int bottom, final int oldLeft,
                                    final int oldTop, final int oldRight, final int oldBottom) {
                                // Fires on the first layout with a positive height, removes itself
                                // so it runs only once, then retries the delivery.
                                if (bottom - top > 0) {
                                    v.removeOnLayoutChangeListener(this);
                                    deliverBitmap(bitmap);
                                }
                            }
                        });
                    }
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}
