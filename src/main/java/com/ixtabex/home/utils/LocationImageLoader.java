/*
 * Shows a destination image in a view: a code comes either from the caller or from a
 * nearest-airport cursor loader, is mapped to a seasonal destination image, and is loaded through
 * Picasso into a ViewTarget. Bitmaps are kept in the activity's LRU cache under the optional
 * prefix plus the hex hash of the sized image URL, and network results are also saved to private
 * files under that same name. The current code is saved to a file so that restoreLastLocation can
 * later redisplay the image from memory or disk without a network request. Set the transformation
 * before loading so placeholders and requests use it.
 */
package com.ixtabex.home.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.MainActivity;
import com.ixtabex.core.utils.CenterCropTransformation;
import com.ixtabex.core.utils.ImageUrls;
import com.ixtabex.core.utils.LocationHelper;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.SeasonalDestinations;
import com.ixtabex.core.utils.ViewTarget;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.mobile.R;
import com.ixtabex.search.database.SearchRepository;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.util.Scanner;

public final class LocationImageLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Holds the most recent code as one line; loadImage and setDestination overwrite it, and
     * restoreLastLocation reads it back.
     */
    private static final String LAST_LOCATION_FILE = "lastLocation.info";
    /**
     * The activity's LoaderManager keeps the loader under this id, so repeated starts reuse a
     * single loader.
     */
    private static final int LOADER_ID = 765438954;
    private View targetView;
    /**
     * The code currently shown; onLoadFinished skips reloading when it is unchanged, and the
     * target rebuilds its cache key from it.
     */
    private String lastCode;
    /**
     * Screen size used in place of the view size while the view has not been laid out.
     */
    private DisplayMetrics displayMetrics = IxtaBexApplication.getAppContext().getResources().getDisplayMetrics();
    private LruCache cache;
    private Target target;
    private String imageUrl;
    /**
     * When null, images and placeholders are shown untransformed.
     */
    private Transformation transformation;
    private final String cacheKeyPrefix;
    /**
     * Methods that need the activity return early once it has been collected.
     */
    private WeakReference<Activity> activityRef;

    public LocationImageLoader(@NonNull final Activity activity, @NonNull final View targetView, final String cacheKeyPrefix) {
        activityRef = new WeakReference<>(activity);
        this.targetView = targetView;
        this.cacheKeyPrefix = cacheKeyPrefix;
        // The activity must be a BaseIxtaBexActivity to provide the cache; startLoader also needs
        // it to be a MainActivity.
        cache = ((BaseIxtaBexActivity) activity).getCache();
        target = new ViewTarget(targetView) {

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                super.onBitmapLoaded(bitmap, from);
                // The key is rebuilt from lastCode and the current view size, so it matches the
                // key loadImage and restoreLastLocation look up only while that size is unchanged.
                if (from == Picasso.LoadedFrom.NETWORK) {
                    String imageName = SeasonalDestinations.getInstance(IxtaBexApplication.getAppContext()).getDestinationImage(lastCode);
                    String key = (cacheKeyPrefix != null ? cacheKeyPrefix : "") + Integer.toHexString(ImageUrls.buildImageUrlWithOptions(imageName, measureWidth(), measureHeight(), false).hashCode());
                    cache.put(key, bitmap);
                    // The file name equals the cache key, so restoreLastLocation can decode it
                    // later; JPEG compression runs on a new thread, off the calling thread.
                    new Thread(() -> saveBitmap(bitmap, key)).start();
                } else if (from == Picasso.LoadedFrom.DISK) {
                    String key = SeasonalDestinations.getInstance(IxtaBexApplication.getAppContext()).getDestinationImage(lastCode);
                    key = (cacheKeyPrefix != null ? cacheKeyPrefix : "") + Integer.toHexString(ImageUrls.buildImageUrlWithOptions(key, measureWidth(), measureHeight(), false).hashCode());
                    cache.put(key, bitmap);
                }
            }

            private static void saveBitmap(Bitmap bitmap, String filename) {
                try {
                    FileOutputStream out = IxtaBexApplication.getAppContext().openFileOutput(filename, 0);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (Exception e) {
                    LogUtils2.logException(e);
                }
            }


            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                if (placeHolderDrawable instanceof BitmapDrawable && transformation != null) {
                    Bitmap bitmap = ((BitmapDrawable) placeHolderDrawable).getBitmap();
                    // A mutable copy is transformed, leaving the drawable's own bitmap as it was.
                    bitmap = bitmap.copy(bitmap.getConfig(), true);
                    super.onPrepareLoad(new BitmapDrawable(activity.getResources(), transformation.transform(bitmap)));
                } else if (transformation != null && placeHolderDrawable == null) {
                    Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.ireland)).getBitmap();
                    bitmap = bitmap.copy(bitmap.getConfig(), true);
                    CenterCropTransformation centerCropTransformation = new CenterCropTransformation(targetView.getHeight(), targetView.getWidth());
                    bitmap = centerCropTransformation.transform(bitmap);
                    super.onPrepareLoad(new BitmapDrawable(activity.getResources(), transformation.transform(bitmap)));
                } else {
                    super.onPrepareLoad(placeHolderDrawable);
                }
            }
        };
    }

    private int measureHeight() {
        if (targetView != null && targetView.getHeight() > 0) {
            return targetView.getHeight();
        }
        // For example, a view not yet laid out reports height 0, so the screen height is used;
        // both measure methods feed the URL, so a new view size gives a new URL and cache key.
        return displayMetrics.heightPixels;
    }

    private int measureWidth() {
        if (targetView != null && targetView.getWidth() > 0) {
            return targetView.getWidth();
        }
        return displayMetrics.widthPixels;
    }

    private void loadImage(String code) {
        try {
            // Mode 0 overwrites the file, so it only ever holds the latest code.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(IxtaBexApplication.getAppContext().openFileOutput(LAST_LOCATION_FILE, 0)));
            writer.write(code);
            writer.flush();
            writer.close();
        } catch (Exception e) {
            LogUtils2.logException(e);
        }

        lastCode = code;
        // A null image name means no image exists for this code; lastCode is then cleared and the
        // placeholder is shown instead.
        String imageName = SeasonalDestinations.getInstance(IxtaBexApplication.getAppContext()).getDestinationImage(code);
        Bitmap bitmap = null;
        if (imageName != null) {
            imageUrl = ImageUrls.buildImageUrlWithOptions(imageName, measureWidth(), measureHeight(), false);
            // This is the hash of the same URL as imageUrl, with the prefix added at lookup; for
            // example, a URL hash of 255 gives "ff", and with prefix "p" the key is "pff".
            String key = Integer.toHexString(ImageUrls.buildImageUrlWithOptions(imageName, measureWidth(), measureHeight(), false).hashCode());
            if (!TextUtils.isEmpty(imageName)) {
                bitmap = (Bitmap) cache.get((cacheKeyPrefix == null ? "" : cacheKeyPrefix) + key);
            }
            if (bitmap != null) {
                // Delivered as MEMORY, so onBitmapLoaded does not cache it again.
                target.onBitmapLoaded(bitmap, Picasso.LoadedFrom.MEMORY);
            } else if (transformation != null) {
                // Picasso passes the placeholder through onPrepareLoad, which applies the
                // transformation to it as well.
                Picasso.get().load(imageUrl).transform(transformation).placeholder(R.drawable.ireland).into(target);
            } else {
                Picasso.get().load(imageUrl).placeholder(R.drawable.ireland).into(target);
            }
        } else {
            lastCode = null;
            showPlaceholder();
        }
    }

    private void showPlaceholder() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Drawable placeholder = activity.getResources().getDrawable(R.drawable.ireland);
        Bitmap bitmap = ((BitmapDrawable) placeholder).getBitmap();
        bitmap = bitmap.copy(bitmap.getConfig(), true);
        if (bitmap != null) {
            if (transformation != null) {
                bitmap = transformation.transform(bitmap);
            }
            // Delivered as MEMORY so the placeholder never enters the cache or a file.
            target.onBitmapLoaded(bitmap, Picasso.LoadedFrom.MEMORY);
        }
    }

    private void startLoader() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // initLoader reuses an existing loader with this id or creates one through onCreateLoader;
        // forceLoad then triggers a fresh query on every call.
        Loader<Cursor> loader = ((MainActivity)activity).getSupportLoaderManager().initLoader(LOADER_ID, null, this);
        if (loader != null) {
            loader.forceLoad();
        }
    }

    /**
     * Redisplays the saved code's image from the memory cache, or else from the file saved after a
     * network load, and never starts a Picasso request. A missing or empty file throws here and is
     * logged. If nothing ends up shown and lastCode is still empty, the default placeholder is
     * shown through onPrepareLoad(null).
     */
    public void restoreLastLocation() {
        Scanner scanner = null;
        try {
            scanner = new Scanner(IxtaBexApplication.getAppContext().openFileInput(LAST_LOCATION_FILE));

            String code = scanner.nextLine();
            String imageName = SeasonalDestinations.getInstance(IxtaBexApplication.getAppContext()).getDestinationImage(code);
            String uri = ImageUrls.buildImageUrlWithOptions(imageName, measureWidth(), measureHeight(), false);

            if (imageName != null) {
                // cache key and cached file name: optional prefix plus hash of the sized image URL
                String key = Integer.toHexString(uri.hashCode());
                if (cacheKeyPrefix != null) {
                    key = cacheKeyPrefix + key;
                }

                // The cached bitmap and the saved file already hold the transformed image.
                Bitmap bitmap = (Bitmap) cache.get(key);
                if (bitmap != null) {
                    target.onBitmapLoaded(bitmap, Picasso.LoadedFrom.MEMORY);
                    lastCode = code;
                } else {
                    // openFileInput throws when no file was saved under this key; the exception is
                    // caught and logged below.
                    bitmap = BitmapFactory.decodeStream(IxtaBexApplication.getAppContext().openFileInput(key));
                    if (bitmap != null) {
                        lastCode = code;
                        // The file is put in the cache first, so the DISK delivery below stores
                        // the same key again rather than a new one.
                        cache.put(key, bitmap);
                        target.onBitmapLoaded(bitmap, Picasso.LoadedFrom.DISK);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils2.logException(e);
        } finally {
            if (scanner != null) {
                scanner.close();
            }
        }
        if(TextUtils.isEmpty(lastCode)) {
            target.onPrepareLoad(null);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Only the first row is used; the same code as the one shown returns early so a repeated
        // loader result does not reload the image.
        if (data.moveToFirst()) {
            String code = data.getString(data.getColumnIndex("code"));
            if (code.equals(lastCode)) {
                return;
            }
            loadImage(code);
        } else {
            // An empty cursor shows the default drawable, which onPrepareLoad transforms when a
            // transformation is set.
            target.onPrepareLoad(IxtaBexApplication.getAppContext().getResources().getDrawable(R.drawable.ireland));
        }
    }

    /**
     * A non-null destination is saved and loaded directly, and loadImage writes the file again;
     * null falls back to the location-based loader.
     */
    public void setDestination(String customDestination) {
        if (customDestination != null) {
            try {
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(IxtaBexApplication.getAppContext().openFileOutput(LAST_LOCATION_FILE, 0)));
                writer.write(customDestination);
                writer.flush();
                writer.close();
            } catch (Exception e) {
                LogUtils2.logException(e);
            }
            loadImage(customDestination);
        } else {
            startLoader();
        }
    }

    /**
     * Affects later loads and placeholders only, not the image already shown.
     */
    public void setTransformation(Transformation customTransformation) {
        transformation = customTransformation;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // With no known location a bare Loader is returned; its forceLoad does nothing, so
        // onLoadFinished is never called and the view keeps what it shows.
        Location lastKnownLocation = LocationHelper.getLastKnownLocationOrDefault(IxtaBexApplication.getAppContext(), null);
        if (lastKnownLocation != null) {
            return SearchRepository.getInstance(IxtaBexApplication.getAppContext()).createNearestAirportLoader(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
        } else {
            return new Loader<>(IxtaBexApplication.getAppContext());
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
