/*
 * Gives typed access to home_screen_top_view_aerclub: a LinearLayout root that holds a CardView, a
 * RelativeLayout and a TextView. inflate builds the layout and passes its root to bind, and bind
 * may also be given a root inflated elsewhere. bind resolves card_container,
 * home_screen_top_view_button and home_screen_top_view_text in that order, stopping at the first
 * that is missing. It constructs an instance only when all three are found, so no public field is
 * ever null.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class HomeScreenTopViewAerclubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final RelativeLayout homeScreenTopViewButton;
    @NonNull
    public final TextView homeScreenTopViewText;

    private HomeScreenTopViewAerclubBinding(@NonNull LinearLayout rootView,
                                            @NonNull CardView cardContainer,
                                            @NonNull RelativeLayout homeScreenTopViewButton,
                                            @NonNull TextView homeScreenTopViewText) {
        this.rootLayout = rootView;
        this.cardContainer = cardContainer;
        this.homeScreenTopViewButton = homeScreenTopViewButton;
        this.homeScreenTopViewText = homeScreenTopViewText;
    }

    /**
     * Returns the same object as getRoot, kept as LinearLayout so no cast is needed.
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
    public static HomeScreenTopViewAerclubBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here. If card_container is found but
        // home_screen_top_view_button is not, id stays at that button's id and the exception names
        // it.
        int id;
        missingId:
                {
                    id = R.id.card_container;
                    CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
                    if (cardContainer != null) {
                        id = R.id.home_screen_top_view_button;
                        RelativeLayout homeScreenTopViewButton = ViewBindings.findChildViewById(rootView, id);
                        if (homeScreenTopViewButton != null) {
                            id = R.id.home_screen_top_view_text;
                            TextView homeScreenTopViewText = ViewBindings.findChildViewById(rootView, id);
                            if (homeScreenTopViewText != null) {
                                // The root must be a LinearLayout for this cast to succeed, or
                                // ClassCastException is thrown.
                                return new HomeScreenTopViewAerclubBinding((LinearLayout) rootView,
                                        cardContainer, homeScreenTopViewButton, homeScreenTopViewText);
                            }
                        }
                    }
                }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeScreenTopViewAerclubBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeScreenTopViewAerclubBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The inflater never attaches. A true attachToParent adds the view below and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.home_screen_top_view_aerclub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
