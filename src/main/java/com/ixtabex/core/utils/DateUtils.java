package com.ixtabex.core.utils;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.CacheSegment;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.TypePassenger;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date parsing and formatting for the whole app.
 * <p>
 * Dates travel between the app and the service as ISO text: a day is "yyyy-MM-dd" (the short service
 * date), a moment "yyyy-MM-dd'T'HH:mm:ss" with an optional zone offset (the service date-time). The
 * flex fare endpoint takes days as "dd/MM/yyyy"; date fields typed on screen show "dd-MM-yyyy".
 * Screens show days as "dd MMM yyyy" and times as "HH:mm".
 */
public final class DateUtils {

    public static final String SHORT_SERVICE_DATE = "yyyy-MM-dd";
    public static final String SERVICE_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String SERVICE_DATE_TIME_MINUTES = "yyyy-MM-dd'T'HH:mm";
    public static final String SLASH_DATE = "dd/MM/yyyy";
    public static final String DASH_DATE = "dd-MM-yyyy";
    public static final String DISPLAY_DATE = "dd MMM yyyy";
    public static final String DISPLAY_TIME = "HH:mm";

    /** Accepted ISO forms, longest first; the whole text has to match one of them. */
    private static final String[] ISO_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /** Day forms a user or the service may hand in for a plain day. */
    private static final String[] DAY_PATTERNS = {SHORT_SERVICE_DATE, DASH_DATE, SLASH_DATE};

