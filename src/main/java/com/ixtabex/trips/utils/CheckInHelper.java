/*
 * Works out a booking's check-in status in a chain driven by InternetActionManager and reports it
 * through one callback. It also builds a "trip starts in" text for a cached trip and checks
 * whether times fall within the next thirty days. The retry policy picks its step by request id:
 * -1 returns the reservation fetch, 0 handles the reservation, and 1 handles the check-in
 * response. Step 0 either settles the status locally or returns the check-in status call whose
 * response comes back as id 1. A single CheckInInfo object gathers the results across these steps.
 */
package com.ixtabex.trips.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.checkin.model.CheckInStep;
import com.ixtabex.checkin.model.PassengerFlightMap;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.checkin.utils.PassengerCheckInUtils;
import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.rest.ReservationRetrieveRequest;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.Pair2;
import com.ixtabex.core.view.base.BaseSearchFragment;
import com.ixtabex.ConfigsProvider;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.ReservationFull;
import com.ixtabex.network.refactor.service.CheckInService;
import com.ixtabex.search.model.book.BookFlight;

import java.util.Date;

/**
 * Loads the check-in status of a booking and computes trip timing texts
 */
public class CheckInHelper {
    /**
     * 30 days × 24 h × 60 min × 60 s × 1000 ms = 2,592,000,000.
     */
    public static final long THIRTY_DAYS_MILLIS = 2592000000L;

    @NonNull
    private static ServiceCall<AirCheckInResponse> buildCheckInStatusCall(BookFlight bookFlight, Boolean needToShowProgress) {
        // The request asks for status retrieval only, so it carries an empty passenger-flight map
        // and no card.
        AirCheckInRequest request = ConverterUtilsKt.toCheckInRequestWithCard(
                bookFlight, CheckInStep.RETRIEVE_CHECK_IN_STATUS,
                new PassengerFlightMap(), null);

        return new CheckInService().invoke(
                request,needToShowProgress);
    }

    public static void loadCheckInStatus(final String pnr, final String surname, final boolean noCache, final Context context, final CheckInInfoCallback callback) {
        // With a null PNR or surname nothing is requested and the callback is never called.
        if(pnr == null ||  surname == null) {
            return;
        }

        // One info object is shared by every step; the PNR is set first so that error reports
        // carry it too.
        CheckInInfo info = new CheckInInfo();
        info.pnr = pnr;
        InternetActionManager.getExisting().executeWithDialog(null, new InternetActionManager.RetryPolicy() {
            @Override
            public ServiceCall onSuccess(int requestId, Object input) {
                // A null context ends the chain without calling the callback.
                if(context == null) {
                    return null;
                }

                switch (requestId) {
                    case -1:
                        return new ReservationRetrieveRequest(pnr, surname, context, true, false, noCache).fetchReservation(false);
                    case 0:
                        info.reservation = (ReservationFull) input;
                        info.flight = ConverterUtilsKt.toBookFlight(info.reservation);
                        // The checks run in order (cancelled, group, multi-city with its toggle
                        // off, incomplete flight info), and the first match wins; any match skips
                        // the network status call.
                        if (info.flight != null) {
                            if (info.flight.isCancelled()) {
                                info.status = CheckInStatus.CANCELLED;
                            } else if (info.flight.isGroup()) {
                                info.status = CheckInStatus.GROUP_BOOKING_FLIGHT;
                            } else if (info.flight.isMultiCity() && !ConfigsProvider.getInstance().getConfigs().getFeatureToggles().getEnableMultiCityCheckin()) {
                                info.status = CheckInStatus.MULTI_CITY_BOOKING_FLIGHT;
                            } else if (!BaseSearchFragment.checkFullFlightInfo(info.flight)){
                                /*BookFlight lacks full flight info*/
                                info.status = CheckInStatus.UNKNOWN;
                            }

                            if(info.status != null) {
                                info.statusText = context.getResources().getString(info.status.getStatusResId());

                                callback.onCheckInInfo(info);
                            } else {
                                // No local status applies, so the check-in status call is returned
                                // as the next step.
                                return buildCheckInStatusCall(info.flight, false);
                            }
                        } else {
                            // A reservation that cannot be converted is reported the same way as a
                            // failed request, as UNKNOWN.
                            onError(0, new ServiceError());
                        }
                        break;
                    case 1:
                        info.checkInResponse = (AirCheckInResponse) input;
                        boolean hasInfants = CheckInUtils.hasInfants(info.flight);
                        // Whether the booking has infants feeds into the status, and the pair's
                        // date is used only for the available-later case.
                        Pair2<CheckInStatus, Date> statusDatePair = CheckInUtils.computeCheckInStatus(hasInfants, info.checkInResponse, info.reservation);
                        info.status = statusDatePair.first;
                        if (info.status == CheckInStatus.AVAILABLE_LATER) {
                            // Only AVAILABLE_LATER gets a text built from the opening date; every
                            // other status uses its own string resource.
                            info.statusText = (PassengerCheckInUtils.formatCheckInAvailableLater(statusDatePair.second, context));
                        } else {
                            info.statusText = context.getResources().getString(info.status.getStatusResId());
                        }

                        callback.onCheckInInfo(info);
                        break;
                }

                return null;
            }

            @Override
            public ServiceCall onError(int requestId, ServiceError error) {
                // Any failed step reports UNKNOWN with that status's text, so the callback still
                // fires once.
                info.status = CheckInStatus.UNKNOWN;
                info.statusText = context.getResources().getString(info.status.getStatusResId());
                callback.onCheckInInfo(info);
                return null;
            }
        }, false);
    }

