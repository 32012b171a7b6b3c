/*
 * Wraps a layout whose root view is a TextView and exposes it twice, as getRoot and as
 * settingItemText. The inflate overloads inflate setting_item_layout without attaching, add it to
 * parent only when attachToParent is true, then hand it to bind, which rejects null and casts.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class SettingItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final TextView rootView;

    @androidx.annotation.NonNull
    public final TextView settingItemText;

    private SettingItemBinding(@androidx.annotation.NonNull TextView rootView, @androidx.annotation.NonNull TextView settingItemText) {
        this.rootView = rootView;
        this.settingItemText = settingItemText;
    }

    @Override
    @androidx.annotation.NonNull
    public TextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SettingItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Returns an unattached view with no parent layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SettingItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params for it.
        View root = inflater.inflate(R.layout.setting_item_layout, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SettingItemBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view itself is the item text.
        @androidx.annotation.NonNull TextView settingItemText = (TextView) rootView;

        return new SettingItemBinding((TextView) rootView, settingItemText);
    }
}
