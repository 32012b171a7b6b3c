/*
 * Builds a warning alert naming the departure airports of flights where mobile boarding passes are
 * not allowed, taken from the check-in response in the airCheckInInfoResponse argument.
 * getAirports collects the blocked flight RPHs and maps the matching flights to airport labels.
 * onCreateDialog then picks the plural message by how many labels result.
 */
package com.ixtabex.boardpass.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.FlightInfo;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

public class BoardingPassDisallowedDialogFragment extends BaseDialogFragment {

    /**
     * The empty public constructor lets the framework recreate the fragment.
     */
    public BoardingPassDisallowedDialogFragment() {
    }

    @NonNull
    private static String[] getAirports(AirCheckInResponse airCheckInResponse) {
        final Set<String> airports = new LinkedHashSet<>();
        final Set<String> airportsNotAllowedSet = new TreeSet<>();
        for (final AdditionalCheckInInfo additionalCheckInInfo : airCheckInResponse.getTpaExtensions().getAdditionalCheckInInfos()) {
            if (!additionalCheckInInfo.isMobileBoardingPassAllowed()) {
                airportsNotAllowedSet.add(additionalCheckInInfo.getFlightRPH());
            }
        }

        for (final FlightInfo flightInfo : airCheckInResponse.getAirCheckInInfo().getFlightInfos()) {
            if (airportsNotAllowedSet.contains(flightInfo.getRph())) {
                final String locationCode = flightInfo.getDepartureInformation().getLocationCode();
                airports.add(AirportLabels.getAirportLabel(CountryUtils.Companion, locationCode));
            }
        }

        return airports.toArray(new String[airports.size()]);
    }

    @Override
    public @NonNull Dialog onCreateDialog(final Bundle savedInstanceState) {
        final String[] airports = getAirports((AirCheckInResponse) getArguments().getParcelable("airCheckInInfoResponse"));
        // The labels are passed as format arguments, so the message names each airport.
        final String message = getResources().getQuantityString(R.plurals.boarding_pass_disallowed_message, airports.length, (Object[]) airports);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.message_warning_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
