/*
 * Binds the login_info layout: a RelativeLayout root with two text labels, a login Button and a
 * ConstraintLayout child. bind checks the children by id in order and builds the binding only when
 * all of them are present. Otherwise it throws an exception naming the first missing id. Both
 * inflate overloads pass through bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginInfoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final TextView alreadyMember;
    @androidx.annotation.NonNull
    public final TextView bookMinutes;
    @androidx.annotation.NonNull
    public final Button logIn;
    /**
     * Refers to the same object as root, because bind passes the root view for both.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout loginButtonContainer;
    /**
     * Holds the ConstraintLayout child found under R.id.relativeLayout.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout relativeLayout;
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    private LoginInfoBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView alreadyMember, @androidx.annotation.NonNull TextView bookMinutes, @androidx.annotation.NonNull Button logIn, @androidx.annotation.NonNull RelativeLayout loginButtonContainer, @androidx.annotation.NonNull ConstraintLayout relativeLayout) {
        this.root = rootView;
        this.alreadyMember = alreadyMember;
        this.bookMinutes = bookMinutes;
        this.logIn = logIn;
        this.loginButtonContainer = loginButtonContainer;
        this.relativeLayout = relativeLayout;
    }

    @androidx.annotation.NonNull
    public static LoginInfoBinding bind(@androidx.annotation.NonNull View view) {
        // i holds the id of the view being looked up, for the error message
        int i = R.id.already_member;
        TextView alreadyMember = (TextView) ViewBindings.findChildViewById(view, i);
        if (alreadyMember != null) {
            i = R.id.book_minutes;
            TextView bookMinutes = (TextView) ViewBindings.findChildViewById(view, i);
            if (bookMinutes != null) {
                i = R.id.log_in;
                Button logIn = (Button) ViewBindings.findChildViewById(view, i);
                if (logIn != null) {
                    // The root view doubles as the login button container
                    RelativeLayout loginButtonContainer = (RelativeLayout) view;
                    // The root is cast before this lookup, so a root that is not a RelativeLayout
                    // fails with ClassCastException even when the remaining child is present.
                    i = R.id.relativeLayout;
                    ConstraintLayout relativeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (relativeLayout != null) {
                        // loginButtonContainer is passed twice, once as rootView and once as the
                        // container field, so getRoot and loginButtonContainer return the same
                        // object.
                        return new LoginInfoBinding(loginButtonContainer, alreadyMember, bookMinutes, logIn, loginButtonContainer, relativeLayout);
                    }
                }
            }
        }
        // i names the last id tried. For example, a missing log_in leaves i at R.id.log_in, and
        // the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static LoginInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LoginInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to addView below, which needs a non-null viewGroup when attachToParent
        // is true.
        View view = layoutInflater.inflate(R.layout.login_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return this.root;
    }
}
