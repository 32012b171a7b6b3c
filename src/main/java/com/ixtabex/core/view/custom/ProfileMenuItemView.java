/*
 * A menu row that inflates one of two bound layouts, chosen by a boolean styled attribute, and
 * fills its text and optional icon from the other attributes. The alternate layout has no icon
 * view, so iconView stays null there and every icon path checks for it.
 */
package com.ixtabex.core.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtabex.AppStyleables;
import com.ixtabex.databinding.AerclubProfileMenuItemBinding;
import com.ixtabex.databinding.ProfileMenuItemBinding;

/**
 * Simple view to show Icon next to Text.
 */
public class ProfileMenuItemView extends ConstraintLayout {

    // icon can be null in some layouts
    @Nullable
    ImageView iconView;
    /**
     * Set in the constructor for both layouts, so the setText methods use it without a null check.
     */
    TextView textView;

    public ProfileMenuItemView(Context context) {
        this(context, null);
    }

    public ProfileMenuItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ProfileMenuItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads indexes 0 to 2 of this styleable array as layout switch, icon drawable and text.
        // Reordering the array changes what each read gets.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, AppStyleables.ViewStyleables.ProfileMenuItemView, defStyleAttr, 0);
        try {

            // True selects the alternate, icon-less layout. Missing or false uses the layout with
            // an icon.
            if (arr.getBoolean(0, false)) {
                AerclubProfileMenuItemBinding layout = AerclubProfileMenuItemBinding.inflate(LayoutInflater.from(context), this, true);
                textView = layout.profileMenuItemText;
            } else {

                ProfileMenuItemBinding layout = ProfileMenuItemBinding.inflate(LayoutInflater.from(context), this, true);
                iconView = layout.icon;
                textView = layout.text;
            }

            // A missing attribute yields null, which clears the icon.
            Drawable icon = arr.getDrawable(1);
            if (iconView != null)
                iconView.setImageDrawable(icon);

            // A missing text attribute yields null, which leaves the label empty.
            String text = arr.getString(2);
            textView.setText(text);
        } finally {
            // Recycled in finally so the array is released even if inflation throws.
            arr.recycle();
        }

    }

    /**
     * Does nothing in the alternate layout, where there is no icon view.
     */
    public void setIcon(@DrawableRes int drawableResId) {
        if (iconView != null) {
            iconView.setImageResource(drawableResId);
        }
    }

    public void setText(String text) {
        textView.setText(text);
   }

    public void setText(@StringRes int text) {
        textView.setText(text);
   }
}
