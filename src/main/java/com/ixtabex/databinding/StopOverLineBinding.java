/*
 * Holds the views of one stop-over line: a time label, a text label and an alarm icon inside a
 * RelativeLayout root. The inflate overloads create the stop_over_line layout and pass it to bind.
 * bind looks up each child by ID and throws a NullPointerException naming the first one missing,
 * and the root itself serves as stopOverContainer.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class StopOverLineBinding implements ViewBinding {

    @NonNull
    public final TextView searchFlightStopOverTime;

    @NonNull
    public final ImageView stopOverAlarmIc;

    @NonNull
    public final RelativeLayout stopOverContainer;

    @NonNull
    public final TextView stopOverText;

    @NonNull
    private final RelativeLayout rootView;

    private StopOverLineBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView searchFlightStopOverTime, @NonNull ImageView stopOverAlarmIc,
            @NonNull RelativeLayout stopOverContainer, @NonNull TextView stopOverText) {
        this.rootView = rootView;
        this.searchFlightStopOverTime = searchFlightStopOverTime;
        this.stopOverAlarmIc = stopOverAlarmIc;
        this.stopOverContainer = stopOverContainer;
        this.stopOverText = stopOverText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static StopOverLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StopOverLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adds the view to parent by hand after inflating, so bind always receives the line rather
        // than the parent. Passing attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.stop_over_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopOverLineBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so that on leaving the block it names the view that
        // was not found.
        missingId:
        {
            id = R.id.search_flight_stop_over_time;
            TextView searchFlightStopOverTime = ViewBindings.findChildViewById(rootView, id);
            if (searchFlightStopOverTime != null) {
                id = R.id.stop_over_alarm_ic;
                ImageView stopOverAlarmIc = ViewBindings.findChildViewById(rootView, id);
                if (stopOverAlarmIc != null) {
                    // The root is cast, not looked up, so a root of another type throws
                    // ClassCastException.
                    RelativeLayout stopOverContainer = (RelativeLayout) rootView;
                    id = R.id.stop_over_text;
                    TextView stopOverText = ViewBindings.findChildViewById(rootView, id);
                    if (stopOverText != null) {
                        return new StopOverLineBinding((RelativeLayout) rootView,
                                searchFlightStopOverTime, stopOverAlarmIc, stopOverContainer,
                                stopOverText);
                    }
                    // Reached when stop_over_text is missing, with id still set to that ID.
                    break missingId;
                }
                // Reached when the alarm icon is missing. A missing time label skips both breaks
                // and falls out of the block the same way.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