    public interface CheckInInfoCallback {
        void onCheckInInfo(CheckInInfo info);
    }


    /**
     * Returns "" when a needed timezone is missing or no bucket applies, null when a date fails to
     * parse or the outbound is under way, and otherwise a day, hour or under-an-hour countdown.
     */
    public static String getTripStartsInText(CacheTrip flight, Context context) {
        String outboundDepartDate = "";
        String outboundArrivalDate = "";

        long outboundDepartTime;
        long outboundArrivalTime;
        // Both the first segment's departure zone and the last segment's arrival zone must be
        // non-empty, because each time is joined to its zone before ISO parsing.
        if ((flight.outBound.cacheSegments.get(0).departureTimeZone != null) && !flight.outBound.cacheSegments.get(0).departureTimeZone.isEmpty()
                && (flight.outBound.cacheSegments.get(flight.outBound.cacheSegments.size() - 1).arrivalTimeZone != null) && !flight.outBound.cacheSegments.get(flight.outBound.cacheSegments.size() - 1).arrivalTimeZone.isEmpty()) {
            outboundDepartDate = flight.outBound.cacheSegments.get(0).departureTime + flight.outBound.cacheSegments.get(0).departureTimeZone;
            outboundArrivalDate = flight.outBound.cacheSegments.get(flight.outBound.cacheSegments.size() - 1).arrivalTime + flight.outBound.cacheSegments.get(flight.outBound.cacheSegments.size() - 1).arrivalTimeZone;
        } else
            return "";

        Date departDate = DateUtils.parseIsoDateTime(outboundDepartDate);
        Date arrivalDate = DateUtils.parseIsoDateTime(outboundArrivalDate);
        if(departDate == null || arrivalDate == null) {
            return null;
        }

        outboundDepartTime = departDate.getTime() - System.currentTimeMillis();
        outboundArrivalTime = arrivalDate.getTime() - System.currentTimeMillis();

        // Once the outbound has both departed and arrived, the countdown moves to the inbound's
        // first departure; an outbound that departed but has not landed returns null.
        if ((outboundDepartTime < 0) && (flight.inBound != null) && (outboundArrivalTime < 0)) {
            outboundDepartDate = flight.inBound.cacheSegments.get(0).departureTime + flight.inBound.cacheSegments.get(0).departureTimeZone;
            departDate = DateUtils.parseIsoDateTime(outboundDepartDate);
            if(departDate == null) {
                return null;
            }

            outboundDepartTime = departDate.getTime() - System.currentTimeMillis();

        } else if (outboundDepartTime < 0)
            return null;

        int daysUntil = DateUtils.daysUntil(departDate);
        String tripStarts = "";
        // For example, 3 days away gives the day plural with 3; 5 hours away gives the hour
        // plural; 20 minutes away gives the under-an-hour text.
        if (daysUntil >= 1) {
            String resource = context.getResources().getQuantityString(R.plurals.trip_starts_in_format, daysUntil, daysUntil);
            tripStarts = resource;
        } else {
            int hoursUntil = DateUtils.hoursUntil(departDate);
            if (hoursUntil >= 1) {
                String resource = context.getResources().getQuantityString(R.plurals.trips_starts_in_hours_format, hoursUntil, hoursUntil);
                tripStarts = resource;
            } else if (outboundDepartTime > 0) {
                tripStarts = context.getResources().getString(R.string.trip_starts_in_less_than_hour);
            }
        }

        return tripStarts;
    }

