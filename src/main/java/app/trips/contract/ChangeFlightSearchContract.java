/*
 * Extends the flex search contract for changing a flight under Saturday-night rules.
 * SaturdayNightNavigator builds on the flex search view and holds and updates core journey data.
 * It answers flags such as Saturday inclusion, outbound flown and long haul, shows dialogs and
 * messages, and opens review and purchase with a book flight, a trip summary and prices keyed by
 * integer. SaturdayNightView builds on the flex search presenter and drives display of trip info
 * at a position, the passenger count and the booked flight.
 */
package app.trips.contract;

import androidx.annotation.NonNull;

import com.ixtabex.core.contract.FlexSearchContract;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.TripInfo;
import com.ixtabex.core.model.TripSummary;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.model.CoreJourneyData;

import java.util.List;
import java.util.Map;

public class ChangeFlightSearchContract extends FlexSearchContract {

    public interface SaturdayNightNavigator extends FlexSearchView {

        void showSaturdayNightStateDialog();

        void onOpenReviewAndPurchaseFragment(
                @NonNull BookFlight cashBookFlight,
                @NonNull TripSummary tripSummary,
                @NonNull Map<Integer, JourneyInfo> addToCachePrices
        );

        boolean isSaturdayNightIncluded();

        boolean containsSaturday();

        void showPartnerAirlineInfoMessage();

        void showNoChangesMadeMessage();

        CoreJourneyData getCoreData();

        void moveToNewDate();

        boolean isShowDialog();

        void updateCoreData(CoreJourneyData coreData);

        boolean isOutBoundFlown();

        boolean isLonghaul();
    }

    public interface SaturdayNightView extends FlexSearchPresenter {

        void showTripInfo(List<TripInfo> list, int position);

        void showPassengerCount(int passengerCount);

        void showBookFlight(BookFlight bookFlight);

        void showSaturdayDialog();

        void showNoChangesMessage();
    }

}
