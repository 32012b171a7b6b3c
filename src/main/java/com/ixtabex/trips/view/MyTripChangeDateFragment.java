/*
 * Calendar screen for choosing new dates on a booked trip. The factory packs day-truncated journey
 * data, a mode and an optional booking into the arguments, and initPresenter reads them back to
 * build a ChangeDatesPresenter. The six-argument setInitialData stores the mode, bounds and
 * original dates, which the decorators, date selection and popup rule then read. Each selection
 * overwrites the working departure and arrival dates. onOpenNextFragment passes them, with a
 * possibly adjusted mode, to the next search screen, which a config flag chooses.
 */
package com.ixtabex.trips.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.core.model.FlexResponse;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.DebouncedClickListener;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.view.base.BaseDateFragment;
import com.ixtabex.core.view.base.DateRangeCellDecorator;
import com.ixtabex.mobile.R;
import com.ixtabex.module.flightSearchResult.model.JourneyDetail;
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment;
import com.ixtabex.module.flightSearchResult.presentation.utils.FlightSearchExtensionKt;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.adapter.ManageCalendarCellStyle;
import com.ixtabex.trips.model.CoreJourneyData;
import com.ixtabex.trips.presenter.ChangeDatesPresenter;
import com.squareup.timessquare.DayViewAdapter;

import java.util.ArrayList;
import java.util.Date;

import analytics.AnalyticsTracker;
import app.trips.contract.ChangeDateContract;

public class MyTripChangeDateFragment extends BaseDateFragment<ChangeDateContract.ChangeDatePresenter> implements ChangeDateContract.ChangeDateView {

    private CoreJourneyData coreJourneyData;
    private BookFlight bookFlight;
    private int mode;
    private Date initialStartDate;
    private Date initialEndDate;
    private Date minDate;
    private Date maxDate;
    private boolean isOneWay;
    /**
     * Read once per fragment instance, so a config change only affects screens created afterwards.
     */
    private final boolean isFareRedesignEnabled = ConfigsProvider.getConfigs().getConfig().isFareRedesignEnabled();

    /**
     * These start as the journey's original dates and are overwritten by each calendar selection.
     */
    private Date initialDepartureDate;
    private Date initialArrivalDate;

    /**
     * Computed from the original dates; only a selection in mode 1 recomputes it.
     */
    private boolean isSaturdayNightIncluded;

