/*
 * Gives typed access to the env_setting_fragment layout, a single RecyclerView exposed both as the
 * root and as recyclerView. inflate creates the view tree and passes it to bind, and bind is also
 * the entry point for a view that is already inflated.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;

public final class EnvSettingFragmentBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RecyclerView root;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    /**
     * When built by bind, this receives the same RecyclerView twice, once as root and once as the
     * public field.
     */
    private EnvSettingFragmentBinding(@androidx.annotation.NonNull RecyclerView rootView, @androidx.annotation.NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.NonNull
    public static EnvSettingFragmentBinding bind(@androidx.annotation.NonNull View view) {
        // A null view skips the cast and ends in a NullPointerException naming rootView. A
        // non-null view that is not a RecyclerView fails the cast with ClassCastException instead.
        if (view != null) {
            // The layout's root is the recycler view itself
            RecyclerView recyclerView = (RecyclerView) view;
            return new EnvSettingFragmentBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    @androidx.annotation.NonNull
    public static EnvSettingFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EnvSettingFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.env_setting_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public RecyclerView getRootView() {
        return this.root;
    }
}
