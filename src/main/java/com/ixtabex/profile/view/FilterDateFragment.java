package com.ixtabex.profile.view;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixtabex.core.contract.DatePickerContract;
import com.ixtabex.core.presenter.BaseDatePresenter;
import com.ixtabex.core.utils.DebouncedClickListener;
import com.ixtabex.core.utils.Event2;
import com.ixtabex.core.view.base.BaseDateFragment;
import com.ixtabex.core.view.base.DateFragmentTitleProvider;
import com.ixtabex.core.view.base.DateRangeCellDecorator;
import com.ixtabex.mobile.R;
import com.ixtabex.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * Date-range filter over the transactions list. The arguments come from
 * ProfileMyTransactionsFragment.openSelectDateFragment as Date values ("dateFrom", "dateTo",
 * "minDate", "maxDate"); the chosen range goes back under "dateFrom" and "dateTo" with a back
 * event, which the activity passes on to the transactions screen.
 */
public class FilterDateFragment extends BaseDateFragment<FilterDateFragment.FilterDatePresenter> {

    private Date minDate;
    private Date maxDate;

    /**
     * The window must be read before the presenter is built, because the presenter constructor
     * already asks for it.
     */
    @Override
    protected void initPresenter(Bundle args) {
        minDate = (Date) args.getSerializable("minDate");
        maxDate = (Date) args.getSerializable("maxDate");
        presenter = new FilterDatePresenter(this,
                (Date) args.getSerializable(ARG_DATE_FROM),
                (Date) args.getSerializable("dateTo"),
                getOneWayFromArgs(args));
    }

    @Override
    protected void initBackgroundDecorators(Date minDate, Date maxDate, boolean isOneWay) {
        cellDecorators = new ArrayList<>();
        cellDecorators.add(new DateRangeCellDecorator(
                isOneWay, isOneWay ? R.drawable.calendar_cell_selector_single : R.drawable.calendar_cell_selector));
    }

    @Override
    protected void initEvents() {
        continueButton.setOnClickListener(new DebouncedClickListener(v -> presenter.confirmDates()));
    }

    @Override
    public int getScreenName() {
        return 0;
    }

    private void onDatesConfirmed(Date dateFrom, Date dateTo) {
        Bundle result = new Bundle();
        result.putSerializable(ARG_DATE_FROM, dateFrom);
        result.putSerializable("dateTo", dateTo);
        ((ProfileActivity) getActivity()).handleEventWithParams(Event2.BACK_EVENT, result);
    }

    /**
     * Selects a from/to range between the first transaction date and the latest date passed in;
     * a missing bound keeps the default window of BaseDatePresenter.
     */
    class FilterDatePresenter extends BaseDatePresenter<DatePickerContract.DatePickerView> {

        FilterDatePresenter(DatePickerContract.DatePickerView view, Date dateFrom, Date dateTo, boolean isOneWay) {
            super(view, dateFrom, dateTo, isOneWay, false);
        }

        @Override
        protected Date createTodayDate() {
            return minDate != null ? minDate : super.createTodayDate();
        }

        @Override
        protected Date createDefaultMaxDate() {
            return maxDate != null ? maxDate : super.createDefaultMaxDate();
        }

        @Override
        protected TitleFormatter createTitleFormatter(Context context) {
            return new DateFragmentTitleProvider(context.getResources(), isOneWay);
        }

        @NonNull
        @Override
        protected BaseDateFragment.SelectionCount getDateConfig() {
            if (fromDate == null && toDate == null) {
                return BaseDateFragment.SelectionCount.NONE;
            } else if (fromDate != null && toDate == null) {
                return BaseDateFragment.SelectionCount.ONE_DAY_SELECTED;
            }
            return BaseDateFragment.SelectionCount.FEW_DAYS_SELECTED;
        }

        @Override
        public void onSelectionCleared() {
            // ignored
        }

        void confirmDates() {
            onDatesConfirmed(getFromDate(), getToDate());
        }
    }
}