    private static final long DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1);
    private static final int BOOKING_WINDOW_DAYS = 330;
    private static final int MAX_AGE_YEARS = 120;

    private static final DateUtils INSTANCE = new DateUtils();

    /** Kotlin callers read the formats as {@code DateUtils.formats}. */
    public static final DateFormats formats = new DateFormats();

    private DateUtils() {
    }

    public static DateUtils getInstance() {
        return INSTANCE;
    }

    public static DateFormats getFormats() {
        return formats;
    }

    // ---------------------------------------------------------------------------------------
    // Formats held by the instance (DateUtils.getInstance()).
    // ---------------------------------------------------------------------------------------

    public DateFormat getDateFormat() {
        return dayFormat(SHORT_SERVICE_DATE);
    }

    public DateFormat getDisplayDateFormat() {
        return display(DISPLAY_DATE);
    }

    public DateFormat getApiDateFormat() {
        return server(SHORT_SERVICE_DATE);
    }

    /** Day sent with a shopping (fixed date) search. */
    public DateFormat getShoppingDateFormat() {
        return server(SHORT_SERVICE_DATE);
    }

    /** Day as the search screens hand it to the request builder. */
    public DateFormat getParseDateFormat() {
        return dayFormat(SHORT_SERVICE_DATE);
    }

    public DateFormat getServiceDateTimeFormat() {
        return server(SERVICE_DATE_TIME_MINUTES);
    }

    public DateFormat getProfileDateFormat() {
        return server(SHORT_SERVICE_DATE);
    }

    /** Day label of the flex fare bar; {@link DateFormats#getFlexDisplayDateFormat()} writes the same. */
    public DateFormat getFlexDateFormat() {
        return display("EEE dd MMM");
    }

    public DateFormat getDateOnlyFormat() {
        return server(SHORT_SERVICE_DATE);
    }

    public DateFormat getShortServiceDateFormat() {
        return server(SHORT_SERVICE_DATE);
    }

    /** Reservation remarks carry days such as "05MAR21". */
    public DateFormat getShortDateFormat() {
        return server("ddMMMyy");
    }

    public DateFormat getServiceDateFormat() {
        return server(SERVICE_DATE_TIME_MINUTES);
    }

    /** Day of an exchange rate offer shown next to the converted price. */
    public DateFormat getCompanionDateFormat() {
        return display(DISPLAY_DATE);
    }

    public DateFormat getTimeFormat() {
        return display(DISPLAY_TIME);
    }

    public DateFormat getDepartureDateFormat() {
        return display("dd MMM");
    }

    public DateFormat getArrivalDateFormat() {
        return display(DISPLAY_DATE);
    }

    public DateFormat getDateTimeFormat() {
        return display("dd MMM yyyy, HH:mm");
    }

    // ---------------------------------------------------------------------------------------
    // Parsing
    // ---------------------------------------------------------------------------------------

    /** A day in "yyyy-MM-dd" (a date-time gives its day); null when the text holds none. */
    @Nullable
    public static Date parseShortServiceDate(@Nullable String date) {
        return parseDay(date);
    }

    @Nullable
    public static Date parseShortServiceDateOrNull(@Nullable String date) {
        return parseDay(date);
    }

    /** ISO date-time, zone offset optional (local time when absent); null when unreadable. */
    @Nullable
    public static Date parseIsoDateTime(@Nullable String dateTime) {
        return parseIso(dateTime, TimeZone.getDefault());
    }

    /** ISO date-time read as UTC unless the text names its own offset; null when unreadable. */
    @Nullable
    public static Date parseIsoDateUtc(@Nullable String dateTime) {
        return parseIso(dateTime, TimeZone.getTimeZone("UTC"));
    }

    /** Milliseconds of an ISO date-time, 0 when unreadable. */
    public static long parseIsoDateTimeMillis(@Nullable String dateTime) {
        Date date = parseIsoDateTime(dateTime);
        return date == null ? 0L : date.getTime();
    }

    /** Milliseconds of a service date or date-time, 0 when unreadable. */
    public static long parseServiceDateMillis(@Nullable String serviceDate) {
        return parseIsoDateTimeMillis(serviceDate);
    }

    public static long parseMillisOrZero(@Nullable String serviceDate) {
        return parseIsoDateTimeMillis(serviceDate);
    }

    /** Milliseconds of a service date-time, 0 when unreadable. */
    public static long parseDateTime(@Nullable String dateTime) {
        return parseIsoDateTimeMillis(dateTime);
    }

    /** A date or date-time of the service or of a date field; null when unreadable. */
    @Nullable
    public static Date parseDate(@Nullable String date) {
        Date parsed = parseIsoDateTime(date);
        return parsed != null ? parsed : parseDay(date);
    }

    /** Days of the service ("yyyy-MM-dd"), or null when any entry is unreadable. */
    @Nullable
    public static List<Date> parseDateList(@Nullable List<String> dates) {
        if (dates == null) {
            return null;
        }
        List<Date> result = new ArrayList<>();
        for (String day : dates) {
            Date parsed = parseDay(day);
            if (parsed == null) {
                return null;
            }
            result.add(parsed);
        }
        return result;
    }

    @Nullable
    public static Date readDate(Parcel in) {
        long millis = in.readLong();
        return millis == -1L ? null : new Date(millis);
    }

    /** Parcel form of a date: its milliseconds, -1 for null ({@link #readDate} reads it back). */
    public static long toMillis(@Nullable Date date) {
        return date == null ? -1L : date.getTime();
    }

    // ---------------------------------------------------------------------------------------
    // Reformatting service text
    // ---------------------------------------------------------------------------------------

    /** "yyyy-MM-dd" to "dd/MM/yyyy", the form of the flex fare endpoint; the text unchanged if unreadable. */
    public static String convertIsoDateToSlash(String isoDate) {
        String slash = convertIsoDateToSlashNullable(isoDate);
        return slash == null ? isoDate : slash;
    }

    @Nullable
    public static String convertIsoDateToSlashNullable(@Nullable String isoDate) {
        Date date = parseDay(isoDate);
        return date == null ? null : server(SLASH_DATE).format(date);
    }

    /** Day of an ISO date-time as "dd/MM/yyyy". */
    @Nullable
    public static String convertIsoDateTimeToSlash(@Nullable String isoDateTime) {
        return convertIsoDateToSlashNullable(isoDateTime);
    }

    /** A typed "dd-MM-yyyy" as the service day "yyyy-MM-dd"; null when unreadable. */
    @Nullable
    public static String reformatDashToShortServiceDate(@Nullable String dashDate) {
        Date date = parseDay(dashDate);
        return date == null ? null : server(SHORT_SERVICE_DATE).format(date);
    }

    @Nullable
    public static String reformatDashToShortServiceDateAlt(@Nullable String dashDate) {
        return reformatDashToShortServiceDate(dashDate);
    }

    /** Service day "yyyy-MM-dd" as typed text "dd-MM-yyyy"; the text unchanged if unreadable. */
    public static String reformatShortServiceDateWithDash(String serviceDate) {
        Date date = parseDay(serviceDate);
        return date == null ? serviceDate : server(DASH_DATE).format(date);
    }

    /** Day of a service date-time, "yyyy-MM-dd"; null when unreadable. */
    @Nullable
    public static String formatShortServiceDateOnly(@Nullable String serviceDate) {
        Date date = parseDay(serviceDate);
        return date == null ? null : server(SHORT_SERVICE_DATE).format(date);
    }

    @Nullable
    public static String reformatServiceDate(@Nullable String serviceDate) {
        return formatShortServiceDateOnly(serviceDate);
    }

    @Nullable
    public static String formatDepartDate(@Nullable String serviceDate) {
        return formatShortServiceDateOnly(serviceDate);
    }

    /** Service date-time as local time with this device's offset, "yyyy-MM-dd'T'HH:mm:ssXXX". */
    @Nullable
    public static String reformatServiceDateWithOffset(@Nullable String serviceDateTime) {
        Date date = parseIsoDateTime(serviceDateTime);
        return date == null ? serviceDateTime : server("yyyy-MM-dd'T'HH:mm:ssXXX").format(date);
    }

    /** Birth day of the service ("yyyy-MM-dd") as shown in a form ("dd MMM yyyy"). */
    public static String reformatBirthDate(@Nullable String birthDate) {
        Date date = parseDay(birthDate);
        return date == null ? (birthDate == null ? "" : birthDate) : display(DISPLAY_DATE).format(date);
    }

    public static String formatBirthDate(@Nullable String birthDate) {
        return reformatBirthDate(birthDate);
    }

    /** "HH:mm" of a service date-time; "" when unreadable. */
    public static String formatServiceTime(@Nullable String serviceDateTime) {
        Date date = parseIsoDateTime(serviceDateTime);
        return date == null ? "" : display(DISPLAY_TIME).format(date);
    }

    public static String formatDepartTime(@Nullable String serviceDateTime) {
        return formatServiceTime(serviceDateTime);
    }

    public static String extractTime(@Nullable String serviceDateTime) {
        return formatServiceTime(serviceDateTime);
    }

    public static String formatTime(@Nullable String serviceDateTime) {
        return formatServiceTime(serviceDateTime);
    }

    /** Day of the week of a service date, e.g. "Mon". */
    public static String formatServiceDateToDay(@Nullable String serviceDate) {
        Date date = parseDate(serviceDate);
        return date == null ? "" : display("EEE").format(date);
    }

    /** Whole calendar days from the first service date to the second, 0 when either is unreadable. */
    public static int daysBetweenStrings(@Nullable String from, @Nullable String to) {
        Date fromDate = parseDate(from);
        Date toDate = parseDate(to);
        return fromDate == null || toDate == null ? 0 : daysBetween(fromDate, toDate);
    }

    public static int getDaysBetween(@Nullable String from, @Nullable String to) {
        return daysBetweenStrings(from, to);
    }

    public static String formatStartDate(@Nullable String serviceDate) {
        Date date = parseDate(serviceDate);
        return date == null ? "" : display("EEE dd MMM").format(date);
    }

    public static String formatEndDate(@Nullable String serviceDate) {
        Date date = parseDate(serviceDate);
        return date == null ? "" : display(DISPLAY_DATE).format(date);
    }

    /** A trip date as shown on trip cards, e.g. "Mon 04 Mar 2024". */
    public static String formatArrivalDateTime(@Nullable String serviceDateTime) {
        Date date = parseDate(serviceDateTime);
        return date == null ? "" : display("EEE dd MMM yyyy").format(date);
    }

    /** Departure day on a confirmation, e.g. "Monday 04 March 2024". */
    public static String formatConfirmationDateString(@Nullable String serviceDateTime) {
        Date date = parseDate(serviceDateTime);
        return date == null ? "" : display("EEEE dd MMMM yyyy").format(date);
    }

    /** A chosen search day ("yyyy-MM-dd") as shown on the search form, e.g. "Mon, 04 Mar". */
    public static String formatDateFlightSummary(@Nullable String shortServiceDate) {
        Date date = parseDay(shortServiceDate);
        return date == null ? "" : display("EEE, dd MMM").format(date);
    }

    /** A car hire day as "Monday 4th March". */
    public static String formatDateWithOrdinalAndDay(@Nullable String serviceDate) {
        Date date = parseDate(serviceDate);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return display("EEEE").format(date) + " " + day + ordinalSuffix(day) + " " + display("MMMM").format(date);
    }

    /** Length of a connection between two service date-times as "HH:mm"; null when unreadable. */
    @Nullable
    public static String formatDurationBetween(@Nullable String from, @Nullable String to) {
        Date fromDate = parseIsoDateTime(from);
        Date toDate = parseIsoDateTime(to);
        if (fromDate == null || toDate == null) {
            return null;
        }
        long minutes = Math.abs(fromDate.getTime() - toDate.getTime()) / TimeUnit.MINUTES.toMillis(1);
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** Now in UTC as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    public static String currentUtcIso8601() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    // ---------------------------------------------------------------------------------------
    // Formatting dates
    // ---------------------------------------------------------------------------------------

    public static String formatDate(@Nullable String serviceDate) {
        Date date = parseDate(serviceDate);
        return date == null ? "" : display(DISPLAY_DATE).format(date);
    }

    public static String formatDate(long millis) {
        return display(DISPLAY_DATE).format(new Date(millis));
    }

    /** "dd MMM yyyy {at} HH:mm", read in UTC when asked. */
    public static String formatDate(long millis, String atText, boolean isUtcFormat) {
        return formatDateAtTime(millis, atText, isUtcFormat);
    }

    public static String formatDateAtTime(long millis, String atText, boolean isUtcFormat) {
        DateFormat day = display(DISPLAY_DATE);
        DateFormat time = display(DISPLAY_TIME);
        if (isUtcFormat) {
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            time.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        Date date = new Date(millis);
        return day.format(date) + " " + atText + " " + time.format(date);
    }

    /** Two days of a round trip as "dd MMM - dd MMM yyyy". */
    public static String formatDateRange(long fromMillis, long toMillis) {
        return display("dd MMM").format(new Date(fromMillis)) + " - " + display(DISPLAY_DATE).format(new Date(toMillis));
    }

    @Nullable
    public static String formatShortServiceDate(@Nullable Date date) {
        return date == null ? null : server(SHORT_SERVICE_DATE).format(date);
    }

    public static String formatDateOnly(@Nullable Date date) {
        return date == null ? "" : display(DISPLAY_DATE).format(date);
    }

    public static String formatTimeOnly(@Nullable Date date) {
        return date == null ? "" : display(DISPLAY_TIME).format(date);
    }

    /** "HH:mm", or "-" when there is no time. */
    public static String formatTimeOrDash(@Nullable Date date) {
        return date == null ? "-" : display(DISPLAY_TIME).format(date);
    }

    /** A duration as "1h 05m" ("45m" under an hour); negative values count as their size. */
    public static String formatDuration(long millis) {
        long minutes = Math.abs(millis) / TimeUnit.MINUTES.toMillis(1);
        long hours = minutes / 60;
        return hours > 0
                ? String.format(Locale.ENGLISH, "%dh %02dm", hours, minutes % 60)
                : String.format(Locale.ENGLISH, "%dm", minutes);
    }

    public static String formatDurationMillis(long millis) {
        return formatDuration(millis);
    }

    /** "Yesterday", "Today" or "Tomorrow" next to the day, e.g. "Today, 04 Mar". */
    public static String formatRelativeDay(@Nullable Date date) {
        if (date == null) {
            return "";
        }
        int days = daysBetween(new Date(), date);
        String relative;
        if (days == 0) {
            relative = "Today";
        } else if (days == 1) {
            relative = "Tomorrow";
        } else if (days == -1) {
            relative = "Yesterday";
        } else {
            return display("EEE, dd MMM").format(date);
        }
        return relative + ", " + display("dd MMM").format(date);
    }

    /** "+N" when the segment leaves N days after the first segment of its leg left, else "". */
    public static String getDepartureDayLabel(CacheSegment first, CacheSegment segment) {
        return dayLabel(parseDate(first.departureTime), parseDate(segment.departureTime));
    }

    public static String getDepartureDayLabel(Airsegment first, Airsegment segment) {
        return dayLabel(parseDate(first.getDepartDateTime()), parseDate(segment.getDepartDateTime()));
    }

    /** "+N" when the segment lands N days after the first segment of its leg left, else "". */
    public static String getArrivalDayLabel(CacheSegment first, CacheSegment segment) {
        return dayLabel(parseDate(first.departureTime), parseDate(segment.arrivalTime));
    }

    public static String getArrivalDayLabel(Airsegment first, Airsegment segment) {
        return dayLabel(parseDate(first.getDepartDateTime()), parseDate(segment.getArrivalDateTime()));
    }

    // ---------------------------------------------------------------------------------------
    // Calendar arithmetic
    // ---------------------------------------------------------------------------------------

    /** Sets the time of day to midnight. */
    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** Moves the given date to midnight of its day and returns it; null stays null. */
    @Nullable
    public static Date truncateToDay(@Nullable Date date) {
        if (date == null) {
            return null;
        }
        date.setTime(startOfDay(date).getTimeInMillis());
        return date;
    }

    public static boolean isSameDay(@Nullable Date first, @Nullable Date second) {
        if (first == null || second == null) {
            return false;
        }
        return startOfDay(first).getTimeInMillis() == startOfDay(second).getTimeInMillis();
    }

    public static boolean isSameDay(long first, long second) {
        return isSameDay(new Date(first), new Date(second));
    }

    public static boolean isDifferentDay(@Nullable Date first, @Nullable Date second) {
        return first != null && second != null && !isSameDay(first, second);
    }

    /** True when the day lies within [start, end], both ends counted by day. */
    public static boolean isBetween(@Nullable Date start, @Nullable Date end, @Nullable Date date) {
        if (start == null || end == null || date == null) {
            return false;
        }
        long day = startOfDay(date).getTimeInMillis();
        return day >= startOfDay(start).getTimeInMillis() && day <= startOfDay(end).getTimeInMillis();
    }

    /** True when the stay from one day to another covers a Saturday night. */
    public static boolean spansWeekend(@Nullable Date from, @Nullable Date to) {
        if (from == null || to == null) {
            return false;
        }
        Calendar day = startOfDay(from);
        long last = startOfDay(to).getTimeInMillis();
        while (day.getTimeInMillis() < last) {
            if (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                return true;
            }
            day.add(Calendar.DATE, 1);
        }
        return false;
    }

    /** Whole calendar days from the first date to the second (negative when the second is earlier). */
    public static int daysBetween(Date from, Date to) {
        long fromDay = startOfDay(from).getTimeInMillis();
        long toDay = startOfDay(to).getTimeInMillis();
        return (int) Math.round((toDay - fromDay) / (double) DAY_IN_MILLIS);
    }

    /** Calendar days from the first date to the moment given. */
    public static int dayDifference(Date from, long to) {
        return daysBetween(from, new Date(to));
    }

    /** Calendar days from today to the date. */
    public static int daysUntil(Date date) {
        return daysBetween(new Date(), date);
    }

    /** Whole hours from now until the date (negative once it has passed). */
    public static int hoursUntil(Date date) {
        return (int) ((date.getTime() - System.currentTimeMillis()) / HOUR_IN_MILLIS);
    }

    public static int compareDates(@Nullable Date first, @Nullable Date second) {
        if (first == null || second == null) {
            return first == second ? 0 : (first == null ? -1 : 1);
        }
        return first.compareTo(second);
    }

    public static Date addDaysToDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    public static Date addDaysToInitialDate(Date date, int days) {
        return addDaysToDate(date, days);
    }

    /** Today plus the given number of days. */
    public static Date getDateInDays(int days) {
        return addDaysToDate(new Date(), days);
    }

    /** Every day from the first to the second date, both included. */
    public static List<Date> getDatesBetween(Date from, Date to) {
        List<Date> dates = new ArrayList<>();
        Calendar day = startOfDay(from);
        long last = startOfDay(to).getTimeInMillis();
        while (day.getTimeInMillis() <= last) {
            dates.add(day.getTime());
            day.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /** A moment from date-picker fields (month counted from 0). */
    public static Date buildDate(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, 0);
        return calendar.getTime();
    }

    /** The day of dateMillis at the time "HH:mm", plus offsetMillis. */
    public static long combineDateAndTime(long dateMillis, @Nullable String time, long offsetMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateMillis);
        if (!TextUtils.isEmpty(time)) {
            String[] parts = time.split(":");
            try {
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
                calendar.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
            } catch (NumberFormatException e) {
                LogUtils2.logException(e);
            }
        }
        return calendar.getTimeInMillis() + offsetMillis;
    }

    public static long withTime(long dateMillis, @Nullable String time, long offsetMillis) {
        return combineDateAndTime(dateMillis, time, offsetMillis);
    }

    /** True when a session expiry (ISO date-time or milliseconds as text) has passed or is unreadable. */
    public static boolean isExpired(@Nullable String expiry) {
        if (TextUtils.isEmpty(expiry)) {
            return true;
        }
        Date date = parseIsoDateTime(expiry);
        if (date == null) {
            try {
                date = new Date(Long.parseLong(expiry.trim()));
            } catch (NumberFormatException e) {
                return true;
            }
        }
        return date.getTime() <= System.currentTimeMillis();
    }

    /** A deep link day ("yyyy-MM-dd") that can be booked: from today to 330 days ahead. */
    public static boolean isWithinBookingWindow(@Nullable String date) {
        Date day = parseDay(date);
        if (day == null) {
            return false;
        }
        int days = daysUntil(day);
        return days >= 0 && days <= BOOKING_WINDOW_DAYS;
    }

    /**
     * True when a deep link departure day ("yyyy-MM-dd") is no longer ahead: it lies before today.
     *
     * @throws IllegalArgumentException when the day cannot be read
     */
    public static boolean isNotToday(@Nullable String date) {
        return daysUntil(requireDay(date)) < 0;
    }

    /**
     * True when a return day lies before its departure day; a missing return day never does.
     *
     * @throws IllegalArgumentException when a given day cannot be read
     */
    public static boolean isDifferentDayRange(@Nullable String departureDate, @Nullable String returnDate) {
        if (TextUtils.isEmpty(returnDate)) {
            return false;
        }
        return daysBetween(requireDay(departureDate), requireDay(returnDate)) < 0;
    }

    // ---------------------------------------------------------------------------------------
    // Ages of passengers
    // ---------------------------------------------------------------------------------------

    /** Age in whole years today of a birth day from the service; null when unreadable. */
    @Nullable
    public static Integer calculateAge(@Nullable String birthDate) {
        Date birth = parseDay(birthDate);
        return birth == null ? null : ageOn(birth, System.currentTimeMillis());
    }

    /** Latest birth day a passenger of the type may have on the day of travel. */
    public static Calendar maxBirthDate(long travelTime, TypePassenger type) {
        Calendar calendar = startOfDay(new Date(travelTime));
        calendar.add(Calendar.YEAR, -minAge(type));
        return calendar;
    }

    /** Earliest birth day a passenger of the type may have on the day of travel. */
    public static Calendar minBirthDate(long travelTime, TypePassenger type) {
        Calendar calendar = startOfDay(new Date(travelTime));
        calendar.add(Calendar.YEAR, -maxAge(type));
        calendar.add(Calendar.DATE, 1);
        return calendar;
    }

    /** Earliest birth day any date field offers. */
    public static Date getDefaultMinDate() {
        Calendar calendar = startOfDay(new Date());
        calendar.add(Calendar.YEAR, -MAX_AGE_YEARS);
        return calendar.getTime();
    }

    /**
     * True when someone born on the day is of the passenger type on the day of travel: infants are
     * under 2, children 2 to 11, young adults 12 to 15 and adults 16 or over.
     */
    public static boolean isDateWithinPassengerRange(@Nullable String birthDate, TypePassenger type, long travelTime) {
        Date birth = parseDay(birthDate);
        if (birth == null || type == null) {
            return false;
        }
        int age = ageOn(birth, travelTime);
        return age >= minAge(type) && age < maxAge(type);
    }

    public static boolean isDateWithinPassengerRange(@Nullable Date birthDate, TypePassenger type, long travelTime) {
        return birthDate != null && isDateWithinPassengerRange(server(SHORT_SERVICE_DATE).format(birthDate), type, travelTime);
    }

    public static boolean isBirthDateValidForType(@Nullable String birthDate, TypePassenger type, long travelTime) {
        return isDateWithinPassengerRange(birthDate, type, travelTime);
    }

    private static int minAge(TypePassenger type) {
        switch (type) {
            case INFANT:
                return 0;
            case CHILD:
                return 2;
            case YOUNG_ADULT:
                return 12;
            default:
                return 16;
        }
    }

    private static int maxAge(TypePassenger type) {
        switch (type) {
            case INFANT:
                return 2;
            case CHILD:
                return 12;
            case YOUNG_ADULT:
                return 16;
            default:
                return MAX_AGE_YEARS;
        }
    }

    private static int ageOn(Date birth, long onMillis) {
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar on = Calendar.getInstance();
        on.setTimeInMillis(onMillis);
        int age = on.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (on.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (on.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && on.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    // ---------------------------------------------------------------------------------------
    // Helpers
    // ---------------------------------------------------------------------------------------

    private static String dayLabel(@Nullable Date reference, @Nullable Date date) {
        if (reference == null || date == null) {
            return "";
        }
        int days = daysBetween(reference, date);
        return days > 0 ? "+" + days : "";
    }

    private static String ordinalSuffix(int day) {
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        clearTime(calendar);
        return calendar;
    }

    private static Date requireDay(@Nullable String date) {
        Date day = parseDay(date);
        if (day == null) {
            throw new IllegalArgumentException("Not a date: " + date);
        }
        return day;
    }

    /** A day in any of {@link #DAY_PATTERNS}, or the day of an ISO date-time. */
    @Nullable
    static Date parseDay(@Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String value = text.trim();
        int timeStart = value.indexOf('T');
        if (timeStart > 0) {
            value = value.substring(0, timeStart);
        }
        return parseWhole(value, TimeZone.getDefault(), DAY_PATTERNS);
    }

    @Nullable
    private static Date parseIso(@Nullable String text, TimeZone zone) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String value = text.trim();
        if (value.endsWith("Z") || value.endsWith("z")) {
            value = value.substring(0, value.length() - 1) + "+00:00";
        }
        return parseWhole(value, zone, ISO_PATTERNS);
    }

    /** Parses with the first pattern that reads the whole text, strictly. */
    @Nullable
    private static Date parseWhole(String text, TimeZone zone, String... patterns) {
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            format.setTimeZone(zone);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    /** Format of data exchanged with the service: fixed English names, device time zone. */
    static SimpleDateFormat server(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    /** Format of text shown to the user. */
    static SimpleDateFormat display(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** A day format that also reads the other day forms ("dd-MM-yyyy", "dd/MM/yyyy") on parse. */
    static DateFormat dayFormat(String pattern) {
        return new DayFormat(pattern);
    }

    private static final class DayFormat extends SimpleDateFormat {
        DayFormat(String pattern) {
            super(pattern, Locale.ENGLISH);
        }

        @Override
        public Date parse(String text, ParsePosition pos) {
            int start = pos.getIndex();
            String rest = text.substring(start);
            Date day = parseDay(rest.length() > 10 && rest.charAt(10) == 'T' ? rest.substring(0, 10) : rest);
            if (day != null) {
                pos.setIndex(text.length());
                return day;
            }
            return super.parse(text, pos);
        }
    }

    /**
     * The named formats ({@code DateUtils.getFormats()}); each call gives a fresh instance, so callers
     * may change it or use it from any thread.
     */
    public static final class DateFormats {

        DateFormats() {
        }

        /** Search and form days, "yyyy-MM-dd"; parsing also reads "dd-MM-yyyy" and "dd/MM/yyyy". */
        public DateFormat getDateFormat() {
            return dayFormat(SHORT_SERVICE_DATE);
        }

        public DateFormat dateFormat() {
            return getDateFormat();
        }

        public DateFormat getTimeFormat() {
            return display(DISPLAY_TIME);
        }

        /** A day in a header or a list, e.g. "Mon 04 Mar". */
        public DateFormat getDisplayFormat() {
            return display("EEE dd MMM");
        }

        public DateFormat getDisplayDateFormat() {
            return display(DISPLAY_DATE);
        }

        public DateFormat displayDateFormat() {
            return display(DISPLAY_DATE);
        }

        public DateFormat getDisplayTimeFormat() {
            return display(DISPLAY_TIME);
        }

        public DateFormat getServerDateTimeFormat() {
            return server(SERVICE_DATE_TIME_MINUTES);
        }

        public DateFormat getDateTimeZoneFormat() {
            return server("yyyy-MM-dd'T'HH:mmXXX");
        }

        public DateFormat getJourneyDateFormat() {
            return server(SHORT_SERVICE_DATE);
        }

        public DateFormat getDepartureFormat() {
            return display("dd MMM");
        }

        public DateFormat getArrivalFormat() {
            return display(DISPLAY_DATE);
        }

        /** Day of the month of a transaction. */
        public DateFormat getDayFormat() {
            return display("dd");
        }

        /** Month heading of the transaction list, e.g. "March 2024". */
        public DateFormat headerDateFormat() {
            return display("MMMM yyyy");
        }

        public DateFormat shortDateFormat() {
            return display(DISPLAY_DATE);
        }

        public DateFormat getShortDateFormat() {
            return display("EEE dd MMM");
        }

        public DateFormat dayMonthYearFormat() {
            return display("dd MMMM yyyy");
        }

        /** "Valid until" month of a membership card. */
        public DateFormat validDateFormat() {
            return display("MM/yy");
        }

        public DateFormat inputFormat() {
            return dayFormat(SHORT_SERVICE_DATE);
        }

        /** Birth day as shown on a companion card. */
        public DateFormat birthDateFormat() {
            return display(DISPLAY_DATE);
        }

        /** Birth day as the service sends and takes it. */
        public DateFormat getBirthDateFormat() {
            return dayFormat(SHORT_SERVICE_DATE);
        }

        public DateFormat dateTimeFormat() {
            return server(SERVICE_DATE_TIME);
        }

        public DateFormat getDateTimeFormat() {
            return server(SERVICE_DATE_TIME);
        }

        /** A segment's display date and time joined by "T" (SegmentInfo holds them as BookingTripMapper writes them). */
        public DateFormat dateTimeParser() {
            return display(DISPLAY_DATE + "'T'" + DISPLAY_TIME);
        }

        public DateFormat slashDateFormat() {
            return server(SLASH_DATE);
        }

        public DateFormat serverDateFormat() {
            return server(SHORT_SERVICE_DATE);
        }

        /** Service date-time to the second; also the stored form of dates in the trip cache. */
        public DateFormat getServiceFormat() {
            return server(SERVICE_DATE_TIME);
        }

        public DateFormat getServiceDateFormat() {
            return server(SERVICE_DATE_TIME_MINUTES);
        }

        public DateFormat getIsoParser() {
            return server(SHORT_SERVICE_DATE);
        }

        public DateFormat getIsoDateFormat() {
            return server(SHORT_SERVICE_DATE);
        }

        public DateFormat getIsoDate() {
            return server(SHORT_SERVICE_DATE);
        }

        public DateFormat getIsoDateTimeFormat() {
            return server(SERVICE_DATE_TIME_MINUTES);
        }

        public DateFormat getSearchDateFormat() {
            return dayFormat(SHORT_SERVICE_DATE);
        }

        /** Card expiry month typed as "MM/yy". */
        public DateFormat getMonthYearFormat() {
            return server("MM/yy");
        }

        /** Spoken day for accessibility, e.g. "Monday 4 March 2024". */
        public DateFormat getDescriptionFormat() {
            return display("EEEE d MMMM yyyy");
        }

        public DateFormat getDccDateFormat() {
            return display(DISPLAY_DATE);
        }

        public DateFormat getApiDateFormat() {
            return server(SHORT_SERVICE_DATE);
        }

        public DateFormat getCheckInDateTimeFormat() {
            return server(SERVICE_DATE_TIME);
        }

        public DateFormat getAnalyticsDateTimeFormat() {
            return server(SERVICE_DATE_TIME);
        }

        /** Day label of the flex fare bar, e.g. "Mon 04 Mar". */
        public DateFormat getFlexDisplayDateFormat() {
            return display("EEE dd MMM");
        }

        public DateFormat getFlexDateFormat() {
            return server(SHORT_SERVICE_DATE);
        }

        /** A passport expiry typed in a form ("dd-MM-yyyy", or already "yyyy-MM-dd"). */
        public DateFormat getParser() {
            return dayFormat(DASH_DATE);
        }

        /** A passport expiry as the service takes it. */
        public DateFormat getFormatter() {
            return server(SHORT_SERVICE_DATE);
        }

        /**
         * Connection length "HH:mm" read in UTC, so the parsed date's milliseconds are the length
         * itself (the trip cache stores durations as dates).
         */
        public DateFormat getDefaultMinDate() {
            SimpleDateFormat format = server("HH:mm");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }

        /**
         * Splits a service date-time into its local part and its zone offset, e.g.
         * "2024-03-04T10:15:00+01:00" into {"2024-03-04T10:15:00", "+01:00"}. Text without an offset
         * gives an empty zone; with no text the parsed date is written in this device's zone.
         */
        @NonNull
        public String[] getDateParts(@Nullable String dateTime, @Nullable Date parsed) {
            if (TextUtils.isEmpty(dateTime)) {
                if (parsed == null) {
                    return new String[]{"", ""};
                }
                return new String[]{server(SERVICE_DATE_TIME).format(parsed), server("XXX").format(parsed)};
            }
            String value = dateTime.trim();
            int timeStart = value.indexOf('T');
            if (timeStart < 0) {
                return new String[]{value, ""};
            }
            if (value.endsWith("Z")) {
                return new String[]{value.substring(0, value.length() - 1), "Z"};
            }
            int zoneStart = Math.max(value.indexOf('+', timeStart), value.indexOf('-', timeStart));
            if (zoneStart < 0) {
                return new String[]{value, ""};
            }
            return new String[]{value.substring(0, zoneStart), value.substring(zoneStart)};
        }
    }
}
