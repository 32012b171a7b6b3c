/*
 * Defines the shared view and presenter contract for confirmation screens, built on
 * NavigationContract so views can also go back to a parent or search fragment. The presenter
 * drives loading, retry, applying and removing vouchers, and Avios price points. The view exposes
 * setters for the title, price, passengers, flights, seats, extras, DCC messages and error states,
 * plus getters for context, resources, arguments and email. Five loading state codes are declared,
 * and a singleton holder of the same codes is published as DEFAULT.
 */
package com.ixtabex.core.contract;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;

import androidx.annotation.StringRes;
import androidx.annotation.IdRes;

import com.ixtabex.core.model.avios.PricePoint;
import com.ixtabex.core.utils.analytics.model.VoucherApplied;
import com.ixtabex.core.utils.Pair2;
import com.ixtabex.network.base.ServiceError;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import callback.FlightsBundleCallback;

/**
 * View and Presenter contract declaration that provides actions which may be available for all confirmation screens.
 */
public interface ConfirmationBaseContract extends NavigationContract {

    /**
     * These interface constants are implicitly public static final and hold the values 0 to 4,
     * equal one by one to the fields of ConfirmationStates, so a value from one set can be
     * compared with the other.
     */
    int STATE_LOADING   =0x00;
    int STATE_SUCCESS   =0x01;
    int STATE_ERROR     =0x02;
    int STATE_EMPTY     =0x03;
    int STATE_RETRY     =0x04;

    final class ConfirmationStates {
        public static final int STATE_LOADING   =0x00;
        public static final int STATE_SUCCESS   =0x01;
        public static final int STATE_ERROR     =0x02;
        public static final int STATE_EMPTY     =0x03;
        public static final int STATE_RETRY     =0x04;

        /**
         * INSTANCE has package access and the constructor is private, so outside this package the
         * only instance is reached through DEFAULT.
         */
        static final ConfirmationStates INSTANCE = new ConfirmationStates();

        private ConfirmationStates() {}
    }

    /**
     * Runtime retention keeps this marker readable through reflection; it has no members and lists
     * no allowed values.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface ConfirmationStateAnnotation {}
    @SuppressWarnings("UnusedDeclaration")
    @NonNull ConfirmationStates DEFAULT = ConfirmationStates.INSTANCE;

    interface ConfirmationView extends NavigationView {
        /**
         * Sets the title of the confirmation screen.
         * @param title title text, may contain styled spans
         */
        void setTitle(@NonNull CharSequence title);

        void hideConfirmationInfo();

        @SuppressWarnings("UnusedDeclaration")
        void setTotalPrice(final int sequenceId, final @NonNull String title, final @NonNull String value, boolean priceInPoints);

        @Nullable Context getActivityContext();

        void setTotalPriceVisibility(boolean visible);

        void setConfirmationInfo(@NonNull CharSequence info);

        @NonNull Resources getResources();

        void showError(@NonNull ServiceError error);

        boolean isActive();

        @SuppressWarnings("UnusedDeclaration")
        void showHomeScreen();

        void showErrorIcon();

        void showConnectionLostDialog();

        void onOpenBoardingPassScreen(@Nullable String flightDepartureDateString);

        void onOpenContactUs();

        /**
         * isBaggage is a boxed Boolean and may be null, which gives it an unset state besides true
         * and false; the callback may also be null.
         */
        void showMyTripScreen(@NonNull String lastName, @NonNull String confirmationCode, @Nullable Boolean isBaggage, @Nullable  FlightsBundleCallback callback);

        void setBoardingPassButtonVisibility(boolean display);

        void setHomeButtonText(@NonNull CharSequence text);

        void showAlertMessage(@NonNull String message);

        void trySendAnalyticsErrorEvent(int stateFlow, @NonNull String code, boolean emptied, @NonNull String country);

        void setDescription(@Nullable String text);

        void setDescriptionTitleVisible(boolean visible);

        void setDescriptionTitle(@NonNull String text);

        /**
         * Because a String overload sits beside this one, a call that passes a bare null literal
         * does not compile, since both overloads match; cast the argument to choose one.
         */
        void setDescriptionTitle(@NonNull Spannable text);

        /**
         * Every list is non-null. Meal and baggage entries are pairs of strings, seat selections
         * are plain strings, and seatsNumber is passed separately from the seat list.
         */
        void addSeats(@NonNull String flightNumber, int seatsNumber, @NonNull List<? extends Pair2<String, String>> mealPreSelections, @NonNull List<? extends Pair2<String, String>> mealSelections, @NonNull List<String> seatsSelections, @NonNull List<? extends Pair2<String, String>> baggageSelections);

        void addDivider();

        void setCarHirePayOnCollection(@NonNull String pickUpDateText, @NonNull String bookingReference);

        @SuppressWarnings("UnusedDeclaration")
        void showBaseConfirmationImportantInfoSeparatorTop();

        /**
         * The infant argument is limited by the IdRes annotation.
         */
        void addPassenger(@NonNull String displayName, @IdRes int infant);

        void addFlightItem(@NonNull String date, @NonNull String nlsName, @NonNull String from, @NonNull String to, @Nullable String gate, @Nullable String departure);

        void setDccMessage(@NonNull String message);

        void setDccMessageVisibility(boolean visible);

        void setBagsTitle(@NonNull CharSequence span);

        @Nullable
        String getEmail();

        void setBookingReference(@Nullable String reference);

        void setTripSummaryLabel(@NonNull CharSequence tripSummary);

        void setChangeFlightMessageVisibility(boolean visible);

        void setAddBagsMessage();

        void hideErrorIcon();

        @Nullable Bundle getArguments();
    }
    interface ConfirmationPresenter extends BasePresenter {
        void onDataLoaded();

        void removeVoucher();

        void onVoucherApplied(@NonNull VoucherApplied voucher);

        void onRetry();

        void onPrepareView();

        @StringRes
        int getTitleRes();

        /**
         * The analytics screen name, as a string resource id.
         */
        int getScreenName();

        /**
         * Needs a non-null list of price points. The voucher methods work as a pair:
         * onVoucherApplied takes the applied voucher, and removeVoucher takes nothing.
         */
        void showAviosPoints(@NonNull List<PricePoint> tickets);

        boolean isVoucherApplied();
    }
}
