/*
 * Builds image URLs on a configured image host by chaining an optional grayscale segment, a crop
 * segment and a size segment ahead of the picture path, and loads URLs into Picasso targets.
 */
package com.ixtabex.core.utils;

import com.ixtabex.ConfigsProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class ImageUrls {
    /**
     * This is read once when the class initializes, so later changes to the configured host are
     * not picked up.
     */
    private static final String BASE_URL = ConfigsProvider.getConfigs().getSettings().getImagesHost() + "resrc-origin/";
    private static final String SIZE_PARAM_PREFIX = "S=";
    private static final String CROP_PARAM = "C=AR";
    private static final String WIDTH_PARAM = "W";
    private static final String HEIGHT_PARAM = "H";
    private static final String SEPARATOR_COMMA = ",";
    private static final String X_SEPARATOR = "x";
    private static final String PATH_SEPARATOR = "/";

    private ImageUrls() {
    }

    public static String buildImageUrl(String picturePath, int width, int height) {
        return buildImageUrlWithOptions(picturePath, width, height, false);
    }

    public static String buildImageUrlWithOptions(String picturePath, int width, int height, boolean grayedOut) {
        final StringBuilder builder = new StringBuilder(BASE_URL);
        if (grayedOut) {
            // grayscale effect segment
            builder.append("E=G/");
        }
        // Example: path a.jpg at 200 by 100, not grayed, gives BASE_URL +
        // C=AR200x100/S=W200,H100/a.jpg.
        builder
                .append(CROP_PARAM).append(width).append(X_SEPARATOR).append(height).append(PATH_SEPARATOR)
                .append(SIZE_PARAM_PREFIX).append(WIDTH_PARAM).append(width).append(SEPARATOR_COMMA)
                .append(HEIGHT_PARAM).append(height).append(PATH_SEPARATOR)
                .append(picturePath);
        return builder.toString();
    }

    public static void loadInto(Target target, String url) {
        // A null target is ignored and no load is started.
        if (target == null) {
            return;
        }
        Picasso.get()
                .load(url)
                .into(target);
    }
}
