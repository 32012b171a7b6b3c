/*
 * Wraps a layout made of a ScrollView root that holds a content TextView and a title TextView.
 * inflate always builds the view tree detached, optionally adds it to the parent, and hands it to
 * bind. bind looks up both children by id and fails if either is absent.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

public final class ExplanationFragmentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView title;
    @NonNull
    private final ScrollView rootScrollView;

    private ExplanationFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView content, @NonNull TextView title) {
        this.rootScrollView = rootView;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootScrollView;
    }

    @NonNull
    public ScrollView getRootScrollView() {
        return this.rootScrollView;
    }

    @NonNull
    public static ExplanationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExplanationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards. A null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.explanation_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExplanationFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error names the missing view.
        int id = R.id.content;
        // Searches the root's children for the id. A null result skips ahead to the error,
        // carrying whichever id was last assigned.
        TextView content = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.content);
        if (content != null) {
            id = R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                return new ExplanationFragmentBinding((ScrollView) rootView, content, title);
            }
        }
        // Turns the numeric id into its resource name for the message. If content is missing, the
        // message names content and title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
