/*
 * Declares the calendar date picker's view and presenter. The view is seeded with an available
 * date window and then shows selections, the title, and the state of the reset and continue
 * buttons. The presenter answers whether a date is selectable and takes selected or rejected dates
 * and calendar open and close events. Selection modes are int constants 1 to 4, given both
 * directly and through a singleton holder.
 */
package com.ixtabex.core.contract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.annotation.AnnotationRetention;

public interface DatePickerContract{

    /**
     * View Contract that must be implemented by all datePicker views
     */
    interface DatePickerView extends BaseContract.BaseView {
        void setInitialData(@NonNull Date availableStartDate, @NonNull Date availableEndDate, boolean blockSelectionOfNotAvailable);

        void selectDates(int mode, @Nullable Date startDate, @Nullable Date endDate, boolean blockSelectionOfNotAvailable);

        void updateTitle(@NonNull String formattedDate);

        void enableResetButton(boolean isEnabled);

        void enableContinueButton(boolean isEnabled, boolean isError);

        void showInvalidDateDialog(@NonNull Date outboundDate, @NonNull Date returnDate);

        void resetCalendar(@NonNull Date startDate, @NonNull Date endDate, boolean useRangePicker);

        void trySendAnalytics();
    }

    /**
     * Presenter Contract that must be implemented by all datePicker presenters
     */
    interface DatePickerPresenter extends BaseContract.BasePresenter{
        /**
         * Source retention on both the Java and Kotlin annotations means the marker is dropped
         * from compiled classes and serves only tooling and readers.
         */
        @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
        @Retention(RetentionPolicy.SOURCE)
        @interface DatePickerModeQualifier{}

        final class DatePickerModes{
            public static final int SINGLE_SELECTION = 1;
            public static final int RANGE_SELECTION = 2;
            public static final int OUTBOUND_SELECTION = 3;
            public static final int RETURN_SELECTION = 4;

            static final DatePickerModes INSTANCE = new DatePickerModes();

            private DatePickerModes() {}
        }

        /**
         * MODE_SINGLE through MODE_RETURN repeat the DatePickerModes values one for one; zero is
         * not a declared mode.
         */
        int MODE_SINGLE = 1;
        int MODE_RANGE = 2;
        int MODE_OUTBOUND = 3;
        int MODE_RETURN = 4;

        /**
         * DEFAULT_SELECTOR is the public route to the package-private INSTANCE, whose constructor
         * is private.
         */
        @SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
        @NonNull
        DatePickerModes DEFAULT_SELECTOR = DatePickerModes.INSTANCE;

        void onResume();

        boolean isDateRangeMode();

        boolean isDateSelectable(@NonNull Date date);

        void onDateSelected(@NonNull Date date);

        void onInvalidDateSelected(@NonNull Date date);

        void onSelectionCleared();

        void onCalendarOpened();

        void onCalendarClosed();
    }
}
