/*
 * Wraps the base_search_layout view tree in typed references to its search button, password and
 * surname fields, save-to-cache switch, email/password container and view stub. The inflate
 * overloads build the tree from the layout resource and pass its root to bind. bind looks up each
 * child by id and builds the binding only when all six are found; otherwise it throws, naming the
 * first missing id. The fields are final and set once in the private constructor, so a binding
 * always points at the views of the single tree it was created from.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class BaseSearchLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind casts the view it is given to RelativeLayout, so the layout's root must be that type or
     * binding fails with a ClassCastException.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final Button searchButton;

    @androidx.annotation.NonNull
    public final FloatLabelView passwordField;

    @androidx.annotation.NonNull
    public final SwitchCompat saveToCacheSwitch;

    @androidx.annotation.NonNull
    public final FloatLabelView surnameField;

    @androidx.annotation.NonNull
    public final LinearLayout emailPassLayout;

    @androidx.annotation.NonNull
    public final ViewStub viewStub;

    private BaseSearchLayoutBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull Button baseSearchBtn,
            @androidx.annotation.NonNull FloatLabelView baseSearchPasswordEt,
            @androidx.annotation.NonNull SwitchCompat baseSearchSaveToCacheSwitch,
            @androidx.annotation.NonNull FloatLabelView baseSearchSurname,
            @androidx.annotation.NonNull LinearLayout profileSignInEmailPass,
            @androidx.annotation.NonNull ViewStub viewStub
    ) {
        this.rootView = rootView;
        this.searchButton = baseSearchBtn;
        this.passwordField = baseSearchPasswordEt;
        this.saveToCacheSwitch = baseSearchSaveToCacheSwitch;
        this.surnameField = baseSearchSurname;
        this.emailPassLayout = profileSignInEmailPass;
        this.viewStub = viewStub;
    }

    /**
     * Returns the same object as getRoot, but typed as RelativeLayout so callers need no cast.
     */
    @androidx.annotation.NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static BaseSearchLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BaseSearchLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attachToRoot false even when attaching is requested, so
        // parent only supplies layout params; the root is then added explicitly. bind always
        // receives the layout's root, never parent.
        View root = inflater.inflate(R.layout.base_search_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static BaseSearchLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup stores its id first, so a missing view is reported by its resource name.
        int id;
        // A break at the first lookup that returns null leaves this labelled block. id still holds
        // that lookup's id, and the code after the block turns it into the error message. Lookups
        // run in field order, so if both the button and the stub are missing, only base_search_btn
        // is reported.
        missingId: {
            id = R.id.base_search_btn;
            Button baseSearchBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (baseSearchBtn == null) {
                break missingId;
            }

            id = R.id.base_search_password_et;
            FloatLabelView baseSearchPasswordEt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (baseSearchPasswordEt == null) {
                break missingId;
            }

            id = R.id.base_search_save_to_cache_switch;
            SwitchCompat baseSearchSaveToCacheSwitch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (baseSearchSaveToCacheSwitch == null) {
                break missingId;
            }

            id = R.id.base_search_surname;
            FloatLabelView baseSearchSurname = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (baseSearchSurname == null) {
                break missingId;
            }

            id = R.id.profile_sign_in_email_pass;
            LinearLayout profileSignInEmailPass = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profileSignInEmailPass == null) {
                break missingId;
            }

            id = R.id.view_stub;
            ViewStub viewStub = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            // Reached only when all six lookups return a view.
            return new BaseSearchLayoutBinding((RelativeLayout) rootView, baseSearchBtn, baseSearchPasswordEt,
                    baseSearchSaveToCacheSwitch, baseSearchSurname, profileSignInEmailPass,
                    viewStub);
        }
        // getResourceName gives the full package:type/entry name of the failing id for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
