/*
 * Collects flight segment helpers: most methods pass their arguments unchanged to DateUtils for
 * date parsing, formatting, passenger age checks and day-offset labels, and the rest work on
 * journeys and segments directly. The lookups share one walk: journeys in list order, skipping any
 * whose segment list is null, and stopping at the first segment whose RPH equals the given string.
 * The class holds no state of its own beyond the formats field, which refers to the same object as
 * DateUtils.formats.
 */
package com.ixtabex.core.utils;

import androidx.annotation.Nullable;

import com.ixtabex.core.model.CacheSegment;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.FlightSegment;
import com.ixtabex.network.model.SpecialServiceRequest;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.book.BookFlight;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Flight segment helpers: the segment date rules of {@link DateUtils}, and finding the journey of a
 * segment by its reference number (RPH).
 */
public final class FlightSegmentHelper {

    /** Kotlin callers read the formats as {@code FlightSegmentHelper.formats}. */
    public static final DateUtils.DateFormats formats = DateUtils.formats;

    /**
     * The private constructor keeps the class from being instantiated, so every member is reached
     * statically.
     */
    private FlightSegmentHelper() {
    }

    @Nullable
    public static Date parseIsoDateTime(@Nullable String dateTime) {
        return DateUtils.parseIsoDateTime(dateTime);
    }

    public static String formatServiceTime(@Nullable String serviceDateTime) {
        return DateUtils.formatServiceTime(serviceDateTime);
    }

    @Nullable
    public static String convertIsoDateToSlashNullable(@Nullable String isoDate) {
        return DateUtils.convertIsoDateToSlashNullable(isoDate);
    }

    public static String formatTimeOrDash(@Nullable Date date) {
        return DateUtils.formatTimeOrDash(date);
    }

    @Nullable
    public static Date truncateToDay(@Nullable Date date) {
        return DateUtils.truncateToDay(date);
    }

    public static String formatDate(@Nullable String serviceDate) {
        return DateUtils.formatDate(serviceDate);
    }

    /** The journey of the booking holding the segment with the reference number, or null. */
    @Nullable
    public static AirJourney findJourneyByRph(BookFlight bookFlight, @Nullable String segmentRph) {
        // A null booking, reference number or journey list gives null at once instead of throwing.
        if (bookFlight == null || segmentRph == null || bookFlight.getAirJourneys() == null) {
            return null;
        }
        for (AirJourney journey : bookFlight.getAirJourneys()) {
            if (journey.getAirsegments() == null) {
                continue;
            }
            for (Airsegment segment : journey.getAirsegments()) {
                // Calling equals on segmentRph, which is already known non-null, lets a segment
                // with a null RPH simply not match. If two segments share an RPH, the journey met
                // first in iteration order wins.
                if (segmentRph.equals(segment.getRph())) {
                    return journey;
                }
            }
        }
        return null;
    }

    /**
     * Returns the same object as the formats field, for callers that prefer a getter.
     */
    public static DateUtils.DateFormats getFormats() {
        return DateUtils.formats;
    }

    public static long parseServiceDateMillis(@Nullable String serviceDate) {
        return DateUtils.parseServiceDateMillis(serviceDate);
    }

    public static String formatConfirmationDateString(@Nullable String serviceDateTime) {
        return DateUtils.formatConfirmationDateString(serviceDateTime);
    }

    public static String formatDuration(long millis) {
        return DateUtils.formatDuration(millis);
    }

    public static Date addDaysToInitialDate(Date date, int days) {
        return DateUtils.addDaysToInitialDate(date, days);
    }

    public static Calendar maxBirthDate(long travelTime, TypePassenger type) {
        return DateUtils.maxBirthDate(travelTime, type);
    }

    public static boolean isDateWithinPassengerRange(@Nullable String birthDate, TypePassenger type, long travelTime) {
        return DateUtils.isDateWithinPassengerRange(birthDate, type, travelTime);
    }