    public static MyTripChangeDateFragment createChooseDatesFragment(CoreJourneyData coreJourneyData, int mode,
                                                                     @Nullable BookFlight bookFlight) {
        final MyTripChangeDateFragment fragment = new MyTripChangeDateFragment();
        Bundle args = new Bundle();
        // Departure and arrival are truncated to the day, so the calendar works with whole dates
        // only.
        CoreJourneyData.Builder builder = new CoreJourneyData
                .Builder(coreJourneyData.getOriginCode(), coreJourneyData.getDestinationCode(),
                DateUtils.truncateToDay(coreJourneyData.getDepartureDate()),
                DateUtils.truncateToDay(coreJourneyData.getArrivalDate()),
                coreJourneyData.getPassengerNumbers())
                .isOutboundFlown(coreJourneyData.isOutBoundFlown())
                .inboundFareType(coreJourneyData.getInboundFareType())
                .outboundFareType(coreJourneyData.getOutboundFareType())
                .fareCategory(coreJourneyData.getFareCategory());

        args.putParcelable("coreFlightData", builder.build());
        args.putInt("mode", mode);
        if (bookFlight != null) {
            // Kept through BundleValueCache rather than in the bundle itself. onCreate reads it
            // back under the same key, and it stays null when no booking was passed.
            BundleValueCache.putBundleValue(args, "bookFlight", bookFlight);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBackgroundDecorators(Date start, Date end, boolean isOneWay) {
        cellDecorators = new ArrayList<>();
        // Reads the mode stored by setInitialData. Modes 3 and 4 draw their cells with
        // CalendarCellDecorator around the original dates. Every other mode uses a range selector
        // plus a marker for the original date or range.
        if (mode == 3 || mode == 4) {
            cellDecorators.add(new CalendarCellDecorator(mode, getResources(), initialStartDate, initialEndDate));
        } else {
            if (!isOneWay) {
                cellDecorators.add(new DateRangeCellDecorator(false, R.drawable.calendar_cell_selector_manage));
            } else {
                cellDecorators.add(new DateRangeCellDecorator(true, R.drawable.calendar_cell_selector_single_manage));
            }

            cellDecorators.add(isOneWay ?
                    new SingleDateDecorator(initialStartDate, getResources()) :
                    new RangeDateDecorator(initialStartDate, initialEndDate));
        }
    }

    @Override
    protected DayViewAdapter initCustomDayViewAdapter() {
        return new ManageCalendarCellStyle();
    }

    @Override
    protected void initEvents() {
        // Debounced, so fast repeat taps do not confirm the dates twice.
        continueButton.setOnClickListener(new DebouncedClickListener(v -> presenter.confirmDates()));
    }

    @Override
    protected void initPresenter(Bundle args) {
        coreJourneyData = args.getParcelable("coreFlightData");
        // Without the journey parcel the presenter is left unset. The local mode is only passed to
        // the presenter; the field is filled later by setInitialData.
        if (coreJourneyData != null) {
            initialDepartureDate = coreJourneyData.getDepartureDate();
            initialArrivalDate = coreJourneyData.getArrivalDate();
            isSaturdayNightIncluded = DateUtils.spansWeekend(coreJourneyData.getDepartureDate(), coreJourneyData.getArrivalDate());
            int mode = args.getInt("mode");
            presenter = new ChangeDatesPresenter(this, coreJourneyData, getForceLoadFromArgs(args), mode);
        }
    }

    @Override
    public boolean isLonghaul() {
        // Requires a booking to have been passed to the factory.
        return bookFlight.isLonghaul();
    }

    @Override
    public boolean isOutboundFlown() {
        return coreJourneyData.isOutBoundFlown();
    }

    @Override
    public boolean isSaturdayNightIncluded() {
        return isSaturdayNightIncluded;
    }

    @Override
    public boolean isShowPopup() {
        // Both fare types must be non-null. Both unbundled gives true. With exactly one unbundled,
        // mode 3 gives true only when it is the inbound, mode 4 only when it is the outbound, and
        // any other mode gives false. Neither unbundled gives false. Example: outbound unbundled,
        // inbound not, mode 4 returns true.
        if (coreJourneyData.getOutboundFareType().equals("unbundled")
                && coreJourneyData.getInboundFareType().equals("unbundled")) {
            return true;
        } else if (coreJourneyData.getOutboundFareType().equals("unbundled")
                || coreJourneyData.getInboundFareType().equals("unbundled")) {
            if (mode == 3) {
                String outboundFareType = coreJourneyData.getOutboundFareType();
                String inboundFareType = coreJourneyData.getInboundFareType();

                if (outboundFareType.equals("unbundled") && !inboundFareType.equals("unbundled")) {
                    return false;
                } else if (!outboundFareType.equals("unbundled") && inboundFareType.equals("unbundled")) {
                    return true;
                }
            }
            if (mode == 4) {
                String inboundFareType = coreJourneyData.getInboundFareType();
                String outboundFareType = coreJourneyData.getOutboundFareType();

                if (inboundFareType.equals("unbundled") && !outboundFareType.equals("unbundled")) {
                    return false;
                } else if (!inboundFareType.equals("unbundled") && outboundFareType.equals("unbundled")) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookFlight = BundleValueCache.getFromBundle(getArguments(), "bookFlight", BookFlight.class);
    }

    @Override
    public void onOpenNextFragment(@NonNull CoreJourneyData coreJourneyData, FlexResponse flexResponse,
                                   int mode, boolean isSaved, boolean isSaturdayNightStandby) {
        // A saved, unflown journey with a saver fare that meets the popup rule is forwarded in
        // mode 1, whatever mode came in.
        if (isSaved && !coreJourneyData.isOutBoundFlown() && coreJourneyData.hasSaver() && isShowPopup()) {
            mode = 1;
        }
        // These fields hold the latest calendar selection, or the original dates if none was made;
        // a null date is sent as 0.
        long initialArrivalTimeMillis = initialArrivalDate != null ? initialArrivalDate.getTime() : 0;
        long returnFlightStartDate = initialDepartureDate != null ? initialDepartureDate.getTime() : 0;
        // Both branches receive the same values; only the target screen differs.
        if (isFareRedesignEnabled) {
            JourneyDetail journeyDetail = new JourneyDetail(
                    coreJourneyData,
                    flexResponse,
                    bookFlight,
                    mode,
                    isSaved,
                    isSaturdayNightStandby,
                    returnFlightStartDate,
                    initialArrivalTimeMillis
            );
            startFragment(FlightSearchExtensionKt.withArguments(new FlightSearchResultFragment(), journeyDetail));
        } else {
            startFragment(MyTripSearchFlightFragment.createSearchFlightFragment(coreJourneyData, flexResponse,
                    bookFlight, mode, isSaved,
                    isSaturdayNightStandby, returnFlightStartDate, initialArrivalTimeMillis));
        }
    }

    @Override
    public void onResume() {
        // On return through back navigation, the presenter is told the calendar opened again
        // before the base resume runs.
        if (isBackPressed()) {
            presenter.onCalendarOpened();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.trackScreen(116, "Manage - Change Flight - Select Date");
    }

    @Override
    public void selectDates(int sender, Date selectedStartDate, Date selectedEndDate, boolean isStart) {
        // Mode 3 resets the calendar to the stored bounds before the base class applies the new
        // selection.
        if (mode == 3) {
            resetCalendar(minDate, maxDate, isOneWay);
        }
        super.selectDates(sender, selectedStartDate, selectedEndDate, isStart);

        initialDepartureDate = selectedStartDate;
        initialArrivalDate = selectedEndDate;

        if (mode == 1) {
            // Only mode 1 recomputes the Saturday-night flag; other modes keep the value from the
            // original dates.
            isSaturdayNightIncluded = DateUtils.spansWeekend(selectedStartDate, selectedEndDate);
        }
    }

    @Override
    public void setInitialData(final Date minDate, final Date maxDate, final boolean isOneWay, final int mode
            , final Date initialStartDate, final Date initialEndDate) {
        // Fields are set before the base call, so anything it triggers already sees the new mode
        // and dates. The view then scrolls to the original start date.
        this.mode = mode;
        this.initialStartDate = initialStartDate;
        this.initialEndDate = initialEndDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.isOneWay = isOneWay;
        super.setInitialData(minDate, maxDate, isOneWay);
        calendarPickerView.scrollToDate(initialStartDate);
    }

    @Override
    public void showSaturdayNightStateChangedDialog() {
        // Not cancelable, so the user must pick: the positive button runs a search, and the
        // negative one only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.saturday_night_dialog_message);
        builder.setNegativeButton(getString(R.string.dialog_negative), (dialogInterface, i) -> dialogInterface.dismiss());
        builder.setPositiveButton(getString(R.string.continue_btn), (dialogInterface, i) -> presenter.search());
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void trySendAnalytics() {
        analytics.trackClickEvent(ClickEvent.CALENDAR_SELECT_DATE);
    }

    @Override
    public int getScreenName() {
        return R.string.MNG_Calendar_SelectDate;
    }

    @Override
    public void setInitialData(@NonNull Date minSelectableDate, @NonNull Date maxSelectableDate, boolean
            isOneWay) {
        // Blocks the base setup path, so callers must supply the mode and original dates through
        // the six-argument overload.
        throw new IllegalArgumentException("Use overloaded method!");
    }

}
