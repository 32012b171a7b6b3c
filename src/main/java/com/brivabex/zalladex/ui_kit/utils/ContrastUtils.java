/*
 * Picks a text colour by contrast against opaque white. hasSufficientContrast computes the
 * contrast ratio of a colour over white and requires at least 3.0. selectTextColor returns
 * ForegroundColors when that test passes and BackgroundColors otherwise.
 */
package com.brivabex.zalladex.ui_kit.utils;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import app.ui.layout.BackgroundColors;
import app.ui.layout.ForegroundColors;
import app.ui.layout.Spacing;

import androidx.annotation.NonNull;

public final class ContrastUtils {

    private static final double MIN_CONTRAST_RATIO = 3.0;

    @NonNull
    public static final ContrastUtils INSTANCE = new ContrastUtils();

    private ContrastUtils() {

    }

    /**
     * ColorUtils.calculateContrast requires an opaque background, which is why white is passed
     * second, as the background.
     */
    public static boolean hasSufficientContrast(@ColorInt int color) {

        // -1 is opaque white
        double ratio = ColorUtils.calculateContrast(
                color,
                -1
        );

        // For example, black against white gives the maximum ratio of 21 and passes, while white
        // itself gives 1 and fails.
        return ratio >= MIN_CONTRAST_RATIO;
    }

    @NonNull
    public static Spacing selectTextColor(@ColorInt int backgroundColor) {

        return hasSufficientContrast(backgroundColor)
                ? ForegroundColors.INSTANCE
                : BackgroundColors.INSTANCE;
    }
}
