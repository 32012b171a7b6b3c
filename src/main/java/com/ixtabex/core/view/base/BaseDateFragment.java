/*
 * Base calendar screen that shows a times-square CalendarPickerView and a continue button, and
 * hands selection handling to a presenter that the subclass creates in initPresenter. Dates arrive
 * as strings in the argument Bundle and are parsed back by the getXFromArgs helpers. The presenter
 * drives the screen through the view callbacks, mainly setInitialData, selectDates and the enable
 * methods. setInitialData has to run before selectDates gets a non-null fromDate, because it
 * stores the minSelectableDate that selectDates clamps against. On destroy, the last selected
 * dates are formatted into a Bundle and given to the target fragment if it implements
 * FragmentResultCallback.
 */
package com.ixtabex.core.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.ixtabex.core.contract.DatePickerContract;
import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.controller.SearchDateActionBarController;
import com.ixtabex.core.listener.InternetChangeListener;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.SeasonalDestinations;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.databinding.BaseDateLayoutBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.search.adapter.CalendarDayCellRenderer;
import com.ixtabex.search.callback.FragmentResultCallback;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;
import com.squareup.timessquare.DayViewAdapter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class BaseDateFragment<P extends DatePickerContract.DatePickerPresenter> extends BaseIxtaBexFragment implements DatePickerContract.DatePickerView {
    /**
     * Sent with the result Bundle in onDestroy so the receiving fragment can tell this result
     * apart from others.
     */
    public static final int DATE_REQUEST_CODE = 32167;

    public enum SelectionCount {NONE, ONE_DAY_SELECTED, FEW_DAYS_SELECTED}

    /**
     * These keys are used by createArguments, by the getXFromArgs readers and by the result built
     * in onDestroy, so dates go in and come out under the same names.
     */
    protected static final String ARG_ONE_WAY = "isOneWay";
    protected static final String ARG_DATE_FROM = "dateFrom";
    protected static final String ARG_DATE_RETURN = "returnSelect";

    public ContinueComponent continueButton;
    public CalendarPickerView calendarPickerView;

    protected P presenter;

    protected List<CalendarCellDecorator> cellDecorators;
    protected AnalyticsTracker analytics;

    private MenuItem resetMenuItem;

    /**
     * Holds the last dates passed to selectDates, unclamped, and onDestroy returns them to the
     * target fragment; null means no date.
     */
    private Date fromDate;
    private Date toDate;
    /**
     * Set by initCalendarView; selectDates moves a fromDate earlier than this up to it.
     */
    private Date minSelectableDate;

    /**
     * Locale-dependent medium format, used only for the invalid-date snackbar text.
     */
    private DateFormat fullDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());

    private CalendarPickerView.OnInvalidDateSelectedListener invalidDateSelectedListener = date -> presenter.onInvalidDateSelected(date);

    /**
     * selectDates detaches this listener while it selects dates itself, so only user taps reach
     * presenter.onDateSelected.
     */
    private CalendarPickerView.OnDateSelectedListener selectedListener = new CalendarPickerView.OnDateSelectedListener() {
        @Override
        public void onDateSelected(Date date) {
            presenter.onDateSelected(date);
        }

        @Override
        public void onDateUnselected(Date date) {
            // Empty
        }
    };

    /**
     * Dates are stored as strings in the shared DateUtils format, and a null date is stored as a
     * null string; getDateFromArgs returns null whenever parsing such a value throws.
     */
    protected static Bundle createArguments(Date dateFrom,
                                            Date dateReturn,
                                            boolean bagMessageShowed,
                                            boolean isOneWay) {
        String dateFromText = null;
        String dateReturnText = null;

        if (dateFrom != null) {
            dateFromText = DateUtils.getFormats().getDateFormat().format(dateFrom);
        }
        if (dateReturn != null) {
            dateReturnText = DateUtils.getFormats().getDateFormat().format(dateReturn);
        }

        Bundle args = new Bundle();
        // Stored under a literal key; onDestroy reads the same literal and copies the flag into
        // the result, defaulting to false.
        args.putBoolean("bagMessageShowed", bagMessageShowed);
        args.putBoolean(ARG_ONE_WAY, isOneWay);
        args.putString(ARG_DATE_FROM, dateFromText);
        args.putString(ARG_DATE_RETURN, dateReturnText);
        return args;
    }

    // Abstracts
    protected abstract void initPresenter(Bundle args);

    /**
     * Called from onCreateView after calendarPickerView and continueButton are assigned, so
     * subclasses can wire listeners to them.
     */
    protected abstract void initEvents();

    /**
     * setupView installs whatever this returns as the picker's day cell view; subclasses may
     * override it.
     */
    protected DayViewAdapter initCustomDayViewAdapter() {
        return new CalendarDayCellRenderer();
    }

    //Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initPresenter runs, so it is already set when the subclass builds its
        // presenter.
        analytics = AnalyticsTracker.from(getContext());
        // From here on presenter is used unchecked by onCreateView and the menu callbacks, while
        // onStart, onResume and onStop check it for null.
        initPresenter(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called and the reset
        // item never exists.
        setHasOptionsMenu(true);

        BaseDateLayoutBinding baseDateLayoutBinding = BaseDateLayoutBinding.inflate(inflater);
        calendarPickerView = baseDateLayoutBinding.baseDateCalendarView;
        continueButton = baseDateLayoutBinding.baseDateContinue;

        initEvents();

        // Attaches an InternetChangeListener to the button as a tag keyed by R.id.internet_view;
        // each call asks the presenter for isDateRangeMode.
        continueButton.setTag(R.id.internet_view, (InternetChangeListener) () -> presenter.isDateRangeMode());

        // Runs after the binding fields are assigned, so any view callback it triggers finds
        // calendarPickerView and continueButton set.
        presenter.onCalendarClosed();

        return baseDateLayoutBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only a FragmentResultCallback target receives the dates; otherwise they are dropped.
        if (getTargetFragment() instanceof FragmentResultCallback) {
            Bundle result = new Bundle();
            if (fromDate != null) {
                result.putString(ARG_DATE_FROM, DateUtils.getFormats().getDateFormat().format(fromDate));
            } else {
                result.putString(ARG_DATE_FROM, null);
            }

            if (toDate != null) {
                result.putString(ARG_DATE_RETURN, DateUtils.getFormats().getDateFormat().format(toDate));
            } else {
                result.putString(ARG_DATE_RETURN, null);
            }
            // Needs getArguments() to be non-null at this point.
            result.putBoolean("bagMessageShowed", getArguments().getBoolean("bagMessageShowed", false));

            ((FragmentResultCallback) getTargetFragment()).onFragmentResult(result, DATE_REQUEST_CODE);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_date_reset_menu, menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onAttach(getContext());
        }

        // continueButton exists by now because onCreateView runs before onStart.
        InternetActionManager.getExisting().watchView(continueButton);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Goes through the lazily created SearchDateActionBarController.
        getActionBarController().disableDrawer();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reset) {
            // Reset is routed to presenter.onCalendarOpened; returning true marks the item as
            // consumed.
            presenter.onCalendarOpened();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Cached for enableResetButton, which does nothing until this assignment has happened.
        resetMenuItem = menu.findItem(R.id.action_reset);
        // Called after resetMenuItem is set, so any enableResetButton call it makes reaches the
        // item.
        presenter.onSelectionCleared();
    }

    //View
    @Override
    public void updateTitle(@NonNull String selectedDate) {
        getActionBarController().setTitle(selectedDate);
    }

    @Override
    public void enableResetButton(boolean isEnabled) {
        if (resetMenuItem != null) {
            resetMenuItem.setEnabled(isEnabled);
        }
    }

    @Override
    public void enableContinueButton(boolean isEnabled, boolean animate) {
        // animate only chooses between animated and immediate repositioning; setEnabled runs in
        // both cases.
        if (animate) {
            continueButton.animatePositions(isEnabled, false, false);
        } else {
            continueButton.applyPositions(isEnabled, false, false);
        }

        continueButton.setEnabled(isEnabled);
    }

    @Override
    public void setInitialData(@NonNull Date minSelectableDate,
                               @NonNull Date maxSelectableDate,
                               boolean isOneWayMode) {
        // Order matters: initCalendarView stores the bound and initializes the picker,
        // initBackgroundDecorators is the hook where a subclass can fill cellDecorators, and
        // setupView then hands those decorators to the picker.
        initCalendarView(minSelectableDate, maxSelectableDate, isOneWayMode);
        initBackgroundDecorators(minSelectableDate, maxSelectableDate, isOneWayMode);
        setupView();
    }

    @Override
    public void resetCalendar(@NonNull Date minSelectableDate, @NonNull Date maxSelectableDate, boolean isOneWayMode) {
        // The picker's init treats its end date as exclusive, so one day is added to keep
        // maxSelectableDate selectable; for example, a maximum on day N becomes an init end of day
        // N+1.
        final Date initialDate = DateUtils.addDaysToInitialDate(maxSelectableDate, 1);
        calendarPickerView.setDateSelectableFilter(date -> presenter.isDateSelectable(date));
        // One-way mode picks a single date; otherwise the picker selects a range.
        calendarPickerView.init(minSelectableDate, initialDate)
                .inMode(isOneWayMode ? CalendarPickerView.SelectionMode.SINGLE : CalendarPickerView.SelectionMode.RANGE);
    }

    @Override
    public void showInvalidDateDialog(Date minSelectableDate, Date maxSelectableDate) {
        String snackbarDescription = getResources().getString(R.string.calendar_picker_invalid_date,
                fullDateFormat.format(minSelectableDate),
                fullDateFormat.format(maxSelectableDate));
        SnackbarHelper.show(getView(), snackbarDescription, -1);
    }

    @Override
    public void selectDates(final int selectionMode, Date fromDate, Date toDate, boolean smoothFlip) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        if (this.fromDate != null) {
            // Without this, the selectDate calls below would feed back into
            // presenter.onDateSelected.
            calendarPickerView.setOnDateSelectedListener(null);
            // Clamps the shown start: with a minimum on day 5 and fromDate on day 3, day 5 is
            // selected, while day 5 or later is selected as given; this.fromDate itself keeps the
            // unclamped value.
            Date validFromDate = isTheSameDayOrLater(minSelectableDate, this.fromDate) ? this.fromDate : minSelectableDate;

            calendarPickerView.selectDate(validFromDate, smoothFlip);
            if (this.toDate != null) {
                // toDate is selected without clamping.
                calendarPickerView.selectDate(this.toDate, smoothFlip);
            }
            calendarPickerView.setOnDateSelectedListener(selectedListener);
        }

        // Range decorators get the stored dates even when fromDate is null, which lets them drop a
        // previous highlight. A null cellDecorators list is skipped, as in setupView.
        if (cellDecorators != null) {
            for (CalendarCellDecorator c : cellDecorators) {
                if (c instanceof DateRangeDecorator) {
                    ((DateRangeDecorator) c).updateSelection(this.fromDate, this.toDate, selectionMode);
                }
            }
        }
    }

    @Override
    protected ActionBarController getActionBarController() {
        if (actionBarController == null) {
            // Created lazily once and cached in the inherited field; this relies on the host
            // activity being a BaseIxtaBexActivity.
            actionBarController = new SearchDateActionBarController((BaseIxtaBexActivity) getActivity(), this);
        }
        return actionBarController;
    }

    protected boolean getForceLoadFromArgs(Bundle args) {
        // A missing key reads as false.
        return args.getBoolean("extraForceDateReload", false);
    }

    protected Date getReturnDateFromArgs(Bundle args) {
        return getDateFromArgs(args, ARG_DATE_RETURN);
    }

    protected Date getFromDateFromArgs(Bundle args) {
        return getDateFromArgs(args, ARG_DATE_FROM);
    }

    protected boolean getOneWayFromArgs(Bundle args) {
        // A missing flag defaults to true, meaning single-date mode.
        return args.getBoolean(ARG_ONE_WAY, true);
    }

    /**
     * Any exception while parsing, including one from a missing value, is logged and the method
     * returns null.
     */
    private Date getDateFromArgs(Bundle args, String argsFieldName) {
        String dateFromString = args.getString(argsFieldName);
        Date dateFrom = null;
        try {
            dateFrom = DateUtils.getFormats().getDateFormat().parse(dateFromString);
        } catch (Exception e) {
            LogUtils2.logException(e);
        }

        return dateFrom;
    }

    private void initCalendarView(Date minSelectableDate, Date maxSelectableDate, boolean isOneWayMode) {
        this.minSelectableDate = minSelectableDate;
        calendarPickerView.setOnInvalidDateSelectedListener(invalidDateSelectedListener);
        resetCalendar(minSelectableDate, maxSelectableDate, isOneWayMode);
    }

    protected void initBackgroundDecorators(Date minSelectableDate, Date maxSelectableDate, boolean isOneWayMode) {

    }

    private boolean isTheSameDayOrLater(Date minSelectableDate, Date fromDate) {
        // The same-day check also accepts a fromDate earlier in the same day than the minimum's
        // time, which before() alone would reject.
        return minSelectableDate.before(fromDate) || DateUtils.isSameDay(minSelectableDate, fromDate);
    }

    private void setupView() {
        final DayViewAdapter adapter = initCustomDayViewAdapter();

        calendarPickerView.setCustomDayView(adapter);
        calendarPickerView.setOnDateSelectedListener(selectedListener);

        // A new list is built so that adding MonthCellDecorator leaves cellDecorators unchanged
        // across repeated setupView calls.
        List<CalendarCellDecorator> decorators = new ArrayList<>();
        if (cellDecorators != null) {
            decorators.addAll(cellDecorators);
        }
        decorators.add(new MonthCellDecorator(getContext()));

        calendarPickerView.setDecorators(decorators);
    }

    @Override
    public void trySendAnalytics() {
        // Empty
    }

    /**
     * Gives each day cell, or its TextView child, a view id chosen by month and a content
     * description in the description format.
     */
    private static class MonthCellDecorator implements CalendarCellDecorator {
        private final int[] monthIds;

        MonthCellDecorator(Context context) {
            // The array is indexed by Calendar.MONTH, where January is 0.
            monthIds = SeasonalDestinations.getImageResourceIds(context, R.array.calendar_months);
        }

        @IdRes
        private int getMonthId(Date date) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int month = c.get(Calendar.MONTH);
            // A month outside the array's range yields id 0.
            if (month >= 0 && month < monthIds.length) {
                return monthIds[month];
            }
            return 0;
        }

        @Override
        public void decorate(CalendarCellView cellView, Date date) {
            if (cellView == null || date == null) {
                return;
            }

            View view = cellView;
            // Prefers the first child when it is a TextView, so the id and description go on the
            // text view rather than the cell.
            if (cellView.getChildCount() > 0) {
                View firstChild = cellView.getChildAt(0);
                if (firstChild instanceof TextView) {
                    view = firstChild;
                }
            }

            view.setId(getMonthId(date));
            view.setContentDescription(DateUtils.getFormats().getDescriptionFormat().format(date));
        }
    }

    /**
     * selectDates pushes the current dates and its selectionMode value to every cellDecorators
     * entry that implements this interface.
     */
    public interface DateRangeDecorator extends CalendarCellDecorator {

        void updateSelection(Date fromDate, Date toDate, int selectionCount);
    }

}
