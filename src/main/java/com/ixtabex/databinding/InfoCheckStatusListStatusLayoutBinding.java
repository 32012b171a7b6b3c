/*
 * Binds the flight status list layout, a LinearLayout root holding six TextViews and a ListView,
 * to typed public fields. inflate creates the view tree and hands the root to bind. bind resolves
 * all seven children by ID in a fixed order before calling the private constructor. A binding is
 * produced only when every child exists; otherwise bind throws naming the first absent ID.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class InfoCheckStatusListStatusLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView infoCheckStatusListArrivalTitle;

    @NonNull
    public final TextView infoCheckStatusListDepartureTitle;

    @NonNull
    public final TextView infoCheckStatusListFlightTitle;

    @NonNull
    public final ListView infoCheckStatusListListView;

    @NonNull
    public final TextView infoCheckStatusListStatusDate;

    @NonNull
    public final TextView infoCheckStatusListStatusTitle;

    @NonNull
    public final TextView infoCheckStatusListStatusWay;

    /**
     * Six parameters are TextViews, so the order here must line up with the call in bind. A
     * swapped argument would compile and silently bind the wrong view.
     */
    private InfoCheckStatusListStatusLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView infoCheckStatusListArrivalTitle, @NonNull TextView infoCheckStatusListDepartureTitle, @NonNull TextView infoCheckStatusListFlightTitle, @NonNull ListView infoCheckStatusListListView, @NonNull TextView infoCheckStatusListStatusDate, @NonNull TextView infoCheckStatusListStatusTitle, @NonNull TextView infoCheckStatusListStatusWay) {
        this.rootView = rootView;
        this.infoCheckStatusListArrivalTitle = infoCheckStatusListArrivalTitle;
        this.infoCheckStatusListDepartureTitle = infoCheckStatusListDepartureTitle;
        this.infoCheckStatusListFlightTitle = infoCheckStatusListFlightTitle;
        this.infoCheckStatusListListView = infoCheckStatusListListView;
        this.infoCheckStatusListStatusDate = infoCheckStatusListStatusDate;
        this.infoCheckStatusListStatusTitle = infoCheckStatusListStatusTitle;
        this.infoCheckStatusListStatusWay = infoCheckStatusListStatusWay;
    }

    /**
     * Same object as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InfoCheckStatusListStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoCheckStatusListStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater build layout params
        // for that parent and still return the root itself. The addView below then needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.info_check_status_list_status_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoCheckStatusListStatusLayoutBinding bind(@NonNull View rootView) {
        // Lookups run in this order: arrival, departure, flight, list, date, status title, way. id
        // is updated before each one, so on failure it identifies exactly the lookup that returned
        // null.
        int id = R.id.info_check_status_list_arrival_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.info_check_status_list_departure_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                id = R.id.info_check_status_list_flight_title;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView3 != null) {
                    id = R.id.info_check_status_list_list_view;
                    // The result is cast to ListView, so a view with this ID of another type
                    // throws ClassCastException instead of the missing-view error.
                    ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
                    if (listView != null) {
                        id = R.id.info_check_status_list_status_date;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView4 != null) {
                            id = R.id.info_check_status_list_status_title;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView5 != null) {
                                id = R.id.info_check_status_list_status_way;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView6 != null) {
                                    // Reached only when all seven lookups succeeded; the root must
                                    // be a LinearLayout for this cast.
                                    return new InfoCheckStatusListStatusLayoutBinding((LinearLayout) rootView, textView, textView2, textView3, listView, textView4, textView5, textView6);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the resource name of id makes the exception message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
