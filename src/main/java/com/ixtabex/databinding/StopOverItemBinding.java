/*
 * Gives typed access to the views of the stop over item layout. Its root ConstraintLayout is also
 * exposed as stopOverContainer, and four child views are found by ID. inflate creates the layout
 * detached, adds it to the parent when asked, then binds on the inflated root. bind throws a
 * NullPointerException that names the first absent view.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtabex.mobile.R;

public final class StopOverItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View firstLine;
    @NonNull
    public final TextView searchFlightStopOverTime;
    @NonNull
    public final View secondLine;
    @NonNull
    public final TextView stopOverText;
    /**
     * The same object as rootView, since bind passes the root, cast to ConstraintLayout, for both.
     */
    @NonNull
    public final ConstraintLayout stopOverContainer;
    @NonNull
    private final ConstraintLayout rootView;

    private StopOverItemBinding(@NonNull ConstraintLayout rootView, @NonNull View firstLine, @NonNull TextView searchFlightStopOverTime, @NonNull View secondLine, @NonNull ConstraintLayout stopOverContainer, @NonNull TextView stopOverText) {
        this.rootView = rootView;
        this.firstLine = firstLine;
        this.searchFlightStopOverTime = searchFlightStopOverTime;
        this.secondLine = secondLine;
        this.stopOverContainer = stopOverContainer;
        this.stopOverText = stopOverText;
    }

    @NonNull
    public static StopOverItemBinding bind(@NonNull View rootView) {
        TextView stopOverText;
        // id tracks the lookup in progress, so a failed lookup reports its own ID.
        int id = R.id.first_line;
        View firstLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (firstLine != null) {
            id = R.id.search_flight_stop_over_time;
            TextView stopOverTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stopOverTime != null) {
                id = R.id.second_line;
                View secondLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (secondLine != null) {
                    // This step needs no lookup because the root itself is the container; a root
                    // that is not a ConstraintLayout fails here with a ClassCastException, not
                    // with the missing view message.
                    ConstraintLayout stopOverContainer = (ConstraintLayout) rootView;
                    id = R.id.stop_over_text;
                    stopOverText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (stopOverText != null) {
                        return new StopOverItemBinding((ConstraintLayout) rootView, firstLine, stopOverTime, secondLine, stopOverContainer, stopOverText);
                    }
                }
            }
        }
        // Example: if second_line is absent, id still holds R.id.second_line, and its resource
        // name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StopOverItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller attaches getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StopOverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout params from parent,
        // and bind then receives the inflated root, not the parent.
        View _root = inflater.inflate(R.layout.stop_over_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(_root);
        }
        return bind(_root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
