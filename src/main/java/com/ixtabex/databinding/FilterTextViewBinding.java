package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtabex.mobile.R;

/**
 * Represents filter text view.
 */
public final class FilterTextViewBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final TextView rootView;

    /**
     * Filter text view.
     */
    @androidx.annotation.NonNull
    public final TextView filterTextView;

    private FilterTextViewBinding(
            @androidx.annotation.NonNull TextView rootView,
            @androidx.annotation.NonNull TextView filterTextView) {
        this.rootView = rootView;
        this.filterTextView = filterTextView;
    }

    @androidx.annotation.NonNull
    public TextView getRootView() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of {@link FilterTextViewBinding} from layout
     *
     * @param inflater {@link LayoutInflater} instance to use for inflating
     *
     * @return {@link FilterTextViewBinding} instance from layout
     */
    @androidx.annotation.NonNull
    public static FilterTextViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of {@link FilterTextViewBinding} from layout
     *
     * @param inflater {@link LayoutInflater} instance to use for inflating
     * @param parent parent ViewGroup to add
     * @param attachToParent should attach to a parent view (true) or not (false)
     *
     * @return {@link FilterTextViewBinding} instance from layout
     */
    @androidx.annotation.NonNull
    public static FilterTextViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View view = inflater.inflate(R.layout.filter_text_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Binds a {@link FilterTextViewBinding} instance from view
     *
     * @param rootView root {@link View} to bind
     *
     * @return {@link FilterTextViewBinding} instance binded view
     *
     * @throws NullPointerException when the {@link FilterTextViewBinding} instance could not be bound
     */
    @androidx.annotation.NonNull
    public static FilterTextViewBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view and the filter text view are the same object, so both fields refer to one
        // TextView. A root that is not a TextView throws ClassCastException.
        return new FilterTextViewBinding((TextView) rootView, (TextView) rootView);
    }
}
