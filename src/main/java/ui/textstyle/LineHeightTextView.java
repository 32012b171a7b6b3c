/*
 * Text view that takes its line height from its text appearance when the theme flag
 * textAppearanceLineHeightEnabled is on, which it is by default. At construction it first checks
 * whether the layout attributes or default style already give a line height, and if so leaves it
 * alone; otherwise it looks up the textAppearance resource and applies that appearance's line
 * height. setTextAppearance repeats the lookup whenever the appearance changes later. Every lookup
 * checks android:lineHeight before lineHeight and takes the first that resolves to a non-negative
 * pixel size. Before the superclass sees the context, Material's theme overlay wraps it.
 */
package ui.textstyle;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.StyleableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(@NonNull Context context) {
        // Passes null attributes on to the two-argument constructor.
        this(context, null);
    }

    public LineHeightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Uses the platform textViewStyle as the default style attribute.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Wraps the context so that any Material theme overlay named in attrs or the style takes
        // effect; line height is applied only after super has set up the view.
        super(com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        applyTextAppearance(attrs, defStyleAttr, 0);
    }

    @Deprecated
    public LineHeightTextView(
            @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes goes to the overlay and the line height lookups, but super receives only
        // attrs and defStyleAttr.
        super(com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        applyTextAppearance(attrs, defStyleAttr, defStyleRes);
    }

    private static boolean isLineHeightEnabled(Context context) {
        // Returns true when the theme does not define the flag, so line height handling is on by
        // default.
        return com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, com.google.android.material.R.attr.textAppearanceLineHeightEnabled, true);
    }

    /**
     * Reports whether the view's own attributes or default style set a line height directly.
     */
    private static boolean hasLineHeight(
            @NonNull Context context,
            @NonNull Resources.Theme theme,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray textAppearanceAttributes =
                theme.obtainStyledAttributes(
                        attrs, com.google.android.material.R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int lineHeight =
                findLineHeight(
                        context,
                        textAppearanceAttributes,
                        com.google.android.material.R.styleable.MaterialTextView_android_lineHeight,
                        com.google.android.material.R.styleable.MaterialTextView_lineHeight);
        // The TypedArray is recycled once the value has been read, because these arrays are
        // pooled.
        textAppearanceAttributes.recycle();
        // The -1 from findLineHeight means neither attribute was found.
        return lineHeight != -1;
    }

    /**
     * Returns the first attribute whose value resolves to a pixel size of zero or more, or -1 if
     * none does; for example, with android:lineHeight absent and lineHeight set to 20dp, it
     * returns 20dp converted to pixels.
     */
    private static int findLineHeight(
            @NonNull Context context, @NonNull TypedArray array, @StyleableRes @NonNull int... indices) {
        int index = -1;
        // The loop stops at the first non-negative value, so a line height of zero counts as
        // found.
        for (int i = 0; i < indices.length && index < 0; i++) {
            index = com.google.android.material.resources.MaterialResources.getDimensionPixelSize(context, array, indices[i], -1);
        }
        return index;
    }

    private void applyTextAppearance(@Nullable AttributeSet set, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        // Returning here leaves whatever line height super set up.
        if (!isLineHeightEnabled(context)) {
            return;
        }

        Resources.Theme theme = context.getTheme();
        // A line height set directly takes precedence over one from the text appearance.
        if (hasLineHeight(context, theme, set, defStyleAttr, defStyleRes)) {
            // The layout already contains the lineHeight attribute, no need to continue.
            return;
        }

        int textAppearanceResId = getTextAppearanceResId(theme, set, defStyleAttr, defStyleRes);
        // -1 means neither attrs nor the default style name a textAppearance, so nothing is
        // applied.
        if (textAppearanceResId != -1) {
            applyLineHeight(theme, textAppearanceResId);
        }
    }

    /**
     * Reapplies the appearance's line height each time it changes, using the theme of the context
     * passed in.
     */
    @Override
    public void setTextAppearance(@NonNull Context context, int resId) {
        // Super runs first, so the line height found here is the last one set.
        super.setTextAppearance(context, resId);
        if (isLineHeightEnabled(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }

    private void applyLineHeight(@NonNull Resources.Theme theme, int textAppearanceId) {
        TypedArray textAppearanceAttributes =
                theme.obtainStyledAttributes(
                        textAppearanceId, com.google.android.material.R.styleable.MaterialTextAppearance);
        int lineHeight =
                findLineHeight(
                        getContext(),
                        textAppearanceAttributes,
                        com.google.android.material.R.styleable.MaterialTextAppearance_android_lineHeight,
                        com.google.android.material.R.styleable.MaterialTextAppearance_lineHeight);
        textAppearanceAttributes.recycle();
        // A negative value means neither attribute was found; zero is still applied.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    /**
     * Reads android:textAppearance from attrs and the default style, returning -1 when it is
     * absent.
     */
    private static int getTextAppearanceResId(
            @NonNull Resources.Theme theme,
            @Nullable AttributeSet set,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray textViewAttributes =
                theme.obtainStyledAttributes(
                        set, com.google.android.material.R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int textAppearanceResId =
                textViewAttributes.getResourceId(
                        com.google.android.material.R.styleable.MaterialTextView_android_textAppearance, -1);
        textViewAttributes.recycle();
        return textAppearanceResId;
    }
}