    /**
     * Same rule as the String overload, for a birth date that is already parsed.
     */
    public static boolean isDateWithinPassengerRange(@Nullable Date birthDate, TypePassenger type, long travelTime) {
        return DateUtils.isDateWithinPassengerRange(birthDate, type, travelTime);
    }

    /** Day offset label of a segment's departure against the journey's first departure, e.g. "+1". */
    public static String formatAirsegmentDaysDifference(Airsegment first, Airsegment segment) {
        return DateUtils.getDepartureDayLabel(first, segment);
    }

    /**
     * Arrival counterpart of the departure label above, with the same pair of segments, first one
     * first.
     */
    public static String formatAirsegmentArrivalDaysDifference(Airsegment first, Airsegment segment) {
        return DateUtils.getArrivalDayLabel(first, segment);
    }

    /**
     * Cached segments get the same departure and arrival labels through DateUtils overloads taking
     * CacheSegment.
     */
    public static String formatSegmentDaysDifference(CacheSegment first, CacheSegment segment) {
        return DateUtils.getDepartureDayLabel(first, segment);
    }

    public static String formatSegmentArrivalDaysDifference(CacheSegment first, CacheSegment segment) {
        return DateUtils.getArrivalDayLabel(first, segment);
    }

    /**
     * A special service request the reservation converters can place: it has its text and names at
     * least one traveller and one flight by reference number.
     */
    public static boolean isValidSpecialRequest(@Nullable SpecialServiceRequest request) {
        // Each null check comes before its isEmpty call, so the short-circuit order keeps any
        // missing list from throwing. The text is checked only for null.
        return request != null
                && request.getText() != null
                && request.getTravelerRefNumberRPHLists() != null && !request.getTravelerRefNumberRPHLists().isEmpty()
                && request.getFlightRefNumberRPHLists() != null && !request.getFlightRefNumberRPHLists().isEmpty();
    }

    /** Marketing carrier code and flight number of a profile booking segment, e.g. "EI123". */
    public static String getFlightCode(FlightSegment segment) {
        // A missing airline or airline code gives an empty carrier part, and a missing number
        // gives an empty number part. For example, code "EI" with a null number yields "EI", and
        // both missing yield an empty string. The segment itself must not be null.
        String carrier = segment.getMarketingAirline() != null && segment.getMarketingAirline().getCode() != null
                ? segment.getMarketingAirline().getCode() : "";
        String number = segment.getFlightNumber() != null ? segment.getFlightNumber() : "";
        return carrier + number;
    }

    /** The segment with the reference number among the journeys, or null. */
    @Nullable
    public static Airsegment findSegmentByRph(@Nullable List<AirJourney> journeys, @Nullable String segmentRph) {
        // Returns the matching segment itself rather than its journey, using the same walk and
        // first-match rule as the journey lookups.
        if (journeys == null || segmentRph == null) {
            return null;
        }
        for (AirJourney journey : journeys) {
            if (journey.getAirsegments() == null) {
                continue;
            }
            for (Airsegment segment : journey.getAirsegments()) {
                if (segmentRph.equals(segment.getRph())) {
                    return segment;
                }
            }
        }
        return null;
    }

    /** The journey among the journeys holding the segment with the reference number, or null. */
    @Nullable
    public static AirJourney findJourneyByRph(@Nullable List<AirJourney> journeys, @Nullable String segmentRph) {
        // A call with a bare null first argument is ambiguous between this overload and the
        // BookFlight one. Such a call needs a cast to compile.
        if (journeys == null || segmentRph == null) {
            return null;
        }
        for (AirJourney journey : journeys) {
            if (journey.getAirsegments() == null) {
                continue;
            }
            for (Airsegment segment : journey.getAirsegments()) {
                if (segmentRph.equals(segment.getRph())) {
                    return journey;
                }
            }
        }
        return null;
    }
}
