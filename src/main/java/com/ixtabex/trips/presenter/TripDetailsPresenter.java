/*
 * Turns the dashboard and booker bar responses into journey data for the first flight and has the
 * trip details fragment open the change-flight screen. Saving and restoring state are handed
 * straight to the fragment.
 */
package com.ixtabex.trips.presenter;

import android.os.Bundle;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.make.JourneySummary;
import com.ixtabex.network.model.trips.BookerBarResponse;
import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.trips.model.CoreJourneyData;
import com.ixtabex.trips.view.MyTripDetailsFlightFragment;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import app.trips.contract.TripDetailsContract;

public class TripDetailsPresenter implements TripDetailsContract.DashboardPresenter {
    private MyTripDetailsFlightFragment view;

    public TripDetailsPresenter(MyTripDetailsFlightFragment view) {
        this.view = view;
    }


    /**
     * Builds the journey data of the first flight and opens the change flight screen.
     *
     * @param dashboardResponse Dashboard response
     */
    @Override
    public void showDashboard(DashboardResponse dashboardResponse, BookerBarResponse bookerBarResponse) {
        // A missing or empty journey list ends the call silently, so no screen is opened.
        if (dashboardResponse == null ||
                dashboardResponse.getFlightsSummary() == null ||
                dashboardResponse.getFlightsSummary().getJourneySummary() == null ||
                dashboardResponse.getFlightsSummary().getJourneySummary().isEmpty()) {
            return;
        }
        List<JourneySummary> summary = dashboardResponse.getFlightsSummary().getJourneySummary();
        if (summary.get(0) != null) {
            List<JourneySummary> summaries = dashboardResponse.getFlightsSummary().getJourneySummary();

            String departureDate = summaries.get(0).getDepartureDate();
            String origin = summaries.get(0).getOriginCode();
            String fareType = summaries.get(0).getFareType();
            // Passenger counts come from the booker bar response, in the order adults, young
            // adults, children, infants. FlexBody takes infants before children.
            PassengerNumbers passengerNumbers = new PassengerNumbers(bookerBarResponse.numAdults, bookerBarResponse.numYoungAdults, bookerBarResponse.numChildren, bookerBarResponse.numInfants);

            Date originDate;
            try {
                // A bad departure date shows a message and stops before any navigation.
                originDate = DateUtils.getFormats().getJourneyDateFormat().parse(departureDate);
            } catch (ParseException e) {
                if (null != view) {
                    view.showMessage(R.string.invalid_date_format, -1);
                }
                return;
            }

            // Only the outbound is filled in: destination and return date are null. The trip type
            // is "LH" or "SH" from the first journey's long-haul flag. The booking counts as
            // disrupted when disrupted PNR info is present.
            CoreJourneyData journeyData = new CoreJourneyData.Builder(
                    origin, null, originDate, null, passengerNumbers)
                    .fareCategory(bookerBarResponse.fareCategory)
                    .outboundFareType(fareType)
                    .tripType(dashboardResponse.getFlightsSummary().getJourneySummary().get(0).isLongHaul() ? "LH" : "SH")
                    .pnr(dashboardResponse.getPnr())
                    .isFlightDisrupted(dashboardResponse.getDisruptedBookingInfo().getDisruptedPNRInfo() != null)
                    .build();

            view.startChangeFlightFragment(journeyData, bookerBarResponse);
        }
    }

    @Override
    public void saveState(Bundle bundle) {
        // Saving state passes the bundle to the fragment's select-flight screen.
        view.startSelectFlightFragment(bundle);
    }

    @Override
    public void restoreState(Bundle bundle) {
        // A null bundle means a fresh start, so nothing is restored.
        if (bundle != null) {
            view.initFromBundle(bundle);
        }
    }
}
