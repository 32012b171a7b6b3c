/*
 * Backs the change-flight booker bar: it opens the date chooser for a booking and fetches a
 * fixed-flight quote to show the change fee. showBookerBar parses the booking's journey dates into
 * a CoreJourneyData and has the view open the chooser in one-way or return mode. canBookFlight
 * converts the chosen dates, sends a "change" request and returns at once. When the reply arrives,
 * applyFees stores the waiver flag, currency symbol and minimum fee, then hands the fee text to
 * the view. Request dates and fee values stay in fields between calls.
 */
package com.ixtabex.trips.presenter;

import android.content.Context;
import android.os.Bundle;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.make.JourneySummary;
import com.ixtabex.network.model.trips.BookerBarResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.FlightService;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.shopping.model.fixed.Data;
import com.ixtabex.shopping.model.flex.FlexBody;
import com.ixtabex.trips.model.CoreJourneyData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.trips.contract.ChangeFeeContract;

public class ChangeFeePresenter implements ChangeFeeContract.BookerBarPresenter {
    private ChangeFeeContract.BookerBarNavigator view;

    private String changeFeeText;
    private String currency;
    private String minimumChangeFee;
    private Boolean changeFeeWaived;
    private String departureDateParam;
    private String returnDateParam;

    public ChangeFeePresenter(ChangeFeeContract.BookerBarNavigator view) {
        this.view = view;
    }

    @Override
    public void onAttach(Context context) {
    }

    @Override
    public boolean canBookFlight(BookFlight bookFlight, String departureDate, String returnDate, String fareType) {
        return fetchFixedFlight(bookFlight, departureDate, returnDate, fareType);
    }

    @Override
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            // The view rebuilds itself from the bundle, the passenger counts are locked, and the
            // buttons are refreshed.
            view.initFromBundle(bundle);
            view.disablePassengerNumbers();
            view.onRefreshButtonState();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void openAirportFragment(boolean isDestination, List<String> airportCodesList) {
        view.onOpenAirportFragment(isDestination, airportCodesList);
    }

    @Override
    public void showBookerBar(BookerBarResponse bookerBarResponse) {
        openChooseDates(bookerBarResponse, null);
    }

    private void openChooseDates(BookerBarResponse bookerBarResponse, ArrayList<String> noServiceDates) {
        if (null != bookerBarResponse) {
            List<JourneySummary> journeySummaries = bookerBarResponse.reservationFlightsSummary.getJourneySummary();

            // Fewer than two journey summaries means one-way. The first summary's departure is the
            // outbound date and the second's departure is the return date.
            boolean isOneWay = journeySummaries.size() < 2;

            String fromDateFormatted = journeySummaries.get(0).getDepartureDate();

            Date fromDate;

            try {
                // A date that cannot be parsed shows a message and stops, so the chooser is never
                // opened with a missing date.
                fromDate = DateUtils.getFormats().getJourneyDateFormat().parse(fromDateFormatted);
            } catch (ParseException e) {
                if (null != view) {
                    view.showMessage(R.string.invalid_date_format, -1);
                }
                return;
            }

            Date toDate = null;
            if (!isOneWay) {
                String toDateFormatted = journeySummaries.get(1).getDepartureDate();
                try {
                    toDate = DateUtils.getFormats().getJourneyDateFormat().parse(toDateFormatted);
                } catch (ParseException e) {
                    if (null != view) {
                        view.showMessage(R.string.invalid_date_format, -1);
                    }
                    return;
                }
            }

            CoreJourneyData journeyData = new CoreJourneyData.Builder(view.getOriginCode(),
                    view.getDestinationCode(),
                    fromDate,
                    toDate,
                    view.getPassengerNumbers()).fareCategory(bookerBarResponse.fareCategory).build();


            // Mode 2 is used for a one-way trip and mode 1 for a return. ChangeDatesPresenter
            // sends both dates in its search only for mode 1.
            int selectionMode = isOneWay ? 2 : 1;
            view.onOpenChooseDatesFragment(journeyData, selectionMode, noServiceDates);
        }
    }

    private boolean fetchFixedFlight(BookFlight bookFlight, String departureDate, String returnDate, String fareType) {
        PassengerNumbers passengerNumbers = bookFlight.getPassengerNumbers();

        // The ISO date-times are converted for the request and kept in fields.
        departureDateParam = DateUtils.convertIsoDateTimeToSlash(departureDate);
        // With a null returnDate the field keeps its previous value, which is null until a return
        // date has been given.
        if (returnDate != null) {
            returnDateParam = DateUtils.convertIsoDateTimeToSlash(returnDate);
        }

        // A null fare type returns false before any request is made, although the dates above are
        // already stored.
        if (fareType == null) {
            return false;
        }

        FlightService flightService = new FlightService();
        FlexBody flexBody = new FlexBody(
                departureDateParam,
                returnDateParam,
                view.getOriginCode(),
                view.getDestinationCode(),
                passengerNumbers.getNumAdults(),
                passengerNumbers.getNumYoungAdults(),
                passengerNumbers.getNumInfants(),
                passengerNumbers.getNumChildren(),
                fareType,
                "change",
                view.getPromoCode()
        );

        flightService.getManagedFixedFlight(flexBody,
                new IxtaBexResponseListener<Data>() {
                    @Override
                    public void onFailure(Data data, @NonNull ServiceError error) {
                        error.setErrorMsg(null);
                    }

                    @Override
                    public void onSuccess(@Nullable Data data) {
                        // Fees are applied only when the reply has attributes. Otherwise the view
                        // is not updated.
                        if (data != null && data.getAttributes() != null) {
                            applyFees(data, bookFlight.getCurrencyCode());
                        }
                    }
                });
        // The result is true as soon as the request is sent, not when it succeeds. The fee reaches
        // the view later through applyFees.
        return true;
    }

    private void applyFees(Data data, String currencyCode) {
        changeFeeWaived = data.getAttributes().isWaivedChangeFee();

        currency = PriceUtils.resolveCurrencySymbol(data.getAttributes().getCurrency());

        // If the reply's currency gives no symbol, the booking's currency code is tried instead.
        if (currency.equals("") && currencyCode != null) {
            currency =  PriceUtils.resolveCurrencySymbol(currencyCode);
        }

        minimumChangeFee = data.getAttributes().getMinimumChangeFee();
        // Fee text is built only for a present, non-zero fee. For example, symbol "$" and fee "25"
        // give "$25.00". In other cases changeFeeText keeps whatever it held before.
        if (minimumChangeFee != null && !minimumChangeFee.equals("0")) {
            changeFeeText = new StringBuilder()
                    .append(currency)
                    .append(minimumChangeFee)
                    .append(".00")
                    .toString();
        }

        view.prepareChangeFlightSubtext(changeFeeWaived, changeFeeText);
    }
}
