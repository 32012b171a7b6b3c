/*
 * Binds a layout whose root view is itself the airport list RecyclerView. inflate creates the view
 * and bind performs no child lookups: it casts the root and stores that one object as both
 * rootView and listAirports.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class FragmentAirportBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView listAirports;

    private FragmentAirportBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listAirports) {
        this.rootView = rootView;
        this.listAirports = listAirports;
    }

    @NonNull
    public RecyclerView getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAirportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAirportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the RecyclerView root itself reaches bind; with attachToParent
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_airport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAirportBinding bind(@NonNull View rootView) {
        // bind makes no lookup that would fail first, so a null root is rejected explicitly here.
        // A root that is not a RecyclerView throws ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView listAirports = (RecyclerView) rootView;
        return new FragmentAirportBinding(listAirports, listAirports);
    }
}
