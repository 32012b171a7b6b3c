package app.booking.viewmodel;

import androidx.lifecycle.LiveData;

import com.ixtabex.core.model.TripSummary;
import com.ixtabex.core.utils.OneShotFlag;
import com.ixtabex.core.utils.SingleUseValue;
import com.ixtabex.module.common.Resource;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.AncillariesRS;
import com.ixtabex.network.model.airplane.SeatMapResponse;
import com.ixtabex.network.model.airplane.SeatMapResponseJSON;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;
import java.util.Map;

/**
 * The data seat selection works on: the booking's journeys, its currency and its passengers keyed
 * by flight. The nested contracts are what the booking flow (SeatsDataSource, SeatsActions) and
 * check-in (SeatRepositoryContract) add to it.
 */
public interface SeatsRepository {

    LiveData<List<AirJourney>> getJourneys();

    LiveData<String> getCurrencyCode();

    LiveData<Map<String, List<Passenger>>> getPassengers();

    interface SeatsDataSource {
        LiveData<TripSummary> getTripSummary();

        LiveData<BookFlight> getBookFlight();

        LiveData<SingleUseValue<TripSummary>> getTripSummaryResultLive();

        LiveData<OneShotFlag> getUiState();

        LiveData<List<SeatMapResponse>> getSeatMaps();

        LiveData<SingleUseValue<BookFlight>> getBookFlightResult();

        LiveData<ServiceError> getErrors();

        LiveData<Map<String, List<Passenger>>> getPassengers();
    }

    interface SeatsActions {
        void prepareBookFlightForBags();

        void refreshTripSummary();

        void sendSeats();

        void applyExitSeatFilter(String seatNumberFilter);

        void refreshSeatData();

        void addPurchaseData(TripSummary tripSummary);
    }

    interface SeatRepositoryContract {
        LiveData<Resource<AncillariesRS>> getAncillaries();

        LiveData<List<SeatMapResponse>> getSeatMapResponses();

        LiveData<BookFlight> getBookFlightLiveData();

        LiveData<Map<String, List<Passenger>>> getPassengers();

        void requestAncillaries();

        LiveData<SeatMapResponseJSON> getSeatMapResponseJson();

        void applySelectedSeats();
    }
}
