/*
 * Gives typed access to my_trips_fare_summary, whose LinearLayout root holds a single
 * BasketLayout. inflate builds the layout and hands the root to bind. bind constructs the object
 * only when my_trips_fare_summary_basket is found, so myTripsFareSummaryBasket is never null.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;

public final class MyTripsFareSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final BasketLayout myTripsFareSummaryBasket;

    private MyTripsFareSummaryBinding(@NonNull LinearLayout rootView,
                                      @NonNull BasketLayout myTripsFareSummaryBasket) {
        this.rootLayout = rootView;
        this.myTripsFareSummaryBasket = myTripsFareSummaryBasket;
    }

    /**
     * Returns the root typed as LinearLayout; getRoot returns the same object typed as View for
     * the ViewBinding interface.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MyTripsFareSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
                {
                    // This is the only lookup, so a missing basket always makes the exception name
                    // my_trips_fare_summary_basket.
                    id = R.id.my_trips_fare_summary_basket;
                    BasketLayout myTripsFareSummaryBasket = ViewBindings.findChildViewById(rootView, id);
                    if (myTripsFareSummaryBasket != null) {
                        // A root other than LinearLayout makes this cast throw ClassCastException.
                        return new MyTripsFareSummaryBinding((LinearLayout) rootView, myTripsFareSummaryBasket);
                    }
                }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MyTripsFareSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyTripsFareSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attaching is never left to the inflater. With attachToParent true the view is added
        // below, and parent must not be null.
        View root = inflater.inflate(R.layout.my_trips_fare_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
