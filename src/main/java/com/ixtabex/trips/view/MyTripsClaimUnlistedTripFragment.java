/*
 * Claim screen for a trip the user enters by hand. On top of the base ticket field, it binds
 * booking reference, flight date, origin, destination, airline and flight-number fields inside a
 * scroll view. onCreateView inflates the layout, binds the views, creates the scroll helper,
 * starts the presenter and calls initViews. initViews adds the validators, fills the name lines,
 * attaches the date picker and sets the airline adapter. isAllFieldsFilled checks the seven fields
 * and scrolls to a failure, and prepareClaimData turns the current values into a single
 * ClaimModel.
 */
package com.ixtabex.trips.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtabex.common.validation.LengthValidator;
import ui.form.ScrollToInvalidFieldHelper;
import com.ixtabex.core.model.AirlineClaimPoints;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.view.adapter.AirlineSpinnerAdapter;
import com.ixtabex.core.view.custom.DateFieldDialog;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mvp.presenter.ClaimPresenter;
import com.ixtabex.mobile.R;
import com.ixtabex.trips.model.ClaimModel;

import java.util.ArrayList;
import java.util.List;

public class MyTripsClaimUnlistedTripFragment extends MyTripsClaimBaseFragment {
    @Bind(R.id.origin_airport_code_view)
    public FloatLabelView originAirportCodeView;
    @Bind(R.id.destination_airport_code_view)
    public FloatLabelView destinationAirportCodeView;
    @Bind(R.id.airline_spinner)
    public FloatLabelView airlineSpinner;
    @Bind(R.id.flight_number_view)
    public FloatLabelView flightNumberView;
    @Bind(R.id.booking_reference_view)
    public FloatLabelView bookingReferenceView;
    @Bind(R.id.date_of_flight_view)
    public FloatLabelView dateOfFlightView;

    /**
     * One picker per fragment instance. initViews attaches it to the flight-date field.
     */
    private final DateFieldDialog dialog = new DateFieldDialog();
    @Bind(R.id.scrollView)
    public ScrollView scrollView;
    /**
     * Created in onCreateView, and also created by isAllFieldsFilled if it is still null.
     */
    private ScrollToInvalidFieldHelper scrollToFirstInvalidFieldHelper;

    @Override
    public int getScreenName() {
        return R.string.MyTrips_unlisted_trip;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Each validator takes a length from an integer resource and the message shown on failure.
        // Origin and destination share one length and one message.
        bookingReferenceView.addValidator(new LengthValidator(getResources()
                .getInteger(R.integer.max_booking_reference_length), R.string.claim_booking_reference_min_length));


        originAirportCodeView.addValidator(new LengthValidator(getResources()
                .getInteger(R.integer.max_airport_code_number_length), R.string.claim_airport_code_length_error));

        destinationAirportCodeView.addValidator(new LengthValidator(getResources()
                .getInteger(R.integer.max_airport_code_number_length), R.string.claim_airport_code_length_error));

        // The name line is blank unless both the given name and the surname are known.
        aviosUsernameView.setText(
                name != null && surname != null ? name + " " + surname : "");
        aerClubNumberView.setText(getResources().getString(R.string.my_trips_avios_claim_points_aerclub_number_pattern,
                aerClubNumber != null ? aerClubNumber : ""));

        dialog.attachTo(dateOfFlightView);

        // The adapter is built from the activity, so initViews has to run while the fragment is
        // attached.
        airlineSpinner.setAdapter(new AirlineSpinnerAdapter(getActivity()), true);

    }

    @Override
    public boolean isAllFieldsFilled() {
        // The helper is reused across submits and reset before each pass.
        if(scrollToFirstInvalidFieldHelper == null) {
            scrollToFirstInvalidFieldHelper = new ScrollToInvalidFieldHelper();
        }
        scrollToFirstInvalidFieldHelper.reset();
        // Covers the base ticket field plus the six unlisted-trip fields. The scroll below runs
        // whether or not any field failed.
        boolean isValid = scrollToFirstInvalidFieldHelper.validateFields(true, ticketNumberEditView,
                bookingReferenceView, dateOfFlightView, originAirportCodeView, destinationAirportCodeView,
                airlineSpinner, flightNumberView);
        scrollToFirstInvalidFieldHelper.scrollToFirstInvalidField(scrollView);
        return isValid;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
    ) {
        setHasOptionsMenu(true);
        // Inflated without a parent. ButterKnife binds to the returned root before the presenter
        // and views are set up.
        View rootView = inflater.inflate(R.layout.my_trips_claim_avios_points_unlisted, null);
        ButterKnife.bind(this, rootView);
        scrollToFirstInvalidFieldHelper = new ScrollToInvalidFieldHelper();

        ((ClaimPresenter)presenter).initialize(getContext());

        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.my_trips_avios_claim_points);
        getActionBarController().show();
    }

    @Override
    public List<ClaimModel> prepareClaimData() {
        final ClaimModel claim = new ClaimModel();

        // Sends the code of the selected AirlineClaimPoints. Null is sent when nothing is selected
        // or the view is not bound.
        claim.setAirline(airlineSpinner != null && airlineSpinner.getSelectedObject() != null
                ? ((AirlineClaimPoints) airlineSpinner.getSelectedObject()).getCode() : null);
        claim.setBookingReference(bookingReferenceView != null
                ? bookingReferenceView.getText().toString() : null);
        // The date is parsed by DateUtils.parseDate from the field's string form. An unbound field
        // gives an empty string.
        claim.setDateOfFlight(DateUtils.parseDate(dateOfFlightView != null
                ? dateOfFlightView.toString() : ""));
        // Airport codes are upper-cased, so "dub" is sent as "DUB". Origin follows the same rule.
        claim.setDestinationAirportCode(destinationAirportCodeView != null
                ? destinationAirportCodeView.getText().toString().toUpperCase() : null);
        claim.setOriginAirportCode(originAirportCodeView != null
                ? originAirportCodeView.getText().toString().toUpperCase() : null);
        claim.setFlightNumber(flightNumberView != null
                ? flightNumberView.getText().toString() : null);

        // Always returns a list holding exactly this one claim.
        return new ArrayList<ClaimModel>() {{
            add(claim);
        }};
    }
}
