/*
 * Makes a span in legal or checkout text open the page that matches its link key, the localized
 * label the span was built with. On a click, the span may call TermsListener for the
 * checkout_authorize_with_dcc_payment_tnc_link label when a listener is set. Otherwise it shows
 * generated fare basis codes as text, opens a travel insurance policy in an external viewer, or
 * loads the URL from resolveUrl in TermsAndConditionsFragment. resolveUrl also sets titleResId,
 * and onClick reads that field only after calling it. The host fragment is held weakly, so the
 * fragment-based paths do nothing once it has been collected.
 */
package com.ixtabex.core.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.SegmentInfo;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.book.BookFlight;

import java.lang.ref.WeakReference;
import java.util.List;

import androidx.annotation.NonNull;
import constants.TermsConstants;

public class TermsLinkSpan extends ClickableSpan {

    /**
     * A weak reference keeps the span from holding the fragment alive; get() returns null after it
     * is collected.
     */
    private final WeakReference<BaseIxtaBexFragment> fragmentRef;
    private final String linkKey;
    private final Context activity;
    private final BookFlight bookFlight;
    /**
     * When null, fare basis codes are read from bookFlight's air journeys instead of these
     * journeys.
     */
    private final List<JourneyInfo> journeys;
    /**
     * Only the six-argument constructor sets this, so the other constructors never take the
     * listener path.
     */
    private TermsListener listener;
    /**
     * Set as a side effect of resolveUrl for some keys. If no key sets it, it keeps its earlier
     * value, which is 0 if never set.
     */
    private int titleResId;

    /**
     * Passes null journeys, so fare basis text comes from bookFlight.
     */
    public TermsLinkSpan(final String linkKey,
                         final BookFlight bookFlight,
                         final BaseIxtaBexFragment fragment,
                         final FragmentActivity activity) {
        this(linkKey, bookFlight, null, fragment, activity);
    }

    public TermsLinkSpan(final String linkKey,
                         final BookFlight bookFlight,
                         final List<JourneyInfo> updatedJourneys,
                         final BaseIxtaBexFragment fragment,
                         final FragmentActivity activity) {
        this.linkKey = linkKey;
        this.bookFlight = bookFlight;
        this.journeys = updatedJourneys;
        fragmentRef = new WeakReference<BaseIxtaBexFragment>(fragment);
        this.activity = activity;
    }

