/*
 * Binds search_flights_date, a RelativeLayout containing a CustomCalendarView and a reset Button.
 * The inflate overloads inflate the layout unattached, optionally add it to parent, and then call
 * bind. bind requires the calendar and then the button, throws on the first one absent, and
 * otherwise returns a holder whose fields are fixed for its lifetime.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.CustomCalendarView;
import com.ixtabex.mobile.R;

public final class SearchFlightsDateBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final CustomCalendarView searchCalendarView;
    @androidx.annotation.NonNull
    public final Button searchFlightsDateResetButton;
    private SearchFlightsDateBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull CustomCalendarView searchCalendarView, @androidx.annotation.NonNull Button searchFlightsDateResetButton) {
        this.rootView = rootView;
        this.searchCalendarView = searchCalendarView;
        this.searchFlightsDateResetButton = searchFlightsDateResetButton;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SearchFlightsDateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the RelativeLayout's own layout params are ignored until a
        // container adopts it.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SearchFlightsDateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the RelativeLayout itself; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.search_flights_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SearchFlightsDateBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.search_calendar_view;
            // The calendar is resolved first, so a layout missing both views reports
            // search_calendar_view.
            CustomCalendarView searchCalendarView = ViewBindings.findChildViewById(rootView, id);
            if (searchCalendarView == null) {
                break missingId;
            }
            id = R.id.search_flights_date_reset_button;
            Button searchFlightsDateResetButton = ViewBindings.findChildViewById(rootView, id);
            if (searchFlightsDateResetButton == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type fails this cast with
            // ClassCastException.
            return new SearchFlightsDateBinding((RelativeLayout) rootView, searchCalendarView,
                    searchFlightsDateResetButton);
        }
        // id holds the failing lookup, for example search_flights_date_reset_button when only the
        // button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
