package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

/**
 * A view binding class for the view legend_button layout file
 */
public final class LegendButtonBinding implements ViewBinding {
    @NonNull
    private final Button rootView;

    private LegendButtonBinding(@NonNull Button rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public Button getRootButton() {
        return rootView;
    }

    @NonNull
    public static LegendButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegendButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the root can be bound before any attaching.
        View root = inflater.inflate(R.layout.legend_button, parent, false);
        if (attachToParent) {
            // Assumes a non-null parent whenever attachToParent is true; a null parent throws
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a view binding instance
     *
     * @param rootView The root view to bind
     * @return The view binding instance
     */
    @NonNull
    public static LegendButtonBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so null is checked explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a Button.
        return new LegendButtonBinding((Button) rootView);
    }
}
