/*
 * Wraps an acknowledgement layout whose LinearLayoutCompat root holds two checkboxes, their
 * confirm and understand texts, a section title, body text and an error text. Both inflate
 * overloads build the view detached, optionally add it to the parent, and call bind. bind resolves
 * all seven children by id in a fixed order and either returns a fully populated instance or
 * throws before creating one. The view fields are public and final, so callers read them directly.
 * The root is private and is reached through getRootView or getRoot, which return the same object.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixtabex.mobile.R;

public final class UctAcknowledgementLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Nothing in this class links cbConfirm to tvConfirm or cbUnderstand to tvUnderstand. Each
     * checkbox and its text are separate references that callers update on their own.
     */
    @NonNull
    public final CheckBox cbConfirm;

    @NonNull
    public final CheckBox cbUnderstand;

    @NonNull
    public final TextView tvCheckboxSectionTitle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvUnderstand;

    /**
     * Five parameters are TextViews and two are CheckBoxes, so argument order must match the
     * fields. A swap would compile and bind the wrong views.
     */
    private UctAcknowledgementLayoutBinding(@NonNull LinearLayoutCompat rootView,
                                            @NonNull CheckBox cbConfirm,
                                            @NonNull CheckBox cbUnderstand,
                                            @NonNull TextView tvCheckboxSectionTitle,
                                            @NonNull TextView tvConfirm, @NonNull TextView tvError,
                                            @NonNull TextView tvText,
                                            @NonNull TextView tvUnderstand) {
        this.rootView = rootView;
        this.cbConfirm = cbConfirm;
        this.cbUnderstand = cbUnderstand;
        this.tvCheckboxSectionTitle = tvCheckboxSectionTitle;
        this.tvConfirm = tvConfirm;
        this.tvError = tvError;
        this.tvText = tvText;
        this.tvUnderstand = tvUnderstand;
    }

    /**
     * Returns the root typed as LinearLayoutCompat; getRoot returns the same object as a plain
     * View for the ViewBinding interface.
     */
    @NonNull
    public LinearLayoutCompat getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks run cb_confirm, cb_understand, tv_checkbox_section_title, tv_confirm, tv_error,
     * tv_text, tv_understand. The first miss ends the search, so with tv_error and tv_text both
     * absent only tv_error is named. rootView must itself be a LinearLayoutCompat for the final
     * cast.
     */
    @NonNull
    public static UctAcknowledgementLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from this block skips the return and reaches the throw, so the throw runs only
        // after a lookup came back null.
        missingId: {
            id = R.id.cb_confirm;
            CheckBox cbConfirm = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cbConfirm == null) {
                break missingId;
            }

            id = R.id.cb_understand;
            CheckBox cbUnderstand = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cbUnderstand == null) {
                break missingId;
            }

            id = R.id.tv_checkbox_section_title;
            TextView tvCheckboxSectionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCheckboxSectionTitle == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_understand;
            TextView tvUnderstand = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvUnderstand == null) {
                break missingId;
            }

            return new UctAcknowledgementLayoutBinding((LinearLayoutCompat) rootView, cbConfirm,
                    cbUnderstand, tvCheckboxSectionTitle, tvConfirm, tvError, tvText, tvUnderstand);
        }
        // id still holds the failed lookup, which getResourceName turns into a readable
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UctAcknowledgementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UctAcknowledgementLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.uct_acknowledgement_layout, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        // Adding happens before bind, so a missing child throws after the view is already
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
