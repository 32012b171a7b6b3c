package com.ixtabex.core.utils;

import androidx.annotation.Nullable;

import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.search.model.book.BookFlight;

import java.util.Date;

/**
 * Flight segment helpers: the segment date rules of {@link DateUtils}, and finding the journey of a
 * segment by its reference number (RPH).
 */
public final class FlightSegmentHelper {

    /** Kotlin callers read the formats as {@code FlightSegmentHelper.formats}. */
    public static final DateUtils.DateFormats formats = DateUtils.formats;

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
        if (bookFlight == null || segmentRph == null || bookFlight.getAirJourneys() == null) {
            return null;
        }
        for (AirJourney journey : bookFlight.getAirJourneys()) {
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
