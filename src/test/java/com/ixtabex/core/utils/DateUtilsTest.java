package com.ixtabex.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixtabex.network.model.TypePassenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date rules the search, booking and trips flows rest on. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    private static String day(int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offsetDays);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    @Test
    public void serviceDaysAndDateTimesAreReadStrictly() {
        Date date = DateUtils.parseShortServiceDate("2024-03-05");
        assertNotNull(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        assertEquals(2024, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        assertEquals(5, calendar.get(Calendar.DAY_OF_MONTH));

        assertNull(DateUtils.parseShortServiceDate("2024-02-30"));
        assertNull(DateUtils.parseShortServiceDate(null));

        // The same instant with and without its offset; no offset means UTC for this reader.
        Date utc = DateUtils.parseIsoDateUtc("2024-03-05T10:20:00Z");
        assertNotNull(utc);
        assertEquals(utc, DateUtils.parseIsoDateUtc("2024-03-05T11:20:00+01:00"));
        assertEquals(utc, DateUtils.parseIsoDateUtc("2024-03-05T10:20:00"));
        assertEquals(0L, DateUtils.parseDateTime("not a date"));

        // One unreadable day spoils a list of unavailable days.
        assertEquals(2, DateUtils.parseDateList(Arrays.asList("2024-03-05", "2024-03-06")).size());
        assertNull(DateUtils.parseDateList(Arrays.asList("2024-03-05", "tomorrow")));
    }

    @Test
    public void bookingWindowRunsFromTodayFor330Days() {
        assertTrue(DateUtils.isWithinBookingWindow(day(0)));
        assertTrue(DateUtils.isWithinBookingWindow(day(330)));
        assertFalse(DateUtils.isWithinBookingWindow(day(331)));
        assertFalse(DateUtils.isWithinBookingWindow(day(-1)));
        assertFalse(DateUtils.isWithinBookingWindow("garbage"));
    }

    @Test
    public void passengerTypeFollowsAgeOnTheDayOfTravel() {
        Calendar travel = Calendar.getInstance();
        travel.set(2025, Calendar.JUNE, 15, 12, 0, 0);
        long travelTime = travel.getTimeInMillis();

        // Second birthday on the day of travel: a child, no longer an infant.
        assertTrue(DateUtils.isDateWithinPassengerRange("2023-06-16", TypePassenger.INFANT, travelTime));
        assertFalse(DateUtils.isDateWithinPassengerRange("2023-06-15", TypePassenger.INFANT, travelTime));
        assertTrue(DateUtils.isDateWithinPassengerRange("2023-06-15", TypePassenger.CHILD, travelTime));
        // 12th birthday: young adult; 16th birthday: adult.
        assertFalse(DateUtils.isDateWithinPassengerRange("2013-06-15", TypePassenger.CHILD, travelTime));
        assertTrue(DateUtils.isDateWithinPassengerRange("2013-06-15", TypePassenger.YOUNG_ADULT, travelTime));
        assertTrue(DateUtils.isDateWithinPassengerRange("2009-06-16", TypePassenger.YOUNG_ADULT, travelTime));
        assertTrue(DateUtils.isDateWithinPassengerRange("2009-06-15", TypePassenger.ADULT, travelTime));
        assertFalse(DateUtils.isDateWithinPassengerRange("not a day", TypePassenger.ADULT, travelTime));
    }
}
