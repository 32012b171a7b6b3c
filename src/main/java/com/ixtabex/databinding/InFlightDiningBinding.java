/*
 * Provides the view binding for the in-flight dining screen: a FrameLayout root holding a single
 * PDFView. bind checks for that one child, and the inflate overloads create the view and pass it
 * to bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixtabex.core.view.custom.pdfviewer.PDFView;
import com.ixtabex.mobile.R;

public final class InFlightDiningBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final PDFView pdfViewer;

    private InFlightDiningBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull PDFView pdfViewer) {
        this.rootView = rootView;
        this.pdfViewer = pdfViewer;
    }

    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static InFlightDiningBinding bind(@androidx.annotation.NonNull View view) {

        // The PDFView is the only required child; if it is absent, bind throws a
        // NullPointerException naming its resource id instead of returning a binding with a null
        // field.
        PDFView pdfViewer = (PDFView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pdfViewer);
        if (pdfViewer == null) {
            String missingId = view.getResources().getResourceName(R.id.pdfViewer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast unchecked to FrameLayout, so a view of another type fails here with a
        // ClassCastException.
        return new InFlightDiningBinding((FrameLayout) view, pdfViewer);
    }

    @androidx.annotation.NonNull
    public static InFlightDiningBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static InFlightDiningBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; addView attaches the
        // view when asked and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.in_flight_dining_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
