/*
 * Wraps an inflated layout whose LinearLayout root holds seven FloatLabelView children. inflate
 * and inflateAndAttach create the view hierarchy and hand it to bind, which looks each child up by
 * id and builds the wrapper only when all seven are found. If a lookup fails, bind throws a
 * NullPointerException naming the first missing id, so every public field of a returned object is
 * non-null.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class CardholderAddressDetailsBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the root it is given to LinearLayout, so a root of
     * another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FloatLabelView cardholderAboutMeAddressLine1;

    @NonNull
    public final FloatLabelView cardholderAboutMeAddressLine2;

    @NonNull
    public final FloatLabelView cardholderAboutMeCityEt;

    @NonNull
    public final FloatLabelView cardholderAboutMeState;

    @NonNull
    public final FloatLabelView cardholderAboutMeStateCountry;

    @NonNull
    public final FloatLabelView cardholderAboutMeZipEt;

    @NonNull
    public final FloatLabelView countrySpinner;

    /**
     * Private, so instances are built only by bind after every lookup has succeeded.
     */
    private CardholderAddressDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull FloatLabelView cardholderAboutMeAddressLine1,
            @NonNull FloatLabelView cardholderAboutMeAddressLine2,
            @NonNull FloatLabelView cardholderAboutMeCityEt,
            @NonNull FloatLabelView cardholderAboutMeState,
            @NonNull FloatLabelView cardholderAboutMeStateCountry,
            @NonNull FloatLabelView cardholderAboutMeZipEt,
            @NonNull FloatLabelView countrySpinner) {
        this.rootView = rootView;
        this.cardholderAboutMeAddressLine1 = cardholderAboutMeAddressLine1;
        this.cardholderAboutMeAddressLine2 = cardholderAboutMeAddressLine2;
        this.cardholderAboutMeCityEt = cardholderAboutMeCityEt;
        this.cardholderAboutMeState = cardholderAboutMeState;
        this.cardholderAboutMeStateCountry = cardholderAboutMeStateCountry;
        this.cardholderAboutMeZipEt = cardholderAboutMeZipEt;
        this.countrySpinner = countrySpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardholderAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static CardholderAddressDetailsBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false and added by hand below. Passing parent still
        // lets the root's layout params be built for that container. Calling with attachToParent
        // true and a null parent throws on addView.
        View root = inflater.inflate(R.layout.cardholder_address_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardholderAddressDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Labeled block: a failed lookup breaks out with id holding the missing view's id, while
        // success returns from inside. The lines after the block therefore run only on failure.
        missingId: {
            id = R.id.cardholder_about_me_address_line_1;
            FloatLabelView cardholderAboutMeAddressLine1 = ViewBindings.findChildViewById(rootView, R.id.cardholder_about_me_address_line_1);
            if (cardholderAboutMeAddressLine1 == null) {
                break missingId;
            }

            id = R.id.cardholder_about_me_address_line_2;
            FloatLabelView cardholderAboutMeAddressLine2 = ViewBindings.findChildViewById(rootView, R.id.cardholder_about_me_address_line_2);
            if (cardholderAboutMeAddressLine2 == null) {
                break missingId;
            }

            id = R.id.cardholder_about_me_city_et;
            FloatLabelView cardholderAboutMeCityEt = ViewBindings.findChildViewById(rootView, R.id.cardholder_about_me_city_et);
            if (cardholderAboutMeCityEt == null) {
                break missingId;
            }

            id = R.id.cardholder_about_me_state;
            FloatLabelView cardholderAboutMeState = ViewBindings.findChildViewById(rootView, R.id.cardholder_about_me_state);
            if (cardholderAboutMeState == null) {
                break missingId;
            }

            id = R.id.cardholder_about_me_state_country;
            FloatLabelView cardholderAboutMeStateCountry = ViewBindings.findChildViewById(rootView, R.id.cardholder_about_me_state_country);
            if (cardholderAboutMeStateCountry == null) {
                break missingId;
            }

            id = R.id.cardholder_about_me_zip_et;
            FloatLabelView cardholderAboutMeZipEt = ViewBindings.findChildViewById(rootView, R.id.cardholder_about_me_zip_et);
            if (cardholderAboutMeZipEt == null) {
                break missingId;
            }

            id = R.id.country_spinner;
            FloatLabelView countrySpinner = ViewBindings.findChildViewById(rootView, R.id.country_spinner);
            if (countrySpinner == null) {
                break missingId;
            }

            return new CardholderAddressDetailsBinding((LinearLayout) rootView, cardholderAboutMeAddressLine1,
                    cardholderAboutMeAddressLine2, cardholderAboutMeCityEt, cardholderAboutMeState,
                    cardholderAboutMeStateCountry, cardholderAboutMeZipEt, countrySpinner);
        }
        // getResourceName gives the full package:type/entry name, which lets the message identify
        // the view. Lookups run in declaration order, so only the first missing id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
