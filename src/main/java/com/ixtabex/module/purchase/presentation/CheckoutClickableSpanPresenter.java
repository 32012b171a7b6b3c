/*
 * Makes a tappable span for one checkout label and routes each tap to the listener. The label text
 * in toAdd is matched against string resources read from the application context. The DCC terms
 * label opens the default terms, and the fare-basis label opens text built from the journeys.
 * Travel insurance opens a VIEW intent, and every other label opens a web page whose address comes
 * from getLinkUrlByString. screenName is shared state: getLinkUrlByString writes it and onClick
 * reads it afterwards.
 */
package com.ixtabex.module.purchase.presentation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.SegmentInfo;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.book.BookFlight;

import java.util.List;

import constants.TermsConstants;

import org.jetbrains.annotations.NotNull;

public class CheckoutClickableSpanPresenter extends ClickableSpan {

    private final String toAdd;
    private final BookFlight bookFlight;
    /**
     * Receives every navigation request from onClick; only the four-argument constructor assigns
     * it.
     */
    private CheckoutClickableSpanListener listener;
    /**
     * When non-null and non-empty, getFareBasis reads fare basis lines from this list instead of
     * bookFlight.
     */
    private final List<JourneyInfo> updatedJourneys;
    /**
     * Written only as a side effect of getLinkUrlByString. It is zero until the first write and
     * keeps its last value when a later label matches no branch that sets it.
     */
    private int screenName;

    /**
     * This constructor leaves listener null, so onClick ignores taps on spans built with it.
     */
    public CheckoutClickableSpanPresenter(final String toAdd, final BookFlight bookFlight, final List<JourneyInfo> updatedJourneys) {
        this.toAdd = toAdd;
        this.bookFlight = bookFlight;
        this.updatedJourneys = updatedJourneys;
    }

    public interface CheckoutClickableSpanListener {
        void openTermsAndConditions();

        void openTermsAndConditions(Bundle args);

        void openActivity(@NotNull final Intent intent);
    }

    public CheckoutClickableSpanPresenter(final String toAdd, final BookFlight bookFlight,
                                          final List<JourneyInfo> updatedJourneys,
                                          final CheckoutClickableSpanListener listener) {
        this.toAdd = toAdd;
        this.bookFlight = bookFlight;
        this.updatedJourneys = updatedJourneys;
        this.listener = listener;
    }

    /**
     * Builds one line per flight segment: a code, " - ", the carrier code and the flight number,
     * each ending in a newline. Example: a journey with segments XX100 and XX200 and fare basis
     * codes ["ABC"] gives "ABC - XX100" first. The second line starts with that segment's fare
     * type, because the list has no index 1.
     */
    @NonNull
    private StringBuilder getFareBasis() {
        StringBuilder sb = new StringBuilder();
        if (updatedJourneys != null && !updatedJourneys.isEmpty()) {


            for (final JourneyInfo journeyInfo : updatedJourneys) {

                for (int i = 0; i < journeyInfo.getSegments().size(); ++i) {
                    final SegmentInfo airSegment = journeyInfo.getSegments().get(i);
                    // Codes are matched to segments by position. A null list, or one shorter than
                    // the segment count, falls back to the segment's fare type for the positions
                    // it does not cover.
                    final String bookingClass =
                            journeyInfo.getSelectedFare()
                                    .getFareBasisCodes() != null && journeyInfo.getSelectedFare()
                                    .getFareBasisCodes()
                                    .size() > i
                                    ? journeyInfo.getSelectedFare().getFareBasisCodes().get(i) : airSegment.getFareType();

                    sb.append(bookingClass);
                    sb.append(" - ");
                    sb.append(airSegment.getCarrierAirlineCode());
                    sb.append(airSegment.getFlightNumber());
                    sb.append("\n");
                }

            }

        } else {
            // Fallback path when updatedJourneys is null or empty: each Airsegment supplies its
            // own fare basis code, with no position matching.
            for (final AirJourney airJourney : bookFlight.getAirJourneys()) {
                for (final Airsegment airSegment : airJourney.getAirsegments()) {
                    sb.append(airSegment.getFareBasisCode());
                    sb.append(" - ");
                    sb.append(airSegment.getCarrierAirlineCode());
                    sb.append(airSegment.getFlightNumber());
                    sb.append("\n");
                }
            }
        }
        return sb;
    }

