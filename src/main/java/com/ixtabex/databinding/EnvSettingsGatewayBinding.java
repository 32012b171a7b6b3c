/*
 * Gives typed access to the views of env_settings_gateway: a ConstraintLayout root with an
 * AppCompatImageView named check and two AppCompatTextViews. inflate creates the layout and passes
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind resolves check,
 * gateway and gateway_details in that order. It constructs the object only if all three exist, so
 * the public fields are never null.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class EnvSettingsGatewayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView check;
    @NonNull
    public final AppCompatTextView gateway;
    @NonNull
    public final AppCompatTextView gatewayDetails;

    private EnvSettingsGatewayBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatImageView check,
                                      @NonNull AppCompatTextView gateway,
                                      @NonNull AppCompatTextView gatewayDetails) {
        this.rootLayout = rootView;
        this.check = check;
        this.gateway = gateway;
        this.gatewayDetails = gatewayDetails;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout for callers that need it without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EnvSettingsGatewayBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that after a failure it names the missing view. For
        // example, if check is found but gateway is not, the message reports R.id.gateway.
        int id;
        missingId:
                {
                    id = R.id.check;
                    AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
                    if (check != null) {
                        id = R.id.gateway;
                        AppCompatTextView gateway = ViewBindings.findChildViewById(rootView, id);
                        if (gateway != null) {
                            id = R.id.gateway_details;
                            AppCompatTextView gatewayDetails = ViewBindings.findChildViewById(rootView, id);
                            if (gatewayDetails != null) {
                                // The root is cast to ConstraintLayout, so binding a view whose
                                // root is another type throws ClassCastException.
                                return new EnvSettingsGatewayBinding((ConstraintLayout) rootView, check, gateway, gatewayDetails);
                            }
                        }
                    }
                }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EnvSettingsGatewayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnvSettingsGatewayBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // false keeps the inflater from attaching. When attachToParent is true the view is added
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.env_settings_gateway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
