/*
 * Keeps a date picker's state, an optional start and end date plus the selectable range, and
 * pushes it to a DatePickerView. The constructor stores the initial dates, moving past ones to
 * today on reload, then builds the range from today to 330 days ahead, lowered to include an
 * earlier start. onAttach creates the TitleFormatter and must come before any call that redraws
 * the title. Each click runs selectDate and then redraws the view, the continue button and the
 * title.
 */
package com.ixtabex.core.presenter;

import android.content.Context;

import com.ixtabex.core.contract.DatePickerContract;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.view.base.BaseDateFragment;

import java.util.Calendar;
import java.util.Date;

import androidx.annotation.NonNull;

public abstract class BaseDatePresenter<T extends DatePickerContract.DatePickerView> implements DatePickerContract.DatePickerPresenter {

    /**
     * Every date is accepted here; subclasses can override this to restrict the choice.
     */
    @Override
    public boolean isDateSelectable(@NonNull Date date) {
        return true;
    }

    public interface TitleFormatter {
        String getTitle(BaseDateFragment.SelectionCount selectionCount, int selectedDays);
    }

    protected Context context;
    protected T view;
    protected boolean isOneWay;
    private TitleFormatter titleFormatter;
    protected Date fromDate;
    protected Date toDate;
    private Date minDate;
    private Date maxDate;

    /**
     * Counts days inclusively in whole 24-hour spans. For example, the 1st to the 3rd at the same
     * time of day span two days of milliseconds, so 2 + 1 = 3. With either end missing the result
     * is 0.
     */
    private int calculateDayCount() {
        return (fromDate != null && toDate != null)
            ? (int) ((toDate.getTime() - fromDate.getTime()) / 86400000L + 1) : 0;
    }

    private void initDateRange() {
        maxDate = createDefaultMaxDate();
        minDate = createTodayDate();
    }

    private void applyInitialSelection() {
        view.selectDates(getSelectionState(), fromDate, toDate, true);
        view.enableContinueButton(isDateRangeMode(), false);
        updateTitle();
    }

    /**
     * On reload, a null date stays null and a date before today, truncated by
     * DateUtils.truncateToDay, is replaced with that value. Without reload the date is returned
     * unchanged.
     */
    private Date adjustForReload(Date date, boolean isReload) {
        if (isReload) {
            final Date today = new Date();
            DateUtils.truncateToDay(today);
            return (date != null && date.before(today)) ? today : date;
        }
        return date;
    }

    /**
     * Uses titleFormatter, which is only set in onAttach, so this fails if it is reached before
     * attach.
     */
    private void updateTitle() {
        view.updateTitle(titleFormatter.getTitle(getDateConfig(), calculateDayCount()));
    }

    private void selectDates(Date from, Date to, boolean predicted) {
        view.selectDates(getSelectionState(), from, to, predicted);
    }

    public BaseDatePresenter(T view, Date initialFrom, Date initialTo,
                                boolean isOneWay, boolean isReload) {
        this.view = view;
        this.isOneWay = isOneWay;
        this.fromDate = adjustForReload(initialFrom, isReload);
        this.toDate = adjustForReload(initialTo, isReload);
        initDates();
    }

    protected Date getFromDate() {
        return fromDate;
    }

    protected Date getMaxDate() {
        return maxDate;
    }

    protected Date getEndLimit() {
        return maxDate;
    }

    protected Date getMinDate() {
        return minDate;
    }

    protected Date getStartLimit() {
        return minDate;
    }

    // 1: nothing selected, 2: only start, 3: only end, 4: both
    protected int getSelectionState() {
        if (fromDate == null && toDate == null) {
            return 1;
        }
        if (fromDate != null && toDate != null) {
            return 4;
        }
        if (fromDate != null) {
            return 2;
        }
        return 3;
    }

    protected Date getToDate() {
        return toDate;
    }

    /**
     * Builds the range only when a limit is missing, so limits already set are kept. A start
     * before minDate lowers minDate to a copy of it, so the chosen start stays inside the range
     * and later changes to fromDate do not move the limit.
     */
    protected void initDates() {
        if (minDate == null || maxDate == null) {
            initDateRange();
        }
        if (getFromDate() != null) {
            if (getFromDate().before(minDate)) {
                minDate = new Date(getFromDate().getTime());
            }
        }
    }

    protected Date createDefaultMaxDate() {
        Calendar maxDateCal = Calendar.getInstance();
        DateUtils.clearTime(maxDateCal);
        maxDateCal.add(Calendar.DAY_OF_MONTH, 330);
        return maxDateCal.getTime();
    }

    protected Date createTodayDate() {
        Calendar todayCal = Calendar.getInstance();
        DateUtils.clearTime(todayCal);
        return todayCal.getTime();
    }

    protected abstract TitleFormatter createTitleFormatter(Context context);

    @androidx.annotation.NonNull
    protected abstract BaseDateFragment.SelectionCount getDateConfig();


    /**
     * The selection is cleared before the view is reset, so selectDates then sends state 1 with
     * two null dates.
     */
    @Override
    public void onCalendarOpened() {
        clearSelection();
        view.resetCalendar(getMinDate(), getMaxDate(), isOneWay);
        selectDates(fromDate, toDate, false);
        view.enableContinueButton(isDateRangeMode(), true);
        updateTitle();
    }

    @Override
    public void onCalendarClosed() {
        view.setInitialData(getMinDate(), getMaxDate(), isOneWay);
    }

    protected void clearSelection() {
        fromDate = null;
        toDate = null;
    }

    /**
     * Nulling both limits makes the next initDates rebuild them from today.
     */
    protected void clearDateRange() {
        minDate = null;
        maxDate = null;
    }

    /**
     * Round trip: with nothing or both ends chosen, a click starts a new range. With only a start
     * chosen, an earlier day replaces the start and the same or a later day becomes the end; for
     * example, start 10th, then 8th gives start 8th, then 12th gives 8th to 12th. One way: each
     * click sets the start and clears the end.
     */
    protected void selectDate(Date date) {
        boolean isEmpty = getFromDate() == null;
        boolean isFinished = getToDate() != null;
        if (!isOneWay && isEmpty != isFinished) {
            fromDate = date;
            toDate = null;
        } else if (!isOneWay && fromDate.compareTo(date) > 0) {
            fromDate = date;
            toDate = null;
        } else {
            if (isOneWay) {
                fromDate = date;
                toDate = null;
            } else {
                toDate = date;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        titleFormatter = createTitleFormatter(context);
        applyInitialSelection();
    }

    /**
     * True for a start in one-way mode or both ends otherwise, and only while
     * InternetActionManager reports a connection.
     */
    @Override
    public boolean isDateRangeMode() {
        return ((isOneWay && getFromDate() != null)
            || getSelectionState() == 4)
            && InternetActionManager.getInstance().isInternetAvailable();
    }

    @Override
    public void onDateSelected(Date date) {
        selectDate(date);
        selectDates(fromDate, toDate, true);
        view.trySendAnalytics();
        view.enableContinueButton(isDateRangeMode(), true);
        updateTitle();
    }

    @Override
    public void onInvalidDateSelected(@androidx.annotation.NonNull Date date) {
        view.showInvalidDateDialog(getStartLimit(), getEndLimit());
    }

    @Override
    public void onResume() {
        updateTitle();
    }

    @Override
    public void onStop() {
        context = null;
    }

}
