/*
 * Binds the selected seats message layout, a LinearLayout root holding a title and a description
 * text. bind looks up both children by ID before building the object, so an instance always holds
 * two non-null text views. The inflate overloads inflate without attaching, add the root to the
 * parent only on request, and then pass it to bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class SelectedSeatsMessageLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView checkinSeatMessageDescription;
    @NonNull
    public final TextView checkinSeatMessageTitle;
    @NonNull
    private final LinearLayout rootView;

    private SelectedSeatsMessageLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull TextView checkinSeatMessageDescription, @NonNull TextView checkinSeatMessageTitle) {
        this.rootView = linearLayout;
        this.checkinSeatMessageDescription = checkinSeatMessageDescription;
        this.checkinSeatMessageTitle = checkinSeatMessageTitle;
    }

    @NonNull
    public static SelectedSeatsMessageLayoutBinding bind(@NonNull View view) {
        // missingId is set before each lookup, so the exception below names the first view that
        // was not found.
        int missingId = R.id.checkin_seat_message_description;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.checkin_seat_message_description);
        if (textView != null) {
            // For example, if the description exists but the title does not, missingId now holds
            // the title ID and the message names the title.
            missingId = R.id.checkin_seat_message_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.checkin_seat_message_title);
            if (titleView != null) {
                // The root is cast only after both children are found, so a non-LinearLayout root
                // with both children present fails here with a ClassCastException.
                return new SelectedSeatsMessageLayoutBinding((LinearLayout) view, textView, titleView);
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form, making the message
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static SelectedSeatsMessageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SelectedSeatsMessageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false keeps the parent's layout params while bind still receives the
        // layout's own root.
        View inflate = layoutInflater.inflate(R.layout.selected_seats_message_layout, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
