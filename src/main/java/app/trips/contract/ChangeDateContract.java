/*
 * Declares the view and presenter sides of a date-change screen, each extending the shared date
 * picker contract. The view receives the initial departure and return dates, passenger count and
 * the allowed date range. It reports flags such as whether the outbound leg has flown, and opens
 * the next step with core journey data and a flex search result. The presenter adds search, date
 * confirmation and four numbered stage constants.
 */
package app.trips.contract;

import androidx.annotation.NonNull;

import com.ixtabex.core.contract.DatePickerContract;
import com.ixtabex.core.model.FlexResponse;
import com.ixtabex.trips.model.CoreJourneyData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public interface ChangeDateContract {

    interface ChangeDateView extends DatePickerContract.DatePickerView {

        void setInitialData(Date departureDate, Date returnDate, boolean isOutboundFlown, int passengerCount, Date minDate, Date maxDate);

        void showSaturdayNightStateChangedDialog();

        void onOpenNextFragment(@NonNull CoreJourneyData coreData, FlexResponse flexSearch, int passengerCount, boolean isSaturdayNightIncluded, boolean isOutboundFlown);

        boolean isShowPopup();

        boolean isSaturdayNightIncluded();

        boolean isOutboundFlown();

        boolean isLonghaul();
    }

    interface ChangeDatePresenter extends DatePickerContract.DatePickerPresenter {

        int STATE_ONE = 1;
        int STATE_TWO = 2;

        int STATE_THREE = 3;

        int STATE_FOUR = 4;

        /**
         * Sends the change-date search for the selected dates.
         */
        void search();

        /** Marks an int that holds one of the STATE_ constants. */
        @Retention(RetentionPolicy.SOURCE)
        @interface Stage {
        }

        void confirmDates();
    }
}
