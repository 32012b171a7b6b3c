/*
 * Drives the calendar for changing the dates of an existing booking, then runs a flex fare search
 * for the picked dates and passes the result to the view. The constructor copies the journey into
 * its own CoreJourneyData and records the starting departure and return dates. The mode value then
 * decides which date a tap changes, how the calendar is bounded and what route and dates go into
 * the search body. The inherited fromDate and toDate are the shared state: selectDate writes them,
 * clearSelection puts the starting pair back, and search copies them into journeyData.
 * confirmDates runs once dates are picked and either shows the Saturday-night dialog or calls
 * search.
 */
package com.ixtabex.trips.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.presenter.BaseDatePresenter;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.view.base.BaseDateFragment;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.FlightService;
import com.ixtabex.search.database.SearchRepository;
import com.ixtabex.shopping.model.flex.FlexBody;
import com.ixtabex.shopping.model.flex.FlexData;
import com.ixtabex.trips.model.CoreJourneyData;
import com.ixtabex.trips.view.OneWayDateTitleFormatter;

import java.util.Calendar;
import java.util.Date;

import app.trips.contract.ChangeDateContract;
import app.flight.mapping.FlexDataMapper;

public class ChangeDatesPresenter
        extends BaseDatePresenter<ChangeDateContract.ChangeDateView>
        implements ChangeDateContract.ChangeDatePresenter {

    private CoreJourneyData journeyData;

    private boolean saturdayNightSelected;
    private int mode;
    private Date initialDepartureDate;
    private Date initialReturnDate;
    private boolean unselected;
    private final Date today;

    public ChangeDatesPresenter(@NonNull ChangeDateContract.ChangeDateView view, @NonNull CoreJourneyData coreJourneyData, boolean forceReload, int mode) {
        // The base presenter gets the current departure and arrival dates, and a flag that is true
        // when the journey has no arrival date.
        super(view, coreJourneyData.getDepartureDate(), coreJourneyData.getArrivalDate(), coreJourneyData.getArrivalDate() == null, forceReload);

        this.journeyData = new CoreJourneyData.Builder(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode(),
                getFromDate(), getToDate(), coreJourneyData.getPassengerNumbers())
                .isOutboundFlown(coreJourneyData.isOutBoundFlown())
                .outboundFareType(coreJourneyData.getOutboundFareType())
                .inboundFareType(coreJourneyData.getInboundFareType())
                .fareCategory(coreJourneyData.getFareCategory())
                .build();
        // These start values are read after super has set fromDate and toDate. The reset button,
        // the mode 3 and mode 4 limits and clearSelection all compare against them.
        initialDepartureDate = fromDate;
        initialReturnDate = toDate;
        // Keeps getDateConfig at NONE until the user taps a date, even though fromDate already
        // holds the booked date.
        unselected = true;
        this.mode = mode;
        // Today is taken with the time cleared. That lets the mode 4 start limit and
        // isDateSelectable compare whole days, so a date earlier today is not treated as past.
        Calendar cal = Calendar.getInstance();
        DateUtils.clearTime(cal);
        today = cal.getTime();
        clearDateRange();
        initDates();
    }

    private void updateResetButton() {
        // Reset is enabled when the departure differs from the start, or, on a return trip, when
        // the return differs. When initialReturnDate is null only the departure is compared.
        view.enableResetButton(!initialDepartureDate.equals(fromDate)
                || ((initialReturnDate != null && !initialReturnDate.equals(toDate))));
    }

    private void saveRecentDestination(CoreJourneyData coreJourneyData) {
        SearchRepository searchRepository = SearchRepository.getInstance(null);
        searchRepository.insertRecentSearch(coreJourneyData.getDestinationCode());
    }

    @NonNull
    @Override
    protected BaseDateFragment.SelectionCount getDateConfig() {
        // The order of checks matters: a restored selection reports NONE even when both dates are
        // set. Otherwise a departure with no return gives ONE_DAY_SELECTED and two dates give
        // FEW_DAYS_SELECTED.
        if (unselected) {
            return BaseDateFragment.SelectionCount.NONE;
        }

        if (fromDate == null && toDate == null) {
            return BaseDateFragment.SelectionCount.NONE;
        }

        if (fromDate != null && toDate == null) {
            return BaseDateFragment.SelectionCount.ONE_DAY_SELECTED;
        }

        return BaseDateFragment.SelectionCount.FEW_DAYS_SELECTED;
    }

    @Override
    public void search() {
        // The destination goes into recent searches before the request, so it is saved whether or
        // not the search succeeds.
        saveRecentDestination(journeyData);
        // The picked dates replace the booked ones here, and this rebuilt journeyData is what both
        // callbacks pass to the view.
        journeyData = new CoreJourneyData.Builder(journeyData)
                .departureDate(fromDate)
                .arrivalDate(toDate)
                .build();

        String departureDateRequest = DateUtils.formatShortServiceDate(journeyData.getDepartureDate());
        String arrivalDateRequest = null;
        String returnCodeRequest = journeyData.getOriginCode();
        String destinationCodeRequest = journeyData.getDestinationCode();


        // Mode 1 sends both dates. Mode 4 searches the return leg as a one-way: its return date
        // becomes the departure date and origin and destination are swapped. Any other mode sends
        // only the departure date.
        if (mode == 1) {
            arrivalDateRequest = DateUtils.formatShortServiceDate(journeyData.getArrivalDate());
        } else if (mode == 4) {
            departureDateRequest = DateUtils.formatShortServiceDate(journeyData.getArrivalDate());
            returnCodeRequest = journeyData.getDestinationCode();
            destinationCodeRequest = journeyData.getOriginCode();
        }

        FlightService flightService = new FlightService();
        FlexBody flexBody = new FlexBody(
                departureDateRequest,
                arrivalDateRequest,
                returnCodeRequest,
                destinationCodeRequest,
                journeyData.getPassengerNumbers().getNumAdults(),
                journeyData.getPassengerNumbers().getNumYoungAdults(),
                journeyData.getPassengerNumbers().getNumInfants(),
                journeyData.getPassengerNumbers().getNumChildren(),
                journeyData.getFareCategory(),
                "change",
                null
        );
        flightService.getManagedFlexSearch(flexBody,
                new IxtaBexResponseListener<FlexData>() {

                    @Override
                    public void onFailure(@Nullable FlexData flexData, @NonNull ServiceError error) {
                        // A failed search still moves the user on, with no flex data and the
                        // Saturday-night change flag set to false.
                        view.onOpenNextFragment(journeyData, null, mode, false, saturdayNightSelected);
                    }

                    @Override
                    public void onSuccess(@Nullable FlexData data) {
                        if (data != null) {
                            // The fourth argument is true when the weekend state worked out in
                            // confirmDates differs from what the view reports for the booking.
                            view.onOpenNextFragment(journeyData,
                                    new FlexDataMapper().convert(data),
                                    mode,
                                    view.isSaturdayNightIncluded() != saturdayNightSelected,
                                    saturdayNightSelected);
                        } else {
                            view.onOpenNextFragment(journeyData, null, mode, false, saturdayNightSelected);
                        }
                    }
                });
    }

    @Override
    protected Date getEndLimit() {
        // In mode 3 the calendar cannot run past the booked return date, so a new departure cannot
        // fall after the return.
        if (mode == 3) {
            return initialReturnDate;
        }
        return super.getEndLimit();
    }

    @Override
    protected Date getStartLimit() {
        if (mode == 4) {
            // In mode 4 the calendar starts at the booked departure, or at today if that departure
            // is already past.
            return initialDepartureDate.before(today) ? today : initialDepartureDate;
        }
        return super.getStartLimit();
    }

    @Override
    public void onCalendarClosed() {
        view.setInitialData(getMinDate(), getMaxDate(), isOneWay, mode, initialDepartureDate, initialReturnDate);
    }

    @Override
    protected BaseDatePresenter.TitleFormatter createTitleFormatter(Context context) {
        return new OneWayDateTitleFormatter(context.getResources(), isOneWay);
    }

    @Override
    protected void clearSelection() {
        // Clearing puts the booked dates back rather than emptying them, so the calendar always
        // keeps a valid pair.
        fromDate = initialDepartureDate;
        toDate = initialReturnDate;
        unselected = true;
        updateResetButton();
    }

    @Override
    protected void selectDate(Date date) {
        // Any tap marks the selection as the user's own, which moves getDateConfig off NONE.
        unselected = false;
        // Mode 3 changes only the departure date, mode 4 only the return date
        if (mode == 3) {
            fromDate = date;
        } else if (mode == 4) {
            toDate = date;
        } else {
            super.selectDate(date);
        }
    }

    @Override
    protected Date createDefaultMaxDate() {
        if (mode == 3) {
            // Mode 3 uses the booked return date as the default max, matching the end limit above.
            return initialReturnDate;
        }
        return super.createDefaultMaxDate();
    }

    @Override
    protected Date createTodayDate() {
        if (mode == 4) {
            // In mode 4 the booked departure stands in as the calendar's today value.
            return initialDepartureDate;
        }
        return super.createTodayDate();
    }

    @Override
    public void confirmDates() {
        // No context means the presenter is not attached, so nothing is confirmed.
        if (context == null) {
            return;
        }

        // The weekend state is stored here and read later by the search callbacks.
        saturdayNightSelected = DateUtils.spansWeekend(fromDate, toDate);
        // The dialog appears only when the weekend state changes on a long-haul booking whose
        // outbound has not flown, that holds a saver fare, and for which the view allows the
        // popup. In every other case the search starts at once.
        if (view.isSaturdayNightIncluded() != saturdayNightSelected &&
                view.isLonghaul() && !view.isOutboundFlown() && journeyData.hasSaver() && view.isShowPopup()) {
            view.showSaturdayNightStateChangedDialog();
        } else {
            search();
        }
    }

    @Override
    public boolean isDateRangeMode() {
        int selectionState = getSelectionState();
        return selectionState == 1 || selectionState == 3 || super.isDateRangeMode();
    }

    @Override
    public boolean isDateSelectable(@androidx.annotation.NonNull Date date) {
        // Only mode 4 blocks days before today. Every date is selectable in the other modes.
        return !(mode == 4 && date.before(today));
    }

    @Override
    public void onDateSelected(Date date) {
        // The base class records the tap first, so the reset check below sees the new dates.
        super.onDateSelected(date);
        updateResetButton();
    }

    @Override
    public void onSelectionCleared() {
        updateResetButton();
    }

}
