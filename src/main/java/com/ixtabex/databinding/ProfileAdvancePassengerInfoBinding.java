/*
 * Binds the advance passenger info layout, whose root is a ScrollView, with no child views
 * exposed. Each inflate overload inflates without attaching, adds the root to the parent only on
 * request, and then hands it to bind, which wraps it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class ProfileAdvancePassengerInfoBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private ProfileAdvancePassengerInfoBinding(@NonNull ScrollView scrollView) {
        this.rootView = scrollView;
    }

    @NonNull
    public static ProfileAdvancePassengerInfoBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException naming rootView, and a root that is not a
        // ScrollView fails the cast with a ClassCastException.
        if (view != null) {
            return new ProfileAdvancePassengerInfoBinding((ScrollView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ProfileAdvancePassengerInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProfileAdvancePassengerInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false still uses the parent's layout params, and the add is done
        // separately so bind always receives the layout root; attachToParent true requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.profile_advance_passenger_info_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
