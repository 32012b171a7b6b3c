package flight.booking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixtabex.architecture.screen.calendar.contract.SearchFlightManageScreenData;
import com.ixtabex.trips.model.CoreJourneyData;

import java.util.Date;

import kotlin.Pair;
import kotlin.Unit;

/**
 * What the manage-flow calendar screen reads from its view model besides the shared calendar
 * state: the journey being changed, the change mode, the chosen date range, the continue state
 * and the search result it moves on with.
 */
public interface Consumer {
    LiveData<CoreJourneyData> getJourneyState();

    LiveData<Integer> getModeChange();

    LiveData<Pair<Date, Date>> getDefaultDateRange();

    LiveData<Pair<Date, Date>> getDateRange();

    MutableLiveData<Boolean> getContinueEnabled();

    LiveData<SearchFlightManageScreenData> getSearchResult();

    LiveData<Unit> getNavigationEvent();

    void onContinue();

    void updateCalendarEnabled();

    void saturdayNightDialogConfirm();
}
