/*
 * Gives typed access to flight_icon_item_layout, a RelativeLayout root holding a TextView and a
 * plain View. inflate builds the layout and calls bind. bind finds flight_icon_item and then
 * flight_icon_item_select_bg, and creates the object only if both are found. The fields are final,
 * non-null and assigned once in the private constructor.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class FlightIconItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView flightIconItem;
    /**
     * Looked up as a plain View, so a view of any type with this id satisfies bind.
     */
    @NonNull
    public final View flightIconItemSelectBg;

    private FlightIconItemBinding(@NonNull RelativeLayout rootView,
                                  @NonNull TextView flightIconItem,
                                  @NonNull View flightIconItemSelectBg) {
        this.rootLayout = rootView;
        this.flightIconItem = flightIconItem;
        this.flightIconItemSelectBg = flightIconItemSelectBg;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FlightIconItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup. When the select background is missing it holds
        // R.id.flight_icon_item_select_bg, and the message names that view.
        int id;
        missingId:
                {
                    id = R.id.flight_icon_item;
                    TextView flightIconItem = ViewBindings.findChildViewById(rootView, id);
                    if (flightIconItem != null) {
                        id = R.id.flight_icon_item_select_bg;
                        View flightIconItemSelectBg = ViewBindings.findChildViewById(rootView, id);
                        if (flightIconItemSelectBg != null) {
                            // Requires the bound root to be a RelativeLayout; otherwise the cast
                            // throws ClassCastException.
                            return new FlightIconItemBinding((RelativeLayout) rootView,
                                    flightIconItem, flightIconItemSelectBg);
                        }
                    }
                }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FlightIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlightIconItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated without attaching. If attachToParent is true, the parent must be non-null,
        // since it receives the view through addView.
        View root = inflater.inflate(R.layout.flight_icon_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
