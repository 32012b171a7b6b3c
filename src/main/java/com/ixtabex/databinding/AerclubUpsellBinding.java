/*
 * Wraps an inflated LinearLayout and holds typed references to its five required children: two
 * buttons, a text view, an image view and a nested LinearLayout container. Both inflate paths
 * create the view tree and pass it to bind. Bind looks up each child by id and builds the instance
 * only when all of them are found; otherwise it throws, naming the first id that is missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * A view binding class for the layout aerclub_upsell_layout.xml.
 */
public final class AerclubUpsellBinding implements ViewBinding {

    /**
     * The root layout for the XML file build binding class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button aerclubUpsellAboutAerClub;
    @NonNull
    public final Button aerclubUpsellJoinAerClub;
    @NonNull
    public final TextView aerclubUpsellJoinLinkTextView;
    @NonNull
    public final ImageView homeBackgroundImageView;
    @NonNull
    public final LinearLayout upsellMessageContainer;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private AerclubUpsellBinding(@NonNull LinearLayout rootView, @NonNull Button aerclubUpsellAboutAerClub, @NonNull Button aerclubUpsellJoinAerClub, @NonNull TextView aerclubUpsellJoinLinkTextView, @NonNull ImageView homeBackgroundImageView, @NonNull LinearLayout upsellMessageContainer) {
        this.rootView = rootView;
        this.aerclubUpsellAboutAerClub = aerclubUpsellAboutAerClub;
        this.aerclubUpsellJoinAerClub = aerclubUpsellJoinAerClub;
        this.aerclubUpsellJoinLinkTextView = aerclubUpsellJoinLinkTextView;
        this.homeBackgroundImageView = homeBackgroundImageView;
        this.upsellMessageContainer = upsellMessageContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static AerclubUpsellBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AerclubUpsellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attaching is wanted, so the parent still
        // supplies layout params and the addView below does the attaching. When attachToParent is
        // true, parent must be non-null.
        View rootView = inflater.inflate(R.layout.aerclub_upsell_layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static AerclubUpsellBinding bind(@NonNull View rootView) {
        // Tracks the id of the first missing view for the error message.
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the view that was not
        // found. For example, if the join button is absent, id is
        // R.id.aerclub_upsell_join_aer_club and the three lookups after it are skipped.
        missingId:
        {
            id = R.id.aerclub_upsell_about_aer_club;
            Button aerclubUpsellAboutAerClub = ViewBindings.findChildViewById(rootView, id);
            if (aerclubUpsellAboutAerClub == null) {
                break missingId;
            }

            id = R.id.aerclub_upsell_join_aer_club;
            Button aerclubUpsellJoinAerClub = ViewBindings.findChildViewById(rootView, id);
            if (aerclubUpsellJoinAerClub == null) {
                break missingId;
            }

            id = R.id.aerclub_upsell_join_link_text_view;
            TextView aerclubUpsellJoinLinkTextView = ViewBindings.findChildViewById(rootView, id);
            if (aerclubUpsellJoinLinkTextView == null) {
                break missingId;
            }

            id = R.id.home_background_image_view;
            ImageView homeBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (homeBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.upsell_message_container;
            LinearLayout upsellMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (upsellMessageContainer == null) {
                break missingId;
            }

            // The cast requires the top of the layout to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new AerclubUpsellBinding((LinearLayout) rootView, aerclubUpsellAboutAerClub, aerclubUpsellJoinAerClub, aerclubUpsellJoinLinkTextView, homeBackgroundImageView, upsellMessageContainer);
        }
        // Only reached through a break; the numeric id is turned into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
