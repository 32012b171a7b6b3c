/*
 * Extends the change-fee contract for return flight selection. The listener side restores from a
 * bundle, fills the flight list using a context, handles a date range with no service, and
 * continues with journey data and a date list. The presenter restores state, prepares journey data
 * from dashboard and booker bar responses plus an outbound-flown flag, and loads the change fee
 * for a book flight and its air journeys.
 */
package app.trips.contract;

import android.content.Context;
import android.os.Bundle;

import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.trips.BookerBarResponse;
import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;

import java.util.ArrayList;
import java.util.List;

public interface ReturnFlightContract extends ChangeFeeContract {

    interface FlightSelectionListener {

        void initFromBundle(Bundle args);

        void fillFlightList(Context context);

        void onNoServiceDatesCall(String startDepartureDate, String endDepartureDate);

        void continueAction(CoreJourneyData coreData, ArrayList<String> dateData);
    }

    interface ReturnFlightPresenter {

        void restoreFromBundle(Bundle savedInstanceState);

        void prepareJourneyData(DashboardResponse response, BookerBarResponse bookerBarResponse, boolean isOutboundFlown);

        void loadChangeFee(BookFlight bookFlight, List<AirJourney> airJourneyList);
    }
}