    public TermsLinkSpan(final String linkKey,
                         final BookFlight bookFlight,
                         final List<JourneyInfo> updatedJourneys,
                         final BaseIxtaBexFragment fragment,
                         final FragmentActivity activity,
                         final TermsListener listener) {
        this.linkKey = linkKey;
        this.bookFlight = bookFlight;
        this.journeys = updatedJourneys;
        fragmentRef = new WeakReference<BaseIxtaBexFragment>(fragment);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Tests the key against every known label in turn, with no early return, so a later match
     * overwrites an earlier one. Some checks compare case-sensitively and others ignore case. It
     * returns an empty string when nothing matches.
     */
    private String resolveUrl(final String linkKey) {
        String result = "";

        if (linkKey.equals(getLocalizedString(R.string.basket_travel_extras_car_parking))) {

            // set corresponding parking tc url based on flight source airport
            result = Constants.PARKING_DUB_TERMS_URL;
            // This assumes bookFlight has at least one journey with at least one segment;
            // otherwise the get(0) calls throw. For example, if the car parking key is used and
            // the first segment leaves from ORK, the result is PARKING_ORC_TERMS_URL; any other
            // airport keeps the DUB URL.
            if ("ORK".equals(bookFlight.getAirJourneys().get(0).getAirsegments().get(0).getSourceAirportCode())) {
                result = Constants.PARKING_ORC_TERMS_URL;
            }

            titleResId = R.string.BKNG_CarPark_TermsAndConditions;
        }

        if (linkKey.equals(getLocalizedString(R.string.travel_extras_lounge_title))) {
            result = Constants.LOUNGE_TERMS_URL;
            titleResId = R.string.BKNG_Lounge_TermsAndConditions;
        }

        if (linkKey.equals(getLocalizedString(R.string.travel_extras_heathrow_express))) {
            result = Constants.HEX_TERMS_URL;
        }

        if (linkKey.equals(getLocalizedString(R.string.checkout_authorize_meals))) {
            result = Constants.MEALS_TERMS_URL;
        }

        if (linkKey.equals(getLocalizedString(R.string.checkout_authorize_priority_boarding))) {
            result = Constants.PRIORITY_BOARDING_POLICY_URL;
        }

        if (linkKey.equals(getLocalizedString(R.string.setting_travel_info_baggage))) {
            result = Constants.BAGGAGE_POLICY_URL_SHCB;
            titleResId = R.string.BKNG_Bags_Info;

        }

        if (linkKey.equalsIgnoreCase(getLocalizedString(R.string.checkout_authorize_seats))) {
            result = Constants.SEATS_POLICY_URL;
        }

        if (linkKey.equalsIgnoreCase(getLocalizedString(R.string.checkout_authorize_fare_rules))) {
            result = Constants.FARE_RULES_POLICY_URL;
        }

        if (linkKey.equalsIgnoreCase(getLocalizedString(R.string.checkout_authorize_privacy_statements))) {
            result = TermsConstants.PRIVACY_POLICY_URL;
            titleResId = R.string.PrivacyPolicy;
        }

        if (linkKey.equalsIgnoreCase(getLocalizedString(R.string.checkout_authorize_dangerous_goods))) {
            result = TermsConstants.DANGEROUS_GOODS_URL;
        }

        if (linkKey.equalsIgnoreCase(getLocalizedString(R.string.checkout_authorize_condition_of_carriage))) {
            result = "https://www.airline.example/support/legal/conditions-of-carriage/";
        }

        if (linkKey.equalsIgnoreCase(getLocalizedString(R.string.checkout_authorize_condition_of_contract))) {
            result = TermsConstants.CONDITIONS_OF_CONTRACT_URL;
        }


        // Use the travel insurance policy url when one is provided
        if (linkKey.equals(getLocalizedString(R.string.travel_extras_travel_insurance))) {
            // Without a non-empty policy URL, the result stays as set earlier, which is an empty
            // string unless another label also matched.
            if (bookFlight.getTravelInsurance() != null && !TextUtils.isEmpty(bookFlight.getTravelInsurance().getPolicyUrl())) {
                result = bookFlight.getTravelInsurance().getPolicyUrl();
            }
        }

        return result;
    }

    /**
     * Uses the application context, so a key only matches if it was built from the same resource
     * in the same locale.
     */
    private String getLocalizedString(int resId) {
        return IxtaBexApplication.getAppContext().getString(resId);
    }

    public interface TermsListener {
        void openTermsAndConditions();
    }

    @Override
    public void onClick(@NonNull View widget) {

        // If the key matches but no listener is set, the click falls through to the normal
        // handling below.
        if (listener != null && linkKey.equalsIgnoreCase(getLocalizedString(R.string.checkout_authorize_with_dcc_payment_tnc_link))) {
            listener.openTermsAndConditions();
        } else {
            // Build the fare basis codes text shown in the web view
            if (linkKey.equalsIgnoreCase(getLocalizedString(R.string.checkout_authorize_fare_basis))) {
                StringBuilder output = new StringBuilder();

                if (journeys != null) {

                    for (JourneyInfo journeyInfo : journeys) {
                        // For each segment, the selected fare's basis code at the same index is
                        // used if the list is long enough; otherwise the segment's fare type is
                        // used. For example, 2 segments and 1 code give the code for segment 0 and
                        // the fare type for segment 1. Each line reads as value, then " - ", then
                        // the carrier code and flight number.
                        for (int index = 0; index < journeyInfo.getSegments().size(); index++) {
                            SegmentInfo segmentInfo = journeyInfo.getSegments().get(index);
                            // This assumes every journey has a selected fare; a null one would
                            // throw here.
                            output.append(journeyInfo.getSelectedFare().getFareBasisCodes() != null
                                    && journeyInfo.getSelectedFare().getFareBasisCodes().size() > index ?
                                    journeyInfo.getSelectedFare().getFareBasisCodes().get(index) :
                                    segmentInfo.getFareType());
                            output.append(" - ");
                            output.append(segmentInfo.getCarrierAirlineCode());
                            output.append(segmentInfo.getFlightNumber());
                            output.append("\n");
                        }
                    }

                } else {
                    // This fallback relies on bookFlight being non-null whenever journeys is null.
                    for (AirJourney airJourney : bookFlight.getAirJourneys()) {
                        for (Airsegment airsegment : airJourney.getAirsegments()) {
                            output.append(airsegment.getFareBasisCode());
                            output.append(" - ");
                            output.append(airsegment.getCarrierAirlineCode());
                            output.append(airsegment.getFlightNumber());
                            output.append("\n");
                        }
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putString("webText", output.toString());
                bundle.putInt("title", R.string.checkout_authorize_fare_basis_codes);

                BaseIxtaBexFragment fragment = this.fragmentRef.get();
                if (fragment != null) {
                    fragment.startFragment(new TermsAndConditionsFragment(), bundle);
                }

            } else {

                // Only this key opens outside the app; the travel insurance URL check in
                // resolveUrl is case-sensitive while this one ignores case.
                if (linkKey.equalsIgnoreCase(getLocalizedString(R.string.travel_extras_travel_insurance))) {
                    // Open the insurance policy in an external activity
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // resolveUrl may return an empty string here, in which case nothing is
                    // opened.
                    String url = resolveUrl(linkKey);
                    intent.setData(Uri.parse(url));

                    Fragment fragment = this.fragmentRef.get();
                    if (fragment != null && !TextUtils.isEmpty(url)) {
                        fragment.startActivity(intent);
                    }
                } else {

                    Bundle bundle = new Bundle();
                    // resolveUrl must run before titleResId is read on the screenName line,
                    // because it is what sets that field.
                    bundle.putString("webLink", resolveUrl(linkKey));
                    // The title is always the app name; the page-specific title goes in as the
                    // screen name.
                    bundle.putInt("title", R.string.app_name);
                    bundle.putInt("screenName", titleResId);

                    BaseIxtaBexFragment fragment = this.fragmentRef.get();
                    if (fragment != null) {
                        fragment.startFragment(new TermsAndConditionsFragment(), bundle);
                    }
                }
            }
        }

    }

}
