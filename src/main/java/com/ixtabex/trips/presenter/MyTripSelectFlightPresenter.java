/*
 * Prepares the flight-change screen from a dashboard booking and fetches that booking's change
 * fee. prepareJourneyData parses the outbound date, and the return date if there is one, into
 * Dates. It then builds CoreJourneyData with the passenger counts and fare details and hands it to
 * the fragment along with an empty list. loadChangeFee posts a "change" fixed-flight request for
 * the given journeys. On success, applyChangeFee resolves the currency symbol, formats the minimum
 * fee and passes the result to the fragment. The fee fields live on the presenter, so a value from
 * an earlier response survives when a later one does not set it.
 */
package com.ixtabex.trips.presenter;

import android.os.Bundle;

import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.make.JourneySummary;
import com.ixtabex.network.model.trips.BookerBarResponse;
import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.FlightService;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.shopping.model.fixed.Data;
import com.ixtabex.shopping.model.flex.FlexBody;
import com.ixtabex.trips.model.CoreJourneyData;
import com.ixtabex.trips.view.MyTripSelectFlightFragment;

import app.trips.contract.ReturnFlightContract;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyTripSelectFlightPresenter implements ReturnFlightContract.ReturnFlightPresenter {


	private MyTripSelectFlightFragment fragment;

    /**
     * Slash-formatted departure dates of the first and second journey, filled in by
     * requestChangeFee; for a one-journey request returnDate keeps whatever an earlier call set,
     * or null.
     */
    private String departDate;
    private String returnDate;
    /**
     * Set only when a minimum fee other than "0" arrives; otherwise it keeps its previous value,
     * which starts as null.
     */
    private String changeFeeText;
    private String minimumChangeFee;
    private Boolean waivedChangeFee;
    private String currency;

    public MyTripSelectFlightPresenter(MyTripSelectFlightFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void prepareJourneyData(DashboardResponse response, BookerBarResponse bookerBarResponse, boolean isOutboundFlown) {
        // With no first journey summary the method returns without calling the fragment at all.
        if (response == null  || response.getFlightsSummary() == null || response.getFlightsSummary().getJourneySummary() == null
                || response.getFlightsSummary().getJourneySummary().isEmpty() || response.getFlightsSummary().getJourneySummary().get(0) == null)
            return;

        List<JourneySummary> journeySummaryList = response.getFlightsSummary().getJourneySummary();
        // A single summary means one-way; with two or more, only the first two are read as
        // outbound and return.
        boolean isOneWay = journeySummaryList.size() < 2;

        String departDate = journeySummaryList.get(0).getDepartureDate();
        String departAirportCode = journeySummaryList.get(0).getOriginCode();
        String departFareTypeIn = journeySummaryList.get(0).getFareType();
        String returnAirportCode = null;
        String returnFareTypeIn = null;
        Date departDateObj = null;
        Date returnDateObj = null;



        // bookerBarResponse is used without a null check, so callers must always supply it.
        PassengerNumbers passengerNumbers = new PassengerNumbers(bookerBarResponse.numAdults, bookerBarResponse.numYoungAdults,
                bookerBarResponse.numChildren, bookerBarResponse.numInfants);

		// An unparseable outbound date shows the invalid-date message and stops before any journey
		// data reaches the fragment.
		try {
			departDateObj = DateUtils.getInstance().getDateFormat().parse(departDate);
        } catch (ParseException e) {
			if(fragment != null) {
				fragment.showMessage(R.string.invalid_date_format, -1);
			}
			return;
        }
        if(!isOneWay) {
            String returnDate = journeySummaryList.get(1).getDepartureDate();
            // The return airport is taken from the first journey's destination, not from the
            // second summary's codes.
            returnAirportCode = journeySummaryList.get(0).getDestinationCode();
            returnFareTypeIn = journeySummaryList.get(1).getFareType();
            try {
                returnDateObj = DateUtils.getInstance().getDateFormat().parse(returnDate);
            } catch (ParseException e) {
                if(fragment != null) {
                    fragment.showMessage(R.string.invalid_date_format, -1);
                }
                return;
            }
        }

        List<AirJourney> airJourneyList = ConverterUtilsKt.toAirJourneys(bookerBarResponse.reservationFlightsSummary);
        // The outbound leg counts as flown only when the caller says so and the booker bar summary
        // converts to at least one journey.
        boolean isFlown = isOutboundFlown && !airJourneyList.isEmpty();
        // The first journey's long-haul flag alone picks "LH" or "SH" for the whole trip.
        String tripType = response.getFlightsSummary().getJourneySummary().get(0).isLongHaul() ? "LH" : "SH";
        CoreJourneyData journeyData = new CoreJourneyData.Builder(departAirportCode, returnAirportCode, departDateObj, returnDateObj, passengerNumbers)
                .fareCategory(bookerBarResponse.fareCategory)
                .outboundFareType(departFareTypeIn)
                .inboundFareType(returnFareTypeIn)
                .tripType(tripType)
                .pnr(response.getPnr())
                .isOutboundFlown(isFlown)
                .isFlightDisrupted(response.getDisruptedBookingInfo().getDisruptedPNRInfo() != null)
                .build();

        // The fragment gets the first journey's origin and destination before it receives the
        // built journey data and an empty list.
        fragment.onNoServiceDatesCall(response.getFlightsSummary().getJourneySummary().get(0).getOriginCode(), response.getFlightsSummary().getJourneySummary().get(0).getDestinationCode());
        fragment.continueAction(journeyData, new ArrayList<>());
	}

    @Override
    public void loadChangeFee(BookFlight bookFlight, List<AirJourney> airJourneyList) {
        requestChangeFee(bookFlight, airJourneyList);
    }


    /**
     * Init fields from saved bundle
     *  @param savedInstanceState - saved data bundle
     */
    @Override
    public void restoreFromBundle(Bundle savedInstanceState) {
        // A null bundle (a fresh start) restores nothing.
        if(savedInstanceState != null) {
            fragment.initFromBundle(savedInstanceState);
        }
    }

    /**
     * The list must be non-empty, since element 0 supplies the date, the airports and the fare
     * type of the request.
     */
    private void requestChangeFee(BookFlight bookFlight, List<AirJourney> airJourneyList) {
        PassengerNumbers passengerNumbers = bookFlight.getPassengerNumbers();
        departDate = DateUtils.convertIsoDateTimeToSlash(airJourneyList.get(0).getDepartDateTimeStr());
        if (airJourneyList.size() > 1) {
            returnDate = DateUtils.convertIsoDateTimeToSlash(airJourneyList.get(1).getDepartDateTimeStr());
        }
        FlightService flightService = new FlightService();
        FlexBody requestBody = new FlexBody(departDate, returnDate, airJourneyList.get(0).getOriginAirportCode(), airJourneyList.get(0).getDestinationAirportCode(),
                passengerNumbers.getNumAdults(), passengerNumbers.getNumYoungAdults(),passengerNumbers.getNumInfants(), passengerNumbers.getNumChildren(), airJourneyList.get(0).getFareType().toString(), "change", null);

        flightService.getManagedFixedFlight(requestBody, new IxtaBexResponseListener<Data>() {
            @Override
            public void onSuccess(@Nullable Data response) {
                // A null response or null attributes leaves every fee field and the fragment
                // untouched.
                if (response!= null && response.getAttributes() != null) {
                    applyChangeFee(response, bookFlight.getCurrencyCode());
                }
            }

            @Override
            public void onFailure(Data errorResponse, @NonNull ServiceError error) {
                // A failure only clears the error's message; the fragment is not told, so the
                // change subtext stays as it was.
                error.setErrorMsg(null);
            }
        });
    }

    private void applyChangeFee(Data response, String bookFlightCurrencyCode) {
        waivedChangeFee = response.getAttributes().isWaivedChangeFee();
        currency = PriceUtils.resolveCurrencySymbol(response.getAttributes().getCurrency());
        // When the response's currency resolves to an empty symbol, the booking's own currency
        // code is tried instead.
        if (currency.equals("") && bookFlightCurrencyCode != null){
            currency = PriceUtils.resolveCurrencySymbol(bookFlightCurrencyCode);
        }

        minimumChangeFee = response.getAttributes().getMinimumChangeFee();
        if (minimumChangeFee != null && !minimumChangeFee.equals("0")) {
            // For example, a symbol "$" and a minimum fee "45" give "$45.00".
            changeFeeText = currency + minimumChangeFee + ".00";
        }

        // Called on every successful response, even when changeFeeText was not rebuilt this time.
        fragment.prepareChangeFlightSubtext(waivedChangeFee, changeFeeText);
    }

}
