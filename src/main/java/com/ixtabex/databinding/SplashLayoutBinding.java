/*
 * Binds a RelativeLayout-rooted layout of three image views, two text views and a greeting
 * container, exposing each, plus the root under a second field, as final fields. inflate creates
 * the tree and passes its root to bind, which finds each child by id, in field order, and builds
 * the binding only when all are found. A missing child stops the search and raises a
 * NullPointerException naming its id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class SplashLayoutBinding implements ViewBinding {
    /**
     * The view bind received, cast to RelativeLayout; getRoot returns it with that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView splashIxtabexLogo;

    @NonNull
    public final TextView splashGreeting;

    @NonNull
    public final LinearLayout splashLayoutGreeting;

    /**
     * Same object as rootView: bind takes it by casting the root, since the root is this view and
     * needs no search.
     */
    @NonNull
    public final RelativeLayout splashScreen;

    @NonNull
    public final AppCompatImageView splashShamrockIcon;

    @NonNull
    public final AppCompatImageView splashSmallShamrockIcon;

    @NonNull
    public final TextView splashUserName;

    /**
     * Private, so every instance comes from bind with all views present.
     */
    private SplashLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView splashIxtabexLogo,
            @NonNull TextView splashGreeting, @NonNull LinearLayout splashLayoutGreeting,
            @NonNull RelativeLayout splashScreen,
            @NonNull AppCompatImageView splashShamrockIcon,
            @NonNull AppCompatImageView splashSmallShamrockIcon,
            @NonNull TextView splashUserName) {
        this.rootView = rootView;
        this.splashIxtabexLogo = splashIxtabexLogo;
        this.splashGreeting = splashGreeting;
        this.splashLayoutGreeting = splashLayoutGreeting;
        this.splashScreen = splashScreen;
        this.splashShamrockIcon = splashShamrockIcon;
        this.splashSmallShamrockIcon = splashSmallShamrockIcon;
        this.splashUserName = splashUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root that bind expects;
        // addView below attaches it when asked, and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.splash_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id for the error.
        int id;
        // Each lookup writes id first, so the code after this block always reports the lookup that
        // broke out, and only the first failure is reported.
        missingId: {
            id = R.id.splash_ixtabex_logo;
            AppCompatImageView splashIxtabexLogo = ViewBindings.findChildViewById(rootView, id);
            if (splashIxtabexLogo == null) {
                break missingId;
            }

            id = R.id.splash_greeting;
            TextView splashGreeting = ViewBindings.findChildViewById(rootView, id);
            if (splashGreeting == null) {
                break missingId;
            }

            id = R.id.splash_layout_greeting;
            LinearLayout splashLayoutGreeting = ViewBindings.findChildViewById(rootView, id);
            if (splashLayoutGreeting == null) {
                break missingId;
            }

            // A root that passes the earlier lookups but is not a RelativeLayout fails this cast
            // with ClassCastException instead of the missing-view error.
            RelativeLayout splashScreen = (RelativeLayout) rootView;

            id = R.id.splash_shamrock_icon;
            AppCompatImageView splashShamrockIcon = ViewBindings.findChildViewById(rootView, id);
            if (splashShamrockIcon == null) {
                break missingId;
            }

            id = R.id.splash_small_shamrock_icon;
            AppCompatImageView splashSmallShamrockIcon = ViewBindings.findChildViewById(rootView, id);
            if (splashSmallShamrockIcon == null) {
                break missingId;
            }

            id = R.id.splash_user_name;
            TextView splashUserName = ViewBindings.findChildViewById(rootView, id);
            if (splashUserName == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view; arguments follow the constructor's
            // parameter order.
            return new SplashLayoutBinding((RelativeLayout) rootView, splashIxtabexLogo, splashGreeting, splashLayoutGreeting, splashScreen, splashShamrockIcon, splashSmallShamrockIcon, splashUserName);
        }
        // For example, if the user name text view is absent, id holds R.id.splash_user_name and
        // the message gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
