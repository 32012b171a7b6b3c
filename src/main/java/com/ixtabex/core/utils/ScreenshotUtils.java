/*
 * Captures a view into a bitmap and writes it as a PNG, either to an app-named folder in the
 * public Pictures directory or to the app cache. saveToCache first removes screenshots older than
 * a day from the cache, judged by a fixed file-name pattern, then writes through saveBitmap.
 * saveBitmap returns null when the file can't be opened, and writeBitmapPng closes the stream
 * whatever happens.
 */
package com.ixtabex.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.ixtabex.mobile.R;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Pattern;

public final class ScreenshotUtils {

    public static final String FILE_PROVIDER_AUTHORITY = "com.ixtabex.fileprovider";

    private static final String PNG_EXTENSION = ".png";
    /**
     * Matches names made of six capital letters, then digits grouped 4-2-2 and separated by
     * hyphens, then at least one character, then ".png". Only such files are ever deleted, so
     * cache files meant to be cleaned up later need names in this form.
     */
    private static final Pattern SCREENSHOT_NAME_PATTERN = Pattern.compile("[A-Z]{6}\\d{4}-\\d{2}-\\d{2}.+\\.png");


    private ScreenshotUtils() {
    }

    private static void deleteOldScreenshots(File dir) {
        if (!dir.exists() || !dir.isDirectory() || dir.listFiles() == null) {
            return;
        }
        for (File f: dir.listFiles()) {
            // 86,400,000 ms is 24 hours; matching files last modified before that are removed, and
            // a failed delete is ignored.
            if (isScreenshotFileName(f.getName()) && f.lastModified() < (System.currentTimeMillis() - 86400000)) {
                f.delete();
            }
        }
    }

    public static Bitmap captureView(View view) {
        // The extra pixels form a white border: a 100x50 view gives a 120x60 bitmap drawn 10 px in
        // from the left and top, which leaves 10 px on the right and none at the bottom.
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth() + 20, view.getHeight() + 10, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenshot);
        canvas.drawColor(Color.WHITE);
        canvas.translate(10, 10);
        view.draw(canvas);
        return screenshot;
    }

    private static boolean isScreenshotFileName(String fname) {
        return SCREENSHOT_NAME_PATTERN.matcher(fname).matches();
    }

    private static File saveBitmap(Bitmap bitmap, File targetFile) {
        try {
            if (!targetFile.getParentFile().exists()) {
                targetFile.getParentFile().mkdirs();
            }
            // The stream opened here is closed inside writeBitmapPng, including when compress or
            // flush throws.
            writeBitmapPng(bitmap, new FileOutputStream(targetFile));
        } catch (FileNotFoundException e) {
            LogUtils2.logException(e);
            return null;
        }
        return targetFile;
    }

    private static void writeBitmapPng(Bitmap bitmap, OutputStream outputStream) {
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, /* ignored */ 100, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            LogUtils2.logException(e);
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                LogUtils2.logException(e);
            }
        }
    }

    public static File saveToPictures(Bitmap bitmap, Context context, String filename) {
        String appName = context.getString(R.string.app_name);
        // ".png" is appended to filename, so callers pass the name without an extension; missing
        // parent folders are created by saveBitmap.
        String fullPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/"
                          + appName + "/" + filename + PNG_EXTENSION;
        return saveBitmap(bitmap, new File(fullPath));
    }

    public static File saveToCache(Bitmap bitmap, Context context, String filename) {
        File cacheDir = context.getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        deleteOldScreenshots(cacheDir);
        return saveBitmap(bitmap, new File(cacheDir, filename + PNG_EXTENSION));
    }
}
