/*
 * Picasso Target that can show a loaded bitmap on any view. ImageViews receive it as their image,
 * and other views receive it as a background. Placeholders follow the same split. A failed load
 * changes nothing, so any placeholder stays.
 */
package com.ixtabex.core.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ViewTarget implements Target {

    private View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            // The view's resources give the drawable the correct display density.
            view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // For an ImageView, even a null placeholder is applied and clears the old image. Other
        // views keep their background when the placeholder is null.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(placeHolderDrawable);
        } else if (placeHolderDrawable != null) {
            view.setBackgroundDrawable(placeHolderDrawable);
        }
    }
}
