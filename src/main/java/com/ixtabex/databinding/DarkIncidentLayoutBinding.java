package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.ixtabex.core.view.custom.PDFFriendlyWebView;
import com.ixtabex.mobile.R;

/**
 * View binding for the incident page.
 */
public final class DarkIncidentLayoutBinding implements androidx.viewbinding.ViewBinding {

    
    @androidx.annotation.NonNull
    public final Button advisoryInformationCloseButton;

    /**
     * A web view that displays advisory information
     */
    @androidx.annotation.NonNull
    public final PDFFriendlyWebView advisoryInformationWebView;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    private DarkIncidentLayoutBinding(
            @androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull Button advisoryInformationCloseButton,
            @androidx.annotation.NonNull PDFFriendlyWebView advisoryInformationWebView,
            @androidx.annotation.NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.advisoryInformationCloseButton = advisoryInformationCloseButton;
        this.advisoryInformationWebView = advisoryInformationWebView;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of {@link DarkIncidentLayoutBinding} from layout
     *
     * @param inflater {@link LayoutInflater} instance to use for inflating
     *
     * @return {@link DarkIncidentLayoutBinding} instance from layout
     */
    @androidx.annotation.NonNull
    public static DarkIncidentLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of {@link DarkIncidentLayoutBinding} from layout
     *
     * @param inflater {@link LayoutInflater} instance to use for inflating
     * @param parent parent ViewGroup to add
     * @param attachToParent should attach to a parent view (true) or not (false)
     *
     * @return {@link DarkIncidentLayoutBinding} instance from layout
     */
    @androidx.annotation.NonNull
    public static DarkIncidentLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                    @androidx.annotation.Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The view is always inflated detached and added to the parent afterwards. Passing
        // attachToParent as true with a null parent throws.
        View view = inflater.inflate(R.layout.dark_incident_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Binds a {@link DarkIncidentLayoutBinding} instance from view
     *
     * @param rootView root {@link View} to bind
     *
     * @return {@link DarkIncidentLayoutBinding} instance binded view
     *
     * @throws NullPointerException when the {@link DarkIncidentLayoutBinding} instance could not be bound
     */
    @androidx.annotation.NonNull
    public static DarkIncidentLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup records its id before checking it, so a failure reports the name of the
        // first missing view.
        missingId:
        {
            id = R.id.advisory_information_close_button;
            Button advisoryInformationCloseButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (advisoryInformationCloseButton == null) {
                break missingId;
            }

            id = R.id.advisory_information_web_view;
            PDFFriendlyWebView advisoryInformationWebView = (PDFFriendlyWebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (advisoryInformationWebView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbarBinding1 = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarBinding1 == null) {
                break missingId;
            }

            // The cast assumes that the layout root is a RelativeLayout. Any other root throws
            // ClassCastException.
            return new DarkIncidentLayoutBinding ((RelativeLayout) rootView,  advisoryInformationCloseButton,          advisoryInformationWebView,          toolbarBinding1);
        }
        // The resource name of the missing id is included in the exception message.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
