/*
 * Wraps a row layout whose root is itself a TextView, so rootView and searchAirportItem hold the
 * same object. inflate creates the view unattached, adds it to the parent only when asked, and
 * binds it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class SearchAirportRowItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView searchAirportItem;

    private SearchAirportRowItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.searchAirportItem = textView;
    }

    @NonNull
    public static SearchAirportRowItemBinding bind(@NonNull View view) {
        // A null view throws NullPointerException naming rootView; a root of any other type fails
        // the cast with ClassCastException.
        if (view != null) {
            TextView textView = (TextView) view;
            return new SearchAirportRowItemBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static SearchAirportRowItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and no attachment, so the caller places the returned root itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchAirportRowItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.search_airport_row_item, viewGroup, false);
        // With z true the parent must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public TextView getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