    /**
     * Filled in by loadCheckInStatus: reservation and flight after the reservation step,
     * checkInResponse only after the status call, and status and statusText before every callback.
     */
    public static class CheckInInfo {
        public String pnr;
        public ReservationFull reservation;
        public AirCheckInResponse checkInResponse;
        public CheckInStatus status;
        public String statusText;
        public BookFlight flight;
    }

    /**
     * True when either time lies in (now, now + 30 days], with 0 meaning absent; for example, a
     * departure yesterday with an arrival in 2 hours still returns true.
     */
    public static boolean isWithinNextMonth(long departTime, long arrivalTime) {
        return (departTime != 0 && departTime <= System.currentTimeMillis() + THIRTY_DAYS_MILLIS && (departTime > System.currentTimeMillis())) ||
                (arrivalTime != 0 && arrivalTime <= System.currentTimeMillis() + THIRTY_DAYS_MILLIS && (arrivalTime > System.currentTimeMillis()));
    }

    public static boolean isWithinNextMonthByDateStrings(@Nullable String departDate, @Nullable String arrivalDate) {
        long departDateInMl = DateUtils.parseIsoDateTimeMillis(departDate);
        // A null arrival becomes 0, which isWithinNextMonth skips.
        long arrivalDateInMl = arrivalDate == null ? 0 : DateUtils.parseIsoDateTimeMillis(arrivalDate);
        return isWithinNextMonth(departDateInMl, arrivalDateInMl);
    }

    public static boolean isWithinNextMonthByZonedStrings(@Nullable String departDate, @Nullable String arrivalDate, @Nullable String departTimezone, @Nullable String arrivalTimezone) {
        // Each zone is appended only when both the date and its zone are non-null; otherwise the
        // date is passed through as it is.
        return isWithinNextMonthByDateStrings(departDate == null || departTimezone == null ? departDate : departDate.concat(departTimezone),
                arrivalDate == null || arrivalTimezone == null ? arrivalDate : arrivalDate.concat(arrivalTimezone));
    }

    public static boolean isWithinNextMonthByDates(@Nullable Date departDateInMl, @Nullable Date arrivalDateInMl) {
        // Same window as isWithinNextMonth, but here a null Date means absent instead of 0.
        return (departDateInMl != null
                && departDateInMl.getTime() <= System.currentTimeMillis() + THIRTY_DAYS_MILLIS
                && (departDateInMl.getTime() > System.currentTimeMillis()))
                || (arrivalDateInMl != null
                && arrivalDateInMl.getTime() <= System.currentTimeMillis() + THIRTY_DAYS_MILLIS
                && (arrivalDateInMl.getTime() > System.currentTimeMillis()));
    }
}
