/*
 * Extends the flight search contract with a booker bar. The navigator side disables passenger
 * numbers, opens date choice with core journey data and a string list, and prepares change-flight
 * subtext. The presenter shows a booker bar response and decides whether a given flight can be
 * booked from string departure and arrival times and the trip.
 */
package app.trips.contract;

import com.ixtabex.network.model.trips.BookerBarResponse;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;

import java.util.ArrayList;

import app.screen.contract.FlightSearchContract;

public interface ChangeFeeContract extends FlightSearchContract {

    interface BookerBarNavigator extends FlightSearchContract.View2 {

        void disablePassengerNumbers();

        void onOpenChooseDatesFragment(CoreJourneyData coreData, int passengerCount, ArrayList<String> strings);

        void prepareChangeFlightSubtext(Boolean outboundFlown, String trip);
    }

    /**
     * Extends the search Presenter.
     */
    interface BookerBarPresenter extends FlightSearchContract.Presenter {

        void showBookerBar(BookerBarResponse bookerBarCacheResponse);

        boolean canBookFlight(BookFlight bookFlight, String outBoundDepartureTime,
                              String outBoundArrivalTime, String trip);
    }
}
