/*
 * Provides the by-route flight status search. Tapping the origin or the destination field opens
 * AirportSelectionFragment, and the chosen airport comes back either through the fragment-result
 * listener registered in onCreate or through onFragmentResult with request code 2; both paths end
 * in onAirportSelected. isDestination records which field started the selection, so the returned
 * name lands in that field. The destination field stays disabled until an origin is chosen. Both
 * the request and the route label are built by cutting the airport code out of the parentheses at
 * the end of each field's text.
 */
package com.ixtabex.info.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.airportSelection.presentation.AirportSelectionFragment;
import com.ixtabex.network.model.FlightInfoRequest;


import java.util.Date;

public class CheckCityFlightStatusFragment extends BaseCheckFlightStatusFragment {
    private FloatLabelView destinationFloatLabelView;
    private FloatLabelView originFloatLabelView;

    /**
     * Set by the click listeners before the selection screen opens and read when the result
     * arrives; it is the only link between the two steps.
     */
    private boolean isDestination;

    private final View.OnClickListener destinationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            isDestination = true;
            openAirportFragment();
        }
    };
    private final View.OnClickListener originClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            isDestination = false;
            openAirportFragment();
        }
    };

    private void onAirportSelected(Bundle bundle) {
        final String airportName = bundle.getString("extraSearchAirportName");
        if (isDestination) {
            destinationFloatLabelView.setText(airportName);
        } else {
            if (!originFloatLabelView.toString().equals(airportName)) {
                destinationFloatLabelView.setText(null);
                originFloatLabelView.setText(airportName);
            }
            destinationFloatLabelView.setEnabled(!TextUtils.isEmpty(airportName));
        }
    }

    private void openAirportFragment() {
        Fragment fragment = new AirportSelectionFragment();
        Bundle bundle = new Bundle();
        // The "destinationAirport" flag tells the selection screen which of the two fields it is
        // filling.
        bundle.putBoolean("destinationAirport", isDestination);
        fragment.setArguments(bundle);
        startFragment(fragment);
    }

    @Override
    protected View getFieldsView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.info_check_status_city_fields, null);

        originFloatLabelView = ((FloatLabelView) root.findViewById(R.id.info_check_status_city_origin));
        destinationFloatLabelView = ((FloatLabelView) root.findViewById(R.id.info_check_status_city_destination));
        destinationFloatLabelView.setEnabled(false);

        originFloatLabelView.setOnClickListener(originClickListener);
        destinationFloatLabelView.setOnClickListener(destinationClickListener);

        return root;
    }

    @Override
    protected FlightInfoRequest getFlightInfoRequest(Date date) {
        String originFull = originFloatLabelView.toString();
        String destinationFull = destinationFloatLabelView.toString();
        // Airport codes are taken from between the parentheses at the end of the field text
        final String destination = destinationFull.substring(destinationFull.indexOf("(") + 1, destinationFull.length() - 1);
        final String origin = originFull.substring(originFull.indexOf("(") + 1, originFull.length() - 1);

        // The date is formatted with the shared date format, and the two codes are passed
        // destination first, then origin.
        return new FlightInfoRequest(DateUtils.getFormats().getDateFormat().format(date), destination, origin);
    }

    @Override
    protected String getWayString() {
        String destinationFull = destinationFloatLabelView.toString();
        String originFull = originFloatLabelView.toString();
        // The code is the text from just after the first "(" up to, but not including, the last
        // character; "Lisbon (LIS)" yields "LIS". Without a "(", indexOf returns -1, so the whole
        // text minus its last character is used.
        final String destination = destinationFull.substring(destinationFull.indexOf("(") + 1, destinationFull.length() - 1);
        final String origin = originFull.substring(originFull.indexOf("(") + 1, originFull.length() - 1);

        // The origin comes first, giving for example "LIS;MAD".
        return origin + ";" + destination;
    }

    @Override
    public int isValid() {
        // The non-short-circuit & makes both fields run validateAndTrim even when the origin
        // fails. Only when both pass is the base date check applied.
        return (originFloatLabelView.validateAndTrim() & destinationFloatLabelView.validateAndTrim())
                ? super.isValid() : R.string.message_flight_info_wrong_cities;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered on the parent fragment manager and tied to this fragment's lifecycle, so
        // airport results posted under "search_request_key" reach onAirportSelected.
        getParentFragmentManager().setFragmentResultListener("search_request_key", this, (key, bundle) -> onAirportSelected(bundle));
    }

    @Override
    public int getScreenName() {
        return R.string.FlightStatus_ByCity;
    }

    @Override
    public void onFragmentResult(Bundle bundle, int requestCode) {
        // Any request code other than 2 is ignored.
        if (requestCode == 2) {
            onAirportSelected(bundle);
        }
    }
}