    /**
     * Compares the label with each localized resource string in turn. The checks are independent
     * ifs, so if two resources share the same text, the later branch's URL and screen name win.
     * Some checks are case-sensitive and some ignore case. When nothing matches, the initial url
     * is returned and screenName is left unchanged.
     */
    private String getLinkUrlByString(final String toAdd) {
        String url = "";
        // Car parking defaults to one terms page and switches to another when the first segment of
        // the first journey departs from ORK. This reads index 0 of both lists, so it needs at
        // least one journey with one segment.
        if (toAdd.equals(getString(R.string.basket_travel_extras_car_parking))) {
            url = Constants.PARKING_DUB_TERMS_URL;

            if ("ORK".equals(bookFlight.getAirJourneys()
                    .get(0)
                    .getAirsegments()
                    .get(0)
                    .getSourceAirportCode())) {
                url = Constants.PARKING_ORC_TERMS_URL;
            }
            screenName=R.string.BKNG_CarPark_TermsAndConditions;
        }

        if (toAdd.equals(getString(R.string.travel_extras_lounge_title))) {
            screenName=R.string.BKNG_Lounge_TermsAndConditions;
            url = Constants.LOUNGE_TERMS_URL;
        }
        if (toAdd.equals(getString(R.string.travel_extras_heathrow_express))) {
            url = Constants.HEX_TERMS_URL;
        }
        if (toAdd.equals(getString(R.string.checkout_authorize_meals))) {
            url = Constants.MEALS_TERMS_URL;
        }
        if (toAdd.equals(getString(R.string.checkout_authorize_priority_boarding))) {
            url = Constants.PRIORITY_BOARDING_POLICY_URL;
        }
        if (toAdd.equals(getString(R.string.setting_travel_info_baggage))) {
            url = Constants.BAGGAGE_POLICY_URL_SHCB;
            screenName=R.string.BKNG_Bags_Info;
        }
        if (toAdd.equalsIgnoreCase(getString(R.string.checkout_authorize_seats))) {
            url = Constants.SEATS_POLICY_URL;
        }
        if (toAdd.equalsIgnoreCase(getString(R.string.checkout_authorize_fare_rules))) {
            url = Constants.FARE_RULES_POLICY_URL;
        }
        if (toAdd.equalsIgnoreCase(getString(R.string.checkout_authorize_privacy_statements))) {
            url = TermsConstants.PRIVACY_POLICY_URL;
            screenName=R.string.PrivacyPolicy;

        }
        if (toAdd.equalsIgnoreCase(getString(R.string.checkout_authorize_dangerous_goods))) {
            url = TermsConstants.DANGEROUS_GOODS_URL;
        }
        if (toAdd.equalsIgnoreCase(getString(R.string.checkout_authorize_condition_of_carriage))) {
            url = "https://www.airline.example/support/legal/conditions-of-carriage/";
        }
        if (toAdd.equalsIgnoreCase(getString(R.string.checkout_authorize_condition_of_contract))) {
            url = TermsConstants.CONDITIONS_OF_CONTRACT_URL;
        }
        // Insurance uses the policy URL carried on the booking, but only when the insurance and
        // its URL are present and non-empty; otherwise url keeps its earlier value.
        if (toAdd.equals(getString(R.string.travel_extras_travel_insurance))
                && bookFlight.getTravelInsurance() != null
                && !TextUtils.isEmpty(bookFlight.getTravelInsurance().getPolicyUrl())) {
            url = bookFlight.getTravelInsurance().getPolicyUrl();
        }

        return url;
    }




    /**
     * Resolves every label through the application context rather than a view's context.
     */
    private String getString(int resId) {
        return IxtaBexApplication.getAppContext().getString(resId);
    }

    @Override
    public void onClick(@NotNull View widget) {
        // Spans without a listener ignore taps.
        if (listener == null) {
            return;
        }
        // Branch order matters: the first matching label wins, and the DCC link calls the
        // no-argument terms method.
        if (listener != null && toAdd.equalsIgnoreCase(getString(R.string.checkout_authorize_with_dcc_payment_tnc_link))) {
            listener.openTermsAndConditions();
        } else if (toAdd.equalsIgnoreCase(getString(R.string.checkout_authorize_fare_basis))) {
            // The fare basis text goes in as body text under "webText" rather than as a link, with
            // its own title resource.
            final StringBuilder sb = getFareBasis();

            final Bundle bundle = new Bundle();
            bundle.putString("webText", sb.toString());
            bundle.putInt("title", R.string.checkout_authorize_fare_basis_codes);
            listener.openTermsAndConditions(bundle);
        } else if (toAdd.equalsIgnoreCase(getString(R.string.travel_extras_travel_insurance))) {
            // Insurance skips the terms bundle and hands the listener a VIEW intent for the policy
            // URL to start.
            final Intent goToBrowser = new Intent(Intent.ACTION_VIEW);
            goToBrowser.setData(Uri.parse(getLinkUrlByString(toAdd)));
            listener.openActivity(goToBrowser);
        } else {
            final Bundle bundle = new Bundle();
            // getLinkUrlByString runs here, before screenName is read two lines below, because
            // that call is what sets screenName for this label.
            bundle.putString("webLink", getLinkUrlByString(toAdd));
            bundle.putInt("title", R.string.app_name);
            bundle.putInt("screenName", screenName);
            listener.openTermsAndConditions(bundle);
        }
    }
}
